/*
 * Sends Google Analytics hits, either as events or as screen views. Both senders get their tracker
 * from getTracker, which asks the shared GoogleAnalytics instance for a new tracker bound to
 * PROPERTY_ID.
 */
package com.melveren.muzik.googleanalytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MELVERENAppGoogleAnalytics {

    private static final String PROPERTY_ID = "UA-00000000-0";

    /**
     * Synchronized on the class, so concurrent callers create trackers one at a time. Nothing is
     * cached, so every hit goes through a freshly created tracker.
     */
    synchronized public static Tracker getTracker(Context activity) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
        return analytics.newTracker(PROPERTY_ID);
    }

    public static void trackEvent(Context activity, String category,
                                  String action, String name) {
        Tracker t = getTracker(activity);
        t.send(new HitBuilders.EventBuilder().setCategory(category)
                .setAction(action).setLabel(name).build());
    }

    public static void trackView(Context activity, String name) {
        Tracker t = getTracker(activity);
        // The screen name must be set before send, because the screen view hit is built empty and
        // takes its name from the tracker.
        t.setScreenName(name);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
