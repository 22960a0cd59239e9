/*
 * Shows the offline-downloaded albums in a RecyclerView and lets the user search offline songs in
 * the same list. When the view is created, the list is bound to whatever albums are already held
 * in the static field, and then a background reload from OfflineDataHelper starts. The search
 * listener swaps the RecyclerView between a song adapter and the album adapter. A local broadcast
 * receiver triggers the same reload whenever albums change elsewhere. After each reload,
 * visibility is switched between the album card and an empty-state layout.
 */
package com.melveren.muzik.offline.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.offline.OfflineDataHelper;
import com.melveren.muzik.offline.OfflineSearch;
import com.melveren.muzik.view.search.SearchListener;
import com.melveren.muzik.view.search.SearchResultView;

import java.util.List;

public class OfflineAlbumFragment extends BaseFragment {
    /**
     * Static, so every instance of this fragment shares it and it outlives view recreation. It is
     * null until the first background load finishes, and it is reassigned from a pool thread.
     */
    public static List<Album> offlineDownloadAlbums;
    public RecyclerView offlineDownloadAlbumRView;
    public LinearLayout offlineDownloadAlbumLayout;
    public LinearLayout layoutNoOfflineSong;
    public TextView offlineSongsPremiumTView;
    public OfflineAlbumListAdapter offlineAlbumListAdapter;
    public SearchResultView searchResultView;
    public CardView offlineAlbumCView;
    public ProgressBar loadingPBar;
    public OfflineDataHelper offlineDataHelper;
    public OfflineSongListAdapter searchOfflineSongListAdaper;

    public OfflineAlbumFragment()
    {
    }

    /**
     * Must run before updateOfflineDownloadSongList, because that task's onPostExecute uses
     * offlineAlbumListAdapter. If albums are already cached from an earlier load, the spinner is
     * hidden at once; on a first open with a null list it stays visible until the reload ends.
     */
    private void setOfflineDownloadSongList()
    {
        if (offlineDownloadAlbums != null && offlineDownloadAlbums.size() != 0) {
            loadingPBar.setVisibility(View.GONE);
        } else {
            loadingPBar.setVisibility(View.VISIBLE);
        }
        offlineAlbumListAdapter = new OfflineAlbumListAdapter(baseActivity,offlineDownloadAlbums);
        offlineDownloadAlbumRView.setAdapter(offlineAlbumListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        offlineDownloadAlbumRView.setLayoutManager(layoutManager);
    }

    private void setSearchView() {
        // searchActionResult is left empty, so only the typed query in search() drives the list.
        searchResultView.setSearchListener(new SearchListener() {
            @Override
            public void searchActionResult(String query) {

            }

            @Override
            public void search(String query) {
                if(!TextUtils.isEmpty(query)) {
                    if(searchOfflineSongListAdaper == null) {
                        // Created lazily on the first non-empty query and reused for every later
                        // query; it starts with no songs until setSongList fills it.
                        searchOfflineSongListAdaper = new OfflineSongListAdapter(baseActivity,null,null);
                    }
                    // The result is used with size() directly below, so this path relies on
                    // searchSongList returning a list rather than null.
                    List<Song> searchSongList = OfflineSearch.getInstance(baseActivity).searchSongList(query);
                    searchOfflineSongListAdaper.setSongList(searchSongList);
                    // Replaces the album adapter; the album list comes back only through the
                    // empty-query branch, once its reload finishes.
                    offlineDownloadAlbumRView.setAdapter(searchOfflineSongListAdaper);
                    // A zero-hit query hides the album card and hands the query to the
                    // SearchResultView to show as a no-result message; any hit shows the card and
                    // hides that message.
                    if(searchSongList.size() == 0) {
                        offlineAlbumCView.setVisibility(View.GONE);
                        searchResultView.setSearchResult(query);
                    } else {
                        offlineAlbumCView.setVisibility(View.VISIBLE);
                        searchResultView.setSearchResultVisibility(View.GONE);
                    }
                }
                else {
                    offlineAlbumCView.setVisibility(View.VISIBLE);
                    searchResultView.setSearchResultVisibility(View.GONE);
                    // Clearing the query reloads albums from storage instead of reattaching the
                    // old adapter, so the list reflects downloads made during the search.
                    updateOfflineDownloadSongList();
                }
            }
        });
    }

    private void updateOfflineDownloadSongList()
    {
        // Runs on the thread pool rather than the serial executor, so overlapping reloads from
        // search and broadcasts can run in parallel; the last one to finish sets the list.
        new AsyncTask<Void, Void, Void>() {
            public Void doInBackground(Void[] params) {
                try
                {
                    // Waits half a second before reading. If anything throws, the static list
                    // keeps its previous value and onPostExecute still runs with it.
                    Thread.sleep(500);
                    OfflineAlbumFragment.offlineDownloadAlbums = offlineDataHelper.getAllOfflineAlbums();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                return null;
            }

            public void onPostExecute(Void result) {
                loadingPBar.setVisibility(View.GONE);
                // Always reattaches the album adapter, which also replaces a search adapter if a
                // reload finishes while a search is showing.
                offlineAlbumListAdapter.setAlbumList(OfflineAlbumFragment.offlineDownloadAlbums);
                offlineDownloadAlbumRView.setAdapter(offlineAlbumListAdapter);
                setNoOfflineDownloadSongTView();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.offline_download_albums,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        offlineDataHelper = OfflineDataHelper.getDataHelper(baseActivity);

        offlineDownloadAlbumLayout = (LinearLayout)view.findViewById(R.id.layout_offline_download_albums);
        offlineDownloadAlbumRView = (RecyclerView)view.findViewById(R.id.rv_offline_download_albums);
        layoutNoOfflineSong = (LinearLayout)view.findViewById(R.id.layout_no_offline_song);
        offlineSongsPremiumTView = (TextView)view.findViewById(R.id.tv_offline_not_premium);
        searchResultView = (SearchResultView)view.findViewById(R.id.srv_offline_songs);
        offlineAlbumCView = (CardView)view.findViewById(R.id.cv_offline_albums);
        loadingPBar = (ProgressBar)view.findViewById(R.id.pb_loading);
        setOfflineDownloadSongList();
        updateOfflineDownloadSongList();
        setSearchView();
        // Registered per view creation and unregistered in onDestroy; each album-update broadcast
        // leads to one more background reload.
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(albumUpdateReceiver,new IntentFilter("com.melveren.muzik.offline.album.update"));
        MELVERENAppGoogleAnalytics.trackView(baseActivity,"Çevrimdışı Albumlerim");
    }

    public BroadcastReceiver albumUpdateReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateOfflineDownloadSongList();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(albumUpdateReceiver);
    }

    /**
     * Shows the album layout when at least one album is loaded, and otherwise the empty-state
     * layout. Both login branches give the same result, and the premium text view is set to GONE
     * in every case.
     */
    public void setNoOfflineDownloadSongTView() {
        if(Login.isPremium()) {
            if(offlineDownloadAlbums == null || offlineDownloadAlbums.size() == 0) {
                offlineDownloadAlbumLayout.setVisibility(View.GONE);
                layoutNoOfflineSong.setVisibility(View.VISIBLE);
                offlineSongsPremiumTView.setVisibility(View.GONE);
            }
            else {
                offlineDownloadAlbumLayout.setVisibility(View.VISIBLE);
                layoutNoOfflineSong.setVisibility(View.GONE);
                offlineSongsPremiumTView.setVisibility(View.GONE);
            }
        }
        else {
            if(offlineDownloadAlbums == null || offlineDownloadAlbums.size() == 0) {
                offlineDownloadAlbumLayout.setVisibility(View.GONE);
                layoutNoOfflineSong.setVisibility(View.VISIBLE);
                offlineSongsPremiumTView.setVisibility(View.GONE);
            }
            else {
                offlineDownloadAlbumLayout.setVisibility(View.VISIBLE);
                layoutNoOfflineSong.setVisibility(View.GONE);
                offlineSongsPremiumTView.setVisibility(View.GONE);
            }
        }
    }
}
