/*
 * Downloads one song as a Runnable and records its progress and outcome through
 * DownloadDataHelper. run either fetches straight from the song's URL or first asks the SOAP
 * service for one, and the service's success callback starts the transfer on a new thread. The
 * whole body is buffered in memory, then written to external or app-private storage, and the row
 * is marked successful. Each ending reaches nextDownload, which broadcasts the change and gives
 * the slot back to DownloadSongExecutor only once. The SOAP path also starts a watchdog thread
 * that stops stalled transfers.
 */
package com.melveren.muzik.download;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.models.Download;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.UserPackages;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapObject;

public class DownloadSong implements Runnable {

    public SharedPreference preferences;
    /**
     * Keeps the watchdog loop running; nextDownload clears it, and so does the watchdog when it
     * fires.
     */
    public boolean UPDATEDDOWNLOAD;
    /**
     * Set by the watchdog; the transfer loop checks it after each chunk it reads.
     */
    public boolean STOPDOWNLOAD;
    public Context context;
    public Song song;

    public DownloadDataHelper dataHelper;

    /**
     * These codes are written to the song_status column; DownloadDataHelper treats 1 as downloaded
     * and resets 2 and 3 to 0.
     */
    public static final int SONG_DOWNLOADING = 2;
    public static final int SONG_DOWNLOAD_SUCESS = 1;
    public static final int SONG_DOWNLOAD_FAILED = 0;
    public static final int SONG_DOWNLOAD_WAITING = 3;

    /**
     * Values of the song's path and of the path column.
     */
    public static final int EXTERNAL = 1;
    public static final int INTERNAL = 0;

    /**
     * Written by the transfer loop for each chunk and by the watchdog when it starts; the watchdog
     * measures idle time from it.
     */
    public long lastUpdateTime;

    /**
     * Makes nextDownload run once, even when several endings overlap, for example when the
     * watchdog fires and the blocked read then throws.
     */
    private boolean slotReleased;

    public String testCommit = "Test Commit";


    public DownloadSong(Context context, Song song) {
        this.context = context;
        this.song = song;

        preferences = SharedPreference.getInstance(context);
        dataHelper = DownloadDataHelper.getDataHelper(context);
        // The row is marked downloading as soon as the task is built, before it runs.
        dataHelper.updateSongStatus(song.getId(), SONG_DOWNLOADING);

        UPDATEDDOWNLOAD = true;
        STOPDOWNLOAD = false;
    }

    @Override
    public void run() {

        sendSongDowloadBroadcat();

        // With no login there is nothing to request, so the slot is released; the row stays at
        // status 2 until controlDownloadList resets it.
        if (!Login.isLogin()) {
            nextDownload();
            return;
        }

        if (song.getDownloadURL() == null) {
            download();
        } else {
            download(song.getDownloadURL());
        }
    }

    public SoapResponseListener listener = new SoapResponseListener() {
        @Override
        public void success(final SoapObject response) {
            final Download download = new Download(SoapJson.toJson(response));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // download(String) blocks on network input, so it gets its own thread instead
                    // of running on the callback's.
                    download(download.getDownloadURL());
                }
            }).start();
        }

        @Override
        public void fail(SoapObject response, int status) {
            dataHelper.updateSongStatus(song.getId(), SONG_DOWNLOAD_FAILED);
            nextDownload();
        }
    };


    // Requests the download URL from the service, then downloads from it
    private void download() {

        // Only this path starts the watchdog; a song that already carries a URL is downloaded
        // without one.
        new Thread(new UpdateDownloadTime()).start();

        Login login = Login.getInstance();
        String key = login.getKey();
        String userId = login.getUserInfo().getId();
        String sessionId = login.getUserInfo().getSessionId();

        SoapObject request = Soap.download(userId, song.getId(), sessionId, key);
        SoapRequestAsync async = new SoapRequestAsync(context, listener);
        async.showDialog(false);
        async.execute(request);
    }


    public void download(String downloadUrl) {

        HttpURLConnection urlConnection;

        try {
            URL url = new URL(downloadUrl);

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(60000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();

            int totalSize = urlConnection.getContentLength();
            int downloadedSize = 0;

            byte[] buffer = new byte[1024 * 8];
            int bufferLength;

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            int percentage = 0;

            // STOPDOWNLOAD is seen only after a read returns, so a stalled read can hold this
            // thread until its 60 s read timeout.
            while ((bufferLength = inputStream.read(buffer)) > 0) {

                if (STOPDOWNLOAD) {
                    nextDownload();
                    return;
                }

                bytes.write(buffer, 0, bufferLength);
                downloadedSize += bufferLength;

                // With a 1024000-byte body and 409600 bytes read, this gives 40960000 / 1024000 =
                // 40 percent. A content length of zero throws here, and the catch records a
                // failure.
                percentage = (downloadedSize * 100) / totalSize;

                dataHelper.updateSongDownloadProgress(song.getId(), percentage);

                lastUpdateTime = System.currentTimeMillis();

            }



            /***
             * Cihaz Hafızasına Kaydediyoruz.
             */

            if (song.getPath() == EXTERNAL) {

                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path, "ttnetmusic/downloads");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                String fileName = song.getName() + "_" + song.getPerformer().getName() + "_" + song.getId() + ".mp3";
                File file = resolveInside(dir, fileName);

                FileOutputStream fos = new FileOutputStream(file);
                fos.write(bytes.toByteArray());
                fos.flush();
                fos.close();

            } else {
                FileOutputStream fos = context.openFileOutput("download" + song.getId(), Context.MODE_PRIVATE);
                fos.write(bytes.toByteArray());
                fos.close();
            }

            System.gc();

            // The status is written before the slot is released, so the broadcast from
            // nextDownload follows the finished state.
            dataHelper.updateSongStatus(song.getId(), SONG_DOWNLOAD_SUCESS);

            nextDownload();

            UserPackages.getUserPackages(context);


        } catch (Exception e) {
            // Any exception, including a name that resolveInside rejects, marks the row failed and
            // releases the slot.
            dataHelper.updateSongStatus(song.getId(), SONG_DOWNLOAD_FAILED);
            nextDownload();
        }
    }


    /**
     * The IOException thrown here lands in download's catch and becomes a failed status.
     */
    private static File resolveInside(File dir, String name) throws IOException {
        File file = new File(dir, name);
        String base = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("File name outside of folder: " + name);
        }
        return file;
    }

    /**
     * Synchronized so the transfer thread and the watchdog test and set slotReleased one at a
     * time.
     */
    public synchronized void nextDownload() {
        if (slotReleased) {
            return;
        }
        slotReleased = true;
        sendSongDowloadBroadcat();
        UPDATEDDOWNLOAD = false;
        DownloadSongExecutor execute = DownloadSongExecutor.getExecutor(context);
        // The executor's running count drops before next is called.
        execute.downloadCount--;
        execute.next();
    }

    public void sendSongDowloadBroadcat() {
        // LocalBroadcastManager delivers only inside this process; the intent carries no extras,
        // so receivers learn only that something changed.
        Intent intent = new Intent("com.melveren.song.download");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    // Stops the download when no data has arrived for 60 seconds
    public class UpdateDownloadTime implements Runnable {

        @Override
        public void run() {
            // Resets the idle clock, so the 60 s limit counts from the moment the watchdog starts.
            lastUpdateTime = System.currentTimeMillis();
            while (UPDATEDDOWNLOAD) {
                try {
                    Thread.sleep(1000);
                    preferences.setDownloadTime();
                    // Example: with the last chunk at time t, a check at t plus 61 s finds 61000 >
                    // 60000 and stops the download.
                    if (System.currentTimeMillis() - lastUpdateTime > 60000) {
                        STOPDOWNLOAD = true;
                        UPDATEDDOWNLOAD = false;
                        dataHelper.updateSongStatus(song.getId(), SONG_DOWNLOAD_FAILED);
                        nextDownload();
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }


        }
    }


}
