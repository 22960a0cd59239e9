// Stand-in for play-services-location's LocationListener (not served): receives fused location fixes.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
