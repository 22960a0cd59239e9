package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * Keys must stay unique within this class, and a field never set stays null.
 */
public class RecommendationEvent extends ObsalioEvent {


    @Tracked
    @FieldKey("ea")
    private  String albumId;

    @Tracked
    @FieldKey("eb")
    private  String performerId;

    @Tracked
    @FieldKey("ee")
    private  String recomId;

    @Tracked
    @FieldKey("ef")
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


    /**
     * Changing this code reports the event under a different name.
     */
    @Override
    public String eventCode() {
        return "pcw";
    }
}
