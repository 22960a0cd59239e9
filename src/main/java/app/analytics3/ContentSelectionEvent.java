package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * Content selection event. It holds ids for every content kind (item, album, genre, performer,
 * playlist); the caller sets those that apply and the rest stay null.
 */
public class ContentSelectionEvent extends ObsalioEvent {

    @a_2
    @c_2("eb")
    private String albumId;

    @a_2
    @c_2("ei")
    private String genreId;

    /**
     * itemId holds key 'ea' both here and in ContentListEvent.
     */
    @a_2
    @c_2("ea")
    private String itemId;

    @a_2
    @c_2("ee")
    private String performerId;

    @a_2
    @c_2("eg")
    private String playListId;

    @a_2
    @c_2("ef")
    private String recomId;

    @a_2
    @c_2("eh")
    private String userType;

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPerformerId(String performerId) {
        this.performerId = performerId;
    }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    /** Event code of content selection event */
    @Override
    public String eventCode() { return "yhw"; }

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
