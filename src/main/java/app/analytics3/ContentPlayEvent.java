/*
 * Describes a content play as seven string identifiers, each serialized by Gson under its own
 * two-letter @SerializedName key, with eventCode returning the fixed code for this event type. The
 * class only collects values: setters overwrite a field, nothing is validated, and a null argument
 * simply clears it.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ContentPlayEvent extends ObsalioEvent {

    @Expose
    @SerializedName("eb")
    private String albumId;

    /**
     * genreId uses key ei in this class; renaming the Java field does not change the JSON, because
     * the key comes from the annotation.
     */
    @Expose
    @SerializedName("ei")
    private String genreId;

    @Expose
    @SerializedName("ea")
    private String itemId;

    @Expose
    @SerializedName("ee")
    private String performerId;

    @Expose
    @SerializedName("eg")
    private String playListId;

    @Expose
    @SerializedName("ef")
    private String recomId;

    @Expose
    @SerializedName("eh")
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
        return "avs";
    }
}
