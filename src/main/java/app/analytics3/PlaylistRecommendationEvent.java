package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * Only playlist, recommendation and user type are carried; unset fields stay null.
 */
public class PlaylistRecommendationEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("ee")
    private String playListId;

    @Tracked
    @FieldKey("ea")
    private String recomId;

    @Tracked
    @FieldKey("eb")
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
