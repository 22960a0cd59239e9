// Stand-in for Google Analytics v4 (com.google.android.gms.analytics.GoogleAnalytics, not served).
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) { return INSTANCE; }

    /**
     * The property id is ignored, and each call gives a new Tracker.
     */
    public Tracker newTracker(String propertyId) { return new Tracker(); }
}
