/*
 * Carries an Integer play portion together with seven string identifiers and a query string, each
 * serialized by Gson under its @SerializedName key, with eventCode giving this event's fixed code.
 * Setters only assign and can be called in any order; unset fields stay null.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PlayPortionEvent extends ObsalioEvent {

    @Expose
    @SerializedName("eb")
    private String albumId;

    @Expose
    @SerializedName("ej")
    private String genreId;

    @Expose
    @SerializedName("ea")
    private String itemId;

    @Expose
    @SerializedName("eg")
    private String performerId;

    @Expose
    @SerializedName("ef")
    private String playListId;

    /**
     * Boxed Integer, so an unset portion stays null and a default Gson omits it rather than
     * writing 0; the setter enforces no range.
     */
    @Expose
    @SerializedName("ec")
    private Integer playPortion;

    @Expose
    @SerializedName("eh")
    private String query;

    @Expose
    @SerializedName("ee")
    private String recomId;

    @Expose
    @SerializedName("ei")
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
     * setQuery comes after eventCode but is an ordinary setter for the query field, key eh.
     */
    public void setQuery(String query) {
        this.query = query;
    }
}
