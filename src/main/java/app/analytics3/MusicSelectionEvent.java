/*
 * Records a music selection as seven string identifiers serialized under the two-letter keys in
 * @SerializedName, and eventCode supplies this event's fixed code. Values go in only through
 * setters and come out only through serialization, since the class has no getters.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class MusicSelectionEvent extends ObsalioEvent {

    @Expose
    @SerializedName("ee")
    private String albumId;

    @Expose
    @SerializedName("eb")
    private String genreId;

    @Expose
    @SerializedName("ea")
    private String itemId;

    @Expose
    @SerializedName("ei")
    private String performerId;

    @Expose
    @SerializedName("eh")
    private String playListId;

    @Expose
    @SerializedName("ef")
    private String recomId;

    /**
     * userType uses key eg here, whereas PlaybackStartEvent and ChannelPlayEvent map it to ee;
     * keep keys per class when editing.
     */
    @Expose
    @SerializedName("eg")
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
        return "mhm";
    }
}
