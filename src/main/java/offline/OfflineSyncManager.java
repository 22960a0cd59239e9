/*
 * Keeps the device's offline downloads and the server's record of them in step. syncOffline first
 * retries the failed song, playlist, playlist-song, album and album-song entries that
 * OfflineManager reports, for mode 0 and then mode 1. When SessionManager has a sync pending, it
 * then reports local contents in a chain (syncSongs, then syncAlbums, then syncPlaylists), where
 * each step starts the next from a request callback or a delayed Handler post. Otherwise
 * refreshFromServer fetches the server list and reconciles songs, albums and playlists on three
 * background tasks. The SessionManager flags, the syncing field and the static pendingCount carry
 * state between these asynchronous steps.
 */
package offline;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfflineDownloadAlbums;
import com.melveren.muzik.models.OfflineDownloadPlaylists;
import com.melveren.muzik.models.OfflineDownloadSongs;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.base.SessionManager;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class OfflineSyncManager {
    public static final String TAG = "y";
    public static OfflineSyncManager instance;
    public Context context;
    /**
     * Number of album report requests sent by syncAlbums whose callback has not yet run. The
     * callback that brings it to 0 schedules syncPlaylists. Because it is static, every instance
     * shares it.
     */
    public static int pendingCount;
    /**
     * syncSongs and syncAlbums set this to true when they send a report. While it is true, the
     * fallback branch of syncPlaylists does not schedule refreshFromServer.
     */
    public boolean syncing = false;

    public OfflineSyncManager(Context context) {
        this.context = context;
    }

    /**
     * Creates the shared instance on first use. The context passed on that first call is kept, and
     * the context argument of any later call is ignored.
     */
    public static OfflineSyncManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineSyncManager(context);
        }
        return instance;
    }

    public void syncOffline() {
        // The argument 0 or 1 selects a mode that is passed unchanged to the matching sync call.
        // The five retry groups run here with 0 and are repeated further down with 1.
        List<Integer> failedSongIds = OfflineManager.getInstance(context).getFailedSongIds(0);
        if (failedSongIds.size() > 0) {
            for (int songId : failedSongIds) {
                OfflineManager.getInstance(context).syncSong(songId, 0);
            }
        }
        List<Integer> failedPlaylistIds = OfflineManager.getInstance(context).getFailedPlaylistIds(0);
        if (failedPlaylistIds.size() > 0) {
            for (int playlistId : failedPlaylistIds) {
                OfflineManager.getInstance(context).syncPlaylist(playlistId, 0);
            }
        }
        // Playlist song retries work on two levels. This call yields the ids of playlists that
        // have failed songs, and each of those ids is then queried for its own failed song ids.
        List<Integer> failedPlaylistSongListIds = OfflineManager.getInstance(context).getFailedPlaylistSongListIds(0);
        if (failedPlaylistSongListIds.size() > 0) {
            for (int playlistId : failedPlaylistSongListIds) {
                List<Integer> failedPlaylistSongIds = OfflineManager.getInstance(context).getFailedPlaylistSongIds(playlistId, 0);
                for (int songId : failedPlaylistSongIds) {
                    OfflineManager.getInstance(context).syncPlaylistSong(playlistId, songId, 0);
                }
            }
        }

        List<Integer> failedAlbumIds = OfflineManager.getInstance(context).getFailedAlbumIds(0);
        if (failedAlbumIds.size() > 0) {
            for (int albumId : failedAlbumIds) {
                OfflineManager.getInstance(context).syncAlbum(albumId, 0);
            }
        }
        // Album song retries follow the same two-level pattern: album ids first, then the failed
        // song ids within each album.
        List<Integer> failedAlbumSongAlbumIds = OfflineManager.getInstance(context).getFailedAlbumSongAlbumIds(0);
        if (failedAlbumSongAlbumIds.size() > 0) {
            for (int albumId : failedAlbumSongAlbumIds) {
                List<Integer> failedAlbumSongIds = OfflineManager.getInstance(context).getFailedAlbumSongIds(albumId, 0);
                for (int songId : failedAlbumSongIds) {
                    OfflineManager.getInstance(context).syncAlbumSong(albumId, songId, 0);
                }
            }
        }

        List<Integer> failedSongIdsVideo = OfflineManager.getInstance(context).getFailedSongIds(1);
        if (failedSongIdsVideo.size() > 0) {
            for (int songId : failedSongIdsVideo) {
                OfflineManager.getInstance(context).syncSong(songId, 1);
            }
        }
        List<Integer> failedPlaylistIdsVideo = OfflineManager.getInstance(context).getFailedPlaylistIds(1);
        if (failedPlaylistIdsVideo.size() > 0) {
            for (int playlistId : failedPlaylistIdsVideo) {
                OfflineManager.getInstance(context).syncPlaylist(playlistId, 1);
            }
        }
        List<Integer> failedPlaylistSongListIdsVideo = OfflineManager.getInstance(context).getFailedPlaylistSongListIds(1);
        if (failedPlaylistSongListIdsVideo.size() > 0) {
            for (int playlistId : failedPlaylistSongListIdsVideo) {
                List<Integer> failedPlaylistSongIdsVideo = OfflineManager.getInstance(context).getFailedPlaylistSongIds(playlistId, 1);
                for (int songId : failedPlaylistSongIdsVideo) {
                    OfflineManager.getInstance(context).syncPlaylistSong(playlistId, songId, 1);
                }
            }
        }

        List<Integer> failedAlbumIdsVideo = OfflineManager.getInstance(context).getFailedAlbumIds(1);
        if (failedAlbumIdsVideo.size() > 0) {
            for (int albumId : failedAlbumIdsVideo) {
                OfflineManager.getInstance(context).syncAlbum(albumId, 1);
            }
        }
        List<Integer> failedAlbumSongAlbumIdsVideo = OfflineManager.getInstance(context).getFailedAlbumSongAlbumIds(1);
        if (failedAlbumSongAlbumIdsVideo.size() > 0) {
            for (int albumId : failedAlbumSongAlbumIdsVideo) {
                List<Integer> failedAlbumSongIdsVideo = OfflineManager.getInstance(context).getFailedAlbumSongIds(albumId, 1);
                for (int songId : failedAlbumSongIdsVideo) {
                    OfflineManager.getInstance(context).syncAlbumSong(albumId, songId, 1);
                }
            }
        }

        // The pending flag decides the branch. When it is set, the report chain runs, and
        // refreshFromServer can then be reached only from the fallback in syncPlaylists. When it
        // is clear, the server list is fetched right away.
        if (SessionManager.getInstance(context).isOfflineSyncPending()) {
            syncSongs();
            // Cleared as soon as syncSongs returns. Its requests are asynchronous, so the flag is
            // false before the chain has finished; a failed request sets it again.
            SessionManager.getInstance(context).setOfflineSyncPending(false);
        } else {
            refreshFromServer();
        }
    }


    /**
     * Fetches the server's offline list and reconciles local storage with it. It returns without
     * sending a request unless Login holds a user with a non-null id. On success the same response
     * goes to three AsyncTasks on THREAD_POOL_EXECUTOR, so the song, album and playlist
     * reconciliations may finish in any order.
     */
    public final void refreshFromServer() {
        Login login = Login.getInstance();
        if (login == null || login.getUserInfo() == null || login.getUserInfo().getId() == null)
            return;
        ApiRequest apiRequest = new ApiRequest(context, new ResultListener() {
            @Override
            public void success(final JsonObject response) {
                // Update songs
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    public Void doInBackground(Void... voids) {
                        // Songs are handled in two sweeps. Local songs whose id is absent from the
                        // server list go to enqueueFromContainer with no album or playlist id.
                        // Then downloadable server songs that OfflineSongDatabase can't find are
                        // added. Example: with local ids 5 and 7 and server ids 7 and 9, song 5
                        // goes to enqueueFromContainer, and song 9 is added if it is downloadable
                        // and not yet in the database.
                        OfflineDownloadSongs offlineDownloadSongs = new OfflineDownloadSongs(response);
                        List<Song> songList = OfflineManager.getInstance(context).getOfflineSongs(-1, -1);
                        // Reconciliation runs whenever both the local and server lists are
                        // present, so changed ids are picked up even when the counts match, and an
                        // empty server list removes every local item (songs, albums and playlists alike).
                        if (offlineDownloadSongs.getSongList() != null && songList != null) {
                            for (Song songListItem : songList) {
                                // The inner loop has no break, so it scans the whole server list.
                                // The outcome is unchanged, because isSame only ever turns true.
                                boolean isSame = false;
                                for (Song remoteSong : offlineDownloadSongs.getSongList()) {
                                    if (!songListItem.getId().equals(remoteSong.getId())) {
                                        continue;
                                    }
                                    isSame = true;
                                }
                                if (!isSame) {
                                    OfflineDownloadManager.getInstance(context).enqueueFromContainer(songListItem, null, null, 1);
                                }
                            }
                            for (Song remoteSong : offlineDownloadSongs.getSongList()) {
                                if (remoteSong.isDownloadable()) {
                                    if (OfflineSongDatabase.getInstance(context).findSong(remoteSong.getId()) == null) {
                                        OfflineDownloadManager.getInstance(context).addSongAsync(remoteSong, null, null, 1);
                                    }
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // The song broadcast is sent one second later, whatever doInBackground
                        // did, even when a list was missing. new Handler() binds to the Looper of
                        // the thread running onPostExecute.
                        new Handler().postDelayed(() -> {
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.muzik.offline.song.update"));
                        }, 1000);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                // Update albums
                new AsyncTask<Void, Void, Boolean>() {

                    @Override
                    public Boolean doInBackground(Void... voids) {
                        try {
                            // Local albums whose id is missing from the server list are removed
                            // through removeAlbum. Each server album is then trimmed of songs that
                            // can't be downloaded. It is added whole if OfflineManager doesn't
                            // hold it; otherwise it is compared song by song.
                            OfflineDownloadAlbums offlineDownloadAlbums = new OfflineDownloadAlbums(response);
                            List<Album> albumList = OfflineManager.getInstance(context).getAlbums();
                            if (offlineDownloadAlbums.getAlbumList() != null && albumList != null) {
                                for (Album localAlbum : albumList) {
                                    boolean isSame = false;
                                    for (Album serverAlbum : offlineDownloadAlbums.getAlbumList()) {
                                        if (localAlbum.getId().equals(serverAlbum.getId())) {
                                            isSame = true;
                                            break;
                                        }
                                    }
                                    if (!isSame) {
                                        OfflineDownloadManager.getInstance(context).removeAlbum(localAlbum, 1);
                                    }
                                }
                                for (Album serverAlbum : offlineDownloadAlbums.getAlbumList()) {
                                    List<Song> songList = serverAlbum.getSongList();
                                    if (songList.size() > 0) {
                                        // Drop songs that can't be downloaded, restarting the scan after each removal
                                        for (int i = 0, l = serverAlbum.getSongList().size(); i < l; i++) {
                                            if (!songList.get(i).isDownloadable()) {
                                                serverAlbum.getSongList().remove(i);
                                                l--;
                                                i = -1;
                                            }
                                        }
                                    }

                                    // parseInt needs the server id to be a decimal integer string.
                                    // Only ConcurrentModificationException and
                                    // RejectedExecutionException are caught below.
                                    int albumId = Integer.parseInt(serverAlbum.getId());
                                    if (!OfflineManager.getInstance(context).hasAlbum(albumId)) {
                                        OfflineDownloadManager.getInstance(context).addAlbumAsync(serverAlbum, 1);
                                    } else {
                                        // albumSongs are the songs OfflineManager holds for this
                                        // album. Each one whose id is missing from the trimmed
                                        // server song list is passed to enqueueFromContainer with
                                        // the server album id in the second argument. Server songs
                                        // that are new to an album already held are not handled in
                                        // this branch.
                                        List<Song> albumSongs = OfflineManager.getInstance(context).getAlbumSongs(albumId);
                                        for (Song remoteSong : albumSongs) {
                                            boolean isSame = false;
                                            for (Song localSong : songList) {
                                                if (!remoteSong.getId().equals(localSong.getId())) {
                                                    continue;
                                                }
                                                isSame = true;
                                            }
                                            if (!isSame) {
                                                OfflineDownloadManager.getInstance(context).enqueueFromContainer(remoteSong, serverAlbum.getId(), null, 1);
                                            }
                                        }
                                    }
                                }
                                return true;
                            }
                        } catch (ConcurrentModificationException e) {
                            e.printStackTrace();
                        } catch (RejectedExecutionException e) {
                            e.printStackTrace();
                        }
                        // Also reached when either list is missing. In that case nothing changes
                        // and no intent is sent.
                        return false;
                    }

                    @Override
                    public void onPostExecute(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        // The album broadcast is sent two seconds later, and only after a true
                        // result.
                        if (aBoolean) {
                            new Handler().postDelayed(() -> {
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.muzik.offline.album.update"));
                            }, 2000);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                // Update playlists
                new AsyncTask<Void, Void, Boolean>() {

                    @Override
                    public Boolean doInBackground(Void... voids) {
                        try {
                            OfflineDownloadPlaylists offlineDownloadPlaylists = new OfflineDownloadPlaylists(response);
                            // Gives the playlists with ids "300" and "301" fixed display names
                            // before any comparison is made. The null check is repeated in the
                            // loop condition, so a missing list skips the loop.
                            for(int i = 0 ; offlineDownloadPlaylists.getPlayListsList() != null && i <  offlineDownloadPlaylists.getPlayListsList().size(); i++){
                                if(offlineDownloadPlaylists.getPlayListsList().get(i).getId().equals("300")){
                                    offlineDownloadPlaylists.getPlayListsList().get(i).setName("En Popüler Yerli Şarkılar");
                                }else if(offlineDownloadPlaylists.getPlayListsList().get(i).getId().equals("301")){
                                    offlineDownloadPlaylists.getPlayListsList().get(i).setName("En Popüler Yabancı Şarkılar");
                                }
                            }
                            List<PlayList> playlists = OfflineManager.getInstance(context).getPlaylists();
                            // Same rule as for albums: reconciliation runs whenever both the local
                            // and server playlist lists are present.
                            if (offlineDownloadPlaylists.getPlayListsList() != null && playlists != null) {
                                // Works the same way as the album task. Local playlists that are
                                // absent from the server list are removed through removePlaylist.
                                // The inner loop has no break and scans every server playlist.
                                for (PlayList localPlaylist : playlists) {
                                    boolean isSame = false;
                                    for (PlayList serverPlayList : offlineDownloadPlaylists.getPlayListsList()) {
                                        if (!localPlaylist.getId().equals(serverPlayList.getId())) {
                                            continue;
                                        }
                                        isSame = true;
                                    }
                                    if (!isSame) {
                                        OfflineDownloadManager.getInstance(context).removePlaylist(localPlaylist, 1);
                                    }
                                }
                                for (PlayList serverPlaylist : offlineDownloadPlaylists.getPlayListsList()) {
                                    List<Song>songList = serverPlaylist.getSongList();
                                    if(songList.size() > 0){
                                        // Drop songs that can't be downloaded, restarting the scan after each removal
                                        for(int i = 0,l=serverPlaylist.getSongList().size();i<l;i++){
                                            if(!songList.get(i).isDownloadable()){
                                                serverPlaylist.getSongList().remove(i);
                                                l--;
                                                i = -1;
                                            }
                                        }
                                    }
                                    // The same parseInt precondition as for albums applies to
                                    // playlist ids.
                                    int playListId = Integer.parseInt(serverPlaylist.getId());
                                    if (!OfflineManager.getInstance(context).hasPlaylist(playListId)) {
                                        OfflineDownloadManager.getInstance(context).addPlaylistAsync(serverPlaylist, 1);
                                    } else {
                                        // Local songs of a playlist that is already held, but
                                        // missing from the trimmed server list, go to
                                        // enqueueFromContainer with the playlist id in the third
                                        // argument. The album task passes its id in the second
                                        // argument instead.
                                        List<Song> songList2 = OfflineManager.getInstance(context).getPlaylistSongs(playListId);
                                        for (Song remoteSong : songList2) {
                                            boolean isSame = false;
                                            for (Song localSong : songList) {
                                                if (!remoteSong.getId().equals(localSong.getId())) {
                                                    continue;
                                                }
                                                isSame = true;
                                            }
                                            if (!isSame) {
                                                OfflineDownloadManager.getInstance(context).enqueueFromContainer(remoteSong, null, serverPlaylist.getId(), 1);
                                            }
                                        }
                                    }
                                }
                                return true;
                            }
                        } catch (ConcurrentModificationException e) {
                            e.printStackTrace();
                        } catch (RejectedExecutionException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }

                    @Override
                    public void onPostExecute(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        // The playlist broadcast is sent two seconds later, only after a true
                        // result.
                        if (aBoolean) {
                            new Handler().postDelayed(() -> {
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.muzik.offline.list.update"));
                            }, 2000);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void fail(JsonObject response, int errorCode) {
                // The result of getTag is discarded, so this call has no effect. A failed fetch
                // changes no state and schedules no retry.
                OfflineSyncManager.getTag();
                // Debug message, built but not output
                if (response != null) {
                    new StringBuilder().append(response).append(" fail error code : ").append(errorCode);
                }
            }
        });
        // The request is sent to offlineSongsDownload without a progress dialog. Its response is
        // the one shared by the three tasks in success.
        JsonObject requestBody = RequestBodies.userContentRequest("127.0.0.1", -1, 0, 0, "0", 0);
        apiRequest.setShowDialog(false);
        apiRequest.request(requestBody, ApiEndpoints.offlineSongsDownload);
    }

    /**
     * Last step of the reporting chain. It sends one request per local playlist; only a failure
     * is acted on. This branch does not go on to refreshFromServer.
     */
    public final void syncPlaylists() {
        List<PlayList> playLists = OfflineManager.getInstance(context).getPlaylists();
        // A null playlist list counts as empty and leads to the fallback branch.
        int count = playLists == null ? 0 : playLists.size();
        if (count > 0 && !SessionManager.getInstance(context).isPlaylistsSynced()) {
            Login login = Login.getInstance();
            // The user id and key are read and then discarded. These calls need
            // Login.getInstance() and its user info to be non-null at this point.
            login.getUserInfo().getId();
            login.getKey();
            // The flag is set before any request is sent; a failed playlist request clears it and
            // sets the pending flag, so the next sync reports the playlists again.
            SessionManager.getInstance(context).setPlaylistsSynced(true);
            // Sends one request per playlist, each carrying that playlist's song ids. The third
            // argument is 2 here, 1 for albums and 0 for songs. No counter is kept, so nothing
            // waits for these responses.
            for (PlayList playList : playLists) {
                JsonArray songIds = new JsonArray();
                for (Song song : playList.getSongList()) {
                    songIds.add(song.getId());
                }
                ApiRequest apiRequest = new ApiRequest(context, new ResultListener() {
                    @Override
                    public void success(JsonObject response) {
                    }

                    @Override
                    public void fail(JsonObject response, int errorCode) {
                        OfflineSyncManager.getTag();
                        // Debug message, built but not output
                        new StringBuilder().append("responsePlaylist").append(response);
                        SessionManager.getInstance(context).setPlaylistsSynced(false);
                        SessionManager.getInstance(context).setOfflineSyncPending(true);
                    }
                });
                JsonObject requestBody = RequestBodies.songUniqueIdsRequest(songIds, 1, 2, playList.getId());
                apiRequest.setShowDialog(false);
                apiRequest.request(requestBody, ApiEndpoints.offlineSongsDownloadUpdate);
            }
        } else if (!syncing) {
            new Handler().postDelayed(() -> {
                refreshFromServer();
            }, 1000);
        }
    }

    /**
     * Static entry point used by the album callbacks to start the playlist step on the given
     * instance.
     */
    public static void startPlaylistSync(OfflineSyncManager offlineSyncManager) {
        offlineSyncManager.syncPlaylists();
    }

    /**
     * Static entry point used by the syncSongs callbacks to start the album step on the given
     * instance.
     */
    public static void startAlbumSync(OfflineSyncManager offlineSyncManager) {
        offlineSyncManager.syncAlbums();
    }

    /**
     * Second step of the report chain. It reports the song ids of each local album and starts
     * syncPlaylists once every album callback has run. When there are no albums, or the albums are
     * already marked synced, it starts syncPlaylists after a one second delay instead.
     */
    public final void syncAlbums() {
        List<Album> albums = OfflineManager.getInstance(context).getAlbums();
        int count = albums != null ? albums.size() : 0;
        if (count > 0 && !SessionManager.getInstance(context).isAlbumsSynced()) {
            syncing = true;
            // Set before the requests are sent; a failed album request clears it and sets the
            // pending flag, so the next sync reports the albums again.
            SessionManager.getInstance(context).setAlbumsSynced(true);
            for (Album album : albums) {
                JsonArray songIds = new JsonArray();
                for (Song song : album.getSongList()) {
                    songIds.add(song.getId());
                }
                ApiRequest apiRequest = new ApiRequest(context, new ResultListener() {
                    @Override
                    public void success(JsonObject response) {
                        OfflineSyncManager.getTag();
                        // Debug message, built but not output
                        new StringBuilder().append("albumResponse").append(response);
                        // Both success and failure decrement the count, so one failed album does
                        // not stall the chain. Example: three albums raise pendingCount to 3, and
                        // the third callback brings it to 0 and schedules syncPlaylists one second
                        // later.
                        pendingCount--;
                        if (pendingCount == 0) {
                            new Handler().postDelayed(() -> {
                                startPlaylistSync(OfflineSyncManager.this);
                            }, 1000);
                        }
                    }

                    @Override
                    public void fail(JsonObject response, int errorCode) {
                        OfflineSyncManager.getTag();
                        // Debug message, built but not output
                        new StringBuilder().append("albumResponse").append(response);
                        // A failure re-arms the flags for the next syncOffline. This callback
                        // still takes part in the countdown below.
                        SessionManager.getInstance(context).setAlbumsSynced(false);
                        SessionManager.getInstance(context).setOfflineSyncPending(true);
                        pendingCount--;
                        if (pendingCount == 0) {
                            new Handler().postDelayed(() -> {
                                startPlaylistSync(OfflineSyncManager.this);
                            }, 1000);
                        }
                    }
                });
                JsonObject requestBody = RequestBodies.songUniqueIdsRequest(songIds, 1, 1, album.getId());
                apiRequest.setShowDialog(false);
                apiRequest.request(requestBody, ApiEndpoints.offlineSongsDownloadUpdate);
                // The count goes up once the request has been handed to ApiRequest, and each
                // callback takes one back.
                pendingCount++;
            }
        } else {
            new Handler().postDelayed(() -> {
                syncPlaylists();
            }, 1000);
        }
    }

    /**
     * First step of the report chain. It sends the ids of downloaded songs and then continues with
     * syncAlbums through startAlbumSync, whether the request succeeds or fails. When there are no
     * songs, or the songs are already marked synced, it calls syncAlbums at once, without the
     * delay the later steps use.
     */
    public final void syncSongs() {
        if (OfflineManager.getInstance(context).getOfflineSongs(-1, 0).size() > 0 && !SessionManager.getInstance(context).isSongsSynced()) {
            syncing = true;
            ApiRequest apiRequest = new ApiRequest(context, new ResultListener() {
                @Override
                public void success(JsonObject response) {
                    // A successful report moves straight on to the album step.
                    startAlbumSync(OfflineSyncManager.this);
                }

                @Override
                public void fail(JsonObject response, int errorCode) {
                    SessionManager.getInstance(context).setSongsSynced(false);
                    SessionManager.getInstance(context).setOfflineSyncPending(true);
                    // The chain still moves on to albums after a failed song report.
                    startAlbumSync(OfflineSyncManager.this);
                }
            });
            // The ids are taken from getSongIds(-1, 0) and sent as strings. The emptiness test
            // above uses getOfflineSongs(-1, 0) instead.
            List<Integer> downloadedSongIds = OfflineManager.getInstance(context).getSongIds(-1, 0);
            JsonArray songIds = new JsonArray();
            for (int i = 0; i < downloadedSongIds.size(); i++) {
                songIds.add(downloadedSongIds.get(i).toString());
            }
            // Set before the request is sent, so the chain does not report the songs twice. A
            // failed request clears it and sets the pending flag, so the next sync reports them.
            SessionManager.getInstance(context).setSongsSynced(true);
            JsonObject requestBody = RequestBodies.songUniqueIdsRequest(songIds, 1, 0, "0");
            apiRequest.setShowDialog(false);
            apiRequest.request(requestBody, ApiEndpoints.offlineSongsDownloadUpdate);
        } else {
            syncAlbums();
        }
    }

    public static int getPendingCount() {
        return pendingCount;
    }

    /**
     * Returns the value from before the decrement: with pendingCount at 2 it returns 2 and leaves
     * 1.
     */
    public static int decrementPendingCount() {
        return pendingCount--;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessor for an instance's context, which is the one given when that instance was
     * built.
     */
    public static Context getContext(OfflineSyncManager offlineSyncManager) {
        return offlineSyncManager.context;
    }
}
