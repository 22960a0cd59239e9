/*
 * Plays audio streams and local files through ExoPlayer for a PlayerManager, and cross-fades
 * between tracks. One shared instance owns the active player. While a fade is set up it also owns
 * a second player, which becomes the active one once both fades are scheduled. A main-thread
 * poller checks every 500 ms whether the track is inside the crossfade window before its end, and
 * asks the manager to advance. loadUri applies the same window test to choose between reloading
 * the active player and building a second one to fade in. Player calls go through onPlayerThread
 * so they run on the player's own looper, and errors during URL playback lead to a bounded number
 * of retries.
 */
package app.player2;

import app.util.DeviceUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.analytics.ObsalioEventManager;
import app.base.SessionManager;
import app.player.PlayerManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.melveren.muzik.models.Login;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class AudioPlayer implements PlayerControl, Player.Listener {
    public Context context;
    public ExoPlayer player;
    /**
     * Second player, set in loadUri only on the fade path and moved into player by swapPlayers
     * right away.
     */
    public ExoPlayer nextPlayer;
    public PlayerManager listener;
    public BandwidthMeter bandwidthMeter;
    public ExoTrackSelection.Factory trackSelectionFactory;
    public TrackSelector trackSelector;
    public DataSource.Factory dataSourceFactory;
    public SessionManager settings;

    /**
     * URL of the last stream request, kept for retries; playFile sets it to null, so errors during
     * file playback are never retried.
     */
    public String sourceUrl;
    /**
     * Start offset in milliseconds that every retry reloads from, not the position reached when
     * the error happened.
     */
    public int startPosition;
    /**
     * Retries made since the last play call; play resets it and onPlayerError raises it, up to 20.
     */
    public int retryCount = 0;

    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Remaining time is split into whole minutes and seconds. With a 200000 ms duration and
     * position 195500, remaining is 4500, which gives 0 minutes and 4 seconds. That triggers when
     * the crossfade setting is 4 or more. Under one second remaining gives 0 seconds and never
     * triggers.
     */
    public Runnable crossfadeChecker = new Runnable() {
        public void run() {
            try {

                int duration = getDuration();
                int currentPosition = getCurrentPosition();
                int remaining = duration - currentPosition;
                long seconds = (remaining / 1000) % 60;
                long minutes = (remaining / (1000 * 60)) % 60;
                if(isPlaying() && minutes == 0 && seconds != 0 && seconds <= settings.getCrossfadeDuration() && settings.getCrossfadeDuration() > 0){
                    // Advancing needs more than one song in the playlist; play mode 0 moves to the
                    // next song, and any other mode plays the current song again.
                    if(listener.playlist != null && listener.playlist.size() > 1){
                        if(listener.playMode==0){
                            listener.playNextWithLyrics();
                        }
                        else{
                            listener.playSong(listener.currentSong,listener.getCurrentPlaylistId(),listener.playSource);
                        }
                    }
                }
                // Re-posts itself, keeping the poll going at 500 ms intervals.
                handler.postDelayed(this, 500);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    };

    public static AudioPlayer instance;

    /**
     * Creates the single instance lazily; the context and listener from the first call are kept,
     * and later arguments are ignored.
     */
    public static AudioPlayer getInstance(Context context, PlayerManager listener){
        if(instance == null){
            instance = new AudioPlayer(context,listener);
        }
        return instance;
    }


    public AudioPlayer(Context context, PlayerManager listener) {
        this.context = context;
        this.listener = listener;
        this.settings = SessionManager.getInstance(context);
        // The bandwidth meter, track selector and data source factory are built once and shared by
        // every player that newPlayer creates, including the second player used for fades.
        bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "AudioApp"));
        player = newPlayer();
        // The handler is bound to the main Looper, so polling runs on the main thread.
        handler.post(crossfadeChecker);
    }

    @Override
    public void play(String url, int msec) {
        sourceUrl = url;
        startPosition = msec;
        retryCount = 0;
        prepareUrl(url, msec);
    }

    @Override
    public void playFile(File file, int msec) {
        try {
            sourceUrl = null;
            startPosition = msec;
            onPlayerThread(() -> {
                loadUri(Uri.fromFile(file), msec);
                return null;
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void reset() {
        onPlayerThread(() -> {
            player.stop();
            return null;
        });
    }

    @Override
    public boolean isPlaying() {
        try {
            if (!listener.resumePending && onPlayerThread(() -> player.getPlayWhenReady())) {
                // 3: ready
                return (onPlayerThread(() -> player.getPlaybackState()) == 3);
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public void start() {
        onPlayerThread(() -> {
            player.setPlayWhenReady(true);
            return null;
        });
    }

    @Override
    public void pause() {
        onPlayerThread(() -> {
            player.setPlayWhenReady(false);
            return null;
        });
    }

    @Override
    public int getDuration() {
        return onPlayerThread(() -> (int) player.getDuration());
    }

    @Override
    public int getCurrentPosition() {
        return onPlayerThread(() -> (int) player.getCurrentPosition());
    }

    @Override
    public void seekTo(int msec) {
        onPlayerThread(() -> {
            player.seekTo(msec);
            return null;
        });
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case 3: // ready
                if (playWhenReady) {
                    listener.resumeOrStop();
                }
                break;
            case 4: // ended
                if(playWhenReady) {
                    listener.retryCurrent();
                }
                break;
        }
    }

    /**
     * Both fades run over the crossfade setting converted to milliseconds: 5 gives 5000 ms, or 50
     * ticks of 100 ms. The listener is removed first so the outgoing player's events no longer
     * reach this object; fadeOut releases that player when its volume reaches zero.
     */
    public final void swapPlayers( ) {
        int duration = settings.getCrossfadeDuration();
        player.removeListener(this);
        fadeOut(player, duration*1000);

        fadeIn(nextPlayer, duration*1000);
        player = nextPlayer;
        nextPlayer = null;
    }

    public final void prepareUrl(final String url, int msec) {
        // Clears the flag that onPlayerError sets, then loads the parsed URI.
        listener.setSuppressUi(false);
        Uri uri = Uri.parse(url);
        loadUri(uri, msec);
    }

    public final void loadUri(Uri uri, int msec) {

        // Uses the poller's remaining-time window to pick the path. Inside the window, a second
        // player is prepared and swapped in with fades. start then sets play-when-ready, because
        // the new player was built without it, and msec is not applied on this path. Outside the
        // window, the active player is reloaded in place and seeks to msec when it is positive.
        int duration = getDuration();
        int currentPosition = getCurrentPosition();
        int remaining = duration - currentPosition;
        long seconds = (remaining / 1000) % 60;
        long minutes = (remaining / (1000 * 60)) % 60;
        int crossfadeDuration = settings.getCrossfadeDuration();
        if(minutes == 0 && seconds != 0 && seconds <= crossfadeDuration && crossfadeDuration > 0) {
            nextPlayer = newPlayer();

            nextPlayer.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri)));
            nextPlayer.prepare();
            swapPlayers();
            if (!isPlaying()) {
                start();
            }
        }
        else {
            player.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri)));
            player.prepare();
            if (msec > 0) {
                player.seekTo((long) msec);
            }
            player.setPlayWhenReady(true);

        }
        // Attaches this object to whichever player is now active; on the fade path that is the new
        // player, which had no listener yet.
        player.addListener(this);

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        listener.setSuppressUi(true);
       if(retryCount == 0) {
           String message = error != null ? error.getMessage() : "";
           String songId = "";
           if (listener != null && listener.currentSong != null) {
               songId = listener.currentSong.getId();
           }

           SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
           Date date = new Date();
           String errorTime = dateFormat.format(date);

           String device = "";
           String userId = "";
           // The device and user details are optional: if reading them fails they stay empty, and
           // the event is still sent.
           try {
               String brand = Build.BRAND;             // Üreticinin markası (Samsung, Xiaomi, vb.)
               String model = Build.MODEL;             // Cihazın modeli (Galaxy S21, Redmi Note 10, vb.)
               String versionRelease = Build.VERSION.RELEASE; // Android sürümü (örneğin "12", "11")
               int versionSdk = Build.VERSION.SDK_INT;        // Android API seviyesi (örneğin 31)
               userId = Login.getInstance().getUserInfo().getId();

               String appVersion = "5.1.37";
               device = "App Versiyon: "+appVersion+", "+"device name-model: "+brand+" "+model+", OS versiyon: "+versionSdk+" ("+versionRelease+")";
           } catch (Exception ex) {
               ex.printStackTrace();
           }

           ObsalioEventManager.sendPlayerExceptionEvent(DeviceUtils.isNetworkAvailable(context), DeviceUtils.getNetworkType(context), message, songId, String.valueOf(getDuration()), userId, device, errorTime, sourceUrl);
       }
       if(sourceUrl != null && DeviceUtils.isNetworkAvailable(context) && retryCount < 20) {
           retryCount++;
           prepareUrl(sourceUrl, startPosition);
       }
    }

    /**
     * Raises the volume linearly from 0 to 1 in 100 ms ticks on the calling thread's looper: with
     * 5000 ms, the first tick sets 0.02 and the fiftieth sets 1.0 and stops.
     */
    public void fadeIn( final ExoPlayer player, final int duration ) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            float elapsed = 0;
            float volume = 0;
            @Override
            public void run() {
                elapsed += 100;
                volume = elapsed * 1.0f / duration;
                player.setVolume(volume);
                if( elapsed < duration ) {
                    handler.postDelayed( this, 100 );
                }
            }
        }, 100 );
    }

    /**
     * Lowers the volume from 1 to 0 in 100 ms ticks and then releases the given player; for 5000
     * ms the first tick sets 0.98. The player argument is the outgoing one, while the pause check
     * reads the active player field.
     */
    public void fadeOut( final ExoPlayer player, final int duration ) {
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            float elapsed = duration;
            float volume = 0;
            @Override
            public void run() {
                // end the fade at once when the active player is not set to play
                if(!AudioPlayer.this.player.getPlayWhenReady()) elapsed = 0;
                elapsed -= 100;
                volume = elapsed * 1.0f / duration;
                player.setVolume(volume);
                if( elapsed > 0 ) {
                    handler1.postDelayed( this, 100 );
                } else {
                    player.release();
                }
            }
        }, 100 );

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    /**
     * Stops and releases the active player and any pending second player.
     */
    public void release(){
        if (player != null) {
            player.stop();
            player.release();
        }
        if (nextPlayer != null) {
            nextPlayer.stop();
            nextPlayer.release();
        }
    }

    // ExoPlayerFactory.newSimpleInstance(context, trackSelector) in the ExoPlayer 2.19 builder form.
    public ExoPlayer newPlayer() {
        return new ExoPlayer.Builder(context).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
    }

    /**
     * ExoPlayer 2.19 accepts calls only on the thread that built the player. Calls from worker
     * threads (the sleep-timer worker, the player resets and the offline file tasks) are run there
     * and waited for.
     */
    public <T> T onPlayerThread(Callable<T> call) {
        // Runs the call inline when already on the player's application looper; otherwise it posts
        // the call there and blocks until it returns. Any failure, from the call or from the wait,
        // is rethrown as IllegalStateException.
        try {
            if (Looper.myLooper() == player.getApplicationLooper()) {
                return call.call();
            }
            FutureTask<T> task = new FutureTask<>(call);
            new Handler(player.getApplicationLooper()).post(task);
            return task.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds this object again as listener of the current player.
     */
    public void registerListener(){
        player.addListener(this);
    }
}
