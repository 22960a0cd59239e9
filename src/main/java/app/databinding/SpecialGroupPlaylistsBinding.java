/*
 * Binds a playlist group screen that includes a centered toolbar layout. The static block
 * registers the include and an id table, and mapBindings uses both to fill an 8-slot array, with a
 * ToolbarBinding2 for the include in slot 1. The array constructor passes that toolbar with the
 * other views to CardListBinding, registers it as a contained binding and invalidates both.
 * executeBindings, hasPendingBindings and invalidateAll each act on this binding's dirtyFlags and
 * then on the included toolbar, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.muzik.R;

public class SpecialGroupPlaylistsBinding extends CardListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // 8 slots. centered_toolbar is registered against slot 1, which the constructor casts to
        // ToolbarBinding2, so ids start at 2.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // These are parallel arrays: the include named centered_toolbar maps to slot 1 and to
        // R.layout.centered_toolbar, inside the view at slot 0. All three arrays must have the
        // same length.
        includes.setIncludes(
                0
                , new String[]{"centered_toolbar"}
                , new int[]{1}
                , new int[]{R.layout.centered_toolbar}
        );
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sv, 2);
        viewsWithIds.put(R.id.cv_playlist_header, 3);
        viewsWithIds.put(R.id.iv_playlist_group, 4);
        viewsWithIds.put(R.id.tv_playlist_group_name, 5);
        viewsWithIds.put(R.id.rv_special_group_playlists, 6);
        viewsWithIds.put(R.id.pb_loading, 7);
    }

    /**
     * It is declared after the static block but is still an instance field; the constructor's
     * invalidateAll replaces the -1 with 2.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout root;

    public SpecialGroupPlaylistsBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 8, includes, viewsWithIds));
    }

    public SpecialGroupPlaylistsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The ToolbarBinding2 from slot 1 is passed last. The local field count here is 1, where
        // the other bindings in this package pass 0.
        super(component, root, 1,
                (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ProgressBar) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (ToolbarBinding2) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Registers the toolbar binding as contained in this one, so it is driven through this
        // binding rather than on its own.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // This runs after this binding's own flags are cleared, so the toolbar's bindings execute
        // in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding, even when dirtyFlags is
        // 0.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 2 rather than 1, leaving bit 0 clear. The included toolbar is marked through
            // its own invalidateAll().
            dirtyFlags = 2;
        }
        // Both bindings are marked before the rebind is requested, so each reports pending work
        // until the next executeBindings.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }
}
