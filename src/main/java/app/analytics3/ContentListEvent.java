package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * Content list event: ContentSelectionEvent's fields plus listName. Only itemId shares its key
 * ('ea') with that class; the others are keyed differently, so copying values between them keeps
 * names, not keys.
 */
public class ContentListEvent extends ObsalioEvent {
    @a_2
    @c_2("ee")
    private String albumId;

    @a_2
    @c_2("eb")
    private String genreId;

    @a_2
    @c_2("ea")
    private String itemId;

    /**
     * listName is the only field with no counterpart in ContentSelectionEvent.
     */
    @a_2
    @c_2("ej")
    private String listName;

    @a_2
    @c_2("ei")
    private String performerId;

    @a_2
    @c_2("eh")
    private String playListId;

    @a_2
    @c_2("eg")
    private String recomId;

    @a_2
    @c_2("ef")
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

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setPerformerId(String performerId) {
        this.performerId = performerId;
    }

    /** Event code of content list event */
    @Override
    public String eventCode() { return "gki"; }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
