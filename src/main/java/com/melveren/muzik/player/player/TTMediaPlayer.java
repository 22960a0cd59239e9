/*
 * Wraps Android's MediaPlayer behind the TTPlayer calls and passes its prepared and completion
 * events on to the app's Player. play(String) clears the retry count and stores the URL; setPlay
 * then, if the static Player.playSong flag is set, marks loading and starts a SongPlayer thread.
 * That thread resets the MediaPlayer under a lock on it and prepares the URL asynchronously, and
 * onPrepared then calls playerStarted. Errors with code MEDIA_ERROR_UNKNOWN or 261 rerun this path
 * up to 20 times while the network is available. Local files are prepared directly on the calling
 * thread.
 */
package com.melveren.muzik.player.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.melveren.muzik.player.Player;
import app.util.DeviceUtils;

import java.io.File;
import java.io.FileInputStream;

/**
 * Native MediaPlayer implementation of TTPlayer
 */
public class TTMediaPlayer implements TTPlayer {
    /**
     * Holds the shared instance created by getInstance.
     */
    public static TTMediaPlayer ttMediaPlayer;
    public MediaPlayer mediaPlayer;
    public Context context;
    public Player player;
    public String songUrl;
    public int tryCount = 0;


    /**
     * Runs when asynchronous preparation finishes; it does not call start() itself and only
     * notifies the Player.
     */
    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            player.playerStarted();
        }
    };


    /**
     * Returns true for every error, so MediaPlayer treats it as handled and does not also call the
     * completion listener.
     */
    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {

            switch (i) {
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                // Only these two codes lead to a retry; all other codes are swallowed.
                case 261:

                    // Retries only streamed songs (songUrl not null), only while the network is
                    // available, and at most 20 times per play(String).
                    if (TTMediaPlayer.this.songUrl != null && DeviceUtils.isNetworkAvailable(TTMediaPlayer.this.context)) {
                        if (tryCount < 20) {
                            TTMediaPlayer.this.tryCount++;
                            retryPlay(TTMediaPlayer.this, TTMediaPlayer.this.songUrl);

                        }
                    }
                    break;
            }

            return true;

        }
    };

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            player.playerEnded();
        }
    };


    public TTMediaPlayer(Context context, Player player) {
        this.context = context;
        this.player = player;
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // A partial wake lock keeps the CPU running during playback while the screen is off.
        mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);

    }

    /**
     * Routes a retry through setPlay, so it obeys the playSong flag and sets the loading state
     * like a normal play.
     */
    public static void retryPlay(TTMediaPlayer ttMediaPlayer, String songUrl) {
        ttMediaPlayer.setPlay(songUrl);
    }

    public static TTMediaPlayer getInstance(Context context, Player player) {
        if (ttMediaPlayer == null) {
            ttMediaPlayer = new TTMediaPlayer(context, player);
        }
        return ttMediaPlayer;
    }


    /**
     * Does nothing while Player.playSong is false; otherwise it marks loading and hands reset and
     * setDataSource to a new thread.
     */
    private void setPlay(String songUrl) {
        if (com.melveren.muzik.player.Player.playSong) {
            player.loading = true;
            player.loading();
            Thread songPlayerT = new Thread(new SongPlayer(songUrl));
            songPlayerT.start();
        }
    }

    @Override
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        // Any exception thrown by isPlaying is reported as not playing.
        try {
            return mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            return false;

        }
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void play(String songUrl) {
        // The count is reset and the URL is stored before preparing, so the error listener can
        // retry this song up to 20 times.
        tryCount = 0;
        this.songUrl = songUrl;
        setPlay(songUrl);
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
    }

    @Override
    public void seekTo(int time) {
        mediaPlayer.seekTo(time);
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public void play(File file) {
        // Clearing songUrl disables retries for local files; the stream is closed right after
        // prepareAsync, and any exception is ignored.
        this.songUrl = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepareAsync();
            fis.close();
        } catch (Exception ignore) {
        }

    }

    /**
     * Resets the player and prepares the given song url asynchronously
     */
    public class SongPlayer implements Runnable {
        public String songUrl;

        public SongPlayer(String songUrl) {
            this.songUrl = songUrl;
        }

        @Override
        public void run() {
            // The lock stops two SongPlayer threads, such as a quick retry after a play, from
            // interleaving reset and setDataSource on the same player.
            synchronized (mediaPlayer) {
                try {
                    mediaPlayer.reset();
                    // A null URL is not prepared; loading is cleared and the Player is told
                    // playback is paused.
                    if (songUrl == null) {
                        player.loading = false;
                        player.paused();
                    } else {
                        mediaPlayer.setDataSource(songUrl);
                        mediaPlayer.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure, loading is cleared and paused is reported, so the Player does
                    // not stay in the loading state.
                    player.loading = false;
                    player.paused();
                }
            }
        }
    }
}
