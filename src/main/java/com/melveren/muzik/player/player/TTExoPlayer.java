/*
 * Wraps an ExoPlayer behind the TTPlayer calls and passes its playback events on to the app's
 * Player object. The constructor builds the player with adaptive track selection and a bandwidth
 * meter, and registers this object as its listener. play(String) stores the URL and clears the
 * retry count, then preparePlay builds a progressive source and requests playback. Of the state
 * callbacks, only READY (while play-when-ready is set) and ENDED reach the Player. Errors
 * re-prepare the stored URL up to 20 times while the network is available. One shared instance is
 * kept in a static field by getInstance.
 */
package com.melveren.muzik.player.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

/**
 * Exoplayer implementation of TTPlayer
 */
public class TTExoPlayer implements TTPlayer,Player.Listener {
    /**
     * Holds the shared instance created by getInstance.
     */
    public static TTExoPlayer ttExoPlayer;
    public ExoPlayer exoPlayer;
    public DataSource.Factory dataSourceFactory;
    public Context context;
    public com.melveren.muzik.player.Player player;
    /**
     * URL of the last stream started by play(String); it is null after play(File), which stops
     * onPlayerError from retrying.
     */
    public String songUrl;
    /**
     * Automatic retries since the last play(String), which resets it so each new song gets its own
     * 20 attempts.
     */
    public int tryCount = 0;

    public TTExoPlayer(Context context, com.melveren.muzik.player.Player player) {
        this.context = context;
        this.player = player;

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context,
                trackSelectionFactory);

        // Built once and reused by every preparePlay call, including retries.
        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "TTMusic"));

        exoPlayer = new ExoPlayer.Builder(context).setTrackSelector(trackSelector)
                .setBandwidthMeter(bandwidthMeter).build();

        // Registering here routes state changes and errors into the callbacks below.
        exoPlayer.addListener(this);

    }

    /**
     * Creates the instance only on the first call; the context and player passed on later calls
     * are ignored.
     */
    public static TTExoPlayer getInstance(Context context, com.melveren.muzik.player.Player player) {
        if (ttExoPlayer == null) {
            ttExoPlayer = new TTExoPlayer(context, player);
        }
        return ttExoPlayer;
    }

    /**
     * Builds a new progressive source for every URI, so a retry starts the song again from the
     * beginning; play-when-ready makes playback begin as soon as the player is READY.
     */
    private void preparePlay(Uri uri) {
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(
                dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        exoPlayer.prepare(videoSource);
        exoPlayer.setPlayWhenReady(true);
    }

    private void setPlay(String url) {
        preparePlay(Uri.parse(url));
    }

    @Override
    public int getCurrentPosition() {
        return (int) exoPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return (int) exoPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        // True only when the app's loading flag is false, playback is requested and the player is
        // READY; for example, buffering with play-when-ready set gives false, and any exception
        // gives false.
        boolean playing = false;
        try {
            playing = !player.loading
                    && exoPlayer.getPlayWhenReady()
                    && exoPlayer.getPlaybackState() == SimpleExoPlayer.STATE_READY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playing;
    }

    @Override
    public void pause() {
        // Only clears play-when-ready, so the prepared media and position stay and start() resumes
        // from the same place.
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onLoadingChanged(boolean b) {

    }

    @Override
    public void onPlayerStateChanged(boolean b, int i) {
        // READY reports a start only when b (play-when-ready) is true, so reaching READY while
        // paused is not reported; BUFFERING and IDLE are ignored.
        switch (i) {
            case SimpleExoPlayer.STATE_BUFFERING:
            case SimpleExoPlayer.STATE_IDLE:
                break;
            case SimpleExoPlayer.STATE_ENDED:
                player.playerEnded();
                break;
            case SimpleExoPlayer.STATE_READY:
                if (b) {
                    player.playerStarted();
                }
                break;
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPositionDiscontinuity(int i) {

    }

    @Override
    public void onPlayerError(PlaybackException e) {
        // Retries only streamed songs and only while the network is available; after 20 retries
        // further errors are ignored until play(String) resets the count.
        if (this.songUrl != null && app.util.DeviceUtils.isNetworkAvailable(context)) {
            if (tryCount < 20) {
                tryCount++;
                setPlay(songUrl);
            }
        }
    }

    @Override
    public void onRepeatModeChanged(int i) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean b) {

    }

    @Override
    public void play(String url) {
        // Stored before preparing so that an error raised during preparation can be retried with
        // this URL.
        this.songUrl = url;
        tryCount = 0;
        setPlay(url);
    }

    @Override
    public void reset() {
        // Stops playback and returns the player to its idle state.
        exoPlayer.stop();
    }

    @Override
    public void seekTo(int time) {
        exoPlayer.seekTo(time);
    }

    @Override
    public void start() {
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void stop() {
        // Maps to pause, so the prepared media and position are kept.
        pause();
    }

    @Override
    public void play(File file) {
        try {
            // Cleared first so that errors on local files are never retried.
            songUrl = null;
            preparePlay(Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
