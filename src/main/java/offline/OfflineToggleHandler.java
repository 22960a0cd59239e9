/*
 * Drives the offline switch for one piece of content: the player's current song, a single song, a
 * playlist or an album, chosen by the action code given at construction. toggleOffline checks
 * login, premium status, the user's offline right and the storage or media permissions, then posts
 * to removeHandler. removeHandler either asks to delete content already stored or passes
 * addHandler to OfflineDeviceManager.loadDevices. addHandler filters out non-downloadable songs,
 * queues the download and shows first-time or repeat feedback, using static flags shared by every
 * instance. Deletion goes through a confirmation dialog and a background task that removes the
 * content and broadcasts refresh intents.
 */
package offline;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.ObsalioEventManager;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.ToastHelper;
import com.melveren.muzik.webservice.LoadingDialog;
import app.player.PlayerManager;
import app.premium.dialog.PremiumDialogFragment;
import app.util.AlertDialogHelper;
import app.util.BottomSheetAlert;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.SongListActivity;

import androidx.core.content.ContextCompat;

public class OfflineToggleHandler {
    /**
     * Count of downloadable songs left in the last playlist or album filtered by addHandler. It is
     * static, so all instances share it, and it keeps its earlier value when that song list is
     * empty.
     */
    public static int remainingSongs;
    /**
     * Selects the branch in both handlers: 0 is the player's download flag, 1 a single song, 2 and
     * 5 a playlist, 3 and 4 an album. Only removeHandler treats 2 and 3 differently from 5 and 4,
     * checking first whether the content is already stored.
     */
    public int action;
    public BaseActivity activity;
    public OfflineListener callback;
    /**
     * Optional; every use is null-checked. setSelected marks the added or removed state, while
     * setChecked is called only on cancel in the delete dialogs and on the non-premium path.
     */
    public SwitchCompat toggleSwitch;
    /**
     * Must be set before the handlers run for the actions that read it: action 1 reads song, 2 and
     * 5 read playList, 3 and 4 read album. Under action 1 a null song just skips the add.
     */
    public Song song;
    public PlayList playList;
    public String label;
    public Album album;
    /**
     * Static first-use flags, one per content kind. While a flag is false, the next add of that
     * kind sets it and shows the explanatory bottom sheet; later adds show a short toast instead.
     * Nothing in this class sets them back to false.
     */
    public static boolean songOfflineAdded;
    public static boolean listOfflineAdded;
    public static boolean albumOfflineAdded;

    public static boolean isSongOffline() {
        return songOfflineAdded;
    }

    /**
     * Returns the value just stored, so a caller can set and test in one step.
     */
    public static boolean setSongOffline(boolean offline) {
        songOfflineAdded = offline;
        return songOfflineAdded;
    }

    public static boolean isListOffline() {
        return listOfflineAdded;
    }

    public static boolean setListOffline(boolean offline) {
        listOfflineAdded = offline;
        return listOfflineAdded;
    }

    public static boolean isAlbumOffline() {
        return albumOfflineAdded;
    }

    public static boolean setAlbumOffline(boolean offline) {
        albumOfflineAdded = offline;
        return albumOfflineAdded;
    }

    /**
     * Runs on the main looper and switches on the action field, not on the message, so any posted
     * message starts the same branch. It decides between removing stored content and starting the
     * add flow.
     */
    public Handler removeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message inputMessage) {
            switch (action) {
                case 0: {

                    // For action 0, an enabled player download flag is turned off here and no
                    // device lookup follows; only a disabled flag leads on to the add path.
                    if (PlayerManager.getInstance(activity).downloadEnabled) {
                        PlayerManager.getInstance(activity).downloadEnabled = false;
                        if (toggleSwitch != null) {
                            toggleSwitch.setSelected(false);

                        }

                    } else {
                        // With downloads off, the add path begins by loading devices, with
                        // addHandler passed along.
                        OfflineDeviceManager.getInstance(activity).loadDevices(activity, addHandler);

                    }
                    break;
                }

                case 1:
                    OfflineDeviceManager.getInstance(activity).loadDevices(activity, addHandler);
                    break;
                case 2:
                    // The playlist id is parsed as an int, so a non-numeric id throws
                    // NumberFormatException here. Stored playlists go to the delete confirmation;
                    // all others go on to loading devices.
                    if (OfflineManager.getInstance(activity).hasPlaylist(Integer.parseInt(playList.getId()))) {
                        showDeletePlayListDialog();
                    } else {
                        OfflineDeviceManager.getInstance(activity).loadDevices(activity, addHandler);

                    }
                    break;
                case 3:
                    // Same choice for albums, keyed by the album id parsed as an int.
                    if (OfflineManager.getInstance(activity).hasAlbum(Integer.parseInt(album.getId()))) {
                        showDeleteAlbumDialog();
                    } else {
                        OfflineDeviceManager.getInstance(activity).loadDevices(activity, addHandler);
                    }
                    break;
                case 4:
                    OfflineDeviceManager.getInstance(activity).loadDevices(activity, addHandler);
                    break;
                case 5:
                    OfflineDeviceManager.getInstance(activity).loadDevices(activity, addHandler);
                    break;
            }
        }
    };

    public Handler addHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message inputMessage) {
            // When canDownload is false the handler does nothing at all, including switch updates
            // and feedback.
            if (!OfflineDownloadManager.getInstance(activity).canDownload())
                return;

            switch (action) {
                case 0:
                    if (toggleSwitch != null) {
                        toggleSwitch.setSelected(true);

                    }
                    // Enables player downloads and reports the current song again through
                    // reportPlayback; case 0 of removeHandler turns this flag back off.
                    PlayerManager.getInstance(activity).downloadEnabled = true;
                    PlayerManager.getInstance(activity).reportPlayback(PlayerManager.getInstance(activity).currentSong);

                    if (!isSongOffline()) {
                        setSongOffline(true);

                        // The flag is set before the sheet is shown, so later adds of a single
                        // song from the player get no sheet.
                        BottomSheetAlert.show(activity, 8,
                                null, activity.getString(R.string.offline_open_song_msg), false,null);
                    }
                    break;
                case 1:

                    String albumId = null;
                    String listId = null;

                    // Context ids come only from a SongListActivity: contentType 3 gives the album
                    // id, 1 or 2 gives playlistId, and any other type or activity leaves both
                    // null. For example, a playlist screen with contentType 2 calls
                    // addSongAsync(song, null, playlistId, 0).
                    if (activity instanceof SongListActivity) {
                        if (((SongListActivity) activity).contentType == 3) {
                            albumId = ((SongListActivity) activity).album.getId();
                        } else if (((SongListActivity) activity).contentType == 2
                                || ((SongListActivity) activity).contentType == 1) {
                            listId = ((SongListActivity) activity).playlistId;
                        }
                    }

                    // A null song ends case 1 with no switch update, feedback or event; this case
                    // never touches toggleSwitch.
                    if (song != null) {
                        // The song is handed to addSongAsync only when it is downloadable. Otherwise
                        // the notice shows, and neither the first-use flag nor the event follows.
                        if (!song.isDownloadable()) {
                            ToastHelper.getInstance(activity).showToast("İçerik haklarından dolayı bu şarkı indirmeye kapalıdır.");
                            return;
                        }
                        OfflineDownloadManager.getInstance(activity).addSongAsync(song, albumId, listId, 0);

                        // On first use the downloadable value is recorded and the bottom sheet
                        // shown instead of the toast; in both cases the add event follows.
                        if (isSongOffline()) {
                            ToastHelper.getInstance(activity).showResourceToast(R.string.offline_song_added);
                        } else {
                            setDownloadable(song.isDownloadable());

                            setSongOffline(true);

                            BottomSheetAlert.show(activity, 8,
                                    null, activity.getString(R.string.offline_open_song_msg), false,null);
                        }

                        // Reads the genre, album and performer ids from the song, so a null genre,
                        // album or performer throws inside the handler.
                        ObsalioEventManager.sendAddSingleToOfflineEvent(song.getId(),
                                song.getGenre().getId(), song.getAlbum().getId(), song.getRecomId(),
                                song.getPlayListId(), song.getPerformer().getId());
                    }

                    break;
                case 2:
                    // Drop songs that cannot be downloaded, restarting the scan after each removal
                    if (playList.getSongList().size() > 0) {
                        for (int i = 0; i < playList.getSongList().size(); i++) {
                            if (!playList.getSongList().get(i).isDownloadable()) {
                                playList.getSongList().remove(i);
                                // Setting i to -1 lets the loop's i++ restart at index 0, so every
                                // entry is checked again after a removal. Example: [ok, no, ok]
                                // keeps index 0, removes index 1, then rescans [ok, ok] and ends
                                // with remainingSongs at 2.
                                i = -1;
                            }
                            // Assigned on every pass, so the final pass leaves the filtered size.
                            remainingSongs = playList.getSongList().size();
                        }
                    }

                    if (toggleSwitch != null) {
                        toggleSwitch.setSelected(true);

                    }

                    // The filtered playlist is queued, and the feedback and event follow even if
                    // no songs remained.
                    OfflineDownloadManager.getInstance(activity).addPlaylistAsync(playList, 0);

                    if (isListOffline()) {
                        ToastHelper.getInstance(activity).showResourceToast(R.string.offline_list_added);
                    } else {
                        setListOffline(true);
                        BottomSheetAlert.show(activity, 8,
                                null, activity.getString(R.string.offline_open_list_msg), false,null);
                    }

                    ObsalioEventManager.sendAddListToOfflineEvent(playList.getRecomId(), playList.getId());

                    break;
                case 3:
                    // Drop songs that cannot be downloaded, restarting the scan after each removal
                    if (album.getSongList().size() > 0) {
                        for (int i = 0; i < album.getSongList().size(); i++) {
                            if (!album.getSongList().get(i).isDownloadable()) {
                                album.getSongList().remove(i);
                                i = -1;
                            }
                            remainingSongs = album.getSongList().size();
                        }
                    }

                    if (toggleSwitch != null) {
                        toggleSwitch.setSelected(true);

                    }

                    OfflineDownloadManager.getInstance(activity).addAlbumAsync(album, 0);
                    // Unlike the playlist cases, the add event goes out before the feedback; it
                    // also reads the album's performer id.
                    ObsalioEventManager.sendAddAlbumToOfflineEvent(album.getRecomId(), album.getId(), album.getPerformer().getId());

                    if (isAlbumOffline()) {
                        ToastHelper.getInstance(activity).showResourceToast(R.string.offline_album_added);
                    } else {
                        setAlbumOffline(true);
                        BottomSheetAlert.show(activity, 8,
                                null, activity.getString(R.string.offline_open_album_msg), false,null);
                    }
                    break;
                case 4:
                    // Same filtering, switch update, queueing, event and feedback as action 3.
                    if (album.getSongList().size() > 0) {
                        for (int i = 0; i < album.getSongList().size(); i++) {
                            if (!album.getSongList().get(i).isDownloadable()) {
                                album.getSongList().remove(i);
                                i = -1;
                            }
                            remainingSongs = album.getSongList().size();
                        }
                    }

                    if (toggleSwitch != null) {
                        toggleSwitch.setSelected(true);

                    }

                    OfflineDownloadManager.getInstance(activity).addAlbumAsync(album, 0);
                    ObsalioEventManager.sendAddAlbumToOfflineEvent(album.getRecomId(), album.getId(), album.getPerformer().getId());

                    if (isAlbumOffline()) {
                        ToastHelper.getInstance(activity).showResourceToast(R.string.offline_album_added);
                    } else {
                        setAlbumOffline(true);
                        BottomSheetAlert.show(activity, 8,
                                null, activity.getString(R.string.offline_open_album_msg), false,null);
                    }
                    break;
                case 5:
                    // Same steps as action 2.
                    if (playList.getSongList().size() > 0) {
                        for (int i = 0; i < playList.getSongList().size(); i++) {
                            if (!playList.getSongList().get(i).isDownloadable()) {
                                playList.getSongList().remove(i);
                                i = -1;
                            }
                            remainingSongs = playList.getSongList().size();
                        }
                    }

                    if (toggleSwitch != null) {
                        toggleSwitch.setSelected(true);

                    }

                    OfflineDownloadManager.getInstance(activity).addPlaylistAsync(playList, 0);

                    if (isListOffline()) {
                        ToastHelper.getInstance(activity).showResourceToast(R.string.offline_list_added);
                    } else {
                        setListOffline(true);
                        BottomSheetAlert.show(activity, 8,
                                null, activity.getString(R.string.offline_open_list_msg), false,null);
                    }

                    ObsalioEventManager.sendAddListToOfflineEvent(playList.getRecomId(), playList.getId());

                    break;
            }
        }
    };

    /**
     * This form leaves callback null, so the not-allowed notice reaches no listener.
     */
    public OfflineToggleHandler(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public OfflineToggleHandler(BaseActivity activity, int action, OfflineListener listener) {
        this.action = action;
        this.activity = activity;
        this.callback = listener;
    }

    /**
     * Each check ends the flow when it fails. A false isLogin, given the login message, stops
     * here. Non-premium users get the premium offer and a reset switch. Users without the offline
     * right get an error dialog and onDownloadNotAllowed. Only a full pass with permissions
     * granted posts to removeHandler right away.
     */
    public void toggleOffline() {
        String loginMsg = activity.getString(R.string.offline_activate_login_msg);

        if (Login.isLogin(activity, loginMsg)) {
            if (Login.isPremium()) {
                if (Login.getInstance().getUserInfo().getUserRoleInfo().isCanOfflineDownload()) {
                    // From API 33 all three media read permissions must be granted together; older
                    // versions need only WRITE_EXTERNAL_STORAGE.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_MEDIA_AUDIO) ==
                                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                                Manifest.permission.READ_MEDIA_IMAGES) ==
                                PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_MEDIA_VIDEO) ==
                                PackageManager.PERMISSION_GRANTED) {
                            removeHandler.sendEmptyMessage(0);

                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                android.Manifest.permission.READ_MEDIA_AUDIO)
                                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_VIDEO) &&
                                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES)) {
                            // The settings dialog appears only when the rationale flag is true for
                            // all three permissions; if any one is false, the permissions are
                            // requested again.
                            showPermissionSettingsDialog(activity);
                        } else {
                            // Request code 13 is shared by both API branches, and removeHandler is
                            // placed on the activity before the request is made.
                            activity.handler = removeHandler;

                            ActivityCompat.requestPermissions(activity, new String[] {
                                            Manifest.permission.READ_MEDIA_IMAGES,
                                            Manifest.permission.READ_MEDIA_VIDEO,
                                            Manifest.permission.READ_MEDIA_AUDIO},
                                    13);
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED) {
                            removeHandler.sendEmptyMessage(0);

                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            showPermissionSettingsDialog(activity);
                        } else {
                            activity.handler = removeHandler;

                            ActivityCompat.requestPermissions(activity, new String[] {
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 13);
                        }
                    }
                } else {
                    String message = activity.getString(R.string.can_not_offline_download_msg);

                    DialogHelper.showErrorDialog(activity, message);

                    if (callback != null) {
                        callback.onDownloadNotAllowed();
                    }
                }


            } else {
                // The tag check stops a second dialog from stacking. The deletion tasks' loading
                // dialog uses the same "Dialog" tag, so no premium offer is added while it is
                // attached.
                if (activity.getSupportFragmentManager().findFragmentByTag("Dialog") == null) {
                    PremiumDialogFragment premiumDialogFragment = new PremiumDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", activity.getString(R.string.offline_buy_package_msg));
                    premiumDialogFragment.setArguments(bundle);
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    ft.add(premiumDialogFragment, "Dialog");
                    ft.commitAllowingStateLoss();
                }

                // The switch is unchecked and given a fixed label because no add starts on this
                // path.
                if (toggleSwitch != null) {
                    toggleSwitch.setChecked(false);

                    toggleSwitch.setText("Çevrimdışına Ekle");
                }
            }
        }
    }

    /**
     * Set only on the first single-song add, from isDownloadable, which was checked true just
     * before.
     */
    public Boolean downloadable;

    private Boolean setDownloadable(Boolean downloadable) {
        this.downloadable = downloadable;
        return downloadable;
    }

    private Boolean getDownloadable() {
        return downloadable;
    }

    /**
     * Confirmation for removing a stored album. OK starts AlbumDownloadTask on the shared thread
     * pool, sends the removal event and deselects the switch. Cancel restores the switch to
     * selected and checked and dismisses the dialog.
     */
    public final void showDeleteAlbumDialog() {
        Handler positiveHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                new AlbumDownloadTask(activity, album).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                ObsalioEventManager.sendRemoveAlbumToOfflineEvent(album.getRecomId(),
                        album.getId(), album.getPerformer().getId());

                if (toggleSwitch != null) {
                    toggleSwitch.setSelected(false);

                }
            }
        };

        Handler negativeHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                if (toggleSwitch != null) {
                    toggleSwitch.setSelected(true);
                    toggleSwitch.setChecked(true);
                }
                AlertDialogHelper.dismissDialog();
            }
        };

        String message = activity.getString(R.string.offline_delete_album_msg);
        String positiveButtonTitle = activity.getString(R.string.ok);
        String negativeButtonTitle = activity.getString(R.string.cancel);

        AlertDialogHelper.showDialog(activity, false, 8,
                null, message, true,
                positiveButtonTitle, positiveHandler, negativeButtonTitle,
                negativeHandler, null, null, false, null);
    }

    /**
     * Same confirmation flow for a stored playlist, running PlayListDownloadTask on OK.
     */
    public final void showDeletePlayListDialog() {
        Handler positiveHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                new PlayListDownloadTask(activity, playList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                ObsalioEventManager.sendRemoveListToOfflineEvent(playList.getRecomId(), playList.getId());

                if (toggleSwitch != null) {
                    toggleSwitch.setSelected(false);

                }
            }
        };

        Handler negativeHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                if (toggleSwitch != null) {
                    toggleSwitch.setSelected(true);
                    toggleSwitch.setChecked(true);
                }
                AlertDialogHelper.dismissDialog();
            }
        };

        String message = activity.getString(R.string.offline_delete_list_msg);
        String positiveButtonTitle = activity.getString(R.string.ok);
        String negativeButtonTitle = activity.getString(R.string.cancel);

        AlertDialogHelper.showDialog(activity, false,
                8, null, message, true,
                positiveButtonTitle, positiveHandler, negativeButtonTitle,
                negativeHandler, null, null, false, null);

    }

    /**
     * OK opens this app's system details page, built from its package name, where access can be
     * granted by hand; Cancel has no handler.
     */
    public void showPermissionSettingsDialog(final BaseActivity activity) {
        Handler positiveHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            }
        };

        Resources resources = activity.getResources();
        String message = resources.getString(R.string.offline_download_song_permission_msg);
        String positiveButtonTitle = resources.getString(R.string.ok);
        String negativeButtonTitle = resources.getString(R.string.cancel);

        AlertDialogHelper.showDialog(activity, true, 8, null,
                message, true, positiveButtonTitle,
                positiveHandler, negativeButtonTitle, null, null, null, true,
                null);
    }


    /**
     * Removes a stored playlist in the background. A non-cancelable LoadingDialog tagged "Dialog"
     * shows first. The background step waits one second, removes the playlist and refreshes
     * OfflineStatusManager. Completion dismisses the dialog and sends local song-refresh and
     * list-update broadcasts.
     */
    public class PlayListDownloadTask extends AsyncTask<Void, Void, Void> {
        public BaseActivity activity;
        public LoadingDialog progressDialog;
        public PlayList playList;

        public PlayListDownloadTask(BaseActivity activity, PlayList playList) {
            this.activity = activity;
            this.playList = playList;
        }

        @Override
        public void onPreExecute() {
            progressDialog = new LoadingDialog();
            progressDialog.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putBoolean("iscancelable", false);
            progressDialog.setArguments(bundle);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.add(progressDialog, "Dialog");
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, at the cost of the addition possibly being lost on restore.
            ft.commitAllowingStateLoss();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // An interrupt during the one-second wait skips the removal and refresh, but
                // onPostExecute still dismisses the dialog and sends both broadcasts.
                Thread.sleep(1000);
                OfflineDownloadManager.getInstance(activity).removePlaylist(playList, 0);

                OfflineStatusManager.getInstance(activity).refresh();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // Local broadcasts reach only receivers registered in this process; both removal tasks
            // send the song refresh first.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.offline.song.refresh"));
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.offline.list.update"));
        }
    }

    /**
     * Album counterpart of PlayListDownloadTask, with the same dialog, one-second wait, interrupt
     * handling and status refresh. It removes the album and sends an album-update broadcast after
     * the song refresh.
     */
    public class AlbumDownloadTask extends AsyncTask<Void, Void, Void> {
        public BaseActivity activity;
        public LoadingDialog progressDialog;
        public Album album;

        public AlbumDownloadTask(BaseActivity activity, Album album) {
            this.activity = activity;
            this.album = album;
        }

        @Override
        public void onPreExecute() {
            progressDialog = new LoadingDialog();
            progressDialog.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putBoolean("iscancelable", false);
            progressDialog.setArguments(bundle);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.add(progressDialog, "Dialog");
            ft.commitAllowingStateLoss();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                Thread.sleep(1000);
                OfflineDownloadManager.getInstance(activity).removeAlbum(album, 0);

                OfflineStatusManager.getInstance(activity).refresh();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.offline.song.refresh"));
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.offline.album.update"));
        }
    }
}
