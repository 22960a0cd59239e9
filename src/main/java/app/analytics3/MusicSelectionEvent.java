package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * Wire keys are chosen per class: albumId is "ee" here but "ea" in RecommendationEvent, so keys
 * cannot be copied between events.
 */
public class MusicSelectionEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("ee")
    private String albumId;

    @Tracked
    @FieldKey("eb")
    private String genreId;

    @Tracked
    @FieldKey("ea")
    private String itemId;

    @Tracked
    @FieldKey("ei")
    private String performerId;

    @Tracked
    @FieldKey("eh")
    private String playListId;

    @Tracked
    @FieldKey("ef")
    private String recomId;

    @Tracked
    @FieldKey("eg")
    private String userType;

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPerformerId(String performerId) {
        this.performerId = performerId;
    }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * The event is reported under this code; changing it separates new data from earlier events.
     */
    @Override
    public String eventCode() {
        return "mhm";
    }
}
