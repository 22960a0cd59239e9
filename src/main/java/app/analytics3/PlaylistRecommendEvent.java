/*
 * Records a recommended playlist by its id, the recommendation id and the user type. Gson writes
 * these three strings under ee, ea and eb with the code from eventCode, and unset fields stay
 * null.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaylistRecommendEvent extends ObsalioEvent {
    @Expose
    @SerializedName("ee")
    private String playListId;

    @Expose
    @SerializedName("ea")
    private String recomId;

    @Expose
    @SerializedName("eb")
    private String userType;

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /** Event code of playlist recommend event */
    @Override
    public String eventCode() {
        // A fixed literal, the same for every instance.
        return "gxo";
    }
}
