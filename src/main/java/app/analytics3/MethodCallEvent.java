package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;

public class MethodCallEvent extends ObsalioEvent {

    @FieldKey("ee")
    private String action;

    @FieldKey("ef")
    private String appVersion;

    @FieldKey("eh")
    private String connectionType;

    @FieldKey("eg")
    private String isInternetActive;

    @FieldKey("ea")
    private String methodName;

    @FieldKey("eb")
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
