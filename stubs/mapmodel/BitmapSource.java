// Stand-in for the map kit's bitmap source type (Huawei Map Kit, not served; the map renderer is a device service); only named, never built here.
package mapmodel;

public final class BitmapSource {
}
