/*
 * Holds the search results screen's views: a card, header and footer layouts, a swipe-to-refresh
 * container around a RecyclerView, two ProgressBars and a SearchResultView. The concrete subclass
 * passes each view from its mapped tree into the constructor, and the fields stay fixed
 * afterwards.
 */
package app.databinding;

import android.view.View;

public abstract class SearchResultsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.cardview.widget.CardView cd;
    public final android.widget.LinearLayout flFooter;
    public final android.widget.LinearLayout llHeader;
    public final android.widget.ProgressBar loadMoreProgressbar;
    public final android.widget.ProgressBar progressbar;
    public final androidx.recyclerview.widget.RecyclerView rvList;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final com.melveren.muzik.view.search.SearchResultView tvSearchResult;

    /**
     * flFooter and llHeader are both LinearLayouts, and loadMoreProgressbar and progressbar are
     * both ProgressBars, so swapping either pair still compiles but binds the wrong view.
     */
    public SearchResultsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cd
        , android.widget.LinearLayout flFooter
        , android.widget.LinearLayout llHeader
        , android.widget.ProgressBar loadMoreProgressbar
        , android.widget.ProgressBar progressbar
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , com.melveren.muzik.view.search.SearchResultView tvSearchResult
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cd = cd;
        this.flFooter = flFooter;
        this.llHeader = llHeader;
        this.loadMoreProgressbar = loadMoreProgressbar;
        this.progressbar = progressbar;
        this.rvList = rvList;
        this.swipeRefresh = swipeRefresh;
        this.tvSearchResult = tvSearchResult;
    }

}
