/*
 * Static forwarders to the analytics wrapper. sendEvent, trackEvent and logEvent all pass straight
 * to track, so any change to event delivery belongs in track alone. trackScreen goes directly to
 * the wrapper's trackView, and the private constructor keeps the class from being instantiated.
 */
package analytics;

import android.content.Context;

import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;

/**
 * Category, action and label events and screen views, sent through MELVERENAppGoogleAnalytics.
 */
public final class EventTracker {
    private EventTracker() {}

    /**
     * Arguments pass through unchanged; nothing here checks for null or empty values.
     */
    public static void track(Context context, String category, String action, String label) {
        MELVERENAppGoogleAnalytics.trackEvent(context, category, action, label);
    }

    public static void sendEvent(Context context, String category, String action, String label) {
        track(context, category, action, label);
    }

    public static void trackEvent(Context context, String category, String action, String label) {
        track(context, category, action, label);
    }

    public static void logEvent(Context context, String category, String action, String label) {
        track(context, category, action, label);
    }

    public static void trackScreen(Context context, String name) {
        MELVERENAppGoogleAnalytics.trackView(context, name);
    }
}
