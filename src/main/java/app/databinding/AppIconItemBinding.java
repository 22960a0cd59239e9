package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melveren.muzik.R;

/**
 * Binds one share-target item: an app icon and its name inside a RelativeLayout.
 */
public class AppIconItemBinding extends ShareAppIconBinding {
    
    public static final r0.i_2.i_3 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.ViewIds.imageView_app_icon, 1);
        sViewsWithIds.put(R.ViewIds.textView_app_name, 2);
    }
    // views
    public final RelativeLayout rootView;

    public AppIconItemBinding(r0.f_2 bindingComponent, View root) {
        // 3 slots: the root plus the icon and the name.
        this(bindingComponent, root, r0.i_2.t(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AppIconItemBinding(r0.f_2 bindingComponent, View root, Object[] bindings) {
        // Here slot order matches the superclass parameters: the icon at 1, the name at 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // The item root must be a RelativeLayout, or this cast throws ClassCastException.
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        z(root);
        q();
    }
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
