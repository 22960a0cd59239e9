/*
 * Finds the favorites screen's views in an inflated root, hands them to the parent's fields and
 * keeps the root as rootLayout. mapBindings fills an eight-slot array, with the root at slot 0 and
 * the seven ids of sViewsWithIds in slots 1 to 7. The array constructor casts the slots, tags the
 * root and calls invalidateAll, which schedules a rebind. Nothing is bound from data, so
 * executeBindings only clears dirtyFlags.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.muzik.R;

public class FavoritesBindingImpl extends FavoritesBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_favorites, 1);
        sViewsWithIds.put(R.id.card_view_favorites, 2);
        sViewsWithIds.put(R.id.srl_my_favorites, 3);
        sViewsWithIds.put(R.id.rv_favorites, 4);
        sViewsWithIds.put(R.id.pb_loading, 5);
        sViewsWithIds.put(R.id.pb_loading_more, 6);
        sViewsWithIds.put(R.id.layout_no_favorite_albums, 7);
    }
    /**
     * Set to all ones at start and to 1 by invalidateAll; zero means no rebind is pending.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FavoritesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is one root plus seven views with ids. It must exceed the highest slot read
        // below, 7, or that read goes out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (ProgressBar) bindings[5]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Only this flag decides the answer, since sIncludes is null and there are no child
        // bindings to ask.
        synchronized(this) {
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
