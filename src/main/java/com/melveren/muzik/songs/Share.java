/*
 * Builds share messages for albums, lists, news, songs, videos and plain URLs, and hands them to
 * share. share offers them through a chooser limited to a fixed set of send targets. The format
 * helpers fill a string resource with the item's name, the site base address, a short type code
 * and ids, and the argument order must match the resource's placeholders. The id-based shareSong
 * and shareVideo first fetch song details with an asynchronous SOAP request and build the message
 * only in the success callback, so nothing is shared if the request fails or the reply has no
 * song.
 */
package com.melveren.muzik.songs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongInfo;
import com.melveren.muzik.offline.OfflineController;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class Share {

   /**
    * Asks the package manager for every activity that accepts a plain-text ACTION_SEND and keeps
    * only those whose activity name or package matches the list below. It builds one explicit
    * intent per match, carrying the text with the app's full name as subject. If nothing accepts
    * the send, or nothing matches, no UI appears and only a line is printed.
    */
   public static void share(Context context, String sharedText) {

        PackageManager pm = context.getPackageManager();

        List<Intent> targetedShareIntents = new ArrayList<>();

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");

        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                Intent targetedShare = new Intent();
                String pckg = info.activityInfo.packageName;

                // only Twitter, Facebook, Gmail and WhatsApp targets are offered
                if (((info.activityInfo.name.equals("com.twitter.android.composer.ComposerActivity")) || (info.activityInfo.name.equals("com.twitter.composer.ComposerShareActivity")) || (info.activityInfo.name.equals("com.twitter.android.composer.ComposerShareActivity")) || (pckg.contains("com.facebook.katana")) || (pckg.contains("com.google.android.gm")) || (pckg.contains("com.whatsapp")))) {

                    // Component and package are both set, so each intent opens exactly that
                    // activity rather than resolving again.
                    targetedShare.setComponent(new ComponentName(pckg, info.activityInfo.name));
                    targetedShare.setAction(Intent.ACTION_SEND);
                    targetedShare.setType("text/plain");
                    targetedShare.putExtra(Intent.EXTRA_TEXT, sharedText);
                    targetedShare.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_full_name));
                    targetedShare.setPackage(pckg);

                    targetedShareIntents.add(targetedShare);
                }
            }

            if (!targetedShareIntents.isEmpty()) {
                //have intent
                System.out.println("Have Intent");

                // The first matching intent is taken out of the list to be the chooser's main
                // target, and the rest become initial intents. Removing it first keeps it from
                // appearing twice: with three matches, one is the main target and two are extras.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), context.getString(R.string.song_share_choices));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                context.startActivity(chooserIntent);
            } else {
                //do not have intent
                System.out.println("Do not Have Intent");
            }
        }
    }

    /**
     * share given string with appropriate format.
     *
     * @param baseActivity activity to open dialog
     * @param id           album id
     * @param name         album name
     */
    public static void shareAlbum(BaseActivity baseActivity, String name, String id) {

        // The four arguments fill the resource's placeholders in this order: album name, base
        // address, type code, album id.
        share(baseActivity, String.format(baseActivity.getResources().getString(R.string.album_share_txt), name, "https://www.music.example", "sa", id));
    }

    /**
     * share given string with appropriate format.
     *
     * @param baseActivity activity to open dialog
     * @param id           list id
     * @param name         list name
     */
    public static void shareList(BaseActivity baseActivity, String name, String id) {

        share(baseActivity, String.format(baseActivity.getResources().getString(R.string.list_share_txt), name, "https://www.music.example", "sl", id));
    }

    /**
     * share given string with appropriate format.
     *
     * @param baseActivity activity to open dialog
     * @param id           news id
     * @param title        news title
     */
    public static void shareNews(BaseActivity baseActivity, String title, String id) {

        share(baseActivity, String.format(baseActivity.getResources().getString(R.string.actual_share_txt), title, "https://www.music.example", "sh", id));
    }

    /**
     * share given url
     *
     * @param baseActivity activity to open dialog
     * @param url          link of site
     */
    public static void shareURL(BaseActivity baseActivity, String url) {

        share(baseActivity, url);
    }

    /**
     * share given string with appropriate format.
     *
     * @param baseActivity activity to open dialog
     * @param song         song to share
     */
    public static void shareSong(BaseActivity baseActivity, Song song) {

        String albumID = song.getAlbum().getId();
        String songID = song.getId();
        String songName = song.getName();
        String audioArtist = song.getPerformer().getName();

        // The six arguments go in this order: performer name, song name, base address, type code,
        // album id, song id. The song must have an album and a performer, because both getters
        // above are dereferenced.
        share(baseActivity, String.format(baseActivity.getResources().getString(R.string.song_share_txt), audioArtist, songName, "https://www.music.example", "ss", albumID, songID));
    }

    /**
     * share given stagesong with appropriate format.
     *
     * @param baseActivity activity to open dialog
     * @param song         song to share
     */
    public static void shareStageSong(BaseActivity baseActivity, Song song) {

        String songName = song.getName();
        String audioArtist = song.getPerformer().getName();
        // Unlike shareSong, the link comes ready-made from the song, so no base address or ids are
        // formatted in.
        String share_url = song.getShareUrl();
        share(baseActivity, String.format(baseActivity.getResources().getString(R.string.song_stage_share_txt), audioArtist, songName, share_url));
    }

    /**
     * share given string with appropriate format.
     *
     * @param baseActivity activity to open dialog
     * @param songId       id of song
     */
    public static void shareSong(BaseActivity baseActivity, final String songId) {

        // In offline mode the method returns without any request or message.
        if (OfflineController.isOfflineModeOn(baseActivity)) {
            return;
        }

        SoapResponseListener responseListener = new SoapResponseListener() {
            @Override
            public void fail(SoapObject result, int errorCode) {
                SoapResult.setResult(baseActivity, result, errorCode);
            }

            @Override
            public void success(SoapObject result) {
                // The SOAP reply is converted to JSON to build a SongInfo. A reply without a song
                // ends the share silently.
                SongInfo songInfo = new SongInfo(SoapJson.toJson(result));
                Song song = songInfo.getSong();
                if (song != null) {
                    // Delegates to the Song overload, so the id-based path produces the same
                    // message as sharing a loaded song.
                    Share.shareSong(baseActivity, song);
                }
            }
        };

        // execute returns at once, and the listener runs later when the response or error arrives.
        new SoapRequestAsync(baseActivity, responseListener).execute(Soap.getWSSongInfo(songId));
    }


    public static void shareVideo(final AppCompatActivity activity, final String videoId) {


        SoapResponseListener responseListener = new SoapResponseListener() {
            @Override
            public void fail(SoapObject result, int errorCode) {
                SoapResult.setResult(activity, result, errorCode);
            }

            @Override
            public void success(SoapObject result) {
                SongInfo songInfo = new SongInfo(SoapJson.toJson(result));
                Song song = songInfo.getSong();
                if (song != null) {
                    String albumID = song.getAlbum().getId();
                    String songID = song.getId();
                    String songName = song.getName();
                    String audioArtist = song.getPerformer().getName();

                    // Only the song id goes into the link here, after the base address and the
                    // video type code.
                    String message = String.format(activity.getResources().getString(R.string.video_share_txt), audioArtist, songName, "https://www.music.example", "sv", songID);
                    shareText(activity, message);
                }
            }
        };

        new SoapRequestAsync(activity, responseListener).execute(Soap.getWSSongInfo(videoId));
    }

    /**
     * Thin wrapper over share, with the same target filtering and chooser behavior.
     */
    public static void shareText(Context context, String message) {
        share(context, message);
    }
}
