/*
 * Records a selected content item with its album, genre, performer, playlist and recommendation
 * ids and the user type. These seven strings are written by Gson under short keys with the code
 * from eventCode. Unlike ContentListEvent, it has no list name.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentSelectionEvent extends ObsalioEvent {

    /**
     * Only itemId (ea) keeps the same key as in ContentListEvent; the other shared fields sit
     * under different keys.
     */
    @Expose
    @SerializedName("eb")
    private String albumId;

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

    /**
     * The value is stored as given, so an empty string is sent as "" rather than left out.
     */
    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    /** Event code of content selection event */
    @Override
    public String eventCode() { return "yhw"; }

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
