/*
 * Records a channel recommendation as five string fields serialized under their @SerializedName
 * keys, with eventCode giving this event's fixed code. Setters only store their argument, can be
 * called in any order, and overwrite on a repeat call.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ChannelRecommendationEvent extends ObsalioEvent {

    @Expose
    @SerializedName("ea")
    private String albumId;

    /**
     * Unlike ChannelPlayEvent, channel is written under eg here, not ej.
     */
    @Expose
    @SerializedName("eg")
    private String channel;

    @Expose
    @SerializedName("ef")
    private String performerId;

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
        return "cch";
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
