// Stand-in for the map kit's application-context holder (Huawei Map Kit, not served; the map renderer is a device service).
package common;

import android.content.Context;

public final class AppContext {
    public static Context context;

    private AppContext() {}

    public static void init(Context appContext) { context = appContext; }
}
