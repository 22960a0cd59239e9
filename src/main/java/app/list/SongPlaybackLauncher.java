/*
 * Sends a content-status update for the song with the value "true" to the blocked-contents
 * endpoint, with the request's dialog turned off. On success it broadcasts the explore-update
 * action locally so listeners can refresh. The analytics ignore event goes out at once, before any
 * response.
 */
package app.list;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melveren.muzik.models.Song;

import app.analytics.ObsalioEventManager;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.shared.AppConstants;

public class SongPlaybackLauncher {

    public static void start(final BaseActivity activity, Song song) {
        ApiRequest request = new ApiRequest(activity, new ResultListener() {
            @Override
            public void fail(JsonObject tag, int job) {
            }

            @Override
            public void success(JsonObject tag) {
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(AppConstants.exploreUpdateKey));
            }
        });
        // parseInt throws NumberFormatException if the song id is not numeric; the song's genre,
        // album and performer must be non-null for the event below.
        JsonObject obj = RequestBodies.contentStatusRequest(Integer.parseInt(song.getId()), "true", 0);
        request.setShowDialog(false);
        request.request(obj, ApiEndpoints.blockedContentsUpdate);
        ObsalioEventManager.sendContentIgnoreEvent(song.getId(), song.getGenre().getId(), song.getAlbum().getId(), song.getRecomId(), song.getPerformer().getId());
    }
}
