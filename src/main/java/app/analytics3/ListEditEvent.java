package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * PlaybackStartEvent's seven fields under identical keys, plus listName under "ej"; a change to a
 * key there should be mirrored here.
 */
public class ListEditEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("ef")
    private String albumId;

    @Tracked
    @FieldKey("eb")
    private String genreId;

    @Tracked
    @FieldKey("ea")
    private String itemId;

    @Tracked
    @FieldKey("ej")
    private String listName;

    @Tracked
    @FieldKey("ei")
    private String performerId;

    @Tracked
    @FieldKey("eh")
    private String playListId;

    @Tracked
    @FieldKey("eg")
    private String recomId;

    @Tracked
    @FieldKey("ee")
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

    /**
     * listName holds "ej", so it must not be reused here.
     */
    public void setListName(String listName) {
        this.listName = listName;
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
        return "ynf";
    }
}
