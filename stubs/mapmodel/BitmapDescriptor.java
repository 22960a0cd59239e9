// Stand-in for the map kit's BitmapDescriptor (Huawei Map Kit, not served; the map renderer is a device service): holds the image it was made from.
package mapmodel;

public final class BitmapDescriptor {
    public final Object image;

    public BitmapDescriptor(Object image) { this.image = image; }
}
