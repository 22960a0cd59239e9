/*
 * Reports an error with the class name, error code, status description, date and platform it came
 * with, plus the user's id, name and type. Gson writes these eight strings under short keys
 * together with the code from eventCode. The setters store values unchanged, so null stays null
 * and Gson leaves it out unless serializeNulls is set.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorReportEvent extends ObsalioEvent {

    @Expose
    @SerializedName("eg")
    private String className;

    @Expose
    @SerializedName("ej")
    private String currentDate;

    @Expose
    @SerializedName("ef")
    private String errorCode;

    @Expose
    @SerializedName("eh")
    private String platform;

    @Expose
    @SerializedName("ei")
    private String statusDescription;

    @Expose
    @SerializedName("ea")
    private String userId;

    @Expose
    @SerializedName("ee")
    private String userName;

    @Expose
    @SerializedName("eb")
    private String userType;

    /**
     * Takes whatever string the caller passes; nothing here derives it from the calling class.
     */
    public void setClassName(String className) {
        this.className = className;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    /** event code of error reporting */
    @Override
    public String eventCode() { return "doc"; }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
