package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * PlaybackStartEvent's seven fields under identical keys, plus channel under "ej"; a change to a
 * key there should be mirrored here.
 */
public class ChannelPlayEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("ef")
    private String albumId;

    @Tracked
    @FieldKey("ej")
    private String channel;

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
        return "myx";
    }

    /**
     * "ej" is free here only because channel takes it; it must not be reused.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }
}
