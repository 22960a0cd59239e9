/*
 * Describes a playback moment in ten fields: the song and stream URL, current time and duration,
 * connection type, internet state, player exception text, extra info and the user. Gson writes
 * them under short keys with the code from eventCode. Nine of the fields are strings;
 * isInternetActive is a Boolean.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaybackEvent extends ObsalioEvent {

    @Expose
    @SerializedName("eg")
    private String connectionType;

    @Expose
    @SerializedName("eb")
    private String currentDuration;

    @Expose
    @SerializedName("ef")
    private String currentTime;

    @Expose
    @SerializedName("ej")
    private String info;

    /**
     * A Boolean, so setIsInternetActive(true) yields "fg":true unquoted, and passing null leaves
     * it out under Gson defaults. BackendStatusEvent uses the same key fg for its isBackend flag.
     */
    @Expose
    @SerializedName("fg")
    private Boolean isInternetActive;

    @Expose
    @SerializedName("eh")
    private String playerException;

    @Expose
    @SerializedName("ea")
    private String songId;

    @Expose
    @SerializedName("ek")
    private String streamUrl;

    @Expose
    @SerializedName("ei")
    private String userId;

    @Expose
    @SerializedName("ee")
    private String userType;

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * Duration and time arrive as strings, so no arithmetic or unit check happens here.
     */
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
