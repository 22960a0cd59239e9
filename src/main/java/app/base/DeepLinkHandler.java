/*
 * Reads a URL from the launching intent's "data" extra and dispatches on its first path segment.
 * Seven types pass an id segment to ContentRouter with a fixed type number, two switch to tab 1,
 * one opens the premium screen for non-premium users and one opens an episode. Missing or empty
 * data does nothing, and any exception thrown during parsing or routing, such as one from a URL
 * with too few segments, is caught and printed.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.banner.ContentRouter;
import com.ncapdevi.fragnav.FragNavController;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.recommendation.RecomListInfo;
import com.melveren.muzik.premium.activity.PremiumActivity;

import java.util.List;

public class DeepLinkHandler {
    public static void handleDeepLink(BaseActivity activity, FragNavController tabNavigator, TabLayout tabLayout) {
        Intent intent = activity.getIntent();
        String url = intent.getStringExtra("data");
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                List<String> segments = uri.getPathSegments();
                // A URL with no path segments throws here and ends up in the catch below.
                String type = segments.get(0);
                if (type.equals("ss")) {
                    // "ss" takes its id from the third segment, while the other routed types take
                    // theirs from the second.
                    ContentRouter.route(activity, 1,
                            segments.get(2), null);
                } else if (type.equals("sa")) {
                    ContentRouter.route(activity, 2,
                            segments.get(1), null);
                } else if (type.equals("sp")) {
                    ContentRouter.route(activity, 3,
                            segments.get(1), null);
                } else if (type.equals("sl")) {
                    ContentRouter.route(activity, 9,
                            segments.get(1), null);
                } else if (type.equals("sv")) {
                    ContentRouter.route(activity, 7,
                            segments.get(1), null);
                } else if (type.equals("sh")) {
                    ContentRouter.route(activity, 4,
                            segments.get(1), null);
                } else if (type.equals("se")) {
                    tabLayout.getTabAt(1).select();
                    tabNavigator.switchTab(1);
                } else if (type.equals("sr")) {
                    tabLayout.getTabAt(1).select();
                    tabNavigator.switchTab(1);
                    // Besides switching tabs, "sr" loads the recommendation list for the second
                    // segment when that segment is non-empty.
                    String id = segments.get(1);
                    if (id != null && !id.isEmpty()) {
                        RecomListInfo.getRecomListInfo(activity, id);
                    }
                } else if (type.equals("ssp")) {
                    ContentRouter.route(activity, 11,
                            segments.get(1), null);
                } else if (type.equals("showPremium")) {
                    if (!Login.isPremium()) {
                        activity.startActivity(new Intent(activity, PremiumActivity.class));
                    }
                } else if (type.equals("EP")) {
                    // The whole path and the raw query go on, with the id cut from the path by
                    // extractId.
                    String path = uri.getPath();
                    String param = uri.getQuery();
                    DownloadScheduler.openEpisode(activity, extractId(path), param);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String extractId(String path) {
        // Drops the first four characters and removes every "=": "/EP/abc=" becomes "abc"; a path
        // shorter than four characters throws.
        return path.substring(4).replace("=", "");
    }
}
