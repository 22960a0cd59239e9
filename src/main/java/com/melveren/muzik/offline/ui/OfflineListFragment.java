/*
 * Shows the offline playlists stored on the device in a recycler list, with a search box that
 * swaps the list for matching songs. onViewCreated finds the views and binds a playlist adapter to
 * whatever the static list already holds. It then reloads the lists from OfflineDataHelper on a
 * pool thread, and onPostExecute pushes the result into the adapter and chooses between the list
 * layout and the empty layout. A local broadcast receiver, registered in onViewCreated and
 * unregistered in onDestroy, reruns that reload each time the list update action is sent.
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
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.offline.OfflineDataHelper;
import com.melveren.muzik.offline.OfflineSearch;
import com.melveren.muzik.view.search.SearchListener;
import com.melveren.muzik.view.search.SearchResultView;

import java.util.List;

public class OfflineListFragment extends BaseFragment {

	public LinearLayout								offlineDownloadListLayout;

	public RecyclerView								offlineDownloadListRView;

	public LinearLayout								layoutNoOfflineSong;

	public OfflinePlayListAdapter					offlinePlayListAdapter;

	/**
	 * Static, so every instance of this fragment shares it and it outlives the view; it is null
	 * until the first background load assigns it.
	 */
	public static List<PlayList>					offlineDownloadList;

	public TextView									offlineSongsPremiumTView;

	public SearchResultView							searchResultView;

	public OfflineDataHelper						offlineDataHelper;

	public OfflineSongListAdapter					searchOfflineSongListAdaper;

	public CardView									offlineListCView;

	public ProgressBar								loadingPBar;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.offline_download_lists, container, false);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(updateReceiver);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		/**
		 * For Offline Data
		 */
		offlineDataHelper = OfflineDataHelper.getDataHelper(baseActivity);

		offlineDownloadListLayout = (LinearLayout) view.findViewById(R.id.layout_offline_download_lists);
		offlineDownloadListRView = (RecyclerView) view.findViewById(R.id.rv_offline_download_lists);
		layoutNoOfflineSong = (LinearLayout) view.findViewById(R.id.layout_no_offline_song);
		offlineSongsPremiumTView = (TextView) view.findViewById(R.id.tv_offline_not_premium);
		searchResultView = (SearchResultView) view.findViewById(R.id.srv_offline_songs);
		offlineListCView = (CardView) view.findViewById(R.id.cv_offline_list);
		loadingPBar = (ProgressBar) view.findViewById(R.id.pb_loading);

		// Order matters: the views must be found first, and the adapter must exist before the
		// reload starts, because the reload's onPostExecute calls setPlayList on
		// offlinePlayListAdapter.
		setOfflineDownloadSongList();
		updateOfflineDownloadSongList();
		setSearchView();
		// Each broadcast with this action reruns the background reload. The same receiver instance
		// is removed in onDestroy.
		LocalBroadcastManager.getInstance(baseActivity).registerReceiver(updateReceiver, new IntentFilter("com.melveren.muzik.offline.list.update"));
		MELVERENAppGoogleAnalytics.trackView(baseActivity, "\u00c7evrimd\u0131\u015f\u0131 Listelerim");
	}

	private void setOfflineDownloadSongList() {
		// The spinner shows only when nothing is cached yet. With a list from an earlier load, the
		// old rows appear at once while the reload runs, and a null list gives zero rows because
		// the adapter counts null as empty.
		if (offlineDownloadList == null || offlineDownloadList.size() == 0) {
			loadingPBar.setVisibility(View.VISIBLE);
		} else {
			loadingPBar.setVisibility(View.GONE);
		}
		offlinePlayListAdapter = new OfflinePlayListAdapter(baseActivity, offlineDownloadList);
		offlineDownloadListRView.setAdapter(offlinePlayListAdapter);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
		offlineDownloadListRView.setLayoutManager(linearLayoutManager);
	}

	/**
	 * A non-empty query puts the song search adapter on the recycler, and an empty query brings
	 * back the playlist adapter by reloading.
	 */
	private void setSearchView() {
		searchResultView.setSearchListener(new SearchListener() {
			@Override
			public void search(String text) {
				if (!TextUtils.isEmpty(text)) {
					// Built once and reused, so each later query only replaces its song list.
					if (searchOfflineSongListAdaper == null) {
						searchOfflineSongListAdaper = new OfflineSongListAdapter(baseActivity, null, null);
					}
					List<Song> songList = OfflineSearch.getInstance(baseActivity).searchSongList(text);
					searchOfflineSongListAdaper.setSongList(songList);
					offlineDownloadListRView.setAdapter(searchOfflineSongListAdaper);
					// With no hits, the card holding the list is hidden and the query goes to
					// setSearchResult. With hits, the card shows and the result view is hidden.
					if (songList.size() == 0) {
						offlineListCView.setVisibility(View.GONE);
						searchResultView.setSearchResult(text);
					} else {
						offlineListCView.setVisibility(View.VISIBLE);
						searchResultView.setSearchResultVisibility(View.GONE);
					}
				} else {
					offlineListCView.setVisibility(View.VISIBLE);
					searchResultView.setSearchResultVisibility(View.GONE);
					// Clearing the query reloads the playlists, and onPostExecute sets the
					// playlist adapter back on the recycler.
					updateOfflineDownloadSongList();
				}
			}

			@Override
			public void searchActionResult(String text) {

			}
		});
	}

	private void updateOfflineDownloadSongList() {
		new AsyncTask<Void, Void, Void>() {

			@Override
			public Void doInBackground(Void... voids) {
				try {
					// The read runs after a 500 ms pause. Any exception, including an interrupt
					// during the pause, is printed and leaves offlineDownloadList unchanged, so
					// the previous list is shown.
					Thread.sleep(500);
					offlineDownloadList = offlineDataHelper.getAllOfflineLists();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			public void onPostExecute(Void aVoid) {
				// Runs on the main thread. Setting the adapter here replaces the search adapter if
				// one was showing.
				loadingPBar.setVisibility(View.GONE);
				offlinePlayListAdapter.setPlayList(offlineDownloadList);
				offlineDownloadListRView.setAdapter(offlinePlayListAdapter);
				setNoOfflineDownloadSongTView();
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * A null or empty list hides the list layout and shows the no-offline-song layout; a non-empty
	 * list does the reverse. Both branches of the premium check set the same visibilities, and the
	 * premium text view stays hidden in every case.
	 */
	public void setNoOfflineDownloadSongTView() {
		if (!Login.isPremium()) {
			if (offlineDownloadList == null || offlineDownloadList.size() == 0) {
				offlineDownloadListLayout.setVisibility(View.GONE);
				layoutNoOfflineSong.setVisibility(View.VISIBLE);
				offlineSongsPremiumTView.setVisibility(View.GONE);
			} else {
				offlineDownloadListLayout.setVisibility(View.VISIBLE);
				layoutNoOfflineSong.setVisibility(View.GONE);
				offlineSongsPremiumTView.setVisibility(View.GONE);
			}
		} else {
			if (offlineDownloadList == null || offlineDownloadList.size() == 0) {
				offlineDownloadListLayout.setVisibility(View.GONE);
				layoutNoOfflineSong.setVisibility(View.VISIBLE);
				offlineSongsPremiumTView.setVisibility(View.GONE);
			} else {
				offlineDownloadListLayout.setVisibility(View.VISIBLE);
				layoutNoOfflineSong.setVisibility(View.GONE);
				offlineSongsPremiumTView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Held in a field so that onDestroy unregisters the very instance that onViewCreated
	 * registered.
	 */
	public BroadcastReceiver	updateReceiver	= new BroadcastReceiver() {

												@Override
												public void onReceive(Context context, Intent intent) {
													updateOfflineDownloadSongList();
												}
											};
}
