package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * forDelete is a boxed Boolean, so null leaves it unset; its key "fg" is the only one here outside
 * the "e" range.
 */
public class DeleteEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("ee")
    private String albumId;

    @Tracked
    @FieldKey("fg")
    private Boolean forDelete;

    @Tracked
    @FieldKey("eb")
    private String genreId;

    @Tracked
    @FieldKey("ea")
    private String itemId;

    @Tracked
    @FieldKey("eg")
    private String performerId;

    @Tracked
    @FieldKey("ef")
    private String recomId;

    @Tracked
    @FieldKey("eh")
    private String userType;

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setForDelete(Boolean forDelete) {
        this.forDelete = forDelete;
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

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String eventCode() {
        return "hmk";
    }
}
