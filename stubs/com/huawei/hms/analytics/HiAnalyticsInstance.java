// Stand-in for Huawei HiAnalytics' instance (com.huawei.hms.analytics.HiAnalyticsInstance, not served): records what it is given, sends nothing.
package com.huawei.hms.analytics;

public class HiAnalyticsInstance {
    public String userId;

    public void setUserId(String id) { userId = id; }

    /**
     * Drops the event; nothing is recorded or sent.
     */
    public void onEvent(String eventId, android.os.Bundle params) {}
}
