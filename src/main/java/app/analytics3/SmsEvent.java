package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * SMS event. smsCount and smsTime are Strings, so the caller supplies them already formatted;
 * nothing here counts or parses them.
 */
public class SmsEvent extends ObsalioEvent {

    @a_2
    @c_2("ea")
    private String msisdn;

    @a_2
    @c_2("ef")
    private String smsCount;

    @a_2
    @c_2("ee")
    private String smsTime;

    @a_2
    @c_2("eb")
    private String status;

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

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
