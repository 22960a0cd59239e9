/*
 * Routes a deep link, passed as the "data" string extra of the activity's intent, to
 * BannerFragment.setBannerContent with a content type number and an id.
 */
package com.melveren.muzik.main;

import android.net.Uri;
import android.text.TextUtils;

import com.melveren.muzik.homepage.BannerFragment;

import java.util.List;

public class DeepLink {
    public static final String DEEP_LINK_DATA = "data";

    /**
     * The first path segment picks the type number. "ss" takes the id from the third segment, and
     * every other prefix takes it from the second, so the path /sa/42 gives type 2 with "42".
     * Unknown prefixes do nothing, and a missing segment throws, which is caught and logged.
     */
    public static void handleDeepLinking(BaseActivity baseActivity) {
        String appLinkData = baseActivity.getIntent().getStringExtra(DEEP_LINK_DATA);

        // A null or empty extra means there is no deep link.
        if (!TextUtils.isEmpty(appLinkData)) {
            try {

                Uri uri = Uri.parse(appLinkData);
                List<String> strings = uri.getPathSegments();

                String data = strings.get(0);
                if (data.equals("ss")) {
                    BannerFragment.setBannerContent(baseActivity, 1, strings.get(2), null);
                } else if (data.equals("sa")) {
                    BannerFragment.setBannerContent(baseActivity, 2, strings.get(1), null);
                } else if (data.equals("sp")) {
                    BannerFragment.setBannerContent(baseActivity, 3, strings.get(1), null);
                } else if (data.equals("sl")) {
                    BannerFragment.setBannerContent(baseActivity, 9, strings.get(1), null);
                } else if (data.equals("sv")) {
                    BannerFragment.setBannerContent(baseActivity, 7, strings.get(1), null);
                } else if (data.equals("sh")) {
                    BannerFragment.setBannerContent(baseActivity, 4, strings.get(1), null);
                } else if (data.equals("ssp")) {
                    BannerFragment.setBannerContent(baseActivity, 11, strings.get(1), null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
