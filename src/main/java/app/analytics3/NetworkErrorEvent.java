package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * Flags and codes such as isInternetActive, offlineMode and responseCode are plain strings, so the
 * caller picks their text form; an unset field stays null.
 */
public class NetworkErrorEvent extends ObsalioEvent {

    /**
     * Keys must stay unique in this class; "ec" and "ed" are not used here, so a new field can
     * take one of them.
     */
    @Tracked
    @FieldKey("eh")
    private String appVersion;
    @Tracked
    @FieldKey("eg")
    private String deviceName;
    @Tracked
    @FieldKey("ej")
    private String errorCode;
    @Tracked
    @FieldKey("ea")
    private String failedResponseMessage;
    @Tracked
    @FieldKey("ee")
    private String isInternetActive;
    @Tracked
    @FieldKey("ef")
    private String offlineMode;
    @Tracked
    @FieldKey("ek")
    private String requestMethod;
    @Tracked
    @FieldKey("eb")
    private String responseCode;
    @Tracked
    @FieldKey("ei")
    private String userID;

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setFailedResponseMessage(String failedResponseMessage) {
        this.failedResponseMessage = failedResponseMessage;
    }

    public void setIsInternetActive(String isInternetActive) {
        this.isInternetActive = isInternetActive;
    }

    public void setOfflineMode(String offlineMode) {
        this.offlineMode = offlineMode;
    }

    public void setRequestMethod(String value) {
        this.requestMethod = value;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * This code alone tells this event apart from the others.
     */
    @Override
    public String eventCode() {
        return "fcj";
    }

}
