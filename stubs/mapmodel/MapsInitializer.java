// Stand-in for the map kit's shared bitmap-descriptor factory slot (Huawei Map Kit, not served; the map renderer is a device service).
package mapmodel;

public final class MapsInitializer {
    public static Object bitmapDescriptorFactory;

    private MapsInitializer() {}
}
