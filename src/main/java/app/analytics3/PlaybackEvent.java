package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * Playback progress event. Timing values are Strings, so the caller formats currentTime and
 * currentDuration before setting them.
 */
public class PlaybackEvent extends ObsalioEvent {

    @a_2
    @c_2("eg")
    private String connectionType;

    @a_2
    @c_2("eb")
    private String currentDuration;

    @a_2
    @c_2("ef")
    private String currentTime;

    @a_2
    @c_2("ej")
    private String info;

    /**
     * Boxed Boolean under key 'fg', the only non-String field here; left unset it stays null,
     * which is not the same as false. PlaybackErrorEvent and DownloadEvent keep this flag as a
     * String.
     */
    @a_2
    @c_2("fg")
    private Boolean isInternetActive;

    @a_2
    @c_2("eh")
    private String playerException;

    @a_2
    @c_2("ea")
    private String songId;

    @a_2
    @c_2("ek")
    private String streamUrl;

    @a_2
    @c_2("ei")
    private String userId;

    @a_2
    @c_2("ee")
    private String userType;

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCurrentDuration(String currentDuration) {
        this.currentDuration = currentDuration;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsInternetActive(Boolean isInternetActive) {
        this.isInternetActive = isInternetActive;
    }

    /** event code of playback event */
    @Override
    public String eventCode() { return "rsp"; }

    public void setPlayerException(String playerException) {
        this.playerException = playerException;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
