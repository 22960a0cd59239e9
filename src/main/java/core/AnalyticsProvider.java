/*
 * A static pass-through to HiAnalytics.getInstance for the given context; the private constructor
 * keeps the class from being instantiated.
 */
package core;

import android.content.Context;

import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;

/**
 * Hands the screens the HiAnalytics instance.
 */
public final class AnalyticsProvider {
    private AnalyticsProvider() {}

    public static HiAnalyticsInstance getInstance(Context context) {
        return HiAnalytics.getInstance(context);
    }
}
