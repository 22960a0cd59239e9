package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * Album recommendation event. It has the same four fields as AlbumBrowseEvent, but performerId,
 * recomId and userType use different keys, so the classes are not interchangeable.
 */
public class AlbumRecommendEvent extends ObsalioEvent {
    @a_2
    @c_2("ea")
    private String albumId;

    @a_2
    @c_2("eb")
    private String performerId;

    @a_2
    @c_2("ee")
    private String recomId;

    @a_2
    @c_2("ef")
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
        return "xwr";
    }

}
