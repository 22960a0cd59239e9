/*
 * Downloads one song for offline use. run checks login and isSongRemote, starts a TimeoutWatcher
 * and asks the API for a download URL. On success a new thread calls downloadFrom, which reads the
 * whole response into memory, writes a padded copy to a file and sets status 1; failures set
 * status 0. release runs at most once: it broadcasts a refresh, clears downloading to stop the
 * watcher, and hands control back to OfflineDownloadManager to start the next queued song.
 */
package offline;

import app.analytics.ObsalioEventManager;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.SessionManager;
import app.list.SongListAdapter;
import app.util.BitmapCallback;
import app.util.DeviceUtils;
import app.util.EventStubs;
import app.util.ImageLoader;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.melveren.muzik.models.Download;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class OfflineSongDownloader implements Runnable {
    public Context context;
    public Song song;
    public SessionManager settings;
    public OfflineSongDatabase database;
    /**
     * downloading keeps the watcher loop running. cancelled is set by
     * OfflineDownloadManager.deleteSong or by the watcher, and is checked before each chunk is
     * written.
     */
    public boolean downloading, cancelled;
    /**
     * Updated after every chunk read; the watcher measures the stall time from it.
     */
    public long lastProgressTime;
    public String url = "";
    /**
     * Makes release a no-op after its first call, since the fail callback, the watcher,
     * cancellation, retry exhaustion and success can each call it.
     */
    private boolean released;

    public OfflineSongDownloader(Context context, Song song) {
        this.context = context;
        this.song = song;
        this.settings = SessionManager.getInstance(context);
        this.database = OfflineSongDatabase.getInstance(context);
        // Status 2 is written immediately, on the thread that called startNext, before any network
        // work.
        database.updateSongStatus(song.getId(), 2);
        this.downloading = true;
        this.cancelled = false;

    }

    /**
     * Callback for the download-URL request. success runs downloadFrom on a new thread rather than
     * on the thread that delivered the callback.
     */
    public ResultListener responseListener = new ResultListener() {
        @Override
        public void success(JsonObject result) {

            final Download response = new Download(result);
            Thread runner = new Thread(() -> startDownload(response));
            runner.start();

        }

        private void startDownload(Download download) {
            downloadFrom(download.getDownloadURL());
        }

        @Override
        public void fail(JsonObject result, int error_code) {
            // A failed URL request marks the song 0, reports the error code and frees the download
            // slot.
            OfflineSongDownloader.this.database.updateSongStatus(OfflineSongDownloader.this.song.getId(), 0);
            ObsalioEventManager.sendOfflineDownloadErrorEvent("", "Offline - getDownloadURL error -> error code : " + error_code, "fail", String.valueOf(DeviceUtils.isNetworkAvailable(OfflineSongDownloader.this.context)), String.valueOf(SessionManager.getInstance(OfflineSongDownloader.this.context).isOfflineMode()), DeviceUtils.getIpAddress(OfflineSongDownloader.this.context), "", OfflineSongDownloader.this.song.getId(), OfflineSongDownloader.this.song.getName());
            OfflineSongDownloader.this.release();
        }
    };

    public synchronized void release() {
        if (released) {
            return;
        }
        released = true;
        broadcastRefresh();
        downloading = false;
        OfflineDownloadManager manager = OfflineDownloadManager.getInstance(context);
        // Frees the single slot before startNext, which only starts a download while activeCount
        // is below 1.
        manager.activeCount--;
        manager.startNext();
    }

    public void broadcastRefresh() {
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("com.melveren.muzik.offline.song.refresh"));
    }

    @Override
    public void run() {
        broadcastRefresh();
        // A logged-out user, or a song isSongRemote reports true for, ends at once, and release
        // passes the slot to the next song.
        if (!Login.isLogin()) {
            release();
            return;
        }
        if (OfflineSongDatabase.getInstance(context).isSongRemote(song.getId()))
        {
            release();
            return;
        }

        // The watcher starts before the request, so a request that never answers still ends after
        // five minutes without progress.
        Thread timeOutTracker = new Thread(new TimeoutWatcher());
        timeOutTracker.start();
        JsonObject request = RequestBodies.songDetailRequest(song.getId());
        ApiRequest apiRequest = new ApiRequest(context, responseListener);
        apiRequest.setShowDialog(false);
        apiRequest.request(request, ApiEndpoints.downloadOffline);

        // Runs right after the request is issued without waiting for it; the artwork callback
        // ignores the bitmap.
        loadArtwork();
    }

    /**
     * Makes up to 3 attempts. A non-200 response or a socket timeout retries; success,
     * out-of-memory or any other exception ends the loop.
     */
    public void downloadFrom(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;
        boolean result = false;
        int retry = 0;
        while (retry < 3 & !result) {
            try {
                URL song_url = new URL(url);
                HttpURLConnection urlConnection = (HttpURLConnection) song_url
                        .openConnection();

                urlConnection.setConnectTimeout(1000 * 60); // 1 min
                urlConnection.setReadTimeout(1000 * 120); // 120s
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
                // A non-200 reply marks the song 0 and reports it. The third one releases; for
                // example, three 404s send three error events and then release.
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    database.updateSongStatus(song.getId(), 0);
                    long duration = System.currentTimeMillis() - startTime;
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
                    ObsalioEventManager.sendOfflineDownloadErrorEvent(this.url, "Offline - Http response error : " + urlConnection.getResponseCode() + " - " + urlConnection.getResponseMessage(), "download", String.valueOf(DeviceUtils.isNetworkAvailable(context)), String.valueOf(SessionManager.getInstance(context).isOfflineMode()), DeviceUtils.getIpAddress(context), String.valueOf(seconds), song.getId(), song.getName());
                    String message = urlConnection.getResponseMessage();
                    retry = retry + 1;
                    if (retry >= 3) {
                        release();
                    }
                    continue;
                }
                InputStream stream = urlConnection.getInputStream();
                int fileLength = urlConnection.getContentLength();
                int total = 0;

                int count;
                byte[] buffer = new byte[8192];

                ByteArrayOutputStream _baos = new ByteArrayOutputStream();

                while ((count = stream.read(buffer)) > 0) {
                    // A cancelled download returns before writing any file.
                    if (cancelled) {
                        release();
                        return;
                    }
                    _baos.write(buffer, 0, count);
                    total += count;

                    // Multiplies in long so large files don't overflow int. For example, 4,194,304
                    // of 8,388,608 bytes gives 50, and 30,000,000 × 100 would exceed the int
                    // range.
                    int progress = (int)((total*100L)/fileLength);
                    database.updateSongProgress(song.getId(), progress);
                    lastProgressTime = System.currentTimeMillis();
                    EventStubs.logEvent("offline download : " + song.getName() + " %" + progress);
                }
                byte[] origin_byte_array = _baos.toByteArray();
                // The output is the input plus 128000 random bytes. The first 256000 output bytes
                // alternate noise at even indexes and input at odd indexes: i=0 holds noise[0] and
                // i=1 holds input[0]. After that the input continues unchanged: i=256000 holds
                // input[128000].
                int expandSize = 128000;
                int origin_array_len = origin_byte_array.length + expandSize;
                byte[] soje = new byte[origin_array_len];
                byte[] noise_byte_array = new byte[expandSize];

                //generate random byte array
                Random r = new Random();
                r.nextBytes(noise_byte_array);

                // interleave the noise with the start of the file, then copy the rest
                for (int i = 0; i < origin_array_len; i++) {
                    if (i < (expandSize * 2)) {
                        if ((i % 2) == 0) {
                            int j = i / 2;
                            soje[i] = noise_byte_array[j];
                        } else {
                            int j = i / 2;
                            soje[i] = origin_byte_array[j];
                        }
                    } else {
                        // i >= 2x
                        int j = i - expandSize;
                        soje[i] = origin_byte_array[j];
                    }

                }

                // Path 2 writes a file named by the song id in getOfflineDirectory; any other path
                // writes the app-private file "offline" plus the id.
                if (song.getPath() == 2) {
                    String songId = song.getId();
                    File file = new File(getOfflineDirectory(), songId);
                    FileOutputStream df = new FileOutputStream(file);
                    df.write(soje);
                    df.flush();
                    df.close();

                } else {
                    FileOutputStream df = context.openFileOutput(
                            "offline" + song.getId(), Context.MODE_PRIVATE);
                    df.write(soje);
                    df.close();

                }

                System.gc();

                // Status 1 is written only after the file is fully written, and before release
                // starts the next song.
                database.updateSongStatus(song.getId(), 1);
                release();

                OfflineStatusManager.getInstance(context).refresh();

                result = true;

            } catch (OutOfMemoryError e) {
                database.updateSongStatus(song.getId(), 0);
                long duration = System.currentTimeMillis() - startTime;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
                ObsalioEventManager.sendOfflineDownloadErrorEvent(this.url, "Offline - Out Of Memory Error : " + e.getMessage(), "download", String.valueOf(DeviceUtils.isNetworkAvailable(context)), String.valueOf(SessionManager.getInstance(context).isOfflineMode()), DeviceUtils.getIpAddress(context), String.valueOf(seconds), song.getId(), song.getName());
                e.getMessage();
                result = true;

            } catch (SocketTimeoutException e) {
                database.updateSongStatus(song.getId(), 0);
                long duration = System.currentTimeMillis() - startTime;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
                ObsalioEventManager.sendOfflineDownloadErrorEvent(this.url, "Offline - Socket Timeout Exception : " + e.getMessage(), "download", String.valueOf(DeviceUtils.isNetworkAvailable(context)), String.valueOf(SessionManager.getInstance(context).isOfflineMode()), DeviceUtils.getIpAddress(context), String.valueOf(seconds), song.getId(), song.getName());
                e.getMessage();
                retry = retry + 1;
                if (retry >= 3) {
                    release();
                }

            } catch (Exception e) {
                database.updateSongStatus(song.getId(), 0);
                long duration = System.currentTimeMillis() - startTime;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
                ObsalioEventManager.sendOfflineDownloadErrorEvent(this.url, "Offline - Exception : " + e.getMessage(), "download", String.valueOf(DeviceUtils.isNetworkAvailable(context)), String.valueOf(SessionManager.getInstance(context).isOfflineMode()), DeviceUtils.getIpAddress(context), String.valueOf(seconds), song.getId(), song.getName());
                e.getMessage();
                release();
                result = true;
            }
        }

    }

    /**
     * On API 30 and later this is a subfolder of the app's external Music directory; earlier it
     * sits under the external storage root. The result of mkdirs is not checked.
     */
    public final File getOfflineDirectory() {
        File mediaStorageDir;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContextWrapper contextWrapper = new ContextWrapper(context);
            mediaStorageDir = new File(contextWrapper.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "ttnetmusic/offline");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
        } else {
            File mediaStorage = Environment.getExternalStorageDirectory();
            mediaStorageDir = new File(mediaStorage, "ttnetmusic/offline");
            if (!mediaStorageDir.exists())
                mediaStorageDir.mkdirs();
        }
        return mediaStorageDir;
    }

    public final void loadArtwork() {
        try {
            ImageLoader imageLoader = ImageLoader.getInstance(context);
            imageLoader.loadImage(SongListAdapter.getCoverUrl(song), new BitmapCallback() {
                @Override
                public void onBitmapLoaded(String url, Bitmap bitmap) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticks every second while downloading, calling settings.keepAlive on each tick. When more
     * than 300000 ms (five minutes) pass without a chunk, it cancels, marks the song 0, reports
     * and releases. For example, a last chunk at t is cut off at the first tick after t+300000.
     */
    public class TimeoutWatcher implements Runnable {
        @Override
        public void run() {
            boolean premium = Login.getInstance().isPremium();
            // Reset at start, so the five minutes also cover the wait for the download URL.
            lastProgressTime = System.currentTimeMillis();
            while (downloading) {
                try {
                    Thread.sleep(1000);

                    settings.keepAlive();

                    long now = System.currentTimeMillis();
                    long d = now - lastProgressTime;
                    if (d > (60 * 1000 * 5)) {
                        cancelled = true;
                        downloading = false;
                        OfflineSongDownloader.this.database.updateSongStatus(OfflineSongDownloader.this.song.getId(), 0);

                        long seconds = TimeUnit.MILLISECONDS.toSeconds(d);
                        ObsalioEventManager.sendOfflineDownloadErrorEvent(url, "Offline - Song Timeout Error ", "run", String.valueOf(DeviceUtils.isNetworkAvailable(context)), String.valueOf(SessionManager.getInstance(context).isOfflineMode()), DeviceUtils.getIpAddress(OfflineSongDownloader.this.context), String.valueOf(seconds), OfflineSongDownloader.this.song.getId(), OfflineSongDownloader.this.song.getName());
                        OfflineSongDownloader.this.release();
                    }
                } catch (InterruptedException e) {
                    // An interruption is only reported, and polling continues while downloading is
                    // true.
                    ObsalioEventManager.sendOfflineDownloadErrorEvent(url, "Offline - InterruptedException : " + e.getMessage(), "run", String.valueOf(DeviceUtils.isNetworkAvailable(context)), String.valueOf(SessionManager.getInstance(context).isOfflineMode()), DeviceUtils.getIpAddress(OfflineSongDownloader.this.context), "", OfflineSongDownloader.this.song.getId(), OfflineSongDownloader.this.song.getName());
                }
            }
        }
    }
}
