/*
 * Binds a special item layout onto PerformerSpecialItemBinding's fields. Four ids map to slots
 * 1–4, and mapBindings fills a 5-slot array. Every slot, including the root RelativeLayout in slot
 * 0, is handed to the superclass, so this class keeps no view field of its own. The single dirty
 * bit is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class SpecialItemBinding extends PerformerSpecialItemBinding
{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots must match the long constructor's indexes. For example, R.id.iv_special goes to
        // slot 2, which is cast to SimpleDraweeView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lyt_parent, 1);
        viewsWithIds.put(R.id.iv_special, 2);
        viewsWithIds.put(R.id.iv_select, 3);
        viewsWithIds.put(R.id.tv_special, 4);
    }

    /**
     * Field initializers run after super() returns, so this -1 replaces anything set during the
     * superclass constructor. invalidateAll() then sets it to 0x1.
     */
    public long dirtyFlags = -1;
    public SpecialItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                                  @NonNull View root)
    {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public SpecialItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           Object[] bindings)
    {
        // Argument order follows PerformerSpecialItemBinding's constructor, taking slots 3, 2, 0,
        // 1 and then 4.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (SimpleDraweeView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
        );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // This call comes last, after the superclass holds every view, so the first rebind request
        // sees a complete binding.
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
            // No view value is written; only the bit is cleared.
            dirtyFlags = 0L;
        }
    }
}
