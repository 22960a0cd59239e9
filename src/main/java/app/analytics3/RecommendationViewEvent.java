package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * Same fields as RecommendationEvent, but performerId, recomId and userType use other keys, so the
 * two cannot share a key mapping.
 */
public class RecommendationViewEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("ea")
    private String albumId;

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
        return "rmn";
    }

}
