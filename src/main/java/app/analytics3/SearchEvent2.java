package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * Search event. Setters store values as given, null included, and a field never set stays null.
 */
public class SearchEvent2 extends ObsalioEvent {
    @a_2
    @c_2("eb")
    private String keyword;

    @a_2
    @c_2("ee")
    private String performerId;

    @a_2
    @c_2("ef")
    private String recomId;

    @a_2
    @c_2("ea")
    private String userType;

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

    /** Event code of search event */
    @Override
    public String eventCode() {
        // This code differs from that of every other event class in this package.
        return "don";
    }
}
