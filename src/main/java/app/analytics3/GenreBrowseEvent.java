/*
 * Records a genre browse as lists of genre and performer IDs plus a user type, serialized under
 * @SerializedName keys, with eventCode as this event's fixed code.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class GenreBrowseEvent extends ObsalioEvent {

    @Expose
    @SerializedName("eb")
    private List<String> genreId;

    @Expose
    @SerializedName("ee")
    private List<String> performerId;

    @Expose
    @SerializedName("ea")
    private String userType;

    /**
     * Keeps the caller's list reference, so later changes to that list show up when the event is
     * serialized.
     */
    public void setGenreIds(List<String> genreId) {
        this.genreId = genreId;
    }

    public void setPerformerIds(List<String> performerId) {
        this.performerId = performerId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String eventCode() {
        return "wph";
    }
}
