/*
 * Shows a two-column grid of recommended playlists passed in through the fragment arguments, and
 * adds more pages from the web service as the user scrolls near the end. The scroll listener sets
 * loadingMore and calls the static loadMore, which runs loadMoreRecomendedPlayList. That method
 * shows the progress bar and sends an asynchronous request. listResponseListener then appends the
 * returned playlists to the same list the adapter holds and refreshes the adapter. Because the
 * listener and the callbacks share the loadingMore flag, scrolling starts at most one request at a
 * time.
 */
package com.melveren.muzik.explore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentRecomendedAllPlaylistsBinding;
import com.melveren.muzik.lists.adapter.PlayListAdapter;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListsList;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class RecommendPlayListsFragment extends TabMainFragment {
    public static final String PLAYLIST_LIST = "playlistlist";
    public RecyclerView playListRecycler;
    public ProgressBar loadingBar;
    /**
     * Set before each request and cleared by the callbacks. It stays true after a successful
     * response with no playlists, so no more pages are requested once the server runs out.
     */
    public boolean loadingMore = false;

    public List<PlayList> playLists;
    public PlayListAdapter playListAdapter;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final FragmentRecomendedAllPlaylistsBinding view = FragmentRecomendedAllPlaylistsBinding.inflate(inflater, container, false);
        setHasOptionsMenu(true);
        setToolbar(view.viewToolbar, getString(R.string.lists));

        loadingBar = view.pbLoading;
        playListRecycler = view.rvSearchAllPlaylists;

        // getParcelableArrayList returns an ArrayList. This same instance is given to the adapter
        // and grown by the success callback, so the grid shows appended items without a new list.
        playLists = getArguments().getParcelableArrayList(PLAYLIST_LIST);

        setPlaylistAdapter();

        return view.getRoot();
    }

    private void setPlaylistAdapter() {
        playListAdapter = new PlayListAdapter(baseActivity, playLists);
        playListRecycler.setAdapter(playListAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2, GridLayoutManager.VERTICAL, false);
        playListRecycler.setLayoutManager(layoutManager);
        playListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Despite the names, the first value is the adapter's total item count and the
                // second is the number of attached child views.
                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.getChildCount();
                int firstVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // Loads when the items beyond the attached views number no more than the first
                // visible position, which means the end is on screen. For example, 40 items, 8
                // attached and a first visible position of 32 gives 32 <= 32, so a request is
                // sent.
                if (!loadingMore && (visibleItemCount - totalItemCount) <= (firstVisibleItems)) {
                    loadingMore = true;
                    loadMore(RecommendPlayListsFragment.this);
                }
            }
        });
    }


    public static void loadMore(RecommendPlayListsFragment playListsFragment) {
        playListsFragment.loadMoreRecomendedPlayList();
    }

    public SoapResponseListener listResponseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject object) {

            PlayListsList playListsList = new PlayListsList(SoapJson.toJson(object));

            // An empty page skips both the adapter refresh and the flag reset and only hides the
            // bar.
            if (playListsList.getPlayListsList().size() != 0) {
                for (PlayList playList : playListsList.getPlayListsList()) {
                    playLists.add(playList);
                }

                playListAdapter.notifyDataSetChanged();
                loadingMore = false;
            }

            loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject object, int errorCode) {
            // Clearing the flag on failure lets the next scroll send the request again.
            loadingMore = false;
            loadingBar.setVisibility(View.GONE);
        }
    };

    private void loadMoreRecomendedPlayList() {
        loadingBar.setVisibility(View.VISIBLE);
        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, listResponseListener);
        // Asks for 20 items and passes the current list size, which grows with every appended
        // page, as the last argument.
        SoapObject soapObject = Soap.recommendListsByUserGenreGroup(Login.getInstance().getUserInfo().getId(),
                Login.getInstance().getKey(),
                20,
                playLists.size());

        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(soapObject);
    }

}
