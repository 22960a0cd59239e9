/*
 * Binds a playlist item whose FrameLayout root holds an image and a name text. mapBindings fills a
 * three-slot array (root at 0, image at 1, name at 2), and the second constructor passes slots 1
 * and 2 to PlaylistItemBaseBinding. With no includes and no variables, binding work reduces to a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;

public class PlaylistItemBinding extends PlaylistItemBaseBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Ids map to their slot numbers, which must stay in line with the casts in the second
        // constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_playlist, 1);
        viewIdMap.put(R.id.tv_playlist_name, 2);
    }

    @NonNull
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1;

    public PlaylistItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public PlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding flagged dirty with a rebind requested, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
