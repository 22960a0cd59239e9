package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.c_2;

/**
 * Backend status event; fields carry only the key annotation. It shares field names with
 * StatusEvent but not keys: msisdn is 'ef' here and 'ea' there.
 */
public class BackendStatusEvent extends ObsalioEvent {

    @c_2("eg")
    private String descript;

    @c_2("fg")
    private Boolean isBackend;

    @c_2("ef")
    private String msisdn;

    @c_2("ea")
    private String status;

    @c_2("eb")
    private String statusCode;

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setIsBackend(Boolean isBackend) {
        this.isBackend = isBackend;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /** event code of backend status event */
    @Override
    public String eventCode() { return "gtb"; }

}
