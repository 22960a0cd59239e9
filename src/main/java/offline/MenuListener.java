/*
 * Builds an AlertDialog from the device list held by OfflineDeviceManager and turns each choice
 * into one request to the offline-devices endpoint. Tapping a listed device sends operation 2 with
 * that device's description and id, and the positive button sends operation 1 with the manager's
 * userId and deviceId. A successful reply replaces the manager's list and runs verifyDevice again,
 * so the outcome is judged from the list the server returns.
 */
package offline;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.melveren.muzik.models.OfflineDevice;
import com.melveren.muzik.models.OfflineDeviceList;

import java.util.List;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;

/**
 * Offline-device dialog that OfflineDeviceManager shows when this device is not among the user's
 * offline devices: it adds this device (operation 1), or removes a listed one when tapped
 * (operation 2). The server keeps the device limit.
 */
public class MenuListener extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        OfflineDeviceManager manager = OfflineDeviceManager.getInstance(requireContext());
        List<OfflineDevice> devices = manager.offlineDevices;
        // A null device list gives an empty array, so the dialog shows only its buttons.
        String[] names = new String[devices == null ? 0 : devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getDescription();
        }
        // The item listener indexes the list captured above, so which lines up with the names as
        // they were built.
        return new AlertDialog.Builder(requireContext())
                .setTitle("Çevrimdışı cihazlar")
                .setItems(names, (dialog, which) -> manage(2, devices.get(which).getDescription(), devices.get(which).getDeviceId()))
                .setPositiveButton("Bu cihazı ekle", (dialog, which) -> manage(1, manager.userId, manager.deviceId))
                .setNegativeButton("İptal", null)
                .create();
    }

    public void manage(int operationType, String description, String deviceId) {
        final OfflineDeviceManager manager = OfflineDeviceManager.getInstance(requireContext());
        ApiRequest request = new ApiRequest(requireContext(), new ResultListener() {
            @Override
            public void success(JsonObject response) {
                manager.offlineDevices = new OfflineDeviceList(response).getOfflineDevices();
                manager.verifyDevice();
            }

            @Override
            public void fail(JsonObject response, int code) {
                // A failure only shows the error and leaves the manager's device list as it was.
                ErrorMessageHelper.showError(manager.context, response, code);
            }
        });
        request.setShowDialog(false);
        request.request(RequestBodies.operationRequest(operationType, description, deviceId), ApiEndpoints.offlineDevicesManage);
    }
}
