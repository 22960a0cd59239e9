/*
 * Records an SMS status for an msisdn with a count and a time, four strings that Gson writes under
 * short keys with the code from eventCode.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsEvent extends ObsalioEvent {

    @Expose
    @SerializedName("ea")
    private String msisdn;

    @Expose
    @SerializedName("ef")
    private String smsCount;

    @Expose
    @SerializedName("ee")
    private String smsTime;

    @Expose
    @SerializedName("eb")
    private String status;

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * The count is a string, so setSmsCount("3") is sent as "ef":"3", quoted, not as a number.
     */
    public void setSmsCount(String smsCount) {
        this.smsCount = smsCount;
    }

    public void setSmsTime(String smsTime) {
        this.smsTime = smsTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** event code of sms event */
    @Override
    public String eventCode() { return "xqz"; }

}
