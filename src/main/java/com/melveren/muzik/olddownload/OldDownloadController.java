/*
 * Moves songs from the legacy download store into DownloadDataHelper. For each row that DataHelper
 * marks as downloaded, it decrypts the old file with Decrypt and writes it to ttnetmusic/downloads
 * with random bytes woven into its start. It then records the song in the new store, refreshes its
 * details from the web service, and removes the old row and file. controlOldDownloadedSongs runs
 * this off the main thread, and control does nothing without both storage permissions.
 */
package com.melveren.muzik.olddownload;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.melveren.muzik.download.DownloadDataHelper;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongInfo;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

import org.ksoap2.serialization.SoapObject;

public class OldDownloadController {

    /**
     * Only a non-null response stores the full song in the new store and deletes the legacy row,
     * so a failed call leaves the legacy row for a later run.
     */
    public static void getWSSongInfo(Context context, DownloadModel download) {
        SoapObject response = Soap.call(context, Soap.getWSSongInfo(download.songId));
        // eðer baþarýlýysa
        if (response != null) {
            SongInfo songInfo = new SongInfo(SoapJson.toJson(response));
            Song song = songInfo.getSong();
            // path 1 and songStatus 1 are the same values control sets on migrated songs.
            song.setPath(1);
            song.setSongStatus(1);

            DownloadDataHelper.getDataHelper(context).insertSong(song);
            DataHelper.getDataHelper(context).deleteSong(download.songId);
        }
    }

    public static void control(final Context context) {

        int hasReadPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasWritePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        boolean readGranted = false;
        boolean writeGranted = false;
        if (hasReadPermission == PackageManager.PERMISSION_GRANTED) {
            readGranted = true;
        }

        if (hasWritePermission == PackageManager.PERMISSION_GRANTED) {
            writeGranted = true;
        }

        // Unless both permissions are granted, nothing is migrated and no request is sent.
        if (readGranted && writeGranted) {
            List<DownloadModel> downloads = DataHelper.getDataHelper(context).getDownloadedSong();

            if (downloads != null && downloads.size() != 0) {
                // ANDROID_ID is the deviceId that Decrypt puts into the key, so a different value
                // makes decryption fail.
                String deviceId = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                for (DownloadModel download : downloads) {

                    // Each song has its own try block, so a failure skips only that song.
                    try {

                        File folder = new File(Environment.getExternalStorageDirectory(), Decrypt.MUSICPATH);
                        File songFile = new File(folder, download.songId);
                        if (songFile.exists()) {

                            File encFile = Decrypt.encrypt(context, download.songId, deviceId);
                            if (encFile != null) {

                                // The whole decrypted file is read into memory in an array sized
                                // by its length cast to int.
                                byte[] b = new byte[(int) encFile.length()];
                                InputStream inpstrem = new FileInputStream(encFile);
                                inpstrem.read(b);

                                // encrypted veriyi dosyaya yazacaðýz
                                byte[] bytes = new byte[b.length + 128000];
                                // ilk 128000 byte
                                byte[] headBytes = new byte[128000];
                                Random rand = new Random();
                                rand.nextBytes(headBytes);

                                // veriyi encrypted byte[] yazýyoruz
                                for (int m = 0; m < bytes.length; m++) {
                                    // The first 256000 output bytes alternate, with random bytes
                                    // at even positions and decrypted bytes in order at odd
                                    // positions, and the rest is copied straight. Example: m=0
                                    // gets headBytes[0], m=1 gets b[0], m=3 gets b[1], m=255999
                                    // gets b[127999] and m=256000 gets b[128000], so the output is
                                    // 128000 bytes longer than b.
                                    if (m < 256000) {
                                        if (m % 2 == 0) {
                                            bytes[m] = headBytes[m / 2];
                                        } else {
                                            bytes[m] = b[m / 2];
                                        }
                                    } else {
                                        bytes[m] = b[m - 128000];
                                    }
                                }

                                // A minimal song is built from the legacy row, so the song is in
                                // the new store even when the web service call below is skipped.
                                Song song = new Song();
                                song.setId(download.songId);
                                song.setPath(1);
                                song.setName(download.songName);
                                Performer performer = new Performer();
                                performer.setName(download.performerName);
                                song.setPerformer(performer);
                                song.setSongStatus(1);

                                File path = Environment.getExternalStorageDirectory();
                                File downloadFolder = new File(path, "ttnetmusic/downloads");
                                if (!downloadFolder.exists()) {
                                    downloadFolder.mkdirs();
                                }
                                File downloadedFile = new File(downloadFolder, download.songId);
                                FileOutputStream fstmp = new FileOutputStream(downloadedFile);
                                fstmp.write(bytes);
                                fstmp.flush();
                                fstmp.close();

                                // Inserted before getWSSongInfo, which then stores the full song
                                // info and deletes the legacy row.
                                DownloadDataHelper.getDataHelper(context).insertSong(song);

                                // When offline, the legacy row stays. On the next run the source
                                // file is gone, so the else branch below finishes the job.
                                if (DeviceUtils.isNetworkAvailable(context))
                                    getWSSongInfo(context, download);

                                // The old encrypted file is removed once the new copy is written,
                                // but the cache file from Decrypt is kept.
                                songFile.delete();

                                System.gc();

                            }
                        } else {
                            // The source file is missing here. If the song is already in the new
                            // store, only the info refresh and removal of the legacy row remain,
                            // and otherwise the row points at no file and is deleted.
                            if (DownloadDataHelper.getDataHelper(context).isSongExist(download.songId) != null) {
                                getWSSongInfo(context, download);
                            } else {
                                DataHelper.getDataHelper(context).deleteSong(download.songId);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void controlOldDownloadedSongs(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits one second before starting the migration.
                    Thread.sleep(1000);
                    control(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
