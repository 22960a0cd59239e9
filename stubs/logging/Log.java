// Stand-in for the map kit's log helper (Huawei Map Kit, not served; the map renderer is a device service): writes to android.util.Log.
package logging;

public final class Log {
    private Log() {}

    public static void i(String tag, String msg) { android.util.Log.i(tag, msg); }
    public static void e(String tag, String msg) { android.util.Log.e(tag, msg); }
    public static void debug(String tag, String msg) { android.util.Log.d(tag, msg); }
    public static void info(String tag, String msg) { android.util.Log.i(tag, msg); }
    public static void warn(String tag, String msg) { android.util.Log.w(tag, msg); }
}
