/*
 * Holds album, performer, recom and user type strings, each serialized under its @SerializedName
 * key, with eventCode supplying this event's fixed code; setters only assign.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RecommendationViewEvent extends ObsalioEvent {

    @Expose
    @SerializedName("ea")
    private String albumId;

    @Expose
    @SerializedName("ef")
    private String performerId;

    /**
     * recomId is eb here, while RecommendationEvent writes it under ee.
     */
    @Expose
    @SerializedName("eb")
    private String recomId;

    @Expose
    @SerializedName("ee")
    private String userType;

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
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

    @Override
    public String eventCode() {
        return "rmn";
    }

}
