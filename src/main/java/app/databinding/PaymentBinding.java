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

/**
 * The root is a NestedScrollView in slot 0. The five ids below fill slots 1 to 5.
 */
public class PaymentBinding extends RecyclerProgressBinding
{
    @Nullable
    public static final r0.i_2.i_3 includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.lytSubscribe, 1);
        viewsWithIds.put(R.ViewIds.imgPBGMuudLogo, 2);
        viewsWithIds.put(R.ViewIds.imgPBGCloseButton, 3);
        viewsWithIds.put(R.ViewIds.rvPaymentList, 4);
        viewsWithIds.put(R.ViewIds.pbPaymentList, 5);
    }
    // views
    @NonNull
    public final NestedScrollView rootScrollView;

    /**
     * Assigned after super() returns, then set to 0x1 by q() at the end of the constructor.
     */
    public long dirtyFlags = -1;
    public PaymentBinding(@NonNull r0.f_2 bindingComponent,
                                  @NonNull View root)
    {
        // 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public PaymentBinding(r0.f_2 bindingComponent, View root,
                           Object[] bindings)
    {
        // Passed in the superclass parameter order, not slot order: ImageButton slot 3, ImageView
        // 2, ConstraintLayout 1, ProgressBar 5, RecyclerView 4.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[3]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (ProgressBar) bindings[5]
                , (RecyclerView) bindings[4]
        );
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        z(root);
        q();
    }

    @Override
    public void q()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        w();
    }

    @Override
    public boolean o()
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
    public void g()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }
}
