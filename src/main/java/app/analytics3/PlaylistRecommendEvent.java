package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * Playlist recommendation event. recomId takes key 'ea' here, while the album events give 'ea' to
 * albumId.
 */
public class PlaylistRecommendEvent extends ObsalioEvent {
    @a_2
    @c_2("ee")
    private String playListId;

    @a_2
    @c_2("ea")
    private String recomId;

    @a_2
    @c_2("eb")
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
        return "gxo";
    }
}
