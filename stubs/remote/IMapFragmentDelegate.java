// Stand-in for the map kit's map-fragment delegate interface (Huawei Map Kit, not served; the map renderer is a device service).
package remote;

import android.os.Bundle;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.ObjectWrapper;

import app.map.MapOptions;

public interface IMapFragmentDelegate {
    void attach(ObjectWrapper activity) throws RemoteException;
    void getMapAsync(IMapReadyCallback callback) throws RemoteException;
    void onInflate(ObjectWrapper activity, MapOptions options, Bundle savedInstanceState) throws RemoteException;
    void onCreate(Bundle bundle) throws RemoteException;
    ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) throws RemoteException;
    void onStart() throws RemoteException;
    void onResume() throws RemoteException;
    void onPause() throws RemoteException;
    void onStop() throws RemoteException;
    void onDestroyView() throws RemoteException;
    void onDestroy() throws RemoteException;
    void onSaveInstanceState(Bundle outState) throws RemoteException;
    void onLowMemory() throws RemoteException;
}
