/*
 * Decides whether this device is one of the logged-in user's registered offline devices. The
 * constructor reads the Android id into deviceId, then fetchDevices asks the userOfflineDevices
 * endpoint for the list. The list is cached in offlineDevices, and verifyDevice checks deviceId
 * against it. loadDevices is the screen-facing path: it reuses the cached list or fetches it with
 * a dialog, then calls notifyDeviceState to message the handler or show a dialog. clear drops the
 * cache, so the next loadDevices fetches again.
 */
package offline;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.base.SessionManager;
import app.util.DeviceUtils;

import com.google.gson.JsonObject;
import com.jaredrummler.android.device.DeviceName;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfflineDevice;
import com.melveren.muzik.models.OfflineDeviceList;


import java.util.List;

public class OfflineDeviceManager {


    /**
     * Created lazily by getInstance and kept for the life of the process; nothing in this class
     * resets it.
     */
    public static OfflineDeviceManager instance;

    public Context context;
    /**
     * Null until a fetch succeeds and again after clear(); loadDevices treats null as "fetch
     * needed". verifyDevice and notifyDeviceState iterate it, and in the shown flows they run only
     * after it has been assigned.
     */
    public List<OfflineDevice> offlineDevices;
    public String userId;
    /**
     * Filled in the DeviceName callback, so it is null until that callback has run.
     */
    public String deviceId;

    /**
     * Construction starts the device lookup, which fills deviceId and then fetches the device list
     * for the logged-in user without a dialog.
     */
    public OfflineDeviceManager(Context context) {
        this.context = context;
        loadDeviceIdentity();
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static OfflineDeviceManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineDeviceManager(context);
        }
        return instance;

    }

    /**
     * Nulling the list, not just emptying it, is what makes the next loadDevices issue a new
     * request.
     */
    public void clear(){

        if(offlineDevices!= null){
            offlineDevices.clear();
            offlineDevices = null;
        }


    }

    //check device id from device list
    public final void verifyDevice(){

        // Matching devices turn offline mode on. A non-matching device never turns the flag off
        // here; it only triggers removal of downloaded songs when the flag was already on.
        SessionManager sessionHandler =
                SessionManager.getInstance(context);

        boolean offlineModeWasEnabled = sessionHandler.isOfflineModeEnabled();

        boolean allowedDevice = false;

        // Linear scan that stops at the first equal id, e.g. ids [A, B] with deviceId B gives true
        // on the second element.
        for (OfflineDevice device : offlineDevices) {

            if (device.getDeviceId().equals(deviceId)) {
                allowedDevice = true;
                break;
            }
        }

        if (allowedDevice) {

            sessionHandler.setOfflineMode(true);

        } else {

            // Songs are wiped only when offline mode was on before this check, so a device that
            // never entered offline mode keeps its rows.
            if (offlineModeWasEnabled) {

                OfflineSongDatabase songDatabase =
                        OfflineSongDatabase.getInstance(context);

                songDatabase.deleteAllSongs();
                OfflineStatusManager.getInstance(context).refresh();
            }
        }


    }

    /**
     * On success, both branches end in notifyDeviceState; on a failed request only an error is
     * shown and the handler receives no message.
     */
    public void loadDevices(final BaseActivity activity, final Handler handler) {

        if (offlineDevices == null) {

            ApiRequest offlineDeviceRequest = new ApiRequest(
                    activity,
                    new ResultListener() {

                        @Override
                        public void success(JsonObject response) {

                            try {

                                OfflineDeviceList list = new OfflineDeviceList(response);
                                // Replaces any earlier list with the server's current one.
                                offlineDevices = list.getOfflineDevices();

                                // Verification runs before notification, so the offline-mode flag
                                // is already updated when the handler or dialog reacts.
                                OfflineDeviceManager.this.verifyDevice();
                                OfflineDeviceManager.this.notifyDeviceState(activity, handler);

                            } catch (Exception ex) {
                                // An exception from parsing, verification or notification is
                                // printed and swallowed, so the caller gets no message in that
                                // case.
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void fail(JsonObject response, int code) {

                            ErrorMessageHelper.showError(context, response, code);
                        }
                    }
            );

            // The body pairs the user id with the session key; the id is also kept in the userId
            // field.
            String sessionKey = Login.getInstance().getKey();
            userId = Login.getInstance().getUserInfo().getId();

            JsonObject requestBody =
                    RequestBodies.keyValueRequest(userId, sessionKey);

            // Unlike the background fetch in fetchDevices, this user-triggered request shows a
            // progress dialog.
            offlineDeviceRequest.setShowDialog(true);

            offlineDeviceRequest.request(
                    requestBody,
                    ApiEndpoints.userOfflineDevices
            );

        } else {

            notifyDeviceState(activity, handler);
        }
    }

    /**
     * The callback ignores both the returned device info and any exception; deviceId always comes
     * from DeviceUtils.getAndroidId.
     */
    public final void loadDeviceIdentity() {

        // The device fetch runs only inside this callback. Each request carries the logged-in
        // user's id as userId.
        DeviceName.with(context).request(
                new DeviceName.Callback() {
                    @Override
                    public void onFinished(DeviceName.DeviceInfo accountResult, Exception exception) {
                        deviceId = DeviceUtils.getAndroidId(context);

                        OfflineDeviceManager.this.fetchDevices();
                    }
                }
        );
    }

    /**
     * Background refresh: failures are ignored, and success only updates the cache and runs
     * verifyDevice, with no UI.
     */
    public final void fetchDevices() {

        ApiRequest offlineDeviceRequest = new ApiRequest(
                context,
                new ResultListener() {

                    @Override
                    public void success(JsonObject response) {

                        try {

                            OfflineDeviceList list = new OfflineDeviceList(response);
                            offlineDevices = list.getOfflineDevices();

                            OfflineDeviceManager.this.verifyDevice();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(JsonObject response, int code) {
                    }
                }
        );

        // With no login or user info, no request is sent and offlineDevices keeps its previous
        // value.
        if (Login.getInstance() != null &&
                Login.getInstance().getUserInfo() != null) {

            String sessionKey = Login.getInstance().getKey();
            userId = Login.getInstance().getUserInfo().getId();

            JsonObject requestBody =
                    RequestBodies.keyValueRequest(userId, sessionKey);

            offlineDeviceRequest.setShowDialog(false);

            offlineDeviceRequest.request(
                    requestBody,
                    ApiEndpoints.userOfflineDevices
            );
        }
    }

    /**
     * Repeats the device-id match from verifyDevice but reports the result to the UI instead of
     * changing session state.
     */
    public final void notifyDeviceState(BaseActivity activity, Handler handler) {

        boolean deviceEnabled = false;

        for (OfflineDevice device : offlineDevices) {

            if (device.getDeviceId().equals(deviceId)) {
                deviceEnabled = true;
                break;
            }
        }

        if (deviceEnabled) {
            // Message code 0 tells the handler that the device is registered.
            handler.sendEmptyMessage(0);
        } else {

            MenuListener menuDialog = new MenuListener();

            FragmentTransaction dialogTransaction =
                    activity.getSupportFragmentManager()
                            .beginTransaction();

            dialogTransaction.add(
                    menuDialog,
                    "Dialog"
            );

            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state; the dialog may then be lost on restore.
            dialogTransaction.commitAllowingStateLoss();
        }
    }

}
