package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * appVersion is "eb" here but "eh" in NetworkErrorEvent. Status values are strings whose form the
 * caller chooses.
 */
public class BluetoothStatusEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("eb")
    private String appVersion;

    @Tracked
    @FieldKey("ee")
    private  String bluetoothStatus;

    @Tracked
    @FieldKey("ea")
    private  String deviceName;

    @Tracked
    @FieldKey("ef")
    private  String songisPlaying;

    @Tracked
    @FieldKey("eg")
    private  String userID;


    public void setBluetoothStatus(String bluetoothStatus) {
        this.bluetoothStatus = bluetoothStatus;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setSongisPlaying(String songisPlaying) {
        this.songisPlaying = songisPlaying;
    }

    public void setUserID(String userID) {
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
