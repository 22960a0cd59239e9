/*
 * Binds the app icon item layout. The constructor scans the root once for the two ids in
 * sViewsWithIds, passes the found image and text views to the superclass and keeps the root
 * RelativeLayout here. The three overrides share one dirty flag: invalidateAll() sets it and
 * requests a rebind, executeBindings() clears it without touching any view, and
 * hasPendingBindings() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melveren.muzik.R;

public class AppIconItemBinding extends ShareAppIconBinding {
    
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 holds the root, so
     * two ids plus the root give the size 3 passed below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView_app_icon, 1);
        sViewsWithIds.put(R.id.textView_app_name, 2);
    }
    // views
    public final RelativeLayout rootView;

    public AppIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AppIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) runs on the same view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Field initializers run before the constructor body, so this all-bits value is replaced by 1
     * as soon as the constructor calls invalidateAll().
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
