/*
 * Builds share text and a share link for albums, lists, actual items, performers, songs and
 * videos, then opens the share dialog. Each method fills a localized format string with the item's
 * name, the site base, a short path code and the id. It builds the matching link from base, code
 * and id. Videos are first resolved to a song through an API request, and the dialog opens only
 * from the success callback.
 */
package app.share;

import android.content.Context;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongInfo;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;

import java.util.ArrayList;

public class ShareHelper {

    public static void shareAlbum(Context context, Album album){
        // Albums use path code sa, giving base/sa/<album id>; the dialog receives the album object
        // and no song, name or image.
        String shareTxt = String.format(context.getResources().getString(R.string.album_share_txt),album.getName(), "https://www.music.example","sa", album.getId());
        String shareUrl = "https://www.music.example"+"/sa/"+album.getId();

        ShareDialogHelper.getInstance(context).showShareDialog(context,shareTxt,null,album,null,null,shareUrl);
    }

    public static void shareList(Context context , String listName, String listId, String listImg){
        // Lists use code sl; only the name and image go to the dialog, with no model object.
        String shareTxt = String.format(context.getResources().getString(R.string.list_share_txt),listName, "https://www.music.example","sl", listId);

        String shareUrl = "https://www.music.example"+"/sl/"+listId;

        ShareDialogHelper.getInstance(context).showShareDialog(context,shareTxt,null,null,listName,listImg,shareUrl);
    }

    public static void shareListWithSongs(Context context,String listName,String listId,ArrayList<String> songImgUrls){
        // Same text and link as shareList, but the dialog gets several song image URLs instead of
        // a single cover.
        String shareTxt = String.format(context.getResources().getString(R.string.list_share_txt),listName, "https://www.music.example","sl", listId);

        String shareUrl = "https://www.music.example"+"/sl/"+listId;

        ShareDialogHelper.getInstance(context).showMultiImageShareDialog(context,shareTxt, listName, songImgUrls, shareUrl);
    }

    public static void shareActual(Context context ,String actualName,String actualId,String actualImg){
        // Actual items use code sh and pass their name and image to the dialog.
        String shareTxt = String.format(context.getResources().getString(R.string.actual_share_txt),actualName, "https://www.music.example","sh", actualId);

        String shareUrl = "https://www.music.example"+"/sh/"+actualId;

        ShareDialogHelper.getInstance(context).showShareDialog(context,shareTxt,null,null,actualName,actualImg,shareUrl);
    }

    public static void sharePerformer(Context context, Performer performer){
        // Performers reuse the album share string with code sp; the image passed is the path from
        // getPathMaxi.
        String shareTxt = String.format(context.getResources().getString(R.string.album_share_txt),performer.getName(), "https://www.music.example","sp", performer.getId());
        String imgUrl = performer.getImage().getPathMaxi();
        String shareUrl = "https://www.music.example"+"/sp/"+performer.getId();

        ShareDialogHelper.getInstance(context).showShareDialog(context,shareTxt,null,null,performer.getName(),imgUrl,shareUrl);
    }


    public static void shareSong(Context context,final Song song){
        String albumId = song.getAlbum().getId();
        String songId = song.getId();
        String songName = song.getName();
        String performerName = song.getPerformer().getName();
        // Song text takes the performer and song names. The link carries both the album id and the
        // song id: base/ss/<album id>/<song id>.
        String shareTxt = String.format(context.getResources().getString(R.string.song_share_txt),performerName,songName, "https://www.music.example","ss", albumId, songId);
        String shareUrl = "https://www.music.example"+"/ss/"+albumId+"/"+songId;

        ShareDialogHelper.getInstance(context).showShareDialog(context,shareTxt,song,null,null,null,shareUrl);
    }

    public static void shareVideo(final Context context, String videoId){
        // The video id is resolved to a song through the songs endpoint. On success, the text uses
        // code sv with the song id only, and the dialog shows the album image. A null song shows
        // nothing, and a failure shows an error message.
        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject object) {
                    Song song = new SongInfo(object).getSong();
                    if (song != null){
                        String albumId = song.getAlbum().getId();
                        String songId = song.getId();
                        String songName = song.getName();
                        String performerName = song.getPerformer().getName();
                        String shareTxt = String.format(context.getResources().getString(R.string.video_share_txt),performerName,songName, "https://www.music.example","sv", songId);
                        String shareUrl = "https://www.music.example"+"/sv/"+songId;
                        ShareDialogHelper.getInstance(context).showShareDialog(context,shareTxt,song,null,songName,song.getAlbum().getImage().getPathMaxi(),shareUrl);
                    }
            }

            @Override
            public void fail(JsonObject object, int statusCode) {
                ErrorMessageHelper.showError(context, object, statusCode);
            }
        };

        ApiRequest request = new ApiRequest(context, resultListener);

        request.request(RequestBodies.songRefRequest(videoId), ApiEndpoints.songs);
    }
}
