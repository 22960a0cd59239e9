package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * Payment outcome event. currentDate is a String, so the caller chooses its format; nothing here
 * parses or checks it. Key 'ee' means appVersion here but userName in ErrorReportEvent.
 */
public class PaymentResultEvent extends ObsalioEvent {

    @a_2
    @c_2("ee")
    private String appVersion;

    /**
     * Kept as text, so numeric and non-numeric backend codes pass through unchanged.
     */
    @a_2
    @c_2("ei")
    private String backendResultCode;

    @a_2
    @c_2("ej")
    private String currentDate;

    @a_2
    @c_2("ef")
    private String packageDetail;

    @a_2
    @c_2("eg")
    private String paymentType;

    @a_2
    @c_2("eh")
    private String statusDesc;

    @a_2
    @c_2("ea")
    private String userId;

    @a_2
    @c_2("eb")
    private String userType;

    public void setBackendResultCode(String backendResultCode) {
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
