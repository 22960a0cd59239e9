/*
 * Records an album browse as four strings that Gson writes under ea, ef, eb and ee, beside the
 * code from eventCode. The setters only store their argument, so an unset field stays null.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumBrowseEvent extends ObsalioEvent {
    @Expose
    @SerializedName("ea")
    private String albumId;

    @Expose
    @SerializedName("ef")
    private String performerId;

    @Expose
    @SerializedName("eb")
    private String recomId;

    @Expose
    @SerializedName("ee")
    private String userType;

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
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

    /** Event code of album browse event */
    @Override
    public String eventCode() {
        // A fixed literal, so every instance reports the same code whatever its fields hold.
        return "gvh";
    }

}
