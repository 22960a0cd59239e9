/*
 * Records the outcome of a login: channel, result and its description, payment type, package, app
 * version and the user. Gson writes these eight strings under short keys with the code from
 * eventCode. A ninth field holds the value passed to setPasswordIsEmpty. It is transient and has
 * neither a key nor Expose, so it stays out of the JSON under Gson defaults.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginEvent extends ObsalioEvent {

    @Expose
    @SerializedName("eh")
    private String appVersion;

    @Expose
    @SerializedName("ee")
    private String loginChannel;

    /**
     * loginResult (ei) and loginResultDesc (ej) are set separately, and nothing here keeps them
     * consistent.
     */
    @Expose
    @SerializedName("ei")
    private String loginResult;

    @Expose
    @SerializedName("ej")
    private String loginResultDesc;

    private transient String password;

    @Expose
    @SerializedName("eb")
    private String paymentType;

    @Expose
    @SerializedName("ef")
    private String userId;

    @Expose
    @SerializedName("ek")
    private String userName;

    @Expose
    @SerializedName("ea")
    private String userPackage;

    @Expose
    @SerializedName("eg")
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

    /**
     * Stores the argument unchanged in password. No emptiness test happens here, so whatever the
     * caller passes is kept.
     */
    public void setPasswordIsEmpty(String password) {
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
