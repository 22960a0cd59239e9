package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * Login attempt event. Keys repeat across event classes with other meanings: 'ef' is userId here
 * but errorCode in ErrorReportEvent.
 */
public class LoginEvent extends ObsalioEvent {

    @a_2
    @c_2("eh")
    private String appVersion;

    @a_2
    @c_2("ee")
    private String loginChannel;

    @a_2
    @c_2("ei")
    private String loginResult;

    @a_2
    @c_2("ej")
    private String loginResultDesc;

    /**
     * Transient and without an annotation key, unlike every other field here, so Java
     * serialization leaves it out.
     */
    private transient String password;

    @a_2
    @c_2("eb")
    private String paymentType;

    @a_2
    @c_2("ef")
    private String userId;

    @a_2
    @c_2("ek")
    private String userName;

    @a_2
    @c_2("ea")
    private String userPackage;

    @a_2
    @c_2("eg")
    private String userType;

    public void setLoginChannel(String loginChannel) {
        this.loginChannel = loginChannel;
    }

    public void setLoginResult(String loginResult) {
        this.loginResult = loginResult;
    }

    public void setLoginResultDesc(String loginResultDesc) {
        this.loginResultDesc = loginResultDesc;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /** event code of login event */
    @Override
    public String eventCode() { return "ogy"; }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPackage(String userPackage) {
        this.userPackage = userPackage;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
