/*
 * Forwards map calls to an IMapDelegate, wrapping its results and logging any RemoteException
 * instead of rethrowing it. Construction also copies the delegate's bitmap descriptor factory into
 * the static MapsInitializer field, which each new map overwrites.
 */
package app.map;

import android.os.RemoteException;
import logging.Log;
import mapmodel.BitmapDescriptor;
import mapmodel.BitmapSource;
import mapmodel.MapsInitializer;
import mapmodel.MarkerOptions2;
import mapservice.IMapDelegate;

public class HuaweiMap {
    public IMapDelegate iMapDelegate;
    public HuaweiMap(IMapDelegate iMapDelegate) {
        this.iMapDelegate = iMapDelegate;
        try {
            // If this remote call fails, the static factory keeps its earlier value and
            // construction still completes.
            MapsInitializer.bitmapDescriptorFactory = iMapDelegate.getBitmapDescriptorFactory();
        } catch (RemoteException e) {
            Log.warn("HuaweiMap", "getBitmapDescriptor RemoteException: ");
        }
    }
    public BitmapDescriptor toBitmapDescriptor(BitmapSource bitmapSource) {
        try {
            return new BitmapDescriptor(this.iMapDelegate.createBitmapDescriptor(bitmapSource));
        } catch (RemoteException e) {
            Log.warn("HuaweiMap", "RemoteException: " + e.toString());
            // Callers get null when the remote call fails and must check for it.
            return null;
        }
    }
    public void addMarker(MarkerOptions2 markerOptions) {
        try {
            this.iMapDelegate.addMarker(markerOptions);
        } catch (RemoteException e) {
            Log.e("HuaweiMap", "RemoteException: " + e.toString());
        }
    }
    public void animateCamera(CameraUpdate cameraUpdate) {
        try {
            Log.e("HuaweiMap", "animateCamera begin");
            // A null cameraUpdate throws NullPointerException here, which this catch does not
            // handle.
            this.iMapDelegate.animateCamera(cameraUpdate.getUpdate());
        } catch (RemoteException e) {
            Log.e("HuaweiMap", "RemoteException: " + e.toString());
        }
    }
}
