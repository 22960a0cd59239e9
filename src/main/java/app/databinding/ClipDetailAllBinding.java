/*
 * Concrete binding for the clip detail list layout. The constructor scans the root once for the
 * three ids in sViewsWithIds, hands the list and two progress bars to ClipDetailAllListBinding and
 * keeps the root ConstraintLayout here. invalidateAll() sets the single dirty flag and requests a
 * rebind, executeBindings() only clears it, and hasPendingBindings() reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

public class ClipDetailAllBinding extends ClipDetailAllListBinding {
    
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so three ids give an array of 4, the count passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_clip_detail_all_list, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.pb_loading_more, 3);
    }
    // views
    public final ConstraintLayout rootView;

    public ClipDetailAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ClipDetailAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 becomes
        // pbLoading, slot 3 becomes pbLoadingMore and slot 1 becomes rvClipDetailAllList.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (ProgressBar) bindings[3],
                (RecyclerView) bindings[1]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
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
                // No view is updated here; resetting to 0 is the whole effect, after which
                // hasPendingBindings() returns false until the next invalidateAll().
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
