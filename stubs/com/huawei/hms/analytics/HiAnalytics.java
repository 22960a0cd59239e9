// Stand-in for Huawei HiAnalytics (com.huawei.hms.analytics.HiAnalytics, not served).
package com.huawei.hms.analytics;

import android.content.Context;

public final class HiAnalytics {
    private static final HiAnalyticsInstance INSTANCE = new HiAnalyticsInstance();

    private HiAnalytics() {}

    /**
     * Ignores the context and returns one shared instance.
     */
    public static HiAnalyticsInstance getInstance(Context context) { return INSTANCE; }
}
