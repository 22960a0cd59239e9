/*
 * Shows every album found for one keyword in a two-column grid, and loads more pages of 20 from
 * the SOAP search service as the user scrolls. The keyword and the first albums come from the
 * fragment arguments under SEARCH_KEYWORD and ALBUM_LIST. New pages are appended to the same list.
 * The loading flag allows one request at a time. It stays set after an empty page, so an empty
 * page stops further loading.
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
import com.melveren.muzik.databinding.FragmentSearchInAllAlbumsBinding;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.SearchInAlbums;
import com.melveren.muzik.songs.AlbumListAdapter2;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class SearchInAllAlbumsFragment extends TabMainFragment {

    public String searchKeyword;
    public RecyclerView albumRecycler;
    public List<Album> albums;
    public AlbumListAdapter2 albumAdapter;
    public ProgressBar loadingBar;
    /**
     * True while a page request is pending, or after a page came back empty. While true, the
     * scroll listener sends no request.
     */
    public boolean loading;
    public static final String ALBUM_LIST = "albumlist";
    public static final String SEARCH_KEYWORD = "search_keyword";

    public SearchInAllAlbumsFragment() {
        loading = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentSearchInAllAlbumsBinding fragmentSearchInAllAlbumsBinding = FragmentSearchInAllAlbumsBinding.inflate(inflater, container, false);

        setHasOptionsMenu(true);

        searchKeyword = getArguments().getString(SEARCH_KEYWORD);

        String title = getString(R.string.albums) + " : " + searchKeyword;

        setToolbar(fragmentSearchInAllAlbumsBinding.viewToolbar, title);


        loadingBar = fragmentSearchInAllAlbumsBinding.pbLoading;

        albumRecycler = fragmentSearchInAllAlbumsBinding.rvSearchAllAlbums;

        // Later pages are appended to this list, so it must be a mutable list.
        albums = getArguments().getParcelableArrayList(ALBUM_LIST);

        setAlbumListAdapter();
        return fragmentSearchInAllAlbumsBinding.getRoot();
    }

    private void loadMoreAlbums() {

        loadingBar.setVisibility(View.VISIBLE);

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, responseListener);

        // The offset is the number of albums already held. For example, with 20 albums the next
        // request asks for 20 more starting at 20.
        SoapObject request = Soap.searchInAlbums(searchKeyword, 0 + "", 20, albums.size());

        soapRequestAsync.showDialog(false);

        soapRequestAsync.execute(request);
    }

    private void setAlbumListAdapter() {

        albumAdapter = new AlbumListAdapter2(baseActivity, albums);
        albumRecycler.setAdapter(albumAdapter);


        final GridLayoutManager gridLayoutManager = new GridLayoutManager(baseActivity, 2, GridLayoutManager.VERTICAL, false);

        albumRecycler.setLayoutManager(gridLayoutManager);

        albumRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Despite its name, visibleItemCount holds the total item count, and itemCount
                // holds the number of attached child views. For example, with 20 items, 6 children
                // and first visible position 14, 20 - 6 = 14 ≤ 14, so a load starts.
                int visibleItemCount = gridLayoutManager.getItemCount();

                int itemCount = gridLayoutManager.getChildCount();

                int firstVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

                // load the next page once the end of the list is reached
                if (!loading && (visibleItemCount - itemCount) <= firstVisibleItems) {
                    loading = true;

                    loadMoreAlbums();
                }

            }
        });

    }

    public SoapResponseListener responseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject result) {
            SearchInAlbums search = new SearchInAlbums(SoapJson.toJson(result));

            // loading is cleared only when the page has albums. An empty page leaves it true, so
            // no further page is ever requested.
            if (search.getAlbumList().size() != 0) {
                for (Album song : search.getAlbumList()) {
                    albums.add(song);
                }

                albumAdapter.notifyDataSetChanged();
                loading = false;
            }

            loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject result, int faultCode) {

            // A failure clears the flag, so the next scroll retries the same offset.
            loading = false;
            loadingBar.setVisibility(View.GONE);

        }
    };

}
