/*
 * Queues offline songs, albums and playlists and runs their downloads one at a time. Albums and
 * playlists are first recorded in OfflineDataHelper, and each of their songs passes through add(),
 * which stores a waiting record in OfflineDownloadDataHelper and appends it to pendingSongs.
 * next() starts an OfflineDownloadSong once downloadCount drops below 1 and getAvailablePath()
 * finds storage, and the finished task calls back into next() through the shared singleton.
 * Deletion removes links between songs, albums and lists, and drops a file only when nothing
 * refers to it anymore.
 */
package com.melveren.muzik.offline;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.player.Player;
import app.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineDownloadSongExecutor {

    /**
     * Limits checked by getAvailablePath(): the number of downloaded songs, and free megabytes on
     * a storage volume.
     */
    public static final int SONG_COUNT_LIMIT = 3333;
    public static final int MEMORY_LIMIT = 250;

    public static OfflineDownloadSongExecutor offlineDownloadSongExecutor;
    public OfflineDownloadSong odSong;
    /**
     * Number of running downloads; next() raises it and OfflineDownloadSong.nextDownload() lowers
     * it, so at most one song downloads at a time.
     */
    public int downloadCount = 0;
    public List<Song> pendingSongs;
    public OfflineDataHelper offlineDataHelper;
    public Context context;
    public OfflineDownloadDataHelper downloadDataHelper;

    public OfflineDownloadSongExecutor(Context c) {
        pendingSongs = new ArrayList<Song>();
        this.context = c;
        downloadDataHelper = OfflineDownloadDataHelper.getDataHelper(c);
        offlineDataHelper = OfflineDataHelper.getDataHelper(context);
    }

    /**
     * Lazy singleton; the first context passed in is kept for every later call.
     */
    public static OfflineDownloadSongExecutor getExecutor(Context c) {
        if (offlineDownloadSongExecutor != null) {
            return offlineDownloadSongExecutor;
        } else {
            offlineDownloadSongExecutor = new OfflineDownloadSongExecutor(c);
            return offlineDownloadSongExecutor;
        }
    }

    /**
     * Does nothing when the user's role does not allow offline download.
     */
    public void add(Song s) {

        if (!Login.getInstance().getUserInfo().getUserRoleInfo().isCanOfflineDownload())
            return;
        Song song = downloadDataHelper.isSongExist(s.getId());
        // Only songs with no record, or with a failed record, are queued; duplicates in the
        // waiting, downloading or successful state are ignored.
        if (song == null || song.getSongStatus() == OfflineDownloadSong.SONG_DOWNLOAD_FAILED) {
            pendingSongs.add(s);
            s.setSongStatus(OfflineDownloadSong.SONG_DOWNLOAD_WAITING);
            downloadDataHelper.insertSong(s);
            next();
        }
    }

    /**
     * Runs in the background: records the song as an offline single, queues it, then refreshes
     * search and tells listeners through a local broadcast.
     */
    public void offlineDownloadSong(final Song song) {
        Thread songAsync = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);

                    offlineDataHelper.insertSong(song.getId());
                    add(song);

                    OfflineSearch.getInstance(context).resetSongList();

                    Intent intent = new Intent("com.melveren.muzik.offline.song.update");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        songAsync.start();
    }

    public void offlineDownloadAlbum(final Album album) {
        Thread albumAsync = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);

                    offlineDataHelper.insertAlbum(album);

                    // A song id that is not numeric throws NumberFormatException, which the catch
                    // below takes, so the remaining songs and the broadcast are skipped.
                    for (Song s : album.getSongList()) {
                        int albumId = Integer.parseInt(album.getId());
                        int songId = Integer.parseInt(s.getId());
                        offlineDataHelper.insertAlbumSong(albumId, songId);
                        add(s);
                    }

                    OfflineSearch.getInstance(context).resetSongList();

                    Intent intent = new Intent("com.melveren.muzik.offline.album.update");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        albumAsync.start();
    }

    public void offlineDownloadList(final PlayList list) {
        Thread listAsync = new Thread() {
            @Override
            public void run() {

                try {
                    Thread.sleep(1000);

                    offlineDataHelper.insertList(list);

                    for (Song s : list.getSongList()) {
                        int listId = Integer.parseInt(list.getId());
                        int songId = Integer.parseInt(s.getId());
                        offlineDataHelper.insertListSong(listId, songId);
                        add(s);
                    }

                    OfflineSearch.getInstance(context).resetSongList();

                    Intent intent = new Intent("com.melveren.muzik.offline.list.update");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        listAsync.start();
    }

    /**
     * Synchronized because it is called from the request threads and from finished download
     * threads.
     */
    public synchronized void next() {
        if (downloadCount < 1 && pendingSongs.size() > 0) {
            Song s = pendingSongs.get(0);
            int availablePath = getAvailablePath();
            // With no usable storage the song stays at the head of the queue, and it is tried
            // again on a later call to next().
            if (availablePath != 0) {
                pendingSongs.remove(0);
                s.setPath(availablePath);
                downloadDataHelper.updateSongPath(s.getId(), availablePath);
                downloadCount++;
                odSong = new OfflineDownloadSong(context, s);
                Thread t = new Thread(odSong);
                t.setPriority(Thread.MIN_PRIORITY);
                t.start();
            }
        }
    }

    /**
     * Prefers mounted external storage with at least 250 MB free, falls back to internal storage
     * with 250 MB, and otherwise returns 0 after broadcasting the memory message.
     */
    public int getAvailablePath() {
        boolean external = StorageUtils.isExternalStorageMounted();
        int path;
        if (external) {
            if (StorageUtils.getExternalAvailableMb() >= MEMORY_LIMIT) {
                path = OfflineDownloadSong.EXTERNAL;
            } else { // external memory available but below the limit
                if (StorageUtils.getInternalAvailableMb() >= MEMORY_LIMIT) {
                    path = OfflineDownloadSong.INTERNAL;
                } else {   // neither external nor internal memory reaches the limit
                    sendOfflineBroadcastIntent(context.getString(R.string.offline_song_memory_msg));
                    return 0;
                }
            }
        } else {
            if (StorageUtils.getInternalAvailableMb() >= MEMORY_LIMIT) {
                path = OfflineDownloadSong.INTERNAL;
            } else {
                sendOfflineBroadcastIntent(context.getString(R.string.offline_song_memory_msg));
                return 0;
            }
        }
        // Checked only once a volume has passed, so with 3333 downloaded songs a new one can still
        // start, while 3334 blocks it with the count message.
        if (downloadDataHelper.getDownloadedSongsCount() > SONG_COUNT_LIMIT) {
            sendOfflineBroadcastIntent(context.getString(R.string.offline_song_count_msg));
            return 0;
        }
        return path;
    }

    /**
     * Runs the full path check, so a false result also sends the storage broadcast.
     */
    public boolean isOfflineAvailable() {
        return (getAvailablePath() == 0) ? false : true;
    }

    public void sendOfflineBroadcastIntent(String msg) {
        Intent sendIntent = new Intent("com.melveren.muzik.storage");
        sendIntent.putExtra("msg", msg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent);
    }

    public void deleteOfflineSong(final Song song) {
        Thread deleteSongAsync = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);

                    offlineDataHelper.deleteSong(Integer.parseInt(song.getId()));
                    boolean inAList = offlineDataHelper.isListSongExist(Integer.parseInt(song.getId()));
                    boolean inAnAlbum = offlineDataHelper.isAlbumSongExist(Integer.parseInt(song.getId()));
                    // The file and download record are removed only when no playlist or album
                    // still links the song.
                    if (inAList == false && inAnAlbum == false)
                        deleteSong(song);

                    OfflineSearch.getInstance(context).resetSongList();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        deleteSongAsync.start();
    }

    public static void deleteSongViaExecutor(OfflineDownloadSongExecutor ex, Song song) {
        ex.deleteSong(song);
    }

    /**
     * Removes every trace of the song: it stops the running download if it is this one, drops it
     * from the queue, and deletes its file and download record; a null song does nothing.
     */
    private void deleteSong(Song song) {
        if (song == null) {
            return;
        }
        String songId = song.getId();

        // Setting the flag makes the download loop quit at its next chunk and free the slot
        // itself.
        if (odSong != null && odSong.song.getId().equals(songId)) {
            odSong.STOPDOWNLOAD = true;
        }
        // The loop breaks right after removing the match, so the list is never iterated again
        // after being changed.
        for (Song pendingSong : pendingSongs) {
            if (pendingSong.getId().equals(songId)) {
                pendingSongs.remove(pendingSong);
                break;
            }
        }

        // Player locates the stored file from the download record.
        File file = Player.getOfflineDownloadedSongFile(downloadDataHelper, song, context);
        if (file.exists()) {
            file.delete();
        }

        downloadDataHelper.deleteSong(song.getId());

        Log.i("Şarkı silindi", song.getName());
    }

    /**
     * Runs on the caller's thread, unlike the add methods.
     */
    public void deleteOfflineAlbum(Album album) {
        int albumId;
        albumId = Integer.parseInt(album.getId());
        offlineDataHelper.deleteAlbum(albumId);
        for (int songId :
                offlineDataHelper.getAllOfflineAlbumSongsId(albumId)) {
            offlineDataHelper.deleteAlbumSong(albumId, songId);
            // A song that is still an offline single or linked to another list or album keeps its
            // file.
            if (offlineDataHelper.isSongExist(songId) || offlineDataHelper.isListSongExist(songId)
                    || offlineDataHelper.isAlbumSongExist(songId))
                continue;
            // Returns null when the song has no download record, and deleteSong then does nothing.
            Song song = downloadDataHelper.isSongExist(String.valueOf(songId));
            deleteSong(song);
        }
    }

    public void deleteOfflineList(PlayList playList) {
        int listId;
        listId = Integer.parseInt(playList.getId());
        offlineDataHelper.deleteList(listId);
        for (int songId :
                offlineDataHelper.getAllOfflineListSongsId(listId)) {
            offlineDataHelper.deleteListSong(listId, songId);
            if (offlineDataHelper.isSongExist(songId) || offlineDataHelper.isListSongExist(songId)
                    || offlineDataHelper.isAlbumSongExist(songId))
                continue;
            Song song = downloadDataHelper.isSongExist(String.valueOf(songId));
            deleteSong(song);
        }
    }

}
