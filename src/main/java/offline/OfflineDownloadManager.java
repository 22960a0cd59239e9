/*
 * Keeps one process-wide queue of songs to download for offline use and runs at most one
 * downloader thread at a time. The add*Async methods record album, playlist or single-song
 * ownership in OfflineManager on a background thread. They then call enqueue, which saves each
 * song in OfflineSongDatabase with status 3 and calls startNext. startNext picks a storage
 * location and starts an OfflineSongDownloader, whose release decrements activeCount and calls
 * startNext again, so the queue drains one song at a time. The removal methods drop ownership rows
 * and delete a song's file and record only when no album, playlist or standalone entry still
 * refers to it.
 */
package offline;

import app.base.SessionManager;
import app.player.PlayerManager;
import app.util.DeviceUtils;
import app.util.StorageUtils;

import android.content.Context;
import android.content.Intent;

import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class OfflineDownloadManager {
    /**
     * Created by the first getInstance call; later calls return this object whatever context they
     * pass.
     */
    public static OfflineDownloadManager instance;

    public Context context;
    public OfflineSongDatabase database;
    public OfflineSongDownloader currentDownloader;
    public OfflineManager store;
    /**
     * Number of running downloaders. startNext starts one only while this is below 1, and
     * OfflineSongDownloader.release decrements it, which chains the next download.
     */
    public int activeCount = 0;
    /**
     * Songs waiting to start. startNext takes from the head; deleteSong removes the first entry
     * with a matching id.
     */
    public List<Song> queue = new ArrayList<>();

    public OfflineDownloadManager(Context context) {
        this.context = context;
        database = OfflineSongDatabase.getInstance(context);
        store = OfflineManager.getInstance(context);
    }

    public static OfflineDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineDownloadManager(context);
        }
        return instance;
    }

    /**
     * Returns silently unless the logged-in user's role allows offline download; a null anywhere
     * in the Login chain also counts as not allowed.
     */
    public synchronized void enqueue(Song song, int storageType) {
        if (Login.getInstance() != null && Login.getInstance().getUserInfo() != null && Login.getInstance().getUserInfo().getUserRoleInfo() != null) {
            if (!Login.getInstance().getUserInfo().getUserRoleInfo().isCanOfflineDownload())
                return;
        } else
            return;

        Song exists = database.findSong(song.getId());
        // Queues the song only if it has no database row, its status is 0 (the failure value the
        // downloader writes), or isSongRemote is false for its id.
        if (exists == null || exists.getSongStatus() == 0 || !database.isSongRemote(song.getId())) {
            queue.add(song);
            // Status 3 is saved before startNext runs; the downloader's constructor later
            // overwrites it with 2.
            song.setSongStatus(3);
            database.saveSong(song, storageType);

            // May start nothing when there is no network, offline mode is on, or a download is
            // active; the song then waits until the running download's release calls startNext.
            startNext();
        }

    }

    /**
     * Deletes the album row, unlinks each of its songs, and deletes a song's file and record only
     * when it is no longer standalone, in any playlist or in any album. For example, a song that
     * is also in a saved playlist keeps its file.
     */
    public void removeAlbum(Album album, int storageType) {
        // Integer.parseInt throws NumberFormatException on a non-numeric id, and nothing here
        // catches it.
        int albumId = Integer.parseInt(album.getId());
        store.deleteAlbum(albumId, storageType);
        List<Integer> songIds = store.getAlbumSongIds(albumId);
        for (Integer id : songIds) {
            int songId = id;
            store.deleteAlbumSong(albumId, songId, storageType, false);
            if (!store.hasSong(songId) && !store.hasSongInPlaylists(songId) && !store.hasAlbumSong(songId))
                deleteSong(database.findSong(String.valueOf(songId)));
        }
    }

    /**
     * Same steps as removeAlbum, applied to a playlist and its song links.
     */
    public void removePlaylist(PlayList playlist, int storageType) {
        int playlistId = Integer.parseInt(playlist.getId());
        store.deletePlaylist(playlistId, storageType);
        List<Integer> songIds = store.getPlaylistSongIds(playlistId);
        for (Integer id : songIds) {
            int songId = id;
            store.deletePlaylistSong(playlistId, songId, storageType, false);
            if (!store.hasSong(songId) && !store.hasSongInPlaylists(songId) && !store.hasAlbumSong(songId))
                deleteSong(database.findSong(String.valueOf(songId)));
        }
    }

    /**
     * Despite the name, this removes a song on a background thread after a 100 ms pause. It
     * cancels or dequeues the download, deletes the file and database row, drops the standalone
     * entry and one container link, then refreshes status. Any exception is only printed.
     */
    public void enqueueFromContainer(Song song, String albumId, String playlistId, int storageType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    OfflineDownloadManager.removeQueued(OfflineDownloadManager.this, song);
                    store.deleteSong(Integer.parseInt(song.getId()), storageType);
                    // albumId is checked first, so when both ids are given only the album link is
                    // removed.
                    if (albumId != null)
                        store.deleteAlbumSong(Integer.parseInt(albumId), Integer.parseInt(song.getId()), storageType, true);
                    else if (playlistId != null)
                        store.deletePlaylistSong(Integer.parseInt(playlistId), Integer.parseInt(song.getId()), storageType, true);
                    OfflineStatusManager.getInstance(context).refresh();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void removeQueued(OfflineDownloadManager manager, Song song) {
        manager.deleteSong(song);
    }


    /**
     * Sets the cancelled flag on a running download of the same id, which the downloader checks
     * before writing each read chunk. It then drops the song from the queue and deletes the
     * resolved file and the database row. A null song is ignored.
     */
    public final synchronized void deleteSong(Song song) {
        if (song == null)
            return;
        try {
            String id = song.getId();

            if (currentDownloader != null && currentDownloader.song.getId().equals(id))
                currentDownloader.cancelled = true;

            for (Song queuedSong : queue) {
                if (queuedSong.getId().equals(id)) {
                    queue.remove(queuedSong);
                    // Leaving the loop right after remove keeps the for-each iterator from
                    // advancing over the changed list, which would throw
                    // ConcurrentModificationException.
                    break;
                }
            }

            File offline_file = PlayerManager.resolveSongFile(database, song, context);

            if (offline_file.exists()) {
                offline_file.delete();
            }
            database.deleteSong(song.getId());
            song.getName();

        } catch (ConcurrentModificationException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 2 when external storage is mounted with at least 250 MB free. Otherwise it returns 1
     * when internal storage has at least 250 MB free, and 0 with a broadcast message when neither
     * does. For example, external mounted with 100 MB free and internal with 500 MB free gives 1.
     * When external has enough space, internal space is never checked.
     */
    public int resolveStorageType() {
        try {
            int path = 1;
            if (StorageUtils.isExternalStorageMounted()) {
                if (StorageUtils.getExternalAvailableMb() < 250) {
                    if (StorageUtils.getInternalAvailableMb() < 250) {
                        String msg = context.getString(R.string.offline_song_memory_msg);
                        broadcastMessage(msg);
                        return 0;
                    }
                } else
                    path = 2;
            } else {
                if (StorageUtils.getInternalAvailableMb() < 250) {
                    String msg = context.getString(R.string.offline_song_memory_msg);
                    broadcastMessage(msg);
                    return 0;
                }
            }

            // Even with enough space, more than 3333 downloaded songs yields 0 and broadcasts the
            // count message instead.
            if (database.countDownloadedSongs() > 3333) {
                String msg = context.getString(R.string.offline_song_count_msg);
                broadcastMessage(msg);
                return 0;
            }

            return path;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

            return 0;
        }
    }

    public boolean canDownload() {
        return resolveStorageType() != 0;
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered in this process for the action,
     * which read the text from the "msg" extra.
     */
    public void broadcastMessage(String msg) {
        Intent message = new Intent("com.melveren.muzik.storage");
        message.putExtra("msg", msg);
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(message);
    }

    /**
     * Checks network and offline mode first, so nothing leaves the queue while either blocks
     * downloading.
     */
    public synchronized void startNext() {
        if (!DeviceUtils.isNetworkAvailable(context))
            return;

        if (SessionManager.getInstance(context).isOfflineMode())
            return;

        if (activeCount < 1 && queue.size() > 0) {
            Song song = queue.remove(0);

            int path = resolveStorageType();
            if (song == null)
                return;

            if (path == 0)
                return;

            // downloadFrom reads song.getPath() to choose between the external directory and the
            // app's private files; the database copy records that choice for the song.
            song.setPath(path);
            database.updateSongPath(song.getId(), path);

            // Counted before the thread starts, so a startNext reached while this download runs
            // sees activeCount 1 and starts nothing.
            activeCount++;
            currentDownloader = new OfflineSongDownloader(context, song);
            Thread thread = new Thread(currentDownloader);
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }
    }

    /**
     * Waits 1 s, saves the album, then links and enqueues each song in order. An exception, for
     * example a non-numeric id, stops the loop; songs already enqueued stay queued, and the status
     * refresh is skipped.
     */
    public void addAlbumAsync(final Album album, final int storageType) {
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);

                    store.saveAlbum(album, storageType);

                    for (Song song : album.getSongList()) {
                        int albumId = Integer.parseInt(album.getId());
                        int songId = Integer.parseInt(song.getId());

                        store.saveAlbumSong(albumId, songId, storageType, false);

                        enqueue(song, storageType);
                    }

                    OfflineStatusManager.getInstance(context).refresh();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Same flow as addAlbumAsync for a playlist, with a 100 ms wait.
     */
    public void addPlaylistAsync(final PlayList playlist, final int storageType) {
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);

                    store.savePlaylist(playlist, storageType);

                    for (Song song : playlist.getSongList()) {
                        int playlistId = Integer.parseInt(playlist.getId());
                        int songId = Integer.parseInt(song.getId());

                        store.savePlaylistSong(playlistId, songId, storageType, false);

                        enqueue(song, storageType);
                    }

                    OfflineStatusManager.getInstance(context).refresh();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Links the song to the album if albumId is given and that album is already saved offline,
     * otherwise to the playlist under the same rule, otherwise saves it as a standalone song. For
     * example, albumId "12" for an unsaved album with a null playlistId stores a standalone entry.
     * The song is then enqueued.
     */
    public void addSongAsync(final Song song, final String albumId, final String playlistId, final int storageType) {
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);

                    if (albumId != null && OfflineManager.getInstance(context).hasAlbum(Integer.parseInt(albumId)))
                        store.saveAlbumSong(Integer.parseInt(albumId), Integer.parseInt(song.getId()), storageType, true);
                    else if (playlistId != null && OfflineManager.getInstance(context).hasPlaylist(Integer.parseInt(playlistId)))
                        store.savePlaylistSong(Integer.parseInt(playlistId), Integer.parseInt(song.getId()), storageType, true);
                    else
                        store.saveSong(song.getId(), storageType);

                    enqueue(song, storageType);
                    OfflineStatusManager.getInstance(context).refresh();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
