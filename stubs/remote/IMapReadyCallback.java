// Stand-in for the map kit's map-ready callback interface (Huawei Map Kit, not served; the map renderer is a device service).
package remote;

import android.os.RemoteException;

public interface IMapReadyCallback {
    void onMapReady(IMapDelegate mapDelegate) throws RemoteException;

    abstract class Stub implements IMapReadyCallback {
    }
}
