/*
 * Holds album, performer, recom and user type strings for one event, serialized under
 * @SerializedName keys, with eventCode returning this event's fixed code.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RecommendationEvent extends ObsalioEvent {


    /**
     * Has the same four fields as RecommendationViewEvent but different keys; for example,
     * performerId is eb here and ef there, so payloads of the two classes are not interchangeable.
     */
    @Expose
    @SerializedName("ea")
    private  String albumId;

    @Expose
    @SerializedName("eb")
    private  String performerId;

    @Expose
    @SerializedName("ee")
    private  String recomId;

    @Expose
    @SerializedName("ef")
    private  String userType;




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
        return "pcw";
    }
}
