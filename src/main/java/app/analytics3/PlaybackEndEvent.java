package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * Same fields as PlaybackStartEvent with different keys; only itemId keeps "ea".
 */
public class PlaybackEndEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("eb")
    private String albumId;

    @Tracked
    @FieldKey("ei")
    private String genreId;

    @Tracked
    @FieldKey("ea")
    private String itemId;

    @Tracked
    @FieldKey("eh")
    private String performerId;

    @Tracked
    @FieldKey("eg")
    private String playListId;

    @Tracked
    @FieldKey("ee")
    private String recomId;

    @Tracked
    @FieldKey("ef")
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

    @Override
    public String eventCode() {
        return "wxj";
    }
}
