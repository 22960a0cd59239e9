// Stand-in for the map kit's remote loader (Huawei Map Kit, not served; the map renderer is a device service):
// no remote package, so the "remote" context is the caller's own and the creator is PlainMapCreator.
package remote;

import android.content.Context;

public final class RemoteLoader {
    public static boolean destroyed;

    private RemoteLoader() {}

    public static Context getRemoteContext(Context context) { return context; }

    public static IMapCreator getCreator(Context context) { return new PlainMapCreator(); }

    public static void setDestroyed(boolean value) { destroyed = value; }

    public static void clear() {}
}
