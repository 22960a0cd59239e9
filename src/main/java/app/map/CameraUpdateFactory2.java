/*
 * Builds camera updates that move the map to a position at a given zoom, logging each request.
 */
package app.map;

import logging.Log;
import mapmodel.CameraUpdateMessage;
import mapmodel.LatLng2;

public final class CameraUpdateFactory2 {
    public static CameraUpdate newLatLngZoom(LatLng2 latLng, float f) {
        Log.i("CameraUpdateFactory", "newLatLngZoom: ");
        CameraUpdateMessage cameraUpdateMessage = new CameraUpdateMessage();
        // Position and zoom f go into the message's lat-lng-zoom entry before it is wrapped.
        cameraUpdateMessage.setLatLngZoom(new CameraUpdateMessage.LatLngZoomUpdate(latLng, f));
        return new CameraUpdate(cameraUpdateMessage);
    }
}
