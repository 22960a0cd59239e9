// Stand-in for the map kit's MarkerOptions (Huawei Map Kit, not served; the map renderer is a device service).
package mapmodel;

public final class MarkerOptions2 {
    public LatLng2 position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;

    public MarkerOptions2 position(LatLng2 value) { position = value; return this; }
    public MarkerOptions2 title(String value) { title = value; return this; }
    public MarkerOptions2 snippet(String value) { snippet = value; return this; }
    public MarkerOptions2 icon(BitmapDescriptor value) { icon = value; return this; }
}
