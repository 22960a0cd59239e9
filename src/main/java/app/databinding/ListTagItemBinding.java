/*
 * Binds the list tag item layout, whose root is a FrameLayout holding one image. The constructor
 * scans the root for the single id in sViewsWithIds, hands the image to ImageItemBinding and keeps
 * the container. The three overrides share one dirty flag: invalidateAll() sets it and requests a
 * rebind, executeBindings() clears it, and hasPendingBindings() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melveren.muzik.R;

public class ListTagItemBinding extends ImageItemBinding {
    
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One id in slot 1 plus the root in slot 0 gives the array size 2 used in the constructor
     * below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_list_tag, 1);
    }
    // views
   public final FrameLayout listTagContainer;

    public ListTagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ListTagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // Slot 0 holds the root view; here it is kept as listTagContainer instead of a rootView
        // field.
        this.listTagContainer = (FrameLayout) bindings[0];
        this.listTagContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits set at start. The constructor's invalidateAll() call replaces this with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    // reports whether any flag is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the initial all-bits value or the
            // 1 set by invalidateAll().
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
