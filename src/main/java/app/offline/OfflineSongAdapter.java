/*
 * Shows the locally stored offline songs in a RecyclerView and decides what a tap on a row does. A
 * tap first needs a premium login, then branches on offline mode, network state and storage/media
 * permission before queueing the whole list in PlayerManager and playing the tapped song. Each
 * row's download state comes from OfflineSongDatabase and is drawn by OfflineStatusManager. The
 * row menu either toggles the song offline or opens a confirmation dialog whose OK handler removes
 * it from the list and the shared song list. refreshRunnable can poll one selected row every 500
 * ms until stopRefreshing removes it.
 */
package app.offline;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.view.EqualizerView;

import app.analytics.ObsalioEventManager;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.SessionManager;
import app.list.Refreshable;
import app.list.SongListAdapter;
import app.list.SongPopupMenu;
import app.player.PlayerManager;
import app.util.DeviceUtils;
import offline.OfflineDownloadManager;
import offline.OfflineSongDatabase;
import offline.OfflineStatusManager;
import offline.OfflineToggleHandler;
import offline.OfflineUpdateListener;

import java.util.List;

public class OfflineSongAdapter extends RecyclerView.Adapter<OfflineSongAdapter.SongViewHolder> implements Refreshable {

    /**
     * The activity is used for strings, permission checks, dialogs and as the context for every
     * singleton lookup in this adapter.
     */
    public BaseActivity activity;
    /**
     * This is the caller's list, held by reference, so removals in confirmDeleteSong also change
     * the list the caller holds.
     */
    public List<Song> songs;
    public OfflineUpdateListener songsChangedListener;
    public OfflineSongsFragment listener;
    /**
     * Despite its name, this holds the OfflineSongDatabase instance, which findSong lookups go
     * through.
     */
    public OfflineSongDatabase downloadManager;
    /**
     * A value of -1 means no row is selected, and refreshRunnable then does nothing.
     */
    public int selectedPosition = -1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so posted
     * runnables run on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Reloads the selected song from the database, swaps the fresh copy into the list and redraws
     * only that row. It then re-posts itself every 500 ms for as long as the stored status stays
     * 2, and stops by itself once the status changes.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (selectedPosition != -1) {
                final Song song = songs.get(selectedPosition);
                Song updatedSong = downloadManager.findSong(song.getId());
                songs.set(selectedPosition, updatedSong);
                notifyItemChanged(selectedPosition);

                if(updatedSong.getSongStatus() == 2) {
                    handler.postDelayed(this, 500);
                }
            }
        }
    };

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return songs == null ? 0 : songs.size();
    }

    public OfflineSongAdapter(BaseActivity baseActivity, List<Song> songs, OfflineSongsFragment listener, OfflineUpdateListener songsChangedListener) {
        this.activity = baseActivity;
        this.songs = songs;
        this.listener = listener;
        // The database is a per-context singleton fetched once here, so row bindings and menus
        // reuse the same instance.
        this.downloadManager = OfflineSongDatabase.getInstance(baseActivity);
        this.songsChangedListener = songsChangedListener;
    }

    // Broadcasts the offline premium message
    public static void showPremiumMessage(Context context) {
        String msg = context.getString(R.string.offline_premium_msj);
        Intent intent = new Intent("com.melveren.muzik.showpremium");
        intent.putExtra("msg", msg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull OfflineSongAdapter.SongViewHolder holder, int position) {
        final Song song = songs.get(position);
        holder.songNameView.setText(song.getName());
        holder.performerView.setText(song.getPerformer().getName());
        // The index text is derived from the adapter position, so it shifts whenever rows are
        // inserted or removed.
        SongListAdapter.setIndexText(holder.songCountView, position);
        holder.coverView.setImageURI(Uri.parse(SongListAdapter.getCoverUrl(song)));

        // Recycled rows keep the visibility set for the song they showed before. Hiding the
        // progress bar, waiting label and redownload button first gives OfflineStatusManager a
        // clean row to update for this song.
        holder.progressBar.setVisibility(View.GONE);
        holder.waitingView.setVisibility(View.GONE);
        holder.redownloadButton.setVisibility(View.GONE);

        OfflineStatusManager.getInstance(activity).updateSongView(song.getId(), holder.itemView, "true");

        // The trailing true is passed on to SongListAdapter along with the row view, which places
        // the playing indicator.
        SongListAdapter.updatePlayingIndicator(activity, song, holder.itemView, true);
    }

    @NonNull
    @Override
    public OfflineSongAdapter.SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_download_song_item, parent, false);
        return new OfflineSongAdapter.SongViewHolder(v);
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView songNameView;
        public TextView performerView;
        public TextView songCountView;
        public SimpleDraweeView coverView;
        public ImageButton moreButton;
        public ImageButton redownloadButton;
        public ProgressBar progressBar;
        public TextView waitingView;

        public EqualizerView equalizerView;

        public SongViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            songNameView = (TextView) itemView.findViewById(R.id.tv_song_name);
            performerView = (TextView) itemView.findViewById(R.id.tv_performer_name);
            songCountView = (TextView) itemView.findViewById(R.id.tv_song_count);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_song);
            moreButton = (ImageButton) itemView.findViewById(R.id.ibtn_song_list_more);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_download_song);
            waitingView = (TextView) itemView.findViewById(R.id.tv_download_waiting);
            redownloadButton = (ImageButton) itemView.findViewById(R.id.ibtn_redownload);
            equalizerView = (EqualizerView) itemView.findViewById(R.id.equalizer_view);
            // Both the row and the more button resolve their song from the holder's position at
            // click time, not at bind time, so they follow rows that have moved.
            itemView.setOnClickListener(v -> onItemClick(itemView, v));
            moreButton.setOnClickListener(v -> showSongMenu(v));
        }

        /**
         * Each of the three refresh methods is registered as the only PlayerManager listener after
         * a play. Each redraws every row, so playing indicators and download states update.
         */
        private void refreshAfterDownload() {
            notifyDataSetChanged();
        }



        private void refreshAfterPermission() {
            notifyDataSetChanged();
        }

        private void refreshAfterWait() {
            notifyDataSetChanged();
        }

        private void onItemClick(View v, View view) {
            if (getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) songs.get(getAbsoluteAdapterPosition()).getId();

            // The premium check runs before the position check, so a non-premium user gets the
            // premium broadcast even on a row that is being removed.
            if(!Login.isPremium()) {
                showPremiumMessage(v.getContext());
                return;
            }

            // getLayoutPosition returns NO_POSITION while the row is detached or pending removal,
            // and indexing the list with it would throw.
            if (getLayoutPosition() == RecyclerView.NO_POSITION) return;
            final int position = getLayoutPosition();
            if(!SessionManager.getInstance(activity).isOfflineMode()) { // ALELADE

                // İnternet varsa
                if(DeviceUtils.isNetworkAvailable(activity)) {
                    final Song song = songs.get(position);
                    final PlayerManager player = PlayerManager.getInstance(view.getContext());
                    // The whole list becomes the queue, so skipping next or previous moves through
                    // the other offline songs. Playlist id "0" and the offline songs title label
                    // that queue.
                    player.replaceQueue(songs);
                    // Clearing first keeps a single listener, so taps done one after another do
                    // not stack refresh callbacks.
                    player.clearListeners();
                    player.addListener(this::refreshAfterDownload);
                    player.setPlaylistId("0");
                    player.setPlaylistName(activity.getString(R.string.offline_songs));
                    player.playSong(song, "0", "");
                    // A song whose stored progress is below 100 is marked not remote and passed to
                    // an OfflineToggleHandler in mode 1 while it plays over the network. Song ids
                    // are stored as strings, so Integer.parseInt throws on an id that is not
                    // numeric.
                    if(OfflineSongDatabase.getInstance(view.getContext()).findSong(song.getId()).getSongDownloadProgress() < 100) {
                        OfflineSongDatabase.getInstance(view.getContext()).markSongNotRemoteAsync(Integer.parseInt(song.getId()));

                        OfflineToggleHandler handler = new OfflineToggleHandler(activity, 1);
                        handler.song = song;
                        handler.toggleOffline();
                    }
                }

                else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED :
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Without network, only fully downloaded songs (progress 100 or more) can
                    // play, and the rest get an error dialog.
                    if(OfflineSongDatabase.getInstance(view.getContext()).findSong(songs.get(position).getId()).getSongDownloadProgress() < 100)
                    {
                        String message = view.getContext().getString(R.string.offline_song_not_downloaded_successfully);
                        DialogHelper.showErrorDialog(activity, message);
                    }
                    else {
                        final PlayerManager player = PlayerManager.getInstance(view.getContext());
                        player.replaceQueue(songs);
                        player.setPlaylistId("0");
                        player.setPlaylistName(activity.getString(R.string.offline_songs));
                        player.playSong(songs.get(position), "0", "");
                        player.clearListeners();
                        player.addListener(this::refreshAfterPermission);

                        if(DeviceUtils.isNetworkAvailable(activity) && OfflineSongDatabase.getInstance(view.getContext()).isSongRemote(songs.get(position).getId())) {
                            OfflineSongDatabase.getInstance(view.getContext()).markSongNotRemoteAsync(Integer.parseInt(songs.get(position).getId()));

                            OfflineToggleHandler handler = new OfflineToggleHandler(activity, 1);
                            handler.song = songs.get(position);
                            handler.toggleOffline();

                        }
                    }
                } else {
                    // On API 33 and above, the settings dialog is shown only if the rationale flag
                    // is true for all three media permissions. If any one is false, the runtime
                    // request is made again.
                    boolean shouldShow;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_AUDIO)
                                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES)
                                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_VIDEO);
                    }

                    else {
                        shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                    if(shouldShow) {
                        showPermissionSettingsDialog(activity);
                    }
                    else {
                        // Request code 13 is handed back to the activity's
                        // onRequestPermissionsResult, where the result of this prompt arrives.
                        ActivityCompat.requestPermissions(activity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                                        new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                13);
                    }
                }
            }
            else { // OFFLINE durumda şarkı çalmak isteniyor
                // In offline mode, a song flagged as remote never plays. A local song plays only
                // when its progress has reached 100, and both failures show the same message.
                if(!OfflineSongDatabase.getInstance(view.getContext()).isSongRemote(songs.get(position).getId())) {
                    if (OfflineSongDatabase.getInstance(view.getContext()).findSong(songs.get(position).getId()).getSongDownloadProgress() < 100) {
                        DialogHelper.showErrorDialog(activity, "Şarkı çevrimdışı modda çalınamıyor. İnternet bağlantın olduğunda tekrar çevrimdışına eklemelisin.");
                    }
                    else {
                        final PlayerManager player = PlayerManager.getInstance(view.getContext());
                        player.replaceQueue(songs);
                        player.setPlaylistId("0");
                        player.setPlaylistName(activity.getString(R.string.offline_songs));
                        player.playSong(songs.get(position), "0", "");
                        player.clearListeners();
                        player.addListener(this::refreshAfterWait);
                    }
                }
                else {
                    DialogHelper.showErrorDialog(activity, "Şarkı çevrimdışı modda çalınamıyor. İnternet bağlantın olduğunda tekrar çevrimdışına eklemelisin.");
                }
            }
        }

        private void showSongMenu(View view) {
            // Skipping clicks when the holder has no position avoids indexing the list with
            // NO_POSITION.
            if (getLayoutPosition() == RecyclerView.NO_POSITION) return;

            final int position = getLayoutPosition();
            final Song song = songs.get(position);
            // localSong is the database copy and can be null. The menu choice checks it together
            // with the list copy's status.
            final Song localSong = downloadManager.findSong(song.getId());

            final SongPopupMenu popupMenu = new SongPopupMenu(activity, moreButton, songs.get(position), null, null, null);
            View removeOfflineRow = LayoutInflater.from(activity).inflate(R.layout.song_menu_remove_offline, null);
            View addOfflineRow = LayoutInflater.from(activity).inflate(R.layout.song_menu_add_offline, null);
            // The add row appears when the listed song's status is 0 or the database has no record
            // of it. Any other case offers the remove row, so exactly one of the two rows is
            // added.
            if(song.getSongStatus() == 0 || localSong == null) {
                popupMenu.addMenuView(addOfflineRow);
            } else {
                popupMenu.addMenuView(removeOfflineRow);
            }

            popupMenu.hideOfflineLayout();
            popupMenu.show();

            addOfflineRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mode 1 and label "0" are passed to the toggle handler for the chosen song.
                    // The popup is then dismissed, and the list is not redrawn here.
                    OfflineToggleHandler handler = new OfflineToggleHandler(activity, 1);
                    handler.song = song;
                    handler.label = "0";
                    handler.toggleOffline();

                    popupMenu.dismissPopup();
                }
            });

            removeOfflineRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete position comes from getAdapterPosition at click time, while the
                    // song comes from the position captured when the menu opened.
                    confirmDeleteSong(getAdapterPosition(), songs.get(position));
                    popupMenu.dismissPopup();
                }
            });
        }
    }

    /**
     * Removing the callbacks stops the 500 ms polling loop, and the loop only starts again if
     * refreshRunnable is posted anew.
     */
    public void stopRefreshing() {
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Replaces the list reference and redraws every row. Later deletions then change the newly
     * supplied list.
     */
    public void setSongs(List<Song> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Everything runs only when the user confirms. The OK handler runs on the main looper, so list
     * changes and redraws happen on the UI thread.
     */
    public final void confirmDeleteSong(int position, Song song) {
        Handler okHandler = new Handler(Looper.getMainLooper()){
            private void refreshAfterDelete() {
                refresh();
                if (listener != null) {
                    listener.updateEmptyState();
                }
            }

            @Override
            public void handleMessage(Message message) {
                // If the song's status is 2, the polling loop is stopped before the song is handed
                // to the download manager and removed from the list.
                if(song.getSongStatus() == 2) {
                    stopRefreshing();
                }

                try {
                    // The song is passed to enqueueFromContainer with two nulls and 0 as its other
                    // arguments.
                    OfflineDownloadManager.getInstance(activity).enqueueFromContainer(
                            song,
                            null,
                            null,
                            0
                    );

                    // List.remove(int) shifts later rows down. A stale position removes a
                    // different song, and an out-of-range one throws into the catch below.
                    songs.remove(position);
                    // The analytics event reads the song's genre, album and performer objects, so
                    // all three must be non-null here.
                    ObsalioEventManager.sendRemoveSingleToOfflineEvent(song.getId(), song.getGenre().getId(), song.getAlbum().getId(), song.getRecomId(), null, song.getPerformer().getId());
                    songsChangedListener.onChanged();
                    // After a 500 ms delay the whole list is redrawn, and the fragment, if set,
                    // rechecks whether it has become empty.
                    new Handler().postDelayed(()-> refreshAfterDelete(), 500);
                } catch(Exception e) {
                }

            }
        };

        String title = activity.getString(R.string.delete_offline_download_song);
        String okText = activity.getString(R.string.yes);
        String cancelText = activity.getString(R.string.no);
        // Cancel only hides the dialog and leaves the list and the song untouched.
        Handler cancelHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                DialogHelper.hideDialog();
            }
        };

        // The OK and cancel handlers are passed to DialogHelper, which receives them alongside the
        // title and button texts.
        DialogHelper.showDialogWithCallbacks(activity, title, true, okText, okHandler, cancelText, cancelHandler, true, null);
    }

    public void showPermissionSettingsDialog(BaseActivity activity) {
        // OK opens the system app-details settings screen for this package, where the user can
        // grant the denied permissions by hand.
        Handler okHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message message) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        };

        Resources resources = activity.getResources();
        String title = resources.getString(R.string.play_offline_download_song_permission_msg);
        String okText = resources.getString(R.string.ok);
        String cancelText = resources.getString(R.string.cancel);

        // No cancel handler is passed, so the cancel button takes no action of its own here.
        DialogHelper.showDialogWithCallbacks(activity, title, true, okText, okHandler, cancelText, null, true, null);
    }


}
