package tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The screens' event log: each call goes to Firebase Analytics. The screens reach the one instance
 * under several names.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    public static final Analytics instance = INSTANCE;
    public static final Analytics tracker = INSTANCE;
    public static final Analytics firebase = INSTANCE;

    private Analytics() {}

    public void logEvent(Context context, String name, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    public void sendEvent(Context context, String name, Bundle params) {
        logEvent(context, name, params);
    }

    public void logScreen(Context context, String name, Bundle params) {
        logEvent(context, name, params);
    }

    public void setUserId(Context context, String userId) {
        FirebaseAnalytics.getInstance(context).setUserId(userId);
    }
}
