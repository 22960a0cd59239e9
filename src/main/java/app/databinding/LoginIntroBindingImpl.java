/*
 * Binds a layout with two text views: tv_title and tv_msg map to slots 1 and 2 of a three-slot
 * array, and the LinearLayout root sits in slot 0. The two text views are handed to
 * LoginIntroBinding in tvMsg, tvTitle order. Pending work is one dirty flag under the instance
 * lock, set with a rebind request by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginIntroBindingImpl extends LoginIntroBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_msg, 2);
    }
    public final LinearLayout rootLayout;

    public LoginIntroBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewsWithIds));
    }
    public LoginIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the superclass takes tvMsg before tvTitle. Both are TextViews,
        // so reversing them would still compile and swap the title and message views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The constructor's invalidateAll() call replaces -1 with 0x1. Only executeBindings() brings it to 0.
     */
    public long dirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
