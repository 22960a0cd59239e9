/*
 * Wraps one non-null camera change message so callers can pass it to the map's animateCamera,
 * which unwraps it.
 */
package app.map;

import mapmodel.CameraUpdateMessage;

public final class CameraUpdate {
    public CameraUpdateMessage update;
    public CameraUpdate(CameraUpdateMessage cameraUpdateMessage) {
        // Null is rejected here, so getUpdate returns a message unless the public field is later
        // reassigned.
        if (cameraUpdateMessage == null) {
            throw new NullPointerException("Object is null");
        }
        this.update = cameraUpdateMessage;
    }
    public CameraUpdateMessage getUpdate() {
        return this.update;
    }
}
