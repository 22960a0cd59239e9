/*
 * Builds the offline-songs screen. The first page of offline songs is read on a background thread,
 * and further pages are added while the list scrolls. The screen switches between the song list
 * and an empty-state layout. While a search word is present, a separate search adapter is shown in
 * the same RecyclerView. The song list is a static field that goes to offlineSongListAdapter by
 * reference, so appended pages appear after a notify. Two local broadcasts drive updates: one
 * redraws the list, the other reloads the first page. Player gets the list adapter at creation and
 * on each resume, and onDestroy unregisters both receivers and stops download polling.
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
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.offline.OfflineDataHelper;
import com.melveren.muzik.offline.OfflineSearch;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.utils.MyLog;
import com.melveren.muzik.view.search.SearchListener;
import com.melveren.muzik.view.search.SearchResultView;

import java.util.List;

public class OfflineSongsFragment extends BaseFragment {

    public LinearLayout offlineDownloadSongLayout;
    public LinearLayout layoutNoOfflineSong;
    public TextView offlineSongsPremiumTView;
    public RecyclerView offlineDownloadSongRView;
    public ProgressBar loadingPBar;
    public SearchResultView searchResultView;
    public CardView offlineSongsCView;

    /**
     * Static, so it outlives a single fragment instance; a later onViewCreated then finds it
     * filled and hides the loading bar at once.
     */
    public static List<Song> offlineDownloadSongList;
    public OfflineDataHelper offlineDataHelper;

    public OfflineSongListAdapter offlineSongListAdapter;
    public OfflineSongListAdapter searchOfflineSongListAdaper;
    /**
     * Blocks further page loads; set true while loading, and left true after a short page.
     */
    public boolean isLoadingMore = false;
    /**
     * Page size for every getOfflineDownloadSongs call.
     */
    public int limit = 10;

    /**
     * Rebinds the rows only; the list itself is not re-read.
     */
    public BroadcastReceiver refreshSongListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            offlineSongListAdapter.notifyDataSetChanged();
            MyLog.log("Şarkı listesi ekranını yeniliyorum");
        }
    };

    /**
     * Reloads the first page from storage, as on screen creation.
     */
    public BroadcastReceiver updateSongListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateOfflineDownloadSongList();
            MyLog.log("Şarkı listesi ekranını yeniliyorum");
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.offline_download_songs, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        offlineDataHelper = OfflineDataHelper.getDataHelper(baseActivity);

        offlineDownloadSongLayout = (LinearLayout) view.findViewById(R.id.layout_offline_download_song);
        offlineDownloadSongRView = (RecyclerView) view.findViewById(R.id.rv_offline_download_songs);
        layoutNoOfflineSong = (LinearLayout) view.findViewById(R.id.layout_no_offline_song);
        offlineSongsPremiumTView = (TextView) view.findViewById(R.id.tv_offline_not_premium);
        searchResultView = (SearchResultView) view.findViewById(R.id.srv_offline_songs);
        offlineSongsCView = (CardView) view.findViewById(R.id.cv_offline_songs);
        loadingPBar = (ProgressBar) view.findViewById(R.id.pb_loading);

        // The adapter is built first with whatever static list exists; the background load then
        // replaces its contents, and the search listener is attached last.
        setOfflineDownloadSongList();
        updateOfflineDownloadSongList();
        setSearchView();

        // Both receivers stay registered until onDestroy.
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(refreshSongListReceiver, new IntentFilter("com.melveren.muzik.offline.song.refresh"));
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(updateSongListReceiver, new IntentFilter("com.melveren.muzik.offline.song.update"));
        MELVERENAppGoogleAnalytics.trackView(baseActivity, "Çevrimdışı Şarkılarım");
    }

    /**
     * A null or empty list shows the empty-state layout, otherwise the list layout; the premium
     * text stays hidden in every case, premium or not.
     */
    public void setNoOfflineDownloadSongTView() {
        if (!Login.isPremium()) {
            if (offlineDownloadSongList == null || offlineDownloadSongList.size() == 0) {
                offlineDownloadSongLayout.setVisibility(View.GONE);
                layoutNoOfflineSong.setVisibility(View.VISIBLE);
                offlineSongsPremiumTView.setVisibility(View.GONE);
            } else {
                offlineDownloadSongLayout.setVisibility(View.VISIBLE);
                layoutNoOfflineSong.setVisibility(View.GONE);
                offlineSongsPremiumTView.setVisibility(View.GONE);
            }
        } else {
            if (offlineDownloadSongList == null || offlineDownloadSongList.size() == 0) {
                offlineDownloadSongLayout.setVisibility(View.GONE);
                layoutNoOfflineSong.setVisibility(View.VISIBLE);
                offlineSongsPremiumTView.setVisibility(View.GONE);
            } else {
                offlineDownloadSongLayout.setVisibility(View.VISIBLE);
                layoutNoOfflineSong.setVisibility(View.GONE);
                offlineSongsPremiumTView.setVisibility(View.GONE);
            }
        }
    }

    private void setOfflineDownloadSongList() {
        if (offlineDownloadSongList == null || offlineDownloadSongList.size() == 0) {
            // The bar shows only when there is nothing to display yet; onPostExecute hides it.
            loadingPBar.setVisibility(View.VISIBLE);
        } else {
            loadingPBar.setVisibility(View.GONE);
        }

        // Offline Download Songs
        offlineSongListAdapter = new OfflineSongListAdapter(baseActivity, offlineDownloadSongList, OfflineSongsFragment.this);
        // Player is given this adapter, which can then call the adapter's refresh().
        Player.getPlayer(baseActivity).setSongListAdapter(offlineSongListAdapter);
        offlineDownloadSongRView.setAdapter(offlineSongListAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        offlineDownloadSongRView.setLayoutManager(layoutManager);
        offlineDownloadSongRView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                // getChildCount is the number of attached row views, not an index. For example,
                // with 10 items, 6 attached and first visible 4, 10 - 6 = 4 <= 4, so the next page
                // loads.
                int lastVisibleItem = layoutManager.getChildCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!isLoadingMore && (totalItemCount - lastVisibleItem) <= firstVisibleItem) {
                    isLoadingMore = true;
                    // The current size is the offset, so with 10 songs loaded this asks for songs
                    // 10 to 19.
                    List<Song> songList = offlineDataHelper.getOfflineDownloadSongs(limit, offlineDownloadSongList.size());
                    for (Song song : songList) {
                        offlineDownloadSongList.add(song);
                    }
                    offlineSongListAdapter.notifyDataSetChanged();
                    // A page shorter than limit leaves isLoadingMore true, so scrolling loads
                    // nothing more until updateOfflineDownloadSongList resets it.
                    if (songList.size() == limit) {
                        isLoadingMore = false;
                    }
                }
            }
        });
    }

    private void updateOfflineDownloadSongList() {
        AsyncTask<Void, Void, Void> updateOfflineDownloadSongRunnable = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // The query runs 500 ms after the task starts.
                    Thread.sleep(500);
                    // Paging restarts at offset 0, so the flag is cleared before the first page
                    // replaces the static list.
                    isLoadingMore = false;
                    // If the query throws, the exception is only printed, and the previous list is
                    // what onPostExecute then sets.
                    offlineDownloadSongList = offlineDataHelper.getOfflineDownloadSongs(limit, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs on the main thread. Setting the list adapter again also replaces a search
                // adapter that was showing.
                loadingPBar.setVisibility(View.GONE);
                offlineSongListAdapter.setSongList(offlineDownloadSongList);
                offlineDownloadSongRView.setAdapter(offlineSongListAdapter);
                offlineSongListAdapter.notifyDataSetChanged();
                setNoOfflineDownloadSongTView();
            }
        };

        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queuing behind them.
        updateOfflineDownloadSongRunnable.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void setSearchView() {
        searchResultView.setSearchListener(new SearchListener() {
            @Override
            public void search(String word) {
                if (!TextUtils.isEmpty(word)) {
                    if (searchOfflineSongListAdaper == null) {
                        // Built once with no list and no fragment, then reused for later searches;
                        // deleting from search results therefore only redraws.
                        searchOfflineSongListAdaper = new OfflineSongListAdapter(baseActivity, null, null);
                    }

                    List<Song> songList = OfflineSearch.getInstance(baseActivity).searchSongList(word);
                    searchOfflineSongListAdaper.setSongList(songList);
                    offlineDownloadSongRView.setAdapter(searchOfflineSongListAdaper);

                    // No matches hides the card and passes the word to the search result view;
                    // otherwise the card shows and the result view is hidden.
                    if (songList.size() == 0) {
                        offlineSongsCView.setVisibility(View.GONE);
                        searchResultView.setSearchResult(word);
                    } else {
                        offlineSongsCView.setVisibility(View.VISIBLE);
                        searchResultView.setSearchResultVisibility(View.GONE);
                    }
                } else {
                    // An empty word restores the normal list and reloads its first page.
                    offlineSongsCView.setVisibility(View.VISIBLE);
                    searchResultView.setSearchResultVisibility(View.GONE);
                    updateOfflineDownloadSongList();
                }
            }

            @Override
            public void searchActionResult(String word) {

            }
        });
    }

    /**
     * Same local broadcast as OfflineSongListAdapter.showPremiumMsg, under the same action and
     * "msg" extra.
     */
    public static void showPremiumMsg(Context context) {
        String msg = context.getString(R.string.offline_premium_msj);
        Intent intent  = new Intent("com.melveren.muzik.showpremium");
        intent.putExtra("msg", msg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (offlineSongListAdapter != null) {
            Player player = Player.getPlayer(baseActivity);
            // The adapter is handed to Player again on every resume, as when it was created.
            player.setSongListAdapter(offlineSongListAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onViewCreated.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(refreshSongListReceiver);
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(updateSongListReceiver);

        if (offlineSongListAdapter != null) {
            // Cancels any pending progress poll so the runnable stops reposting itself.
            offlineSongListAdapter.removeUpdatesongDownloadProgress();
        }
    }
}
