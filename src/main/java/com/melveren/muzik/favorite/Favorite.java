/*
 * Holds static in-memory lists of favorite songs, songs shown in a favorites search and favorite
 * albums, and wraps the web-service calls that check, add and remove a favorite. Each remote
 * method sends an asynchronous request with the logged-in user's id and key and the FAVORITE_SONG
 * or FAVORITE_ALBUM type code. On success it updates the item's cached favorite flags, notifies
 * the FavoriteListener and then changes the static lists through the small add and remove helpers.
 * Removals send a local broadcast so screens that show favorites can refresh. A null list is
 * treated as absent: adds and removes skip it, and existence checks return false.
 */
package com.melveren.muzik.favorite;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.offline.OfflineController;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class Favorite {

    public static List<Song> favoriteSongList;
    public static List<Song> favoriteSearchSongList;
    public static List<Album> favoriteAlbumList;

    /**
     * Type codes sent with every check, add and remove request, telling whether the item id refers
     * to a song or an album.
     */
    public static int FAVORITE_SONG = 1;
    public static int FAVORITE_ALBUM = 2;

    public static void addFavorite(Song song) {
        if (favoriteSongList == null) {
            return;
        }

        // Duplicates are detected by id, and each new favorite goes to the front, so the most
        // recent addition is listed first.
        if (!isSongExist(song)) {
            favoriteSongList.add(0, song);
        }
    }



    public static void addFavorite(Album album) {
        if (favoriteAlbumList == null) {
            return;
        }

        if (!isAlbumExist(album)) {
            favoriteAlbumList.add(0, album);
        }
    }

    /**
     * Compares ids with equals, so a different Song instance with the same id counts as present.
     */
    public static boolean isSongExist(Song song) {

        if (favoriteSongList == null) {
            return false;
        }

        for (Song songL : favoriteSongList) {
            if (songL.getId().equals(song.getId())) {
                return true;
            }
        }

        return false;
    }

    public static boolean isAlbumExist(Album album) {

        if (favoriteAlbumList == null) {
            return false;
        }

        for (Album albumL : favoriteAlbumList) {
            if (albumL.getId().equals(album.getId())) {
                return true;
            }
        }

        return false;
    }

    public static void removeFavorite(BaseActivity baseActivity, Song song) {

        if (favoriteSongList == null) {
            return;
        }

        // Removes only the first entry with a matching id and broadcasts UPDATE_FAVORITE_SONG only
        // when something was removed. Breaking right after remove stops the for-each from
        // advancing its iterator past a change to the list.
        for (Song songL : favoriteSongList) {
            if (songL.getId().equals(song.getId())) {
                favoriteSongList.remove(songL);
                LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(new Intent(FavoriteSongsFragment.UPDATE_FAVORITE_SONG));
                break;
            }
        }
    }

    public static void removeFavoriteSearch(BaseActivity baseActivity, Song song) {

        if (favoriteSearchSongList == null) {
            return;
        }

        // Works on the search list but sends the same song update action as removeFavorite.
        for (Song songL : favoriteSearchSongList) {
            if (songL.getId().equals(song.getId())) {
                favoriteSearchSongList.remove(songL);
                LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(new Intent(FavoriteSongsFragment.UPDATE_FAVORITE_SONG));
                break;
            }
        }
    }


    public static void removeFavorite(BaseActivity baseActivity, Album album) {

        if (favoriteAlbumList == null) {
            return;
        }

        for (Album albumL : favoriteAlbumList) {
            if (albumL.getId().equals(album.getId())) {
                favoriteAlbumList.remove(albumL);
                LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(new Intent(FavoriteAlbumsFragment.UPDATE_FAVORITE_ALBUM));
                break;
            }
        }
    }

    /**
     * favoriteSearchSongList is left as is. The other two lists end up null, so later adds to them
     * are ignored until they are assigned again.
     */
    public static void clearFavorites() {
        if (favoriteSongList != null) {
            favoriteSongList.clear();
            favoriteSongList = null;
        }

        if (favoriteAlbumList != null) {
            favoriteAlbumList.clear();
            favoriteAlbumList = null;
        }
    }

    /**
     * Reports the state through listener.isFavorite, from the song's cached flag when
     * isFavoriteControlled is set and otherwise from the server. Nothing is reported when the user
     * is logged out, the song is null, the request fails or reading the response throws.
     */
    public static void checkFavorite(BaseActivity activity, Song song, FavoriteListener listener) {

        if (!Login.isLogin()) {
            return;
        }

        if (song == null) {
            return;
        }

        if (song.isFavoriteControlled()) {
            listener.isFavorite(song.isFavorite());
            return;
        }

        String userId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();
        String itemId = song.getId();

        SoapRequestAsync checkFavorite = new SoapRequestAsync(activity, new SoapResponseListener() {
            @Override
            public void success(SoapObject response) {
                try {
                    // Only the exact string "true" counts as favorite. The cached flags are set
                    // before the listener runs, so a later call for the same song is answered
                    // without a request.
                    boolean isFavorite = response.getPropertyAsString("result").equals("true");
                    song.setIsFavoriteControlled(true);
                    song.setIsFavorite(isFavorite);
                    listener.isFavorite(isFavorite);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(SoapObject response, int errorCode) {

            }
        });

        SoapObject soapRequest = Soap.checkUserFavorite(userId, itemId, FAVORITE_SONG, key);

        checkFavorite.showDialog(false);
        checkFavorite.execute(soapRequest);
    }

    /**
     * Same flow as checkFavorite for an album, sending FAVORITE_ALBUM and using the album's own
     * setters.
     */
    public static void checkFavoriteAlbum(BaseActivity activity, Album album, FavoriteListener listener) {
        if (!Login.isLogin()) {
            return;
        }

        if (album == null) {
            return;
        }

        if (album.isFavoriteControlled()) {
            listener.isFavorite(album.isFavorite());
            return;
        }

        String userId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();
        String itemId = album.getId();

        SoapRequestAsync checkFavorite = new SoapRequestAsync(activity, new SoapResponseListener() {
            @Override
            public void success(SoapObject response) {
                try {
                    boolean isFavorite = response.getPropertyAsString("result").equals("true");
                    album.setFavoriteControlled(true);
                    album.setFavorite(isFavorite);
                    listener.isFavorite(isFavorite);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(SoapObject response, int errorCode) {

            }
        });

        SoapObject soapRequest = Soap.checkUserFavorite(userId, itemId, FAVORITE_ALBUM, key);

        checkFavorite.showDialog(false);
        checkFavorite.execute(soapRequest);
    }

    /**
     * Returns early in offline mode, when not logged in or for a null song. On success the
     * listener is told first, then the song is marked as a checked favorite and put at the front
     * of favoriteSongList if that list exists. A failed request reports onFavoriteAdded(false).
     */
    public static void songAddFavorite(final BaseActivity activity, final Song song, final FavoriteListener favoriteListener) {

        if (OfflineController.isOfflineModeOn(activity)) {
            return;
        }

        if (!Login.isLogin(activity, activity.getString(R.string.add_song_to_favori_login_msg))) {
            return;
        }

        if (song == null) {
            return;
        }

        String userId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();
        String itemId = song.getId();

        SoapRequestAsync addFavorite = new SoapRequestAsync(activity, new SoapResponseListener() {
            @Override
            public void success(SoapObject response) {
                if (favoriteListener != null) {
                    favoriteListener.onFavoriteAdded(true);
                }

                song.setIsFavoriteControlled(true);
                song.setIsFavorite(true);

                addFavoriteSong(song);
            }

            @Override
            public void fail(SoapObject response, int errorCode) {
                if (favoriteListener != null) {
                    favoriteListener.onFavoriteAdded(false);
                }
            }
        });

        SoapObject soapRequest = Soap.addUserFavorite(userId, itemId, FAVORITE_SONG, key);

        addFavorite.showDialog(false);
        addFavorite.execute(soapRequest);
    }

    /**
     * No offline, login or null check runs here, so a login session and a non-null song are
     * required. On success the song is marked as not a favorite and removed from both the
     * favorites list and the search list, and each list that held it sends an update broadcast. A
     * failed request calls no listener method.
     */
    public static void songRemoveFavorite(final BaseActivity activity, final Song song, final FavoriteListener favoriteListener) {
        String userId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();
        String itemId = song.getId();

        SoapRequestAsync removeFavorite = new SoapRequestAsync(activity, new SoapResponseListener() {
            @Override
            public void success(SoapObject response) {
                if (favoriteListener != null) {
                    favoriteListener.onFavoriteRemoved(true);
                }

                song.setIsFavoriteControlled(true);
                song.setIsFavorite(false);
                removeFavoriteSong(activity, song);
                removeSongFromSearch(activity, song);
            }

            @Override
            public void fail(SoapObject response, int errorCode) {

            }
        });

        SoapObject soapRequest = Soap.removeUserFavorite(userId, itemId, FAVORITE_SONG, key);

        removeFavorite.showDialog(false);
        removeFavorite.execute(soapRequest);
    }

    /**
     * Follows songAddFavorite with FAVORITE_ALBUM and reuses the song login message. No null check
     * guards album, so callers must pass one.
     */
    public static void albumAddFavorite(final BaseActivity activity, final Album album, final FavoriteListener favoriteListener) {

        if (OfflineController.isOfflineModeOn(activity)) {
            return;
        }

        if (!Login.isLogin(activity, activity.getString(R.string.add_song_to_favori_login_msg))) {
            return;
        }

        String userId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();
        String itemId = album.getId();

        SoapRequestAsync addFavorite = new SoapRequestAsync(activity, new SoapResponseListener() {
            @Override
            public void success(SoapObject response) {
                if (favoriteListener != null) {
                    favoriteListener.onFavoriteAdded(true);
                }

                album.setFavoriteControlled(true);
                album.setFavorite(true);

                addFavoriteAlbum(album);
            }

            @Override
            public void fail(SoapObject response, int errorCode) {
                if (favoriteListener != null) {
                    favoriteListener.onFavoriteAdded(false);
                }
            }
        });

        SoapObject soapRequest = Soap.addUserFavorite(userId, itemId, FAVORITE_ALBUM, key);

        addFavorite.showDialog(false);
        addFavorite.execute(soapRequest);
    }

    /**
     * On success it clears the album's favorite flag and removes it from favoriteAlbumList, which
     * sends UPDATE_FAVORITE_ALBUM. Failure is silent.
     */
    public static void albumRemoveFavorite(final BaseActivity activity, final Album album, final FavoriteListener favoriteListener) {
        if (album == null) {
            return;
        }

        String userId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();
        String itemId = album.getId();

        SoapRequestAsync removeFavorite = new SoapRequestAsync(activity, new SoapResponseListener() {
            @Override
            public void success(SoapObject response) {
                if (favoriteListener != null) {
                    favoriteListener.onFavoriteRemoved(true);
                }

                album.setFavoriteControlled(true);
                album.setFavorite(false);
                removeFavoriteAlbum(activity, album);
            }

            @Override
            public void fail(SoapObject response, int errorCode) {

            }
        });

        SoapObject soapRequest = Soap.removeUserFavorite(userId, itemId, FAVORITE_ALBUM, key);

        removeFavorite.showDialog(false);
        removeFavorite.execute(soapRequest);
    }
    /**
     * Thin aliases over the overloaded add and remove methods, used by the request callbacks
     * above.
     */
    public static void addFavoriteSong(Song selectedSong) {
        addFavorite(selectedSong);
    }

    public static void removeFavoriteSong(BaseActivity baseActivity, Song selectedSong) {
        removeFavorite(baseActivity, selectedSong);
    }

    public static void addFavoriteAlbum(Album album) {
        addFavorite(album);
    }

    public static void removeFavoriteAlbum(BaseActivity baseActivity, Album selectedAlbum) {
        removeFavorite(baseActivity, selectedAlbum);
    }

    public static void removeSongFromSearch(BaseActivity baseActivity, Song selectedSong) {
        removeFavoriteSearch(baseActivity, selectedSong);
    }

    /**
     * Results of the remote operations. onFavoriteAdded receives true or false. This class only
     * ever calls onFavoriteRemoved with true. isFavorite receives the checked or cached state.
     */
    public interface FavoriteListener {
        void onFavoriteAdded(boolean isAdded);

        void onFavoriteRemoved(boolean isRemoved);

        void isFavorite(boolean isFavorite);
    }
}
