package app.analytics3;

import com.obsalio.ObsalioEvent;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * Single-value form of SearchEvent; keyword and userType share its keys, but albumId is "ee" here
 * and "eg" there.
 */
public class KeywordSearchEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("ee")
    private String albumId;

    @Tracked
    @FieldKey("ea")
    private String keyword;

    @Tracked
    @FieldKey("ef")
    private String performerId;

    @Tracked
    @FieldKey("eg")
    private String recomId;

    @Tracked
    @FieldKey("eb")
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
