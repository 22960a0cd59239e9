/*
 * Serves the app's media browsing tree to media browser clients and owns the media session those
 * clients control. onCreate builds the session, publishes its token, creates the caller validator,
 * browse tree and loader, and registers a receiver for refresh, connectivity, repeat and shuffle
 * broadcasts; onDestroy deactivates and releases the session and unregisters that receiver.
 * onGetRoot admits only validated callers and picks the normal or recent root. onLoadChildren
 * dispatches on the parent id: it answers the root and plain subtrees at once, and detaches the
 * result for list subtrees, which a loader or a pool thread fills later. Custom actions and
 * browsing both stop early when no login instance exists.
 */
package com.melveren.muzik.cast;

import app.auto.MediaBrowseBuilder;
import app.auto.MediaItemLoader;
import app.auto.PlaybackActionReceiver;
import app.auto2.AutoBrowserTree;
import app.auto2.CallerValidator;
import app.base.SessionManager;
import app.player.MusicMediaSession;
import app.player.PlayerManager;
import app.util.DeviceUtils;
import app.util.EventStubs;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;
import java.util.List;

public class MuudMusicService
        extends MediaBrowserServiceCompat {

    /**
     * Browse tree shared by onLoadChildren, the loader and loadChildrenAsync; its children lists
     * are what clients receive.
     */
    public AutoBrowserTree mediaTree;
    /**
     * Holds the list last sent for the root, or the empty list sent to a logged-out client.
     */
    public List<MediaBrowserCompat.MediaItem> browseItems;
    /**
     * Parent id of the most recent onLoadChildren call, stored before the login check so it is
     * kept even when the request is refused.
     */
    public String lastParentId;

    public MusicMediaSession sessionManager;
    public SessionManager subscriptionManager;

    public CallerValidator callerValidator;
    public PlaybackActionReceiver actionReceiver;

    public MediaBrowseBuilder mediaLoader;

    @Override
    public void onCreate() {
        super.onCreate();

        EventStubs.logEvent("MuudMusicService Started...");

        sessionManager = new MusicMediaSession(this);
        // The token is published here so connecting clients reach this session; the same session
        // is handed to the action receiver below.
        setSessionToken(sessionManager.session.getSessionToken());

        callerValidator = new CallerValidator(this, R.xml.allowed_media_browser_callers);
        mediaTree = new AutoBrowserTree(this, "");
        mediaLoader = new MediaBrowseBuilder(this);
        subscriptionManager = SessionManager.from(this);

        browseItems = new ArrayList<>();
        actionReceiver = new PlaybackActionReceiver(this, sessionManager);

        // Broadcast actions handled by actionReceiver: the three custom action strings plus the
        // platform connectivity change.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("actionRefresh");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("actionRepeat");
        intentFilter.addAction("actionShuffle");

        // From API 34 a receiver registered at runtime must say whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps other apps from sending it these actions.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, intentFilter);
        }
    }

    @Override
    public void onCustomAction(String action, final Bundle extras, final Result<Bundle> result) {
        super.onCustomAction(action, extras, result);

        if (Login.getInstance() == null) {
            return;
        }

        EventStubs.logEvent("MuudMusicService --> ACTION: " + action);
        // actionPause and actionResume only toggle session activity; setMediaSession takes the
        // song and state from the extras, setMediaSessionState passes a null song with the state,
        // and any other action does nothing.
        if (action.equals("actionPause")) {
            sessionManager.setActive(false);
        } else if (action.equals("actionResume")) {
            sessionManager.setActive(true);
        } else if (action.equals("setMediaSession")) {
            Song song = extras.getParcelable("keySongItem");
            int stateId = extras.getInt("keyStateId");
            sessionManager.updateSession(song, stateId);
        } else if (action.equals("setMediaSessionState")) {
            int stateId = extras.getInt("keyStateId");
            sessionManager.updateSession(null, stateId);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        EventStubs.logEvent("MuudMusicService Binded...");
        return super.onBind(intent);
    }

    @Override
    public void onDestroy() {
        EventStubs.logEvent("MuudMusicService Destroyed...");
        // The receiver is unregistered only if onCreate got far enough to create it.
        sessionManager.setActive(false);
        sessionManager.release();
        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        EventStubs.logEvent("MuudMusicService TaskRemoved...");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        EventStubs.logEvent("MuudMusicService Unbinded...");
        return super.onUnbind(intent);
    }

    @Override
    public BrowserRoot onGetRoot(String callingPackage, int clientUid, Bundle rootHints) {
        // Unvalidated callers get null, which refuses the connection; a validated caller that asks
        // for recent media through EXTRA_RECENT gets the __RECENT__ root, every other one gets /.
        if (callerValidator.isAllowed(callingPackage, clientUid)) {
            // 연결을 허용한 경우, 최상위 루트 “/”을 돌려준다.
            boolean recent = rootHints != null && rootHints.getBoolean(BrowserRoot.EXTRA_RECENT);
            if (recent) {
                return new BrowserRoot("__RECENT__", null);
            }
            return new BrowserRoot("/", null);

        } else {
            // 연결을 거부하고 null을 돌려준다.
            return null;
        }
    }

    @Override
    public void onLoadChildren(String parentId, final Result<List<MediaBrowserCompat.MediaItem>> result) {
        EventStubs.logEvent("BrowseTree: /-" + parentId);
        lastParentId = parentId;

        // Logged out: the client gets an empty list and the session is put in the error state with
        // the login-required message.
        if (Login.getInstance() == null) {
            browseItems.clear();
            result.sendResult(browseItems);
            sessionManager.setErrorState(PlaybackStateCompat.STATE_ERROR, getString(R.string.login_require));
            return;
        }

        // Once a login exists, a leftover error state is replaced by STATE_NONE with the player's
        // current song, so browsing recovers from the login error.
        if (sessionManager.getState() == PlaybackStateCompat.STATE_ERROR) {
            Song song = PlayerManager.getInstance(this).currentSong;
            sessionManager.updateSession(song, PlaybackStateCompat.STATE_NONE);
        }

        // Ids are tested in order, exact / and __RECENT__ first, then by substring, so an id
        // containing both __EXPLORE__ and __ME__ takes the explore branch.
        if (parentId.equals("/")) {
            browseItems.clear();
            browseItems = mediaTree.getChildren(parentId);
            result.sendResult(browseItems);
        } else if (parentId.equals("__RECENT__")) {
            // The root onGetRoot hands out for EXTRA_RECENT: the playable "last listened" item of
            // "__ME__", which plays the songs listened to last.
            mediaLoader.addMeItems(mediaTree, false);
            // Only the first child of __ME__ is sent, after addMeItems has filled the tree without
            // full tracks.
            result.sendResult(mediaTree.getChildren("__ME__").subList(0, 1));
        } else if (parentId.contains("__HOME__")) {
            // detach() lets the result be sent after this method returns; without full-track
            // access the loader fills it for this parentId, otherwise loadChildrenAsync sends the
            // __ME__ children.
            result.detach();
            if (!canPlayFullTracks()) {
                MediaItemLoader.loadMediaItems(mediaLoader, mediaTree, result, this, parentId);
            } else {
                loadChildrenAsync(true, result);
            }
        } else if (parentId.contains("__EXPLORE__")) {
            result.detach();
            if (!canPlayFullTracks()) {
                MediaItemLoader.loadMediaItems(mediaLoader, mediaTree, result, this, parentId);
            } else {
                loadChildrenAsync(true, result);
            }
        } else if (parentId.contains("__LISTS__")) {
            result.detach();
            if (!canPlayFullTracks()) {
                MediaItemLoader.loadMediaItems(mediaLoader, mediaTree, result, this, parentId);
            } else {
                loadChildrenAsync(true, result);
            }
        } else if (parentId.contains("__ME__")) {
            // Only ids carrying one of these three list markers are loaded lazily; __ME__ itself
            // goes async with the current full-track flag, and any other __ME__ id is served
            // straight from the tree.
            if (parentId.contains("(M_LAST_LISTEN_LIST)") ||
                    parentId.contains("(M_LIST)") ||
                    parentId.contains("(M_FAVOURITE)")) {
                result.detach();
                if (!canPlayFullTracks()) {
                    MediaItemLoader.loadMediaItems(mediaLoader, mediaTree, result, this, parentId);
                } else {
                    loadChildrenAsync(true, result);
                }
            } else if (parentId.equals("__ME__")) {
                result.detach();
                loadChildrenAsync(canPlayFullTracks(), result);
            } else {
                result.sendResult(mediaTree.getChildren(parentId));
            }
        }
    }

    /**
     * True only for premium users who are offline or whose subscription allows offline play; for
     * example premium with network up and canPlayOffline false gives false, premium with no
     * network gives true.
     */
    public final boolean canPlayFullTracks() {
        return Login.isPremium() && (!DeviceUtils.isNetworkAvailable(this) || subscriptionManager.canPlayOffline());
    }

    /**
     * Runs addMeItems on the shared AsyncTask thread pool and sends the __ME__ children from that
     * thread; the caller must already have detached result, since sending happens after
     * onLoadChildren returns.
     */
    public final void loadChildrenAsync(final boolean fullTracks, final Result<List<MediaBrowserCompat.MediaItem>> result) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                mediaLoader.addMeItems(mediaTree, fullTracks);
                result.sendResult(mediaTree.getChildren("__ME__"));
                return null;
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
