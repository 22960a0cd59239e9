/*
 * A mutable pair of coordinates kept in public double fields with matching getters and setters; a
 * new instance holds 0.0 for both until they are set.
 */
package com.melveren.sdk.android.models;

/**
 * A location fix as the SDK stores it.
 */
public class UserLocation {

	public double latitude;
	public double longitude;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
