/*
 * Lists the songs saved for offline play with a count and total duration, a search over them, and
 * a sync prompt for songs the database marks as remote. reloadSongs shows the spinner and posts
 * populateSongs to the main looper after 500 ms; populateSongs reads the songs from OfflineManager
 * on the main thread, fills texts and the adapter, and calls updateEmptyState, which checks each
 * song's remote flag there too. A sync tap checks permissions and opens showSyncDialog, whose
 * handler clears the remote mark and toggles each remote song. Two local broadcasts and the
 * onChanged callback refresh the screen, and onDestroy unregisters both receivers.
 */
package app.offline;

import tracking.Analytics;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.SessionManager;
import app.player.PlayerManager;
import app.search.SearchListener2;
import app.util.DeviceUtils;
import app.util.EventStubs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.search.component.SearchComponent;

import java.util.ArrayList;
import java.util.List;

import offline.ActionDialog;
import offline.OfflineManager;
import offline.OfflineSearcher;
import offline.OfflineSongDatabase;
import offline.OfflineToggleHandler;
import offline.OfflineUpdateListener;

public class OfflineSongsFragment extends ListenerFragment implements SearchListener2, OfflineUpdateListener {
    public RecyclerView recyclerView;
    public LinearLayout songsLayout;
    public LinearLayout emptyLayout;
    public TextView premiumText;
    public TextView syncText;
    public TextView countText;
    public TextView titleText;
    public TextView durationText;
    public CardView songsCard;
    public OfflineSongAdapter songsAdapter;
    public OfflineSongAdapter searchAdapter;
    public ImageView backButton;
    public OfflineManager offlineManager;
    public SearchComponent searchComponent;
    /**
     * Passed unchanged, together with 0, to getOfflineSongs; nothing in this class assigns it
     * another value.
     */
    public int offlineType = -1;

    public ActionDialog progressDialog;
    public ProgressBar loadingBar;
    /**
     * Static, so it is shared across fragment instances; written by populateSongs on the main
     * thread and null until the first load runs.
     */
    public static List<Song> songs;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.offline_download_songs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        offlineManager = OfflineManager.getInstance(activity);
        songsLayout = view.findViewById(R.id.layout_offline_download_song);
        titleText = (TextView) view.findViewById(R.id.tv_offline_songs_title);
        titleText.setTypeface(DeviceUtils.getPoppinsSemiBold(activity));
        recyclerView = view.findViewById(R.id.rv_offline_download_songs);
        emptyLayout = view.findViewById(R.id.layout_no_offline_song);
        premiumText = view.findViewById(R.id.tv_offline_not_premium);
        searchComponent = view.findViewById(R.id.srv_offline_songs);
        songsCard = view.findViewById(R.id.cv_offline_songs);
        loadingBar = view.findViewById(R.id.pb_loading);
        syncText = view.findViewById(R.id.textViewShowOfflineSync);
        countText = view.findViewById(R.id.tv_offline_download_songs_total_count);
        durationText = view.findViewById(R.id.tv_offline_song_count_duration);
        backButton = view.findViewById(R.id.img_back_button);
        backButton.setOnClickListener(this::onBackClicked);
        searchComponent.setSearchListener(this);
        // Views must be bound before this, since reloadSongs changes the spinner, list and count
        // visibility at once.
        reloadSongs();
        // The refresh action only redraws the current rows, while the update action below reloads
        // the whole list.
        LocalBroadcastManager.getInstance(activity).registerReceiver(refreshReceiver, new IntentFilter("com.melveren.muzik.offline.song.refresh"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(updateReceiver, new IntentFilter("com.melveren.muzik.offline.song.update"));
        Analytics.instance.logEvent(activity, "Cevrimdisi_Sarkilarim", new Bundle());
        syncText.setOnClickListener(this::onSyncClicked);
    }

    /**
     * registerForActivityResult must be called before the fragment is started; as a field
     * initializer it runs during construction, which meets that.
     */
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            this::onPermissionResult);

    /**
     * Called with the result of a single-permission request launched below API 33; a grant opens
     * the sync dialog, a denial offers the settings prompt.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            showSyncDialog();
        } else {
            showPermissionDialog(activity);
        }
    }

    private void onBackClicked(View view) {
        getActivity().finish();
    }

    /**
     * Outside offline mode only; in offline mode an error dialog is shown.
     */
    private void onSyncClicked(View view) {
        if (!SessionManager.getInstance(activity).isOfflineMode()) {
            boolean hasPermission = false;

            // API 33 and up needs all three READ_MEDIA permissions; below 33 only
            // WRITE_EXTERNAL_STORAGE is checked.
            if (Build.VERSION.SDK_INT >= 33) {
                hasPermission = ContextCompat.checkSelfPermission(activity,
                        android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity,
                                android.Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity,
                                android.Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
            } else {
                hasPermission = ContextCompat.checkSelfPermission(activity,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }

            if (hasPermission) {
                showSyncDialog();
            } else {
                if (Build.VERSION.SDK_INT >= 33) {
                    // These results go to the activity's permission callback under request code
                    // 13, not to onPermissionResult, so this path does not open the sync dialog by
                    // itself.
                    ActivityCompat.requestPermissions(activity,
                            new String[] {
                                    android.Manifest.permission.READ_MEDIA_AUDIO,
                                    android.Manifest.permission.READ_MEDIA_IMAGES,
                                    android.Manifest.permission.READ_MEDIA_VIDEO
                            }, 13);
                } else {
                    // Goes through permissionLauncher, so the answer comes back to
                    // onPermissionResult.
                    permissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        } else {
            DialogHelper.showErrorDialog(activity,
                    "Şarkı çevrimdışı modda çalınamıyor. İnternet bağlantın olduğunda tekrar çevrimdışına eklemelisin.");
        }
    }

    /**
     * Runs on the main thread, posted by reloadSongs. If getOfflineSongs throws, the trace is
     * printed and songs keeps its previous value.
     */
    private void populateSongs() {
        try {
            songs = offlineManager.getOfflineSongs(offlineType, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: three songs of 200, 145 and 60 seconds show "3 Şarkı" here and "3 Şarkı - 6 dk
        // 45 sn" in durationText.
        countText.setText(songs.size() + " Şarkı");
        String duration = formatSummary(songs);
        durationText.setText(duration);

        songsAdapter = new OfflineSongAdapter(activity, songs, this, this);
        recyclerView.setAdapter(songsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Chooses the empty or filled layout and checks remote flags before the list is made
        // visible.
        updateEmptyState();
        loadingBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        countText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChanged() {
        // OfflineUpdateListener callback; reloads through the same 500 ms delayed path as the
        // broadcasts.
        reloadSongs();
    }

    @Override
    public void onFocusChanged(String listType, Boolean hasOnlineAccess) {
        SearchListener2.super.onFocusChanged(listType, hasOnlineAccess);
    }

    @Override
    public void clearResults() {
        SearchListener2.super.clearResults();
    }

    /**
     * Left empty; this screen ignores the search component's click, active-state, too-short-query
     * and touch callbacks.
     */
    @Override
    public void onLeftClick(String name) {
    }

    @Override
    public void setActiveState(String id, Boolean state) {
    }

    @Override
    public void onQueryTooShort(String id, String type) {
    }

    /**
     * An empty list returns an empty string, so durationText goes blank. Otherwise it sums
     * getDuration over all songs in a boxed Long and appends the count, e.g. 120 and 90 give "2
     * Şarkı - 3 dk 30 sn".
     */
    public final String formatSummary(List<Song> songs) {
        if (songs.size() == 0) {
            return "";
        }
        Long sumDuration = 0L;

        for (int i = 0; i < songs.size(); i++) {
            sumDuration += songs.get(i).getDuration();
        }
        return songs.size() + " Şarkı - " + formatDuration(sumDuration);
    }

    /**
     * Treats the value as seconds and never rolls minutes into hours: 3725 gives "62 dk 5 sn".
     */
    public String formatDuration(Long duration) {
        Long sec = duration % 60;
        return String.format("%d dk %d sn", duration / 60, sec);
    }

    /**
     * A null or empty list shows the empty layout; premiumText is hidden in both cases. The sync
     * text is hidden first and then shown when any song is remote; each song is checked on the
     * calling thread and the loop does not stop at the first hit.
     */
    public void updateEmptyState() {
        if (songs == null || songs.size() == 0) {
            songsLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            premiumText.setVisibility(View.GONE);
        } else {
            songsLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            premiumText.setVisibility(View.GONE);
        }

        syncText.setVisibility(View.GONE);

        if (songs != null) {
            for (Song song : songs) {
                if (OfflineSongDatabase.getInstance(activity).isSongRemote(song.getId())) {
                    syncText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void showSyncDialog() {
        // The handler is bound to the main looper, so the song work and the dismissal run on the
        // UI thread whenever the ActionDialog sends its message.
        progressDialog = new ActionDialog(requireContext(), activity, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // With no songs, nothing is changed and the dialog is only dismissed.
                if (songs != null && songs.size() > 0) {
                    syncText.setVisibility(View.GONE);
                    for (Song song : songs) {
                        // Only songs still marked remote are touched; each one has its mark
                        // cleared and is toggled with an OfflineToggleHandler built with 1.
                        if (OfflineSongDatabase.getInstance(requireContext()).isSongRemote(song.getId())) {
                            OfflineSongDatabase.getInstance(requireContext()).markSongNotRemoteAsync(Integer.parseInt(song.getId()));
                            OfflineToggleHandler offlineHandler = new OfflineToggleHandler(activity, 1);
                            offlineHandler.song = song;
                            offlineHandler.toggleOffline();
                        }
                    }
                }

                // Runs whether or not any song was synced, so the dialog always closes after its
                // message.
                progressDialog.dismiss();
            }
        });
        progressDialog.show();
    }

    /**
     * Asks the user to grant the permission from system settings; continueHandler, passed next to
     * the OK label, opens this app's details page in settings when it gets a message.
     */
    public void showPermissionDialog(BaseActivity baseActivity) {
        Handler continueHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Intent appdetails = new Intent();
                appdetails.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI tells ACTION_APPLICATION_DETAILS_SETTINGS which app's page to
                // show.
                appdetails.setData(android.net.Uri.fromParts("package", baseActivity.getPackageName(), null));
                baseActivity.startActivity(appdetails);
            }
        };
        Resources resources = baseActivity.getResources();
        DialogHelper.showDialogWithCallbacks(baseActivity,
                resources.getString(R.string.play_offline_download_song_permission_msg),
                true, resources.getString(R.string.ok), continueHandler,
                resources.getString(R.string.cancel), null, true, null);
    }

    /**
     * Only redraws the current adapter's rows without reloading songs, so counts and the remote
     * check stay as they were.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (songsAdapter != null)
                songsAdapter.notifyDataSetChanged();
            EventStubs.logEvent("Şarkı listesi ekranını yeniliyorum");
        }
    };

    /**
     * A full reload through reloadSongs, so counts, duration and the sync prompt are recomputed
     * after the 500 ms delay.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadSongs();
            EventStubs.logEvent("Şarkı listesi ekranını yeniliyorum");
        }
    };

    /**
     * Hides the list and count and shows the spinner right away, then runs populateSongs on the
     * main looper 500 ms later; calls within that window each schedule their own populateSongs.
     */
    public final void reloadSongs() {
        loadingBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        countText.setVisibility(View.GONE);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            populateSongs();
        }, 500);
    }

    @Override
    public void dispatchTagSearch(String curTab, ArrayList<String> items) {
        SearchListener2.super.dispatchTagSearch(curTab, items);
    }

    @Override
    public void onTouchEvent(String tab, View v, @NonNull MotionEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // progressDialog is null until a sync dialog was first opened.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(updateReceiver);
        // songsAdapter is null if populateSongs never ran.
        if (songsAdapter != null)
            songsAdapter.stopRefreshing();
    }

    @Override
    public void onResume() {
        super.onResume();
        // songsAdapter stays null until populateSongs first runs, 500 ms after the view is
        // created, so the first resume of a new view usually skips this.
        if (songsAdapter != null)
            PlayerManager.getInstance(activity).replaceListener(songsAdapter);
    }

    @Override
    public void onQueryChanged(String curType, String query) {
        // An empty query puts the full song list into searchAdapter, created lazily, rather than
        // into songsAdapter; when songs is null nothing is shown. A non-empty query only shows the
        // card, since the search runs in dispatchTextSearch.
        if (TextUtils.isEmpty(query)) {
            if (searchAdapter == null) {
                searchAdapter = new OfflineSongAdapter(activity, null, null, this);
            }
            if (songs != null) {
                countText.setText(songs.size() + " Şarkı");
                searchAdapter.setSongs(songs);
                recyclerView.setAdapter(searchAdapter);
                searchAdapter.notifyDataSetChanged();
                songsCard.setVisibility(View.VISIBLE);
            }
        } else {
            songsCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRightClick(String songId) {
    }

    /**
     * searchAdapter is created lazily and filled with OfflineSearcher results; the count shows the
     * result size and the card hides on zero results, e.g. four matches show "4 Şarkı".
     */
    @Override
    public void dispatchTextSearch(String type, String query) {
        if (!TextUtils.isEmpty(query)) {
            if (searchAdapter == null) {
                searchAdapter = new OfflineSongAdapter(activity, null, null, this);
            }
            List<Song> searchSongs = OfflineSearcher.getInstance(activity).searchSongs(query);
            searchAdapter.setSongs(searchSongs);
            recyclerView.setAdapter(searchAdapter);
            countText.setText(searchSongs.size() + " Şarkı");
            if (searchSongs.size() == 0) {
                songsCard.setVisibility(View.GONE);
            } else {
                songsCard.setVisibility(View.VISIBLE);
            }
        } else {
            songsCard.setVisibility(View.VISIBLE);
        }
    }
}
