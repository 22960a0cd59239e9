// Stand-in for the map kit's context holder (Huawei Map Kit, not served; the map renderer is a device service).
package sdk;

import android.content.Context;

public final class MapsInitializer {
    public static Context context;

    private MapsInitializer() {}

    public static void setContext(Context value) { context = value; }
}
