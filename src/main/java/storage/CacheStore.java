/*
 * Returns the network provider's last known location after checking the coarse-location
 * permission. It asks for no new fix, so the value is only as recent as the provider's last one.
 */
package storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Last-location cache that the stream request body reads; null when no location is known or
 * location access is not granted.
 */
public class CacheStore {
    public Context context;

    public CacheStore(Context context) {
        this.context = context;
    }

    public Location getCachedValue() {
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service and a provider with no fix both give null.
        return locationManager == null ? null : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
