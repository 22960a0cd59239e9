// Stand-in for the map kit's map delegate interface (Huawei Map Kit, not served; the map renderer is a device service).
package mapservice;

import android.os.RemoteException;

import mapmodel.BitmapSource;
import mapmodel.CameraUpdateMessage;
import mapmodel.MarkerOptions2;

public interface IMapDelegate {
    Object getBitmapDescriptorFactory() throws RemoteException;
    Object createBitmapDescriptor(BitmapSource source) throws RemoteException;
    void addMarker(MarkerOptions2 options) throws RemoteException;
    void animateCamera(CameraUpdateMessage update) throws RemoteException;
}
