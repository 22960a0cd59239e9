// Stand-in for the map kit's camera update message (Huawei Map Kit, not served; the map renderer is a device service).
package mapmodel;

public final class CameraUpdateMessage {
    public LatLngZoomUpdate latLngZoom;

    public void setLatLngZoom(LatLngZoomUpdate update) { latLngZoom = update; }

    public static final class LatLngZoomUpdate {
        public final LatLng2 latLng;
        public final float zoom;

        public LatLngZoomUpdate(LatLng2 latLng, float zoom) {
            this.latLng = latLng;
            this.zoom = zoom;
        }
    }
}
