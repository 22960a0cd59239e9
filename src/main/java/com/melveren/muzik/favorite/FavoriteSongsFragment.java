/*
 * Shows the signed-in user's favorite songs in a vertical list, loaded in pages of 20 from a SOAP
 * web service into the static Favorite.favoriteSongList, which is reused when already filled. A
 * first-load listener fills the list, a scroll listener appends later pages, and pull-to-refresh
 * replaces it. All of them write through songListAdapter, so onCreateView creates that adapter
 * before the first request. A search box sends a separate server search and swaps the adapter to
 * its results; clearing the box restores the favorites. The adapter is also registered with the
 * player on creation, and again on each resume when offline mode is off.
 */
package com.melveren.muzik.favorite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentFavoriteSongsBinding;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.SearchInFavorites;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.UserFavoriteSongs;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.SongListAdapter;
import com.melveren.muzik.view.search.SearchListener;
import com.melveren.muzik.view.search.SearchResultView;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class FavoriteSongsFragment extends BaseFragment {
    /**
     * Action name of the local broadcast that redraws this list. It is registered in onCreateView
     * and unregistered in onDestroy.
     */
    public static String UPDATE_FAVORITE_SONG = "com.turktelekom.update.favorite.song";
    public LinearLayout layoutFavorites, layoutNoFavoriteSong;
    public RecyclerView rvFavorites;
    public ProgressBar pbLoading, pbLoadingMore;
    /**
     * Keeps page requests from overlapping. The scroll listener sets it before a request, and it
     * is cleared when a page with songs arrives or when a request fails.
     */
    public boolean isLoadingMore = false;
    /**
     * Search box whose no-result message takes the place of cardViewFavorites when a search finds
     * nothing.
     */
    public SearchResultView searchResultView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public CardView cardViewFavorites;

    public SongListAdapter songListAdapter;

    /**
     * Handles the first page. It replaces the shared list with whatever the parsed response holds,
     * then lets setUsersFavorites(List) choose between the list and the empty-state layout. The
     * spinner is hidden on both outcomes.
     */
    public SoapResponseListener initialLoadListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            Favorite.favoriteSongList = new UserFavoriteSongs(SoapJson.toJson(response)).getSongList();
            setUsersFavorites(Favorite.favoriteSongList);
            pbLoading.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject response, int errorCode) {
            pbLoading.setVisibility(View.GONE);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFavoriteSongsBinding binding = FragmentFavoriteSongsBinding.inflate(inflater, container, false);

        layoutFavorites = binding.layoutFavorites;
        layoutNoFavoriteSong = binding.layoutNoFavoriteSong;
        rvFavorites = binding.rvFavorites;
        pbLoading = binding.pbLoading;
        pbLoadingMore = binding.pbLoadingMore;
        swipeRefreshLayout = binding.srlMyFavorites;
        searchResultView = binding.srvFavorites;
        cardViewFavorites = binding.cardViewFavorites;

        // Order matters here. The no-argument setUsersFavorites creates songListAdapter, which
        // every listener and the search callbacks use, so it runs before controlUserFavorite and
        // setSearchView.
        setFavoriteSRLayoutListener();
        setUsersFavorites();
        controlUserFavorite();
        setSearchView();

        MELVERENAppGoogleAnalytics.trackView(baseActivity, "Favorilerim");

        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(updateFavoriteReceiver,
                new IntentFilter(UPDATE_FAVORITE_SONG));

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(updateFavoriteReceiver);
    }

    private void controlUserFavorite() {
        // A cached, non-empty list skips the network call. In that case the list and empty-state
        // layouts keep the visibility the layout file gives them, because only
        // setUsersFavorites(List) toggles them.
        if (Favorite.favoriteSongList == null || Favorite.favoriteSongList.size() == 0) {
            pbLoading.setVisibility(View.VISIBLE);
            getUsersFavorites();
        }
    }

    private void getUsersFavorites() {
        // A signed-out user gets no request. The user id and session key below come from the Login
        // singleton.
        if (!Login.isLogin()) {
            return;
        }

        String userId = Login.getInstance().getUserInfo().getId();
        String sessionKey = Login.getInstance().getKey();

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, initialLoadListener);
        // Asks for 20 songs from offset 0, which is the first page.
        SoapObject soapObject = Soap.getUserFavoriteSongs(userId, 20, 0, sessionKey);
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(soapObject);
    }

    /**
     * Appends a later page to the shared list and asks the adapter to redraw.
     */
    public SoapResponseListener loadMoreListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            UserFavoriteSongs userFavoriteSongs = new UserFavoriteSongs(SoapJson.toJson(response));

            // An empty or missing page leaves the list unchanged and isLoadingMore still set, so
            // further scrolling sends no more requests.
            if (userFavoriteSongs.getSongList() != null && userFavoriteSongs.getSongList().size() > 0) {
                for (Song song: userFavoriteSongs.getSongList()) {
                    Favorite.favoriteSongList.add(song);
                }

                isLoadingMore = false;
                songListAdapter.notifyDataSetChanged();
            }

            pbLoadingMore.setVisibility(View.GONE);
        }

        @Override
        public void fail(SoapObject response, int errorCode) {
            isLoadingMore = false;
            pbLoadingMore.setVisibility(View.GONE);
        }
    };

    private void loadMoreUsersFavorites() {
        if (!Login.isLogin()) {
            return;
        }

        pbLoadingMore.setVisibility(View.VISIBLE);
        String userId = Login.getInstance().getUserInfo().getId();
        String sessionKey = Login.getInstance().getKey();

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, loadMoreListener);
        // The offset is the number of songs already held. After a first page of 20, the next
        // request asks for 20 starting at 20, and the one after that starts at 40.
        SoapObject soapObject = Soap.getUserFavoriteSongs(userId, 20, Favorite.favoriteSongList.size(), sessionKey);
        soapRequestAsync.showDialog(false);
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(soapObject);
    }

    private void setFavoriteSRLayoutListener() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white),
                getResources().getColor(R.color.home_purple));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the first page through refreshListener instead of appending to
                // the list.
                updateFavoriteList();
            }
        });
    }

    private void setSearchView() {
        searchResultView.setSearchListener(new SearchListener() {
            @Override
            public void search(String key) {
                // Only an emptied search box acts here: it hides the no-result message, shows the
                // favorites card again and gives the adapter the full favorites list back. Typed
                // text sends nothing until the search action calls searchActionResult.
                if (TextUtils.isEmpty(key)) {
                    searchResultView.setSearchResultVisibility(View.GONE);
                    cardViewFavorites.setVisibility(View.VISIBLE);
                    songListAdapter.setSongList(Favorite.favoriteSongList);
                }
            }

            @Override
            public void searchActionResult(String key) {
                searchInFavorites(key);
            }
        });
    }

    private void setUsersFavorites() {
        String homeTitle = baseActivity.getString(R.string.myfavorites);
        // The adapter starts from the shared list as it is at this moment, which may be null or
        // empty before the first load finishes.
        songListAdapter = new SongListAdapter(baseActivity, Favorite.favoriteSongList, "0", homeTitle);
        // Registers this adapter with the player; onResume repeats this when offline mode is off.
        Player.getPlayer(baseActivity).setSongListAdapter(songListAdapter);
        rvFavorites.setAdapter(songListAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        rvFavorites.setLayoutManager(layoutManager);

        // Loads the next page once the end of the list is visible
        rvFavorites.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.getChildCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Fires once the end of the list is on screen. For example, with 20 songs, 7
                // visible and the first visible at position 13, 20 - 7 = 13 <= 13, so the next
                // page is requested. The flag is set first so later scroll events do not start a
                // second request.
                if (!isLoadingMore && (totalItemCount - visibleItemCount <=
                        firstVisibleItemPosition)) {
                    isLoadingMore = true;
                    loadMoreUsersFavorites();
                }

            }
        });
    }

    /**
     * Hands the adapter the new list. A null or empty list shows the empty-state layout; any other
     * list shows the favorites.
     */
    private void setUsersFavorites(List<Song> userFavorites) {
        songListAdapter.setSongList(userFavorites);
        songListAdapter.notifyDataSetChanged();
        if (userFavorites == null || userFavorites.size() == 0) {
            layoutFavorites.setVisibility(View.GONE);
            layoutNoFavoriteSong.setVisibility(View.VISIBLE);
        }
        else {
            layoutFavorites.setVisibility(View.VISIBLE);
            layoutNoFavoriteSong.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the shared list with a fresh first page only when that page holds songs. An empty
     * reply or a failure keeps the current songs, and the refresh spinner stops in every case.
     */
    public SoapResponseListener refreshListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            UserFavoriteSongs userFavoriteSongs = new UserFavoriteSongs(SoapJson.toJson(response));

            if (userFavoriteSongs.getSongList() != null && userFavoriteSongs.getSongList().size() > 0) {
                Favorite.favoriteSongList = userFavoriteSongs.getSongList();
                songListAdapter.setSongList(Favorite.favoriteSongList);

                songListAdapter.notifyDataSetChanged();
            }

            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void fail(SoapObject response, int errorCode) {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    private void updateFavoriteList() {
        if (!Login.isLogin()) {
            return;
        }

        String userId = Login.getInstance().getUserInfo().getId();
        String sessionKey = Login.getInstance().getKey();

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, refreshListener);
        SoapObject soapObject = Soap.getUserFavoriteSongs(userId, 20, 0, sessionKey);
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(soapObject);
    }

    public BroadcastReceiver updateFavoriteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Redraws only from the data the adapter already has; it fetches nothing.
            if (null != songListAdapter) {
                songListAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Runs a server-side search of the user's favorites for the key. The result replaces what the
     * adapter shows without touching Favorite.favoriteSongList, so clearing the search box can
     * restore the full list.
     */
    private void searchInFavorites(final String key) {
        SoapResponseListener listener = new SoapResponseListener() {
            @Override
            public void success(SoapObject response) {
                SearchInFavorites searchInFavorites = new SearchInFavorites(SoapJson.toJson(response));

                songListAdapter.setSongList(searchInFavorites.getSongList());

                // The check reads filteredSongList from the adapter after setSongList has run, not
                // the raw response.
                if (null == songListAdapter.filteredSongList ||
                        songListAdapter.filteredSongList.size() == 0) {
                    // No match: shows the message for this key and hides the favorites card.
                    searchResultView.setSearchResult(key);
                    cardViewFavorites.setVisibility(View.GONE);
                } else {
                    // Matches are also kept in Favorite.favoriteSearchSongList.
                    Favorite.favoriteSearchSongList = searchInFavorites.getSongList();
                    searchResultView.setSearchResultVisibility(View.GONE);
                    cardViewFavorites.setVisibility(View.VISIBLE);
                }
            }

            // A failed search leaves the screen as it was.
            @Override
            public void fail(SoapObject response, int errorCode) {

            }
        };

        // The request carries the key together with the user id and session key from the Login
        // singleton.
        new SoapRequestAsync(baseActivity, listener).execute(Soap.searchInFavorites(key,
                Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // In offline mode, resuming neither redraws the adapter nor registers it with the player
        // again. Otherwise both happen, so the rows are redrawn from current data and the player
        // is handed this adapter again.
        if (!sharedPreference.isOfflineModeOn()) {
            songListAdapter.notifyDataSetChanged();
            Player.getPlayer(baseActivity).setSongListAdapter(songListAdapter);
        }
    }
}
