package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * Album browse event. Only albumId keeps key 'ea' in both this class and AlbumRecommendEvent; the
 * other three fields are keyed differently there.
 */
public class AlbumBrowseEvent extends ObsalioEvent {
    @a_2
    @c_2("ea")
    private String albumId;

    @a_2
    @c_2("ef")
    private String performerId;

    @a_2
    @c_2("eb")
    private String recomId;

    @a_2
    @c_2("ee")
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
        return "gvh";
    }

}
