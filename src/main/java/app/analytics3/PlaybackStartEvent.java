/*
 * Holds seven string identifiers (item, album, genre, performer, playlist, recom and user type),
 * each serialized under its two-letter @SerializedName key, with eventCode returning this event's
 * fixed code. Setters store arguments unchecked; unset fields stay null and are left out by a
 * default Gson.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PlaybackStartEvent extends ObsalioEvent {

    /**
     * albumId is ef here but eb in PlaybackEndEvent, even though the two classes share the same
     * fields.
     */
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

    public void setPerformerId(String performerId) {
        this.performerId = performerId;
    }

    /**
     * Spelled setPlaylistId, matching ListEditEvent but not the setPlayListId of PlaybackEndEvent.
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
        return "hum";
    }
}
