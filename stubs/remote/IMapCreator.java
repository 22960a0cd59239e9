// Stand-in for the map kit's delegate creator interface (Huawei Map Kit, not served; the map renderer is a device service).
package remote;

import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.ObjectWrapper;

import app.map.MapOptions;

public interface IMapCreator {
    IMapFragmentDelegate newMapFragmentDelegate(ObjectWrapper context, MapOptions options) throws RemoteException;
}
