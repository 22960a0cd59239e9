// Stand-in for the map kit's BitmapDescriptorFactory (Huawei Map Kit, not served; the map renderer is a device service): a descriptor holding the resource id.
package mapmodel;

public final class BitmapDescriptorFactory2 {
    private BitmapDescriptorFactory2() {}

    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(resourceId); }
}
