/*
 * Shows a two-column grid of videos fetched page by page from the videos endpoint, with a keyword
 * search that replaces the grid with search results. loadSongs either fetches the first page or
 * reuses the static cachedSongs list. showSongs or showSearchResults then rebuilds the adapter and
 * installs a scroll listener that requests the next page near the end of the list. Text from the
 * search view goes through setupSearchListener and scheduleSearch, which debounce calls into
 * performSearch, and searchCallback appends further search pages. The loadingMore flag blocks
 * further scroll-triggered requests until a page arrives, and searchQuery marks which search is
 * current.
 */
package app.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.SpacingDecoration;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.VideoList;
import com.melveren.muzik.view.search.SearchResultView;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;

import com.melveren.muzik.view.search.SearchListener;

import analytics.EventTracker;

import java.util.List;

public class PopularVideosFragment extends ListenerFragment {

    /**
     * Current search results. Each performSearch reply replaces the list, searchCallback appends
     * to it, and its size is the offset for the next search page.
     */
    public List<Song> searchSongs;
    /**
     * Static, so loaded pages outlive this fragment instance and are reused by loadSongs when a
     * new instance is created.
     */
    public static List<Song> cachedSongs;
    public RecyclerView recyclerView;
    public SongAdapter songAdapter;
    public ProgressBar loadingProgress;
    public ProgressBar loadMoreProgress;
    /**
     * Number of popular items already requested. It is sent as the offset of the next request and
     * advanced by 20 after each page that arrives.
     */
    public int pageOffset = 0;
    /**
     * Set by the scroll listeners when a page request goes out. It is cleared only when a
     * non-empty page arrives or the list is rebuilt, so an empty or failed page leaves
     * scroll-triggered loading off.
     */
    public boolean loadingMore = false;
    /**
     * Kept so the spacing decoration is added to the RecyclerView once; adding it on every rebuild
     * would stack the spacing.
     */
    public SpacingDecoration itemDecoration;
    public SearchResultView searchResultView;
    public ProgressBar searchProgress;
    /**
     * The query the latest search belongs to. Replies for any other query are dropped, and null
     * means no search is active.
     */
    public String searchQuery;

    public ResultListener firstPageCallback = new ResultListener() {

        @Override
        public void success(JsonObject response_selfies) {
            // Replaces the cache with the first page instead of appending, since this path runs
            // only when the cache was null or empty.
            cachedSongs = new VideoList(response_selfies).getSongList();
            showSongs(cachedSongs);
            loadingProgress.setVisibility(View.GONE);
            // Advances by the page size asked for in fetchFirstPage, so the next request starts at
            // 20.
            pageOffset += 20;
        }

        @Override
        public void fail(JsonObject response_selfies, int errorMessageId) {
            // pageOffset is left unchanged, so a later request asks for the same page again.
            loadingProgress.setVisibility(View.GONE);
        }
    };

    public void fetchFirstPage() {
        ApiRequest request = new ApiRequest(activity, firstPageCallback);
        // Asks for 20 items starting at pageOffset, which is 0 on a fresh start.
        JsonObject requestBody = RequestBodies.typePagedRequest(2, 20, pageOffset);
        request.setShowDialog(false);
        request.request(requestBody, ApiEndpoints.videos);
    }

    public ResultListener loadMoreCallback = new ResultListener() {

        @Override
        public void success(JsonObject response_selfies) {
            VideoList videoList = new VideoList(response_selfies);
            // New items are added to cachedSongs, the list showSongs handed to the adapter, and
            // then the adapter is notified. An empty or missing page changes nothing and leaves
            // loadingMore set.
            if (videoList.getSongList() != null && videoList.getSongList().size() > 0) {
                for (Song song : videoList.getSongList()) {
                    cachedSongs.add(song);
                }
                loadingMore = false;
                songAdapter.notifyDataSetChanged();
                pageOffset += 20;
            }
            loadMoreProgress.setVisibility(View.GONE);
        }

        @Override
        public void fail(JsonObject response_selfies, int errorMessageId) {
            loadMoreProgress.setVisibility(View.GONE);
        }
    };

    public void fetchNextPage() {
        // Shown here and hidden by loadMoreCallback on both success and failure.
        loadMoreProgress.setVisibility(View.VISIBLE);
        ApiRequest request = new ApiRequest(activity, loadMoreCallback);
        JsonObject requestBody = RequestBodies.typePagedRequest(2, 20, pageOffset);
        request.setShowDialog(false);
        request.request(requestBody, ApiEndpoints.videos);
    }

    public void fetchNextSearchPage(String keyword) {
        loadMoreProgress.setVisibility(View.VISIBLE);
        ApiRequest request = new ApiRequest(activity, searchCallback);
        // The offset is the number of results already held, so after 20 results the next page
        // starts at 20.
        JsonObject requestBody = RequestBodies.keywordResultRequest(keyword, 20, searchSongs.size());
        request.setShowDialog(false);
        request.request(requestBody, ApiEndpoints.videosSearch);
    }

    /**
     * Posted with a delay by scheduleSearch. It reads searchQuery when it runs, so it searches the
     * newest text rather than the text at posting time.
     */
    public Runnable searchRunnable = new Runnable() {
        @Override public void run() {
            performSearch(searchQuery);
        }
    };

    /**
     * Appends further search pages. No offset field is advanced here because fetchNextSearchPage
     * derives the offset from the list size.
     */
    public ResultListener searchCallback = new ResultListener() {

        @Override
        public void success(JsonObject response_selfies) {
            VideoList videoList = new VideoList(response_selfies);
            if (videoList.getSongList() != null && videoList.getSongList().size() > 0) {
                for (Song song : videoList.getSongList()) {
                    searchSongs.add(song);
                }
                loadingMore = false;
                songAdapter.notifyDataSetChanged();
            }
            loadMoreProgress.setVisibility(View.GONE);
        }

        @Override
        public void fail(JsonObject response_selfies, int errorMessageId) {
            loadMoreProgress.setVisibility(View.GONE);
        }
    };

    public void performSearch(final String query) {
        // Created per search so it captures the query it was sent for, which is compared with
        // searchQuery when the reply arrives.
        ResultListener resultListener = new ResultListener() {

            @Override
            public void success(JsonObject response_selfies) {
                // Ignore responses for queries that are no longer current
                if (query.equals(searchQuery)) {
                    VideoList videoList = new VideoList(response_selfies);
                    // A first page replaces the previous results instead of adding to them, and
                    // the grid is rebuilt for it.
                    searchSongs = videoList.getSongList();
                    showSearchResults(searchSongs);
                    // An empty or missing list shows the search view's no-result state for the
                    // query; otherwise that state is hidden.
                    if (searchSongs == null || searchSongs.size() == 0)
                        searchResultView.setSearchResult(searchQuery);
                    else
                        searchResultView.setSearchResultVisibility(View.GONE);
                    searchProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(JsonObject response_selfies, int errorMessageId) {
                if (query.equals(searchQuery)) {
                    searchResultView.setSearchResult(searchQuery);
                    searchProgress.setVisibility(View.GONE);
                }
            }
        };
        ApiRequest request = new ApiRequest(activity, resultListener);
        // Always starts at offset 0; later pages come from fetchNextSearchPage.
        JsonObject requestBody = RequestBodies.keywordResultRequest(query, 20, 0);
        request.setShowDialog(false);
        request.request(requestBody, ApiEndpoints.videosSearch);
    }

    public final void scheduleSearch(String query) {
        // Stored before posting so searchRunnable and the stale-reply checks both see the newest
        // query.
        searchQuery = query;
        searchProgress.setVisibility(View.VISIBLE);
        // Run the search only once typing has paused for 500 ms
        handler.removeCallbacks(searchRunnable);
        // For example, text typed at 0 ms and one more letter at 300 ms cancel the first post, so
        // a single search runs at 800 ms with the longer text.
        handler.postDelayed(searchRunnable, 500);
    }

    public final void loadSongs() {
        // With no cached pages, the first page is fetched behind the full-screen spinner.
        // Otherwise the cache is shown at once without a request.
        if (cachedSongs == null || cachedSongs.size() == 0) {
            loadingProgress.setVisibility(View.VISIBLE);
            fetchFirstPage();
        } else {
            // A new instance starts at 0 while the static cache already holds the earlier pages.
            if (pageOffset == 0)
                pageOffset = cachedSongs.size();
            showSongs(cachedSongs);
        }
    }

    public void showSongs(List<Song> songList) {
        // Replies can arrive after the fragment has left its activity, so nothing is touched then.
        if (getActivity() == null || !isAdded())
            return;

        songAdapter = new SongAdapter(activity, songList, host);
        recyclerView.setAdapter(songAdapter);
        loadingMore = false;
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        if (itemDecoration == null) {
            itemDecoration = new SpacingDecoration(activity, R.dimen.radio_divider);
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerView.setLayoutManager(layoutManager);
        // Old listeners are removed first so only one listener, bound to this layout manager, can
        // trigger page loads.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int childCount = layoutManager.getChildCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // Fires once the first visible position reaches the count of items not on screen.
                // With 40 items and 8 children, first visible position 32 gives 40 - 8 = 32 <= 32
                // and loads the next page.
                if (!loadingMore && (totalItemCount - childCount) <= pastVisibleItems) {
                    loadingMore = true;
                    fetchNextPage();
                }
            }
        });
    }


    /**
     * Same grid set-up as showSongs, but its scroll listener loads further pages of searchQuery.
     */
    public void showSearchResults(List<Song> songList) {
        if (getActivity() == null || !isAdded())
            return;

        songAdapter = new SongAdapter(activity, songList, host);
        recyclerView.setAdapter(songAdapter);
        loadingMore = false;
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        if (itemDecoration == null) {
            itemDecoration = new SpacingDecoration(activity, R.dimen.radio_divider);
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int childCount = layoutManager.getChildCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                if (!loadingMore && (totalItemCount - childCount) <= pastVisibleItems) {
                    loadingMore = true;
                    fetchNextSearchPage(searchQuery);
                }
            }
        });
    }

    public final void setupSearchListener() {
        searchResultView.setSearchListener(new SearchListener() {
            // An explicit search action is scheduled without the length check used for typed text.
            @Override public void searchActionResult(String query) {
                scheduleSearch(query);
            }

            @Override public void search(String query) {
                // Text under 3 characters ends search mode and cancels the pending search.
                // Clearing searchQuery makes any reply still in flight fail the query check and be
                // dropped before the popular list is shown again.
                if (!TextUtils.isEmpty(query) && query.length() >= 3) {
                    scheduleSearch(query);
                } else {
                    handler.removeCallbacks(searchRunnable);
                    searchQuery = null;
                    searchProgress.setVisibility(View.GONE);
                    loadSongs();
                    searchResultView.setSearchResultVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.populer_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are looked up before loadSongs, which uses the spinner or the RecyclerView right
        // away.
        recyclerView = (RecyclerView)view.findViewById(R.id.rv_populer_videos);
        loadingProgress = (ProgressBar)view.findViewById(R.id.pb_loading);
        loadMoreProgress = (ProgressBar)view.findViewById(R.id.pb_loading_more);
        searchResultView = (SearchResultView)view.findViewById(R.id.srv_video);
        searchProgress = (ProgressBar)view.findViewById(R.id.pb_video_search);

        loadSongs();
        setupSearchListener();
        EventTracker.trackScreen(activity, "Populer Videolar");
    }
}
