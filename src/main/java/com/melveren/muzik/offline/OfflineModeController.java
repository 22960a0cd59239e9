/*
 * Drives the offline-download button for one of four targets, picked by offlineCategory at
 * construction: the player's offline mode, one song, a playlist or an album. setOfflineMode checks
 * login, premium status, the role's offline-download right and storage write permission; once all
 * pass it posts to toggleHandler, or it asks for the permission with toggleHandler stored on the
 * activity. toggleHandler turns offline mode off, offers deletion of an already selected list or
 * album, or hands downloadHandler to ManageOfflineDevices, whose callback queues the download and
 * shows a first-time dialog or a toast. Deletion runs in background tasks that rebuild the offline
 * search list and send local broadcasts. The target field for the category and offlineDownloadIBtn
 * must be set before the handlers run, and the static popup flags and countAmount are shared by
 * every instance.
 */
package com.melveren.muzik.offline;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.widget.ImageButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.premium.PremiumDialog;
import com.melveren.muzik.webservice.LoadingDialog;

import java.util.List;

public class OfflineModeController
{
    /**
     * Values for offlineCategory; both handlers switch on them, and a value outside these four
     * makes each handler do nothing.
     */
    public static final int OFFLINE_MODE = 0;
    public static final int OFFLINE_SONG = 1;
    public static final int OFFLINE_LIST = 2;
    public static final int OFFLINE_ALBUM = 3;

    /**
     * Loop bound for the list and album filtering in downloadHandler; being static, it is shared
     * by every instance and keeps its last value between calls.
     */
    public static int countAmount;

    /**
     * Once a flag is true, later downloads of that kind get a short toast instead of the
     * explanatory dialog; this class only ever sets them to true, so they hold for the life of the
     * process.
     */
    public static boolean offlineSongPopupShown;
    public static boolean offlineListPopupShown;
    public static boolean offlineAlbumPopupShown;


    /**
     * Fixed at construction; selects the branch taken in toggleHandler and downloadHandler.
     */
    public int offlineCategory;
    /**
     * Only the target matching offlineCategory is read, and it must be assigned before a handler
     * message arrives.
     */
    public PlayList offlinePlayList;
    public Album offlineAlbum;
    public Song offlineSong;
    /**
     * Its selected state tells the list and album branches whether the target is already offline
     * (delete) or not (download); the handlers set it after acting, except in the single-song
     * branch.
     */
    public ImageButton offlineDownloadIBtn;
    public BaseActivity activity;
    public OfflineModeController(BaseActivity activity, int offlineCategory)
    {
        this.offlineCategory = offlineCategory;
        this.activity = activity;
    }

    /**
     * Runs once permission is granted, posted directly by setOfflineMode or through
     * activity.handler after the system prompt; the message content is ignored.
     */
    public Handler toggleHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (offlineCategory)
            {
                case OFFLINE_MODE :

                    // Switching offline mode off needs no checks, while switching it on goes
                    // through the device check and ends in downloadHandler.
                    if(Player.getPlayer(activity).isOfflineModeOn)
                    {
                        Player.getPlayer(activity).isOfflineModeOn = false;
                        offlineDownloadIBtn.setSelected(false);
                    } else {
                        ManageOfflineDevices.getInstance(activity).controlOfflineDevices(activity, downloadHandler);
                    }
                    break;
                case OFFLINE_SONG:
                    ManageOfflineDevices.getInstance(activity).controlOfflineDevices(activity,downloadHandler);
                    break;
                case OFFLINE_LIST:
                    // A selected button means the list is already stored offline, so a press
                    // offers deletion instead of a second download.
                    if(offlineDownloadIBtn.isSelected())
                    {
                        promptDeleteList(OfflineModeController.this);
                    }else{
                        ManageOfflineDevices.getInstance(activity).controlOfflineDevices(activity,downloadHandler);
                    }
                    break;
                case OFFLINE_ALBUM :
                    if(offlineDownloadIBtn.isSelected())
                    {
                        promptDeleteAlbum(OfflineModeController.this);
                    }else{
                        ManageOfflineDevices.getInstance(activity).controlOfflineDevices(activity,downloadHandler);
                    }

                    break;

            }
        }
    };

    /**
     * Callback given to ManageOfflineDevices.controlOfflineDevices; it performs the download for
     * the current category once the device check has passed.
     */
    public Handler downloadHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Returns without any message when the executor reports offline downloading
            // unavailable.
            if(!(OfflineDownloadSongExecutor.getExecutor(activity).isOfflineAvailable()))
                return;

            switch (offlineCategory)
            {
                case OFFLINE_MODE :
                    offlineDownloadIBtn.setSelected(true);
                    Player player= Player.getPlayer(activity);

                    player.isOfflineModeOn = true;
                    // Starts downloading the song that is already playing, so turning the mode on
                    // has content straight away.
                    player.offlineDownload(player.playingSong);

                    // Unlike the other branches, offline mode shows nothing on later activations
                    // once the dialog has been seen.
                    if(OfflineModeController.isSongPopupShown()== false)
                    {
                        OfflineModeController.setSongPopupShown(true);
                        showOfflineMsg(activity.getString(R.string.offline_open_song_msg));

                    }

                    break;
                case OFFLINE_SONG :

                    // A song that may not be downloaded is refused with its toast before it reaches
                    // the executor.
                    if(!offlineSong.isDownloadable())
                    {
                        MusicToast.getInstance(activity).show("\u0130\u00e7erik haklar\u0131ndan dolay\u0131 bu \u015fark\u0131 indirmeye kapal\u0131d\u0131r.");
                        return;
                    }
                    OfflineDownloadSongExecutor.getExecutor(activity).offlineDownloadSong(offlineSong);

                    if(OfflineModeController.isSongPopupShown()== false)
                    {
                        OfflineModeController.setSongPopupShown(true);
                        showOfflineMsg(activity.getString(R.string.offline_open_song_msg));
                    }else{
                        MusicToast.getInstance(activity).show(R.string.offline_song_added);
                    }
                        break;
                case OFFLINE_LIST :
                    List<Song> offlinesong = offlinePlayList.getSongList();

                    if(offlinesong.size()>0)
                    {
                        // Drop songs that may not be downloaded, restarting the scan after each removal
                        OfflineModeController.countAmount = offlinePlayList.getSongList().size();
                        // Example with songs [A, B, C] where only B is not downloadable: count 3;
                        // at i=1 B is removed, i becomes -1 and the increment makes it 0, count 2;
                        // the rescan passes A and C and ends.
                        for (int i = 0; i < OfflineModeController.countAmount; i++)
                        {
                            if(offlinePlayList.getSongList().get(i).isDownloadable() == false)
                            {
                                offlinePlayList.getSongList().remove(i);
                                // Restarting from index 0 is needed because removal shifts every
                                // later song one place left.
                                i = -1;
                                countAmount--;
                            }

                            // Writes the decremented count back so the loop bound shrinks with the
                            // list.
                            OfflineModeController.countAmount = countAmount;
                        }
                    }
                    // The button is marked selected before the executor call, whether or not any
                    // songs were left after filtering.
                    offlineDownloadIBtn.setSelected(true);
                    OfflineDownloadSongExecutor.getExecutor(activity).offlineDownloadList(offlinePlayList);

                    if(OfflineModeController.isListPopupShown()== false)
                    {
                        OfflineModeController.setListPopupShown(true);
                        showOfflineMsg(activity.getString(R.string.offline_open_list_msg));
                    }else{
                        MusicToast.getInstance(activity).show(R.string.offline_list_added);
                    }

                    break;
                case OFFLINE_ALBUM :

                    List<Song> offlinesong2 = offlineAlbum.getSongList();

                    if(offlinesong2.size()>0)
                    {
                        OfflineModeController.countAmount = offlineAlbum.getSongList().size();
                        // Same restart-on-removal filtering as for playlists, applied to the
                        // album's song list.
                        for (int i = 0; i < OfflineModeController.countAmount; i++)
                        {
                            if(offlineAlbum.getSongList().get(i).isDownloadable() == false)
                            {
                                offlineAlbum.getSongList().remove(i);
                                i = -1;
                                countAmount--;
                            }
                            OfflineModeController.countAmount = countAmount;
                        }
                    }
                    offlineDownloadIBtn.setSelected(true);
                    OfflineDownloadSongExecutor.getExecutor(activity).offlineDownloadAlbum(offlineAlbum);


                    if(OfflineModeController.isAlbumPopupShown()== false)
                    {
                        OfflineModeController.setAlbumPopupShown(true);
                        showOfflineMsg(activity.getString(R.string.offline_open_album_msg));
                    }else{
                        MusicToast.getInstance(activity).show(R.string.offline_album_added);
                    }
                    break;
            }
        }
    };

    /**
     * Called on a button press; each failed gate shows its own message or dialog and returns, and
     * only the permission outcome reaches toggleHandler.
     */
    public void setOfflineMode()
    {
        String loginTitle = activity.getString(R.string.offline_activate_login_msg);
        // Login.isLogin receives the title for whatever login prompt it shows when the user is not
        // signed in.
        boolean isLogin = Login.isLogin(activity,loginTitle);

        if(!isLogin)
        {
            return ;
        }

        // Non-premium users get the premium dialog, with the purchase text passed under the "msg"
        // argument.
        if(!Login.isPremium())
        {
            PremiumDialog premiumDialog = new PremiumDialog();

            Bundle extras = new Bundle();
            extras.putString("msg", activity.getString(R.string.offline_buy_package_msg));
            premiumDialog.setArguments(extras);

            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.add(premiumDialog, "Dialog");
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, at the cost of the dialog not being restored.
            ft.commitAllowingStateLoss();

            return ;
        }
        else if (!Login.getInstance().getUserInfo().getUserRoleInfo().isCanOfflineDownload())
        {
            String message =activity.getString(R.string.can_not_offline_download_msg);
            MusicAlertDialog.showMessage(activity,message);
            return;
        }
        else
        {
            boolean hasPermission = (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

            if(hasPermission)
            {
                toggleHandler.sendEmptyMessage(0);
            }
            else
            {
                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    // Explain why the permission is needed and offer to open the app settings.
                    showPermissionDialog(activity);

                } else {

                    // No explanation needed, we can request the permission.
                    activity.handler = toggleHandler;
                    // Request code 13 identifies this request in the activity's permission result;
                    // toggleHandler was stored on activity.handler just before the request.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 13);
                }
            }
        }
    }

    /**
     * Removes a playlist's offline copies off the UI thread behind a non-cancelable loading
     * dialog, then notifies listeners through local broadcasts.
     */
    public class DeleteOfflinePlaylist extends AsyncTask<Void,Void,Void>
    {
        public LoadingDialog loadingDialog;
        public BaseActivity activity;
        public PlayList playList;

        public DeleteOfflinePlaylist(BaseActivity activity, PlayList playList)
        {
            this.activity = activity;
            this.playList = playList;
        }

        @Override
        public Void doInBackground(Void... params)
        {
            try
            {
                // An interrupt during this one-second wait throws before the deletion, so neither
                // the deletion nor the search reset happens.
                Thread.sleep(1000);
                OfflineDownloadSongExecutor.getExecutor(activity).deleteOfflineList(playList);

                // Reloads the offline search list from storage so searches stop returning the
                // deleted songs.
                OfflineSearch.getInstance(activity).resetSongList();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute()
        {
            loadingDialog = new LoadingDialog();
            // Cancelation is disabled on the dialog itself and also passed as the "iscancelable"
            // argument.
            loadingDialog.setCancelable(false);

            Bundle extras = new Bundle();
            extras.putBoolean("iscancelable", false);
            loadingDialog.setArguments(extras);

            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.add(loadingDialog, "Dialog");
            ft.commitAllowingStateLoss();
        }

        @Override
        public void onPostExecute(Void aVoid)
        {
            if(loadingDialog !=  null)
            {
                loadingDialog.dismiss();
            }

            // Sent on the UI thread after the dialog is dismissed: one intent refreshes offline
            // songs, the other updates offline lists.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.offline.song.refresh"));
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.offline.list.update"));

        }
    }

    /**
     * Only the confirm button runs the deletion; cancel has a null handler and leaves everything
     * unchanged.
     */
    private void showDeleteOfflineListDialog()
    {
        Handler yesHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                new DeleteOfflinePlaylist(activity, offlinePlayList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // The button is deselected at once, before the background deletion has finished.
                offlineDownloadIBtn.setSelected(false);
            }
        };
        String msg = activity.getString(R.string.offline_delete_list_msg);
        String yes = activity.getString(R.string.ok);
        String cancel = activity.getString(R.string.cancel);

        MusicAlertDialog.showMessage(activity,null,msg,true,yes,yesHandler,cancel,null);
    }

    /**
     * Static entry point through which toggleHandler reaches the private confirmation dialog.
     */
    public static void promptDeleteList(OfflineModeController instance)
    {
        instance.showDeleteOfflineListDialog();
    }

    /**
     * Album counterpart of DeleteOfflinePlaylist; it differs only in the executor call and in
     * sending the album update broadcast.
     */
    public class DeleteOfflineAlbum extends AsyncTask<Void,Void,Void>
    {
        public LoadingDialog loadingDialog;
        public BaseActivity activity;
        public Album album;

        public DeleteOfflineAlbum(BaseActivity activity, Album album)
        {
            this.activity = activity;
            this.album = album;
        }

        @Override
        public Void doInBackground(Void... params)
        {
            try
            {
                Thread.sleep(1000);
                OfflineDownloadSongExecutor.getExecutor(activity).deleteOfflineAlbum(album);

                OfflineSearch.getInstance(activity).resetSongList();

            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute()
        {
            loadingDialog = new LoadingDialog();
            loadingDialog.setCancelable(false);

            Bundle extras = new Bundle();
            extras.putBoolean("iscancelable", false);
            loadingDialog.setArguments(extras);

            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.add(loadingDialog, "Dialog");
            ft.commitAllowingStateLoss();
        }

        @Override
        public void onPostExecute(Void aVoid)
        {
            if(loadingDialog !=  null)
            {
                loadingDialog.dismiss();
            }

            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.offline.song.refresh"));
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.offline.album.update"));
        }
    }
    /**
     * Asks for confirmation before deleting the album's offline copies; cancel does nothing.
     */
    private void showDeleteOfflineAlbumDialog()
    {
        Handler yesHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                new DeleteOfflineAlbum(activity,offlineAlbum).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                offlineDownloadIBtn.setSelected(false);

            }
        };
        String msg = activity.getString(R.string.offline_delete_album_msg);
        String yes = activity.getString(R.string.ok);
        String cancel = activity.getString(R.string.cancel);

        MusicAlertDialog.showMessage(activity,null,msg,true,yes,yesHandler,cancel,null);

    }

    public static void promptDeleteAlbum(OfflineModeController instance)
    {
        instance.showDeleteOfflineAlbumDialog();
    }

    public void showOfflineMsg(String msg)
    {
        MusicAlertDialog.showMessage(activity, msg);
    }

    /**
     * Shown when the system says a rationale is due; confirming opens this app's details settings
     * page so the user can grant storage access there, and cancel does nothing.
     */
    public void showPermissionDialog(final BaseActivity activity)
    {
        Handler settingsIntent = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                Intent settingsIntent = new Intent();
                settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI with this app's package name makes the settings intent open this
                // app's own page.
                settingsIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(settingsIntent);
            }
        };

        Resources res = activity.getResources();
        MusicAlertDialog.showMessage(activity, null, res.getString(R.string.offline_download_song_permission_msg), true, res.getString(R.string.ok), settingsIntent, res.getString(R.string.cancel), null);
    }

    public static boolean isSongPopupShown() {
        return offlineSongPopupShown;
    }

    public static boolean isListPopupShown() {
        return offlineListPopupShown;
    }

    public static boolean isAlbumPopupShown() {
        return offlineAlbumPopupShown;
    }

    /**
     * Each setter returns the value it was given.
     */
    public static boolean setAlbumPopupShown(boolean offlineAlbumPopupShown) {
         OfflineModeController.offlineAlbumPopupShown = offlineAlbumPopupShown;
        return offlineAlbumPopupShown;
    }

    public static boolean setSongPopupShown(boolean offlineSongPopupShown) {
        OfflineModeController.offlineSongPopupShown = offlineSongPopupShown;
        return offlineSongPopupShown;
    }

    public static boolean setListPopupShown(boolean offlineListPopupShown) {
        OfflineModeController.offlineListPopupShown = offlineListPopupShown;
        return offlineListPopupShown;
    }

}
