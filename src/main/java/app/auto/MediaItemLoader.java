/*
 * Loads the browse tree and play queues for a media browser client from the remote API.
 * loadMediaItems maps a parent node id to one request, lets a MediaBrowseBuilder fill the
 * AutoBrowserTree from the JSON reply, and answers the browser Result with that node's children.
 * The static cachedItems list is shared across calls and decides whether a node is fetched or read
 * back from the tree. playFromBundle and searchSongs turn playback extras or a search query into a
 * song list and report it through a SongListCallback, either synchronously or from a request
 * listener.
 */
package app.auto;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Search;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongList;
import com.melveren.muzik.models.UserFavoriteSongs;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.auto2.AutoBrowserTree;

import androidx.media.MediaBrowserServiceCompat.Result;

import tracking.Analytics;

import java.util.ArrayList;
import java.util.List;

public class MediaItemLoader {
    /**
     * Shared by every call: null until the first load, reset to an empty list before each request,
     * and replaced by a node's children once a reply fills the tree; it is also what a failed
     * request or an unhandled node sends back.
     */
    public static List<MediaBrowserCompat.MediaItem> cachedItems = null;

    public static void loadMediaItems(final MediaBrowseBuilder builder, final AutoBrowserTree browserTree, final Result<List<MediaBrowserCompat.MediaItem>> mediaListCallback, final Context context, final String parentId) {
        // Runs after a request started below; the builder method is chosen by the same parentId
        // tests that chose the endpoint, so a group id such as __LISTS__12 goes to the
        // group-playlist builder and plain __LISTS__ goes to the group list.
        ResultListener mediaResultListener = new ResultListener() {
            @Override
            public void success(JsonObject response) {
                if (parentId.contains("__HOME__")) {
                    builder.addHomeItems(response, browserTree);
                } else if (parentId.contains("__EXPLORE__")) {
                    builder.addExploreItems(response, browserTree);
                } else if (parentId.contains("__LISTS__")) {
                    if (parentId.equals("__LISTS__")) {
                        builder.addPlayListGroupItems(response, browserTree);
                    } else {
                        builder.addPlayListGroupPlayListItems(response, browserTree);
                    }
                } else if (parentId.contains("__ME__(M_LIST)")) {
                    builder.addPlayListItems(response, browserTree);
                }
                // If the builder added nothing under parentId, cachedItems keeps its current
                // value, normally the empty list set just before the request, so the browser still
                // gets an answer rather than null.
                if (browserTree.getChildren(parentId) != null) {
                    cachedItems = browserTree.getChildren(parentId);
                }
                mediaListCallback.sendResult(cachedItems);
            }

            @Override
            public void fail(JsonObject error, int statusCode) {
                // A failed request answers with whatever cachedItems holds, normally the empty
                // list set before the request, so the browser gets a reply on failure too.
                mediaListCallback.sendResult(cachedItems);
            }
        };
        ApiRequest resultReceiver = new ApiRequest(context, mediaResultListener);
        // Root categories are always reloaded; other nodes are served from the browser tree once items are cached.
        if (cachedItems != null && !(parentId.equals("__HOME__") || parentId.equals("__EXPLORE__") || parentId.contains("__LISTS__") || parentId.equals("__ME__(M_LIST)"))) {
            // Child nodes already built by an earlier root reply are returned without a network
            // call; an id the tree does not know gets an empty list.
            if (browserTree.getChildren(parentId) != null) {
                mediaListCallback.sendResult(browserTree.getChildren(parentId));
                return;
            }
            mediaListCallback.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
            return;
        } else {
            // Reset before the request so that a failure, an unknown id or a missing login
            // normally answers with an empty list.
            cachedItems = new ArrayList<>();
            // Without a logged-in user no request is made and the browser gets the empty list.
            if (Login.getInstance() != null) {
                if (parentId.equals("__HOME__")) {
                    // Each branch starts one asynchronous request and returns at once; the
                    // listener above sends the Result when the reply or the error arrives.
                    resultReceiver.request(RequestBodies.limitsRequest(20, 20, 20, 20, 5), ApiEndpoints.carplayContents);
                    return;
                } else if (parentId.equals("__EXPLORE__")) {
                    resultReceiver.request(RequestBodies.pagingRequest(4, 0), ApiEndpoints.explore);
                    return;
                } else if (parentId.contains("__LISTS__")) {
                    if (parentId.equals("__LISTS__")) {
                        resultReceiver.request(RequestBodies.pagedRequest(0, 0), ApiEndpoints.professionalPlaylists);
                        return;
                    } else {
                        // The text left after removing the __LISTS__ prefix must be a decimal
                        // integer, e.g. __LISTS__12 requests group 12; any other text makes
                        // Integer.valueOf throw NumberFormatException.
                        resultReceiver.request(RequestBodies.playlistGroupPageRequest(Integer.valueOf(parentId.replace("__LISTS__", "")), 0, 0), ApiEndpoints.professionalPlaylists);
                        return;
                    }
                } else if (parentId.equals("__ME__(M_LIST)")) {
                    resultReceiver.request(RequestBodies.unmoderatedListRequest(50, 0, true), ApiEndpoints.userPlaylists);
                    return;
                } else {
                    // A non-root id only reaches this branch while cachedItems was still null, and
                    // it gets the empty list without a request.
                    mediaListCallback.sendResult(cachedItems);
                    return;
                }
            } else {
                mediaListCallback.sendResult(cachedItems);
                return;
            }
        }
    }

    /**
     * Requires a logged-in user and otherwise reports onSongsUnavailable. Each of the four extras
     * keys read below is handled on its own, so a bundle carrying several of them starts several
     * loads and can call the callback more than once, each time with the same playlist id, which
     * defaults to an empty string.
     */
    public static void playFromBundle(final Context context, Bundle extras, final SongListCallback callback) {
        if (Login.getInstance() != null) {
            final String plID = extras.getString("muudPlayListId", "");
            String songString = extras.getString("muudMediaListItem");
            // An inline JSON song list is parsed synchronously, so its callback fires before this
            // method returns; a null or empty parse result counts as unavailable.
            if (songString != null) {
                List<Song> songs = SongJson.fromJsonList(songString, new TypeToken<List<Song>>() {
                }.getType());
                if (songs == null || songs.size() <= 0) {
                    callback.onSongsUnavailable();
                } else {
                    callback.onSongsLoaded(songs, plID);
                }
            }
            String albumId = extras.getString("muudMediaAlbumItem");
            if (albumId != null) {
                new ApiRequest(context, new ResultListener() {
                    @Override
                    public void success(JsonObject response) {
                        List<Song> songList = null;
                        // A reply without albumInfo, or an album with no songs, is reported as
                        // unavailable instead of loading an empty queue.
                        if (response.has("albumInfo")) {
                            songList = new Album(response.get("albumInfo").getAsJsonObject()).getSongList();
                        }
                        if (songList == null || songList.size() <= 0) {
                            callback.onSongsUnavailable();
                        } else {
                            callback.onSongsLoaded(songList, plID);
                        }
                    }

                    @Override
                    public void fail(JsonObject error, int statusCode) {
                        callback.onSongsUnavailable();
                    }
                }).request(RequestBodies.albumRequest(albumId), ApiEndpoints.albumDetail);
            }
            String plId = extras.getString("muudMediaPlayListItem");
            if (plId != null) {
                new ApiRequest(context, new ResultListener() {
                    @Override
                    public void success(JsonObject response) {
                        List<Song> songList = null;
                        if (response.has("playlist")) {
                            songList = new PlayList(response.getAsJsonObject("playlist")).getSongList();
                        }
                        if (songList == null || songList.size() <= 0) {
                            callback.onSongsUnavailable();
                        } else {
                            callback.onSongsLoaded(songList, plID);
                        }
                    }

                    @Override
                    public void fail(JsonObject error, int statusCode) {
                        callback.onSongsUnavailable();
                    }
                }).request(RequestBodies.playlistRequest(plId), ApiEndpoints.playlist);
            }
            String meId = extras.getString("muudMediaMe");
            if (meId != null) {
                // Only two me ids are recognised; any other value reports unavailable at once.
                if (meId.equals("(M_LAST_LISTEN_LIST)")) {
                    Analytics.tracker.logEvent(context, "Son_Dinlediklerim", new Bundle());
                    new ApiRequest(context, new ResultListener() {
                        @Override
                        public void success(JsonObject response) {
                            List<Song> songList = new SongList(response).getSongList();
                            if (songList == null || songList.size() <= 0) {
                                callback.onSongsUnavailable();
                            } else {
                                callback.onSongsLoaded(songList, plID);
                            }
                        }

                        @Override
                        public void fail(JsonObject error, int statusCode) {
                            callback.onSongsUnavailable();
                        }
                    }).request(RequestBodies.limitRequest(20), ApiEndpoints.userSongsLastListen);
                } else if (meId.equals("(M_FAVOURITE)")) {
                    new ApiRequest(context, new ResultListener() {
                        @Override
                        public void success(JsonObject response) {
                            List<Song> songList = new UserFavoriteSongs(response).getSongList();
                            if (songList == null || songList.size() <= 0) {
                                callback.onSongsUnavailable();
                            } else {
                                callback.onSongsLoaded(songList, plID);
                            }
                        }

                        @Override
                        public void fail(JsonObject error, int statusCode) {
                            callback.onSongsUnavailable();
                        }
                    }).request(RequestBodies.pageRequest(20, 0), ApiEndpoints.userFavoriteSongs);
                } else {
                    callback.onSongsUnavailable();
                }
            }
            // Each key that is present answers through its own branch, so only a bundle with none
            // of the four keys is reported as unavailable here.
            if (songString == null && albumId == null && plId == null && meId == null) {
                callback.onSongsUnavailable();
                return;
            }
            return;
        }
        callback.onSongsUnavailable();
    }

    /**
     * Searches asynchronously and loads the results with the fixed id -100, in the slot where
     * playFromBundle passes the bundle's playlist id.
     */
    public static void searchSongs(Context context, String query, final SongListCallback callback) {
        new ApiRequest(context, new ResultListener() {
            @Override
            public void success(JsonObject response) {
                List<Song> songList = new Search(response).getSongList();
                if (songList == null || songList.size() <= 0) {
                    callback.onSongsUnavailable();
                } else {
                    callback.onSongsLoaded(songList, "-100");
                }
            }

            @Override
            public void fail(JsonObject error, int statusCode) {
                callback.onSongsUnavailable();
            }
        }).request(RequestBodies.searchCdataRequest(query, 10, 0, false), ApiEndpoints.search);
    }
}
