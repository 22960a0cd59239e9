package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

import app.binding.f_2;
import app.binding.i_2;

/**
 * Slot 0 is the root LinearLayout, slot 1 the toolbar, 2 the genre filter layout, 3 the list and 4
 * the loading bar, which makes 5 slots in all.
 */
public class PlaylistsBindingImpl extends ToolbarListBaseBinding {

    public static final i_2.i_3 includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_filtered_genres, 2);
        sViewsWithIds.put(R.id.rv_playlists, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    // views
    public final LinearLayout root;

    public PlaylistsBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, i_2.t(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    public PlaylistsBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ProgressBar) bindings[4], (RecyclerView) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        z(root);
        // Kept last so that w(), reached through q(), runs only after every view field is
        // assigned.
        q();
    }

    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean o() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        w();
    }
}
