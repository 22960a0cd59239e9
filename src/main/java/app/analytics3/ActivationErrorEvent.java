/*
 * Holds the details of one activation failure as string fields, each tagged with a short Gson key,
 * plus the fixed event code from eventCode. Callers fill it through setters in any order. None of
 * the setters checks its input, so null or empty strings are stored as given. A field never set
 * stays null, and Gson leaves it out unless serializeNulls is on. Four more values go into
 * transient fields, which Gson's default settings leave out of the JSON.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationErrorEvent extends ObsalioEvent {

    /**
     * The SerializedName key, not the field name, is what appears in the JSON:
     * setActivationErrorCode("E1") yields "et":"E1". Expose only matters when the Gson instance is
     * built to skip fields that lack it.
     */
    @Expose
    @SerializedName("et")
    private String activationErrorCode;

    /**
     * Keys such as ek and eu recur in other event classes with other meanings, so a key names a
     * field only together with this class's event code.
     */
    @Expose
    @SerializedName("ek")
    private String backendErrorCode;

    @Expose
    @SerializedName("eu")
    private String backendResultCode;

    @Expose
    @SerializedName("eg")
    private String connectionType;

    @Expose
    @SerializedName("ev")
    private String currentDate;

    @Expose
    @SerializedName("ef")
    private String deviceName;

    @Expose
    @SerializedName("en")
    private String mobilePaymentErrorCode;

    @Expose
    @SerializedName("eh")
    private String platform;

    @Expose
    @SerializedName("ej")
    private String receiptTokenErrorCode;

    @Expose
    @SerializedName("em")
    private String statusDescription;

    @Expose
    @SerializedName("ei")
    private String storeErrorCode;

    @Expose
    @SerializedName("ea")
    private String userId;

    @Expose
    @SerializedName("ee")
    private String userName;

    @Expose
    @SerializedName("eb")
    private String userType;

    // No key is known for these four, so, like LoginEvent's password marker, they are not sent.
    private transient String transactionId;
    /**
     * Under Gson defaults, transient keeps these values out of the JSON. Dropping transient would
     * send each one under its field name, since none has a SerializedName key, unless the
     * serializer requires Expose.
     */
    private transient String productId;
    private transient String bankErrorCode;
    private transient String campaignId;

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setBankErrorCode(String bankErrorCode) {
        this.bankErrorCode = bankErrorCode;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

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
