package app.analytics3;

import com.obsalio.ObsalioEvent;

import java.util.List;

import annotation.FieldKey;
import annotation.Tracked;

/**
 * genreId and performerId are lists; userType takes "ea" here, unlike most other events.
 */
public class GenreBrowseEvent extends ObsalioEvent {

    @Tracked
    @FieldKey("eb")
    private List<String> genreId;

    @Tracked
    @FieldKey("ee")
    private List<String> performerId;

    @Tracked
    @FieldKey("ea")
    private String userType;

    /**
     * The list is stored as given, not copied; a null leaves the field unset.
     */
    public void setGenreId(List<String> genreId) {
        this.genreId = genreId;
    }

    public void setPerformerId(List<String> performerId) {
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
