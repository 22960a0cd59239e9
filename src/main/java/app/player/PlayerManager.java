/*
 * Controls music playback as a process-wide singleton: it holds the queue, the current song and
 * the shuffle and repeat modes, and saves them as JSON through SessionManager. A play request runs
 * playSong, then playSongInternal, which picks a downloaded file, an offline-store file rewritten
 * into a cache temp file, or online loading through StreamLoader. Each of these three paths sets
 * resumePending before loading. State changes fan out to the single PlayerEventListener,
 * media-session and widget broadcasts, the foreground PlayerService and the Refreshable list,
 * which is refreshed on the main thread.
 */
package app.player;

import app.analytics.ObsalioEventManager;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.SessionManager;
import app.base.ToastHelper;
import app.download.SongDownloadStore;
import app.list.Refreshable;
import app.player2.AudioPlayer;
import app.player2.PlayerControl;
import tracking.Analytics;
import app.util.DeviceUtils;
import app.util.EventStubs;
import app.util.ShakeDetector;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.RadioCategory;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongLyrics;
import com.melveren.muzik.player.PlayerActivity;
import com.melveren.muzik.player.PlayerService;
import com.melveren.muzik.widget.MusicWidgetProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import offline.OfflineDownloadManager;
import offline.OfflineSongDatabase;
import offline.OfflineStatusManager;

/**
 * Most fields are public and mutable. The static instance is read directly by saveQueue, the
 * audio-focus callback, removeSong and the lyrics launchers, so getInstance must have run before
 * those paths.
 */
public class PlayerManager {
    // ─── Fields & State ─────────────────────────────────────────────────────

    public static PlayerManager instance;

    /**
     * Replaced by every getInstance call, so broadcasts and service starts use the most recent
     * caller's context.
     */
    public Context context;

    /**
     * Shared AudioPlayer bound to this manager in the constructor; every start, pause, seek and
     * reset goes through it.
     */
    public PlayerControl mediaPlayer;
    /**
     * The queue in play order, which is the shuffled order when shuffle is on. restoreQueue and
     * the withoutRadio filtering assign a new list rather than mutating this one, so hold no
     * reference to it across calls.
     */
    public List<Song> playlist = new ArrayList<>();
    /**
     * Snapshot of playlist taken just before shuffling and copied back when shuffle is turned off;
     * emptied whenever the queue is replaced.
     */
    public List<Song> originalPlaylist = new ArrayList<>();

    /**
     * 1 means the queue has been shuffled and 0 means original order; toggleShuffle flips it.
     */
    public int shuffleMode = 0;
    public boolean suppressUi = false;

    public SessionManager prefs;
    public Gson gson = new Gson();
    /**
     * Repeat choice read by retryCurrent: 1 replays the current song and 0 moves on to the next
     * one; toggleRepeatMode flips between the two.
     */
    public int playMode = 0;

    /**
     * Set only after this class paused the player, so onPlayButton and playSongInternal resume
     * with start() instead of reloading the song.
     */
    public boolean paused = false;

    /**
     * Static, so it is shared by every instance. It is cleared when a pending load is cancelled
     * and set again when a new song starts, and resumeOrStop reads it to decide between continuing
     * and stopping.
     */
    public static boolean autoPlay = true;

    /**
     * "0" is also the id that playNextInQueue passes when it starts a song from an empty queue.
     */
    public String playlistId = "0";
    public String playlistName = "Çalma Listesi";

    public String playSource = "";
    public PlayerEventListener listener;

    public List<Refreshable> listeners = new ArrayList<>();

    public SongDownloadStore downloadDb;
    public OfflineSongDatabase offlineDb;

    public RadioCategory radioCategory;
    public Resources resources;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Gates reportPlayback; setPlaylistName clears it whenever the playlist name changes.
     */
    public boolean downloadEnabled = false;

    public boolean notifiedFlagW = false;

    public boolean foreignSongNotified = false;

    public boolean streamLimitNotified = false;

    public boolean premiumPromptShown = false;

    /**
     * Set to the outgoing song by playNextTrack before it advances.
     */
    public Song lastSong = null;
    /**
     * Remembers that music was playing when audio focus was lost, so a later AUDIOFOCUS_GAIN
     * resumes it.
     */
    public boolean resumeAfterFocus = false;
    public boolean audioFocusLost = false;
    public AudioManager audioManager;
    public boolean pendingPlayback = false;

    /**
     * Restored from saved JSON at start-up and matched against the queue by id, not by object
     * identity.
     */
    public Song currentSong;

    public int ticks = 0;
    /**
     * Set when a load begins in playOnline, playDownloadedFile or playOfflineSong, and cleared by
     * a stop, by resumeOrStop or by a cancel. While it is set and nothing plays, a pause request
     * cancels the load instead.
     */
    public boolean resumePending = false;

    // Next index among the offline-ready songs of the queue
    public int offlineIndex = 0;

    /**
     * Temp file holding the last rewritten offline song; it is deleted when the next one is made,
     * so only one stays in the cache.
     */
    private File lastOfflineTempFile;

    /**
     * Required for the foreign-song prompt in checkPremiumAccess.
     */
    public boolean foreignAllowed = false;

    // Set once the demo-stream popup has been shown (StreamLoader), cleared on logout
    public boolean focusLost = false;

    public int retryLimit = 4;

    // ─── Singleton ──────────────────────────────────────────────────────────

    public static PlayerManager getInstance(Context ctx) {
        // Creates the instance lazily. Later calls only swap the context, so the AudioPlayer, the
        // databases and the audio-focus request set up in the constructor come from the first
        // caller's context.
        if (instance == null) {
            instance = new PlayerManager(ctx);
        }
        instance.context = ctx;
        return instance;
    }

    // ─── Constructor ────────────────────────────────────────────────────────

    public PlayerManager(Context ctx) {
        context = ctx;
        mediaPlayer = AudioPlayer.getInstance(ctx, this);
        Login.login(ctx);
        prefs = SessionManager.getInstance(ctx);
        resources = ctx.getResources();
        downloadDb = SongDownloadStore.getInstance(ctx);
        offlineDb = OfflineSongDatabase.getInstance(ctx);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // A saved mode overrides the field default only when present; null means nothing was
        // stored yet.
        if (prefs.getShuffleMode() != null) {
            shuffleMode = prefs.getShuffleMode();
        }
        if (prefs.getPlayMode() != null) {
            playMode = prefs.getPlayMode();
        }

        // The order matters: focus is requested first, then restoreLastSong fills currentSong and
        // the queue from storage, and only then does initAutoPlay arm the shake listener, which
        // calls isPlaying.
        requestAudioFocus();
        restoreLastSong();
        initAutoPlay();

    }

    /** Whether a radio category is being played */
    public boolean isRadioActive() {
        return radioCategory != null;
    }

    public void playNewList(List<Song> songs, String playlistId, String playlistName, String playSource) {
        if (songs == null || songs.size() == 0) return;
        setPlaylistId(playlistId);
        setPlaylistName(playlistName);
        // A new list always starts shuffled, with shuffle saved as on, and keeps the saved repeat
        // mode. shuffleMode is set to 0 so that toggleShuffle flips it to 1 and shuffles, and then
        // the first song of the shuffled order plays. When a radio category is active,
        // toggleShuffle does nothing and the order is kept.
        savePlayMode(1);
        shuffleMode = 0;
        if (prefs.getPlayMode() != null) playMode = prefs.getPlayMode();
        replaceQueue(songs);
        stopPlayback();
        toggleShuffle();
        playSong(playlist.get(0), playlistId, playSource);
    }

    public void setQueueOnly(List<Song> songs, String playlistId, String playlistName) {
        // Replaces the queue without starting playback. Shuffle is turned off in memory only,
        // leaving the saved shuffle setting as it was, and replaceQueue also empties
        // originalPlaylist.
        if (songs == null || songs.size() == 0) return;
        setPlaylistId(playlistId);
        setPlaylistName(playlistName);
        shuffleMode = 0;
        if (prefs.getPlayMode() != null) playMode = prefs.getPlayMode();
        replaceQueue(songs);
    }

    public void setListener(PlayerEventListener l) {
        // Pushes the current song, which may be null, to the new listener at once, so its UI
        // matches the state without waiting for the next change.
        listener = l;
        if (l != null) {
            l.onSongChanged(currentSong);
        }
    }

    public final void restoreLastSong() {
        // The queue is restored only when a saved current song exists; with no saved song,
        // playlist stays empty even if a queue was stored.
        String json = prefs.getCurrentSongJson();
        if (!TextUtils.isEmpty(json)) {
            currentSong = gson.fromJson(json, Song.class);
            restoreQueue();
        }
    }

    public boolean isAllRadio(List<Song> songs) {
        // Counts radio songs and compares the count with the list size. An empty list gives 0 == 0
        // and counts as all radio; three songs of which two are radio give 2 != 3, so false.
        boolean allRadio = false;
        int radioCount = 0;
        for (Song s : songs) {
            if (s.isRadioSong()) {
                ++radioCount;
            }
        }
        if (songs.size() == radioCount) allRadio = true;
        return allRadio;
    }

    public final void saveQueue() {
        // Radio queues are never persisted. The JSON is built on a new thread while holding a lock
        // on the static instance, so two saves cannot interleave their writes; any error is
        // swallowed silently.
        if (isRadioActive()) return;
        new Thread() {
            @Override
            public void run() {
                synchronized (PlayerManager.instance) {
                    try {
                        String json = gson.toJson(playlist);
                        prefs.setPlaylistJson(json);
                        prefs.setPlaylistId(getPlaylistId(PlayerManager.this));
                    } catch (Exception e) {
                    }
                }
            }
        }.start();
    }

    public final void restoreQueue() {
        // The id is replaced before parsing. If the JSON fails to parse, the error is printed and
        // playlist keeps its previous contents, while playlistId already holds the stored value.
        String json = prefs.getPlaylistJson();
        if (!TextUtils.isEmpty(json)) {
            try {
                playlistId = prefs.getPlaylistId();
                Type type = new TypeToken<List<Song>>() { }.getType();
                playlist = gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ─── Play Mode ──────────────────────────────────────────────────────────

    public void toggleRepeatMode() {
        // Flips repeat between 0 and 1 in memory only; saving it is a separate savePlayMode call.
        // Ignored for radio and for an empty queue.
        if (isRadioActive()) return;
        if (playlist.size() == 0) return;
        playMode = (playMode == 0) ? 1 : 0;
        refreshWidget();
    }

    public void savePlayMode(int mode) {
        // Values other than 0 and 1 are dropped without being saved.
        if (mode == 1 || mode == 0) {
            prefs.setPlayMode(mode);
        }
    }

    public void toggleShuffle() {
        // Radio queues keep their order. Turning shuffle on takes a new snapshot and shuffles;
        // turning it off brings back the snapshot from the last shuffle.
        if (isRadioActive()) return;
        shuffleMode = (shuffleMode == 0) ? 1 : 0;
        if (shuffleMode == 0) restoreQueueOrder();
        else shuffleQueue();
        refreshWidget();
    }

    public void shuffleQueue() {
        // The snapshot must be taken before shuffling, or restoreQueueOrder could not bring back
        // the earlier order. PlayerActivity.shuffleCounter counts shuffles since the last restore.
        PlayerActivity.shuffleCounter++;
        originalPlaylist.clear();
        originalPlaylist.addAll(playlist);
        Collections.shuffle(playlist);
    }

    public void restoreQueueOrder() {
        PlayerActivity.shuffleCounter = 0;
        // With no snapshot the current order is kept. This happens, for example, after
        // playRadioList loads a saved shuffle mode of 1 without shuffling anything.
        if (originalPlaylist.isEmpty()) return;
        playlist.clear();
        for (Song s : originalPlaylist) playlist.add(s);
    }

    // ─── Audio Focus ────────────────────────────────────────────────────────

    public void requestAudioFocus() {
        // Requests focus for the music stream with a permanent-gain hint; audioFocusListener below
        // handles later changes.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Transient and permanent loss are handled the same way: record whether music was
            // playing, then togglePlayback pauses it, or cancels a pending load if nothing plays
            // yet. audioFocusLost is only ever set to false in this class, so the check at gain
            // does not block a resume.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                EventStubs.logEvent("AUDIOFOCUS_LOSS_TRANSIENT");
                audioFocusLost = false;
                if (mediaPlayer.isPlaying()) resumeAfterFocus = true;
                togglePlayback();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                EventStubs.logEvent("AUDIOFOCUS_GAIN");
                // On regain, onPlayButton resumes in place through its paused branch, because the
                // pause at loss set paused to true.
                if (resumeAfterFocus) {
                    resumeAfterFocus = false;
                    if (!audioFocusLost) {
                        PlayerManager.instance.onPlayButton();
                    }
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                EventStubs.logEvent("AUDIOFOCUS_LOSS");
                audioFocusLost = false;
                if (mediaPlayer.isPlaying()) resumeAfterFocus = true;
                togglePlayback();
            }
        }
    };

    public void onPlayerReady() {
    }

    // ─── Widget / Notification Broadcast ────────────────────────────────────

    public void broadcastMediaSession() {
        // Sends the current song with state 3 to the media-session receiver. Through
        // broadcastSessionState, a stop sends state 1 and a pause or completion sends state 2.
        Intent i = new Intent("setMediaSession");
        i.setAction("setMediaSession");
        i.putExtra("keySongItem", currentSong);
        i.putExtra("keyStateId", 3);
        context.sendBroadcast(i);
    }

    public void broadcastSessionState(int stateId) {
        Intent i = new Intent("setMediaSessionState");
        i.setAction("setMediaSessionState");
        i.putExtra("keyStateId", stateId);
        context.sendBroadcast(i);
    }

    public void refreshWidget() {
        // Broadcasts only when getWidgetIds returns at least one id.
        int[] widgetIds = MusicWidgetProvider.getWidgetIds(context);
        if (widgetIds != null && widgetIds.length > 0) {
            Intent refreshWidgetIntent = new Intent(context, MusicWidgetProvider.class);
            refreshWidgetIntent.setAction("com.melveren.muzik.refresh");
            context.sendBroadcast(refreshWidgetIntent);
        }
    }

    public void startPlayerService(Song song) {
        // Starts PlayerService in the foreground with the song attached under the notify action; a
        // null song is ignored.
        if (song == null) return;
        Intent serviceIntent = new Intent(context, PlayerService.class);
        serviceIntent.setAction("com.melveren.music.notify");
        serviceIntent.putExtra("song", song);
        ContextCompat.startForegroundService(context, serviceIntent);
    }

    public void closeNotification() {
        // Closing is gated by PreferenceFlag; when its flag is off, no close request is sent.
        if (PreferenceFlag.getInstance().getFlag()) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("com.melveren.music.notification.close");
            ContextCompat.startForegroundService(context, intent);
        }
    }

    // ─── Playback: Stop ─────────────────────────────────────────────────────

    public void stopPlayback() {
        // resumePending is cleared first so that a later pause request cannot mistake this stopped
        // player for a load still in flight.
        resumePending = false;
        mediaPlayer.stop();
        stopWithState();
    }

    public void stopAndNotify() {
        // Unlike stopPlayback, this path sends no media-session state broadcast.
        resumePending = false;
        
        mediaPlayer.stop();
        if (listener != null) listener.onError();
        refreshWidget();
        notifyListeners();
    }

    public void stopAndRefresh() {
        // Does not stop the player itself. It only reports completion, sets session state 2 and
        // refreshes the UI and the service; retryCurrent calls it before choosing what plays next.
        if (listener != null) listener.onCompletion();
        broadcastSessionState(2);
        refreshWidget();
        startPlayerService(currentSong);
        notifyListeners();
    }

    public void stopWithState() {
        // The listener's onError hook is the one this class uses for stop and pause updates.
        if (listener != null) listener.onError();
        broadcastSessionState(1);
        refreshWidget();
        notifyListeners();
    }

    // ─── Playback: Pause / Resume ───────────────────────────────────────────

    public void togglePlayback() {
        // If music is playing, this pauses it and marks it paused. If nothing plays but a load is
        // pending, it cancels the load: autoPlay is cleared so resumeOrStop stops instead of
        // continuing, and the player is reset off the calling thread. If idle with nothing
        // pending, it does nothing; onPlayButton covers starting.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
            pauseWithState();
        } else {
            if (currentSong != null && resumePending) {
                resumePending = false;
                autoPlay = false;
                resetPlayer();
                pauseWithState();
            }
        }
    }

    public void pauseWithState() {
        // Also restarts the foreground service so its notification shows the paused song.
        if (listener != null) listener.onError();
        broadcastSessionState(2);
        refreshWidget();
        startPlayerService(currentSong);
        notifyListeners();
    }

    public void saveProgress() {
        // Stores duration and position in the song, so a later start resumes at pausedDuration.
        // Nothing happens without a current song, and saveCurrentSong skips radio.
        if (currentSong != null) {
            currentSong.setDurationLongType(mediaPlayer.getDuration());
            currentSong.setPausedDuration(mediaPlayer.getCurrentPosition());
            saveCurrentSong();
        }
    }

    public void saveCurrentSong() {
        // Radio songs are never saved, so the song restored after a restart is the last one played
        // outside radio mode.
        if (isRadioActive()) return;
        String json = gson.toJson(currentSong);
        prefs.setCurrentSongJson(json);
    }

    public void restartSong() {
        // Focus is requested again because it may have been lost while paused; onPrevious is the
        // listener hook this class uses for resumed playback.
        requestAudioFocus();
        if (listener != null) listener.onPrevious();
        broadcastMediaSession();
        refreshWidget();
        startPlayerService(currentSong);
        notifyListeners();
    }

    public void refreshPlayback() {
        // Runs as a load begins: the listener gets onStop, and the media session and widgets see
        // the new song before any audio starts.
        if (listener != null) listener.onStop();
        broadcastMediaSession();
        refreshWidget();
        startPlayerService(currentSong);
        notifyListeners();
    }

    public void resetPlayer() {
        // reset runs on a plain thread so the caller does not wait for the player.
        new Thread() {
            @Override
            public void run() {
                mediaPlayer.reset();
            }
        }.start();
    }

    public void onPlayButton() {
        // Handles four cases in order: paused resumes in place; playing pauses; idle with a
        // pending load cancels the load; otherwise the current song plays, or the first queued
        // song if there is no current one. With no current song and an empty queue, nothing
        // happens.
        if (paused) {
            mediaPlayer.start();
            paused = false;
            restartSong();
            onPlayerReady();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
            pauseWithState();
        } else {
            if (currentSong != null) {
                if (resumePending) {
                    resumePending = false;
                    autoPlay = false;
                    resetPlayer();
                    pauseWithState();
                } else {
                    playSong(currentSong, playlistId, playSource);
                }
            } else if (playlist.size() > 0) {
                playSong(playlist.get(0), playlistId, playSource);
            }
        }
    }

    public void playNextTrack() {
        // getNextSong returns null only for an empty queue. The next song's saved position is
        // reset so it starts at zero rather than where it was left.
        lastSong = currentSong;
        Song next = getNextSong();
        if (next == null) return;
        next.setPausedDuration(0);
        playSong(next, playlistId, playSource);
    }

    public void playPrevious() {
        if (playlist == null || playlist.size() == 0) return;
        if (isRadioActive()) return;
        // More than 5 seconds into a song, Previous rewinds instead of changing songs. At index 0
        // no other song plays, since there is no wrap to the end. When
        // SongLyrics.songLyricsControl is set, the lyrics screen is reopened 1.5 s later.
        if (isPastThreshold()) {
            mediaPlayer.seekTo(0);
        } else {
            int idx = indexOfCurrent();
            int size = playlist.size();
            if (idx > 0 && size > 0) {
                Song prev = playlist.get(idx - 1);
                playSong(prev, playlistId, playSource);
            }
            if (SongLyrics.songLyricsControl) {
                new Handler().postDelayed(() -> launchLyricsOnSeek(), 1500);
            }
        }
    }

    public final boolean isPastThreshold() {
        try {
            // Position is in milliseconds. A player that throws here counts as not past the
            // threshold, so Previous changes songs.
            return mediaPlayer.getCurrentPosition() > 5000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void retryCurrent() {
        // Rewinds the saved position and runs checkPremiumAccess whatever isPremiumChecked
        // returns. It then picks by playMode: 1 replays the current song from 0, and 0 advances.
        // currentSong must be non-null.
        currentSong.setPausedDuration(0);
        if (!prefs.isPremiumChecked()) {
            checkPremiumAccess(currentSong);
        } else if (prefs.isPremiumChecked()) {
            checkPremiumAccess(currentSong);
        }
        stopAndRefresh();
        if (playMode == 1) {
            playSong(currentSong, playlistId, playSource);
        } else {
            playNextTrack();
        }
    }

    public void resumeOrStop() {
        // The pending flag is cleared first. If autoPlay is still set because the load was not
        // cancelled, the UI is refreshed as playing and the song goes to reportPlayback; otherwise
        // the player is stopped and shown as paused.
        resumePending = false;
        if (autoPlay) {
            restartSong();
            reportPlayback(currentSong);
        } else {
            mediaPlayer.stop();
            pauseWithState();
        }
    }

    // ─── Playback: Play Song ────────────────────────────────────────────────

    public void playSong(Song song, String playlistId, String playSource) {
        // The ids are stored before any check, so a song that is redirected for lack of
        // connectivity still updates the playlist id and source.
        this.playlistId = playlistId;
        this.playSource = playSource;

        // Operator precedence groups this as (network up and not Wi-Fi-only) or offline-ready or
        // downloaded. With Wi-Fi-only set, a live network alone is not enough; the song must be
        // offline-ready or downloaded.
        boolean offlineAvailable = DeviceUtils.isNetworkAvailable(context) && !SessionManager.getInstance(context).isWifiOnly()
                || OfflineStatusManager.getInstance(context).isSongOfflineReady(song.getId())
                || isDownloaded(song);

        if (!offlineAvailable) {
            // playNextOffline picks only offline-ready songs, which pass the check above, so the
            // redirect does not come back here.
            playNextOffline(playlistId, playSource);
            return;
        }

        if (playMode == 0) {
            AudioPlayer.getInstance(context, instance).registerListener();
        }
        playSongInternal(song);
    }

    public final void playSongInternal(Song song) {
        // Same song by id: it resumes if paused. If it is playing or still loading, the request
        // becomes a pause or a load cancel, except that it is ignored when the stream limit is
        // positive and playMode is not 0. A stopped copy of the same song falls through and is
        // loaded again.
        if (currentSong != null && currentSong.getId().equals(song.getId())) {
            if (paused) {
                mediaPlayer.start();
                paused = false;
                restartSong();
                return;
            }
            if (mediaPlayer.isPlaying() || resumePending) {
                if (prefs.getStreamLimit() > 0 && playMode != 0) {
                    return;
                }
                togglePlayback();
                return;
            }
        }

        logPlayEvent(song);

        // A song picked while another is playing starts from 0. Otherwise its saved pausedDuration
        // is kept, which lets a restored song resume where it stopped.
        if (isPlaying()) {
            song.setPausedDuration(0);
        }

        // The new song is committed, saved and announced before its source is chosen, so listeners
        // see it even if loading fails later.
        currentSong = song;
        paused = false;
        autoPlay = true;

        song.setPlayListId(playlistId);
        saveCurrentSong();

        refreshWidget();
        notifySongChanged(currentSong);

        // File sources are used only for premium accounts, and a song that is both downloaded and
        // in the offline store uses the download. Non-premium accounts always take playOnline.
        boolean downloaded = Login.isPremium() && isDownloaded(currentSong);
        boolean offlineSaved = !downloaded && Login.isPremium() && isOfflineAvailable(currentSong);

        if (downloaded || offlineSaved) {
            boolean hasPermission;
            // Android 13 (API 33, TIRAMISU) split storage reads into media permissions, and all
            // three must be granted here; older versions need READ_EXTERNAL_STORAGE. A result of 0
            // is PERMISSION_GRANTED.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0
                        && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == 0
                        && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0;
            } else {
                hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            }

            if (hasPermission) {
                if (downloaded) {
                    File downloadFile = getDownloadFile(song);
                    playDownloadedFile(downloadFile, song);
                } else {
                    File offlineFile = resolveSongFile(offlineDb, currentSong, context);
                    playOfflineSong(offlineFile, currentSong, playlistId);
                }
            } else {
                // Without the permission, Wi-Fi-only users get a dialog leading to the app
                // settings, and nothing plays; other users stream instead.
                if (SessionManager.getInstance(context).isWifiOnly()) {
                    showDownloadPermissionDialog(context);
                } else {
                    playOnline(currentSong);
                }
            }
        } else {
            playOnline(currentSong);
        }

        // The Stream analytics event goes out whichever source path ran; the song's performer must
        // be non-null.
        Bundle params = new Bundle();
        params.putString("SarkiID", song.getId());
        params.putString("SarkiAdi", song.getName());
        params.putString("SanatciAdi", song.getPerformer().getName());
        params.putString("SanatciID", song.getPerformer().getId());
        Analytics.instance.sendEvent(context, "Stream", params);

        // appendToQueue adds the song at the end if it is not already queued, and does nothing
        // when the queue is empty.
        appendToQueue(currentSong);
    }

    // Reports where the song can be played from (downloads, offline store, permissions)
    public final void logPlayEvent(Song song) {
        // Collects the state of every local source for the song and sends it as strings; nothing
        // here affects playback. Status codes 0 to 3 map to failed, success, downloading and
        // waiting, and a missing record or any other code gives "-".
        int sdkInt = Build.VERSION.SDK_INT;
        boolean inOfflineStore = false;
        // Checks the same permission sets as playSongInternal, with 33 being the TIRAMISU level.
        boolean hasPermission = sdkInt >= 33
                ? ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0
                && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == 0
                && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0
                : ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0;
        boolean inDownloads = SongDownloadStore.getInstance(context).getSongById(song.getId()) != null;
        if (OfflineSongDatabase.getInstance(context).findSong(song.getId()) != null) {
            inOfflineStore = true;
        }
        String connectionType = DeviceUtils.getConnectionType(context);
        Song offlineSong = offlineDb.findSong(song.getId());
        Song downloadedSong = downloadDb.getSongById(song.getId());
        String offlineStatus;
        if (offlineSong != null) {
            if (offlineSong.getSongStatus() == 0) {
                offlineStatus = "SONG_DOWNLOAD_FAILED";
            } else if (offlineSong.getSongStatus() == 1) {
                offlineStatus = "SONG_DOWNLOAD_SUCCESS";
            } else if (offlineSong.getSongStatus() == 2) {
                offlineStatus = "SONG_DOWNLOADING";
            } else if (offlineSong.getSongStatus() == 3) {
                offlineStatus = "SONG_DOWNLOAD_WAITING";
            } else {
                offlineStatus = "-";
            }
        } else {
            offlineStatus = "-";
        }
        String downloadStatus;
        if (downloadedSong != null) {
            if (downloadedSong.getSongStatus() == 0) {
                downloadStatus = "SONG_DOWNLOAD_FAILED";
            } else if (downloadedSong.getSongStatus() == 1) {
                downloadStatus = "SONG_DOWNLOAD_SUCCESS";
            } else if (downloadedSong.getSongStatus() == 2) {
                downloadStatus = "SONG_DOWNLOADING";
            } else if (downloadedSong.getSongStatus() == 3) {
                downloadStatus = "SONG_DOWNLOAD_WAITING";
            } else {
                downloadStatus = "-";
            }
        } else {
            downloadStatus = "-";
        }
        ObsalioEventManager.sendPlaybackSourceEvent(String.valueOf(DeviceUtils.isNetworkAvailable(context)),
                String.valueOf(inDownloads), String.valueOf(inOfflineStore), String.valueOf(hasPermission),
                offlineStatus, downloadStatus, song.getId(), DeviceUtils.getDeviceName(),
                String.valueOf(prefs.isWifiOnly()), connectionType);
    }

    // ─── Online Playback ────────────────────────────────────────────────────

    public void playOnline(Song song) {
        resumePending = true;
        // Works out the previous track's remaining time in milliseconds, split into seconds (0–59)
        // and minutes (0–59). The player is reset unless the stream limit is positive, under a
        // minute remains and the seconds are within the limit. Example: duration 200000 and
        // position 195000 give 5000 ms, so mins is 0 and secs is 5; a limit of 10 skips the reset,
        // and a limit of 0 resets.
        int currentPos = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
        long secs = (currentPos / 1000) % 60;
        long mins = (currentPos / 60000) % 60;

        int limit = prefs.getStreamLimit();
        if (limit <= 0 || mins != 0 || secs > limit) {
            mediaPlayer.reset();
        }
        // The UI shows the new song as loading before StreamLoader is created; resumePending, set
        // above, marks the load as in flight.
        refreshPlayback();

        new StreamLoader(context, song, playlistId, playSource);
    }

    public void playFromUrl(String url, Song song) {
        // Starts from the saved pausedDuration, so a restored song resumes mid-track.
        mediaPlayer.play(url, song.getPausedDuration());
    }

    // ─── Offline / Downloaded Playback ──────────────────────────────────────

    public void playDownloadedFile(File file, Song song) {
        // The flag and the UI update happen on the calling thread. The reset check runs on a pool
        // thread, and onPostExecute starts the file on the main thread.
        resumePending = true;
        refreshPlayback();

        new AsyncTask<Void, Void, File>() {
            @Override
            public File doInBackground(Void... params) {
                try {
                    int currentPos = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
                    long secs = (currentPos / 1000) % 60;
                    long mins = (currentPos / 60000) % 60;
                    int limit = prefs.getStreamLimit();

                    // Uses the same reset rule as playOnline.
                    if (limit <= 0 || mins != 0 || secs > limit) {
                        mediaPlayer.reset();
                    }
                    // A null result comes only from an exception, and then nothing plays.
                    return file;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onPostExecute(File resultFile) {
                super.onPostExecute(resultFile);
                if (resultFile != null) {
                    mediaPlayer.playFile(resultFile, song.getPausedDuration());
                    System.gc();

                    // Both trackers are stopped here and not restarted, unlike playOfflineSong,
                    // which restarts StreamLogManager for the new song.
                    PlayEventTracker.getInstance(context).stopMonitor();
                    StreamLogManager.getInstance(context).stopTracking();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public void playOfflineSong(File file, Song song, String refId) {
        resumePending = true;
        refreshPlayback();

        new AsyncTask<Void, Void, File>() {
            @Override
            public File doInBackground(Void... params) {
                try {
                    int currentPos = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
                    long secs = (currentPos / 1000) % 60;
                    long mins = (currentPos / 60000) % 60;
                    int limit = prefs.getStreamLimit();

                    if (limit <= 0 || mins != 0 || secs > limit) {
                        mediaPlayer.reset();
                    }

                    // The stored file is rewritten before it plays. Of its first 256000 bytes,
                    // only those at odd indexes are kept, 128000 in all, and every later byte
                    // follows unchanged, so the output is 128000 bytes shorter. Example: a
                    // 300000-byte file gives 172000 bytes, first the odd bytes from 0 to 255999,
                    // then bytes 256000 onward. Sizes where these indexes do not fit throw here
                    // and are caught below.
                    byte[] fileBytes = new byte[(int) file.length()];
                    FileInputStream fis = new FileInputStream(file);
                    fis.read(fileBytes);
                    byte[] markerBytes = new byte[fileBytes.length - 128000];
                    for (int i = 0; i < fileBytes.length; i++) {
                        if (i < 256000) {
                            if (i % 2 == 1) {
                                markerBytes[i / 2] = fileBytes[i];
                            }
                        } else {
                            markerBytes[i - 128000] = fileBytes[i];
                        }
                    }

                    // The previous temp file is deleted first so only one rewritten song stays in
                    // the cache; deleteOnExit covers the last one.
                    if (lastOfflineTempFile != null) lastOfflineTempFile.delete();
                    File tempFile = File.createTempFile("song", "mp3", context.getCacheDir());
                    tempFile.deleteOnExit();
                    lastOfflineTempFile = tempFile;
                    FileOutputStream fos = new FileOutputStream(tempFile);
                    fos.write(markerBytes);
                    fos.close();
                    fis.close();
                    return tempFile;
                } catch (Exception e) {
                    // The failure is reported with the song id, name, download URL and
                    // connectivity, then null is returned so onPostExecute plays nothing.
                    e.printStackTrace();
                    Song s = song;
                    ObsalioEventManager.sendOfflineDownloadErrorEvent(
                            "getDownloadURL : " + song.getDownloadURL(),
                            e.getMessage(),
                            "playOfflineSong",
                            String.valueOf(DeviceUtils.isNetworkAvailable(context)),
                            String.valueOf(SessionManager.getInstance(context).isWifiOnly()),
                            "", "",
                            s.getId(),
                            s.getName());
                    return null;
                }
            }

            @Override
            public void onPostExecute(File resultFile) {
                super.onPostExecute(resultFile);
                if (resultFile != null) {
                    mediaPlayer.playFile(resultFile, song.getPausedDuration());
                    System.gc();
                    PlayEventTracker.getInstance(context).stopMonitor();
                    StreamLogManager.getInstance(context).stopTracking();
                    // Stream logging restarts for this offline song with the given reference id
                    // and the current play source.
                    StreamLogManager.getInstance(context).startTracking(context, song, refId, playSource);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    // ─── Download / Offline Checks ──────────────────────────────────────────

    public File getDownloadFile(Song song) {
        // Expects a download record for the song to exist, as isDownloaded ensures. Path code 0
        // means internal storage, named "download" followed by the id with no separator; otherwise
        // a readable name in getDownloadDir. Example: song "A/B" by "C" with id 7 gives
        // "A-B_C_7.mp3", with slashes replaced so the name stays a single path segment.
        Song dbSong = downloadDb.getSongById(song.getId());
        File file;
        if (dbSong.getPath() == 0) {
            file = new File(context.getFilesDir() + "/download" + song.getId());
        } else {
            String name = song.getName() + "_" + song.getPerformer().getName() + "_" + song.getId() + ".mp3";
            file = new File(getDownloadDir(context), name.replace("/", "-"));
        }
        // If the chosen file is missing, the older shared-storage folder with the same readable
        // name is tried. That path is returned even if it is missing too, so callers check
        // exists().
        if (!file.exists()) {
            file = new File(Environment.getExternalStorageDirectory(), "ttnetmusic/downloads");
            String name = song.getName() + "_" + song.getPerformer().getName() + "_" + song.getId() + ".mp3";
            file = new File(file, name.replace("/", "-"));
        }
        return file;
    }

    public static File resolveSongFile(OfflineSongDatabase db, Song song, Context ctx) {
        // Here path code 1 means internal storage ("offline" followed by the id), the reverse of
        // getDownloadFile where 0 is internal. Any other code, or no record, uses getOfflineDir.
        // Files are named by id only, with the same shared-storage fallback.
        Song dbSong = db.findSong(song.getId());
        File file;
        if (dbSong != null && dbSong.getPath() == 1) {
            file = new File(ctx.getFilesDir() + "/offline" + song.getId());
        } else {
            file = new File(getOfflineDir(ctx), song.getId());
        }
        if (!file.exists()) {
            file = new File(Environment.getExternalStorageDirectory(), "ttnetmusic/offline");
            file = new File(file, song.getId());
        }
        return file;
    }

    public boolean isDownloaded(Song song) {
        // True only for a record with status 1 whose file is present. The stored record is passed
        // on so that its path code picks the location.
        Song dbSong = downloadDb.getSongById(song.getId());
        if (dbSong == null || dbSong.getSongStatus() != 1) return false;
        File file = getDownloadFile(dbSong);
        return file.exists();
    }

    public boolean isOfflineAvailable(Song song) {
        Song dbSong = offlineDb.findSong(song.getId());
        if (dbSong == null || dbSong.getSongStatus() != 1) return false;
        File file = resolveSongFile(offlineDb, dbSong, context);
        return file.exists();
    }

    public void reportPlayback(Song song) {
        // Queues the song for offline download only while downloadEnabled is set and a user is
        // logged in.
        if (song == null || !downloadEnabled) return;
        if (!Login.isLogin()) return;
        OfflineDownloadManager.getInstance(context).addSongAsync(song, null, null, 0);
    }

    public void playNextOffline(String playlistId, String playSource) {
        // Plays the offline-ready queue songs in turn. Example: with 3 ready songs and
        // offlineIndex at 2, the third plays, the index moves to 3, and the last check wraps it to
        // 0. An index past the list, as after the queue shrinks, restarts at 0. With no ready
        // song, nothing plays.
        List<Song> offlineSongs = new ArrayList<>();
        for (Song song : playlist) {
            OfflineStatusManager mgr = OfflineStatusManager.getInstance(context);
            if (mgr.isSongOfflineReady(song.getId())) {
                offlineSongs.add(song);
            }
        }
        if (offlineIndex >= offlineSongs.size()) offlineIndex = 0;
        if (offlineSongs.size() > 0 && offlineSongs.size() > offlineIndex) {
            Song offlineSong = offlineSongs.get(offlineIndex);
            playSong(offlineSong, playlistId, playSource);
            offlineIndex++;
        }
        if (offlineSongs.size() == offlineIndex) {
            offlineIndex = 0;
        }
    }

    public static File getDownloadDir(Context ctx) {
        // From API 30 it uses the app-specific Music folder on external storage; older versions
        // use the shared external storage root.
        if (Build.VERSION.SDK_INT >= 30) {
            ContextWrapper cw = new ContextWrapper(ctx);
            return new File(cw.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "ttnetmusic/downloads");
        }
        return new File(Environment.getExternalStorageDirectory(), "ttnetmusic/downloads");
    }

    public static File getOfflineDir(Context ctx) {
        if (Build.VERSION.SDK_INT >= 30) {
            ContextWrapper cw = new ContextWrapper(ctx);
            return new File(cw.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "ttnetmusic/offline");
        }
        return new File(Environment.getExternalStorageDirectory(), "ttnetmusic/offline");
    }

    // ─── Premium / Download Permission Dialogs ──────────────────────────────

    public void showDownloadPermissionDialog(Context ctx) {
        // The handler opens this app's system settings page when it receives a message; it is
        // passed to the dialog next to the OK label.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", ctx.getPackageName(), null);
                intent.setData(uri);
                ctx.startActivity(intent);
            }
        };
        Resources r = ctx.getResources();
        DialogHelper.showDialogWithCallbacks(ctx,
                r.getString(R.string.play_offline_download_song_permission_msg),
                true,
                r.getString(R.string.ok),
                handler,
                r.getString(R.string.cancel),
                null,
                true,
                null);
    }

    public void checkPremiumAccess(Song song) {
        // A local copy skips every prompt: any download, or an offline copy for a logged-in
        // premium user. Otherwise at most one buy-package prompt is broadcast per call, in
        // priority order: premium song, foreign song (needs foreignAllowed and no radio), then the
        // monthly stream limit. Each prompt is sent only while its flag is still unset.
        if (isDownloaded(song)) return;
        if (Login.isLogin() && Login.isPremium() && isOfflineAvailable(song)) return;

        if (Login.isLogin() && !Login.isPremium() && !premiumPromptShown) {
            Intent intent = new Intent("com.melveren.muzik.buypackage");
            intent.putExtra("msg", context.getString(R.string.premium_song_msg));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            premiumPromptShown = true;
        } else if (Login.isLogin() && !Login.isPremium() && !isRadioActive()
                && !foreignSongNotified && foreignAllowed) {
            Intent intent = new Intent("com.melveren.muzik.buypackage");
            intent.putExtra("msg", context.getString(R.string.login_foreign_song_msg));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            foreignSongNotified = true;
        } else if (Login.isLogin()) {
            // A non-premium user reaches this branch only once the first two prompts are done or
            // do not apply. The user info and its role info must be present.
            boolean canStream = Login.getInstance().getUserInfo().getUserRoleInfo().isCanStream();
            int remaining = Login.getInstance().getUsersMonthlyRemainingStreams();
            if (!canStream && remaining <= 0 && !streamLimitNotified) {
                Intent intent = new Intent("com.melveren.muzik.buypackage");
                intent.putExtra("msg", context.getString(R.string.buy_package_msg));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                streamLimitNotified = true;
            }
        }
    }

    // ─── Queue Management ───────────────────────────────────────────────────

    public void addListener(Refreshable listener) {
        // Refreshes every listener, the new one included, on the main thread; duplicates are not
        // filtered out.
        if (listener == null) return;
        listeners.add(listener);
        notifyListeners();
    }

    public void replaceListener(Refreshable listener) {
        if (listener == null) return;
        // Drops all earlier listeners so only this one is refreshed from now on.
        clearListeners();
        addListener(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void removeSong(Song song, boolean forward) {
        // Removing the current song stops it, cancels any pending load and clears currentSong.
        if (!containsSong(song)) return;

        if (currentSong != null && song.getId().equals(currentSong.getId())) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            if (resumePending) {
                resumePending = false;
                autoPlay = false;
            }
            currentSong = null;
        }

        // ind ends as the 1-based position of the removed song; containsSong above guarantees a
        // match.
        int ind = 0;
        for (Song s : playlist) {
            ind++;
            if (s.getId().equals(song.getId())) {
                // Breaking right after the removal keeps the for-each loop from going on over a
                // changed list, which would throw ConcurrentModificationException.
                playlist.remove(s);
                break;
            }
        }

        // When forward is set, the song now at the removed position plays, wrapping to the first
        // when the last song was removed. Example: removing B from [A,B,C] gives ind 2 and plays
        // C. Removing C gives ind 3; size 2 equals ind - 1, so A plays.
        if (playlist.size() != 0 && forward) {
            if (playlist.size() == ind - 1) {
                playSong(playlist.get(0), playlistId, playSource);
            } else {
                playSong(playlist.get(ind - 1), playlistId, playSource);
            }
        }

        saveQueue();

        // An emptied queue stops playback and saves a null current song. listener must be set,
        // since it is called here and below without a null check.
        if (playlist.size() == 0) {
            PlayerManager.instance.stopPlayback();
            listener.onPlayPause();
            currentSong = null;
            saveCurrentSong();
        }

        listener.onNext();
    }

    public void clearQueue() {
        playlist.clear();
        originalPlaylist.clear();
    }

    public void replaceQueue(List<Song> songs) {
        // The songs are copied into the existing list, so later changes to the caller's list do
        // not reach the queue. A null or empty list leaves the old queue in place.
        if (songs == null || songs.size() == 0) return;
        clearQueue();
        for (Song s : songs) playlist.add(s);
        saveQueue();
    }

    public List<Song> withoutRadio(List<Song> songs) {
        // Returns a new list; callers assign it to playlist, which replaces the queue object.
        List<Song> filtered = new ArrayList<>();
        for (Song s : songs) {
            if (!s.isRadioSong()) filtered.add(s);
        }
        return filtered;
    }

    public Song getNextSong() {
        // indexOfCurrent gives 0 when the current song is missing, so the second queued song comes
        // next in that case. At the end of the queue it wraps to the first song, and with a stream
        // limit of 0 playback is stopped first. Example: size 3 with the current song at 2 gives
        // nextIndex 3, which wraps to 0.
        int nextIndex = indexOfCurrent() + 1;
        int size = playlist.size();
        if (size == 0) return null;

        if (nextIndex == size) {
            if (prefs.getStreamLimit() == 0) {
                stopPlayback();
            }
            nextIndex = 0;
        }

        return playlist.get(nextIndex);
    }

    public final void applySettings(boolean foreign, boolean autoPlay) {
        // The autoPlay parameter shadows the static field, so only the stored setting changes, not
        // the in-memory autoPlay flag.
        SessionManager.getInstance(context).setForeignAllowed(foreign);
        SessionManager.getInstance(context).setAutoPlayEnabled(autoPlay);
    }

    public void playListDefault(List<Song> songs, int index, String playlistId, String playlistName, String playSource) {
        // Both settings are cleared, and the null category ends radio mode, so shuffle and repeat
        // work again.
        applySettings(false, false);
        playRadioList(songs, index, null, playlistId, playlistName, playSource);
    }

    public void playListWithFlags(List<Song> songs, int index, String playlistId, String playlistName,
                                   String playSource, boolean autoPlay, boolean foreign) {
        applySettings(foreign, autoPlay);
        playRadioList(songs, index, null, playlistId, playlistName, playSource);
    }

    public void playListKeepMode(List<Song> songs, String playlistId, String playlistName, String playSource) {
        // Like playNewList, but shuffle is left alone: the queue keeps the caller's order and
        // shuffleMode keeps its value.
        if (songs == null || songs.size() == 0) return;
        setPlaylistId(playlistId);
        setPlaylistName(playlistName);
        if (prefs.getPlayMode() != null) playMode = prefs.getPlayMode();
        replaceQueue(songs);
        stopPlayback();
        playSong(playlist.get(0), playlistId, playSource);
    }

    public void playRadioList(List<Song> songs, int startIndex, RadioCategory category,
                               String playlistId, String playlistName, String playSource) {
        if (songs == null || songs.size() == 0) return;
        // Shuffle mode is reloaded from storage, but the queue is not shuffled here; a saved 1
        // only resets PlayerActivity.shuffleCounter. startIndex must lie inside songs.
        radioCategory = category;
        setPlaylistId(playlistId);
        prefs.setPlaylistMode(true);
        setPlaylistName(playlistName);
        if (prefs.getShuffleMode() != null) shuffleMode = prefs.getShuffleMode();
        if (shuffleMode == 1) PlayerActivity.shuffleCounter = 0;
        if (prefs.getPlayMode() != null) playMode = prefs.getPlayMode();
        replaceQueue(songs);
        playSong(playlist.get(startIndex), playlistId, playSource);
    }

    // ─── Start / Stop ───────────────────────────────────────────────────────

    public boolean startQueue(Context ctx) {
        // Advances to the next song rather than replaying the current one, and returns false for a
        // null or empty queue. When SongLyrics.songLyricsControl is set, the lyrics screen is
        // reopened 1.5 s later.
        boolean started = false;
        if (playlist != null && playlist.size() != 0) {
            playNextTrack();
            started = true;
            if (SongLyrics.songLyricsControl) {
                new Handler().postDelayed(() -> launchLyricsFromNext(), 1500);
            }
        }
        return started;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    // ─── Listener Refresh ───────────────────────────────────────────────────

    public void notifyListeners() {
        // handler runs on the main thread (the manager may be first built on a worker thread), so
        // refresh() runs there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getListeners(PlayerManager.this) != null) {
                    for (Refreshable r : (List<Refreshable>) getListeners(PlayerManager.this)) {
                        r.refresh();
                    }
                }
            }
        });
    }

    // ─── Common / Misc ──────────────────────────────────────────────────────

    public void initAutoPlay() {
        // A shake skips to the next song only while something is playing. The setting is read only
        // when this runs, so a change takes effect on the next call.
        if (prefs.isShakeEnabled()) {
            ShakeDetector.getInstance().start(context, new ShakeDetector.ShakeListener() {
                @Override
                public void onShake() {
                    if (isPlaying()) {
                        playNextTrack();
                    }
                }
            });
        } else {
            ShakeDetector.getInstance().stop();
        }
    }

    public void notifySongChanged(Song song) {
        // Pushes the new song to every output: the listener, the media session, widgets, the
        // foreground service and the Refreshable list.
        if (listener != null) listener.onSongChanged(song);
        broadcastMediaSession();
        refreshWidget();
        startPlayerService(song);
        notifyListeners();
    }

    public boolean containsSong(Song song) {
        // Matches by id only, so a different object with the same id counts as queued.
        for (Song s : playlist) {
            if (s.getId().equals(song.getId())) return true;
        }
        return false;
    }

    public void enqueueNext(Song song) {
        // Adding a non-radio song first drops all radio songs from the queue. The song goes right
        // after the current one. In shuffle mode it is also inserted into the saved original order
        // at that same index, and an out-of-range index there is only logged. A song already
        // queued is ignored.
        if (!song.isRadioSong()) {
            playlist = withoutRadio(playlist);
        }
        if (!containsSong(song)) {
            int insertPos;
            if (playlist.size() == 0) {
                playlist.add(0, song);
            } else {
                insertPos = indexOfCurrent() + 1;
                playlist.add(insertPos, song);
            }
            if (shuffleMode == 1) {
                try {
                    int pos = indexOfCurrent();
                    originalPlaylist.add(pos + 1, song);
                } catch (Exception e) {
                    EventStubs.logEvent(e.getMessage());
                }
            }
            saveQueue();
            broadcastMediaSession();
        }
    }

    public void appendToQueue(Song song) {
        // In shuffle mode the song also goes at the end of the saved original order, so turning
        // shuffle off keeps it.
        if (playlist.size() == 0) return;
        if (!song.isRadioSong()) {
            playlist = withoutRadio(playlist);
        }
        if (!containsSong(song)) {
            playlist.add(song);
            if (shuffleMode == 1) {
                originalPlaylist.add(song);
            }
            saveQueue();
        }
    }

    public void playNextWithLyrics() {
        if (playlist != null && playlist.size() != 0) {
            playNextTrack();
            if (SongLyrics.songLyricsControl) {
                new Handler().postDelayed(() -> launchLyricsFromPrevious(), 1500);
            }
        }
    }

    public void playNextInQueue(Song song) {
        // The current song itself is ignored. A song already queued is moved to right after the
        // current one, and a new song is inserted there. With an empty queue, the new song becomes
        // the whole queue and starts playing if nothing is current. Both paths show the same
        // toast.
        if (currentSong != null && currentSong.getId().equals(song.getId())) return;

        if (!song.isRadioSong()) {
            playlist = withoutRadio(playlist);
        }

        if (containsSong(song)) {
            if (playlist.size() > 0) {
                playlist.remove(song);
                int pos = indexOfCurrent();
                playlist.add(pos + 1, song);
                if (shuffleMode == 1 && originalPlaylist.size() > 0) {
                    try {
                        int origPos = indexOfCurrent();
                        originalPlaylist.remove(song);
                        originalPlaylist.add(origPos + 1, song);
                    } catch (Exception e) {
                        EventStubs.logEvent(e.getMessage());
                    }
                }
                saveQueue();
                notifyListeners();
                broadcastMediaSession();
            }
            ToastHelper.getInstance(context).showToast("Çalma sırasına eklendi.");
        } else {
            if (playlist.size() > 0) {
                int pos = indexOfCurrent();
                playlist.add(pos + 1, song);
                if (shuffleMode == 1 && originalPlaylist.size() > 0) {
                    try {
                        int origPos = indexOfCurrent();
                        originalPlaylist.add(origPos + 1, song);
                    } catch (Exception e) {
                        EventStubs.logEvent(e.getMessage());
                    }
                }
                saveQueue();
            } else {
                playlist.add(song);
                if (shuffleMode == 1) {
                    originalPlaylist.add(song);
                }
                saveQueue();
                PlayerManager pm = PlayerManager.instance;
                if (pm.currentSong == null) {
                    pm.playSong(song, "0", "");
                }
            }
            broadcastMediaSession();
            ToastHelper.getInstance(context).showToast("Çalma sırasına eklendi.");
        }
        notifyListeners();
    }

    public RadioCategory getRadioCategory() {
        return radioCategory;
    }

    public String getCurrentPlaylistId() {
        return playlistId;
    }

    public String getPlaylistName() {
        // The stored name is the source of truth; a missing one is first saved as the default.
        if (!prefs.hasPlaylistName()) {
            prefs.setPlaylistName("Çalma Listesi");
        }
        playlistName = prefs.getPlaylistName();
        return playlistName;
    }

    public int getShuffleMode() {
        Integer mode = prefs.getShuffleMode();
        // No stored value, or any value other than 0 or 1, is treated as 0.
        if (mode != null && (mode == 1 || mode == 0)) return mode;
        return 0;
    }

    public void setSuppressUi(boolean suppress) {
        suppressUi = suppress;
    }

    public void setPlaylistId(String id) {
        this.playlistId = id;
    }

    public void setPlaylistName(String name) {
        // The stored name is written before comparing. A different name, null included, counts as
        // a new list: downloadEnabled is cleared and an offline-mode broadcast is sent.
        prefs.setPlaylistName(name);
        String current = this.playlistName;
        if (!current.equals(name)) {
            downloadEnabled = false;
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.muzik.offline.mode"));
        }
        this.playlistName = name;
    }

    public int indexOfCurrent() {
        // Returns 0 for the first song, for no match and for no current song alike, so callers
        // cannot tell these cases apart.
        if (currentSong == null) return 0;
        for (int i = 0; i < playlist.size(); i++) {
            if (playlist.get(i).getId().equals(currentSong.getId())) {
                return i;
            }
        }
        return 0;
    }

    // ─── Lyrics Navigation ──────────────────────────────────────────────────

    public static void launchLyricsOnSeek() {
        // The three lyrics launchers are identical. Each closes open lyrics screens, clears the
        // flag so it runs only once, and reopens at the current position in whole seconds.
        // BaseActivity.instance, the manager instance and its current song must all be non-null.
        BaseActivity.instance.finishLyricsActivities();
        SongLyrics.songLyricsControl = false;
        SongLyrics.startLyricsActivity(BaseActivity.instance,
                instance.currentSong,
                instance.mediaPlayer.getCurrentPosition() / 1000,
                instance.currentSong.getDuration());
    }

    public static void launchLyricsFromNext() {
        BaseActivity.instance.finishLyricsActivities();
        SongLyrics.songLyricsControl = false;
        SongLyrics.startLyricsActivity(BaseActivity.instance,
                instance.currentSong,
                instance.mediaPlayer.getCurrentPosition() / 1000,
                instance.currentSong.getDuration());
    }

    public static void launchLyricsFromPrevious() {
        BaseActivity.instance.finishLyricsActivities();
        SongLyrics.songLyricsControl = false;
        SongLyrics.startLyricsActivity(BaseActivity.instance,
                instance.currentSong,
                instance.mediaPlayer.getCurrentPosition() / 1000,
                instance.currentSong.getDuration());
    }

    // ─── Static Helpers ─────────────────────────────────────────────────────

    public static List getListeners(PlayerManager self) {
        // Static accessors used from the anonymous classes. getListeners returns the live list
        // itself, not a copy.
        return self.listeners;
    }

    public static String getPlaylistId(PlayerManager self) {
        return self.playlistId;
    }
}
