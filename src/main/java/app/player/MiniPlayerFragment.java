/*
 * Shows the current song's title, performer and cover in a mini player bar, mirrors playback state
 * from the shared PlayerManager, and drives it through the play, previous, next and seek controls.
 * onCreateView binds the views and listeners. onStart registers playerListener and paints the
 * current state. onResume and onPause start and stop a 50 ms polling loop on handler3 that copies
 * position and duration into the seek bar and into settings. The listener's callbacks update icons
 * and visibility as playback changes, and onPlayPause and onSongChanged stop and restart that
 * loop. Tapping the bar opens PlayerActivity, except inside SongLyricsActivity.
 */
package app.player;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.player.PlayerActivity;
import com.melveren.muzik.songs.SongLyricsActivity;

import app.list.SongListAdapter;
import app.player2.PlayerControl;
import app.util.BlurHelper;

public class MiniPlayerFragment extends ListenerFragment {

    /**
     * Taken from PlayerManager.getInstance in onCreateView. onStart, the listeners and the loop
     * all read it, so they rely on the view having been created first.
     */
    public PlayerManager playerManager;
    public SeekState seekState = null;

    public CoordinatorLayout strongConnectionStatus;
    public CoordinatorLayout poorConnectionStatus;
    public CoordinatorLayout noConnectionStatus;

    public TextView titleView;
    public TextView artistView;
    /**
     * Hold the last duration and position saved in settings, filled only by syncProgress.
     */
    public int duration;
    public int progress;
    public SimpleDraweeView albumArt;
    public ProgressBar loadingIndicator;
    public ImageButton playButton;
    public ImageButton prevButton;
    public ImageButton nextButton;
    public LinearLayout miniPlayerLayout;
    public LinearLayout fullPlayerLayout;
    public ImageView backgroundView;
    public SeekBar progressBar;

    /**
     * One handler carries the progress loop. startProgressUpdates, onPause, onPlayPause and
     * handlerOf all use it, so removeCallbacks on it cancels the pending tick.
     */
    public Handler handler3 = new Handler();

    public MiniPlayerFragment() {}

    public class SeekState {
        public int maxRetries = 4;
        public long lastTime = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_mini_player, container, false);

        strongConnectionStatus = view.findViewById(R.id.connection_status_strong);
        poorConnectionStatus = view.findViewById(R.id.connection_status_poor);
        noConnectionStatus = view.findViewById(R.id.connection_status_no_connection);

        titleView = view.findViewById(R.id.tv_songname);
        artistView = view.findViewById(R.id.tv_performername);
        albumArt = view.findViewById(R.id.iv_song);
        loadingIndicator = view.findViewById(R.id.loading);
        playButton = view.findViewById(R.id.ibtn_play);
        prevButton = view.findViewById(R.id.ibtn_prev);
        nextButton = view.findViewById(R.id.ibtn_next);
        miniPlayerLayout = view.findViewById(R.id.layout_miniplayer);
        fullPlayerLayout = view.findViewById(R.id.layout_mplayer);
        backgroundView = view.findViewById(R.id.iv_mini_player_bg);
        progressBar = view.findViewById(R.id.progressBarPlayer);

        playerManager = PlayerManager.getInstance(activity);

        playButton.setOnClickListener(clickListener);
        prevButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        progressBar.setOnSeekBarChangeListener(seekListener);

        this.seekState = new SeekState();

        // The whole bar opens the full player only outside SongLyricsActivity; there, tapping the
        // layout does nothing.
        if (getActivity() != null && !(getActivity() instanceof SongLyricsActivity)) {
            miniPlayerLayout.setOnClickListener(this::onLayoutClick);
        }

        // Selecting these views lets them marquee-scroll long text when their layout uses marquee
        // ellipsizing.
        titleView.setSelected(true);
        artistView.setSelected(true);

        // Posting defers syncProgress until after this method has returned. It runs only when a
        // song is already loaded, so a bar with nothing to show keeps its default seek values.
        if (playerManager != null && playerManager.currentSong != null) {
            new Handler().post(this::syncProgress);
        }
        return view;
    }

    private void onLayoutClick(View v) {
        openPlayer();
    }

    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek bar's max is set to the player's duration by progressUpdater, so its
            // progress is a player position. That value goes both to the song's setPausedDuration
            // and to the player.
            playerManager.currentSong.setPausedDuration(seekBar.getProgress());
            playerManager.mediaPlayer.seekTo(seekBar.getProgress());

            // Seeking to within the last few seconds stops playback and skips to the next track
            long millis = playerManager.mediaPlayer.getDuration() - playerManager.mediaPlayer.getCurrentPosition();
            // Example: duration 200000 and position 195500 leave millis at 4500, which gives 4
            // seconds and 0 minutes. With a threshold of 5 and playMode 0, every check passes and
            // the next track starts. A remainder under one second gives 0 seconds and never
            // triggers; neither does a threshold of 0 or any playMode other than 0.
            if ((millis / 1000) % 60 != 0
                    && (millis / 60000) % 60 == 0
                    && (millis / 1000) % 60 < settings.getThresholdSeconds()
                    && settings.getThresholdSeconds() > 0
                    && playerManager.playMode == 0) {
                playerManager.stopPlayback();
                // performClick goes through clickListener, so this skip makes the same startQueue
                // call as a tap on the next button.
                nextButton.performClick();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        startProgressUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending tick stops the polling loop while the fragment is not resumed;
        // onResume starts it again.
        handler3.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is set before the controls, song and visibility are painted from
        // PlayerManager's current state.
        playerManager.setListener(playerListener);
        updateControls();
        showSong(playerManager.currentSong);
        updateVisibility();
    }

    /**
     * While a resume is pending, the loading spinner shows with the stop icon. Otherwise the icon
     * follows mediaPlayer.isPlaying: stop while playing, play when not.
     */
    public void updateControls() {
        if (playerManager.resumePending) {
            loadingIndicator.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.ic_stop_buton);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            if (playerManager.mediaPlayer.isPlaying()) {
                playButton.setImageResource(R.drawable.ic_stop_buton);
            } else {
                playButton.setImageResource(R.drawable.ic_new_play);
            }
        }

        if (playerManager.currentSong != null) {
            showSong(playerManager.currentSong);
        }
    }

    public void updateVisibility() {
        // With no current song the whole bar is hidden, so callers need not check for null before
        // calling this.
        if (playerManager.currentSong == null) {
            miniPlayerLayout.setVisibility(View.GONE);
        } else {
            miniPlayerLayout.setVisibility(View.VISIBLE);
            playerManager.isRadioActive();
        }
    }

    public void showSong(Song song) {
        // A null song leaves the views unchanged. A song without a cover keeps the previous cover
        // and blurred background, because those views are set only when hasCover is true.
        if (song == null) return;

        String title = song.getName();
        titleView.setText(title);
        artistView.setText(song.getPerformer().getName());

        if (SongListAdapter.hasCover(song)) {
            Uri imageUri = Uri.parse(song.getAlbum().getImage().getPathMaxi());
            albumArt.setImageURI(imageUri);
            BlurHelper.loadBlurred(activity, backgroundView, SongListAdapter.getCoverUrl(song));
        }

        if (SongListAdapter.hasCover(song)) {
            Uri imageUri = Uri.parse(song.getAlbum().getImage().getPathMaxi());
            albumArt.setImageURI(imageUri);
            BlurHelper.loadBlurred(activity, backgroundView, SongListAdapter.getCoverUrl(song));
        }
    }

    public PlayerEventListener playerListener = new PlayerEventListener() {
        @Override
        public void onSongChanged(Song song) {
            // Polling stops when the queue empties (onPlayPause), so a new song starts it again.
            if (isResumed()) {
                startProgressUpdates();
            }
            showSong(song);
            updateVisibility();
            // Once the views are updated, a local broadcast announces the new song to in-app
            // receivers.
            LocalBroadcastManager.getInstance(activity)
                    .sendBroadcast(new Intent("com.melveren.muzik.set.song"));
        }

        @Override
        public void onPlayPause() {
            // handlerOf returns handler3, the same handler the loop reposts on, so this stops
            // polling. Polling restarts through startProgressUpdates, on resume or a new song.
            handlerOf(MiniPlayerFragment.this).removeCallbacks(progressUpdater);
        }

        @Override
        public void onStop() {
            // Shows the same spinner and stop icon that updateControls uses for a pending resume.
            loadingIndicator.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.ic_stop_buton);
        }

        @Override
        public void onCompletion() {
            playButton.setImageResource(R.drawable.ic_new_play);
        }

        @Override
        public void onNext() {}

        @Override
        public void onPrevious() {
            loadingIndicator.setVisibility(View.GONE);
            playButton.setImageResource(R.drawable.ic_stop_buton);
        }

        @Override
        public void onError() {
            loadingIndicator.setVisibility(View.GONE);
            playButton.setImageResource(R.drawable.ic_new_play);

            // The bar is hidden on error only when no song remains loaded; otherwise the last song
            // stays visible.
            if (PlayerManager.getInstance(activity).currentSong == null) {
                updateVisibility();
            }
        }
    };

    public void startProgressUpdates() {
        // Removing before posting keeps at most one chain of ticks pending. Repeated calls from
        // onResume and onSongChanged therefore do not multiply the 50 ms cadence.
        handler3.removeCallbacks(progressUpdater);
        handler3.post(progressUpdater);
    }

    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Position and duration are copied and saved only while playing. A paused player
            // leaves the bar and the saved values as they were, but the tick keeps rescheduling.
            try {
                PlayerControl mediaPlayer = playerManager.mediaPlayer;
                if (mediaPlayer.isPlaying()) {
                    int duration = mediaPlayer.getDuration();
                    int progress = mediaPlayer.getCurrentPosition();
                    progressBar.setMax(duration);
                    progressBar.setProgress(progress);
                    settings.saveDuration(duration);
                    settings.saveProgress(progress);
                }
                // The next tick goes through handlerOf, which returns handler3, so the
                // removeCallbacks calls on handler3 cancel it. If any step above throws, the catch
                // skips this repost, and polling stays stopped until startProgressUpdates runs
                // again.
                handlerOf(MiniPlayerFragment.this).postDelayed(this, 50L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void openPlayer() {
        Intent intent = new Intent(activity, PlayerActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.scale_out);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The next button starts the queue through startQueue rather than a direct skip.
            switch (v.getId()) {
                case R.id.ibtn_play:
                    PlayerManager.getInstance(activity).onPlayButton();
                    break;
                case R.id.ibtn_prev:
                    PlayerManager.getInstance(activity).playPrevious();
                    break;
                case R.id.ibtn_next:
                    PlayerManager.getInstance(activity).startQueue(activity);
                    break;
                case R.id.layout_miniplayer:
                    openPlayer();
                    break;
                default:
                    break;
            }
        }
    };

    public static Handler handlerOf(MiniPlayerFragment f) {
        return f.handler3;
    }

    /**
     * Writes the live player's duration and position into the seek bar, then overwrites them with
     * the values progressUpdater last saved. The saved pair is what the bar finally shows and what
     * duration and progress hold.
     */
    private void syncProgress() {
        PlayerControl mediaPlayer = playerManager.mediaPlayer;
        int duration = mediaPlayer.getDuration();
        int progress = mediaPlayer.getCurrentPosition();
        progressBar.setMax(duration);
        progressBar.setProgress(progress);

        this.duration = settings.getSavedDuration();
        this.progress = settings.getSavedProgress();
        progressBar.setMax(this.duration);
        progressBar.setProgress(this.progress);
    }
}
