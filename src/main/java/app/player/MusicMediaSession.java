/*
 * Wraps a MediaSessionCompat so media buttons and other external controllers can see and drive
 * PlayerManager. The outer class publishes the queue, the metadata and the playback state, with
 * shuffle and repeat custom actions, whenever callers invoke updateSession, setActive or the error
 * setters. It keeps the last state code in state. MediaCallback turns controller commands into
 * PlayerManager calls, loads songs through MediaItemLoader for media-id and search requests, and
 * reports failures as error states. playListId is shared: onPlayFromMediaId sets it and
 * onSkipToQueueItem passes it on. The started flag makes the first published state repeat once,
 * 100 ms later.
 */
package app.player;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.session.MediaButtonReceiver;

import com.melveren.muzik.R;
import com.melveren.muzik.models.Image;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;
import java.util.List;

import app.auto.MediaItemLoader;
import app.auto.SongJson;
import app.auto.SongListCallback;
import app.base.SessionManager;
import app.util.EventStubs;

public class MusicMediaSession {

    public Context context;

    /**
     * These action strings are published in addCustomActions and matched in onCustomAction. Both
     * sides read these fields, so a changed value stays in step on both ends.
     */
    public static String SHUFFLE_ACTION = "customActionShuffle";
    public static String REPEAT_ACTION = "customActionRepeat";

    public MediaSessionCompat session;
    public PlayerManager playerManager;

    /**
     * Last state code published by setPlaybackState or setErrorPlaybackState; updateState and
     * onCustomAction republish it.
     */
    public int state;
    /**
     * False until the first setPlaybackState call, which schedules one delayed refresh;
     * onCustomAction clears it to get another.
     */
    public boolean started;
    /**
     * Playlist id passed to playSong. It is cleared at the start of every onPlayFromMediaId and
     * stays empty unless that request starts a song and carries muudPlayListId.
     */
    public String playListId = "";

    public MusicMediaSession(Context context) {
        this.context = context;
        this.playerManager = PlayerManager.getInstance(context);

        // From API 31 (S), PendingIntents must declare their mutability. So the media-button
        // PendingIntent is built explicitly with FLAG_IMMUTABLE and targets MediaButtonReceiver;
        // older releases use the two-argument constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            ComponentName mediaButtonReceiver = new ComponentName(context, MediaButtonReceiver.class);
            mediaButtonIntent.setComponent(mediaButtonReceiver);
            PendingIntent mediaButtonPendingIntent = PendingIntent.getBroadcast(
                    context, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);

            session = new MediaSessionCompat(
                    context, "examplemusicplayerservice", mediaButtonReceiver, mediaButtonPendingIntent);
        } else {
            session = new MediaSessionCompat(context, "examplemusicplayerservice");
        }

        // These flags ask the session to receive media buttons, transport controls and queue
        // commands, all of which are delivered to MediaCallback.
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS |
                MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
        session.setCallback(new MediaCallback());
    }

    public final void clearPlayListId() {
        playListId = "";
    }

    public int getState() {
        return state;
    }

    public void updateState() {
        setPlaybackState(state);
    }

    public void release() {
        session.release();
    }

    public void updateSession(Song song, int state) {
        // The queue is rebuilt from the whole playlist whenever a song is loaded and cleared with
        // null otherwise. Metadata is skipped for a null song, which leaves the previous metadata
        // in place.
        if (playerManager.currentSong != null) {
            setQueue(playerManager.playlist);
        } else {
            session.setQueue(null);
        }
        setPlaybackState(state);
        if (song != null) {
            setMetadata(song);
        }
    }

    public void setActive(boolean active) {
        // STATE_NONE is published before deactivating, so it is the last state the session
        // reports.
        if (!active) {
            setPlaybackState(PlaybackStateCompat.STATE_NONE);
        }
        session.setActive(active);
    }

    public void setErrorState(int state, String message) {
        setErrorPlaybackState(state, message);
    }

    /**
     * Publishes position 0 and speed 0 with an app-error message, offering only play, pause and
     * skips plus the custom actions. The code is stored in state, so a later updateState
     * republishes it through setPlaybackState, without the message.
     */
    public final void setErrorPlaybackState(int state, String error) {
        this.state = state;
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        builder.setState(state, 0, 0);
        builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_APP_ERROR, error);
        builder.setActions(
                PlaybackStateCompat.ACTION_PLAY |
                        PlaybackStateCompat.ACTION_PAUSE |
                        PlaybackStateCompat.ACTION_PLAY_PAUSE |
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        addCustomActions(builder);
        session.setPlaybackState(builder.build());
    }

    public final void setQueue(List<Song> songs) {
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        // Each queue item's id is its playlist index, which onSkipToQueueItem uses to look the
        // song up again; for example, the third song gets id 2. A song with no image or no large
        // path gets no icon.
        for (int i = 0; i < songs.size(); i++) {
            Song song = songs.get(i);
            MediaDescriptionCompat.Builder descriptionBuilder = new MediaDescriptionCompat.Builder();
            descriptionBuilder.setMediaId(song.getId());
            descriptionBuilder.setTitle(song.getName());
            descriptionBuilder.setSubtitle(song.getPerformer().getName());
            Image image = song.getAlbum().getImage();
            String pathLarge = image != null ? image.getPathLarge() : null;
            if (pathLarge != null) {
                descriptionBuilder.setIconUri(Uri.parse(pathLarge));
            }
            MediaDescriptionCompat description = descriptionBuilder.build();
            queue.add(new MediaSessionCompat.QueueItem(description, (long) i));
        }
        session.setQueue(queue);
        session.setQueueTitle(context.getString(R.string.play_list));
    }

    /**
     * Publishes only while PlayerManager has a current song, but every field is taken from the
     * song argument.
     */
    public final void setMetadata(Song song) {
        if (playerManager.currentSong != null) {
            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST,
                    song.getPerformer().getName());
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM,
                    song.getAlbum().getName());
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE,
                    song.getName());

            // When not playing, the song's duration is multiplied by 1000, since the metadata key
            // expects milliseconds; for example, 215 becomes 215000. While playing, the player's
            // own duration is used as is.
            if (!playerManager.isPlaying()) {
                metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION,
                        playerManager.currentSong.getDuration() * 1000L);
            } else {
                metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION,
                        playerManager.mediaPlayer.getDuration());
            }

            Image image = song.getAlbum().getImage();
            if (image != null && image.getPathLarge() != null) {
                metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                        Uri.parse(image.getPathLarge()).toString());
            }

            session.setMetadata(metadataBuilder.build());
        }
    }

    public final void setPlaybackState(int state) {
        this.state = state;
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        // The first setState carries the live position at speed 1.0 with an elapsed-realtime
        // timestamp, so controllers can advance the position themselves. When not playing, it is
        // replaced with position 0, speed 0 and time 0.
        stateBuilder.setState(state,
                playerManager.mediaPlayer.getCurrentPosition(),
                1.0f,
                SystemClock.elapsedRealtime());

        if (!playerManager.isPlaying()) {
            stateBuilder.setState(state, 0, 0.0f, 0L);
        }

        // With a loaded song, skips, search, queue selection and the custom actions are also
        // offered; without one, only play and pause are.
        if (playerManager.currentSong != null) {
            stateBuilder.setActions(
                    PlaybackStateCompat.ACTION_PLAY |
                            PlaybackStateCompat.ACTION_PAUSE |
                            PlaybackStateCompat.ACTION_PLAY_PAUSE |
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                            PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH |
                            PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM);
            addCustomActions(stateBuilder);
        } else {
            stateBuilder.setActions(
                    PlaybackStateCompat.ACTION_PLAY |
                            PlaybackStateCompat.ACTION_PAUSE |
                            PlaybackStateCompat.ACTION_PLAY_PAUSE);
        }

        session.setPlaybackState(stateBuilder.build());

        // Publish the state once more shortly after the first update
        if (!started) {
            started = true;
            Handler handler = new Handler();
            handler.postDelayed(this::refreshState, 100);
        }
    }

    private void refreshState() {
        updateState();
    }

    /**
     * The icons reflect shuffleMode and playMode, with 1 meaning on, so republishing the state
     * after a toggle updates them. Each call also logs an event.
     */
    public final PlaybackStateCompat.Builder addCustomActions(PlaybackStateCompat.Builder builder) {
        EventStubs.logEvent("Android Auto Custom Action");
        int shuffleIcon = playerManager.shuffleMode == 1
                ? R.drawable.auto_shuffle_on
                : R.drawable.auto_shuffle;
        PlaybackStateCompat.CustomAction shuffleAction = new PlaybackStateCompat.CustomAction.Builder(
                SHUFFLE_ACTION, "Shuffle", shuffleIcon).build();
        builder.addCustomAction(shuffleAction);

        int repeatIcon = playerManager.playMode == 1
                ? R.drawable.auto_repeat_on
                : R.drawable.auto_repeat;
        PlaybackStateCompat.CustomAction repeatAction = new PlaybackStateCompat.CustomAction.Builder(
                REPEAT_ACTION, "Repeat", repeatIcon).build();
        builder.addCustomAction(repeatAction);

        return builder;
    }

    /**
     * Translates controller commands into calls on the shared PlayerManager.
     */
    public class MediaCallback extends MediaSessionCompat.Callback {

        public int pendingAction = 0;
        public Handler handler = new Handler();
        public long lastActionTime;

        /**
         * togglePlayback runs before the track change; handleSkipPrevious uses the same order.
         */
        private void handleSkipNext() {
            getPlayer(MusicMediaSession.this).togglePlayback();
            getPlayer(MusicMediaSession.this).playNextTrack();
        }

        private void handleSkipPrevious() {
            getPlayer(MusicMediaSession.this).togglePlayback();
            getPlayer(MusicMediaSession.this).playPrevious();
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // Cleared first, so a request whose JSON extra starts no song does not reuse an
            // earlier playlist id.
            resetPlayListOf(MusicMediaSession.this);
            if (Login.isLogin()) {
                String json = extras.getString("muudMediaItem");
                if (json != null) {
                    Song song = SongJson.fromJsonSong(json);
                    // The song plays unless it is the one already playing. With song A playing and
                    // A requested, all three checks are false and nothing happens; with B
                    // requested, or with the player paused, B plays.
                    if (!getPlayer(MusicMediaSession.this).isPlaying()
                            || getPlayer(MusicMediaSession.this).currentSong == null
                            || !getPlayer(MusicMediaSession.this).currentSong.getId().equals(song.getId())) {
                        EventStubs.logEvent("MusicMediaSessionCompat: onPlayFromMediaId: " + mediaId + " : " + song.getId());
                        setPlayListIdOf(MusicMediaSession.this, extras.getString("muudPlayListId", ""));
                        EventStubs.logEvent("MusicMediaSessionCompat: onPlayFromMediaId-playListId: " + getPlayListIdOf(MusicMediaSession.this));
                        getPlayer(MusicMediaSession.this).playSong(song, getPlayListIdOf(MusicMediaSession.this), "");
                    }
                }

                // Runs whether or not the JSON extra was present. If the loaded list's first song
                // differs from the one playing, the list replaces the playlist from index 0.
                // onSongsLoaded reads element 0, so it expects a non-empty list.
                MediaItemLoader.playFromBundle(getContext(MusicMediaSession.this), extras,
                        new SongListCallback() {
                            @Override
                            public void onSongsLoaded(List<Song> songs, String playListId) {
                                if (!getPlayer(MusicMediaSession.this).isPlaying()
                                        || getPlayer(MusicMediaSession.this).currentSong == null
                                        || !getPlayer(MusicMediaSession.this).currentSong.getId().equals(songs.get(0).getId())) {
                                    EventStubs.logEvent("MusicMediaSessionCompat: onPlayFromMediaId: " + mediaId + " : " + songs.get(0).getId());
                                    EventStubs.logEvent("MusicMediaSessionCompat: onPlayFromMediaId-playListId: " + playListId);
                                    getPlayer(MusicMediaSession.this).playListDefault(songs, 0, playListId, "", "");
                                    getContext(MusicMediaSession.this).sendBroadcast(new Intent("actionNewSongList"));
                                }
                            }

                            @Override
                            public void onSongsUnavailable() {
                                // An unavailable result sets an error only when nothing is loaded;
                                // a song that is already loaded is left alone.
                                if (getPlayer(MusicMediaSession.this).currentSong != null) return;
                                getPlayer(MusicMediaSession.this).stopAndNotify();
                                setErrorStateOf(MusicMediaSession.this, PlaybackStateCompat.STATE_ERROR,
                                        getContext(MusicMediaSession.this).getString(R.string.no_content));
                            }
                        });
            } else {
                // Without a login, playback stops and the session shows an error using the
                // login_require string.
                getPlayer(MusicMediaSession.this).stopAndNotify();
                setErrorStateOf(MusicMediaSession.this, PlaybackStateCompat.STATE_ERROR,
                        getContext(MusicMediaSession.this).getString(R.string.login_require));
            }
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            // Same flow as playFromBundle: play from index 0 unless that song is already playing,
            // and report an error only when no song is loaded.
            MediaItemLoader.searchSongs(getContext(MusicMediaSession.this), query,
                    new SongListCallback() {
                        @Override
                        public void onSongsLoaded(List<Song> songs, String playListId) {
                            if (!getPlayer(MusicMediaSession.this).isPlaying()
                                    || getPlayer(MusicMediaSession.this).currentSong == null
                                    || !getPlayer(MusicMediaSession.this).currentSong.getId().equals(songs.get(0).getId())) {
                                getPlayer(MusicMediaSession.this).playListDefault(songs, 0, playListId, "", "");
                                getContext(MusicMediaSession.this).sendBroadcast(new Intent("actionNewSongList"));
                            }
                        }

                        @Override
                        public void onSongsUnavailable() {
                            if (getPlayer(MusicMediaSession.this).currentSong != null) return;
                            getPlayer(MusicMediaSession.this).stopAndNotify();
                            setErrorStateOf(MusicMediaSession.this, PlaybackStateCompat.STATE_ERROR,
                                    getContext(MusicMediaSession.this).getString(R.string.no_content));
                        }
                    });
        }

        @Override
        public boolean onMediaButtonEvent(Intent intent) {
            // Delegating keeps the default handling, which maps media keys onto the transport
            // callbacks below.
            return super.onMediaButtonEvent(intent);
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            // Each branch toggles the mode, persists the new value (1 or 0) through SessionManager
            // and broadcasts the change. It then clears started and republishes the stored state,
            // so the icon updates and the single delayed refresh runs again.
            if (action.equals(getRepeatAction())) {
                getPlayer(MusicMediaSession.this).toggleRepeatMode();
                if (getPlayer(MusicMediaSession.this).playMode == 1) {
                    SessionManager.getInstance(getContext(MusicMediaSession.this)).setRepeatMode(1);
                } else {
                    SessionManager.getInstance(getContext(MusicMediaSession.this)).setRepeatMode(0);
                }
                getContext(MusicMediaSession.this).sendBroadcast(new Intent("actionButtonRepeat"));
                setStartedOf(MusicMediaSession.this, false);
                applyStateOf(MusicMediaSession.this, getStateValue(MusicMediaSession.this));
            } else if (action.equals(getShuffleAction())) {
                getPlayer(MusicMediaSession.this).toggleShuffle();
                if (getPlayer(MusicMediaSession.this).shuffleMode == 1) {
                    SessionManager.getInstance(getContext(MusicMediaSession.this)).setShuffleMode(1);
                } else {
                    SessionManager.getInstance(getContext(MusicMediaSession.this)).setShuffleMode(0);
                }
                getContext(MusicMediaSession.this).sendBroadcast(new Intent("actionButtonReplay"));
                setStartedOf(MusicMediaSession.this, false);
                applyStateOf(MusicMediaSession.this, getStateValue(MusicMediaSession.this));
            }
        }

        /**
         * pendingAction picks the step: 1 plays the next track, 2 the previous one, and any other
         * value presses play. Both pendingAction and lastActionTime are reset to 0 afterwards.
         */
        public Runnable pendingRunner = new Runnable() {
            @Override
            public void run() {
                PlayerManager playerManager = PlayerManager.getInstance(getContext(MusicMediaSession.this));
                if (pendingAction == 1) {
                    playerManager.playNextTrack();
                } else if (pendingAction == 2) {
                    playerManager.playPrevious();
                } else {
                    playerManager.onPlayButton();
                }
                pendingAction = 0;
                lastActionTime = 0L;
            }
        };

        @Override
        public void onSkipToQueueItem(long queueId) {
            // queueId is the index that setQueue assigned and is checked against the playlist size
            // before the int cast. The song plays with the stored playListId unless it is already
            // playing.
            if (getPlayer(MusicMediaSession.this).playlist != null
                    && getPlayer(MusicMediaSession.this).playlist.size() > queueId) {
                Song song = getPlayer(MusicMediaSession.this).playlist.get((int) queueId);
                if (!getPlayer(MusicMediaSession.this).isPlaying()
                        || getPlayer(MusicMediaSession.this).currentSong == null
                        || !getPlayer(MusicMediaSession.this).currentSong.getId().equals(song.getId())) {
                    EventStubs.logEvent("MusicMediaSessionCompat: onSkipToQueueItem: " + song.getId());
                    EventStubs.logEvent("MusicMediaSessionCompat: onSkipToQueueItem-playListId: " + getPlayListIdOf(MusicMediaSession.this));
                    getPlayer(MusicMediaSession.this).playSong(song, getPlayListIdOf(MusicMediaSession.this), "");
                }
            }
        }

        @Override
        public void onPause() {
            // Transport commands act only while logged in and while the session is active; each
            // sets audioFocusLost before acting.
            if (Login.isLogin() && session.isActive()) {
                EventStubs.logEvent("MusicMediaSessionCompat: PAUSE");
                getPlayer(MusicMediaSession.this).audioFocusLost = true;
                // onPause toggles only when playing, and onPlay presses play only when not, so
                // repeated commands do not flip the state back.
                if (getPlayer(MusicMediaSession.this).isPlaying()) {
                    getPlayer(MusicMediaSession.this).togglePlayback();
                }
            }
        }

        @Override
        public void onPlay() {
            if (Login.isLogin() && session.isActive()) {
                EventStubs.logEvent("MusicMediaSessionCompat: PLAY");
                getPlayer(MusicMediaSession.this).audioFocusLost = true;
                if (!getPlayer(MusicMediaSession.this).isPlaying()) {
                    getPlayer(MusicMediaSession.this).onPlayButton();
                }
            }
        }

        @Override
        public void onSkipToNext() {
            if (Login.isLogin() && session.isActive()) {
                EventStubs.logEvent("MusicMediaSessionCompat: NEXT");
                getPlayer(MusicMediaSession.this).audioFocusLost = true;
                // The skip runs 500 ms later on this callback's handler. Each call posts its own
                // task, so two quick presses queue two skips.
                handler.postDelayed(() -> handleSkipNext(), 500);
            }
        }

        @Override
        public void onSkipToPrevious() {
            if (Login.isLogin() && session.isActive()) {
                EventStubs.logEvent("MusicMediaSessionCompat: PREV");
                getPlayer(MusicMediaSession.this).audioFocusLost = true;
                handler.postDelayed(() -> handleSkipPrevious(), 500);
            }
        }

        @Override
        public void onStop() {
            if (Login.isLogin() && session.isActive()) {
                EventStubs.logEvent("MusicMediaSessionCompat: STOP");
                getPlayer(MusicMediaSession.this).audioFocusLost = true;
                // Stop calls stopPlayback directly instead of toggling, whatever the current
                // state.
                getPlayer(MusicMediaSession.this).stopPlayback();
            }
        }
    }

    /**
     * These static accessors let the inner callback reach the session's context, player, state,
     * started flag and playlist id.
     */
    public static Context getContext(MusicMediaSession session) {
        return session.context;
    }

    public static String getShuffleAction() {
        return SHUFFLE_ACTION;
    }

    public static PlayerManager getPlayer(MusicMediaSession session) {
        return session.playerManager;
    }

    public static void setErrorStateOf(MusicMediaSession session, int state, String message) {
        session.setErrorPlaybackState(state, message);
    }

    public static String getPlayListIdOf(MusicMediaSession session) {
        return session.playListId;
    }

    public static String setPlayListIdOf(MusicMediaSession session, String value) {
        session.playListId = value;
        return value;
    }

    public static void resetPlayListOf(MusicMediaSession session) {
        session.clearPlayListId();
    }

    public static String getRepeatAction() {
        return REPEAT_ACTION;
    }

    public static boolean setStartedOf(MusicMediaSession session, boolean value) {
        session.started = value;
        return value;
    }

    public static int getStateValue(MusicMediaSession session) {
        return session.state;
    }

    public static void applyStateOf(MusicMediaSession session, int state) {
        session.setPlaybackState(state);
    }
}
