/*
 * Shows the user's offline playlists with list and song counts, a search box, and a sync action
 * that resets the downloads. startLoading reads playlists from OfflineManager on a single-thread
 * executor and posts showPlaylists back to the main looper. showPlaylists fills in the counts and
 * the adapter, then calls updateListVisibility. That method switches between the list and the
 * empty layout and starts a second background pass, which reveals the sync text if any song is
 * marked remote. The loaded list lives in the static offlinePlaylists, which DeleteListsHandler
 * also reads. A local update broadcast repeats the whole load.
 */
package app.offline;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.search.component.SearchComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tracking.Analytics;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.SessionManager;
import app.util.DeviceUtils;
import offline.ActionDialog;
import offline.OfflineManager;
import offline.OfflineSearcher;
import offline.OfflineSongDatabase;
import offline.OfflineToggleHandler;
import app.search.SearchListener2;

public class OfflineDownloadListsFragment extends ListenerFragment implements SearchListener2, ActivityCompat.OnRequestPermissionsResultCallback {

	/**
	 * Package-private and static, so DeleteListsHandler can read it. It stays null until the first
	 * background load finishes, and because it is static it outlives this fragment instance.
	 */
	static List<PlayList> offlinePlaylists;

	private OfflineManager offlineStore;

	private LinearLayout noSongLayout;
	private LinearLayout listsLayout;
	private RecyclerView recyclerView;
	private TextView notPremiumText;
	/**
	 * Used only for search results. It is created lazily with a null list and kept apart from
	 * playlistAdapter, so clearing the search can restore the full list.
	 */
	private PlayListAdapter albumAdapter;
	private ImageView backButton;


	private SearchComponent searchComponent;

	private CardView listsCard;


	private PlayListAdapter playlistAdapter;

	private TextView songsCountText;
	private ProgressBar progressBar;
	/**
	 * syncText and deleteDialog are package-private so DeleteListsHandler can hide and dismiss
	 * them.
	 */
	TextView syncText;
	ActionDialog deleteDialog;
	private TextView totalCountText;
	private TextView titleText;
	/**
	 * Reset to zero at the start of every showPlaylists before it is summed, so reloads do not add
	 * to an old total.
	 */
	private int totalSongCount = 0;
	/**
	 * Each update broadcast reloads the whole list from OfflineManager. It is registered in
	 * onViewCreated and unregistered in onDestroy.
	 */
	private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			startLoading();
		}

	};


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.offline_download_lists, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		LocalBroadcastManager.getInstance(activity).unregisterReceiver(updateReceiver);
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		System.out.println("requestCode : " + requestCode);
		// 13 is the request code that both requestPermissions calls in onSyncClicked use.
		if (requestCode == 13) {
			// Only the first result is checked. On API 33+ that is READ_MEDIA_IMAGES, the first
			// entry in the requested array.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Runs the same reset as DeleteListsHandler, but right after the grant and without
				// the confirmation dialog. It expects offlinePlaylists to have been loaded
				// already.
				for (PlayList playlist : offlinePlaylists) {
					for (Song song : playlist.getSongList()) {
						OfflineSongDatabase.getInstance(activity).markSongNotRemoteAsync(Integer.parseInt(song.getId()));
					}
					OfflineToggleHandler offlineToggleHandler = new OfflineToggleHandler(activity, 5);
					offlineToggleHandler.playList = playlist;
					offlineToggleHandler.toggleOffline();
				}
			} else {
				showPermissionDialog(activity, "Çevrimdışı Şarkıları dinlemek için gerekli izinleri vermelisiniz");
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		// Also hides a dialog left open while the user was away, for example on the settings page
		// opened by showPermissionDialog.
		DialogHelper.hideDialog();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		this.offlineStore = OfflineManager.getInstance(this.activity);

		listsLayout = view.findViewById(R.id.layout_offline_download_lists);
		recyclerView = view.findViewById(R.id.rv_offline_download_lists);

		noSongLayout = view.findViewById(R.id.layout_no_offline_song);
		notPremiumText = view.findViewById(R.id.tv_offline_not_premium);

		searchComponent = view.findViewById(R.id.srv_offline_songs);
		listsCard = view.findViewById(R.id.cv_offline_list);
		progressBar = view.findViewById(R.id.pb_loading);
		songsCountText = view.findViewById(R.id.tv_offline_lists_songs_count);
		syncText = view.findViewById(R.id.textViewShowOfflineSync);
		totalCountText = view.findViewById(R.id.tv_offline_download_lists_total_count);
		backButton = view.findViewById(R.id.img_back_button);
		titleText = view.findViewById(R.id.tv_offline_download_list_title);
		titleText.setTypeface(DeviceUtils.getPoppinsSemiBold(this.activity));

		backButton.setOnClickListener(this::closeScreen);

		searchComponent.setSearchListener(this);
		// The first load starts before the update receiver is registered, so a broadcast sent in
		// between is not seen.
		startLoading();

		LocalBroadcastManager.getInstance(activity).registerReceiver(updateReceiver, new IntentFilter("com.melveren.muzik.offline.list.update"));

		Analytics.instance.logEvent(activity, "Cevrimdisi_Listelerim", new Bundle());
		syncText.setOnClickListener(this::onSyncClicked);

	}

	private void closeScreen(View view) {
		getActivity().finish();
	}

	private void onSyncClicked(View view) {
		// Here the flag means only that no user is logged in. A logged-in user goes on to the
		// storage checks.
		boolean hasSyncError = !SessionManager.getInstance(activity).isLoggedIn();
		if (!hasSyncError) {
			boolean isStorageAllowed;
			int apiLevel = Build.VERSION.SDK_INT;
			// From API 33 shared storage access is split into three media permissions, and all
			// three must be granted before the dialog opens.
			if (apiLevel >= Build.VERSION_CODES.TIRAMISU) {
				isStorageAllowed = (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
				);
			} else {
				isStorageAllowed = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			}
			if (isStorageAllowed) {
				// The dialog gets a DeleteListsHandler bound to the main looper, and that handler
				// performs the reset once a message reaches it.
				deleteDialog =
						new ActionDialog(requireContext(), activity,
								new DeleteListsHandler(OfflineDownloadListsFragment.this, Looper.getMainLooper()));
				deleteDialog.show();

			} else {

				// On API 33+ the settings dialog is shown only when a rationale is due for all three media permissions
				boolean isPermissionForExternalDenied;
				if (apiLevel >= Build.VERSION_CODES.TIRAMISU) {
					// All three rationales must be due before the settings dialog is shown. If any
					// one is not due, the permissions are requested again.
					isPermissionForExternalDenied = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_AUDIO) &&
							ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_VIDEO) &&
							ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES);
				} else {
					isPermissionForExternalDenied = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}
				// shouldShowRequestPermissionRationale returns true after an earlier plain denial.
				// On a first request, or after "don't ask again", it returns false, and the
				// request below is made instead.
				if (isPermissionForExternalDenied) {
					String permission_message = activity.getResources().getString(R.string.play_offline_download_song_permission_msg);
					showPermissionDialog(activity, permission_message);
				} else {
					if (apiLevel >= Build.VERSION_CODES.TIRAMISU) {
						requestPermissions(new String[]{
										Manifest.permission.READ_MEDIA_IMAGES,
										Manifest.permission.READ_MEDIA_VIDEO,
										Manifest.permission.READ_MEDIA_AUDIO
								}, 13
						);
					} else {
						requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 13);
					}
				}
			}

		} else {
			// Reached only when no user is logged in. An error dialog is shown and nothing is
			// reset.
			DialogHelper.showErrorDialog(activity, "Bu listeyi daha önce başarılı şekilde çevrimdışına kaydetmediğiniz için dinleyemezsiniz. Listeyi çevrimdışına ekleyebilmek ve sonrasında dinlemek için internet bağlantısı gerekmektedir.");
		}
	}

	/**
	 * This method only ever makes the text visible. Hiding it is done in updateListVisibility and
	 * DeleteListsHandler.
	 */
	private void setSyncVisible(boolean hasSyncError) {
		if (hasSyncError) {
			syncText.setVisibility(View.VISIBLE);
		}
	}

	private void checkDownloadedSongs(Handler mainHandler) {
		// A one-element array lets the lambda at the end capture the result, because a lambda may
		// only capture effectively final variables.
		boolean[] hasSyncError = {false};
		if (offlinePlaylists != null) {
			for (PlayList playlist : offlinePlaylists) {
				for (Song songModel : playlist.getSongList()) {
					// Runs on the background executor with one database lookup per song. A single
					// remote song is enough to set the flag.
					if (OfflineSongDatabase.getInstance(getContext()).isSongRemote(songModel.getId())) {
						hasSyncError[0] = true;
					}
				}
			}
		}

		// Posted to the main looper because views may only be changed on the UI thread.
		mainHandler.post(() -> setSyncVisible(hasSyncError[0]));
	}

	private void showPlaylists() {
		totalCountText.setText(offlinePlaylists.size() + " Liste");
		totalSongCount = 0;
		int i = 0;
		// Adds up each playlist's getSongCount. For example, playlists of 12 and 5 songs give 2
		// lists and 17 songs in the label.
		while (i < offlinePlaylists.size()) {
			totalSongCount += offlinePlaylists.get(i).getSongCount();
			i++;
		}
		songsCountText.setText(offlinePlaylists.size() + " Liste - " + totalSongCount + " Şarkı");
		LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
		recyclerView.setLayoutManager(layoutManager);
		// A new adapter is built on every load, replacing whatever the search handlers set on the
		// RecyclerView.
		playlistAdapter = new PlayListAdapter(this.activity, offlinePlaylists);
		recyclerView.setAdapter(this.playlistAdapter);
		updateListVisibility();
		progressBar.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);

	}

	private void loadPlaylists(Handler mainHandler) {
		try {
			// Runs on the background thread. Any exception leaves an empty list, so the empty
			// layout is shown instead of the screen failing.
			offlinePlaylists = offlineStore.getPlaylists();
		} catch (Exception e) {
			e.printStackTrace();
			offlinePlaylists = new ArrayList<>();
		}
		// Views are updated only after posting back to the main looper.
		mainHandler.post(this::showPlaylists);
	}


	@Override
	public void setActiveState(String term, Boolean fromAutoCompletion) {

	}

	@Override
	public void onFocusChanged(String term, Boolean fromAutoComplete) {
		SearchListener2.super.onFocusChanged(term, fromAutoComplete);
	}

	@Override
	public void onRightClick(String term) {

	}


	@Override
	public void onQueryTooShort(String tag, String tagIndex) {

	}

	@Override
	public void onLeftClick(String term) {

	}

	@Override

	public void dispatchTagSearch(String term, ArrayList<String> options) {
		SearchListener2.super.dispatchTagSearch(term, options);
	}

	@Override
	public void clearResults() {
		SearchListener2.super.clearResults();
	}

	@Override
	public void dispatchTextSearch(String term, String tagValue) {
		// A non-empty tag filters playlists through OfflineSearcher. An empty tag only makes the
		// card visible and leaves the current adapter in place.
		if (!TextUtils.isEmpty(tagValue)) {
			if (albumAdapter == null) {
				// A null list is allowed here because getItemCount returns 0 until setPlaylists
				// supplies results.
				albumAdapter = new PlayListAdapter(activity, null);
			}
			List<PlayList> searchedPlayList = OfflineSearcher.getInstance(activity).searchPlayLists(tagValue);
			totalCountText.setText(new StringBuilder().append(searchedPlayList.size()).append(" ").append("Albüm"));
			albumAdapter.setPlaylists(searchedPlayList);
			recyclerView.setAdapter(albumAdapter);
			// The whole card is hidden when nothing matches, so an empty result shows no list
			// frame.
			if (searchedPlayList.isEmpty()) {
				listsCard.setVisibility(View.GONE);
			} else {
				listsCard.setVisibility(View.VISIBLE);
			}

		} else {
			listsCard.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onQueryChanged(String term, String tagValue) {
		// An empty tag restores the full list. playlistAdapter is created here if a search arrives
		// before the first load has built it.
		if (TextUtils.isEmpty(tagValue)) {
			if (playlistAdapter == null) {
				playlistAdapter = new PlayListAdapter(activity, offlinePlaylists);
			}
			// offlinePlaylists is still null until the first load completes, and then nothing is
			// swapped in.
			if (offlinePlaylists != null) {
				totalCountText.setText(offlinePlaylists.size() + " Liste");
				playlistAdapter.setPlaylists(offlinePlaylists);
				recyclerView.setAdapter(playlistAdapter);
				playlistAdapter.notifyDataSetChanged();
			}
		} else {
			listsCard.setVisibility(View.VISIBLE);
		}
	}

	public void updateListVisibility() {
		// The sync text starts hidden and is shown again only if the background check below finds
		// a remote song.
		syncText.setVisibility(View.GONE);
		if (offlinePlaylists == null || offlinePlaylists.size() == 0) {
			listsLayout.setVisibility(View.GONE);
			noSongLayout.setVisibility(View.VISIBLE);
			notPremiumText.setVisibility(View.GONE);
		} else {
			listsLayout.setVisibility(View.VISIBLE);
			noSongLayout.setVisibility(View.GONE);
			notPremiumText.setVisibility(View.GONE);
		}
		// Each call makes its own single-thread executor, so the check never blocks the main
		// thread.
		Executor pool = Executors.newSingleThreadExecutor();
		Handler mainHandler = new Handler(Looper.getMainLooper());
		pool.execute(() -> checkDownloadedSongs(mainHandler));

	}

	@Override
	public void onTouchEvent(String term, View view, MotionEvent motionEvent) {

	}

	public void showPermissionDialog(BaseActivity activity, String message) {
		// Opens this app's system details page, where the user can grant the denied permissions by
		// hand.
		Handler okHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
				activity.startActivity(intent);
				DialogHelper.hideDialog();
			}
		};

		Handler cancelHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				DialogHelper.hideDialog();
			}
		};
		String okButtonText = activity.getResources().getString(R.string.ok);
		String cancelButtonText = activity.getResources().getString(R.string.cancel);
		// cancelHandler is passed for both cancel-related arguments, so every path other than OK
		// just hides the dialog.
		DialogHelper.showDialogWithCallbacks(activity, message, true, okButtonText, okHandler, cancelButtonText, cancelHandler, true, cancelHandler);
	}

	private void startLoading() {
		// Hides the list and shows the spinner. showPlaylists reverses both once the background
		// load posts back.
		recyclerView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		Executor pool = Executors.newSingleThreadExecutor();
		Handler mainHandler = new Handler(Looper.getMainLooper());
		pool.execute(() -> loadPlaylists(mainHandler));
	}
}
