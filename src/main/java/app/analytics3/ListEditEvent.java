/*
 * Records a list edit as eight string fields, including a list name and playlist ID, serialized by
 * Gson under @SerializedName keys, with eventCode returning this event's fixed code. Setters store
 * values without checks and can be called in any order before serialization.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ListEditEvent extends ObsalioEvent {

    @Expose
    @SerializedName("ef")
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
    @SerializedName("ee")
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

    /**
     * This setter is spelled setPlaylistId with a lower-case l, while several sibling events use
     * setPlayListId; the field and its key eh are unaffected.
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

    @Override
    public String eventCode() {
        return "ynf";
    }
}
