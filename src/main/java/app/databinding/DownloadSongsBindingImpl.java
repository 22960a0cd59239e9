/*
 * Builds the downloads screen binding, which contains a second binding for an included toolbar
 * layout. The included toolbar takes slot 1 and five ids take slots 2 to 6 of the mapped array,
 * and the constructor links the toolbar as a contained binding before invalidating. Each lifecycle
 * call then covers both bindings: invalidateAll marks both, executeBindings clears this one and
 * then runs the toolbar's, and hasPendingBindings is true when either has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DownloadSongsBindingImpl extends DownloadSongsBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // The 7 matches the array size passed to ViewDataBinding.mapBindings below: the root at 0, the toolbar at 1 and
        // five views at 2 to 6.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The centered_toolbar layout is included at binding index 1
        includes.setIncludes(0, new String[]{"centered_toolbar"}, new int[]{1}, new int[]{R.layout.centered_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_download_song, 2);
        viewsWithIds.put(R.id.srv_download, 3);
        viewsWithIds.put(R.id.card_view_downloads, 4);
        viewsWithIds.put(R.id.rv_download_songs, 5);
        viewsWithIds.put(R.id.layout_no_download_song, 6);
    }
    public final LinearLayout rootLayout;

    public DownloadSongsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, viewsWithIds));
    }
    public DownloadSongsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, where the other bindings in this package pass 0. Slot
        // 1 is cast to ToolbarBinding2, so mapBindings must have placed the included layout's
        // binding object there rather than a view.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.melveren.muzik.view.search.SearchResultView) bindings[3]
            , (app.databinding.ToolbarBinding2) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one as its container, before the first invalidateAll
        // below.
        setContainedBinding(centeredToolbar);
        setRootTag(root);
        // This runs last because invalidateAll() calls centeredToolbar.invalidateAll(). bindings[1] must already have
        // produced a non-null toolbar, or a NullPointerException follows.
        invalidateAll();
    }

    /**
     * invalidateAll() overwrites the -1 start value before the constructor returns.
     */
    public long dirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(centeredToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar check runs after the lock is released, so this binding's lock is never held
        // while calling into the other binding.
        if (centeredToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This binding uses 0x2 rather than 0x1. hasPendingBindings only tests for nonzero, so
            // either value marks pending work.
            dirtyFlags = 0x2L;
        }
        centeredToolbar.invalidateAll();
        requestRebind();
    }
}
