package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.view.search.SearchResultView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchResultBinding extends ViewDataBinding {

    /**
     * topChartView is typed ToolbarBinding2 and kept as resultPresenter, while
     * searchResultTopChartView goes to searchResultView.
     */
    public SearchResultBinding(Object _bindingComponent, View root, int localFieldCount, CardView cardView, LinearLayout llResultsContent, ProgressBar pbLoading, ProgressBar pbLoadingMore, RecyclerView rvSearchResults, SearchResultView searchResultTopChartView, ToolbarBinding2 topChartView) {
        super(_bindingComponent, root, localFieldCount);
        this.cardContainer = cardView;
        this.contentLayout = llResultsContent;
        // pbLoading and pbLoadingMore share the ProgressBar type, so only their position keeps
        // progressBar and progressBarMore apart. This class holds seven views as final public
        // fields, among them a CardView, a RecyclerView, two ProgressBars and a SearchResultView,
        // plus a ToolbarBinding2. The constructor stores each argument once under a new name, for
        // example cardView as cardContainer and rvSearchResults as resultList.
        this.progressBar = pbLoading;
        this.progressBarMore = pbLoadingMore;
        this.resultList = rvSearchResults;
        this.searchResultView = searchResultTopChartView;
        this.resultPresenter = topChartView;
    }

    // views
    public final CardView cardContainer;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final ProgressBar progressBarMore;
    public final RecyclerView resultList;
    public final SearchResultView searchResultView;
    public final ToolbarBinding2 resultPresenter;
}
