// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics, not served): records the events, sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** Each logged event: its name and its parameters. */
    public final List<Object[]> events = new CopyOnWriteArrayList<>();
    public String userId;

    public static FirebaseAnalytics getInstance(Context context) { return INSTANCE; }

    public void logEvent(String name, Bundle params) { events.add(new Object[]{name, params}); }

    public void setUserId(String id) { userId = id; }
}
