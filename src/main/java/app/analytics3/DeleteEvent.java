/*
 * Describes a delete action as six string identifiers plus a Boolean flag, all serialized under
 * @SerializedName keys, with eventCode giving this event's fixed code. Setters just store values;
 * anything never set stays null and is left out of Gson output unless null serialization is on.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DeleteEvent extends ObsalioEvent {

    @Expose
    @SerializedName("ee")
    private String albumId;

    /**
     * A boxed Boolean, so the flag can be true, false or absent; its key is fg, outside the
     * e-prefixed keys of the other fields.
     */
    @Expose
    @SerializedName("fg")
    private Boolean forDelete;

    @Expose
    @SerializedName("eb")
    private String genreId;

    @Expose
    @SerializedName("ea")
    private String itemId;

    @Expose
    @SerializedName("eg")
    private String performerId;

    @Expose
    @SerializedName("ef")
    private String recomId;

    @Expose
    @SerializedName("eh")
    private String userType;

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setForDelete(Boolean forDelete) {
        this.forDelete = forDelete;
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

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String eventCode() {
        return "hmk";
    }
}
