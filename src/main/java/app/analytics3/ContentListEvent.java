/*
 * Describes a content list by a list name and seven ids or attributes, all strings that Gson
 * writes under short keys together with the code from eventCode. The setters store values
 * unchecked, so unset fields stay null.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentListEvent extends ObsalioEvent {
    /**
     * albumId goes under ee here but under eb in ContentSelectionEvent, so keys must be read per
     * event code.
     */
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
    @SerializedName("ej")
    private String listName;

    @Expose
    @SerializedName("ei")
    private String performerId;

    @Expose
    @SerializedName("eh")
    private String playListId;

    @Expose
    @SerializedName("eg")
    private String recomId;

    @Expose
    @SerializedName("ef")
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

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setPerformerId(String performerId) {
        this.performerId = performerId;
    }

    /** Event code of content list event */
    @Override
    public String eventCode() { return "gki"; }

    /**
     * Spelled setPlaylistId, while ContentSelectionEvent and PlaylistRecommendEvent use
     * setPlayListId for the same field.
     */
    public void setPlaylistId(String playListId) {
        this.playListId = playListId;
    }

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
