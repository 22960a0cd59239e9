package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melveren.muzik.R;

/**
 * Binds a single tag image held inside a FrameLayout root.
 */
public class ListTagItemBinding extends ImageItemBinding {
    
    public static final r0.i_2.i_3 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.ViewIds.iv_list_tag, 1);
    }
    // views
   public final FrameLayout listTagContainer;

    public ListTagItemBinding(r0.f_2 bindingComponent, View root) {
        // 2 slots: the FrameLayout root and the tag image at slot 1.
        this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ListTagItemBinding(r0.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // The root is kept as listTagContainer rather than rootView. Slot 0 must be a FrameLayout
        // or this cast throws ClassCastException.
        this.listTagContainer = (FrameLayout) bindings[0];
        this.listTagContainer.setTag(null);
        z(root);
        q();
    }
    /**
     * All bits set at start. The constructor's q() call replaces this with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    // clears the dirty flags
    @Override
    public void g() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    // reports whether any flag is still dirty
    @Override
    public boolean o() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public void q() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        w();
    }
}
