package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * RecommendationViewEvent's four fields under the same keys, plus channel under "eg".
 */
public class ChannelRecommendationEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("ea")
    private String albumId;

    @Tracked
    @FieldKey("eg")
    private String channel;

    @Tracked
    @FieldKey("ef")
    private String performerId;

    @Tracked
    @FieldKey("eb")
    private String recomId;

    @Tracked
    @FieldKey("ee")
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

    /**
     * channel is tracked like the other fields even though its setter sits after eventCode.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }
}
