/*
 * Records a search by its keyword, performer id, recommendation id and user type, four strings
 * that Gson writes under short keys with the code from eventCode.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchEvent2 extends ObsalioEvent {
    @Expose
    @SerializedName("eb")
    private String keyword;

    @Expose
    @SerializedName("ee")
    private String performerId;

    @Expose
    @SerializedName("ef")
    private String recomId;

    @Expose
    @SerializedName("ea")
    private String userType;

    /**
     * The keyword is stored verbatim, with no trimming or case change here, and an empty string is
     * sent as an empty value.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPerformerId(String performerId) {
        this.performerId = performerId;
    }

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /** Event code of search event */
    @Override
    public String eventCode() {
        return "don";
    }
}
