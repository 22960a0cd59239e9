/*
 * Lists the albums saved for offline play, with album and song counts, an empty state, a search
 * over them and a sync prompt. reloadAlbums shows the spinner and hands loadAlbums to a new
 * single-thread executor. loadAlbums fills the static albums list and posts showAlbums to the main
 * looper. showAlbums fills the counts and adapter and calls updateEmptyState, which starts a
 * second background pass, countSavedSongs, to decide whether the sync text appears. Tapping that
 * text checks media or storage permissions and, when granted, opens an ActionDialog whose
 * AlbumRemovalHandler works on the same static list, while search callbacks swap the RecyclerView
 * between the full-list adapter and a search adapter fed by OfflineSearcher.
 */
package app.offline;

import tracking.Analytics;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.SessionManager;
import app.search.SearchListener2;
import app.util.DeviceUtils;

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
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.search.component.SearchComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import offline.ActionDialog;
import offline.OfflineManager;
import offline.OfflineSearcher;
import offline.OfflineSongDatabase;

public class OfflineAlbumsFragment extends ListenerFragment implements SearchListener2 {
    public RecyclerView recyclerView;
    public LinearLayout albumsLayout;
    public LinearLayout emptyLayout;
    public TextView premiumText;
    public TextView syncText;
    public TextView totalCountText;
    public TextView titleText;
    public TextView songsCountText;
    public CardView albumsCard;
    public AlbumListAdapter albumsAdapter;
    public AlbumListAdapter searchAdapter;
    public ImageView backButton;
    public OfflineManager offlineManager;
    public SearchComponent searchComponent;
    /**
     * Sum of the song-list sizes of all albums, reset and recomputed on each showAlbums call.
     */
    public int totalSongs = 0;
    public ProgressBar loadingBar;
    /**
     * Static, so it is shared with AlbumRemovalHandler and outlives any one fragment instance; it
     * is written on a worker thread in loadAlbums and read on the main thread, and stays null
     * until the first load finishes or fails.
     */
    public static List<Album> albums;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.offline_download_albums, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Every view must be bound before reloadAlbums below, because reloadAlbums touches
        // recyclerView and loadingBar at once and showAlbums later uses the count texts.
        offlineManager = OfflineManager.getInstance(activity);
        albumsLayout = view.findViewById(R.id.layout_offline_download_albums);
        recyclerView = view.findViewById(R.id.rv_offline_download_albums);
        emptyLayout = view.findViewById(R.id.layout_no_offline_song);
        premiumText = view.findViewById(R.id.tv_offline_not_premium);
        searchComponent = view.findViewById(R.id.srv_offline_songs);
        albumsCard = view.findViewById(R.id.cv_offline_albums);
        loadingBar = view.findViewById(R.id.pb_loading);
        backButton = view.findViewById(R.id.img_back_button);
        syncText = view.findViewById(R.id.textViewShowOfflineSync);
        songsCountText = view.findViewById(R.id.tv_offline_albums_songs_count);
        totalCountText = view.findViewById(R.id.tv_offline_download_albums_total_count);
        titleText = view.findViewById(R.id.tv_offline_albums_title);
        titleText.setTypeface(DeviceUtils.getPoppinsSemiBold(activity));
        backButton.setOnClickListener(this::onBackClicked);
        searchComponent.setSearchListener(this);
        reloadAlbums();
        // Each broadcast on this action reloads the list; the receiver is removed again in
        // onDestroy.
        LocalBroadcastManager.getInstance(activity).registerReceiver(updateReceiver, new IntentFilter("com.melveren.muzik.offline.album.update"));
        Analytics.instance.logEvent(activity, "Cevrimdisi_Albumlerim", new Bundle());
        syncText.setOnClickListener(this::onSyncClicked);
    }

    private void onBackClicked(View view) {
        getActivity().finish();
    }

    /**
     * Assigned only when sync goes ahead with permissions granted; AlbumRemovalHandler dismisses
     * it after its work.
     */
    public ActionDialog progressDialog;

    /**
     * Runs only outside offline mode; in offline mode an error dialog is shown instead and nothing
     * else happens.
     */
    private void onSyncClicked(View view) {
        if (!SessionManager.getInstance(activity).isOfflineMode()) {
            boolean hasPermission = false;

            // On API 33 and up all three READ_MEDIA permissions must be granted, and one denied
            // makes the whole check false; below 33 only WRITE_EXTERNAL_STORAGE is checked.
            if (Build.VERSION.SDK_INT >= 33) {
                hasPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
            } else {
                hasPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }

            if (hasPermission) {
                // The handler is bound to the main looper, so its album work and the dialog
                // dismissal run on the UI thread.
                progressDialog = new ActionDialog(requireContext(), activity, new AlbumRemovalHandler(OfflineAlbumsFragment.this, Looper.getMainLooper()));
                progressDialog.show();
            } else {
                boolean shouldShowDialog = false;

                if (Build.VERSION.SDK_INT >= 33) {
                    // The rationale dialog is shown only when all three permissions ask for a
                    // rationale; if any one does not, the permissions are requested directly with
                    // request code 13.
                    shouldShowDialog = (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.READ_MEDIA_AUDIO)
                            && ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.READ_MEDIA_VIDEO)
                            && ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.READ_MEDIA_IMAGES));
                } else
                    shouldShowDialog = ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (shouldShowDialog) {
                    showPermissionDialog(activity);
                } else {
                    if (Build.VERSION.SDK_INT >= 33) {
                        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                                android.Manifest.permission.READ_MEDIA_AUDIO}, 13);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        }, 13);
                    }
                }
            }
        } else {
            // Also reached when a sync tap happens while the session is in offline mode.
            DialogHelper.showErrorDialog(activity,
                    "Bu albümü daha önce başarılı şekilde çevrimdışına kaydetmediğiniz için dinleyemezsiniz. Albümü çevrimdışına ekleyebilmek ve sonrasında dinlemek için internet bağlantısı gerekmektedir.");
        }
    }

    /**
     * Only ever shows the text, never hides it; hiding is done by updateEmptyState before the
     * background count starts, so a false result leaves it hidden.
     */
    private void setSyncVisible(boolean b) {
        if (b)
            syncText.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on a worker thread and asks the database about every song of every album, setting the
     * flag when any one is remote; the loop does not stop at the first hit. Example: two albums of
     * three songs each with one remote song gives true, so the sync text is shown.
     */
    private void countSavedSongs(Handler handler) {
        boolean isSyncVisible = false;
        if (albums != null) {
            Iterator albumIterator = albums.iterator();

            while (albumIterator.hasNext()) {
                Album album = (Album) albumIterator.next();
                Iterator songIterator = album.getSongList().iterator();

                while (songIterator.hasNext()) {
                    Song song = (Song) songIterator.next();
                    if (OfflineSongDatabase.getInstance(getContext()).isSongRemote(song.getId())) {
                        isSyncVisible = true;
                    }
                }
            }
        }

        // Copied into an effectively final local so the lambda below can capture it.
        boolean finalIsSyncVisible = isSyncVisible;
        handler.post(() -> {
            setSyncVisible(finalIsSyncVisible);
        });
    }

    /**
     * Worker thread, so the OfflineManager read stays off the main thread. If it throws, albums
     * keeps its previous value, or becomes an empty list if none was loaded yet, and showAlbums
     * still runs.
     */
    private void loadAlbums(Handler handler) {
        try {
            albums = offlineManager.getAlbums();
        } catch (Exception e) {
            e.printStackTrace();
            if (albums == null) {
                albums = new ArrayList<>();
            }
        }
        // The handler wraps the main looper, so showAlbums touches views on the UI thread even
        // though this method runs on a worker.
        handler.post(() -> {
            showAlbums();
        });
    }

    /**
     * Example: albums of 3 and 5 songs give "2 Albüm" and "2 Albüm - 8 Şarkı". A new layout
     * manager and adapter are built on every load, replacing any adapter a search had set.
     */
    private void showAlbums() {
        totalCountText.setText(albums.size() + " Albüm");
        totalSongs = 0;
        for (int i = 0; i < albums.size(); i++) {
            totalSongs += albums.get(i).getSongList().size();
        }
        songsCountText.setText(albums.size() + " Albüm - " + totalSongs + " Şarkı");

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        albumsAdapter = new AlbumListAdapter(activity, albums);
        recyclerView.setAdapter(albumsAdapter);

        // Runs before the list is made visible, so the empty or filled layout is chosen before the
        // spinner hides.
        updateEmptyState();
        loadingBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Defers to the interface default.
     */
    @Override
    public void onFocusChanged(String listType, Boolean hasOnlineAccess) {
        SearchListener2.super.onFocusChanged(listType, hasOnlineAccess);
    }

    /**
     * Left empty; this screen ignores the search component's left and right clicks, active-state,
     * too-short-query and touch callbacks.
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
     * A null or empty list shows the empty layout and hides the albums layout; premiumText is
     * hidden in both cases.
     */
    public void updateEmptyState() {
        if (albums == null || albums.size() == 0) {
            albumsLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            premiumText.setVisibility(View.GONE);
        } else {
            albumsLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            premiumText.setVisibility(View.GONE);
        }

        // Hidden here first so a stale prompt from an earlier load does not linger; the background
        // count below may show it again.
        syncText.setVisibility(View.GONE);
        // A new executor is created on each call, so the count runs on its own thread apart from
        // any album load.
        Executor executor = Executors.newSingleThreadExecutor();

        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            countSavedSongs(handler);
        });
    }

    @Override
    public void clearResults() {
        SearchListener2.super.clearResults();
    }

    /**
     * Asks the user to grant the permission from system settings; continueHandler, passed next to
     * the OK label, opens this app's details page when it gets a message.
     */
    public void showPermissionDialog(BaseActivity baseActivity) {
        Handler continueHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Intent appdetails = new Intent();
                appdetails.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI tells ACTION_APPLICATION_DETAILS_SETTINGS which app's details
                // page to show.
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
     * Any broadcast on the album update action triggers a full reload.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadAlbums();
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so broadcasts after destruction no longer
        // reach this fragment.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(updateReceiver);
    }

    /**
     * Hides the list and shows the spinner, then loads on a new executor. Calls close together
     * each run their own load, and each posts showAlbums, which reads whatever albums holds at
     * that moment.
     */
    public final void reloadAlbums() {
        recyclerView.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        Executor executor = Executors.newSingleThreadExecutor();

        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            loadAlbums(handler);
        });
    }

    @Override
    public void dispatchTagSearch(String curTab, ArrayList<String> items) {
        SearchListener2.super.dispatchTagSearch(curTab, items);
    }

    @Override
    public void onTouchEvent(String tab, View v, @NonNull MotionEvent event) {
    }

    /**
     * An empty query restores the full list, creating albumsAdapter if showAlbums has not run yet;
     * when albums is still null only the adapter is created. A non-empty query only shows the
     * card, since the search itself runs in dispatchTextSearch.
     */
    @Override
    public void onQueryChanged(String curType, String query) {
        if (TextUtils.isEmpty(query)) {
            if (albumsAdapter == null) {
                albumsAdapter = new AlbumListAdapter(activity, albums);
            }
            if (albums != null) {
                totalCountText.setText(albums.size() + " Albüm");
                albumsAdapter.setAlbums(albums);
                recyclerView.setAdapter(albumsAdapter);
                albumsAdapter.notifyDataSetChanged();
            }
        } else {
            albumsCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRightClick(String songId) {
    }

    /**
     * searchAdapter is created lazily with no list and filled with each result; the count shows
     * the result size and the card hides on zero results. Example: a query matching two albums
     * shows "2 Albüm" with the card visible, while an empty query only reshows the card.
     */
    @Override
    public void dispatchTextSearch(String type, String query) {
        if (!TextUtils.isEmpty(query)) {
            if (searchAdapter == null) {
                searchAdapter = new AlbumListAdapter(activity, null);
            }
            List<Album> searchAlbums = OfflineSearcher.getInstance(activity).searchAlbums(query);
            totalCountText.setText(searchAlbums.size() + " Albüm");
            searchAdapter.setAlbums(searchAlbums);
            recyclerView.setAdapter(searchAdapter);
            if (searchAlbums.size() == 0) {
                albumsCard.setVisibility(View.GONE);
            } else {
                albumsCard.setVisibility(View.VISIBLE);
            }
        } else {
            albumsCard.setVisibility(View.VISIBLE);
        }
    }
}
