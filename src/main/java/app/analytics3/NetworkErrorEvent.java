/*
 * Captures a failed network request as nine string fields: response code and message, error code,
 * request method, connectivity and offline flags, device, app version and user. Each is serialized
 * under its @SerializedName key, and eventCode returns this event's fixed code. Every value, even
 * the codes and flags, is a String, so callers must convert numbers and booleans before calling
 * the setters.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class NetworkErrorEvent extends ObsalioEvent {

    @Expose
    @SerializedName("eh")
    private String appVersion;
    @Expose
    @SerializedName("eg")
    private String deviceName;
    @Expose
    @SerializedName("ej")
    private String errorCode;
    @Expose
    @SerializedName("ea")
    private String failedResponseMessage;
    @Expose
    @SerializedName("ee")
    private String isInternetActive;
    @Expose
    @SerializedName("ef")
    private String offlineMode;
    @Expose
    @SerializedName("ek")
    private String requestMethod;
    @Expose
    @SerializedName("eb")
    private String responseCode;
    @Expose
    @SerializedName("ei")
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

    /**
     * setIsOffline writes offlineMode under key ef; the setter and field names differ but refer to
     * the same value.
     */
    public void setIsOffline(String offlineMode) {
        this.offlineMode = offlineMode;
    }

    /**
     * The parameter is named value but fills requestMethod, key ek.
     */
    public void setRequestMethod(String value) {
        this.requestMethod = value;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setEventUserId(String userID) {
        this.userID = userID;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public String eventCode() {
        return "fcj";
    }

}
