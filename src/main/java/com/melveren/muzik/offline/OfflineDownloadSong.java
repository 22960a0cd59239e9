package com.melveren.muzik.offline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.models.Download;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.SongListAdapter;
import com.melveren.muzik.utils.MyLog;
import app.util.BitmapCallback;
import app.util.ImageLoader;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.ksoap2.serialization.SoapObject;

public class OfflineDownloadSong implements Runnable {
    /**
     * Storage targets compared with song.getPath(); the executor's path check also uses 0 to mean
     * no storage is usable.
     */
    public static final int INTERNAL = 1, EXTERNAL = 2;
    /**
     * Song status codes stored through OfflineDownloadDataHelper; a record in the failed state may
     * be queued again by the executor's add().
     */
    public static final int SONG_DOWNLOADING = 2;
    public static final int SONG_DOWNLOAD_SUCESS = 1;
    public static final int SONG_DOWNLOAD_FAILED = 0;
    public static final int SONG_DOWNLOAD_WAITING = 3;
    public Context context;
    public Song song;
    public OfflineDownloadDataHelper downloadDataHelper;
    /**
     * UPDATEDDOWNLOAD keeps the watchdog loop running, and STOPDOWNLOAD makes the read loop quit
     * at its next chunk; both are written from other threads.
     */
    public boolean UPDATEDDOWNLOAD, STOPDOWNLOAD;
    public SharedPreference preference;

    public OfflineDownloadSong(Context c, Song song) {
        this.context = c;
        this.song = song;
        preference = SharedPreference.getInstance(c);
        downloadDataHelper = OfflineDownloadDataHelper.getDataHelper(c);
        // The record is marked as downloading as soon as the task is built, before the thread
        // running it starts.
        downloadDataHelper.updateSongStatus(song.getId(), SONG_DOWNLOADING);
        UPDATEDDOWNLOAD = true;
        STOPDOWNLOAD = false;
    }

    /**
     * Time of the last chunk read; the watchdog compares it with the current time to detect a
     * stalled transfer.
     */
    public long lastUpdateTime;

    /**
     * Runs on the thread started by the SOAP success callback; any exception marks the song failed
     * and passes control on through nextDownload().
     */
    public void download(String downloadUrl) {
        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            connection.connect();
            InputStream in = connection.getInputStream();
            final int fileLength = connection.getContentLength();
            byte[] data = new byte[8192];
            int total = 0;
            int count;
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            while ((count = in.read(data)) > 0) {
                // Set by the watchdog or by the executor's deleteSong(); returning here writes no
                // file and leaves the stored status as it is.
                if (STOPDOWNLOAD) {
                    nextDownload();
                    return;
                }
                bo.write(data, 0, count);
                total += count;
                // Percent of the reported content length, so reading 4096 of 8192 bytes stores 50.
                int downloadProgress = (total * 100) / fileLength;
                downloadDataHelper.updateSongDownloadProgress(song.getId(), downloadProgress);
                lastUpdateTime = System.currentTimeMillis();
                MyLog.log("oflline download : " + song.getName() + " %" + downloadProgress);
            }

            data = bo.toByteArray();
            // The output is the full song plus 128000 random bytes, which are woven into its first
            // 256000 positions.
            byte[] encryptData = new byte[data.length + 128000];

            byte[] xorBuffer = new byte[128000];
            Random random = new Random();
            random.nextBytes(xorBuffer);

            // For example, i = 4 takes xorBuffer[2], i = 5 takes data[2], and i = 256000 takes
            // data[128000], so all song bytes keep their order.
            for (int i = 0; i < encryptData.length; i++) {

                if (i < 256000) {
                    if (i % 2 == 0)
                        encryptData[i] = xorBuffer[i / 2]; // random padding byte
                    else
                        encryptData[i] = data[i / 2]; // interlace with the first part of data
                } else
                    encryptData[i] = data[i - 128000]; // second part of data
            }
            FileOutputStream fos;
            // The external copy is named by the bare song id in a fixed folder; the internal copy
            // goes to app-private storage as "offline" followed by the id.
            if (song.getPath() == EXTERNAL) {
                File root = Environment.getExternalStorageDirectory();
                File encryptedDir = new File(root, "ttnetmusic/offline");
                boolean dirExist = encryptedDir.exists();
                if (!dirExist) {
                    encryptedDir.mkdirs();
                }
                String name = song.getId();
                File encryptedFile = new File(encryptedDir, name);
                fos = new FileOutputStream(encryptedFile);
                fos.write(encryptData);
                fos.flush();
                fos.close();
            } else {
                fos = context.openFileOutput("offline" + song.getId(), Context.MODE_PRIVATE);
                fos.write(encryptData);
                fos.close();
            }
            System.gc();
            // The stored status becomes successful only after the file has been written and
            // closed.
            downloadDataHelper.updateSongStatus(song.getId(), SONG_DOWNLOAD_SUCESS);
            nextDownload();
            // The controller's song list is reset after the slot is released, so its refresh sees
            // the new file.
            OfflineController.getInstance(context).resetSongList();
        } catch (Exception e) {
            Log.e("HATA: ", String.valueOf(e.getMessage()));
            downloadDataHelper.updateSongStatus(song.getId(), SONG_DOWNLOAD_FAILED);
            nextDownload();
        }
    }

    /**
     * Guards nextDownload() so that the download slot is released only once, even when the
     * watchdog, a failure and the read loop all reach it.
     */
    private boolean nextDownloadCalled = false;

    /**
     * Synchronized so the flag check and the counter decrement happen together when several
     * threads finish at the same time.
     */
    public synchronized void nextDownload() {
        if (nextDownloadCalled) {
            return;
        }
        nextDownloadCalled = true;
        sendSongDowloadBroadcat();
        // Clearing this flag ends the watchdog loop within about a second.
        UPDATEDDOWNLOAD = false;
        OfflineDownloadSongExecutor.getExecutor(context).downloadCount--;
        // Decrementing first lets next() see a free slot and start the next pending song.
        OfflineDownloadSongExecutor.getExecutor(context).next();
    }

    @Override
    public void run() {
        Log.i("RUNNNNNNNNNNN ", "Runa girdi!!!");
        sendSongDowloadBroadcat();
        // Without a login no request is made; the song keeps its downloading status and the queue
        // moves on.
        if (!Login.isLogin()) {
            nextDownload();
            return;
        }
        // The watchdog starts before the request, so a SOAP call that takes longer than a minute
        // also counts as a stall.
        new Thread(new UpdateDownloadTime()).start();
        Login login = Login.getInstance();
        String lang = login.getKey();
        String userId = login.getUserInfo().getId();
        String applicationSessionId = login.getUserInfo().getSessionId();
        String device = DeviceUtils.getAndroidId(context);
        SoapObject request = Soap.offlineDownload(userId, song.getId(), applicationSessionId,
                device, lang);
        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(context, responseListener);
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(request);
        // Asks ImageLoader for the song's cover image; the callback does nothing with the bitmap.
        loadSongImage();
    }

    private void loadSongImage() {
        try {
            ImageLoader.getInstance(context).loadImage(SongListAdapter.getSongImagePath(song)
                    , new BitmapCallback() {

                        @Override
                        public void onBitmapLoaded(String imageUri, Bitmap bitmap) {

                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridges the asynchronous SOAP reply to the byte download: success reads the URL from the
     * reply, and failure marks the song failed and frees the slot.
     */
    public SoapResponseListener responseListener = new SoapResponseListener() {

        @Override
        public void success(SoapObject object) {
            final Download d = new Download(SoapJson.toJson(object));
            // The transfer gets its own thread instead of running inside the SOAP callback.
            Thread download = new Thread(new Runnable() {
                @Override
                public void run() {
                    download(d.getDownloadURL());
                }
            });
            download.start();
        }

        @Override
        public void fail(SoapObject object, int errorNumber) {
            downloadDataHelper.updateSongStatus(song.getId(), SONG_DOWNLOAD_FAILED);
            nextDownload();
        }
    };

    /**
     * Watchdog that wakes every second, stores the current download time in preferences and checks
     * for a stall.
     */
    public class UpdateDownloadTime implements Runnable {

        @Override
        public void run() {
            lastUpdateTime = System.currentTimeMillis();
            while (UPDATEDDOWNLOAD) {
                try {
                    Thread.sleep(1000);
                    preference.setOfflineDownloadTime();
                    // More than 60000 ms since the last chunk or since the watchdog started stops
                    // the read loop, marks the song failed and releases the slot.
                    if (System.currentTimeMillis() - lastUpdateTime > 60000) {
                        STOPDOWNLOAD = true;
                        UPDATEDDOWNLOAD = false;
                        downloadDataHelper.updateSongStatus(song.getId(), SONG_DOWNLOAD_FAILED);
                        nextDownload();
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * A bare local broadcast with no extras, sent when a download starts and when it ends.
     */
    public void sendSongDowloadBroadcat() {
        Intent intent = new Intent("com.melveren.muzik.offline.song.refresh");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
