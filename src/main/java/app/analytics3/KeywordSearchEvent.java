/*
 * Holds a keyword plus album, performer, recom and user type strings, each written under its
 * @SerializedName key, while eventCode gives this event's fixed code; setters only assign.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class KeywordSearchEvent extends ObsalioEvent {

    @Expose
    @SerializedName("ee")
    private String albumId;

    /**
     * The keyword is stored exactly as passed, with no trimming, null check or length check.
     */
    @Expose
    @SerializedName("ea")
    private String keyword;

    @Expose
    @SerializedName("ef")
    private String performerId;

    @Expose
    @SerializedName("eg")
    private String recomId;

    @Expose
    @SerializedName("eb")
    private String userType;

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
        return "bsh";
    }

}
