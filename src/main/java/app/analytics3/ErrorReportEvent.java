package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * Error report event. Each annotation key is unique within this class, but the same key names a
 * different field in other events: 'eh' is platform here and appVersion in LoginEvent, so keys
 * cannot be copied between classes by field name.
 */
public class ErrorReportEvent extends ObsalioEvent {

    @a_2
    @c_2("eg")
    private String className;

    @a_2
    @c_2("ej")
    private String currentDate;

    @a_2
    @c_2("ef")
    private String errorCode;

    @a_2
    @c_2("eh")
    private String platform;

    @a_2
    @c_2("ei")
    private String statusDescription;

    @a_2
    @c_2("ea")
    private String userId;

    @a_2
    @c_2("ee")
    private String userName;

    @a_2
    @c_2("eb")
    private String userType;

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
