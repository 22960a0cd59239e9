/*
 * Keeps one shared record of which devices the logged-in user has registered for offline use, and
 * of whether this device is one of them. Construction reads the Android id and starts an
 * asynchronous device-name lookup; its callback fetches the device list without a dialog. Each
 * fetched list is checked against this device's id: a match records the device as saved in
 * preferences, and a missing device that was saved before has its downloaded songs wiped.
 * controlOfflineDevices serves callers that need permission: it reuses the cached list or fetches
 * it with a dialog, then either messages their handler or opens ManageOfflineDeviceDialog.
 */
package com.melveren.muzik.offline;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;

import com.jaredrummler.android.device.DeviceName;
import app.base.BaseActivity;
import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfflineDevice;
import com.melveren.muzik.models.OfflineDeviceList;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class ManageOfflineDevices {
    public Context context;
    public List<OfflineDevice> offlineDevices;
    /**
     * Created lazily by getInstance; the delete dialog sets it to null to force a new lookup and
     * fetch.
     */
    public static ManageOfflineDevices manageOfflineDevices;
    public String deviceId;
    public String deviceName;

    public ManageOfflineDevices(Context context) {
        this.context= context;
        // The lookup is asynchronous. deviceName stays null until its callback runs,
        // and that callback triggers the first device fetch.
        deviceId = DeviceUtils.getAndroidId(context);
        getDeviceInfos();
    }

    private void getDeviceInfos() {
        DeviceName.with(context).request(new DeviceName.Callback() {
            @Override
            public void onFinished(DeviceName.DeviceInfo info, Exception error) {
                String manufacturer = info.manufacturer;
                String model = info.model;
                String codename = info.codename;
                ManageOfflineDevices.this.deviceName = info.getName();
                // Re-reads the id, then refreshUserOfflineDevices runs the silent device request
                // now that deviceName has been set.
                deviceId = DeviceUtils.getAndroidId(context);
                refreshUserOfflineDevices(ManageOfflineDevices.this);
            }
        });
    }

    public static void refreshUserOfflineDevices(ManageOfflineDevices manageOfflineDevices) {
        manageOfflineDevices.getUserOfflineDevices();
    }
    public static ManageOfflineDevices getInstance(Context context) {
        // Only the first caller's context is kept; later calls reuse the existing instance
        // whatever context they pass.
        if(manageOfflineDevices == null) {
            manageOfflineDevices = new ManageOfflineDevices(context);
        }
        return manageOfflineDevices;
    }

    private void getUserOfflineDevices() {
        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(context, new SoapResponseListener() {
            @Override
            public void success(SoapObject soapObject) {
                // A parse error is printed and leaves offlineDevices unchanged; the fail callback
                // is empty, so a failed background fetch shows nothing to the user.
                try {
                    OfflineDeviceList offlineDeviceList = new OfflineDeviceList(SoapJson.toJson(soapObject));
                    offlineDevices = offlineDeviceList.getOfflineDevices();
                    checkOfflineDeviceDeleted(ManageOfflineDevices.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(SoapObject soapObject, int operationCode) {

            }
        });
        // Needs a logged-in Login instance, because getInstance() is dereferenced without a check.
        String username = Login.getInstance().getUserInfo().getId();
        String token = Login.getInstance().getKey();
        SoapObject request = Soap.getUserOfflineDevices(username,deviceId,deviceName,token);
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(request);
    }

    public static void checkOfflineDeviceDeleted(ManageOfflineDevices manageOfflineDevices) {
        manageOfflineDevices.controlOfflineDeviceDeleted();
    }

    // Clears downloaded songs when this device is no longer among the user's offline devices
    private void controlOfflineDeviceDeleted() {
        SharedPreference sharedPreference = SharedPreference.getInstance(context);
        boolean offlineDeviceSaved = sharedPreference.isOfflineDeviceSaved();
        boolean exist = false;

        // offlineDevices must be non-null here; both callers assign it just before.
        for (OfflineDevice offlineDevice : offlineDevices) {
            if(offlineDevice.getDeviceId().equals(deviceId)) {
                exist = true;
                break;
            }
        }

        // Example: the reply holds ids A and B and this device is B, so the flag is set to true.
        // If the reply holds only A and the flag was already true, every download is deleted and
        // OfflineController reloads its now empty song map. If the reply holds only A and the flag
        // is false, nothing changes.
        if(exist) {
            sharedPreference.setOfflineDeviceSaved(true);
        } else {
            if(offlineDeviceSaved) {
                OfflineDownloadDataHelper.getDataHelper(context).deleteAll();
                OfflineController.getInstance(context).resetSongList();
            }
        }
    }

    public static void checkOfflineDeviceAvailable(ManageOfflineDevices manageOfflineDevices, BaseActivity baseActivity, Handler handler) {
        manageOfflineDevices.isOfflineDeviceAvailable(baseActivity, handler);
    }

    private void isOfflineDeviceAvailable(BaseActivity baseActivity, Handler handler) {
        boolean exist = false;
        for (OfflineDevice offlineDevice : offlineDevices) {
            if(offlineDevice.getDeviceId().equals(deviceId)) {
                exist = true;
                break;
            }
        }
        if(exist) {
            // When this device is registered, the handler gets an empty message with what 0.
            // Otherwise it gets nothing and the management dialog opens instead.
            handler.sendEmptyMessage(0);
        } else {
            ManageOfflineDeviceDialog manageOfflineDeviceDialog = new ManageOfflineDeviceDialog();
            FragmentTransaction dialogTransaction = baseActivity.getSupportFragmentManager().beginTransaction();
            dialogTransaction.add(manageOfflineDeviceDialog, "Dialog");
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, though the addition may then be lost on restore.
            dialogTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Nulling the list makes the next controlOfflineDevices fetch it again instead of reusing the
     * cached copy.
     */
    public void clearOfflineDevices() {
        if(offlineDevices == null) return;
        offlineDevices.clear();
        offlineDevices = null;
    }

    public void controlOfflineDevices(final BaseActivity baseActivity, final Handler handler) {
        // On a cached list it goes straight to the availability check and skips the deleted-device
        // check; a fresh fetch runs both, in that order.
        if(offlineDevices == null) {
            SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, new SoapResponseListener() {
                @Override
                public void success(SoapObject soapObject) {
                    try {
                        OfflineDeviceList offlineDeviceList = new OfflineDeviceList(SoapJson.toJson(soapObject));
                        offlineDevices = offlineDeviceList.getOfflineDevices();
                        checkOfflineDeviceDeleted(ManageOfflineDevices.this);
                        checkOfflineDeviceAvailable(ManageOfflineDevices.this,baseActivity, handler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(SoapObject soapObject, int operationCode) {
                    // On failure the handler receives no message.
                    SoapResult.setResult(context, soapObject, operationCode);
                }
            });
            String username = Login.getInstance().getUserInfo().getId();
            String token = Login.getInstance().getKey();
            SoapObject request = Soap.getUserOfflineDevices(username,deviceId,deviceName,token);
            soapRequestAsync.showDialog(true);
            soapRequestAsync.execute(request);
        } else {
            isOfflineDeviceAvailable(baseActivity, handler);
        }
    }
}
