// Stand-in for the map kit's engine loader (Huawei Map Kit, not served; the map renderer is a device service): keeps the creator it was given.
package app.map;

import android.content.Context;

import remote.IMapCreator;

public final class MapEngineLoader {
    public static MapEngineLoader instance;
    public IMapCreator creator;

    public static void setInstance(MapEngineLoader value) { instance = value; }

    public boolean load(Context context, IMapCreator mapCreator) {
        creator = mapCreator;
        instance = this;
        return true;
    }
}
