/*
 * Holds a status, status code, description and msisdn plus a Boolean flag, named for Gson keys but
 * without Expose. A Gson instance that requires Expose therefore writes none of them.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.SerializedName;

public class BackendStatusEvent extends ObsalioEvent {

    @SerializedName("eg")
    private String descript;

    /**
     * A Boolean, so Gson writes it as true or false unquoted, not as a string like the other
     * fields.
     */
    @SerializedName("fg")
    private Boolean isBackend;

    @SerializedName("ef")
    private String msisdn;

    @SerializedName("ea")
    private String status;

    @SerializedName("eb")
    private String statusCode;

    /**
     * Fills descript, which is sent under eg.
     */
    public void setDescription(String descript) {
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
