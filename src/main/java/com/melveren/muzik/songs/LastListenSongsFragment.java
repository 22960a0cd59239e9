/*
 * Shows the signed-in user's recently streamed songs, fetched from a SOAP service and kept in a
 * static list so they survive recreation of the fragment. In offline mode only an offline layout
 * is shown, and neither the views nor the adapter are set up. Otherwise onCreateView wires
 * pull-to-refresh, builds the adapter over the cached list, requests songs when that cache is
 * empty and hooks up search. soapListener stores each response in the static list, pushes it into
 * the adapter and switches between the song layout and the empty layout.
 */
package com.melveren.muzik.songs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.LastListenSongsBinding;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.me.LatestSongsMeFragment;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongList;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.view.search.SearchListener;
import com.melveren.muzik.view.search.SearchResultView;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class LastListenSongsFragment extends TabMainFragment {

    public SongListAdapter songAdapter;
    /**
     * Shared by every instance and kept across fragment recreation; it is null until the first
     * successful response, and again after clearLastListenSongs.
     */
    public static List<Song> lastListenSonglist;
    public RecyclerView songsRecyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar loadingBar;
    public SearchResultView searchResultView;
    public CardView searchCardView;
    public LinearLayout listenLayout;
    public LinearLayout notListenedLayout;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view;

        if (sharedPreference.isOfflineModeOn()) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode, container, false);
        }
        else {
            LastListenSongsBinding binding = LastListenSongsBinding.inflate(inflater, container, false);
            view = binding.getRoot();

            setToolbar(binding.viewToolbar, getString(R.string.last_streamed));
            setHasOptionsMenu(true);

            listenLayout = binding.layoutLastListenSongs;
            notListenedLayout = binding.layoutSongNotListened;
            songsRecyclerView = binding.rvLastListenSongs;
            loadingBar = binding.pbLoading;
            refreshLayout = binding.srlLastListenSongs;
            searchResultView = binding.srvLastListenSongs;
            searchCardView = binding.cardViewLastListenSongs;

            setLastListSongsSRLayoutListener();
            // The adapter has to exist before any request is sent, because soapListener writes
            // into it.
            setLastListenSongList();
            controlLastListenSongList();
            setSearchView();

            MELVERENAppGoogleAnalytics.trackView(baseActivity, "Son Dinlediklerim");

        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // songAdapter is null in offline mode, where no adapter is built.
        if (songAdapter != null) {
            Player.getPlayer(baseActivity).setSongListAdapter(songAdapter);
        }
    }

    /**
     * Starts a fetch, with the loading bar shown, only when the cache is null or empty; otherwise
     * the adapter already holds the cached songs.
     */
    private void controlLastListenSongList() {

        if (lastListenSonglist == null || lastListenSonglist.size() == 0) {
            loadingBar.setVisibility(View.VISIBLE);
            getLastListenSongs();
        }
    }

    /**
     * Builds the adapter over the static list, which may still be null, registers it with the
     * Player and attaches it with a vertical linear layout.
     */
    private void setLastListenSongList() {

        String categoryName = baseActivity.getString(R.string.last_streamed);
        songAdapter = new SongListAdapter(baseActivity, lastListenSonglist, "0", categoryName);

        Player.getPlayer(baseActivity).setSongListAdapter(songAdapter);

        songsRecyclerView.setAdapter(songAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
        songsRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void setLastListSongsSRLayoutListener() {

        refreshLayout.setColorSchemeResources(R.color.white, R.color.home_purple);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull fetches again even when songs are cached; soapListener stops the spinner
                // on both success and failure.
                getLastListenSongs();
            }
        });

    }

    /**
     * Unlike setLastListenSongList, this replaces the adapter's songs with a response and shows
     * the empty layout when the list is null or empty.
     */
    private void setLastListenSonglist(List<Song> songList) {

        songAdapter.setSongList(songList);
        songAdapter.notifyDataSetChanged();

        if (songList == null || songList.size() == 0) {
            listenLayout.setVisibility(View.GONE);
            notListenedLayout.setVisibility(View.VISIBLE);
        }
        else {
            listenLayout.setVisibility(View.VISIBLE);
            notListenedLayout.setVisibility(View.GONE);
        }

    }

    private void getLastListenSongs() {

        // Without a signed-in user no request is sent.
        if (!Login.isLogin()) {
            return;
        }

        String userId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();

        SoapRequestAsync requestAsync = new SoapRequestAsync(baseActivity, soapListener);
        // Asks for up to 100 songs for this user, passing the session key held by Login.
        SoapObject soapObject = Soap.getUserLastListenSongs(userId, 100, key);

        requestAsync.showDialog(false);
        requestAsync.execute(soapObject);

    }

    private void setSearchView() {
        searchResultView.setSearchListener(new SearchListener() {
            @Override
            public void search(String searchResult) {
                // filter fills songAdapter.filteredSongList, which the check below reads.
                songAdapter.filter(searchResult);

                // With no matches, the search result view shows the query and the song card is
                // hidden; otherwise the result view is hidden and the card is shown.
                if (songAdapter.filteredSongList == null || songAdapter.filteredSongList.size() == 0) {
                    searchResultView.setSearchResult(searchResult);
                    searchCardView.setVisibility(View.GONE);
                }
                else {
                    searchResultView.setSearchResultVisibility(View.GONE);
                    searchCardView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void searchActionResult(String searchResult) {

            }
        });

    }

    public SoapResponseListener soapListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapResponse) {
            SongList songList = new SongList(SoapJson.toJson(soapResponse));

            lastListenSonglist = songList.getSongList();
            setLastListenSonglist(lastListenSonglist);
            loadingBar.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void fail(SoapObject soapResponse, int returnCode) {
            loadingBar.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);

        }
    };

    /**
     * Each list is emptied with clear() before its reference is dropped, so an adapter still
     * holding the same list object also becomes empty. Both this fragment's cache and
     * LatestSongsMeFragment's cache are dropped.
     */
    public static void clearLastListenSongs() {

        if (lastListenSonglist != null) {
            lastListenSonglist.clear();
            lastListenSonglist = null;
        }

        if (LatestSongsMeFragment.lastListenSonglist != null) {
            LatestSongsMeFragment.lastListenSonglist.clear();
            LatestSongsMeFragment.lastListenSonglist = null;
        }

    }

}
