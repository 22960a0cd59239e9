/*
 * Holds a playlist ID, a recom ID and a user type for one event, each serialized under its
 * @SerializedName key, while eventCode returns this event's fixed code; fields never set stay null
 * and setters overwrite.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PlaylistRecommendationEvent extends ObsalioEvent {

    @Expose
    @SerializedName("ee")
    private String playListId;

    @Expose
    @SerializedName("ea")
    private String recomId;

    @Expose
    @SerializedName("eb")
    private String userType;

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String eventCode() {
        return "yel";
    }
}
