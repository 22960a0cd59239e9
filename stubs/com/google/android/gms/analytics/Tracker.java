// Stand-in for Google Analytics v4's tracker (com.google.android.gms.analytics.Tracker, not served): records the hits, sends nothing.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tracker {
    public static final List<Map<String, String>> sentHits = new CopyOnWriteArrayList<>();
    private String screenName;

    public void setScreenName(String screenName) { this.screenName = screenName; }

    /**
     * Keeps a copy in sentHits instead of sending the hit.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        if (screenName != null) sent.put("screenName", screenName);
        sentHits.add(sent);
    }
}
