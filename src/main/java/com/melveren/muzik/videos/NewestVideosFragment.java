/*
 * Shows the newest videos in a two-column grid with a local text filter. onCreateView binds the
 * views, then setNewestVideos() either reuses the static newestVideosList cache or shows the
 * spinner and fetches a single page of 50. The success listener stores that page in the cache and
 * builds a VideosAdapter through setNewestVideos(List). Typing in the search view only filters
 * that adapter in memory and makes no further requests.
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
import com.melveren.muzik.databinding.NewestVideosBinding;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.TabMainFragment;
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

public class NewestVideosFragment extends TabMainFragment {

    public static final int NEWEST_VIDEOS = 1;
    /**
     * Static, so a page loaded once is reused by later instances of this fragment in the same
     * process instead of being fetched again.
     */
    public static List<Song> newestVideosList;

    public RecyclerView newestVideosRecycler;
    public VideosAdapter newestVideosAdapter;
    public ProgressBar newestVideosProgress;
    public SearchResultView newestSearchResultView;

    /**
     * An empty cached list counts as missing and triggers a new fetch.
     */
    private void setNewestVideos() {
        if (newestVideosList != null && newestVideosList.size() != 0) {
            setNewestVideos(newestVideosList);
        }
        else {
            newestVideosProgress.setVisibility(View.VISIBLE);
            getPopulerVideos();
        }
    }

    // Arama yapmak için arama çubuğunu ayarlıyoruz
    private void setSearchView() {
        newestSearchResultView.setSearchListener(new SearchListener() {
            @Override
            public void searchActionResult(String search) {

            }

            @Override
            public void search(String search) {
                // The adapter exists only after data has arrived, so typing before the first load
                // leaves the grid untouched.
                if (newestVideosAdapter != null) {
                    newestVideosAdapter.filter(search);
                    List<Song> searchResultList = newestVideosAdapter.filteredSongList;

                    // A null or empty filter result hands the typed text to the result view to
                    // show that nothing matched.
                    if (searchResultList == null || searchResultList.size() == 0) {
                        newestSearchResultView.setSearchResult(search);
                    }
                    else {
                        newestSearchResultView.setSearchResultVisibility(View.GONE);
                    }
                }

                // An empty query always ends with the result view hidden, even if the branch above
                // has just shown it.
                if(TextUtils.isEmpty(search)){
                    newestSearchResultView.setSearchResultVisibility(View.GONE);
                }
            }
        });
    }

    // Servisten en yeni videoları çekiyoruz
    public void getPopulerVideos(){
        SoapRequestAsync async = new SoapRequestAsync(baseActivity, newestVideosListener);
        // Asks for the first 50 newest videos from offset 0; this screen never asks for further
        // pages.
        SoapObject soapObject = Soap.getVideos(NEWEST_VIDEOS, 50, 0);
        async.showDialog(false);
        async.execute(soapObject);
    }

    /**
     * The cache is written before the adapter is built. On failure only the spinner is hidden and
     * the grid stays empty.
     */
    public SoapResponseListener newestVideosListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            VideoList videoList = new VideoList(SoapJson.toJson(response));
            newestVideosList = videoList.getSongList();
            setNewestVideos(newestVideosList);
            newestVideosProgress.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject response, int statusCode) {
            newestVideosProgress.setVisibility(View.GONE);
        }
    };

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        NewestVideosBinding binding = NewestVideosBinding.inflate(inflater, container, false);

        // Toolbar başlık yazısını ayarlıyoruz
        setToolbar(binding.viewToolbar, getString(R.string.videos_newest));

        setHasOptionsMenu(true);

        newestVideosRecycler = binding.rvNewestVideos;
        newestSearchResultView = binding.srvVideo;
        newestVideosProgress = binding.pbLoading;

        // Must run after the binding fields above are assigned, because both calls use the
        // recycler, the progress bar and the search view.
        setNewestVideos();
        setSearchView();

        MELVERENAppGoogleAnalytics.trackView(baseActivity, "En Yeni Videolar");

        return binding.getRoot();
    }

    public void setNewestVideos(List<Song> songList) {
        // A response can arrive after the fragment has left its activity; in that case the guard
        // skips building the adapter.
        if (getActivity() == null || !isAdded()) return;
        newestVideosAdapter = new VideosAdapter(baseActivity, songList);
        newestVideosRecycler.setAdapter(newestVideosAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2);
        SpacingDecoration itemDecoration = new SpacingDecoration(baseActivity, R.dimen.radio_divider);

        // Each call adds one more SpacingDecoration on top of any already attached to this
        // recycler.
        newestVideosRecycler.addItemDecoration(itemDecoration);
        newestVideosRecycler.setLayoutManager(layoutManager);
    }
}
