/*
 * Carries the same four fields as AlbumBrowseEvent but with another key layout: performerId under
 * eb, recomId under ee and userType under ef. The two payloads therefore can't be read with one
 * key map.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumRecommendEvent extends ObsalioEvent {
    @Expose
    @SerializedName("ea")
    private String albumId;

    @Expose
    @SerializedName("eb")
    private String performerId;

    @Expose
    @SerializedName("ee")
    private String recomId;

    @Expose
    @SerializedName("ef")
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

    /** Event code of album recommend event */
    @Override
    public String eventCode() {
        // Only this code, not the field set, tells these payloads apart from AlbumBrowseEvent
        // ones.
        return "xwr";
    }

}
