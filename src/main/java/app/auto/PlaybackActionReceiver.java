/*
 * Handles broadcasts for the car UI's playback buttons: refresh and connectivity changes make
 * browsing clients re-query the last opened node, while repeat and shuffle re-publish the media
 * session state.
 */
package app.auto;

import app.util.EventStubs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.melveren.muzik.cast.MuudMusicService;

import app.player.MusicMediaSession;

/**
 * Otomotiv arayüzdeki playback buttonlarının aksiyonları işlenir.
 */
public class PlaybackActionReceiver extends BroadcastReceiver {

    public MuudMusicService service;
    public MusicMediaSession controller;

    public PlaybackActionReceiver(MuudMusicService service, MusicMediaSession controller) {
        this.service = service;
        this.controller = controller;
    }

    /**
     * Tells connected browsers that the last browsed parent changed so they fetch it again;
     * nothing happens before any node has been browsed.
     */
    public final void reloadCurrentSong() {
        if (service != null && service.lastParentId != null) {
            service.notifyChildrenChanged(service.lastParentId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        EventStubs.logEvent(intent.getAction());
        // Other actions are logged but fall through the switch with no effect.
        switch (intent.getAction()) {
        case "actionRefresh":
            reloadCurrentSong();
            break;
        // A network change is handled like a refresh, so the current list is rebuilt for the new
        // connection state.
        case ConnectivityManager.CONNECTIVITY_ACTION:
            reloadCurrentSong();
            break;
        // Repeat and shuffle make no change here; they only have the session publish its current
        // state again.
        case "actionRepeat":
            if (controller != null) {
                controller.updateState();
            }
            break;
        case "actionShuffle":
            if (controller != null) {
                controller.updateState();
            }
            break;
        }

    }

}
