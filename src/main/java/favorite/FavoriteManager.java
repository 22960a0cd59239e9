/*
 * Sends favourite changes and checks to the server and turns the replies into callbacks. The four
 * add and remove methods all go through send, which picks the add or remove endpoint and reports
 * the outcome through one FavoriteCallback. checkAlbumFavorite asks the check endpoint instead and
 * reports through StatusListener. Both kinds of request build their body with
 * RequestBodies.contentRequest from the item id and a type code. The static cachedFavorites list
 * is dropped on every add or remove and by clear.
 */
package favorite;

import com.google.gson.JsonObject;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Song;

import java.util.List;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;

/**
 * Adds, removes and checks the user's favourite songs and albums on the server.
 */
public class FavoriteManager {
    /**
     * Type codes sent in the request body next to the id; they tell the server whether the id
     * belongs to a song or an album.
     */
    public static final int SONG_TYPE = 1;
    public static final int ALBUM_TYPE = 2;
    public static List<Song> cachedFavorites;

    public static void addSongFavorite(BaseActivity activity, Song song, FavoriteCallback callback) {
        send(activity, song.getId(), SONG_TYPE, true, callback);
    }

    public static void addAlbumFavorite(BaseActivity activity, Album album, FavoriteCallback callback) {
        send(activity, album.getId(), ALBUM_TYPE, true, callback);
    }

    public static void removeSongFavorite(BaseActivity activity, Song song, FavoriteCallback callback) {
        send(activity, song.getId(), SONG_TYPE, false, callback);
    }

    public static void removeAlbumFavorite(BaseActivity activity, Album album, FavoriteCallback callback) {
        send(activity, album.getId(), ALBUM_TYPE, false, callback);
    }

    public static void checkAlbumFavorite(BaseActivity activity, Album album, StatusListener listener) {
        ApiRequest request = new ApiRequest(activity, new ResultListener() {
            @Override
            public void success(JsonObject response) {
                // Only the exact text "true" in the reply's result field counts as a favourite;
                // any other value reports false.
                listener.onStatus("true".equals(response.get("result").getAsString()));
            }

            @Override
            public void fail(JsonObject response, int code) {
                // A failed check reads as "not a favourite" and shows no error, unlike a failed
                // add or remove in send.
                listener.onStatus(false);
            }
        });
        request.setShowDialog(false);
        request.request(RequestBodies.contentRequest(album.getId(), ALBUM_TYPE), ApiEndpoints.userFavoritesCheck);
    }

    public static void clear() {
        cachedFavorites = null;
    }

    public static void clearAll() {
        clear();
    }

    private static void send(BaseActivity activity, String id, int type, boolean add, FavoriteCallback callback) {
        // The cache is dropped before the request goes out, so it is gone even when the change
        // then fails.
        cachedFavorites = null;
        ApiRequest request = new ApiRequest(activity, new ResultListener() {
            @Override
            public void success(JsonObject response) {
                if (add) {
                    callback.onAddFavorite(true);
                } else {
                    callback.onRemoveFavorite(true);
                }
            }

            @Override
            public void fail(JsonObject response, int code) {
                // On failure the error is shown first and then onFavoriteCancelled gets false;
                // neither the add nor the remove callback runs.
                ErrorMessageHelper.showError(activity, response, code);
                callback.onFavoriteCancelled(false);
            }
        });
        request.setShowDialog(false);
        request.request(RequestBodies.contentRequest(id, type),
                add ? ApiEndpoints.userFavoritesAdd : ApiEndpoints.userFavoritesRemove);
    }

    public interface FavoriteCallback {
        void onAddFavorite(boolean status);

        void onRemoveFavorite(boolean status);

        void onFavoriteCancelled(boolean status);
    }

    public interface StatusListener {
        void onStatus(boolean isFavorite);
    }
}
