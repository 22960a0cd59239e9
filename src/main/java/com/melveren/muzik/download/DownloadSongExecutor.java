/*
 * Queues songs for download and downloads them one at a time, with this process-wide instance
 * shared through getExecutor. A request enters at downloadSong, which checks offline mode, whether
 * the song can be downloaded, its stored status, login and the write-storage permission, then
 * messages handler. The handler checks free space and asks the web service whether the user
 * already has the song; the reply either calls add or opens a purchase dialog. add picks a storage
 * location, records the song as status 3 in DownloadDataHelper and pendingSongs, broadcasts a list
 * update and calls next, which starts a DownloadSong thread.
 */
package com.melveren.muzik.download;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.offline.OfflineController;
import com.melveren.muzik.premium.PremiumActivity;
import com.melveren.muzik.premium.SingleSongSaleActivity;
import app.util.StorageUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class DownloadSongExecutor {

  /**
   * Set once by getExecutor; next locks on it, so instances should come from getExecutor rather
   * than the constructor.
   */
  public static DownloadSongExecutor downloadSongExecutor;

  public Context context;

  /**
   * Checked by next, which only starts a thread while this is below 1.
   */
  public int downloadCount = 0;

  public DownloadDataHelper dataHelper;

  /**
   * Songs accepted by add but not yet handed to a DownloadSong thread; next takes them from the
   * front.
   */
  public List<Song> pendingSongs = new ArrayList<>();

  /**
   * activity and downloadSong are saved by downloadSong so the handler can finish the request
   * later; a second call before the message is handled overwrites both.
   */
  public BaseActivity activity;

  public Song downloadSong;

  /**
   * The DownloadSong most recently started by next; delete uses it to flag a running download.
   */
  public DownloadSong dSong;

  public DownloadSongExecutor(Context context) {
    this.context = context;
    dataHelper = DownloadDataHelper.getDataHelper(context);
  }

  public static DownloadSongExecutor getExecutor(Context context) {
    if (downloadSongExecutor == null) {
      downloadSongExecutor = new DownloadSongExecutor(context);
    }
    return downloadSongExecutor;
  }

  /**
   * The 100 MB checks pick storage: with external mounted and 500 MB free, memory becomes 1; with
   * 80 MB external and 150 MB internal, it stays 0 (internal); if neither reaches 100 MB, only the
   * storage broadcast is sent and nothing is queued.
   */
  public void add(Song song) {

    if (song.isAllowedIP()) {
      // 1 when the song goes to external storage, 0 for internal storage
      int memory = 0;

      if (StorageUtils.isExternalStorageMounted()) {
        if (StorageUtils.getExternalAvailableMb() < 100) {
          if (StorageUtils.getInternalAvailableMb() < 100) {
            sendDownloadBroadcastIntent();
            return;
          }
        } else {
          memory = 1;
        }
      } else {
        if (StorageUtils.getInternalAvailableMb() < 100) {
          sendDownloadBroadcastIntent();
          return;
        }
      }

      song.setPath(memory);
      pendingSongs.add(song);
      // The song is stored and given status 3 before next runs, so the list refreshed by the
      // broadcast shows it as waiting.
      dataHelper.insertSong(song);
      dataHelper.updateSongStatus(song.getId(), 3);

      LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
      Intent updateDownloadListIntent = new Intent("com.melveren.song.download");
      lbm.sendBroadcast(updateDownloadListIntent);

      next();
      MusicToast.getInstance(context).show("Şarkı indirme listesine eklendi.");
    } else {
      Toast.makeText(context,
          "İçerik haklarından dolayı şarkı satın alma işlemini sadece Türkiye'de yapabilirsiniz.",
          Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Asks the web service whether the user already has the song; a "true" result adds it without
   * checking credit. Otherwise premium users with credit above 0 are queued, premium users without
   * credit see only the single-song sale, and non-premium users always get the sale-or-premium
   * choice, with a message that depends on their credit.
   */
  public void checkIfUserHasDownloadedSong(final BaseActivity activity, final Song song) {

    SoapRequestAsync async = new SoapRequestAsync(activity, new SoapResponseListener() {
      @Override
      public void success(SoapObject obj) {
        boolean result = obj.getPrimitivePropertyAsString("result").equals("true");
        Resources res = activity.getResources();
        int credit = Login.getInstance().getUserInfo().getCredit();
        if (result) {
          add(song);
        } else {
          if (Login.isPremium()) {
            if (credit > 0) {
              add(song);
            } else {
              String msg = res.getString(R.string.premium_has_no_credit);
              showSingleSaleSongDialog(activity, song, msg);
            }
          } else {
            if (credit > 0) {
              String msg = res.getString(R.string.not_premium_has_credit_song_download_msg);
              showSingleSaleOrPremiumDialog(activity, song, msg);
            } else {
              String msg = res.getString(R.string.no_credit_for_song_download_msg);
              showSingleSaleOrPremiumDialog(activity, song, msg);
            }
          }
        }
      }

      @Override
      public void fail(SoapObject obj, int status) {
        SoapResult.setResult(activity, obj, status);
      }
    });
    async.execute(Soap.checkIfUserHasDownloadedSong(Login.getInstance().getUserInfo().getId(),
        song.getId(), Login.getInstance().getKey()));
  }

  /**
   * Sets STOPDOWNLOAD on the running download if its id matches and drops the first matching
   * queued song. The break right after remove stops the for-each loop from reading the list
   * iterator again after the list has changed.
   */
  public void delete(String id) {
    if (dSong != null && dSong.song.getId().equals(id)) {
      dSong.STOPDOWNLOAD = true;
    }
    for (Song s : pendingSongs) {
      if (s.getId().equals(id)) {
        pendingSongs.remove(s);
        break;
      }
    }
  }

  public void downloadSong(final BaseActivity activity, final Song song) {

    if (OfflineController.isOfflineModeOn(activity)) {
      return;
    }

    if (!song.isDownloadable()) {
      Resources res = activity.getResources();
      String message = res.getString(R.string.download_song_demo_msg);
      MusicAlertDialog.showMessage(activity, message);
      return;
    }

    // A stored song with status 1, 2 or 3 ends the request with a toast; a song not stored, or
    // stored with any other status (such as 0), goes on to the login and permission checks.
    Song currentSong = dataHelper.isSongExist(song.getId());

    if (currentSong != null) {
      if (currentSong.getSongStatus() == 2) {
        MusicToast.getInstance(context).show("Şarkı indiriliyor.");
        return;
      } else if (currentSong.getSongStatus() == 1) {
        MusicToast.getInstance(context).show("Şarkı daha önce indirilmiş.");
        return;
      } else if (currentSong.getSongStatus() == 3) {
        MusicToast.getInstance(context).show("Şarkı indirilmeyi bekliyor.");
        return;
      }
    }

    if (!Login.isLogin()) {
      Resources resources = activity.getResources();
      String downloadLoginMsg = resources.getString(R.string.download_login_msg);
      activity.openLogin(downloadLoginMsg);
      return;
    }

    this.activity = activity;
    this.downloadSong = song;

    if (ContextCompat.checkSelfPermission(activity,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) {
      handler.sendEmptyMessage(0);
    } else {
      // Without the permission the request stops here, but the activity keeps this handler;
      // handleMessage ignores the message contents, so any message sent to it resumes the flow
      // with the saved activity and song.
      activity.handler = handler;
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
          Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        showPermissionDialog(activity);
      } else {
        ActivityCompat.requestPermissions(activity,
            new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
            13);
      }
    }
  }

  /**
   * Created with the no-argument constructor, so it runs on the looper of the thread that built
   * the executor.
   */
  public Handler handler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      if (isDownloadAvailable()) {
        checkIfUserHasDownloadedSong(activity, downloadSong);
      }
    }
  };

  /**
   * Same 100 MB rule as add, but it only answers whether either storage has room; it sends the
   * storage broadcast when neither does.
   */
  public boolean isDownloadAvailable() {
    if (StorageUtils.isExternalStorageMounted()) {
      if (StorageUtils.getExternalAvailableMb() < 100) {
        if (StorageUtils.getInternalAvailableMb() < 100) {
          sendDownloadBroadcastIntent();
          return false;
        }
      }
    } else {
      if (StorageUtils.getInternalAvailableMb() < 100) {
        sendDownloadBroadcastIntent();
        return false;
      }
    }
    return true;
  }

  public void next() {
    synchronized (downloadSongExecutor) {
      // only one download runs at a time
      if (downloadCount < 1 && pendingSongs.size() > 0) {
        // Removing the head under the lock keeps two callers from starting the same song or two
        // threads at once.
        Song s = pendingSongs.remove(0);
        downloadCount++;
        dSong = new DownloadSong(context, s);
        Thread thread = new Thread(dSong);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
      }
    }
  }

  /**
   * Tells local listeners that neither storage has 100 MB free, with the message text in the "msg"
   * extra.
   */
  public void sendDownloadBroadcastIntent() {
    Intent localIntent = new Intent("com.melveren.muzik.storage");
    localIntent.putExtra("msg", context.getString(R.string.download_song_memory_msg));
    LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
  }

  /**
   * The OK handler opens this app's system settings page through the executor's context; cancel
   * has no handler.
   */
  public void showPermissionDialog(final BaseActivity activity) {
    Handler handler = new Handler() {

      @Override
      public void handleMessage(Message msg) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
      }
    };

    Resources resources = activity.getResources();
    String title = null;
    String message = resources.getString(R.string.download_song_permission_msg);
    String yesText = resources.getString(R.string.ok);
    String noText = resources.getString(R.string.cancel);
    MusicAlertDialog.showMessage(activity, title, message, true, yesText, handler, noText, null);
  }

  /**
   * Offers two actions: buy_package opens PremiumActivity and buy_single_song opens
   * SingleSongSaleActivity with the song in the "song" extra.
   */
  public void showSingleSaleOrPremiumDialog(final BaseActivity activity, final Song song,
      String message) {
    Handler songSaleHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        Intent intent = new Intent(activity, SingleSongSaleActivity.class);
        intent.putExtra("song", song);
        activity.startActivity(intent);
      }
    };
    Handler premiumHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        Intent intent = new Intent(activity, PremiumActivity.class);
        activity.startActivity(intent);
      }
    };

    Resources resources = activity.getResources();
    String buyPackage = resources.getString(R.string.buy_package);
    String buySingleSong = resources.getString(R.string.buy_single_song);
    MusicAlertDialog.showMessage(activity, null, message, true, buyPackage, premiumHandler,
        buySingleSong, songSaleHandler);
  }

  public void showSingleSaleSongDialog(final BaseActivity activity, final Song song,
      String message) {
    Handler songSaleHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        Intent intent = new Intent(activity, SingleSongSaleActivity.class);
        intent.putExtra("song", song);
        activity.startActivity(intent);
      }
    };

    Resources resources = activity.getResources();
    String title = null;
    String buySingleSong = resources.getString(R.string.buy_single_song);
    String cancelText = resources.getString(R.string.cancel);
    MusicAlertDialog.showMessage(activity, title, message, true, buySingleSong, songSaleHandler,
        cancelText, null);
  }
}
