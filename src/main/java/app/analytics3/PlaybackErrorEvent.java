/*
 * Records a playback failure in eleven strings: the song's id, name and URL, the failing method
 * name and exception details, internet and offline state, a time difference, and the user's id, IP
 * and app version. Gson writes them under short keys with the code from eventCode. The setters
 * store values unchecked, so unset fields stay null.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaybackErrorEvent extends ObsalioEvent {

    @Expose
    @SerializedName("ek")
    private String appVersion;

    /**
     * Kept as a string with no unit or computation applied here, so the caller passes the
     * difference already formatted.
     */
    @Expose
    @SerializedName("en")
    private String difTime;

    @Expose
    @SerializedName("ef")
    private String exceptionDetails;

    /**
     * A string here, so it is sent quoted, whereas PlaybackEvent holds its isInternetActive as a
     * Boolean under fg.
     */
    @Expose
    @SerializedName("eh")
    private String isInternetActive;

    @Expose
    @SerializedName("eg")
    private String methodName;

    @Expose
    @SerializedName("ei")
    private String offlineMode;

    @Expose
    @SerializedName("ea")
    private String songId;

    @Expose
    @SerializedName("eb")
    private String songName;

    @Expose
    @SerializedName("ee")
    private String songUrl;

    @Expose
    @SerializedName("ej")
    private String userId;

    @Expose
    @SerializedName("em")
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
