package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.a_2;
import s6.c_2;

/**
 * Playback failure event. Every field is a String, including flags like isInternetActive and
 * offlineMode, so callers pass text rather than booleans; PlaybackEvent sends isInternetActive as
 * a Boolean under key 'fg' instead.
 */
public class PlaybackErrorEvent extends ObsalioEvent {

    @a_2
    @c_2("ek")
    private String appVersion;

    /**
     * Held as text; its unit and format are whatever the caller writes, since nothing here
     * computes or checks it.
     */
    @a_2
    @c_2("en")
    private String difTime;

    @a_2
    @c_2("ef")
    private String exceptionDetails;

    @a_2
    @c_2("eh")
    private String isInternetActive;

    @a_2
    @c_2("eg")
    private String methodName;

    @a_2
    @c_2("ei")
    private String offlineMode;

    @a_2
    @c_2("ea")
    private String songId;

    @a_2
    @c_2("eb")
    private String songName;

    @a_2
    @c_2("ee")
    private String songUrl;

    @a_2
    @c_2("ej")
    private String userId;

    @a_2
    @c_2("em")
    private String userIp;

    public void setDifTime(String difTime) {
        this.difTime = difTime;
    }

    public void setExceptionDetails(String exceptionDetails) {
        this.exceptionDetails = exceptionDetails;
    }

    public void setIsInternetActive(String isInternetActive) {
        this.isInternetActive = isInternetActive;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setOfflineMode(String offlineMode) {
        this.offlineMode = offlineMode;
    }

    /** event code of playback error event */
    @Override
    public String eventCode() { return "uym"; }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
