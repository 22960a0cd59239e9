/*
 * Lists popular videos in a two-column grid, loaded in pages of LIMIT, and switches the same grid
 * to server-side search results. onViewCreated calls setPopulerVideos(), which either reuses the
 * static populerVideosList cache or fetches the first page. Every adapter build installs a scroll
 * listener that requests the next page near the end of the list. Search text of three or more
 * characters waits 500 ms on the handler before searchInVideos runs, and shorter text restores the
 * popular list. The popular offset, the search list and the loadingMore flag are shared by these
 * paths.
 */
package com.melveren.muzik.videos;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.VideoList;
import session.SpacingDecoration;
import com.melveren.muzik.view.search.SearchListener;
import com.melveren.muzik.view.search.SearchResultView;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

// Populer videoları liste halinde gösteriyoruz
public class PopulerVideosFragment extends BaseFragment {

    /**
     * Video type code sent to Soap.getVideos for this listing.
     */
    public static final int POPULER_VIDEOS = 2;
    /**
     * Page size for both popular pages and search pages.
     */
    public static final int LIMIT = 20;

    /**
     * Offset of the next popular page. It moves by LIMIT after the first page and after each
     * non-empty page, and it is set to the cache size when the cache is restored. For example, a
     * first load at 0 succeeds, so the next page asks from 20.
     */
    public int populerOffset = 0;

    /**
     * The latest query entered; searchInVideos drops responses for any other query.
     */
    public String searchQuery;
    /**
     * A single gate for both scroll listeners. It is set when a page is requested and cleared on
     * failure, on a non-empty page or when an adapter is rebuilt. An empty page leaves it set, so
     * paging stops until the next rebuild.
     */
    public boolean loadingMore = false;

    public RecyclerView populerVideosRecycler;
    public VideosAdapter populerVideosAdapter;
    public ProgressBar populerVideosProgress;
    public ProgressBar loadMoreProgress;
    public ProgressBar searchProgress;
    /**
     * Created once and reused, so swapping between the popular and search adapters does not stack
     * spacing.
     */
    public SpacingDecoration populerItemDecoration;

    public SearchResultView searchResultView;

    public static List<Song> populerVideosList;
    /**
     * The current search results; their count is the offset of the next search page.
     */
    public List<Song> searchVideosList;

    private void setPopulerVideos() {
        if (populerVideosList != null && populerVideosList.size() != 0) {
            // Paging continues after the cached items; for example, 40 cached videos make the next
            // request start at 40.
            populerOffset = populerVideosList.size();
            setPopulerVideos(populerVideosList);
        }
        else {
            populerVideosProgress.setVisibility(View.VISIBLE);
            getPopulerVideos();
        }
    }

    public void getPopulerVideos() {
        SoapRequestAsync async = new SoapRequestAsync(baseActivity, populerVideosListener);
        SoapObject soapObject = Soap.getVideos(POPULER_VIDEOS, LIMIT, populerOffset);
        async.showDialog(false);
        async.execute(soapObject);
    }

    /**
     * Sends the same request as getPopulerVideos, but loadMoreListener appends the page instead of
     * replacing the list.
     */
    public void loadMorePopulerVideos() {
        loadMoreProgress.setVisibility(View.VISIBLE);

        SoapRequestAsync async = new SoapRequestAsync(baseActivity, loadMoreListener);
        SoapObject soapObject = Soap.getVideos(POPULER_VIDEOS, LIMIT, populerOffset);
        async.showDialog(false);
        async.execute(soapObject);
    }

    public void loadMoreSearchVideos(String search) {
        loadMoreProgress.setVisibility(View.VISIBLE);

        SoapRequestAsync async = new SoapRequestAsync(baseActivity, searchLoadMoreListener);
        // The offset is the number of results already held, so with 20 results the next page
        // starts at 20. It expects searchVideosList to be non-null.
        SoapObject soapObject = Soap.searchInVideos(search, LIMIT, searchVideosList.size());
        async.showDialog(false);
        async.execute(soapObject);
    }

    /**
     * Replaces the cache with the returned page and rebuilds the adapter. The offset then moves by
     * LIMIT whatever number of videos came back.
     */
    public SoapResponseListener populerVideosListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            VideoList videoList = new VideoList(SoapJson.toJson(response));
            populerVideosList = videoList.getSongList();
            setPopulerVideos(populerVideosList);
            populerVideosProgress.setVisibility(View.GONE);

            populerOffset += LIMIT;
        }

        @Override
        public void fail(SoapObject response, int statusCode) {
            populerVideosProgress.setVisibility(View.GONE);
        }
    };

    public SoapResponseListener loadMoreListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            VideoList videoList = new VideoList(SoapJson.toJson(response));
            // A null or empty page adds nothing and leaves populerOffset unchanged.
            if (videoList.getSongList() != null && videoList.getSongList().size() > 0) {

                for (Song song : videoList.getSongList()) {
                    populerVideosList.add(song);
                }

                loadingMore = false;
                populerVideosAdapter.notifyDataSetChanged();

                populerOffset += LIMIT;
            }
            loadMoreProgress.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject response, int statusCode) {
            loadingMore = false;
            loadMoreProgress.setVisibility(View.GONE);
        }
    };

    public SoapResponseListener searchLoadMoreListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            VideoList videoList = new VideoList(SoapJson.toJson(response));
            // Unlike popular paging, there is no offset to advance here, because the next offset
            // comes from the list size.
            if (videoList.getSongList() != null && videoList.getSongList().size() > 0) {

                for (Song song : videoList.getSongList()) {
                    searchVideosList.add(song);
                }

                loadingMore = false;
                populerVideosAdapter.notifyDataSetChanged();
            }
            loadMoreProgress.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject response, int statusCode) {
            loadingMore = false;
            loadMoreProgress.setVisibility(View.GONE);
        }
    };

    /**
     * Each call cancels the pending search and posts a new one 500 ms later, so only the last text
     * typed within that window is sent. searchQuery is set at once, so late replies for older text
     * are dropped.
     */
    private void searchVideos(String search) {
        searchQuery = search;
        searchProgress.setVisibility(View.VISIBLE);
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, 500);
    }

    // Verilen kelimeyle videolarda arama yapıyoruz
    public void searchInVideos(final String query) {
        // For example, typing "abc" and then "abcd" sends both requests. If the "abc" reply
        // arrives after searchQuery has become "abcd", the equals check ignores it and the spinner
        // stays on for the newer request.
        SoapResponseListener listener = new SoapResponseListener() {
            @Override
            public void success(SoapObject response) {
                if (query.equals(searchQuery)) {
                    VideoList videoList = new VideoList(SoapJson.toJson(response));
                    searchVideosList = videoList.getSongList();
                    setSearchVideos(searchVideosList);

                    // A null or empty result shows the no-result view for the query instead of
                    // hiding it.
                    if (searchVideosList == null || searchVideosList.size() == 0) {
                        searchResultView.setSearchResult(searchQuery);
                    }
                    else {
                        searchResultView.setSearchResultVisibility(View.GONE);
                    }

                    searchProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(SoapObject response, int statusCode) {
                if (query.equals(searchQuery)) {
                    searchResultView.setSearchResult(searchQuery);
                    searchProgress.setVisibility(View.GONE);
                }
            }
        };

        SoapRequestAsync async = new SoapRequestAsync(baseActivity, listener);
        // A new search always starts at offset 0; later pages come through loadMoreSearchVideos.
        SoapObject soapObject = Soap.searchInVideos(query, LIMIT, 0);
        async.showDialog(false);
        async.execute(soapObject);
    }

    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads searchQuery when it runs rather than when it was posted, so the search uses
            // the latest text.
            searchInVideos(searchQuery);
        }
    };

    // Arama yapmak için arama çubuğunu ayarlıyoruz
    private void setSearchView() {
        searchResultView.setSearchListener(new SearchListener() {
            @Override
            public void searchActionResult(String search) {
                // Searches with text of any length, unlike search below, which requires at least
                // three characters.
                searchVideos(search);
            }

            @Override
            public void search(final String search) {
                // Text shorter than three characters, such as "ab", cancels any pending search and
                // hides the spinner and the result view. It then puts the popular list back,
                // fetching it again if the cache is empty.
                if (!TextUtils.isEmpty(search) && search.length() >= 3) {
                    searchVideos(search);
                }
                else {
                    handler.removeCallbacks(searchRunnable);
                    searchProgress.setVisibility(View.GONE);
                    setPopulerVideos();
                    searchResultView.setSearchResultVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up in onViewCreated.
        return inflater.inflate(R.layout.populer_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        populerVideosRecycler = view.findViewById(R.id.rv_populer_videos);
        populerVideosProgress = view.findViewById(R.id.pb_loading);
        loadMoreProgress = view.findViewById(R.id.pb_loading_more);
        searchResultView = view.findViewById(R.id.srv_video);
        searchProgress = view.findViewById(R.id.pb_video_search);

        // Must follow the lookups above, because loading uses the recycler and progress bars and
        // the search setup uses searchResultView.
        setPopulerVideos();
        setSearchView();

        MELVERENAppGoogleAnalytics.trackView(baseActivity, "Populer Videolar");
    }

    public void setPopulerVideos(List<Song> songList) {
        // A reply can arrive after the fragment has left its activity; in that case the guard
        // skips the rebuild.
        if (getActivity() == null || !isAdded()) return;
        populerVideosAdapter = new VideosAdapter(baseActivity, songList);
        populerVideosRecycler.setAdapter(populerVideosAdapter);

        loadingMore = false;

        // A new layout manager is made for each rebuild, and the scroll listener below reads this
        // one.
        final GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2);

        if (populerItemDecoration == null) {
            populerItemDecoration = new SpacingDecoration(baseActivity, R.dimen.radio_divider);
            populerVideosRecycler.addItemDecoration(populerItemDecoration);
        }

        populerVideosRecycler.setLayoutManager(layoutManager);
        // Önceki listenin kaydırma dinleyicisi yanlış listeye yükleme yapmasın
        populerVideosRecycler.clearOnScrollListeners();
        // Requests more when the adapter item count minus the attached child count is no more than
        // the first visible position. For example, with 20 items, 6 attached views and first
        // visible position 14, 20 - 6 = 14 <= 14, so the next page is requested.
        populerVideosRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.getChildCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!loadingMore) {
                    if ((visibleItemCount - totalItemCount) <= firstVisibleItemPosition) {
                        loadingMore = true;
                        loadMorePopulerVideos();
                    }
                }
            }
        });
    }

    public void setSearchVideos(List<Song> songList) {
        if (getActivity() == null || !isAdded()) return;
        // Same setup as setPopulerVideos(List), except that its scroll listener pages through
        // search results instead of popular videos.
        populerVideosAdapter = new VideosAdapter(baseActivity, songList);
        populerVideosRecycler.setAdapter(populerVideosAdapter);

        loadingMore = false;

        final GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2);

        if (populerItemDecoration == null) {
            populerItemDecoration = new SpacingDecoration(baseActivity, R.dimen.radio_divider);
            populerVideosRecycler.addItemDecoration(populerItemDecoration);
        }

        populerVideosRecycler.setLayoutManager(layoutManager);
        // Önceki listenin kaydırma dinleyicisi yanlış listeye yükleme yapmasın
        populerVideosRecycler.clearOnScrollListeners();
        populerVideosRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.getChildCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!loadingMore) {
                    if ((visibleItemCount - totalItemCount) <= firstVisibleItemPosition) {
                        loadingMore = true;
                        // Uses searchQuery at scroll time, so paging follows the most recent text.
                        loadMoreSearchVideos(searchQuery);
                    }
                }
            }
        });
    }
}
