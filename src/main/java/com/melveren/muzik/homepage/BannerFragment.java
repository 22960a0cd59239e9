/*
 * Shows one home page banner as a tappable image inside the banner pager, and maps a banner's
 * numeric content type to the screen or action that opens it. The Banner arrives as a Parcelable
 * argument under BANNER, put there by BannerViewPagerAdapter.getItem. The static setBannerContent
 * is also called from HomeAdapter, so taps in the pager and in the list are routed the same way.
 */
package com.melveren.muzik.homepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.models.AlbumInfo;
import com.melveren.muzik.models.Banner;
import com.melveren.muzik.models.News;
import com.melveren.muzik.models.PerformerInfo;
import com.melveren.muzik.models.PlayListInfo;
import com.melveren.muzik.models.SongInfo;
import com.melveren.muzik.models.Video;
import com.melveren.muzik.stage.Stage;

public class BannerFragment extends BaseFragment {

    /**
     * Bundle key under which the pager adapter stores the Banner and onViewCreated reads it back;
     * both sides must use this constant.
     */
    public static final String BANNER = "home_rv_banner_content_item";

    @Nullable
    @Override

    // OnCreateView uses LayoutInflater to get a view from a xml file for each fragment.
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home_rv_banner_content_item, container, false);
    }

    // onViewCreated uses findViewById to initialize fragment's views.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Requires arguments holding a Banner under BANNER; a fragment created without arguments
        // fails here with a NullPointerException.
        final Banner banner = getArguments().getParcelable(BANNER);

        SimpleDraweeView bannerIView = view.findViewById(R.id.iv_banner);
        bannerIView.setImageURI(Uri.parse(banner.getImage()));

        bannerIView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // baseActivity is inherited from BaseFragment. The banner is captured as final, so
                // each tap routes the banner this fragment was built with.
                setBannerContent(baseActivity, banner.getContentType(), banner.getContentId(), banner.getRedirectURL());
            }
        });
    }

    /**
     * Type codes: 1 song, 2 album, 3 performer, 4 to 6 news content, 7 video, 8 external URL, 9
     * playlist, 11 stage. Any other value, such as 10, does nothing. Albums and performers are
     * loaded by id alone, with the two trailing arguments passed as null.
     */
    public static void setBannerContent(BaseActivity activity, int contentType, String contentId, String redirectURL) {
        switch (contentType) {
            case 1:
                SharedPreference sharedPreference = new SharedPreference(activity);
                // For songs, the content state preference is cleared before the song info is
                // requested.
                sharedPreference.setCONTENT_STATE(false);
                SongInfo.getSongInfo(activity, contentId);
                break;
            case 2:
                AlbumInfo.getAlbumInfo(activity, contentId, null, null);
                break;
            case 3:
                PerformerInfo.getPerformerInfo(activity, contentId, null, null);
                break;
            case 4:
                News.getActualContent(activity, contentId);
                break;
            case 5:
                News.getActualContent(activity, contentId);
                break;
            case 6:
                News.getActualContent(activity, contentId);
                break;
            case 7:
                Video.streamVideo(activity, contentId, false);
                break;
            case 8:
                // A null redirect URL turns type 8 into a no-op. Otherwise the URL is handed to
                // whichever app handles ACTION_VIEW for it.
                if (redirectURL != null) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(redirectURL)));
                }
                break;
            case 9:
                PlayListInfo.getPlaylistInfo(activity, contentId);
                break;
            case 11:
              Stage.callStageFragment(activity,contentId);
                break;
        }
    }
}
