/*
 * Binds the favorites list screen through SearchResultsBaseBinding. It covers a LinearLayout root,
 * a search result view, a card, a swipe-to-refresh layout with its RecyclerView, two progress bars
 * and an empty-state layout. The layout has no includes and no bound variables (local field count
 * 0), so the binding only maps views by id into a nine-slot array. After that it keeps a single
 * dirty flag, which invalidateAll sets and executeBindings clears with nothing else to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.muzik.R;
import com.melveren.muzik.view.search.SearchResultView;

public class FavoritesBinding2 extends SearchResultsBaseBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Null tells mapBindings that there are no include tags needing their own bindings.
        includedLayouts = null;
        // Each id's value is its slot in the bindings array, and the constructor reads slots 1 to
        // 8 with matching casts, so any change here must be mirrored there.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_favorites, 1);
        viewIdMap.put(R.id.srv_favorites, 2);
        viewIdMap.put(R.id.card_view_favorites, 3);
        viewIdMap.put(R.id.srl_my_favorites, 4);
        viewIdMap.put(R.id.rv_favorites, 5);
        viewIdMap.put(R.id.pb_loading, 6);
        viewIdMap.put(R.id.pb_loading_more, 7);
        viewIdMap.put(R.id.layout_no_favorite_song, 8);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public FavoritesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    public FavoritesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[8]
                , (ProgressBar) bindings[6]
                , (ProgressBar) bindings[7]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[4]
                , (SearchResultView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain view tag after mapping; the binding itself is attached
        // separately by setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing the
            // flag.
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
