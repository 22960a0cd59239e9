package app.banner;

import android.content.Intent;
import android.net.Uri;

import app.base.BaseActivity;
import app.base.SessionManager;

import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.AlbumInfo;
import com.melveren.muzik.models.News;
import com.melveren.muzik.models.PerformerInfo;
import com.melveren.muzik.models.PlayListInfo;
import com.melveren.muzik.models.SongInfo;
import com.melveren.muzik.models.Video;

/**
 * Routes banner clicks to the correct content type handler
 *
 */
public class ContentRouter extends ListenerFragment {

    /**
     * Navigates to content based on banner's content type
     *
     * @param context active activity
     * @param type numeric content type identifier
     * @param contentId content identifier
     * @param redirectUrl external URL for link banners (may be null for other types)
     */
    public static void route(BaseActivity context, int type, String contentId, String redirectUrl)
    {
        // These type codes match those BannerAdapter binds: 1 song, 2 album, 3 performer, 4 to 6
        // news-style content, 7 video, 8 link, 9 playlist. Any other value does nothing.
        switch(type)
        {
            case 1:
                //Tek şarkı
                SessionManager sessionManager1 = new SessionManager(context);
                // The refresh flag is set before the song info request starts. Type 1 is the only
                // type that sets it.
                sessionManager1.setRefreshRequired(true);

                SongInfo.getSongInfo(context, contentId);
                break;
            case 2:
                //Albüm
                AlbumInfo.getAlbumInfo(context, contentId, null, null);
                break;
            case 3:
                //Sanatçı
                PerformerInfo.getPerformerInfo(context, contentId, null, null);
                break;
            case 4:
                //Haber
                News.getActualContent(context, contentId);
                break;
            // Type 5 opens the same actual-content screen as news and events.
            case 5:
                News.getActualContent(context, contentId);
                break;
            case 6:
                //Etkinlik
                News.getActualContent(context, contentId);
                break;
            case 7:
                //Video Akışı
                Video.streamVideo(context, contentId, false);
                break;
            case 8:
                //Link
                if (redirectUrl != null) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)));
                }
                break;
            case 9:
                //Çalma listesi
                PlayListInfo.getPlaylistInfo(context, contentId);
                break;
            default:
                break;
        }
    }
}
