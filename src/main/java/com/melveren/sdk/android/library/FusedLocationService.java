/*
 * Wraps a GoogleApiClient that, once connected, requests fused location updates at a priority set
 * by its type, and stores each fix in shared preferences under the app's store name and that type.
 * start builds the client if needed and connects; the location request is made in onConnected.
 * stop removes updates, disconnects and discards the client, so the next start uses a new one.
 */
package com.melveren.sdk.android.library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.melveren.sdk.android.models.UserLocation;
import com.melveren.sdk.android.utils.CommonUtil;
import com.melveren.sdk.android.utils.SharedPreferencesUtil;

public class FusedLocationService implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    public final static String TYPE_GPS = "TYPE_GPS";
    public final static String TYPE_CELL = "TYPE_CELL";

    public Context context;
    /**
     * Must be TYPE_CELL or TYPE_GPS. It selects the request priority and becomes part of the key
     * for saved locations.
     */
    public String type;
    /**
     * Null until init or start, and set back to null by stop.
     */
    public GoogleApiClient googleApiClient;

    public FusedLocationService(Context context, String type) {
        super();
        this.context = context;
        this.type = type;
    }

    public void init() {
        // Builds the client only once and registers this object for connection callbacks.
        // Connecting is left to start.
        if (googleApiClient == null) {

            googleApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

        }
    }

    @Override
    public void onConnected(Bundle bundle) {

        // If the type matches neither constant, these zeros go into the request unchanged.
        long interval = 0;
        long fastestInterval = 0;
        int priority = 0;

        LocationRequest locationRequest;
        locationRequest = LocationRequest.create();

        // A null type throws here.
        if (type.equals(TYPE_CELL)) {

            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;    // blok/köy düzeyinde lokasyon
            // 60 * 1000 = 60000 ms, the fastest rate at which updates are accepted.
            fastestInterval = 60 * 1000;                                                // dakika
            // 60 * 5 * 1000 = 300000 ms, the target update period.
            interval = 60 * 5 * 1000;                                                   // 5 dakika

        } else if (type.equals(TYPE_GPS)) {

            priority = LocationRequest.PRIORITY_HIGH_ACCURACY;              // Ocak/Sokak/Cadde düzeyinde lokasyon
            fastestInterval = 60 * 1000;                                                // dakika
            interval = 60 * 5 * 1000;                                                   // 5 dakika

        }

        locationRequest.setPriority(priority);
        locationRequest.setFastestInterval(fastestInterval);
        locationRequest.setInterval(interval);
        // This object is the LocationListener, so fixes arrive in onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

    }

    @Override
    public void onConnectionSuspended(int i) {
        // Called when the client is temporarily in a disconnected state.
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Called when there was an error connecting the client to the service.
    }

    @Override
    public void onLocationChanged(Location location) {

        // A null fix is ignored and nothing is stored.
        if (location == null) {
            // burada loglama yapilabilir..
            return;
        }

        Log.d("FusedLocationService", "type: " + type + "   lat: " + location.getLatitude() + "   lng: " + location.getLongitude());

        UserLocation userLocation = new UserLocation();
        userLocation.setLatitude(location.getLatitude());
        userLocation.setLongitude(location.getLongitude());

        try {

            // The store name and type together decide where the fix is saved.
            String storeName = CommonUtil.getStoreName(context);
            SharedPreferencesUtil.setLastLocation(context, storeName, type, userLocation);

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the fix is dropped after printing the stack trace.
            e.printStackTrace();
        }

    }

    public void restart() {
        // stop sets the client to null, so start then builds and connects a new one.
        stop();
        start();
    }

    public void start() {
        if (googleApiClient == null) {
            init();
        }
        // connect is asynchronous. Location updates are requested later, in onConnected.
        googleApiClient.connect();
    }

    public void stop() {

        if (googleApiClient == null) {
            return;
        }

        // Updates are removed before disconnecting, since removal goes through this client, which
        // takes it only while connected.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, FusedLocationService.this);
            googleApiClient.disconnect();
        }

        // Cleared even when it was not connected, so a later start always builds a fresh client.
        googleApiClient = null;
    }
}
