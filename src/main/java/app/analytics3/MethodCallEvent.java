/*
 * Describes a method call as six string fields (method name, action, app version, user ID,
 * connection type and internet state), with eventCode returning this event's fixed code.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;

public class MethodCallEvent extends ObsalioEvent {

    @SerializedName("ee")
    private String action;

    @SerializedName("ef")
    private String appVersion;

    @SerializedName("eh")
    private String connectionType;

    @SerializedName("eg")
    private String isInternetActive;

    @SerializedName("ea")
    private String methodName;

    @SerializedName("eb")
    private String userId;

    public void setAction(String action) {
        this.action = action;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setIsInternetActive(String isInternetActive) {
        this.isInternetActive = isInternetActive;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String eventCode() {
        return "riz";
    }

}
