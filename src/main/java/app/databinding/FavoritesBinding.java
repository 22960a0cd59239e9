/*
 * Holds typed references to the seven views of the favorites screen so callers can reach them
 * without looking them up by id. Its only constructor stores each argument in a final field. A
 * subclass must find the views and pass them in this order, and none of the fields changes
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FavoritesBinding extends ViewDataBinding {
    /**
     * Two pairs of arguments share a type: the two LinearLayouts and the two ProgressBars.
     * Swapping either pair in a subclass call compiles but binds the wrong view.
     */
    public FavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView favoritesCard, LinearLayout favoritesLayout, LinearLayout noFavoritesLayout,
        ProgressBar loadingBar, ProgressBar loadingMoreBar, RecyclerView favoritesList,
        SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoritesCard = favoritesCard;
        this.favoritesLayout = favoritesLayout;
        this.noFavoritesLayout = noFavoritesLayout;
        this.loadingBar = loadingBar;
        this.loadingMoreBar = loadingMoreBar;
        this.favoritesList = favoritesList;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public final CardView favoritesCard;
    @NonNull
    public final LinearLayout favoritesLayout;
    @NonNull
    public final LinearLayout noFavoritesLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar loadingMoreBar;
    @NonNull
    public final RecyclerView favoritesList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
}
