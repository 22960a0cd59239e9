/*
 * Runs the foreground playback service that owns the player notification and relays media-session
 * updates. onCreate acquires a Wi‑Fi lock, registers four broadcast receivers and starts
 * connecting a MediaBrowserCompat; onDestroy undoes all of this and ends the process. Notification
 * button taps come back as start intents whose string actions onStartCommand maps onto the shared
 * PlayerManager. SessionReceiver broadcasts are forwarded as custom actions over the browser
 * connection. While that connection is down, the request is parked in the pending fields and
 * replayed by the connection callback once it connects. PreferenceFlag records whether the
 * notification is showing; the night-mode receiver and the artwork callback repost only while it
 * is set.
 */
package com.melveren.muzik.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.analytics.ObsalioEventManager;
import app.list.SongListAdapter;
import app.player.BluetoothReceiver;
import app.player.HeadsetReceiver;
import app.player.PlayEventTracker;
import app.player.PlayerManager;
import app.player.PreferenceFlag;
import app.player2.AudioPlayer;
import app.util.DeviceUtils;
import app.util.EventStubs;
import app.util.ImageLoader;

import com.melveren.muzik.R;
import com.melveren.muzik.cast.MuudMusicService;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.models.Song;

public class PlayerService extends Service {

    /**
     * Shared player singleton, set in onCreate. onStartCommand fetches its own local reference
     * instead of using this field.
     */
    public PlayerManager musicPlayer;
    /**
     * Created in onCreate before the first connect attempt. sendMediaSession and sendSessionState
     * still check it for null and do nothing when it is null.
     */
    public MediaBrowserCompat mediaBrowser;

    public BroadcastReceiver uiModeReceiver;
    public HeadsetReceiver headsetReceiver;
    public BluetoothReceiver bluetoothReceiver;

    /**
     * Name of the session request waiting for a browser connection, or "" when none is waiting. It
     * is static, so its value is shared by every instance of this class.
     */
    public static String pendingAction;
    /**
     * Set only for a waiting "setMediaSession" request. pendingState is used by both request
     * kinds.
     */
    public Song pendingSong;
    public int pendingState;

    /**
     * Acquired in onCreate and released in onDestroy, so the Wi‑Fi radio stays awake for the whole
     * life of the service.
     */
    public WifiManager.WifiLock wifiLock;

    /**
     * On each connection it sends "actionResume" first, then replays the parked request, then
     * clears it so a later reconnect does not send it twice.
     */
    public final MediaBrowserCompat.ConnectionCallback connectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            EventStubs.logEvent("PlayerService is connected to MuudMusicService...");
            mediaBrowser.sendCustomAction("actionResume", null, null);
            // resetPending runs in onCreate before the first connect, so pendingAction is ""
            // rather than null here, and neither branch runs when nothing is waiting.
            if (pendingAction.equals("setMediaSession")) {
                sendMediaSession(pendingSong, pendingState);
            } else if (pendingAction.equals("setMediaSessionState")) {
                // The 0 is only a position argument, and sendSessionState never puts it into the
                // bundle it sends.
                sendSessionState(pendingState, 0);
            }
            resetPending();
        }

        @Override
        public void onConnectionSuspended() {
        }

        @Override
        public void onConnectionFailed() {
        }
    };

    public final void skipPreviousHook() {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The player singleton is built from the application context, so it is not tied to this
        // service's own lifetime.
        musicPlayer = PlayerManager.getInstance(getApplicationContext());
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A full-mode lock taken right away and held until onDestroy releases it.
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "mylock");
        wifiLock.acquire();

        headsetReceiver = new HeadsetReceiver();
        bluetoothReceiver = new BluetoothReceiver();

        // Rebuilds the notification with the opposite theme when the night mode changes
        uiModeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The mask keeps only the night bits of uiMode. For example, when night mode is on
                // the mask equals UI_MODE_NIGHT_YES and the notification is rebuilt with
                // UI_MODE_NIGHT_NO. The flag is true only after showNotification has posted, and
                // stop, close and onDestroy clear it. Because of that, a theme change never brings
                // back a notification the user has closed.
                final int nightModeMask = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (PreferenceFlag.getInstance().getFlag()) {
                    if (nightModeMask == Configuration.UI_MODE_NIGHT_YES) {
                        showNotification(musicPlayer, Configuration.UI_MODE_NIGHT_NO);
                    } else {
                        showNotification(musicPlayer, Configuration.UI_MODE_NIGHT_YES);
                    }
                }
            }
        };

        // Any configuration change triggers the receiver, not only night mode, and it reposts each
        // time the flag is set.
        IntentFilter uiModeFilter = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);

        // From UPSIDE_DOWN_CAKE the export flag is passed explicitly; earlier levels use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(uiModeReceiver, uiModeFilter, Context.RECEIVER_EXPORTED);
            registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(uiModeReceiver, uiModeFilter);
            registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        }

        // Both an adapter state change and an ACL disconnect of any device are delivered to the
        // same receiver.
        IntentFilter bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothReceiver, bluetoothFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothReceiver, bluetoothFilter);
        }


        // Receives the two session actions that are relayed to the browser service.
        sessionReceiver = new SessionReceiver();

        IntentFilter sessionFilter = new IntentFilter();
        sessionFilter.addAction("setMediaSession");
        sessionFilter.addAction("setMediaSessionState");

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver. Those flag
        // constants exist only from TIRAMISU, so older levels use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(sessionReceiver, sessionFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(sessionReceiver, sessionFilter);
        }

        // The browser targets the media browser service in this package, and its callback is what
        // replays parked requests.
        mediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, MuudMusicService.class), connectionCallback, null);

        // Must run before connecting so that onConnected finds "" instead of null in
        // pendingAction.
        resetPending();
        // A connect failure is swallowed inside connectOrDisconnect, so onCreate always completes.
        connectOrDisconnect(true);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (action != null) {
            PlayerManager musicPlayer = PlayerManager.getInstance(getApplicationContext());
            final int uiMode = getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

            // The first chain handles notify and play; the second handles the notification
            // buttons. The action strings all differ, so one intent matches at most one branch
            // across both chains.
            if (action.equals("com.melveren.music.notify")) {
                Song song = (Song) intent.getExtras().getParcelable("song");
                showNotification(musicPlayer, uiMode);
            } else if (action.equals("com.melveren.music.play")) {
                Song song = (Song) intent.getExtras().getParcelable("song");
                musicPlayer.playSong(song, "0", "");
            }

            // These actions come from the PendingIntents that showNotification and
            // buildBigContentView attach to the buttons.
            if (action.equals("com.melveren.music.playpause")) {
                musicPlayer.onPlayButton();
            } else if (action.equals("com.melveren.music.playnext")) {
                try {
                    skipPreviousHook();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                musicPlayer.startQueue(getApplicationContext());

            } else if (action.equals("com.melveren.music.playprev")) {
                try {
                    skipPreviousHook();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                musicPlayer.playPrevious();
            } else if (action.equals("com.melveren.music.shuffle")) {
                musicPlayer.toggleShuffle();
            } else if (action.equals("com.melveren.music.repeat")) {
                musicPlayer.toggleRepeatMode();
            } else if (action.equals("com.melveren.music.stop")) { //Bildirimdeki Close Butnua
                boolean isNetworkAvailable = DeviceUtils.isNetworkAvailable(getApplicationContext());
                String connectivityStatus = String.valueOf(isNetworkAvailable);
                String connectivityType = DeviceUtils.getNetworkType(getApplicationContext());

                ObsalioEventManager.sendInterruptServiceEvent("Stop", connectivityStatus, connectivityType, "onStartCommand");

                // Progress is saved before playback stops, while the player still holds the
                // position. stopForeground(true) removes the notification. stopPlayback then
                // disconnects the browser, and clearing the flag stops the night-mode receiver
                // from reposting.
                musicPlayer.saveProgress();
                musicPlayer.stopPlayback();
                stopForeground(true);
                stopPlayback();
                PreferenceFlag.getInstance().setFlag(false);
            } else if (action.equals("com.melveren.music.notification.close")) {
                stopForeground(true);
                PreferenceFlag.getInstance().setFlag(false);
            }
        }
        // START_NOT_STICKY tells the system not to recreate the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        boolean isNetworkAvailable = DeviceUtils.isNetworkAvailable(getApplicationContext());
        String connectivityStatus = String.valueOf(isNetworkAvailable);
        String connectivityType = DeviceUtils.getNetworkType(getApplicationContext());
        // The interrupt event records network availability and type along with the reason, as the
        // stop button does.
        ObsalioEventManager.sendInterruptServiceEvent("Pause", connectivityStatus, connectivityType, "onTaskRemoved");
        musicPlayer.togglePlayback();
        // stopSelf leads to onDestroy, which does the full teardown.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        boolean isNetworkAvailable = DeviceUtils.isNetworkAvailable(getApplicationContext());
        String connectivityStatus = String.valueOf(isNetworkAvailable);
        String connectivityType = DeviceUtils.getNetworkType(getApplicationContext());
        // Teardown runs in this order: log, save progress, stop the play monitor, reset the media
        // player, release the Wi‑Fi lock, remove the notification, disconnect the browser,
        // unregister receivers, clear the flag, release the audio player, end the process.
        ObsalioEventManager.sendInterruptServiceEvent("Reset", connectivityStatus, connectivityType, "onDestroy");

        if (musicPlayer != null) {
            musicPlayer.saveProgress();
            musicPlayer.paused = false;
        }
        PlayEventTracker.getInstance(this).stopMonitor();

        musicPlayer.mediaPlayer.reset();

        wifiLock.release();
        stopForeground(true);
        stopPlayback();
        // Each of the four receivers is registered exactly once in onCreate, so each is
        // unregistered exactly once here.
        unregisterReceiver(headsetReceiver);
        unregisterReceiver(bluetoothReceiver);
        unregisterReceiver(sessionReceiver);
        unregisterReceiver(uiModeReceiver);
        PreferenceFlag.getInstance().setFlag(false);
        AudioPlayer.getInstance(PlayerService.this.getApplicationContext(), musicPlayer).release();

        // killProcess ends the whole app process, not just this service.
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();
    }


    /**
     * The channel id must match the one passed to NotificationCompat.Builder in showNotification.
     * Low importance posts without sound. The method runs on every showNotification call; creating
     * a channel whose id already exists leaves its importance unchanged.
     */
    public final void createNotificationChannel() {
        String description = "Muud playback controls";
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel("com.melveren.music.channel", "MuudPlayback", importance);
        channel.setDescription(description);
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // Register the channel with the system; you can't change the importance
        // or other notification behaviors after this
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Stops the player through stopAndNotify and then disconnects the browser. That disconnect
     * also sends "actionPause" and clears any parked request.
     */
    public final void stopPlayback() {
        musicPlayer.stopAndNotify();
        connectOrDisconnect(false);
    }

    /**
     * Returns without posting when there is no current song. Otherwise it builds the compact view,
     * adds the expanded view and posts with startForeground under id 789, the same id setArtwork
     * reposts under. Setting the flag last marks the notification as showing.
     */
    public void showNotification(PlayerManager musicPlayer, int uiMode) {
        Song song = musicPlayer.currentSong;

        if (song == null) {
            return;
        }

        // Notification channels exist only from Android O, so older levels skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        RemoteViews controls = new RemoteViews(getPackageName(), R.layout.music_notification);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "com.melveren.music.channel")
                .setSmallIcon(R.drawable.notification_small_icn)
                .setCustomContentView(controls)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOnlyAlertOnce(true);

        controls.setTextViewText(R.id.tv_song_name, song.getName());
        controls.setTextViewText(R.id.tv_performername, song.getPerformer().getName());

        // Each button gets a PendingIntent that starts this service with its own action and its
        // own request code: 232 to 235 here, 237 to 240 in the expanded view.
        final ComponentName serviceComponentPrev = new ComponentName(getApplicationContext(), PlayerService.class);
        Intent prevIntent = new Intent("com.melveren.music.playprev").setComponent(serviceComponentPrev);
        // From S a mutability flag must be given, so FLAG_IMMUTABLE is used; older levels pass 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            controls.setOnClickPendingIntent(R.id.ibtn_prev, PendingIntent.getService(getApplicationContext(), 232, prevIntent, PendingIntent.FLAG_IMMUTABLE));
        } else {
            controls.setOnClickPendingIntent(R.id.ibtn_prev, PendingIntent.getService(getApplicationContext(), 232, prevIntent, 0));
        }

        final ComponentName serviceComponentClose = new ComponentName(getApplicationContext(), PlayerService.class);
        Intent closeIntent = new Intent("com.melveren.music.stop").setComponent(serviceComponentClose);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            controls.setOnClickPendingIntent(R.id.ibtn_close, PendingIntent.getService(getApplicationContext(), 233, closeIntent, PendingIntent.FLAG_IMMUTABLE));
        } else {
            controls.setOnClickPendingIntent(R.id.ibtn_close, PendingIntent.getService(getApplicationContext(), 233, closeIntent, 0));
        }

        final ComponentName serviceComponentPlay = new ComponentName(getApplicationContext(), PlayerService.class);
        Intent playpauseIntent = new Intent("com.melveren.music.playpause").setComponent(serviceComponentPlay);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            controls.setOnClickPendingIntent(R.id.ibtn_play, PendingIntent.getService(getApplicationContext(), 234, playpauseIntent, PendingIntent.FLAG_IMMUTABLE));
        } else {
            controls.setOnClickPendingIntent(R.id.ibtn_play, PendingIntent.getService(getApplicationContext(), 234, playpauseIntent, 0));
        }

        final ComponentName serviceComponentNext = new ComponentName(getApplicationContext(), PlayerService.class);
        Intent nextIntent = new Intent("com.melveren.music.playnext").setComponent(serviceComponentNext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            controls.setOnClickPendingIntent(R.id.ibtn_next, PendingIntent.getService(getApplicationContext(), 235, nextIntent, PendingIntent.FLAG_IMMUTABLE));
        } else {
            controls.setOnClickPendingIntent(R.id.ibtn_next, PendingIntent.getService(getApplicationContext(), 235, nextIntent, 0));
        }

        // Creates an explicit intent for an Activity in your app.
        Intent resultIntent = new Intent(this, TabbedMainActivity.class);
        // SINGLE_TOP reuses the activity when it is already on top instead of stacking a new copy.
        // Tapping the body uses request code 236.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 236, resultIntent, PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(resultPendingIntent);
        } else {
            PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 236, resultIntent, 0);
            mBuilder.setContentIntent(resultPendingIntent);
        }

        // The app icon is a placeholder until the cover loads asynchronously in setArtwork.
        controls.setImageViewResource(R.id.iv_song, R.drawable.app_icon);

        loadArtwork(song, controls);

        // While a resume is pending the spinner shows with a pause icon; otherwise the icon
        // follows isPlaying. For example, on S or later with night off and audio playing, the icon
        // is pause_small_dark, while night on gives pause_small. UNDEFINED is drawn like night
        // off. Below S the non-dark icons are always used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            switch (uiMode) {
                case Configuration.UI_MODE_NIGHT_NO: {
                    if (musicPlayer.resumePending) {
                        controls.setViewVisibility(R.id.loading, View.VISIBLE);
                        controls.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small_dark);
                    } else {
                        controls.setViewVisibility(R.id.loading, View.GONE);
                        if (musicPlayer.mediaPlayer.isPlaying()) {
                            controls.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small_dark);
                        } else {
                            controls.setImageViewResource(R.id.ibtn_play, R.drawable.play_small_dark);
                        }
                    }
                    break;
                }
                case Configuration.UI_MODE_NIGHT_YES: {
                    if (musicPlayer.resumePending) {
                        controls.setViewVisibility(R.id.loading, View.VISIBLE);
                        controls.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small);
                    } else {
                        controls.setViewVisibility(R.id.loading, View.GONE);

                        if (musicPlayer.mediaPlayer.isPlaying()) {
                            controls.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small);
                        } else {
                            controls.setImageViewResource(R.id.ibtn_play, R.drawable.play_small);
                        }
                    }
                    break;
                }
                case Configuration.UI_MODE_NIGHT_UNDEFINED: {
                    if (musicPlayer.resumePending) {
                        controls.setViewVisibility(R.id.loading, View.VISIBLE);
                        controls.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small_dark);
                    } else {
                        controls.setViewVisibility(R.id.loading, View.GONE);
                        if (musicPlayer.mediaPlayer.isPlaying()) {
                            controls.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small_dark);
                        } else {
                            controls.setImageViewResource(R.id.ibtn_play, R.drawable.play_small_dark);
                        }
                    }
                }
            }
        } else {
            if (musicPlayer.resumePending) {
                controls.setViewVisibility(R.id.loading, View.VISIBLE);
                controls.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small);
            } else {
                controls.setViewVisibility(R.id.loading, View.GONE);
                if (musicPlayer.mediaPlayer.isPlaying()) {
                    controls.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small);
                } else {
                    controls.setImageViewResource(R.id.ibtn_play, R.drawable.play_small);
                }
            }
        }

        Notification notification = mBuilder.build();
        // The RemoteViews object itself is set as contentView. setArtwork compares against this
        // exact instance to decide whether to repost.
        notification.contentView = controls;

        // The expanded view is attached to the same notification before it is posted.
        buildBigContentView(song, notification, uiMode);

        // If an artwork callback runs before this assignment, its identity check fails and no
        // extra notify is sent. The bitmap it set is still on these views, so the post below
        // includes it.
        currentNotification = notification;
        startForeground(789, notification);

        PreferenceFlag.getInstance().setFlag(true);

    }

    /**
     * Called once for the compact views and once for the expanded views. Each callback captures
     * its own song and views, so each updates only the view set it was given.
     */
    public final void loadArtwork(Song song, final RemoteViews rv) {
        ImageLoader.getInstance(this).loadImage(SongListAdapter.getCoverUrl(song), (url, bitmap) -> setArtwork(song, rv, url, bitmap));
    }

    /**
     * The last notification built by showNotification; setArtwork reposts it only when the views
     * being updated belong to it.
     */
    private Notification currentNotification;

    /**
     * Any exception is caught and printed, including the one thrown when there is no current song.
     * A late image callback therefore cannot crash the service.
     */
    private void setArtwork(Song song, RemoteViews rv, String url, Bitmap bitmap) {
        try {
            // Only apply the cover if the song is still the current one
            if (PlayerManager.getInstance(getApplicationContext()).currentSong.getId().equals(song.getId())) {
                if (bitmap != null) {
                    rv.setImageViewBitmap(R.id.iv_song, bitmap);
                    Notification current = currentNotification;
                    // A repost needs two conditions. The updated views must belong to the latest
                    // notification, or the repost would show an outdated one. The flag must still
                    // be set, or the repost would bring back a notification the user has closed.
                    if (current != null && (current.contentView == rv || current.bigContentView == rv) && PreferenceFlag.getInstance().getFlag()) {
                        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(789, current);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the expanded view of the player notification and sets it on the notification.
     *
     * @param notification the notification we're setting the big view for.
     */
    public void buildBigContentView(Song song, Notification notification, final int uiMode) {

        // The expanded layout gets the same buttons as the compact one, but with request codes 237
        // to 240.
        final RemoteViews richNotifications = new RemoteViews(getPackageName(), R.layout.big_music_notification);

        richNotifications.setTextViewText(R.id.tv_song_name, song.getName());
        richNotifications.setTextViewText(R.id.tv_performername, song.getPerformer().getName());

        final ComponentName serviceComponentClose = new ComponentName(getApplicationContext(), PlayerService.class);
        Intent closeIntent = new Intent("com.melveren.music.stop").setComponent(serviceComponentClose);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            richNotifications.setOnClickPendingIntent(R.id.ibtn_close, PendingIntent.getService(getApplicationContext(), 237, closeIntent, PendingIntent.FLAG_IMMUTABLE));
        } else {
            richNotifications.setOnClickPendingIntent(R.id.ibtn_close, PendingIntent.getService(getApplicationContext(), 237, closeIntent, 0));
        }

        final ComponentName serviceComponentPrev = new ComponentName(getApplicationContext(), PlayerService.class);
        Intent prevIntent = new Intent("com.melveren.music.playprev").setComponent(serviceComponentPrev);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            richNotifications.setOnClickPendingIntent(R.id.ibtn_prev, PendingIntent.getService(getApplicationContext(), 238, prevIntent, PendingIntent.FLAG_IMMUTABLE));
        } else {
            richNotifications.setOnClickPendingIntent(R.id.ibtn_prev, PendingIntent.getService(getApplicationContext(), 238, prevIntent, 0));
        }

        final ComponentName serviceComponentPlay = new ComponentName(getApplicationContext(), PlayerService.class);
        Intent playpauseIntent = new Intent("com.melveren.music.playpause").setComponent(serviceComponentPlay);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            richNotifications.setOnClickPendingIntent(R.id.ibtn_play, PendingIntent.getService(getApplicationContext(), 239, playpauseIntent, PendingIntent.FLAG_IMMUTABLE));
        } else {
            richNotifications.setOnClickPendingIntent(R.id.ibtn_play, PendingIntent.getService(getApplicationContext(), 239, playpauseIntent, 0));
        }

        final ComponentName serviceComponentNext = new ComponentName(getApplicationContext(), PlayerService.class);
        Intent nextIntent = new Intent("com.melveren.music.playnext").setComponent(serviceComponentNext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            richNotifications.setOnClickPendingIntent(R.id.ibtn_next, PendingIntent.getService(getApplicationContext(), 240, nextIntent, PendingIntent.FLAG_IMMUTABLE));
        } else {
            richNotifications.setOnClickPendingIntent(R.id.ibtn_next, PendingIntent.getService(getApplicationContext(), 240, nextIntent, 0));
        }

        // This placeholder comes from the mipmap resource, while the compact view uses the
        // drawable one.
        richNotifications.setImageViewResource(R.id.iv_song, R.mipmap.app_icon);

        loadArtwork(song, richNotifications);

        // The play icon and spinner follow the same rules as in showNotification, so the two views
        // always agree.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            switch (uiMode) {
                case Configuration.UI_MODE_NIGHT_NO: {
                    if (musicPlayer.resumePending) {
                        richNotifications.setViewVisibility(R.id.loading, View.VISIBLE);
                        richNotifications.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small_dark);
                    } else {
                        richNotifications.setViewVisibility(R.id.loading, View.GONE);
                        if (musicPlayer.mediaPlayer.isPlaying()) {
                            richNotifications.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small_dark);
                        } else {
                            richNotifications.setImageViewResource(R.id.ibtn_play, R.drawable.play_small_dark);
                        }
                    }
                    break;
                }
                case Configuration.UI_MODE_NIGHT_YES: {
                    if (musicPlayer.resumePending) {
                        richNotifications.setViewVisibility(R.id.loading, View.VISIBLE);
                        richNotifications.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small);
                    } else {
                        richNotifications.setViewVisibility(R.id.loading, View.GONE);

                        if (musicPlayer.mediaPlayer.isPlaying()) {
                            richNotifications.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small);
                        } else {
                            richNotifications.setImageViewResource(R.id.ibtn_play, R.drawable.play_small);
                        }
                    }
                    break;
                }
                case Configuration.UI_MODE_NIGHT_UNDEFINED: {
                    if (musicPlayer.resumePending) {
                        richNotifications.setViewVisibility(R.id.loading, View.VISIBLE);
                        richNotifications.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small_dark);
                    } else {
                        richNotifications.setViewVisibility(R.id.loading, View.GONE);
                        if (musicPlayer.mediaPlayer.isPlaying()) {
                            richNotifications.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small_dark);
                        } else {
                            richNotifications.setImageViewResource(R.id.ibtn_play, R.drawable.play_small_dark);
                        }
                    }
                }
            }
        } else {
            if (musicPlayer.resumePending) {
                richNotifications.setViewVisibility(R.id.loading, View.VISIBLE);
                richNotifications.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small);
            } else {
                richNotifications.setViewVisibility(R.id.loading, View.GONE);
                if (musicPlayer.mediaPlayer.isPlaying()) {
                    richNotifications.setImageViewResource(R.id.ibtn_play, R.drawable.pause_small);
                } else {
                    richNotifications.setImageViewResource(R.id.ibtn_play, R.drawable.play_small);
                }
            }
        }

        // Only sets the view; showNotification posts the notification afterwards.
        notification.bigContentView = richNotifications;
    }

    public final void connectOrDisconnect(boolean connect) {
        if (connect) {
            try {
                // Errors are ignored, for example connect being called while a connection is
                // already in progress. That lets the send methods call this again without
                // crashing.
                mediaBrowser.connect();
            } catch (Exception e) {
                // Connection errors are ignored
            }
        } else {
            // Clearing first means a request parked before the disconnect is not replayed on the
            // next connection.
            resetPending();
            if (mediaBrowser != null && mediaBrowser.isConnected()) {
                // "actionPause" is sent only while connected, as the counterpart of the
                // "actionResume" sent on connect.
                mediaBrowser.sendCustomAction("actionPause", null, null);
                mediaBrowser.disconnect();
            }
        }
    }

    /**
     * Uses "" rather than null so that the equals checks in onConnected never fail.
     */
    public final void resetPending() {
        pendingAction = "";
        pendingSong = null;
        pendingState = 0;
    }

    public SessionReceiver sessionReceiver;

    /**
     * An inner class, so it can call sendMediaSession and sendSessionState on the enclosing
     * service.
     */
    public class SessionReceiver extends BroadcastReceiver {

        public SessionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle extras = intent.getExtras();
            // Intents without an action or extras are dropped. getInt returns 0 when "keyStateId"
            // is missing.
            if (action == null || extras == null) {
                return;
            }
            if (action.equals("setMediaSession")) {
                // These keys are the same ones sendMediaSession puts into the bundle it forwards.
                Song song = (Song) extras.getParcelable("keySongItem");
                int state = extras.getInt("keyStateId");
                sendMediaSession(song, state);
            } else if (action.equals("setMediaSessionState")) {
                int state = extras.getInt("keyStateId");
                sendSessionState(state, 0);
            }
        }
    }

    /**
     * When connected, it forwards the song and state at once. Otherwise it overwrites any parked
     * request, so only the latest one survives, and starts connecting. For example, two calls made
     * before the connection is up result in only the second being sent.
     */
    public final void sendMediaSession(Song song, int state) {
        if (mediaBrowser != null) {
            if (mediaBrowser.isConnected()) {
                Bundle params = new Bundle();
                params.putParcelable("keySongItem", song);
                params.putInt("keyStateId", state);

                mediaBrowser.sendCustomAction("setMediaSession", params, null);
            } else {
                // Remember the request and send it once the browser is connected
                pendingAction = "setMediaSession";
                pendingSong = song;
                pendingState = state;
                connectOrDisconnect(true);
            }
        }
    }

    /**
     * The pos argument is never sent. Parking this request replaces pendingAction but leaves
     * pendingSong as it was. For example, sendMediaSession(song, 3) followed by
     * sendSessionState(2, 0) before connecting sends only "setMediaSessionState" with state 2.
     */
    public void sendSessionState(int state, long pos) {
        if (mediaBrowser != null) {
            if (mediaBrowser.isConnected()) {
                Bundle params = new Bundle();
                params.putInt("keyStateId", state);
                mediaBrowser.sendCustomAction("setMediaSessionState", params, null);
            } else {
                pendingAction = "setMediaSessionState";
                pendingState = state;
                connectOrDisconnect(true);
            }
        }
    }
}
