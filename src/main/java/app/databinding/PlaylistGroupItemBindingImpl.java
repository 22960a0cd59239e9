/*
 * Binds a two-view item layout, a SimpleDraweeView and a TextView, to the DraweeTextBinding
 * superclass. Their ids map to slots 1 and 2 of a three-slot array filled by
 * ViewDataBinding.mapBindings, and slot 0 is the ConstraintLayout root. One dirty flag, guarded by
 * the instance lock, is set with a rebind request by invalidateAll and cleared by executeBindings,
 * which sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaylistGroupItemBindingImpl extends DraweeTextBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_playlist_group, 1);
        viewsWithIds.put(R.id.tv_playlist_group_name, 2);
    }
    public final ConstraintLayout rootLayout;

    public PlaylistGroupItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewsWithIds));
    }
    public PlaylistGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, so the binding starts out reporting pending work.
        invalidateAll();
    }

    /**
     * hasPendingBindings() treats any nonzero value as pending, so the -1 start value and the 0x1
     * from invalidateAll() count the same.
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
