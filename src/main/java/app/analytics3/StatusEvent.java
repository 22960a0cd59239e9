/*
 * Holds the same status, code, description and msisdn as BackendStatusEvent, but without its
 * Boolean flag and under other keys: msisdn goes under ea here rather than ef. The fields carry no
 * Expose, so a Gson instance requiring Expose writes none of them.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.SerializedName;

public class StatusEvent extends ObsalioEvent {

    @SerializedName("ef")
    private String descript;

    @SerializedName("ea")
    private String msisdn;

    @SerializedName("eb")
    private String status;

    @SerializedName("ee")
    private String statusCode;

    public void setDescription(String descript) {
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
