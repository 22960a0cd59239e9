package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.c_2;

/**
 * Status event with the same text fields as BackendStatusEvent minus isBackend; keys differ
 * between the two, so they are not interchangeable.
 */
public class StatusEvent extends ObsalioEvent {

    @c_2("ef")
    private String descript;

    @c_2("ea")
    private String msisdn;

    @c_2("eb")
    private String status;

    @c_2("ee")
    private String statusCode;

    public void setDescript(String descript) {
        this.descript = descript;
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

    /** event code of status event */
    @Override
    public String eventCode() { return "fcs"; }

}
