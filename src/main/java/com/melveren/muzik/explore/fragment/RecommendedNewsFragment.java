/*
 * Lists recommended news or activity items, passed in through the fragment arguments, in a
 * vertical list and fetches more from the web service as the user nears the end. The contentType
 * argument picks the toolbar title and is sent with every page request, so later pages are of the
 * same kind as the first. The scroll listener raises loadingMore and reaches
 * loadMoreRecomendedNews through the static loadMore. newsResponseListener then appends the
 * results to the list the adapter shows and refreshes it, and the failure path clears the flag.
 */
package com.melveren.muzik.explore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.actual.ActualAdapter;
import com.melveren.muzik.databinding.FragmentRecomendedAllNewsBinding;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.LastNews;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.News;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class RecommendedNewsFragment extends TabMainFragment {
    public static final String NEWS_LIST = "newslist";
    public static final String CONTENT_TYPE = "contenttype";
    public RecyclerView newsRecycler;
    public ProgressBar loadingBar;
    /**
     * Guards against overlapping requests. Only a non-empty success or a failure clears it, so
     * after an empty page scrolling triggers no further loads.
     */
    public boolean loadingMore = false;
    public List<News> newsList;
    public ActualAdapter newsAdapter;
    public int contentType;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final FragmentRecomendedAllNewsBinding view = FragmentRecomendedAllNewsBinding.inflate(inflater, container, false);
        setHasOptionsMenu(true);

        // getArguments() is read without a null check, so the fragment must be created with
        // CONTENT_TYPE and NEWS_LIST in its arguments.
        contentType = (getArguments().getInt(CONTENT_TYPE));
        setToolbar(view.viewToolbar, getTitle());

        loadingBar = view.pbLoading;
        newsRecycler = view.rvExploreAllNews;
        // This ArrayList is shared with the adapter and appended to by the success callback.
        newsList = getArguments().getParcelableArrayList(NEWS_LIST);

        setRecomendedNewsAdapter();

        return view.getRoot();
    }

    // Content type 4 is news, anything else activities.
    private String getTitle() {
        return (contentType == 4) ? getString(R.string.actual_news) : getString(R.string.actual_activities);
    }

    private void setRecomendedNewsAdapter() {
        newsAdapter = new ActualAdapter(baseActivity, newsList);
        newsRecycler.setAdapter(newsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        newsRecycler.setLayoutManager(layoutManager);
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The first value is in fact the total item count and the second the number of
                // attached views, whatever the names say.
                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.getChildCount();
                int firstVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // Triggers when total minus attached is at most the first visible position. With
                // 30 items and 5 attached, a first visible position of 24 gives 25 <= 24, which is
                // false. Scrolling to 25 makes it true and starts a request.
                if (!loadingMore && (visibleItemCount - totalItemCount) <= (firstVisibleItems)) {
                    loadingMore = true;
                    loadMore(RecommendedNewsFragment.this);
                }
            }
        });
    }


    public static void loadMore(RecommendedNewsFragment newsFragment) {
        newsFragment.loadMoreRecomendedNews();
    }

    public SoapResponseListener newsResponseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject object) {

            LastNews lastNews = new LastNews(SoapJson.toJson(object));

            // A response with no items leaves loadingMore set and only hides the progress bar.
            if (lastNews.getNewsList().size() != 0) {
                for (News news : lastNews.getNewsList()) {
                    newsList.add(news);
                }

                newsAdapter.notifyDataSetChanged();
                loadingMore = false;
            }

            loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject object, int errorCode) {
            // Resetting the flag lets a later scroll try again after an error.
            loadingMore = false;
            loadingBar.setVisibility(View.GONE);
        }
    };

    private void loadMoreRecomendedNews() {
        loadingBar.setVisibility(View.VISIBLE);
        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, newsResponseListener);
        // Sends the content type chosen at creation, a count of 20 and the number of items already
        // held as the final argument.
        SoapObject soapObject = Soap.recommendNewsByUserGenreGroup(Login.getInstance().getUserInfo().getId(),
                Login.getInstance().getKey(),
                contentType,
                20,
                newsList.size());

        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(soapObject);
    }

}
