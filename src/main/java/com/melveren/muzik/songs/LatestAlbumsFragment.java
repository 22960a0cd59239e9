/*
 * Shows the newest albums in a two-column grid and loads further pages as the user scrolls. The
 * albums live in a static list, so a recreated fragment shows them without a new request. When
 * that list is empty, the first page of 20 is fetched, and albumListListener stores it and builds
 * the adapter. The scroll listener added in showAlbumList calls loadMoreAlbums, whose
 * loadMoreListener appends the next page to the same list the adapter was built on. loadingMore
 * keeps a second page request from starting while one is pending.
 */
package com.melveren.muzik.songs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentLastAlbumsBinding;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.SearchInAlbums;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class LatestAlbumsFragment extends TabMainFragment {


    public RecyclerView albumsRecyclerView;
    public AlbumListAdapter2 albumAdapter;
    public ProgressBar loadingBar;
    public ProgressBar loadingMoreBar;
    public static List<Album> latestAlbums;
    /**
     * The scroll listener sets this before a page request is sent; loadMoreListener resets it on
     * failure or when a page arrives with albums.
     */
    public boolean loadingMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentLastAlbumsBinding binding = FragmentLastAlbumsBinding.inflate(inflater, container, false);
        setHasOptionsMenu(true);

        setToolbar(binding.viewToolbar, getString(R.string.latest_albums));
        albumsRecyclerView = binding.rvAlbums;
        loadingBar = binding.pbLoading;
        loadingMoreBar = binding.pbLoadingMore;
        albumsRecyclerView = albumsRecyclerView;

        controlAlbumList();

        return binding.getRoot();
    }

    public SoapResponseListener albumListListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapResponse) {

            SearchInAlbums searchAlbum = new SearchInAlbums(SoapJson.toJson(soapResponse));

            // An empty first page leaves the list and the adapter as they were, and only hides the
            // loading bar.
            if (searchAlbum.getAlbumList().size() != 0) {
                latestAlbums = searchAlbum.getAlbumList();
                showAlbumList();
            }
            loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject soapResponse, int returnCode) {
            loadingBar.setVisibility(View.GONE);
        }
    };

    public SoapResponseListener loadMoreListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapResponse) {

            SearchInAlbums searchAlbum = new SearchInAlbums(SoapJson.toJson(soapResponse));

            if (searchAlbum.getAlbumList().size() != 0) {
                // Appends to the list the adapter already holds, so notifyDataSetChanged is enough
                // to show the new rows.
                for (Album album : searchAlbum.getAlbumList()) {
                    latestAlbums.add(album);
                }
                albumAdapter.notifyDataSetChanged();
                loadingMore = false;
            }
            loadingMoreBar.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject soapResponse, int returnCode) {
            loadingMore = false;
            loadingMoreBar.setVisibility(View.GONE);
        }
    };

    private void controlAlbumList() {

        if (latestAlbums == null || latestAlbums.size() == 0) {
            loadAlbumList();
        }
        else {
            showAlbumList();
        }
    }

    private void loadAlbumList() {
        loadingBar.setVisibility(View.VISIBLE);

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, albumListListener);
        SoapObject soapObject = Soap.getLatestAlbums(20, 0);

        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(soapObject);

    }

    /*load more*/
    private void loadMoreAlbums() {

        loadingMoreBar.setVisibility(View.VISIBLE);

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, loadMoreListener);
        // The offset is the number of albums already held, for example 20 after the first page, so
        // the next 20 start from there.
        SoapObject soapObject = Soap.getLatestAlbums(20, latestAlbums.size());

        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(soapObject);
    }

    private void showAlbumList() {
        albumAdapter = new AlbumListAdapter2(baseActivity, latestAlbums);
        albumsRecyclerView.setAdapter(albumAdapter);

        // Two columns with vertical scrolling.
        final GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2, GridLayoutManager.VERTICAL, false);
        albumsRecyclerView.setLayoutManager(layoutManager);


        albumsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // visibleItemCount holds the adapter's total and totalItemCount holds the laid-out
                // children. With 20 albums, 8 children and a first visible position of 12, 20 - 8
                // = 12 <= 12, so the next page is requested.
                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.getChildCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // loadingMore is set before the call, so the scroll events that follow do not
                // request the same page again.
                if (!loadingMore && (visibleItemCount - totalItemCount <= firstVisibleItem)) {
                    loadingMore = true;
                    loadMoreAlbums();
                }

            }
        });
    }



}
