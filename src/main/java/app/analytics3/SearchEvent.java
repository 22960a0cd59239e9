/*
 * Records a search as a keyword and a user type plus lists of album, item and performer IDs, each
 * serialized under its @SerializedName key, with eventCode giving this event's fixed code.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SearchEvent extends ObsalioEvent {

    @Expose
    @SerializedName("eg")
    private List<String> albumId;

    @Expose
    @SerializedName("ee")
    private List<String> itemId;

    @Expose
    @SerializedName("ea")
    private String keyword;

    @Expose
    @SerializedName("ef")
    private List<String> performerId;

    @Expose
    @SerializedName("eb")
    private String userType;

    /**
     * Stores the given list itself rather than a copy; an empty list serializes as [], while null
     * is left out by a default Gson.
     */
    public void setAlbumIds(List<String> albumId) {
        this.albumId = albumId;
    }

    public void setItemIds(List<String> itemId) {
        this.itemId = itemId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPerformerIds(List<String> performerId) {
        this.performerId = performerId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String eventCode() {
        return "tyo";
    }
}
