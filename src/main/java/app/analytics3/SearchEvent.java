package app.analytics3;

import com.obsalio.ObsalioEvent;

import java.util.List;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * albumId, itemId and performerId are lists, while keyword and userType are single strings.
 */
public class SearchEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("eg")
    private List<String> albumId;

    @Tracked
    @FieldKey("ee")
    private List<String> itemId;

    @Tracked
    @FieldKey("ea")
    private String keyword;

    @Tracked
    @FieldKey("ef")
    private List<String> performerId;

    @Tracked
    @FieldKey("eb")
    private String userType;

    /**
     * The list is stored as given, not copied, so later changes by the caller show in the event.
     */
    public void setAlbumId(List<String> albumId) {
        this.albumId = albumId;
    }

    public void setItemId(List<String> itemId) {
        this.itemId = itemId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPerformerId(List<String> performerId) {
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
