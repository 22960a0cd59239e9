/*
 * Shows video search results in a spaced two-column grid and pages in more from the SOAP web
 * service as the user scrolls. The first page comes from the fragment arguments. setVideosAdapter
 * binds that page, and its scroll listener calls loadNextPage, which calls loadMoreVideos to ask
 * for the next 20 videos after the current count. responseListener appends the returned videos to
 * the same list and refreshes the adapter. The scroll listener and the callbacks share isLoading,
 * which allows only one request at a time.
 */
package com.melveren.muzik.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentSearchInAllVideosBinding;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.VideoList;
import com.melveren.muzik.videos.VideosAdapter;
import session.SpacingDecoration;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class SearchInAllVideosFragment extends TabMainFragment {


    public VideosAdapter adapter;

    public RecyclerView recyclerView;
    public ProgressBar loadingBar;

    public static final String SEARCH_KEYWORD = "search_keyword";
    public static final String VIDEO_LIST = "videolist";

    public List<Song> videos;

    public String keyword;

    /**
     * Set just before a request. fail clears it, but success clears it only when videos came back,
     * so an empty page ends paging for this fragment.
     */
    public boolean isLoading = false;


    public SoapResponseListener responseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject result) {
            VideoList searchVideos = new VideoList(SoapJson.toJson(result));

            if (searchVideos.getSongList().size() != 0) {
                for (Song s : searchVideos.getSongList()) {
                    videos.add(s);
                }
                adapter.notifyDataSetChanged();
                isLoading = false;

            }


            // Hidden on every success, whether or not any videos arrived.
            loadingBar.setVisibility(View.GONE);


        }

        @Override
        public void fail(SoapObject result, int errorCode) {
            isLoading = false;
            loadingBar.setVisibility(View.GONE);

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentSearchInAllVideosBinding binding = FragmentSearchInAllVideosBinding.inflate(inflater, container, false);

        setHasOptionsMenu(true);


        Bundle bundle = getArguments();

        keyword = bundle.getString(SEARCH_KEYWORD);

        setToolbar(binding.viewToolbar, getString(R.string.videos) + " : " + keyword);

        loadingBar = binding.pbLoading;


        recyclerView = binding.rvSearchAllVideos;

        videos = getArguments().getParcelableArrayList(VIDEO_LIST);

        setVideosAdapter();

        return binding.getRoot();
    }


    private void setVideosAdapter() {

        // The adapter receives the argument list, which responseListener later appends to before
        // notifying the adapter.
        adapter = new VideosAdapter(baseActivity, videos);
        recyclerView.setAdapter(adapter);

        final GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2);

        // Adds spacing between grid cells using the radio_divider dimension.
        SpacingDecoration itemDecoration = new SpacingDecoration(baseActivity, R.dimen.radio_divider);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // visibleItemCount holds the adapter's item count and totalItemCount the number of
                // attached child views. The request fires when the first visible position reaches
                // their difference: with 20 videos and 10 cells attached, it fires once position
                // 10 is the first visible one.
                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.getChildCount();
                int firstVisibleItemPosition = layoutManager
                        .findFirstVisibleItemPosition();

                // Request the next page once the end of the grid is visible
                if (!isLoading) {
                    if ((visibleItemCount - totalItemCount) <= firstVisibleItemPosition) {
                        isLoading = true;
                        loadNextPage(SearchInAllVideosFragment.this);
                    }
                }
            }
        });


    }


    private void loadMoreVideos() {
        loadingBar.setVisibility(View.VISIBLE);

        SoapRequestAsync request = new SoapRequestAsync(baseActivity, responseListener);
        // The offset equals the number of videos already shown, so pages follow each other: after
        // 20 videos, the next call asks for 20 starting at 20.
        SoapObject soapObject = Soap.searchInVideos(keyword, 20, videos.size());
        request.showDialog(false);
        request.execute(soapObject);
    }

    public static void loadNextPage(SearchInAllVideosFragment fragment) {

        fragment.loadMoreVideos();
    }




}
