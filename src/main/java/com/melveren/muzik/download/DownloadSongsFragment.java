/*
 * Shows the songs stored on the device, plus an options-menu route to the server-side download
 * history. onCreateView binds the views, builds the adapter through setDownloadSongList, registers
 * downloadUpdateReceiver and wires the search view. onDestroy unregisters that receiver and
 * detaches the adapter's progress updates. The static downloadSongList is what the adapter shows
 * while no filter is active: the scroll listener grows it in place, and updateDownloadSongList
 * replaces it. The same adapter is handed to the shared Player on creation and again on every
 * resume.
 */
package com.melveren.muzik.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.DownloadSongsBinding;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.utils.SearchUtils;
import app.util.DeviceUtils;
import com.melveren.muzik.view.search.SearchListener;
import com.melveren.muzik.view.search.SearchResultView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Screen listing downloaded songs. It loads them from DownloadDataHelper in pages of pageSize,
 * filters them locally by song or performer name, and reloads the first page whenever a
 * "com.melveren.song.download" local broadcast arrives.
 */
public class DownloadSongsFragment extends TabMainFragment {

    public DownloadDataHelper dataHelper;
    public DownloadSongListAdapter songListAdapter;
    public RecyclerView songListView;
    public SearchResultView searchResultView;
    /**
     * Static, so every instance of this fragment shares it and it outlives any one of them;
     * reloads swap the reference, while paging appends to the existing list.
     */
    public static List<Song> downloadSongList;
    public View downloadSongLayout;
    public LinearLayout noDownloadSongLayout;
    public LinearLayoutManager layoutManager;
    /**
     * Once a page comes back shorter than pageSize, this flag stays true and scrolling stops
     * requesting more pages until the list is reloaded from the first page.
     */
    public boolean isLoadingMore = false;
    /**
     * Serves both as the number of rows requested per page and as the test for whether another
     * page may exist.
     */
    public int pageSize = 20;
    public CardView downloadsCardView;


    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final DownloadSongsBinding view = DownloadSongsBinding.inflate(inflater, container, false);
        setToolbar(view.viewToolbar, getString(R.string.download_songs));
        setHasOptionsMenu(true);
        dataHelper = DownloadDataHelper.getDataHelper(baseActivity);
        downloadSongLayout = view.layoutDownloadSong;
        songListView = view.rvDownloadSongs;
        noDownloadSongLayout = view.layoutNoDownloadSong;
        searchResultView = view.srvDownload;
        downloadsCardView= view.cardViewDownloads;
        // Must run after the views are bound, and before setSearchView, because it creates
        // songListAdapter, which the search callback uses.
        setDownloadSongList();
        //İndirme broadcastini karşılamak için receiver kaydı
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(downloadUpdateReceiver, new IntentFilter("com.melveren.song.download"));
        setSearchView();
        MELVERENAppGoogleAnalytics.trackView(baseActivity, "\u0130ndirdiklerim");

        return view.getRoot();
    }

    /**
     * İndirilen şarkıları arayan fonksiyon
     * @param searchText arama yapılacak metin
     */
    private void searchInDownloads(String searchText) {
        // Empty text brings back the paged list rather than every stored song, and hides the
        // no-result message.
        if (TextUtils.isEmpty(searchText)) {
            downloadsCardView.setVisibility(View.VISIBLE);
            searchResultView.setSearchResultVisibility(View.GONE);
            songListAdapter.setSongList(downloadSongList);


        } else {
            // Filtering reads every stored song, not just the loaded pages, so a match can appear
            // that scrolling has not reached yet.
            List<Song> allSongs = dataHelper.getAllSongs();
            List<Song> filteredSongs = new ArrayList<>();
            for (Song song : allSongs) {
                // Both sides are accent-stripped and upper-cased with the Turkish locale, so they
                // compare in the same form; under that locale a dotted lowercase i becomes a
                // dotted capital İ.
                String songName = SearchUtils.removeAccents(song.getName()).toUpperCase(new Locale("tr", "TR"));
                String performerName = SearchUtils.removeAccents(song.getPerformer().getName()).toUpperCase(new Locale("tr", "TR"));
                String normalizedSearchText = SearchUtils.removeAccents(searchText).toUpperCase(new Locale("tr", "TR"));
                // Substring match on either field: searching "ab" matches a song named "Kabak",
                // because "KABAK" contains "AB".
                if (songName.contains(normalizedSearchText) || performerName.contains(normalizedSearchText)) {
                    filteredSongs.add(song);
                }
            }
            songListAdapter.setSongList(filteredSongs);
            // With no matches, the list card is hidden and the search view shows a no-result
            // message for the typed text.
            if (songListAdapter.songList==null || songListAdapter.songList.size()==0){
                downloadsCardView.setVisibility(View.GONE);
                searchResultView.setSearchResult(searchText);
            }
            else {
                downloadsCardView.setVisibility(View.VISIBLE);
                searchResultView.setSearchResultVisibility(View.GONE);
            }
        }
    }


    /**
     * Any matching local broadcast triggers a reload of the first page, which also re-enables
     * paging.
     */
    public BroadcastReceiver downloadUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateDownloadSongList();
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // In offline mode the base class builds the menu; otherwise the menu is cleared and
        // replaced with the downloads menu.
        if (sharedPreference.isOfflineModeOn()) {
            super.onCreateOptionsMenu(menu, inflater);
            return;
        }
        menu.clear();
        inflater.inflate(R.menu.menu_downloads, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (sharedPreference.isOfflineModeOn())
            return super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // Consumed with no action, so the base class never handles it.
            case R.id.action_right_menu:
                return true;
            case R.id.action_historical:
                setHistorical();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Geçmiş butonu tıklandığında geçmiş navigasyon itemini açan fonksiyon
     */
    private void setHistorical() {

        // Network is checked before login, so an offline user sees the network message, not the
        // login prompt.
        if (!DeviceUtils.isNetworkAvailable(baseActivity)) {
            baseActivity.showNetworkControlMessage();
            return;
        }
        if (!Login.isLogin(baseActivity, getString(R.string.historical_login_msg)))
            return;
        HistoricalFragment fragment = new HistoricalFragment();
        fragmentNavigation.pushFragment(fragment);
    }

    private void setDownloadSongList() {
        // The first page starts at offset 0.
        downloadSongList = dataHelper.getDownloadSongs(pageSize,0);
        songListAdapter = new DownloadSongListAdapter(baseActivity,
                downloadSongList, this);
        Player.getPlayer(baseActivity).setSongListAdapter(songListAdapter);
        songListView.setAdapter(songListAdapter);
        layoutManager = new LinearLayoutManager(baseActivity);
        songListView.setLayoutManager(layoutManager);
        setNoDownloadSongTView();
        // Reloads the first page right after the adapter is built, which resets isLoadingMore and
        // the empty-state views.
        updateDownloadSongList();

        songListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalCount = layoutManager.getItemCount();
                int visibleCount = layoutManager.getChildCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Fires when the last row is in view; for example, with 20 items, 8 on screen and
                // the first visible at 12, 20 - 8 = 12 <= 12 triggers a load.
                if (!isLoadingMore && (totalCount - visibleCount) <= firstVisibleItem) {
                    isLoadingMore = true;
                    // Uses the current list size as the offset, so with 20 rows loaded the next
                    // page starts at row 20.
                    List<Song> _downloadSongList = dataHelper.getDownloadSongs(pageSize,downloadSongList.size());
                    for (Song song: _downloadSongList) {
                        downloadSongList.add(song);
                    }
                    songListAdapter.notifyDataSetChanged();
                    // Only a full page suggests more rows may follow; a shorter one leaves the
                    // flag set.
                    if (_downloadSongList.size() == pageSize)
                        isLoadingMore = false;

                }
            }
        });
    }

    private void updateDownloadSongList() {
        downloadSongList = dataHelper.getDownloadSongs(pageSize,0);
        // Cleared because a fresh first page may again be followed by further pages.
        isLoadingMore = false;
        songListAdapter.setSongList(downloadSongList);
        songListAdapter.notifyDataSetChanged();
        setNoDownloadSongTView();
    }

    private void setSearchView() {
        searchResultView.setSearchListener(new SearchListener() {
            @Override
            public void search(String searchText) {
                searchInDownloads(searchText);
            }

            @Override
            public void searchActionResult(String searchText) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(downloadUpdateReceiver);
        if(songListAdapter!=null){
            songListAdapter.removeUpdatesongDownloadProgress();
        }
    }

    public void setNoDownloadSongTView() {
        // A null or empty list shows the empty-state layout in place of the song list.
        if ((downloadSongList == null) || (downloadSongList.size() == 0)) {
            downloadSongLayout.setVisibility(View.GONE);
            noDownloadSongLayout.setVisibility(View.VISIBLE);
        } else {
            downloadSongLayout.setVisibility(View.VISIBLE);
            noDownloadSongLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands this list back to the player on return, since other screens, such as
        // HistoricalFragment, install their own adapter.
        if (songListAdapter != null)
            Player.getPlayer(baseActivity).setSongListAdapter(songListAdapter);
    }


}
