/*
 * Runs the app's MediaPlayer inside a started and bound service and keeps playback data in static
 * fields that other classes, such as MainActivity, read directly. onCreate creates the player with
 * a partial wake lock, takes a full Wi-Fi lock and starts listening to call state; onDestroy
 * undoes these and clears both track lists. addSong appends each new Track to playlist and
 * playQueue, and stopPlayback empties both lists and resets PlayerState. The phone listener pauses
 * on ringing and resumes on idle, using stopSuppressed to remember the pause. Clients send
 * commands through the Messenger returned by onBind, whose handler receives this service.
 */
package com.melveren.muzik;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Messenger;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.melveren.muzik.player.PlayerState;
import com.melveren.muzik.player.Track;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Müzik çaların çalışmasını sağlayan servis.
 */
public class PlayerService
        extends Service  {

    /**
     * Null before onCreate and after onDestroy, so static users reach it only while the service
     * exists.
     */
    public static MediaPlayer mediaPlayer;
    public static boolean serviceRunning;
    public static String lastSongName = "";
    public static String notificationTitle = "";
    public static String notificationText = "";
    public static ArrayList<Track> playlist = new ArrayList<Track>();
    /**
     * Both lists hold the same Track objects, since addSong puts each new track into both.
     */
    public static ArrayList<Track> playQueue = new ArrayList<Track>();
    /**
     * Set when a ringing call pauses playback, so that CALL_STATE_IDLE knows to resume it. While
     * set, stopPlayback skips its own stop.
     */
    public static boolean stopSuppressed = false;
    final Messenger messenger = new Messenger(new IncomingHandler(this));
    public boolean isPrepared = false;
    public boolean isBuffering = false;
    public boolean isTrackChanging = false;
    WifiManager.WifiLock wifiLock;
    public TelephonyManager telephonyManager;

    /**
     * Calling removeAll with a list as its own argument leaves it empty. If stop throws, for
     * example when mediaPlayer is null, the catch skips the list and PlayerState resets as well.
     */
    public static void stopPlayback() {
        try {
            if (!stopSuppressed) { mediaPlayer.stop(); }
            playlist.removeAll(PlayerService.playlist);
            playQueue.removeAll(playQueue);
            PlayerState.started = false;
            PlayerState.prepared = false;
            PlayerState.position = 0;
            PlayerState.completed = false;
        } catch (Exception e) {
        }

    }

    /**
     * Builds one Track from the arguments and adds that same object to the end of both lists.
     */
    public static void addSong(String name, String artistName, String albumName, int trackNumber, int trackLength, int albumId, Double trackPrice, String previewURL, boolean isAlready) {
        Track newTrack = new Track();
        Log.i("name", name);
        newTrack.setName(name);
        newTrack.setArtistName(artistName);
        newTrack.setAlbumName(albumName);
        newTrack.setTrackNumber(trackNumber);
        newTrack.setTrackLength(trackLength);
        newTrack.setAlbumId(albumId);
        newTrack.setTrackPrice(trackPrice);
        newTrack.setPreviewUrl(previewURL);
        newTrack.setAlready(isAlready);
        playlist.add(newTrack);
        playQueue.add(newTrack);
    }

    /**
     * Linear scan that returns true at the first track whose name equals songName exactly, case
     * included; an empty playlist gives false.
     */
    public static boolean hasSong(String songName) {
        boolean result = false;
        Iterator it = playlist.iterator();
        while (it.hasNext()) {
            Track track = (Track) it.next();
            if (track.name.equals(songName) == true) return true;
        }
        return result;
    }

    /**
     * Tapping the notification opens MainActivity with its parent stack rebuilt.
     * FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent across calls.
     * startForeground uses MainActivity.notificationId, so repeated calls replace the same
     * notification.
     */
    public void showPlaybackNotification() {

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).a(R.drawable.tt_head).a(notificationTitle).b(notificationText);

        Intent notificationIntent = new Intent(this, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);

        stackBuilder.a(notificationIntent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.a(contentIntent);
        startForeground(MainActivity.notificationId, mBuilder.a());
    }

    PhoneStateListener phoneListener = new PhoneStateListener() {

        // Example: ringing while playing pauses and sets the flag; the next idle state restarts
        // playback. Ringing while paused sets nothing, so idle leaves it paused. The finally block
        // clears the flag even if start throws. Off-hook is not handled, so answering keeps the
        // pause until idle.
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING: {
                    try {
                        if (PlayerService.mediaPlayer.isPlaying()) {
                            PlayerService.stopSuppressed = true;
                            PlayerService.mediaPlayer.pause();
                        }
                    }
                    catch (Exception e) {}
                    break;
                }
                case TelephonyManager.CALL_STATE_IDLE: {
                    try {
                        if (PlayerService.stopSuppressed) { PlayerService.mediaPlayer.start(); }
                    } catch (Exception e) {}
                    finally {  PlayerService.stopSuppressed = false; }
                    break;
                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    public IBinder onBind(Intent intent) { return messenger.getBinder(); }

    public void onCreate() {
        super.onCreate();
        serviceRunning = true;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Held from onCreate until onDestroy so the connection stays up during streaming.
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "mylock");
        wifiLock.acquire();
        telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void onDestroy() {
        super.onDestroy();
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        mediaPlayer.release();
        mediaPlayer = null;
        wifiLock.release();
        stopForeground(true);
        playlist.clear();
        playQueue.clear();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service, it is not recreated until it is started again.
        return START_NOT_STICKY;
    }

}
