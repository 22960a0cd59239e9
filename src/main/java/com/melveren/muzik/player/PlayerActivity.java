/*
 * Runs the full-screen player screen on top of the shared PlayerManager singleton. It shows the
 * current and next song, playback progress and the shuffle and repeat state, and it lets the user
 * select, delete and drag entries in player.playlist. onCreate gets the player before bindViews,
 * because bindViews reads player state, builds the list adapter, requests the user's playlists and
 * wires the click handlers. onResume re-registers playerListener and starts the one-second
 * progressUpdater loop, and onPause stops it. Many handlers end with the same refresh: recompute
 * currentIndex, hand player.playlist to songAdapter and notify it.
 */
package com.melveren.muzik.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.components.FavoriteComponent;
import com.melveren.muzik.main.RatingDialog;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.models.AlbumInfo;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PerformerInfo;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListsList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongLyrics;

import app.recycler.touch.DragStartListener;
import app.recycler.touch.SwipeTouchCallback;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.ads.FilterListener;
import tracking.Analytics;
import app.base.BaseActivity;
import app.base.SessionManager;
import app.list.SongPopupMenu;
import app.list.SongSelectionListener;
import app.player2.PlayerControl;
import app.player.PlayerEventListener;
import app.player.PlayerManager;
import app.player.SongEventListener;
import app.player.SongListAdapter;
import app.share.ShareHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerActivity extends BaseActivity
        implements SongEventListener,
        DragStartListener,
        FilterListener,
        RatingDialog.RatingListener {

    /**
     * Set in onCreate to the newest screen. Creating another screen first finishes the one stored
     * here, so an older player screen is closed when a newer one opens.
     */
    public static PlayerActivity activeInstance;

    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Integer> indexList = new ArrayList<>();

    private ArrayList<Integer> orderList = new ArrayList<>();

    /**
     * True while the user drags playerSeekBar. progressUpdater and bindSongInfo skip their
     * progress writes while it is set, so the drag is not overwritten, and onProgressChanged shows
     * the dragged time instead.
     */
    private boolean seeking;

    ConstraintLayout listLayout;
    private AppCompatTextView playingSongNameListView;
    private AppCompatTextView playingPerformerNameListView;
    private AppCompatTextView performerNameView;

    private AppCompatTextView nextSongNameView;
    private AppCompatTextView nextPerformerNameView;
    public AppCompatTextView songNameView;
    private AppCompatTextView currentTimeView;
    private AppCompatTextView remainTimeView;
    private AppCompatSeekBar playerSeekBar;
    private AppCompatSeekBar playerListSeekBar;
    private AppCompatImageView shuffleButton;
    private AppCompatImageView previousButton;
    private AppCompatImageView playButton;
    private AppCompatImageView forwardButton;
    private AppCompatImageView repeatButton;
    public AppCompatImageView shareButton;
    private AppCompatImageView menuMoreButton;
    public AppCompatTextView allSelectView;
    public AppCompatTextView allCancelView;
    public AppCompatTextView playlistTitleView;
    public AppCompatTextView deleteSelectedView;
    private AppCompatImageView nextSongPopupButton;
    public AppCompatButton saveButton;
    private SimpleDraweeView performerImage;

    private SimpleDraweeView nextPerformerImage;
    private SimpleDraweeView playingPerformerListImage;
    private ImageButton karaokeButton;
    private AppCompatButton lyricsButton;
    FavoriteComponent favoriteComponent;

    private FrameLayout lyricsFrame;
    private TranslateAnimation hideAnimation;
    private TranslateAnimation showAnimation;
    /**
     * Read by each new SongListAdapter when setupAdapter builds it. showEditMode sets it to true
     * and showNowPlaying sets it to false, each before rebuilding the adapter, so the new adapter
     * picks up the change.
     */
    private boolean inEditMode;
    private SongListAdapter songAdapter;
    private RecyclerView songListView;
    /**
     * Shared playback singleton taken in onCreate. Its playlist list is the one the adapter
     * displays and the selection, delete and shuffle code edit in place.
     */
    private PlayerManager player;
    private List<Song> songs;
    private String playlistId;

    public String currentPlaylistName;

    /**
     * Static, so it is shared by every screen instance. onCreate resets it to false, and
     * playlistCallback sets it to true when a fetched playlist's name matches the player's saved
     * playlist name.
     */
    private static boolean isSongInPlaylist;
    private List<PlayList> playlists;

    public AppCompatButton editButton;
    private NestedScrollView contentScroll;
    ConstraintLayout playingNowLayout;
    private ConstraintLayout navigationLayout;
    private ConstraintLayout contentLayout;
    private AppCompatImageView playlistButton;
    /**
     * True means the lyrics frame is hidden, so the next karaoke tap opens it. resetPlaybackState
     * restores it to true and hides the frame at the same time.
     */
    public Boolean lyricsShown =true;
    private SessionManager preferences;
    /**
     * Counts karaoke taps since the last resetPlaybackState. Lyrics are requested only when it is
     * 0, that is, on the first open after a reset.
     */
    public int lyricsToggleCount;
    /**
     * Created with the no-argument constructor while the activity is built, so progressUpdater
     * runs on the UI thread that constructs the activity.
     */
    private Handler progressHandler = new Handler();
    private boolean busy = false;
    private Boolean shuffleEnabled = false;
    /**
     * Static and incremented only in setupAdapter, with nothing in this class resetting it. The
     * saved-shuffle reshuffle in setupAdapter therefore runs once per process, not once per
     * screen.
     */
    public static int shuffleCounter = 0;
    /**
     * Passed unchanged into each SongListAdapter that setupAdapter builds.
     */
    public static SongSelectionListener sharedState;
    private static Boolean sharedFalse = false;
    private int currentIndex = 0;

    /**
     * Songs checked in edit mode. The adapter adds and removes them through onSongStarted and
     * onSongStopped, and deleteSelectedSongs removes them from player.playlist.
     */
    public List<Song> selectedSongs = new ArrayList<Song>();
    private ItemTouchHelper dragHelper;

    /**
     * Registered with the player in onResume. Its callbacks redraw this screen when playback
     * changes.
     */
    private final PlayerEventListener playerListener = new PlayerEventListener() {
        @Override
        public void onSongChanged(Song song) {
            bindSongInfo(song);
            updateLyricsButtons();
            // Failures while refreshing the favorite state are swallowed, so the broadcast below
            // is still sent.
            try {
                favoriteComponent.setSong(player.currentSong);
                favoriteComponent.fetchFavoriteStatus();

            } catch (Exception e) {

            }
            // Tells other local receivers in the app that the current song changed.
            LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(new Intent("com.melveren.muzik.set.song"));
        }

        @Override
        public void onPlayPause() {
            // This callback closes the player screen with the same exit transition as
            // onBackPressed and stops the progress loop.
            finish();
            overridePendingTransition(R.anim.scale_in, R.anim.bottom_out);
            progressHandler.removeCallbacks(progressUpdater);
        }

        @Override
        public void onError() {
            playButton.setImageResource(R.drawable.ic_new_play);
        }

        @Override
        public void onCompletion() {
            playButton.setImageResource(R.drawable.ic_new_play);
            // When a song ends, the lyrics panel is hidden and reset, so the next song starts with
            // the artwork showing.
            resetPlaybackState();
        }

        @Override
        public void onPrevious() {
            // The stop icon is the one shown while audio plays, matching the choice made in
            // bindSongInfo.
            playButton.setImageResource(R.drawable.ic_stop_buton);
        }

        @Override
        public void onStop() {
            playButton.setImageResource(R.drawable.ic_stop_buton);
        }

        @Override
        public void onNext() {

        }
    };

    private boolean initialized = false;

    /**
     * Reposts itself every 1000 ms, whether or not audio is playing, and writes progress only
     * while playing and not seeking. If anything before the repost throws, the loop stays stopped
     * until startProgressUpdates runs again, for example from onResume.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                PlayerControl pl = player.mediaPlayer;
                if (pl.isPlaying()) {
                    int duration = pl.getDuration();
                    int position = pl.getCurrentPosition();
                    if (!seeking) {
                        playerSeekBar.setMax(duration);
                        playerSeekBar.setProgress(position);
                        playerListSeekBar.setMax(duration);
                        playerListSeekBar.setProgress(position);
                        currentTimeView.setText(formatTime(position));
                        // Example: duration 200,000 ms and position 65,000 ms show "1:05" and
                        // "-2:15".
                        remainTimeView.setText("-" + formatTime(duration - position));
                    }
                }
                progressHandler.postDelayed(this, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Handles the response to loadPlaylists. It looks for the playlist whose name equals the
     * player's saved playlist name. If several names match, the id of the last match is kept.
     */
    private ResultListener playlistCallback = new ResultListener() {
        @Override
        public void fail(JsonObject jsonObject, int responseCode) {
            ErrorMessageHelper.showError(baseActivity, jsonObject, responseCode);
        }

        @Override
        public void success(JsonObject jsonObject) {
            PlayListsList playListsList = new PlayListsList(jsonObject);
            playlists = playListsList.getPlayListsList();

            String savedName = player.getPlaylistName();

            if (playlists != null) {
                for (int i = 0; i < playlists.size(); i++) {
                    if (savedName.equals(playlists.get(i).getName())) {
                        isSongInPlaylist = true;
                        playlistId = playlists.get(i).getId();
                    }
                }
            }
        }
    };

    /**
     * Attached only to playerSeekBar, in bindViews. The list seek bar takes no input because
     * consumeTouch swallows its touches.
     */
    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Because seeking is false during programmatic updates, the labels change here only
            // for user drags, showing the time at the dragged position.
            if (seeking && player.mediaPlayer != null) {
                int duration = player.mediaPlayer.getDuration();
                currentTimeView.setText(formatTime(progress));
                remainTimeView.setText("-" + formatTime(duration - progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seeking = false;
            // The position is saved on the song as its paused duration, so bindSongInfo can
            // restore the bar for a song that is not currently loaded.
            player.currentSong.setPausedDuration(seekBar.getProgress());
            player.mediaPlayer.seekTo(seekBar.getProgress());

            int remaining = player.mediaPlayer.getDuration()
                    - player.mediaPlayer.getCurrentPosition();

            long remSec = (remaining / 1000) % 60;
            long remMin = (remaining / (60 * 1000)) % 60;

            // Seeking into the last seconds below the saved threshold skips to the next song
            if (remMin == 0 && remSec != 0 && remSec < preferences.getPlayThreshold()
                    && preferences.getPlayThreshold() > 0
                    && player.playMode == 0) {
                // Example: 4,500 ms remaining gives remMin 0 and remSec 4. With a threshold of 5
                // and playMode 0, the mode in which updateRepeatButton leaves repeat unselected,
                // playback stops and onForwardClicked runs through performClick. Less than 1,000
                // ms remaining gives remSec 0, so no skip happens.
                player.stopPlayback();
                forwardButton.performClick();
            }
        }
    };

    /**
     * Checks and selects every queued song, then takes the current song back out, so a select-all
     * never includes the playing track. Re-attaching the adapter redraws every row's check state.
     */
    private void selectAllSongs(View view) {
        checkAllSongs();
        selectedSongs.addAll(player.playlist);
        if (player.currentSong.isChecked()) {
            player.currentSong.setChecked(false);
            selectedSongs.remove(player.currentSong);
        }
        setSongListAdapter(songListView, songAdapter);
        updateSelectionButtons();
    }

    private void cancelAllSelection(View view) {
        clearCheckedSongs();
        // removeAll drops every selected entry that equals a queued song, so the selection ends up
        // empty apart from songs no longer in the queue.
        selectedSongs.removeAll(player.playlist);
        setSongListAdapter(songListView, songAdapter);
        updateSelectionButtons();
    }

    private void deleteSelectedSongs(View view) {
        // The playing song is unchecked and deselected first, so the removeAll below cannot delete
        // it from the queue.
        if (player.currentSong.isChecked()) {
            player.currentSong.setChecked(false);
            selectedSongs.remove(player.currentSong);
        }
        clearCheckedSongs();
        // Deletion edits the shared player queue in place, so the player and any other holder of
        // this list see the change immediately.
        player.playlist.removeAll(selectedSongs);
        selectedSongs.clear();
        setSongListAdapter(songListView, songAdapter);
        updateSelectionButtons();
        currentIndex = player.indexOfCurrent();
        player.indexOfCurrent();
        songAdapter.setSongs(player.playlist);
        songAdapter.notifyDataSetChanged();
    }


    private Handler uiHandler = new Handler();

    /**
     * Registered through LocalBroadcastManager only between onStart and onStop. It redraws the
     * list when another component changes the queue.
     */
    private final BroadcastReceiver songListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context baseActivity, Intent intent) {
            songAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Registered between onStart and onStop. It re-reads the current song's favorite state when
     * another screen asks for a refresh.
     */
    private final BroadcastReceiver favoriteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            favoriteComponent.fetchFavoriteStatus();
        }
    };

    /**
     * Registered with the global registerReceiver in onCreate and unregistered in onDestroy, so it
     * keeps receiving while the screen is paused or stopped. The repeat action only redraws the
     * button; the replay and new-list actions push player.playlist back into the adapter.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            if (action == null) {
                return;
            }
            if ((action.equals("actionButtonRepeat"))) {
                // Passing true redraws the repeat button from the player's mode without flipping
                // the mode or writing the preference.
                toggleRepeat(true);

            } else if ((action.equals("actionButtonReplay"))) {
                refreshAfterReplay();

            } else if (action.equals("actionNewSongList")) {
                // Radio playback and an empty queue leave the list as it is.
                if (player.isRadioActive()) {
                    return;
                }

                if (player.playlist.size() == 0) {
                    return;
                }

                currentIndex = player.indexOfCurrent();
                player.indexOfCurrent();
                songAdapter.setSongs(player.playlist);
                songAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Minutes are taken modulo 60, so lengths of an hour or more wrap. Example: 3,725,000 ms is 62
     * minutes and 5 seconds and prints as "2:05".
     */
    public static String formatTime(long ms) {
        long sec = (ms / 1000) % 60;
        long min = (ms / (60 * 1000)) % 60;

        return String.format("%d:%02d", min, sec);
    }


    /**
     * Unchecks every queued song before leaving, so no check marks carry over to the next time the
     * list is shown.
     */
    private void finishPlayer() {
        clearCheckedSongs();
        onBackPressed();
    }


    private void onDownArrowClicked(View view) {
        runOnUiThread(() -> finishPlayer());
    }

    /**
     * checkStartupSettings may open the rating message first. toggleRepeat(false) then flips and
     * saves the mode, and the global "actionRepeat" broadcast informs other components. That
     * action differs from the "actionButtonRepeat" this screen listens for.
     */
    private void onRepeatClicked(View view) {
        checkStartupSettings();
        toggleRepeat(false);
        baseActivity.sendBroadcast(new Intent("actionRepeat"));
    }

    /**
     * The cancel-all link replaces select-all whenever anything is selected. The delete label
     * turns red as its cue that there is something to delete, and goes back to gray otherwise.
     */
    private void updateSelectionButtons() {
        if (selectedSongs.size() > 0) {
            allCancelView.setVisibility(View.VISIBLE);
            allSelectView.setVisibility(View.GONE);
            deleteSelectedView.setTextColor(ContextCompat.getColor(baseActivity, R.color.red));
        } else {
            allCancelView.setVisibility(View.GONE);
            allSelectView.setVisibility(View.VISIBLE);
            deleteSelectedView.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray_60));
        }
    }


    /**
     * Opened by the playlist button. It shows the navigation and the scrolling content that
     * showSongList hides.
     */
    private void showNavigationAndContent() {
        navigationLayout.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    private void showSongList() {
        navigationLayout.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    private void onPlaylistClicked(View view) {
        runOnUiThread(() -> showNavigationAndContent());

    }


    /**
     * Fills the "next song" row. When the player has no next song, the row keeps its previous text
     * and image.
     */
    private void refreshPlayingSongInfo() {
        Song nextSong = player.getNextSong();
        if (nextSong != null) {
            nextPerformerImage.setImageURI(Uri.parse(nextSong.getAlbum().getImage().getPathMaxi()));
            nextSongNameView.setText(nextSong.getName());
            nextPerformerNameView.setText(nextSong.getPerformer().getName());
        }
    }

    /**
     * Leaves edit mode. inEditMode must be false before setupAdapter, because the new adapter
     * reads it when constructed. Checks and the selection are cleared, the title goes back to the
     * queue title, and the next-song row is refreshed.
     */
    private void showNowPlaying() {
        playingNowLayout.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.GONE);
        allSelectView.setVisibility(View.GONE);
        allSelectView.setTextColor(getResources().getColor(R.color.gray_60));
        deleteSelectedView.setVisibility(View.GONE);
        deleteSelectedView.setTextColor(getResources().getColor(R.color.gray_60));

        inEditMode = false;

        setupAdapter();
        clearCheckedSongs();
        selectedSongs.clear();
        allCancelView.setVisibility(View.GONE);
        playlistTitleView.setText("Çalma Sırası");

        refreshPlayingSongInfo();
    }

    private void onSaveClicked(View view) {

        // Deletions were already applied to player.playlist, so saving only switches the list back
        // to normal mode.
        runOnUiThread(() -> showNowPlaying());
    }

    private void onShareClicked(View view) {
        ShareHelper.shareSong(baseActivity, player.currentSong);
    }

    private void onPerformerClicked(View view) {
        PerformerInfo.getPerformerInfo(baseActivity, player.currentSong.getPerformer().getId(),null,null);
    }

    /**
     * Opens the album by its id when the song carries one, and otherwise looks the album up
     * through the song id.
     */
    private void onSongNameClicked(View view) {
        if (player.currentSong.getAlbum().getId() != null) {
            AlbumInfo.getAlbumInfo(baseActivity, player.currentSong.getAlbum().getId(),null,null);
        } else {
            AlbumInfo.getAlbumInfoBySongId(baseActivity, player.currentSong.getId());

        }
    }


    /**
     * Radio playback ignores repeat. isbutton false flips the player's mode and, through
     * updateRepeatButton, saves it. isbutton true only redraws the button.
     */
    public void toggleRepeat(boolean isbutton) {
        if (player.isRadioActive()) {
            return;
        }
        if (!isbutton) {
            player.toggleRepeatMode();
        }
        updateRepeatButton(isbutton);
    }


    private void onNextSongPopupClicked(View view) {
        showSongMenu(true);
    }

    private void onMoreClicked(View view) {
        showSongMenu(false);
    }
    /**
     * Both variants anchor the menu to menuMoreButton and pass the current playback position in
     * whole seconds. Only the song differs: the next song or the current one.
     */
    private void showSongMenu(boolean isNext) {
        Song song = isNext ? player.getNextSong() : player.currentSong;
        int time = player.mediaPlayer.getCurrentPosition() / 1000;
        new SongPopupMenu(baseActivity, menuMoreButton, song, time, player.getCurrentPlaylistId(),null).show();
    }

    private void onPreviousClicked(View view) {
        player.playPrevious();
        // The list is re-attached 500 ms later on a fresh UI-thread Handler rather than right
        // away. The lyrics panel is then reset and the favorite animation released.
        new Handler().postDelayed(this::refreshSongListAgain, 500);
        resetPlaybackState();
        favoriteComponent.releaseAnimation();

    }

    private void onPlayButtonClicked(View view) {
        player.onPlayButton();
    }

    private void onForwardClicked(View view) {
        player.startQueue(baseActivity);
        new Handler().postDelayed(this::refreshSongList,500);
        resetPlaybackState();
        favoriteComponent.releaseAnimation();
    }



    private void refreshSongList() {
        setSongListAdapter(songListView, songAdapter);
    }
    /**
     * Setting the same adapter again and notifying it makes the RecyclerView rebind every row, so
     * current-song highlighting and check marks redraw.
     */
    private void setSongListAdapter(RecyclerView view,SongListAdapter songAdapter) {
        view.setAdapter(songAdapter);
        songAdapter.notifyDataSetChanged();
    }


    private void refreshSongListAgain() {
        setSongListAdapter(songListView, songAdapter);
    }

    private void onShuffleClicked(View view) {
        shuffleEnabled = !shuffleEnabled;
        // changeShuffle returns early for radio or an empty queue without redrawing the button,
        // but the flipped mode is still saved and broadcast below.
        changeShuffle(shuffleEnabled);
        int mode = shuffleEnabled ? 1 : 0;
        player.savePlayMode(mode);
        baseActivity.sendBroadcast(new Intent("actionShuffle"));
        resetPlaybackState();
        favoriteComponent.releaseAnimation();
    }

    /**
     * Shuffles the queue or restores its original order, marks the shuffle button, then hands the
     * reordered player.playlist to the adapter. Radio playback and an empty queue leave everything
     * unchanged.
     */
    public void changeShuffle(boolean enabled) {
        if (player.isRadioActive()) {
            return;
        }
        if (player.playlist.size() == 0) {
            return;
        }
        if (enabled) {
            player.shuffleQueue();
        } else {
            player.restoreQueueOrder();
        }
        setShuffleSelected(enabled);
        currentIndex = player.indexOfCurrent();
        player.indexOfCurrent();
        songAdapter.setSongs(player.playlist);
        songAdapter.notifyDataSetChanged();
    }

    private void onLyricsClicked(View view) {
        // Opens the lyrics screen at the current position in whole seconds, together with the
        // song's duration.
        SongLyrics.startLyricsActivity(baseActivity, player.currentSong, player.mediaPlayer.getCurrentPosition() / 1000, player.currentSong.getDuration());

    }

    /**
     * Runs for the replay broadcast. It redraws the shuffle button from the player's saved mode,
     * refreshes the next-song row and pushes the queue back into the adapter.
     */
    public void refreshAfterReplay() {
        if (player.isRadioActive()) {
            return;
        }
        if (player.playlist.size() == 0) {
            return;
        }

        updateShuffleButton();
        refreshPlayingSongInfo();

        currentIndex = player.indexOfCurrent();
        player.indexOfCurrent();
        songAdapter.setSongs(player.playlist);
        songAdapter.notifyDataSetChanged();
    }
    /**
     * Enters edit mode: it hides the now-playing header, swaps the edit button for save, shows the
     * select and delete links, and rebuilds the adapter with inEditMode true.
     */
    private void showEditMode() {
        playingNowLayout.setVisibility(View.GONE);
        editButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
        allSelectView.setVisibility(View.VISIBLE);
        deleteSelectedView.setVisibility(View.VISIBLE);
        inEditMode = true;
        setupAdapter();
        playlistTitleView.setText("Çalma Sırasını Düzenle");
    }

    private void onEditClicked(View view) {
        runOnUiThread(() -> showEditMode());
    }

    @Override
    public void onToggled(boolean fav, boolean fromSetup) {
        // Only toggles that do not come from setup are written onto the current song.
        if (!fromSetup) {
            player.currentSong.setIsFavorite(fav);
        }
    }

    @Override
    public void onSongStarted(Song song) {
        // The contains check keeps a repeated callback from adding the same song twice.
        if (!selectedSongs.contains(song)) {
            selectedSongs.add(song);
            updateSelectionButtons();
        }
    }

    @Override
    public void onSongStopped(Song song) {
        selectedSongs.remove(song);
        updateSelectionButtons();
    }

    /**
     * Hides the lyrics frame, shows the artwork and zeroes the tap count, so the next karaoke tap
     * requests lyrics again.
     */
    public void resetPlaybackState() {
        lyricsShown = true;
        lyricsToggleCount = 0;
        lyricsFrame.setVisibility(View.GONE);
        performerImage.setVisibility(View.VISIBLE);
    }




    @Override
    public void onFeedbackRequested(Boolean isRated) {
        // Only a true result leaves the player. The main screen opens with FROM_PLAYER_RATING set,
        // and this screen finishes.
        if (isRated) {
            Intent intent = new Intent(this, TabbedMainActivity.class);
            intent.putExtra("FROM_PLAYER_RATING", true);
            startActivity(intent);
            finish();
        }
    }




    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.onBackPressed, then clears the checks and
        // plays the same exit transition used in onPlayPause.
        super.finish();
        clearCheckedSongs();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_out);
        resetPlaybackState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (activeInstance != null) {
            activeInstance.finish();
        }
        // Runs before super.onCreate and setContentView, so the window is configured before any
        // content exists.
        setFullscreen();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_player_screen);
        // The player must be obtained before bindViews, which reads its shuffle mode and queue and
        // builds the adapter from them.
        player = PlayerManager.getInstance(this);
        bindViews();
        activeInstance = this;
        songs = player.playlist;
        currentPlaylistName = player.getPlaylistName();
        isSongInPlaylist = false;
        inEditMode =false;
        setupSelectionListeners();
        updateLyricsButtons();

        try {
            favoriteComponent.setBaseActivity(baseActivity);
            favoriteComponent.setFavoriteListener(this);
            favoriteComponent.setSong(player.currentSong);
            favoriteComponent.fetchFavoriteStatus();

        } catch (Exception e) {
            // Unlike onSongChanged, a failure while setting up the favorite component is rethrown
            // and aborts onCreate.
            throw new RuntimeException(e);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("actionButtonRepeat");
        filter.addAction("actionButtonReplay");
        filter.addAction("actionNewSongList");

        // From API 34, receivers for non-system broadcasts are registered with an export flag,
        // which the third argument supplies.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(actionReceiver, filter, 2);
        } else {
            registerReceiver(actionReceiver, filter);
        }

        Analytics.INSTANCE.logEvent(baseActivity, "Player", new Bundle());
    }

    private void setupSelectionListeners() {
        allSelectView.setOnClickListener(this::selectAllSongs);
        allCancelView.setOnClickListener(this::cancelAllSelection);
        deleteSelectedView.setOnClickListener(this::deleteSelectedSongs);
    }

    /**
     * Called by the adapter when a row's drag handle is touched. It hands the row to the
     * ItemTouchHelper built in setupAdapter.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        dragHelper.startDrag(holder);
    }

    @Override
    public void onDestroy() {
        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops the progress loop while the screen is not in the foreground. onResume restarts it
        // through startProgressUpdates.
        progressHandler.removeCallbacks(progressUpdater);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Re-attaches the adapter and playerListener to the shared player, which other screens may
     * have pointed elsewhere. It then re-reads the shuffle mode, restarts progress updates, and
     * resets the lyrics panel and the check marks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentIndex = player.indexOfCurrent();
        if (songAdapter != null) {
            PlayerManager.getInstance(baseActivity).replaceListener(songAdapter);
        }
        player.setListener(playerListener);
        if (player.getShuffleMode() == 1) {
            shuffleEnabled = true;
        } else {
            shuffleEnabled = false;
        }
        setShuffleSelected(shuffleEnabled);

        startProgressUpdates();
        SongLyrics.setEslikEtbtnClick(false);
        resetPlaybackState();
        clearCheckedSongs();
        updateLyricsButtons();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The two local receivers live only between onStart and onStop, unlike actionReceiver,
        // which spans onCreate to onDestroy.
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(songListReceiver,
                new IntentFilter("com.melveren.muzik.player.updaterecycler"));

        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(favoriteReceiver,
                new IntentFilter("com.melveren.muzik.player.checkFavorite"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(songListReceiver);
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(favoriteReceiver);
    }

    private void setupClickListeners() {
        // The playlist button is hidden when every queued item is radio.
        playlistButton.setVisibility(View.VISIBLE);
        if (player.isAllRadio(player.playlist)) {
            playlistButton.setVisibility(View.GONE);
        }
        playlistButton.setOnClickListener(this::onPlaylistClicked);
        findViewById(R.id.imageViewBack).setOnClickListener(this::onBackClicked);
        findViewById(R.id.imageViewDownArrow).setOnClickListener(this::onDownArrowClicked);
        forwardButton.setOnClickListener(this::onForwardClicked);
        playButton.setOnClickListener(this::onPlayButtonClicked);
        previousButton.setOnClickListener(this::onPreviousClicked);
        menuMoreButton.setOnClickListener(this::onMoreClicked);
        nextSongPopupButton.setOnClickListener(this::onNextSongPopupClicked);
        shuffleButton.setOnClickListener(this::onShuffleClicked);
        repeatButton.setOnClickListener(this::onRepeatClicked);
        lyricsButton.setOnClickListener(this::onLyricsClicked);

        karaokeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lyricsShown) { // Şarkı sözü açma işlemi
                    lyricsShown = false;
                    SongLyrics.setEslikEtbtnClick(true);
                    lyricsFrame.setVisibility(View.VISIBLE);
                    performerImage.setVisibility(View.GONE);
                    if (lyricsToggleCount == 0) { // Yalnızca ilk açılışta API çağrısı yap
                        SongLyrics.getSongLyrcsMiniPlayer(baseActivity, player.currentSong,
                                player.mediaPlayer.getCurrentPosition() / 1000,
                                player.currentSong.getDuration());
                    }
                } else { // Şarkı sözü kapatma işlemi
                    lyricsFrame.setVisibility(View.GONE);
                    performerImage.setVisibility(View.VISIBLE);
                    lyricsShown = true;
                }
                // The count grows on both opening and closing. Example: the first tap (count 0)
                // fetches lyrics, closing makes it 2, and reopening at 2 reuses the loaded frame
                // without a new request.
                ++lyricsToggleCount;

            }
        });

        performerNameView.setOnClickListener(this::onPerformerClicked);
        songNameView.setOnClickListener(this::onSongNameClicked);
        editButton.setOnClickListener(this::onEditClicked);
        saveButton.setOnClickListener(this::onSaveClicked);
        shareButton.setOnClickListener(this::onShareClicked);
        // Every touch on the list seek bar is consumed, so that bar only displays progress and
        // cannot be dragged.
        playerListSeekBar.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));




    }
    /**
     * Hides the navigation and scrolling content that onPlaylistClicked shows, leaving
     * contentLayout visible.
     */
    private void onBackClicked(View view) {
        runOnUiThread(() -> showSongList());
    }

    /**
     * playMode 1 marks the repeat button selected and any other mode clears it. isbutton false
     * also saves the mode as 1 or 0 in preferences.
     */
    public void updateRepeatButton(boolean isbutton) {
        if (player.playMode == 1) {
            if (!isbutton) {
                preferences.setRepeatMode(1);
            }
            repeatButton.setSelected(true);
        } else {
            if (!isbutton) {
                preferences.setRepeatMode(0);
            }
            repeatButton.setSelected(false);
        }
    }
    /**
     * Reads the shuffle state from the player, whereas setShuffleSelected takes it as an argument.
     */
    public void updateShuffleButton() {
        if (player.getShuffleMode() == 1) {
            shuffleButton.setSelected(true);
        } else {
            shuffleButton.setSelected(false);

        }
    }
    public void setShuffleSelected(boolean enabled) {
        if (enabled) {
            shuffleButton.setSelected(true);
        } else {
            shuffleButton.setSelected(false);
        }
    }

    /**
     * Fills both the main header and the list header with the song's name, performer and album
     * artwork. It then zeroes the time labels and bars before restoring progress from the paused
     * player or from the song's saved paused position.
     */
    public void bindSongInfo(Song song) {
        songNameView.setText(song.getName());
        performerNameView.setText(song.getPerformer().getName());
        playingSongNameListView.setText(song.getName());
        playingPerformerNameListView.setText(song.getPerformer().getName());
        performerImage.setImageURI(Uri.parse(song.getAlbum().getImage().getPathMaxi()));
        playingPerformerListImage.setImageURI(Uri.parse(song.getAlbum().getImage().getPathMaxi()));
        refreshPlayingSongInfo();

        remainTimeView.setText("0:00");
        currentTimeView.setText("0:00");
        playerSeekBar.setProgress(0);
        playerListSeekBar.setProgress(0);

        // A paused player reports its real position. Otherwise a positive paused duration saved by
        // onStopTrackingTouch is shown against the song's own duration.
        if (!player.isPlaying() && player.paused) {
            PlayerControl pl = player.mediaPlayer;
            int duration = pl.getDuration();
            int position = pl.getCurrentPosition();
            if (!seeking) {
                playerSeekBar.setMax(duration);
                playerSeekBar.setProgress(position);
                playerListSeekBar.setMax(duration);
                playerListSeekBar.setProgress(position);
                currentTimeView.setText(formatTime(position));
                remainTimeView.setText("-" + formatTime(duration - position));
            }
        } else if (song.getPausedDuration() > 0) {
            int duration = song.getDurationLongType();
            int pausedTime = song.getPausedDuration();
            playerSeekBar.setMax(duration);
            playerSeekBar.setProgress(pausedTime);
            playerListSeekBar.setMax(duration);
            playerListSeekBar.setProgress(pausedTime);
            currentTimeView.setText(formatTime(pausedTime));
            remainTimeView.setText("-" + formatTime(duration - pausedTime));
        }

        // A pending resume also counts as playing, so the stop icon appears before audio actually
        // starts.
        if (player.mediaPlayer.isPlaying() || player.resumePending) {
            playButton.setImageResource(R.drawable.ic_stop_buton);
        } else {
            playButton.setImageResource(R.drawable.ic_new_play);
        }

        currentIndex = player.indexOfCurrent();
    }

    public void startProgressUpdates() {
        // Removing the callback first keeps repeated calls from running two loops that would each
        // update once a second.
        progressHandler.removeCallbacks(progressUpdater);
        progressHandler.post(progressUpdater);
    }


    private void updateLyricsButtons() {
        // The lyrics button needs lyrics. The karaoke button needs both lyrics and the subtitle
        // flag.
        boolean hasLyrics = player.currentSong.hasLyrics();

        if (hasLyrics) {
            lyricsButton.setVisibility(View.VISIBLE);
            if (!player.currentSong.isHasSubtitle()) {
                karaokeButton.setVisibility(View.GONE);
            } else {
                karaokeButton.setVisibility(View.VISIBLE);
            }
        } else {
            lyricsButton.setVisibility(View.GONE);
            karaokeButton.setVisibility(View.GONE);
        }

    }

    public void setupAdapter() {
        // Shuffle the queue once when shuffle is saved as on, keeping the current song first
        if (preferences.getShuffleMode() != null && preferences.getShuffleMode() == 1 && shuffleCounter == 0) {
            // originalPlaylist receives the unshuffled order before the in-place shuffle.
            player.originalPlaylist.clear();
            player.originalPlaylist.addAll(player.playlist);
            Collections.shuffle(player.playlist);

            if (player.currentSong != null) {
                // indexOfCurrent is read after the shuffle, so the current song is taken from
                // wherever it landed and reinserted at position 0.
                player.playlist.remove(player.indexOfCurrent());
                player.playlist.add(0, player.currentSong);
            }
            shuffleCounter++;
        }

        // The adapter is built from the live player.playlist, with this activity as both the
        // selection listener and the drag starter, and with the current inEditMode.
        songAdapter = new SongListAdapter(baseActivity, player.playlist, player.getCurrentPlaylistId(), sharedState, this, this, inEditMode);
        // Makes the new adapter the player's listener in place of any previous one.
        PlayerManager.getInstance(baseActivity).replaceListener(songAdapter);

        songListView.setAdapter(songAdapter);
        songListView.setLayoutManager(new LinearLayoutManager(baseActivity));

        // The swipe and drag callback acts on the same adapter, so moves and swipes change the
        // list it shows.
        SwipeTouchCallback swipe = new SwipeTouchCallback(songAdapter);

        dragHelper = new ItemTouchHelper(swipe);
        dragHelper.attachToRecyclerView(songListView);

        // Slides in from the parent's right edge (x from 1 to 0 of the parent width) over 300 ms.
        // hideAnimation does the reverse.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        showAnimation.setDuration(300);

        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        hideAnimation.setDuration(300);
    }
    /**
     * Clears the check flag on every song in the shared queue. The flags live on the Song objects,
     * so other views of those songs see the change too.
     */
    public void clearCheckedSongs() {
        for (int i = 0; player.playlist.size() > i; i++) {
            player.playlist.get(i).setChecked(false);
        }
    }
    public void checkAllSongs() {
        for (int i = 0; player.playlist.size() > i; i++) {
            Song song = player.playlist.get(i);
            song.setChecked(true);
        }
    }

    /**
     * Returning true consumes every touch it is attached to.
     */
    public static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }



    /**
     * Runs only while the startup flag is unset. A rating of 3 or less with no rating shown yet
     * keeps the flag false and opens the message dialog; any other case marks the rating as shown.
     */
    public void checkStartupSettings() {
        if (!SessionManager.getInstance(getApplicationContext()).isStartupDone()) {

            if (RatingDialog.rating <= 3.0f && !SessionManager.getInstance(getApplicationContext()).isRatingShown()) {
                SessionManager.getInstance(getApplicationContext()).setRatingShown(false);
                baseActivity.showMessageDialog("");
            } else {
                SessionManager.getInstance(getApplicationContext()).setRatingShown(true);
            }
        }
    }

    @Override
    public void onFlagChanged(Boolean flag) {
        if (flag) {
            currentIndex = player.indexOfCurrent();
            player.indexOfCurrent();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });


        }
    }


    private void loadPlaylists() {
        // Without a logged-in user no request is made, so playlists stay null and isSongInPlaylist
        // stays false.
        if (Login.getInstance() == null) {
            return;
        }
        ApiRequest request = new ApiRequest(baseActivity, playlistCallback);
        JsonObject json = RequestBodies.unmoderatedListRequest(
                50, 0, true
        );
        // The request shows a progress dialog, and playlistCallback handles the result or shows
        // the error.
        request.setShowDialog(true);
        request.request(json, ApiEndpoints.userPlaylists);

    }






    private void bindViews() {
        playingNowLayout = findViewById(R.id.constraintLayoutPlayingNow);
        navigationLayout = findViewById(R.id.constraintLayoutNavigation);

        contentScroll = findViewById(R.id.nestedScrollViewContent);
        contentLayout = findViewById(R.id.constraintLayoutContent);
        contentLayout.setVisibility(View.VISIBLE);

        listLayout = findViewById(R.id.constraintLayoutList);


        playingSongNameListView = findViewById(R.id.textViewPlayingSongNameList);
        playingPerformerNameListView = findViewById(R.id.textViewPlayingPerformerNameList);
        performerNameView = findViewById(R.id.textViewPerformerName);
        nextSongNameView = findViewById(R.id.textViewNextSongNameList);
        nextPerformerNameView = findViewById(R.id.textViewNextPerformerNameList);
        songNameView = findViewById(R.id.textViewSongName);
        currentTimeView = findViewById(R.id.textViewCurrentTime);
        remainTimeView = findViewById(R.id.textViewRemainTime);
        playerSeekBar = findViewById(R.id.seekBarPlayer);
        playerListSeekBar = findViewById(R.id.seekBarPlayerList);
        previousButton = findViewById(R.id.imageViewPrevious);
        playButton = findViewById(R.id.imageViewPlayButton);
        forwardButton = findViewById(R.id.imageViewForward);
        menuMoreButton = findViewById(R.id.imageViewMenuMore);
        nextSongPopupButton = findViewById(R.id.imageViewNextSongPopup);
        shareButton = findViewById(R.id.img_player_share);
        shuffleButton = findViewById(R.id.imageViewShuffle);
        repeatButton = findViewById(R.id.imageViewRepeat);
        songListView = findViewById(R.id.recyclerViewSongList);
        lyricsButton = findViewById(R.id.buttonLyrics);
        karaokeButton = findViewById(R.id.btnKaraoke);
        lyricsFrame = findViewById(R.id.frameLayoutLyrics);

        performerImage = findViewById(R.id.imageViewPerformer);
        nextPerformerImage = findViewById(R.id.imageViewNextPerformerList);
        playingPerformerListImage = findViewById(R.id.imageViewPlayingPerformerList);
        playlistTitleView = findViewById(R.id.textViewPlayList);
        playlistButton = findViewById(R.id.imageViewPlaylist);
        // Only the main seek bar gets the change listener; the list seek bar ignores input.
        playerSeekBar.setOnSeekBarChangeListener(seekListener);
        favoriteComponent = findViewById(R.id.cmpFavorite);
        allSelectView = findViewById(R.id.textViewAllSelect);
        deleteSelectedView = findViewById(R.id.textViewSelectedDelete);
        allCancelView = findViewById(R.id.textViewAllCancel);
        editButton = findViewById(R.id.buttonEdit);
        saveButton = findViewById(R.id.buttonSave);
        // preferences must be assigned before updateRepeatButton and setupAdapter below, because
        // both read it.
        preferences = SessionManager.getInstance(baseActivity);

        if (player.getShuffleMode() == 1) {
            shuffleEnabled = true;

        } else {
            shuffleEnabled = false;
        }

        setShuffleSelected(shuffleEnabled);
        updateRepeatButton(false);
        setupAdapter();
        loadPlaylists();
        setupClickListeners();

        // Selecting the text views lets a marquee ellipsize scroll long names, if the layout sets
        // one.
        songNameView.setSelected(true);
        performerNameView.setSelected(true);
    }

}
