/*
 * Reports the result of a payment with the backend result code, package detail, payment type,
 * status text, date, app version and user. Gson writes these eight strings under short keys
 * alongside the code from eventCode. The setters store values unchecked.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResultEvent extends ObsalioEvent {

    @Expose
    @SerializedName("ee")
    private String appVersion;

    @Expose
    @SerializedName("ei")
    private String backendResultCode;

    /**
     * The date is a preformatted string; no format is applied here, so it is sent as passed.
     */
    @Expose
    @SerializedName("ej")
    private String currentDate;

    @Expose
    @SerializedName("ef")
    private String packageDetail;

    @Expose
    @SerializedName("eg")
    private String paymentType;

    @Expose
    @SerializedName("eh")
    private String statusDesc;

    @Expose
    @SerializedName("ea")
    private String userId;

    @Expose
    @SerializedName("eb")
    private String userType;

    /**
     * Fills backendResultCode, which is sent under ei; ActivationErrorEvent sends its
     * backendResultCode under eu instead.
     */
    public void setResultCode(String backendResultCode) {
        this.backendResultCode = backendResultCode;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setPackageDetail(String packageDetail) {
        this.packageDetail = packageDetail;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /** event code of payment result event */
    @Override
    public String eventCode() { return "gsq"; }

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
