package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * Activation failure event with one field per error source (activation, backend, mobile payment,
 * receipt token, store), so each source's code is set on its own and unset ones stay null.
 */
public class ActivationErrorEvent extends ObsalioEvent {

    @a_2
    @c_2("et")
    private String activationErrorCode;

    /**
     * backendErrorCode and backendResultCode are separate keys ('ek' and 'eu'); setting one never
     * fills the other.
     */
    @a_2
    @c_2("ek")
    private String backendErrorCode;

    @a_2
    @c_2("eu")
    private String backendResultCode;

    @a_2
    @c_2("eg")
    private String connectionType;

    /**
     * Key 'ev' here, while currentDate uses 'ej' in ErrorReportEvent and PaymentResultEvent; the
     * key belongs to the class, not to the field name.
     */
    @a_2
    @c_2("ev")
    private String currentDate;

    @a_2
    @c_2("ef")
    private String deviceName;

    @a_2
    @c_2("en")
    private String mobilePaymentErrorCode;

    @a_2
    @c_2("eh")
    private String platform;

    @a_2
    @c_2("ej")
    private String receiptTokenErrorCode;

    @a_2
    @c_2("em")
    private String statusDescription;

    @a_2
    @c_2("ei")
    private String storeErrorCode;

    @a_2
    @c_2("ea")
    private String userId;

    @a_2
    @c_2("ee")
    private String userName;

    @a_2
    @c_2("eb")
    private String userType;

    public void setActivationErrorCode(String activationErrorCode) {
        this.activationErrorCode = activationErrorCode;
    }

    public void setBackendErrorCode(String backendErrorCode) {
        this.backendErrorCode = backendErrorCode;
    }

    public void setBackendResultCode(String backendResultCode) {
        this.backendResultCode = backendResultCode;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /** event code of activation error event */
    @Override
    public String eventCode() { return "bdx"; }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMobilePaymentErrorCode(String mobilePaymentErrorCode) {
        this.mobilePaymentErrorCode = mobilePaymentErrorCode;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setReceiptTokenErrorCode(String receiptTokenErrorCode) {
        this.receiptTokenErrorCode = receiptTokenErrorCode;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setStoreErrorCode(String storeErrorCode) {
        this.storeErrorCode = storeErrorCode;
    }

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
