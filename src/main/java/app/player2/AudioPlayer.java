package app.player2;

import a6.g0_2;

import app.util.DeviceUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import app.analytics.ObsalioEventManager;
import app.base.SessionManager;
import app.player.PlayerManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.melveren.muzik.models.Login;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import l5.a0_2;
import l5.d_2;

import r4.h0_2;
import r4.j0_2;
import r4.k0_2;
import r4.s0_2;
import r4.t0_2;

import w5.i_2;
import w5.j_2;
import w5.l_2;

import z5.c_2;
import z5.g_2;
import z5.k_2;
import z5.m_2;

/**
 * Single player wrapper that also polls for the crossfade window and reports playback errors; it
 * registers itself as the player's event listener.
 */
public class AudioPlayer implements PlayerControl, k0_2.a_2 {
    public Context context;
    public s0_2 player;
    public s0_2 nextPlayer;
    public PlayerManager listener;
    public z5.c_2 bandwidthMeter;
    public i_2.b_2 trackSelectionFactory;
    public l_2 trackSelector;
    public g_2.a_2 dataSourceFactory;
    public SessionManager settings;

    public String sourceUrl;
    public int startPosition;
    public int retryCount = 0;

    public Handler handler = new Handler();

    /**
     * Polls every 500 ms. It fires when under a minute of the track remains and the whole seconds
     * left are between 1 and the crossfade duration. Example: 200000 ms long at 195500 ms gives
     * 4500 ms left, which is 4 s, so it fires with a 5 s crossfade.
     */
    public Runnable crossfadeChecker = new Runnable() {
        public void run() {
            try {

                int duration = getDuration();
                int currentPosition = getCurrentPosition();
                int remaining = duration - currentPosition;
                long seconds = (remaining / 1000) % 60;
                long minutes = (remaining / (1000 * 60)) % 60;
                // Under one second left gives seconds == 0, so no advance is triggered in the last
                // second.
                if(isPlaying() && minutes == 0 && seconds != 0 && seconds <= settings.getCrossfadeDuration() && settings.getCrossfadeDuration() > 0){
                    if(listener.playlist != null && listener.playlist.size() > 1){
                        if(listener.playMode==0){
                            listener.playNextWithLyrics();
                        }
                        else{
                            listener.playSong(listener.currentSong,listener.getCurrentPlaylistId(),listener.playSource);
                        }
                    }
                }
                // The reschedule sits inside the try, so any exception ends the polling loop for
                // good.
                handler.postDelayed(this, 500);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    };

    public static AudioPlayer instance;

    /**
     * Only the first call's context and listener are kept; later arguments are ignored.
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
        bandwidthMeter = new k_2();
        trackSelectionFactory = new w5.a_2.d_2(bandwidthMeter);
        trackSelector = new w5.c_2(trackSelectionFactory);
        dataSourceFactory = new m_2(context,
                g0_2.O(context, "AudioApp"));
        player = r4.i_2.h(context, trackSelector);
        // A no-argument Handler binds to the creating thread's Looper, so polling runs on that
        // thread.
        handler.post(crossfadeChecker);
    }

    @Override
    public void play(String url, int msec) {
        // The URL and start position are kept so that z() can re-prepare the same source on retry.
        sourceUrl = url;
        startPosition = msec;
        // A new track gets a fresh retry budget.
        retryCount = 0;
        prepareUrl(url, msec);
    }

    @Override
    public void playFile(File file, int msec) {
        try {
            // Clearing sourceUrl keeps z() from retrying local file playback.
            sourceUrl = null;
            startPosition = msec;
            loadUri(Uri.fromFile(file), msec);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void reset() {
        player.R();
    }

    @Override
    public boolean isPlaying() {
        try {
            // This reports false while the manager has a resume pending, even if the player is
            // ready.
            if (!listener.resumePending && player.B()) {
                // 3: ready
                return (player.getPlaybackState() == 3);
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
        player.a(true);
    }

    @Override
    public void pause() {
        player.a(false);
    }

    @Override
    public int getDuration() {
        return (int) player.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return (int) player.getCurrentPosition();
    }

    @Override
    public void seekTo(int msec) {
        player.Q(msec);
    }

    @Override
    public void stop() {
        // Stop only pauses; the loaded media and position stay.
        pause();
    }

    @Override
    public void y(int reason) {
    }

    @Override
    public void q(a0_2 trackGroups, j_2 trackSelections) {
    }

    @Override
    public void d(boolean playWhenReady, int playbackState) {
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

    @Override
    public void A() {

    }

    @Override
    public void b(boolean shuffleModeEnabled) {
    }

    @Override
    public void c(h0_2 playbackParameters) {
    }

    @Override
    public void E(t0_2 timeline, Object manifest, int reason) {
        j0_2.i(this, timeline, manifest, reason);
    }

    @Override
    public void o(boolean isLoading) {
    }

    /**
     * The old player fades from full volume to silence and is released when the fade ends. The
     * field then points at the new player, so fadeOut's check reads the new player's state.
     */
    public final void swapPlayers( ) {
        int duration = settings.getCrossfadeDuration();
        fadeOut(player, duration*1000);

        fadeIn(nextPlayer, duration*1000);
        player = nextPlayer;
        nextPlayer = null;
    }

    public final void prepareUrl(final String url, int msec) {
        listener.setSuppressUi(false);
        Uri uri = Uri.parse(url);
        loadUri(uri, msec);
    }

    public final void loadUri(Uri uri, int msec) {

        // This uses the same crossfade-window test as crossfadeChecker, based on the track still
        // playing.
        int duration = getDuration();
        int currentPosition = getCurrentPosition();
        int remaining = duration - currentPosition;
        long seconds = (remaining / 1000) % 60;
        long minutes = (remaining / (1000 * 60)) % 60;
        int crossfadeDuration = settings.getCrossfadeDuration();
        if(minutes == 0 && seconds != 0 && seconds <= crossfadeDuration && crossfadeDuration > 0) {
            // Inside the window the new source goes to a second player and crossfades in; msec is
            // not applied on this path.
            nextPlayer = r4.i_2.h(context, trackSelector);

            final d_2 mediaSource = new d_2.b_2(dataSourceFactory).b(uri, null, null);
            nextPlayer.q0(mediaSource);
            swapPlayers();
            if (!isPlaying()) {
                start();
            }
        }
        else {
            final d_2 mediaSource = new d_2.b_2(dataSourceFactory).b(uri, null, null);
            player.q0(mediaSource);
            // A zero or negative msec starts at the beginning without a seek.
            if (msec > 0) {
                player.Q((long) msec);
            }
            player.a(true);

        }
        // Listeners are attached to whichever player is current, which is the new one after a
        // swap.
        player.m(this);
        player.G(this);

    }

    @Override
    public void z(ExoPlaybackException error) {
        listener.setSuppressUi(true);
       // Only the first failure of a track is reported, so retries don't send duplicate events.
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
       // Up to 20 retries per play() call, each from the original start position, and only when
       // online and streaming a URL.
       if(sourceUrl != null && DeviceUtils.isNetworkAvailable(context) && retryCount < 20) {
           retryCount++;
           prepareUrl(sourceUrl, startPosition);
       }
    }

    /**
     * Volume rises in 100 ms steps as elapsed/duration. A 5000 ms fade takes 50 steps to reach
     * 1.0.
     */
    public void fadeIn( final s0_2 player, final int duration ) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            float elapsed = 0;
            float volume = 0;
            @Override
            public void run() {
                elapsed += 100;
                volume = elapsed * 1.0f / duration;
                player.x0(volume);
                if( elapsed < duration ) {
                    handler.postDelayed( this, 100 );
                }
            }
        }, 100 );
    }

    /**
     * Volume falls in 100 ms steps from full. When elapsed reaches 0, the faded player is
     * released.
     */
    public void fadeOut( final s0_2 player, final int duration ) {
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            float elapsed = duration;
            float volume = 0;
            @Override
            public void run() {
                // end the fade at once when the active player is not set to play
                if(!AudioPlayer.this.player.B()) elapsed = 0;
                elapsed -= 100;
                volume = elapsed * 1.0f / duration;
                player.x0(volume);
                if( elapsed > 0 ) {
                    handler1.postDelayed( this, 100 );
                } else {
                    player.s0();
                }
            }
        }, 100 );

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    /**
     * Both players are stopped and released; nextPlayer exists only during a crossfade setup.
     */
    public void release(){
        if (player != null) {
            player.R();
            player.s0();
        }
        if (nextPlayer != null) {
            nextPlayer.R();
            nextPlayer.s0();
        }
    }

    public void registerListener(){
        player.m(this);
    }
}
