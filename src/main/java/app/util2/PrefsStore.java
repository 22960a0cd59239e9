/*
 * Gives one lazily created SharedPreferences file, shared by all callers, plus typed get and put
 * helpers.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PrefsStore {


    public static SharedPreferences sharedPrefs;

    /**
     * synchronized ensures that only one instance is ever created, even when several threads call
     * first.
     */
    public synchronized static SharedPreferences getPrefs(Context context) {
        if (sharedPrefs == null) {
            // From Android N on, the file lives in device-protected storage, so it can be read
            // before the user unlocks the device; older versions use the application context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Context targetContext = context.createDeviceProtectedStorageContext();
                sharedPrefs = targetContext.getSharedPreferences("ucs.sdk", Context.MODE_PRIVATE);
            } else {
                sharedPrefs = context.getApplicationContext().getSharedPreferences("ucs.sdk", Context.MODE_PRIVATE);
            }
        }
        return sharedPrefs;
    }

    public static int getInt(String key, int defaultValue, Context context) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue, Context context) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue, Context context) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void putInt(String key, int value, Context context) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value, Context context) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value, Context context) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
