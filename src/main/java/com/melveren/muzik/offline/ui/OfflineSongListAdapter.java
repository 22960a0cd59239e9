/*
 * Lists songs saved for offline play in a RecyclerView and handles the taps on each row. A row tap
 * is handled in one of three ways. A non-premium user gets a premium-message broadcast. Otherwise,
 * if storage read permission is held, the whole list goes to Player starting at that song; if not,
 * the permission is requested. The more button opens a song popup with an extra delete entry, and
 * deletion waits for a confirmation dialog. Several callers change songList: setSongList, the
 * delete handler and the progress runnable. The runnable replaces the entry at
 * downloadSongItemPosition with a fresh copy from downloadDataHelper every 500 ms while its status
 * stays 2.
 */
package com.melveren.muzik.offline.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.offline.OfflineController;
import com.melveren.muzik.offline.OfflineDownloadDataHelper;
import com.melveren.muzik.offline.OfflineDownloadSongExecutor;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.ListAdapter;
import com.melveren.muzik.songs.SongListAdapter;
import com.melveren.muzik.songs.SongPopupMenu;

import java.util.List;

/**
 * refresh() is the ListAdapter method; OfflineSongsFragment hands this adapter to
 * Player.setSongListAdapter.
 */
public class OfflineSongListAdapter extends RecyclerView.Adapter<OfflineSongListAdapter.ViewHolder> implements ListAdapter {

    public BaseActivity baseActivity;
    /**
     * May be null, as in the search adapter before its first search; getItemCount then reports 0.
     * setSongList stores the caller's list itself, so items the fragment appends to it show up
     * after a notify.
     */
    public List<Song> songList;
    /**
     * Null for the search adapter, which makes a delete skip the empty-state update.
     */
    public OfflineSongsFragment songsFragment;
    public OfflineDownloadDataHelper downloadDataHelper;
    /**
     * Row whose download progress is polled. NO_POSITION makes updateSongDownloadProgress return
     * without doing anything.
     */
    public int downloadSongItemPosition = RecyclerView.NO_POSITION;

    public OfflineSongListAdapter(BaseActivity baseActivity, List<Song> songList, OfflineSongsFragment songsFragment) {
        this.baseActivity = baseActivity;
        this.songList = songList;
        this.songsFragment = songsFragment;
        // Used only by the progress runnable, to reload a song's current record by id.
        this.downloadDataHelper = OfflineDownloadDataHelper.getDataHelper(baseActivity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // View Variables
        public TextView songNameText;
        public TextView performerNameText;
        public TextView songCountText;
        public SimpleDraweeView songImage;
        public ImageButton moreButton;
        public ProgressBar downloadProgressBar;
        public TextView waitingText;
        public ImageButton redownloadButton;

        public View rootView;

        public ViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;

            songNameText = (TextView) itemView.findViewById(R.id.tv_song_name);
            performerNameText = (TextView) itemView.findViewById(R.id.tv_performer_name);
            songCountText = (TextView) itemView.findViewById(R.id.tv_song_count);
            songImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_song);
            moreButton = (ImageButton) itemView.findViewById(R.id.ibtn_song_list_more);
            downloadProgressBar = (ProgressBar) itemView.findViewById(R.id.pb_download_song);
            waitingText = (TextView) itemView.findViewById(R.id.tv_download_waiting);
            redownloadButton = (ImageButton) itemView.findViewById(R.id.ibtn_redownload);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Login.isPremium()) {
                        showPremiumPrompt(itemView.getContext());
                    } else {
                        // The layout position is NO_POSITION while the row is being removed or
                        // laid out, and songList.get(-1) would throw.
                        if (getLayoutPosition() == RecyclerView.NO_POSITION) { return; }
                        final int position = getLayoutPosition();

                        boolean permissionGranted = (ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                        if (permissionGranted) {
                            Player player = Player.getPlayer(v.getContext());

                            // The full list and its id and name are set before play, so playback
                            // can move on through the offline list from the tapped index.
                            player.setPlayList(songList);
                            player.setPlayListId("0");
                            player.setPlayListName(baseActivity.getString(R.string.offline_songs));
                            player.play(songList.get(position));
                        } else {
                            // The rationale check is true after an earlier denial without "don't
                            // ask again"; the dialog then points to app settings. Otherwise the
                            // system prompt is shown, and request code 13 comes back to the
                            // activity's onRequestPermissionsResult. Either way the song does not
                            // start until the row is tapped again.
                            if(ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                showPermissionDialog(baseActivity);
                            } else {
                                ActivityCompat.requestPermissions(baseActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 13);
                            }
                        }
                    }
                }
            });

            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getLayoutPosition() == RecyclerView.NO_POSITION) { return; }
                    final int position = getLayoutPosition();

                    // The popup is bound to the song at the index read when the menu opened.
                    final SongPopupMenu songPopupMenu = new SongPopupMenu(outerAdapter().baseActivity, moreButton, outerAdapter().songList.get(position));

                    View customMenuMore = LayoutInflater.from(baseActivity).inflate(R.layout.song_menu_delete, null);
                    songPopupMenu.addMenuMore(customMenuMore);

                    songPopupMenu.show();
                    customMenuMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index passed is the adapter position at the moment the delete
                            // entry is tapped, while the song is the one at the index read when
                            // the menu opened; showDeleteDialog removes songList at the passed
                            // index.
                            requestDeleteSong(outerAdapter(), getAdapterPosition(), songList.get(position));
                            songPopupMenu.dismiss();
                        }
                    });
                }
            });
        }

        final OfflineSongListAdapter outerAdapter() {
            return OfflineSongListAdapter.this;
        }
    }

    /**
     * Created when the adapter is built, so its Runnable runs on that thread's looper.
     */
    public Handler progressHandler = new Handler();
    public Runnable updateSongDownloadProgress = new Runnable() {
        public void run() {
            if (downloadSongItemPosition == RecyclerView.NO_POSITION) { return; }
            // The stored entry is replaced by the record isSongExist returns, and the row is
            // redrawn. With status 2 the runnable reposts itself, so a download is redrawn every
            // 500 ms until its status changes.
            Song song = songList.get(downloadSongItemPosition);
            Song notifySong = downloadDataHelper.isSongExist(song.getId());

            songList.set(downloadSongItemPosition, notifySong);
            notifyItemChanged(downloadSongItemPosition);
            // status 2: still downloading
            if (notifySong.getSongStatus() == 2) {
                progressHandler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Drops any pending poll. Called before deleting a song whose status is 2, and from the
     * fragment's onDestroy.
     */
    public void removeUpdatesongDownloadProgress() {
        progressHandler.removeCallbacks(updateSongDownloadProgress);
    }

    @Override
    public OfflineSongListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View offlineDownloadSongView = inflater.inflate(R.layout.rv_download_song_item, parent, false);
        return new OfflineSongListAdapter.ViewHolder(offlineDownloadSongView);
    }

    @Override
    public void onBindViewHolder(OfflineSongListAdapter.ViewHolder holder, int position) {
        Song song = songList.get(position);
        holder.songNameText.setText(song.getName());
        holder.performerNameText.setText(song.getPerformer().getName());

        // The count label is derived from the row position alone.
        SongListAdapter.setSongCount(holder.songCountText, position);
        holder.songImage.setImageURI(Uri.parse(SongListAdapter.getSongImagePath(song)));
        // A recycled holder may still show a previous row's download state, so all three
        // indicators start hidden. The controller then receives this song's id and row view.
        holder.downloadProgressBar.setVisibility(View.GONE);
        holder.waitingText.setVisibility(View.GONE);
        holder.redownloadButton.setVisibility(View.GONE);

        OfflineController.getInstance(baseActivity).control(song.getId(), holder.rootView);
        // Marks the row against Player's current song; see SongListAdapter.setPlayingSong.
        SongListAdapter.setPlayingSong(baseActivity, song, holder.rootView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView draws no rows.
        int songCount = 0;
        if (songList == null) {
            songCount = 0;
        } else {
            songCount = songList.size();
        }
        return songCount;
    }

    /**
     * The reference is swapped and every row is rebound.
     */
    public void setSongList(List<Song> songList) {
        this.songList = songList;
        notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    public static void showPremiumPrompt(Context context) {
        showPremiumMsg(context);
    }

    /**
     * Only a local broadcast is sent. The message appears only if a receiver is registered for
     * "com.melveren.muzik.showpremium".
     */
    public static void showPremiumMsg(final Context context) {
        String msg = context.getString(R.string.offline_premium_msj);
        Intent intent  = new Intent("com.melveren.muzik.showpremium");
        intent.putExtra("msg", msg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The handler is passed alongside the Yes title, so the deletion runs only from that button.
     */
    private void showDeleteDialog(final int position, final Song song) {
        Handler deleteHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A song still downloading has its progress poll cancelled before its files are
                // deleted.
                if (song.getSongStatus() == 2) {
                    removeUpdatesongDownloadProgress();
                }

                // If deleteOfflineSong throws, the exception is swallowed and songList is left
                // unchanged.
                try {
                    OfflineDownloadSongExecutor.getExecutor(baseActivity).deleteOfflineSong(song);
                    songList.remove(position);
                    // notifyItemRemoved animates just this row; the full redraw comes afterwards.
                    notifyItemRemoved(position);

                    Handler delayHandler = new Handler();
                    // The full redraw and the empty-state update follow 200 ms later. songsFragment
                    // is null for the search adapter, and then only the redraw happens.
                    delayHandler.postDelayed(new Runnable() {
                        public void run() {
                            refresh();
                            if (songsFragment != null) {
                                songsFragment.setNoOfflineDownloadSongTView();
                            }
                        }
                    }, 200);
                } catch (Exception e) {}
            }
        };

        String message = baseActivity.getString(R.string.delete_offline_download_song);
        String titleYes = baseActivity.getString(R.string.yes);
        String titleNo = baseActivity.getString(R.string.no);
        MusicAlertDialog.showMessage(baseActivity, null, message, true, titleYes, deleteHandler, titleNo, null);
    }

    /**
     * Static entry used from the ViewHolder's delete menu; it forwards to the adapter's private
     * dialog.
     */
    public static void requestDeleteSong(OfflineSongListAdapter adapter, int position, Song song) {
        adapter.showDeleteDialog(position, song);
    }

    public static int getDownloadSongItemPosition(OfflineSongListAdapter adapter) {
        return adapter.downloadSongItemPosition;
    }

    /**
     * The positive button opens the system app-details screen for this package (a "package:" URI),
     * where storage permission can be granted by hand.
     */
    public void showPermissionDialog(final BaseActivity activity) {
        Handler positiveHandler = new Handler() {
            public void handleMessage(Message msg) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            }
        };

        Resources resources = activity.getResources();
        String message = resources.getString(R.string.play_offline_download_song_permission_msg);
        String titleSettingsSettings = resources.getString(R.string.ok);
        String titleNegativeButton = resources.getString(R.string.cancel);
        MusicAlertDialog.showMessage(activity, null, message, true, titleSettingsSettings, positiveHandler, titleNegativeButton, null);
    }
}
