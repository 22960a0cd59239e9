/*
 * Shows a list of songs in a RecyclerView, followed by a tail of similar-song offers, and turns
 * taps into playback, popup menus or offline removal. Positions below songs.size() are songs and
 * higher ones are offers from similarSongs, so getItemCount, getItemViewType and onBindViewHolder
 * must agree on that split. Each bind styles its row through the static helpers, which compare the
 * song id with PlayerManager's current song. Each constructor makes the adapter its own removal
 * and download listener and stores it in PlayerActivity.sharedState. songs and allSongs usually
 * hold one list object, so a removal through either field affects both.
 */
package app.list;

import app.util.DeviceUtils;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Gravity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.SimilarSongs;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.player.PlayerActivity;
import com.melveren.muzik.songs.SongListActivity;
import com.melveren.muzik.view.EqualizerView;

import java.util.ArrayList;
import java.util.List;

import tracking.Analytics;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.SessionManager;
import app.player.PlayerManager;
import app.search3.SearchHistoryDb;
import app.util.KeyboardVisibilityListener;
import offline.OfflineDownloadManager;
import offline.OfflineSongDatabase;
import offline.OfflineStatusManager;
import offline.OfflineToggleHandler;

public class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Refreshable, SongSelectListener, SongSelectionListener {
    public BaseActivity activity;
    public SongSelectionListener downloadListener;
    public SongSelectListener songRemovedListener;
    public List<Song> songs;
    /**
     * Offers drawn after the last song. They are replaced by showSimilarSongs and emptied by
     * finishLoading or as each offer is added.
     */
    public List<Song> similarSongs = new ArrayList<>();
    /**
     * Receives onSongAdded for each offer the user adds, and onFinished when none remain. Each add
     * dereferences it, so showSimilarSongs must have set it first.
     */
    public Callback similarCallback;
    /**
     * Each constructor, updateSongs and replaceSongs set it to the list they are given.
     */
    public List<Song> allSongs;
    /**
     * Set only by the six-argument constructor. When true, a tap plays the single song instead of
     * queueing the list, and new holders hide the index column.
     */
    public boolean offline = false;
    public LoadStateListener listener = null;
    /**
     * Passed to every PlayerManager play call and to SongPopupMenu, and written onto each song as
     * it is bound.
     */
    public String sourceId = null;
    /**
     * Non-null only through the eight-argument constructor. It switches a tap into the
     * storage-permission path, the more button into the remove-offline menu, and an unplayable tap
     * into an error dialog instead of a toast.
     */
    public String sourceTag = null;
    public String source = "";
    /**
     * Default title sent to the player. Constructors keep it when given an empty title or "aa".
     */
    public String playlistTitle = "Çalma Listesi";
    /**
     * When true, rows show the duration in the performer line and hide the cover, and bound rows
     * show the index column.
     */
    public boolean showDuration = false;
    public Gson gson = null;
    public boolean searchMode = false;
    public boolean playlistMode = false;
    /**
     * -1 until setSelectedPosition is called. The value 6 is the one value that makes the
     * more-button menu report its closing.
     */
    public int selectedPosition = -1;
    public ItemCallback menuCallback = null;

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView coverView;
        public TextView countView;
        public ImageView explicitView;
        public TextView hdView;
        public EqualizerView equalizerView = null;
        public ImageButton moreButton = null;
        public View itemView = null;
        public TextView performerView = null;
        public TextView titleView = null;
        /**
         * Filled in the constructor as a side effect of the explicit-content check. A null Login
         * or null user info leaves it null.
         */
        public Login.UserInfo userInfo = null;

        public SongViewHolder(View v) {
            super(v);
            this.itemView = v;
            this.titleView = (TextView) v.findViewById(R.id.tv_song_name);
            this.performerView = (TextView) v.findViewById(R.id.tv_performer_name);
            this.countView = (TextView) v.findViewById(R.id.tv_song_count);
            this.hdView = (TextView) v.findViewById(R.id.tv_hd);
            this.coverView = (SimpleDraweeView) v.findViewById(R.id.iv_song);
            this.moreButton = (ImageButton) v.findViewById(R.id.ibtn_song_list_more);
            this.equalizerView = (EqualizerView) v.findViewById(R.id.equalizer_view);
            this.explicitView = (ImageView) v.findViewById(R.id.img_sansur_S);
            Login login = Login.getInstance();
            // The badge made visible here is reset on every bind by updateExplicitBadge, so this
            // only affects a row until its first bind.
            if (login != null && (this.userInfo = login.getUserInfo()) != null && this.userInfo.isExcludeExplicitContent() && SessionManager.getInstance(SongListAdapter.this.activity).isLoggedIn()) {
                this.explicitView.setVisibility(View.VISIBLE);
            }
            v.setOnClickListener(new View.OnClickListener() {
                // Playback is allowed when the network is up and the session is not in offline
                // mode, or when OfflineStatusManager reports the song ready offline. Inside that,
                // online mode may need a storage permission, while offline mode plays only songs
                // the offline database does not flag as remote. Whatever branch runs, the load
                // listener and search analytics fire at the end, unless the permission request
                // returned early.
                @Override
                public void onClick(View v2) {
                    // The row has no layout position yet, so there is no song to read.
                    if (SongViewHolder.this.getLayoutPosition() == RecyclerView.NO_POSITION || SongViewHolder.this.getLayoutPosition() >= SongViewHolder.this.getOuter().songs.size()) {
                        return;
                    }
                    Song song = SongViewHolder.this.getOuter().songs.get(SongViewHolder.this.getLayoutPosition());
                    KeyboardVisibilityListener.hideKeyboard(SongListAdapter.this.activity);
                    boolean networkAvailable = DeviceUtils.isNetworkAvailable(v2.getContext());
                    boolean showRationale = false;
                    // Example: with no network and the song not offline-ready, none of the
                    // playback code runs and the dialog or toast below is shown.
                    if ((networkAvailable && !SessionManager.getInstance(v2.getContext()).isOfflineMode()) || OfflineStatusManager.getInstance(v2.getContext()).isSongOfflineReady(song.getId())) {
                        if (!SessionManager.getInstance(SongListAdapter.this.activity).isOfflineMode()) {
                            // Lists with a source tag need media read permission before playing.
                            // On API 33 and above, all three READ_MEDIA permissions must be
                            // granted; below that, READ_EXTERNAL_STORAGE is enough. A result of 0
                            // is PERMISSION_GRANTED.
                            if (getSourceTag(SongListAdapter.this) != null) {
                                boolean permitted;
                                if (Build.VERSION.SDK_INT >= 33) {
                                    permitted = ContextCompat.checkSelfPermission(SongListAdapter.this.activity, "android.permission.READ_MEDIA_AUDIO") == 0 && ContextCompat.checkSelfPermission(SongListAdapter.this.activity, "android.permission.READ_MEDIA_VIDEO") == 0 && ContextCompat.checkSelfPermission(SongListAdapter.this.activity, "android.permission.READ_MEDIA_IMAGES") == 0;
                                } else {
                                    permitted = ContextCompat.checkSelfPermission(SongListAdapter.this.activity, "android.permission.READ_EXTERNAL_STORAGE") == 0;
                                }
                                if (permitted) {
                                    // Offline adapters play just this song, then fetch similar
                                    // songs, store the song in search history as a "Şarkı" entry
                                    // with its cover and JSON, and broadcast the search intent so
                                    // listeners reload.
                                    if (isOffline(SongListAdapter.this)) {
                                        PlayerManager.getInstance(v2.getContext()).playSong(song, SongListAdapter.this.sourceId, SongListAdapter.this.source);
                                        SimilarSongs.getSimilarSongList(SongListAdapter.this.activity, song);
                                        SearchHistoryDb.getInstance(SongListAdapter.this.activity).addKeyword(song.getName(), SongListAdapter.getCoverUrl(song), "Şarkı • " + song.getPerformer().getName(), 1, song.getId(), getGson(SongListAdapter.this).toJson(song), false);
                                        LocalBroadcastManager.getInstance(SongListAdapter.this.activity).sendBroadcast(new Intent("com.melveren.muzik.search"));
                                    } else if (isPlaylistMode(SongListAdapter.this)) {
                                        // Playlist mode queues the whole list from the tapped row
                                        // with two extra flags. Other lists use playListDefault
                                        // with the same queue and start index.
                                        PlayerManager.getInstance(v2.getContext()).playListWithFlags(SongViewHolder.this.getOuter().songs, SongViewHolder.this.getLayoutPosition(), SongListAdapter.this.sourceId, SongListAdapter.this.playlistTitle, SongListAdapter.this.source, true, false);
                                    } else {
                                        PlayerManager.getInstance(v2.getContext()).playListDefault(SongViewHolder.this.getOuter().songs, SongViewHolder.this.getLayoutPosition(), SongListAdapter.this.sourceId, SongListAdapter.this.playlistTitle, SongListAdapter.this.source);
                                    }
                                } else {
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        // On API 33 and above, the rationale dialog appears only
                                        // when all three permissions ask for a rationale. If any
                                        // one does not, the system request is made instead.
                                        if (ActivityCompat.shouldShowRequestPermissionRationale(SongListAdapter.this.activity, "android.permission.READ_MEDIA_AUDIO") && ActivityCompat.shouldShowRequestPermissionRationale(SongListAdapter.this.activity, "android.permission.READ_MEDIA_VIDEO") && ActivityCompat.shouldShowRequestPermissionRationale(SongListAdapter.this.activity, "android.permission.READ_MEDIA_IMAGES")) {
                                            showRationale = true;
                                        }
                                    } else {
                                        showRationale = ActivityCompat.shouldShowRequestPermissionRationale(SongListAdapter.this.activity, "android.permission.READ_EXTERNAL_STORAGE");
                                    }
                                    // Without a rationale, the system dialog is requested with
                                    // code 13 and the click handler returns at once. This skips
                                    // the onLoaded and analytics steps below.
                                    if (!showRationale) {
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            ActivityCompat.requestPermissions(SongListAdapter.this.activity, new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}, 13);
                                        } else {
                                            ActivityCompat.requestPermissions(SongListAdapter.this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 13);
                                        }
                                        return;
                                    }
                                    // With a rationale pending, the dialog offers to open this
                                    // app's settings page, where the permission can be granted by
                                    // hand.
                                    SongListAdapter.this.showPermissionDialog(SongListAdapter.this.activity);
                                }
                            } else if (isOffline(SongListAdapter.this)) {
                                PlayerManager.getInstance(v2.getContext()).playSong(song, SongListAdapter.this.sourceId, SongListAdapter.this.source);
                                SimilarSongs.getSimilarSongList(SongListAdapter.this.activity, song);
                                SearchHistoryDb.getInstance(SongListAdapter.this.activity).addKeyword(song.getName(), SongListAdapter.getCoverUrl(song), "Şarkı • " + song.getPerformer().getName(), 1, song.getId(), getGson(SongListAdapter.this).toJson(song), false);
                                LocalBroadcastManager.getInstance(SongListAdapter.this.activity).sendBroadcast(new Intent("com.melveren.muzik.search"));
                            } else if (isPlaylistMode(SongListAdapter.this)) {
                                PlayerManager.getInstance(v2.getContext()).playListWithFlags(SongViewHolder.this.getOuter().songs, SongViewHolder.this.getLayoutPosition(), SongListAdapter.this.sourceId, SongListAdapter.this.playlistTitle, SongListAdapter.this.source, true, false);
                            } else {
                                PlayerManager.getInstance(v2.getContext()).playListDefault(SongViewHolder.this.getOuter().songs, SongViewHolder.this.getLayoutPosition(), SongListAdapter.this.sourceId, SongListAdapter.this.playlistTitle, SongListAdapter.this.source);
                            }
                            // After playback starts from a tagged list on a live network, a song
                            // the offline database flags as remote is cleared of that flag, and an
                            // OfflineToggleHandler with mode 1 toggles its offline state.
                            if (getSourceTag(SongListAdapter.this) != null && DeviceUtils.isNetworkAvailable(SongListAdapter.this.activity) && OfflineSongDatabase.getInstance(v2.getContext()).isSongRemote(song.getId())) {
                                OfflineSongDatabase.getInstance(v2.getContext()).markSongNotRemoteAsync(Integer.parseInt(song.getId()));
                                OfflineToggleHandler offlineToggleHandler = new OfflineToggleHandler(SongListAdapter.this.activity, 1);
                                offlineToggleHandler.song = song;
                                offlineToggleHandler.toggleOffline();
                            }
                        } else {
                            // In offline mode, the song is read again at the current layout
                            // position, and playback starts only if the offline database does not
                            // flag it as remote. Otherwise nothing plays and no message is shown.
                            OfflineSongDatabase db = OfflineSongDatabase.getInstance(v2.getContext());
                            if (!db.isSongRemote(SongViewHolder.this.getOuter().songs.get(SongViewHolder.this.getLayoutPosition()).getId())) {
                                if (isOffline(SongListAdapter.this)) {
                                    PlayerManager.getInstance(v2.getContext()).playSong(song, SongListAdapter.this.sourceId, SongListAdapter.this.source);
                                    SimilarSongs.getSimilarSongList(SongListAdapter.this.activity, song);
                                } else if (isPlaylistMode(SongListAdapter.this)) {
                                    PlayerManager.getInstance(v2.getContext()).playListWithFlags(SongViewHolder.this.getOuter().songs, SongViewHolder.this.getLayoutPosition(), SongListAdapter.this.sourceId, SongListAdapter.this.playlistTitle, SongListAdapter.this.source, true, false);
                                } else {
                                    PlayerManager.getInstance(v2.getContext()).playListDefault(SongViewHolder.this.getOuter().songs, SongViewHolder.this.getLayoutPosition(), SongListAdapter.this.sourceId, SongListAdapter.this.playlistTitle, SongListAdapter.this.source);
                                }
                            }
                        }
                    } else if (getSourceTag(SongListAdapter.this) != null) {
                        // Lists with a source tag get a dialog, while other lists get a short
                        // centred toast.
                        DialogHelper.showErrorDialog(SongListAdapter.this.activity, "Şarkı çevrimdışı modda çalınamıyor. İnternet bağlantın olduğunda tekrar çevrimdışına eklemelisin.");
                    } else {
                        Toast toast = Toast.makeText(SongListAdapter.this.activity, "Bu işlemi internet bağlantısı olmadan gerçekleştiremezsin.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    // Runs after any branch that did not return, including the error dialog and
                    // toast, so the listener hears onLoaded even when nothing played.
                    if (SongListAdapter.this.listener != null) {
                        SongListAdapter.this.listener.onLoaded();
                    }
                    // The event is logged after every such tap in search mode, whether or not
                    // playback started.
                    if (isSearchMode(SongListAdapter.this)) {
                        Analytics.tracker.logEvent(SongListAdapter.this.activity, "Son_Dinlediklerim", new Bundle());
                    }
                }
            });
            this.moreButton.setOnClickListener(new View.OnClickListener() {
                // Ignores taps while the row has no adapter position. Tagged lists get a popup
                // with an extra remove-offline entry and the offline layout hidden. Other lists
                // get the standard popup wired to this adapter's removal and download listeners.
                // The keyboard is hidden afterwards in either case.
                @Override
                public void onClick(View v2) {
                    if (SongViewHolder.this.getAdapterPosition() == -1) {
                        return;
                    }
                    if (getSourceTag(SongListAdapter.this) != null) {
                        // The position is read once, when the menu opens. The delete later takes
                        // its song from this saved index but its row index from the holder's
                        // adapter position at the time of the click.
                        final int pos = SongViewHolder.this.getLayoutPosition();
                        final SongPopupMenu popupMenu = new SongPopupMenu(SongViewHolder.this.getOuter().activity, SongViewHolder.this.moreButton, SongViewHolder.this.getOuter().songs.get(pos), SongListAdapter.this.sourceId, null, null);
                        // The removal entry is inflated with no parent, so it gets no layout
                        // params from a container before addMenuView attaches it.
                        View view = LayoutInflater.from(SongListAdapter.this.activity).inflate(R.layout.song_menu_remove_offline, (ViewGroup) null);
                        popupMenu.addMenuView(view);
                        popupMenu.hideOfflineLayout();
                        popupMenu.show();
                        view.setOnClickListener(new View.OnClickListener() {
                            // Asks for confirmation through confirmDeleteOffline and closes the
                            // popup. The removal itself happens later, when the user confirms.
                            @Override
                            public void onClick(View clicked) {
                                SongListAdapter.callDelete(SongViewHolder.this.getOuter(), SongViewHolder.this.getAdapterPosition(), SongListAdapter.this.songs.get(pos));
                                popupMenu.dismissPopup();
                            }
                        });
                    } else {
                        SongPopupMenu sp = new SongPopupMenu(SongViewHolder.this.getOuter().activity, SongViewHolder.this.moreButton, SongViewHolder.this.getOuter().songs.get(SongViewHolder.this.getLayoutPosition()), SongListAdapter.this.sourceId, getSongRemovedListener(SongListAdapter.this), getDownloadListener(SongListAdapter.this));
                        // Only selected position 6 reports menu closing. menuCallback must then be
                        // set, or onMenuDismissed has no target.
                        if (getSelectedPosition(SongListAdapter.this) != -1 && getSelectedPosition(SongListAdapter.this) == 6) {
                            sp.setMenuListener(() -> notifyMenuClosed());
                        }
                        // Duration lists hide the popup's album entries.
                        if (SongListAdapter.this.showDuration) {
                            sp.hideAlbumEntries();
                        }
                        sp.show();
                    }
                    DeviceUtils.hideKeyboard(SongListAdapter.this.activity);
                }

                // Relays the popup's close event to the ItemCallback set by setMenuCallback.
                private void notifyMenuClosed() {
                    getMenuCallback(SongListAdapter.this).onMenuDismissed();
                }
            });
            // Holders are created after the adapter's constructor has run, so the offline flag is
            // already final here. Any exception thrown while hiding the column is swallowed.
            try {
                if (isOffline(SongListAdapter.this)) {
                    this.countView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }
        }

        /**
         * Gives the anonymous listeners a named route back to this holder's adapter.
         */
        public final SongListAdapter getOuter() {
            return SongListAdapter.this;
        }
    }

    /**
     * Static accessors used from the holder's listeners. Each one reads a single field of the
     * given adapter.
     */
    public static String getSourceTag(SongListAdapter adapter) {
        return adapter.sourceTag;
    }

    public static boolean isOffline(SongListAdapter adapter) {
        return adapter.offline;
    }

    public static Gson getGson(SongListAdapter adapter) {
        return adapter.gson;
    }

    public static boolean isPlaylistMode(SongListAdapter adapter) {
        return adapter.playlistMode;
    }

    public static boolean isSearchMode(SongListAdapter adapter) {
        return adapter.searchMode;
    }

    public static SongSelectListener getSongRemovedListener(SongListAdapter adapter) {
        return adapter.songRemovedListener;
    }

    public static SongSelectionListener getDownloadListener(SongListAdapter adapter) {
        return adapter.downloadListener;
    }

    public static int getSelectedPosition(SongListAdapter adapter) {
        return adapter.selectedPosition;
    }

    public static ItemCallback getMenuCallback(SongListAdapter adapter) {
        return adapter.menuCallback;
    }

    /**
     * Returns the album's largest image path, or an empty string when the path is null or any link
     * in the chain (album, image) is missing and throws. The thrown exception is caught and
     * dropped.
     */
    public static String getCoverUrl(Song song) {
        try {
            if (song.getAlbum().getImage().getPathMaxi() != null) {
                return song.getAlbum().getImage().getPathMaxi();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Uses the same chain as getCoverUrl and reports true when getCoverUrl would return a real
     * path.
     */
    public static boolean hasCover(Song song) {
        try {
            if (song.getAlbum().getImage().getPathMaxi() != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * With no Login or no user info, explicit songs show the badge. Example: a signed-in user
     * excluding explicit content sees no badge even on an explicit song. A non-explicit song never
     * shows it.
     */
    public static void updateExplicitBadge(ImageView imageView, Song song) {
        boolean songExplicit = song.getSongExplicit();
        boolean showExplicit = (Login.getInstance() == null || Login.getInstance().getUserInfo() == null) ? true : !Login.getInstance().getUserInfo().isExcludeExplicitContent();
        if (showExplicit && songExplicit) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the view passed in and uses neither the activity nor the song.
     */
    public static void hideCountView(BaseActivity activity, Song song, TextView hdView) {
        hdView.setVisibility(View.GONE);
    }

    /**
     * Rows are matched to the player's current song by id. The playing row hides the index and
     * shows animated equalizer bars; the paused current row stops the bars and shows the index
     * when showDuration is set. Both keep blue text with a bold title. Other rows use white text
     * and a black background. Background colours are not changed inside PlayerActivity.
     */
    public static void updatePlayingIndicator(BaseActivity activity, Song song, View itemView, boolean showDuration) {
        Song playingSong = PlayerManager.getInstance(activity).currentSong;
        TextView countView = (TextView) itemView.findViewById(R.id.tv_song_count);
        EqualizerView equalizerView = (EqualizerView) itemView.findViewById(R.id.equalizer_view);
        TextView titleView = (TextView) itemView.findViewById(R.id.tv_song_name);
        TextView performerView = (TextView) itemView.findViewById(R.id.tv_performer_name);
        Typeface regularFont = DeviceUtils.getRobotoRegular(activity);
        Typeface boldFont = DeviceUtils.getRobotoMedium(activity);
        // The typeface is reset on every bind because recycled views keep whatever style the
        // previous row left.
        countView.setTypeface(regularFont);
        if (playingSong != null && playingSong.getId().equals(song.getId())) {
            countView.setVisibility(View.GONE);
            if (PlayerManager.getInstance(activity).isPlaying()) {
                equalizerView.setVisibility(View.VISIBLE);
                equalizerView.animateBars();
                titleView.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                performerView.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                titleView.setTypeface(boldFont);
                performerView.setTypeface(regularFont);
            } else {
                if (showDuration) {
                    countView.setVisibility(View.VISIBLE);
                } else {
                    countView.setVisibility(View.GONE);
                }
                equalizerView.setVisibility(View.GONE);
                titleView.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                performerView.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                titleView.setTypeface(boldFont);
                performerView.setTypeface(regularFont);
                // Bars are stopped only when animating, so a recycled view that was playing does
                // not keep animating on a paused row.
                if (equalizerView.isAnimating()) {
                    equalizerView.stopBars();
                }
            }
            if (!(activity instanceof PlayerActivity)) {
                itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.playing_song_bg));
            }
        } else {
            if (showDuration) {
                countView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.GONE);
            }
            equalizerView.setVisibility(View.GONE);
            titleView.setTextColor(ContextCompat.getColor(activity, R.color.white));
            performerView.setTextColor(ContextCompat.getColor(activity, R.color.white_70));
            titleView.setTypeface(regularFont);
            performerView.setTypeface(regularFont);
            if (equalizerView.isAnimating()) {
                equalizerView.stopBars();
            }
            if (!(activity instanceof PlayerActivity)) {
                itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
            }
        }
    }

    /**
     * Receives onLoading from refresh and onLoaded after each row tap.
     */
    public void setListener(LoadStateListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the one-based position with at least two digits and shrinks the text as digits grow.
     * Example: position 0 shows "01" at 14sp, 9 shows "10", 99 shows "100" at 12sp, and 999 shows
     * "1000" at 11sp.
     */
    public static void setIndexText(TextView tv, int position) {
        int displayPos = position + 1;
        if (displayPos < 10) {
            tv.setText("0" + displayPos);
        } else {
            tv.setText(String.valueOf(displayPos));
        }
        if (displayPos < 100) {
            tv.setTextSize(14.0f);
        } else if (displayPos < 1000) {
            tv.setTextSize(12.0f);
        } else {
            tv.setTextSize(11.0f);
        }
    }

    /**
     * Both fields take the caller's list object. Unlike replaceSongs, the previous list is not
     * cleared.
     */
    public void updateSongs(List<Song> songs) {
        allSongs = songs;
        this.songs = songs;
        notifyDataSetChanged();
    }

    /**
     * Playlist mode shows the checkbox and drag handle in place of the more button. On the current
     * song's row the checkbox becomes INVISIBLE rather than GONE, so its space stays reserved. The
     * current row gets blue text and the playing background whether or not playback is running.
     */
    public static void highlightRow(BaseActivity activity, Song song, View itemView, boolean offline, boolean playlistMode) {
        Song playingSong = PlayerManager.getInstance(activity).currentSong;
        TextView titleView = (TextView) itemView.findViewById(R.id.tv_song_name);
        TextView performerView = (TextView) itemView.findViewById(R.id.tv_performer_name);
        ImageButton songListMore = (ImageButton) itemView.findViewById(R.id.ibtn_song_list_more);
        Typeface robotoRegular = DeviceUtils.getRobotoRegular(activity);
        Typeface robotoMedium = DeviceUtils.getRobotoMedium(activity);
        CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkBoxPlaylist);
        ImageView moveSong = (ImageView) itemView.findViewById(R.id.ibtn_move_song);
        if (!playlistMode) {
            checkBox.setVisibility(View.GONE);
            moveSong.setVisibility(View.GONE);
            songListMore.setVisibility(View.VISIBLE);
        } else if (playlistMode) {
            checkBox.setVisibility(View.VISIBLE);
            moveSong.setVisibility(View.VISIBLE);
            songListMore.setVisibility(View.GONE);
        }
        if (playingSong == null || !playingSong.getId().equals(song.getId())) {
            titleView.setTextColor(ContextCompat.getColor(activity, R.color.white));
            performerView.setTextColor(ContextCompat.getColor(activity, R.color.white_70));
            titleView.setTypeface(robotoRegular);
            performerView.setTypeface(robotoRegular);
            if (!(activity instanceof PlayerActivity)) {
                itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
            }
        } else {
            if (PlayerManager.getInstance(activity).isPlaying()) {
                if (!playlistMode) {
                    checkBox.setVisibility(View.GONE);
                } else {
                    checkBox.setVisibility(View.INVISIBLE);
                }
                titleView.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                performerView.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                titleView.setTypeface(robotoMedium);
                performerView.setTypeface(robotoRegular);
            } else {
                if (!playlistMode) {
                    checkBox.setVisibility(View.GONE);
                } else {
                    checkBox.setVisibility(View.INVISIBLE);
                }
                titleView.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                performerView.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                titleView.setTypeface(robotoMedium);
                performerView.setTypeface(robotoRegular);
            }
            if (!(activity instanceof PlayerActivity)) {
                itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.playing_song_bg));
            }
        }
    }

    /**
     * Static bridge from the popup entry's listener to the confirmation dialog.
     */
    public static void callDelete(SongListAdapter adapter, int pos, Song song) {
        adapter.confirmDeleteOffline(pos, song);
    }

    /**
     * Shows a yes/no dialog. Its yes handler, run on the main looper, does the removal, so nothing
     * changes if the user declines. Any exception inside the handler is caught and dropped, which
     * silently stops the steps that follow it.
     */
    public final void confirmDeleteOffline(int position, final Song song) {
        Handler h = new Handler(Looper.getMainLooper()) {
            // Inside SongListActivity, contentType 3 supplies the album and its id, and 2 supplies
            // the playlist and its id. Other types, or other activities, leave both containers
            // null. The song is then handed to enqueueFromContainer, and its row is removed.
            @Override
            public void handleMessage(Message msg) {
                try {
                    BaseActivity current = SongListAdapter.this.activity;
                    String albumId = null;
                    String playlistId;
                    Album album;
                    PlayList playlist;
                    if (current instanceof SongListActivity) {
                        if (((SongListActivity) current).contentType == 3) {
                            albumId = ((SongListActivity) current).album.getId();
                            album = ((SongListActivity) SongListAdapter.this.activity).album;
                            playlist = null;
                            playlistId = null;
                        } else if (((SongListActivity) current).contentType == 2) {
                            playlistId = ((SongListActivity) current).playlistId;
                            playlist = ((SongListActivity) current).playList;
                            album = null;
                        } else {
                            album = null;
                            playlistId = null;
                            playlist = null;
                        }
                    } else {
                        album = null;
                        playlistId = null;
                        playlist = null;
                    }
                    OfflineDownloadManager.getInstance(SongListAdapter.this.activity).enqueueFromContainer(song, albumId, playlistId, 0);
                    // Removes by index from songs, which shares its list object with allSongs when
                    // set through a constructor or updateSongs.
                    SongListAdapter.this.songs.remove(position);
                    SongListAdapter.this.notifyItemRemoved(position);
                    // Emptying the list removes the whole album or playlist from offline storage,
                    // refreshes the offline status, closes the screen and broadcasts two refresh
                    // intents. With no container, the empty screen stays open.
                    if (SongListAdapter.this.songs.size() == 0) {
                        if (album != null) {
                            OfflineDownloadManager.getInstance(SongListAdapter.this.activity).removeAlbum(album, 0);
                            OfflineStatusManager.getInstance(SongListAdapter.this.activity).refresh();
                            SongListAdapter.this.activity.finish();
                            LocalBroadcastManager.getInstance(SongListAdapter.this.activity).sendBroadcast(new Intent("com.melveren.muzik.offline.song.refresh"));
                            LocalBroadcastManager.getInstance(SongListAdapter.this.activity).sendBroadcast(new Intent("com.melveren.muzik.offline.album.update"));
                        } else if (playlist != null) {
                            OfflineDownloadManager.getInstance(SongListAdapter.this.activity).removePlaylist(playlist, 0);
                            OfflineStatusManager.getInstance(SongListAdapter.this.activity).refresh();
                            SongListAdapter.this.activity.finish();
                            LocalBroadcastManager.getInstance(SongListAdapter.this.activity).sendBroadcast(new Intent("com.melveren.muzik.offline.song.refresh"));
                            LocalBroadcastManager.getInstance(SongListAdapter.this.activity).sendBroadcast(new Intent("com.melveren.muzik.offline.list.update"));
                        }
                    }
                    // This Handler binds to the current thread's looper, which is the main looper
                    // here because the outer handler runs there. The delayed refresh rebinds rows
                    // and calls onLoading.
                    Handler h2 = new Handler();
                    h2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SongListAdapter.this.refresh();
                        }
                    }, 500L);
                } catch (Exception e) {
                }
            }
        };
        String message = this.activity.getString(R.string.delete_offline_download_song);
        String yes = this.activity.getString(R.string.yes);
        String no = this.activity.getString(R.string.no);
        // Only the yes button has a handler. The no button passes null, so choosing it removes
        // nothing.
        DialogHelper.showDialogWithCallbacks(this.activity, message, true, yes, h, no, null, Boolean.TRUE, null);
    }

    /**
     * Choosing OK opens the system page for this app's details, built from a package: URI, where
     * the storage permission can be granted. Cancel does nothing.
     */
    public void showPermissionDialog(final BaseActivity activity) {
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            }
        };
        Resources resources = activity.getResources();
        DialogHelper.showDialogWithCallbacks(activity, resources.getString(R.string.play_offline_download_song_permission_msg), true, resources.getString(R.string.ok), h, resources.getString(R.string.cancel), null, Boolean.TRUE, null);
    }

    /**
     * The old lists are cleared before the new one is assigned, unless one is that same list.
     * Because the constructors and updateSongs store one list object in both fields, clearing also
     * empties the list the caller handed in earlier.
     */
    public void replaceSongs(List<Song> songs) {
        // Comparing by reference keeps the incoming list from being cleared when it is the one
        // already held.
        if (allSongs != songs) {
            allSongs.clear();
        }
        if (this.songs != songs) {
            this.songs.clear();
        }
        allSongs = songs;
        this.songs = songs;
        // Example: if allSongs and songs are one list A and B is passed in, A is cleared once, and
        // then both fields point to B.
        notifyDataSetChanged();
    }

    /**
     * Removes the song from allSongs by id, leaves the screen when that list is empty, then
     * removes the song from the player. The true flag is passed when nothing is playing or the
     * removed song is the current one.
     */
    @Override
    public void onSongSelected(Song song) {
        int index = indexOfSong(song);
        // The size check runs first, so get() is never called on an empty list. With no matching
        // id, indexOfSong gives 0 and the id check leaves the first row in place.
        if (allSongs.size() != 0 && allSongs.get(index) != null && allSongs.get(index).getId().equals(song.getId())) {
            allSongs.remove(index);
        }
        if (allSongs.size() == 0) {
            this.activity.onBackPressed();
        }
        PlayerManager pm = PlayerManager.getInstance(this.activity);
        Song playingSong = pm.currentSong;
        if (playingSong == null || playingSong.getId().equals(song.getId())) {
            pm.removeSong(song, true);
        } else {
            pm.removeSong(song, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes by equals from songs and then allSongs. When they share one list object, the second
     * removal finds nothing more to remove.
     */
    @Override
    public void onSongRemoved(Song song) {
        this.songs.remove(song);
        allSongs.remove(song);
        PlayerManager pm = PlayerManager.getInstance(this.activity);
        // Leaving the screen happens when allSongs is empty, and the player and list are
        // still updated afterwards.
        if (allSongs.size() == 0) {
            this.activity.onBackPressed();
        }
        Song playingSong = pm.currentSong;
        if (playingSong == null || playingSong.getId().equals(song.getId())) {
            pm.removeSong(song, true);
        } else {
            pm.removeSong(song, false);
        }
        notifyDataSetChanged();
    }

    /**
     * A null song list gives zero rows, even if offers remain in similarSongs.
     */
    @Override
    public int getItemCount() {
        List<Song> list = this.songs;
        if (list == null) {
            return 0;
        }
        return list.size() + similarSongs.size();
    }

    /**
     * Type 0 marks song rows and 1 marks offers, though onCreateViewHolder inflates the same
     * layout for both. Unlike getItemCount, this dereferences songs without a null check.
     */
    @Override
    public int getItemViewType(int position) {
        return position < songs.size() ? 0 : 1;
    }

    /**
     * Offers songs similar to the list below it; adding one hands it to the callback, and the
     * callback hears when the last offer is gone.
     */
    public void showSimilarSongs(List<Song> similar, Callback callback) {
        // Copies the list, so later changes by the caller do not affect the offers. A callback is
        // needed even when the list is empty, because onFinished is then called at once.
        similarSongs = new ArrayList<>(similar);
        similarCallback = callback;
        notifyDataSetChanged();
        if (similarSongs.isEmpty()) {
            callback.onFinished();
        }
    }

    /**
     * Drops any remaining offers without calling the callback.
     */
    public void finishLoading() {
        similarSongs.clear();
        notifyDataSetChanged();
    }

    /**
     * Positions past the song list are offers. Example: with 5 songs and 2 offers, position 6
     * binds similarSongs.get(1).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= songs.size()) {
            bindSimilarSong((SongViewHolder) holder, similarSongs.get(position - songs.size()));
            return;
        }
        Song song = this.songs.get(position);
        SongViewHolder svh = (SongViewHolder) holder;
        svh.titleView.setText(song.getName());
        // Duration mode puts the length in the performer line and hides the cover; otherwise the
        // performer name and album cover are shown.
        if (this.showDuration) {
            svh.performerView.setText(formatDuration(song.getDuration()));
        } else {
            svh.performerView.setText(song.getPerformer().getName());
        }
        setIndexText(svh.countView, position);
        updateExplicitBadge(svh.explicitView, song);
        if (this.showDuration) {
            svh.coverView.setVisibility(View.GONE);
        } else {
            svh.coverView.setVisibility(View.VISIBLE);
            svh.coverView.setImageURI(Uri.parse(getCoverUrl(song)));
        }
        // Row styling runs after the texts are set. updatePlayingIndicator decides the index
        // column's visibility, and OfflineStatusManager then updates the row's offline state using
        // the source tag.
        updatePlayingIndicator(this.activity, song, svh.itemView, this.showDuration);
        hideCountView(this.activity, song, svh.hdView);
        OfflineStatusManager.getInstance(this.activity).updateSongView(song.getId(), svh.itemView, this.sourceTag);
        // Binding writes this adapter's sourceId into the Song object itself, so the same object
        // shared with other lists carries the value from its last bind.
        song.setPlayListId(this.sourceId);
    }

    /**
     * Every holder uses rv_song_item, whatever the view type. The holder constructor installs the
     * click listeners once per view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view2 = LayoutInflater.from(this.activity).inflate(R.layout.rv_song_item, parent, false);
        return new SongViewHolder(view2);
    }

    /**
     * An offer row has no index text. Its more button becomes an add button whose tap drops the
     * offer, passes the song to the callback and rebinds. Adding the last offer also calls
     * onFinished.
     */
    public final void bindSimilarSong(SongViewHolder holder, Song song) {
        holder.titleView.setText(song.getName());
        holder.performerView.setText(song.getPerformer().getName());
        holder.countView.setText("");
        holder.coverView.setImageURI(Uri.parse(getCoverUrl(song)));
        holder.moreButton.setImageResource(R.drawable.ic_baseline_add_24);
        holder.moreButton.setOnClickListener(view -> {
            similarSongs.remove(song);
            similarCallback.onSongAdded(song);
            notifyDataSetChanged();
            if (similarSongs.isEmpty()) {
                similarCallback.onFinished();
            }
        });
    }

    // the offers of showSimilarSongs
    public interface Callback {
        void onSongAdded(Song song);

        void onFinished();
    }

    /**
     * Linear search by id over allSongs. A missing song returns 0, the same as a match in the
     * first row. Example: ids [a, b] and a search for c gives 0, so callers must check the id at
     * that index.
     */
    public final int indexOfSong(Song song) {
        int index = 0;
        while (index < allSongs.size()) {
            if (!allSongs.get(index).getId().equals(song.getId())) {
                index++;
            } else {
                return index;
            }
        }
        return 0;
    }

    /**
     * Rebinds every row and then tells the listener loading has started. It is called 500 ms after
     * an offline removal.
     */
    @Override
    public void refresh() {
        notifyDataSetChanged();
        LoadStateListener loadStateListener = this.listener;
        if (loadStateListener != null) {
            loadStateListener.onLoading();
        }
    }

    /**
     * The duration is read as seconds, with seconds padded to two digits. Example: 125 gives
     * "2:05" and 59 gives "0:59".
     */
    public String formatDuration(long duration) {
        return String.format("%d:%02d", Long.valueOf((duration / 60) % 60), Long.valueOf(duration % 60));
    }

    /**
     * The only constructor that sets the offline flag. It creates a SongPopupMenu with this
     * adapter and discards the instance, and it replaces PlayerActivity.sharedState with this
     * adapter.
     */
    public SongListAdapter(BaseActivity activity, List<Song> songs, String sourceId, String playlistTitle, String source, boolean offline) {
        this.offline = offline;
        this.activity = activity;
        allSongs = songs;
        this.songs = songs;
        this.sourceId = sourceId;
        this.songRemovedListener = this;
        new SongPopupMenu(this);
        this.downloadListener = this;
        this.source = source;
        PlayerActivity.sharedState = this;
        // A null title throws here, because isEmpty is called on it before any other check.
        if (!playlistTitle.isEmpty() && !playlistTitle.equals("aa")) {
            this.playlistTitle = playlistTitle;
        }
        this.gson = new Gson();
    }

    /**
     * Same setup as the offline constructor, but offline stays false.
     */
    public SongListAdapter(BaseActivity activity, List<Song> songs, String sourceId, String playlistTitle, String source) {
        this.activity = activity;
        allSongs = songs;
        this.songs = songs;
        this.sourceId = sourceId;
        this.songRemovedListener = this;
        this.downloadListener = this;
        PlayerActivity.sharedState = this;
        new SongPopupMenu(this);
        this.source = source;
        if (!playlistTitle.isEmpty() && !playlistTitle.equals("aa")) {
            this.playlistTitle = playlistTitle;
        }
        this.gson = new Gson();
    }

    /**
     * The only constructor that sets sourceTag and showDuration. The showRemoveButton argument
     * becomes playlistMode, which picks the playback call used on a tap.
     */
    public SongListAdapter(BaseActivity activity, List<Song> songs, String sourceId, String playlistTitle, String sourceTag, String source, boolean showDuration, boolean showRemoveButton) {
        this.activity = activity;
        allSongs = songs;
        this.songs = songs;
        this.sourceId = sourceId;
        this.sourceTag = sourceTag;
        this.songRemovedListener = this;
        new SongPopupMenu(this);
        this.downloadListener = this;
        PlayerActivity.sharedState = this;
        this.source = source;
        if (!playlistTitle.isEmpty() && !playlistTitle.equals("aa")) {
            this.playlistTitle = playlistTitle;
        }
        this.showDuration = showDuration;
        this.gson = new Gson();
        this.playlistMode = showRemoveButton;
    }

    /**
     * Unboxes the value, so a null argument throws. Setting 6 makes the next menu report its
     * closing to menuCallback.
     */
    public void setSelectedPosition(Integer integer) {
        this.selectedPosition = integer.intValue();
    }

    /**
     * Must be set before a menu opens with selected position 6, because its closing calls
     * onMenuDismissed on this callback.
     */
    public void setMenuCallback(ItemCallback menuCallback) {
        this.menuCallback = menuCallback;
    }

    /**
     * Replaces the source string sent to PlayerManager on later taps. Rows that are already
     * playing are not affected.
     */
    public void setSource(String src) {
        this.source = src;
    }
}
