// Stand-in for the map kit's LatLng (Huawei Map Kit, not served; the map renderer is a device service).
package mapmodel;

public final class LatLng2 {
    public final double latitude;
    public final double longitude;

    public LatLng2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
