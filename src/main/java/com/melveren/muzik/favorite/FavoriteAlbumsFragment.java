/*
 * Shows the signed-in user's favorite albums in a two-column grid, loaded in pages of 20 from a
 * SOAP web service. The albums live in the static Favorite.favoriteAlbumList, so a list that is
 * already filled is reused instead of fetched again. Three listeners write to that list: the first
 * load replaces it, scrolling appends later pages, and pull-to-refresh replaces it with a fresh
 * first page. Each of them goes through albumListAdapter, so onCreateView must create the adapter
 * before any request is sent. A local broadcast with UPDATE_FAVORITE_ALBUM only redraws the grid
 * from the data it already has.
 */
package com.melveren.muzik.favorite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentFavoriteAlbumsBinding;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.UserFavoriteAlbums;
import com.melveren.muzik.songs.AlbumListAdapter2;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class FavoriteAlbumsFragment extends BaseFragment {
    /**
     * Action name of the local broadcast that redraws this grid. It is registered in onCreateView
     * and unregistered in onDestroy.
     */
    public static String UPDATE_FAVORITE_ALBUM = "com.turktelekom.update.favorite.album";
    public LinearLayout layoutFavorites, layoutNoFavoriteAlbums;
    public RecyclerView rvFavorites;
    public ProgressBar pbLoading, pbLoadingMore;
    /**
     * Keeps page requests from overlapping. The scroll listener sets it before a request. It is
     * cleared when a page with albums arrives, when a request fails, or by a refresh that returns
     * albums.
     */
    public boolean isLoadingMore = false;

    public SwipeRefreshLayout swipeRefreshLayout;

    public AlbumListAdapter2 albumListAdapter;

    /**
     * Handles the first page. It replaces the shared list with whatever the parsed response holds,
     * then lets setUsersFavorites(List) choose between the grid and the empty-state layout.
     */
    public SoapResponseListener initialLoadListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            Favorite.favoriteAlbumList = new UserFavoriteAlbums(SoapJson.toJson(response)).getAlbumList();
            setUsersFavorites(Favorite.favoriteAlbumList);
            // The spinner shown by controlUserFavorite is hidden on both success and failure.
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
        FragmentFavoriteAlbumsBinding binding = FragmentFavoriteAlbumsBinding.inflate(inflater, container, false);
        layoutFavorites = binding.layoutFavorites;
        layoutNoFavoriteAlbums = binding.layoutNoFavoriteAlbums;
        rvFavorites = binding.rvFavorites;
        pbLoading = binding.pbLoading;
        pbLoadingMore = binding.pbLoadingMore;
        swipeRefreshLayout = binding.srlMyFavorites;
        CardView cardViewFavorites = binding.cardViewFavorites;

        // Order matters here. The no-argument setUsersFavorites creates albumListAdapter, which
        // initialLoadListener writes through, so it must run before controlUserFavorite can start
        // a request.
        setFavoriteSRLayoutListener();
        setUsersFavorites();
        controlUserFavorite();

        MELVERENAppGoogleAnalytics.trackView(baseActivity, "Favorilerim");

        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(updateFavoriteReceiver,
                new IntentFilter(UPDATE_FAVORITE_ALBUM));

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(updateFavoriteReceiver);
    }

    private void controlUserFavorite() {
        // A cached, non-empty list skips the network call. In that case the grid and empty-state
        // layouts keep the visibility the layout file gives them, because only
        // setUsersFavorites(List) toggles them.
        if (Favorite.favoriteAlbumList == null || Favorite.favoriteAlbumList.size() ==0) {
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
        // Asks for 20 albums from offset 0, which is the first page.
        SoapObject soapObject = Soap.getUserFavoriteAlbums(userId, 20, 0, sessionKey);
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(soapObject);
    }

    /**
     * Appends a later page to the shared list and asks the adapter to redraw.
     */
    public SoapResponseListener loadMoreListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            UserFavoriteAlbums userFavoriteAlbums = new UserFavoriteAlbums(SoapJson.toJson(response));

            // An empty or missing page leaves the list unchanged and isLoadingMore still set, so
            // further scrolling sends no more requests.
            if (userFavoriteAlbums.getAlbumList() != null && userFavoriteAlbums.getAlbumList().size() > 0) {
                for (Album album: userFavoriteAlbums.getAlbumList()) {
                    Favorite.favoriteAlbumList.add(album);
                }

                isLoadingMore = false;
                albumListAdapter.notifyDataSetChanged();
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
        // The offset is the number of albums already held. After a first page of 20, the next
        // request asks for 20 starting at 20, and the one after that starts at 40.
        SoapObject soapObject = Soap.getUserFavoriteAlbums(userId, 20, Favorite.favoriteAlbumList.size(), sessionKey);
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

    private void setUsersFavorites() {
        // The adapter starts from the shared list as it is at this moment, which may be null or
        // empty before the first load finishes.
        albumListAdapter = new AlbumListAdapter2(baseActivity, Favorite.favoriteAlbumList);
        rvFavorites.setAdapter(albumListAdapter);
        final GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2, RecyclerView.VERTICAL, false);
        rvFavorites.setLayoutManager(layoutManager);

        // Loads the next page once the end of the list is visible
        rvFavorites.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.getChildCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Fires once the end of the list is on screen. For example, with 20 albums, 8
                // visible and the first visible at position 12, 20 - 8 = 12 <= 12, so the next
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
     * list shows the grid.
     */
    private void setUsersFavorites(List<Album> userFavorites) {
        albumListAdapter.setAlbumList(userFavorites);
        albumListAdapter.notifyDataSetChanged();
        if (userFavorites == null || userFavorites.size() == 0) {
            layoutFavorites.setVisibility(View.GONE);
            layoutNoFavoriteAlbums.setVisibility(View.VISIBLE);
        }
        else {
            layoutFavorites.setVisibility(View.VISIBLE);
            layoutNoFavoriteAlbums.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the shared list with a fresh first page only when that page holds albums. An empty
     * reply or a failure keeps the current albums, and the refresh spinner stops in every case.
     */
    public SoapResponseListener refreshListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {
            UserFavoriteAlbums userFavoriteAlbums = new UserFavoriteAlbums(SoapJson.toJson(response));

            if (userFavoriteAlbums.getAlbumList() != null && userFavoriteAlbums.getAlbumList().size() > 0) {
                Favorite.favoriteAlbumList = userFavoriteAlbums.getAlbumList();
                albumListAdapter.setAlbumList(Favorite.favoriteAlbumList);
                isLoadingMore = false;

                albumListAdapter.notifyDataSetChanged();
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
        SoapObject soapObject = Soap.getUserFavoriteAlbums(userId, 20, 0, sessionKey);
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(soapObject);
    }

    /**
     * Redraws only from the data the adapter already has; it fetches nothing.
     */
    public BroadcastReceiver updateFavoriteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != albumListAdapter) {
                albumListAdapter.notifyDataSetChanged();
            }
        }
    };
}
