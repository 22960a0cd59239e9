/*
 * Concrete binding that hands four views of its layout, a LinearLayout, a ProgressBar, a
 * RecyclerView and a Toolbar, to the ToolbarListBaseBinding constructor. mapBindings walks the
 * root and fills a 5-slot array from the static id table, and slot 0 is kept as root. No
 * expressions are bound, so the pending flag is the whole state: invalidateAll sets it to 1 during
 * construction and executeBindings clears it, both under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaylistsBindingImpl extends ToolbarListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_filtered_genres, 2);
        sViewsWithIds.put(R.id.rv_playlists, 3);
        // Four views with ids in slots 1 to 4, plus the root in slot 0, make the 5 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.pb_loading, 4);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    // views
    public final LinearLayout root;

    public PlaylistsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    public PlaylistsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Toolbar cast names the androidx class in full; it is the same type as the imported
        // Toolbar.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ProgressBar) bindings[4], (RecyclerView) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Kept last so that requestRebind(), reached through invalidateAll(), runs only after every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
