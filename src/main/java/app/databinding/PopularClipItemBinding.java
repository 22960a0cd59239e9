/*
 * Binds one popular clip item. The constructor scans the root once for the four ids in
 * sViewsWithIds, passes the three-dots icon, the image view and the two name texts to
 * ClipDetailPopularBinding, and keeps the root ConstraintLayout here. A single dirty flag links
 * the overrides: invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class PopularClipItemBinding extends ClipDetailPopularBinding {
    
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids take slots 1 to 4 and the root slot 0, giving the size 5 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_item_popular_clips_image, 1);
        sViewsWithIds.put(R.id.tv_item_popular_clips_name, 2);
        sViewsWithIds.put(R.id.tv_item_popular_performer_name, 3);
        sViewsWithIds.put(R.id.iv_clip_detail_three_dots, 4);
    }
    // views
    public final ConstraintLayout rootView;

    public PopularClipItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PopularClipItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the three-dots ImageView, goes first to match the superclass parameter order;
        // slot 1 is cast to SimpleDraweeView, and slots 2 and 3 follow as the clip and performer
        // names.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (SimpleDraweeView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Initializers run before the constructor body, so this all-bits value lasts only until the
     * constructor's invalidateAll() sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Only clears the flag; no view property is written.
                mDirtyFlags = 0L;
        }
    }

    // reports whether any flag is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
