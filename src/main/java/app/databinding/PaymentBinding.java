/*
 * Binds the payment screen layout onto RecyclerProgressBinding's fields. Five ids map to slots
 * 1–5, mapBindings fills a 6-slot array from the root, and the long constructor casts the slots
 * for the superclass. Slot 0 is kept as the root NestedScrollView. The single dirty bit is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class PaymentBinding extends RecyclerProgressBinding
{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots must match the long constructor's indexes. For example, R.id.rvPaymentList goes to
        // slot 4, which is cast to RecyclerView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lytSubscribe, 1);
        viewsWithIds.put(R.id.imgPBGMuudLogo, 2);
        viewsWithIds.put(R.id.imgPBGCloseButton, 3);
        viewsWithIds.put(R.id.rvPaymentList, 4);
        viewsWithIds.put(R.id.pbPaymentList, 5);
    }
    // views
    @NonNull
    public final NestedScrollView rootScrollView;

    /**
     * Assigned after super() returns, then set to 0x1 by invalidateAll() at the end of the constructor.
     */
    public long dirtyFlags = -1;
    public PaymentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root)
    {
        // 6 slots: slot 0 for the root scroll view plus the five ids above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public PaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           Object[] bindings)
    {
        // Argument order follows RecyclerProgressBinding's constructor, taking slots 3, 2, 1, 5
        // and then 4.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[3]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (ProgressBar) bindings[5]
                , (RecyclerView) bindings[4]
        );
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // This call comes last, once every field is assigned, so the first rebind request sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // Clearing the bit is all that happens here; no view value is written.
            dirtyFlags = 0L;
        }
    }
}
