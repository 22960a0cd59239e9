// Stand-in for the map kit's unchecked remote exception (Huawei Map Kit, not served; the map renderer is a device service).
package com.huawei.hms.maps.model;

import android.os.RemoteException;

public class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) { super(e); }
}
