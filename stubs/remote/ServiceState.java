// Stand-in for the map kit's service check (Huawei Map Kit, not served; the map renderer is a device service):
// the plain map in PlainMapCreator is always there, so the check passes.
package remote;

import android.content.Context;

public final class ServiceState {
    public static boolean destroyed;

    private ServiceState() {}

    public static int check(Context context) { return 0; }

    public static void setDestroyed(boolean value) { destroyed = value; }
}
