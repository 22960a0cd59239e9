package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * playPortion is a boxed Integer, so null leaves it unset; it is the only field in these events
 * using "ec".
 */
public class PlayPortionEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("eb")
    private String albumId;

    @Tracked
    @FieldKey("ej")
    private String genreId;

    @Tracked
    @FieldKey("ea")
    private String itemId;

    @Tracked
    @FieldKey("eg")
    private String performerId;

    @Tracked
    @FieldKey("ef")
    private String playListId;

    @Tracked
    @FieldKey("ec")
    private Integer playPortion;

    /**
     * query has no counterpart in the other play events and takes "eh" here.
     */
    @Tracked
    @FieldKey("eh")
    private String query;

    @Tracked
    @FieldKey("ee")
    private String recomId;

    @Tracked
    @FieldKey("ei")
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

    public void setPlayPortion(Integer playPortion) {
        this.playPortion = playPortion;
    }

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String eventCode() {
        return "kks";
    }

    /**
     * Its setter sits after eventCode but it is tracked like the others.
     */
    public void setQuery(String query) {
        this.query = query;
    }
}
