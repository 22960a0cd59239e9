/*
 * Carries one event as five string fields, each written to JSON under the short key in its
 * @SerializedName, while eventCode returns the fixed code for this event type to the ObsalioEvent
 * base. Callers fill fields through setters before serialization; fields never set stay null,
 * which a default Gson leaves out.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class BluetoothStatusEvent extends ObsalioEvent {

    @Expose
    @SerializedName("eb")
    private String appVersion;

    @Expose
    @SerializedName("ee")
    private  String bluetoothStatus;

    @Expose
    @SerializedName("ea")
    private  String deviceName;

    @Expose
    @SerializedName("ef")
    private  String songisPlaying;

    @Expose
    @SerializedName("eg")
    private  String userID;


    public void setBluetoothStatus(String bluetoothStatus) {
        this.bluetoothStatus = bluetoothStatus;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * The setter is spelled IsPlaying while the field keeps songisPlaying; the JSON key is ef
     * either way.
     */
    public void setSongIsPlaying(String songisPlaying) {
        this.songisPlaying = songisPlaying;
    }

    public void setEventUserId(String userID) {
        this.userID = userID;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public String eventCode() {
        return "iky";
    }

}
