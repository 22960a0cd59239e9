/*
 * Captures the state of one song download in thirteen string fields: connection speed, download
 * and offline status, file access, internet state and user identity. Gson writes them under short
 * keys with the code from eventCode. Flag-like values are strings too, so setIsDownloaded("true")
 * goes out as "eh":"true", quoted, not as a JSON boolean. If the Gson instance excludes fields
 * without Expose, none of the thirteen is written.
 */
package app.analytics3;

import com.obsalio.ObsalioEvent;
import com.google.gson.annotations.SerializedName;

/**
 * Download event. Unlike most event classes here, its fields carry only the key annotation and not
 * Expose.
 */
public class DownloadEvent extends ObsalioEvent {

    @SerializedName("et")
    private String connectionSpeed;

    @SerializedName("em")
    private String downloadStatus;

    @SerializedName("ej")
    private String fileAccess;

    @SerializedName("eh")
    private String isDownloaded;

    @SerializedName("eg")
    private String isInternetActive;

    @SerializedName("ei")
    private String isOffline;

    @SerializedName("eu")
    private String offlineMode;

    @SerializedName("ek")
    private String offlineStatus;

    @SerializedName("en")
    private String songId;

    @SerializedName("ea")
    private String userIP;

    @SerializedName("eb")
    private String userId;

    @SerializedName("ee")
    private String userType;

    @SerializedName("ef")
    private String appVersion;

    /**
     * No unit or format is enforced, so the caller's string is sent as it is.
     */
    public void setConnectionSpeed(String connectionSpeed) {
        this.connectionSpeed = connectionSpeed;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setFileAccess(String fileAccess) {
        this.fileAccess = fileAccess;
    }

    public void setIsDownloaded(String isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setIsInternetActive(String isInternetActive) {
        this.isInternetActive = isInternetActive;
    }

    public void setIsOffline(String isOffline) {
        this.isOffline = isOffline;
    }

    public void setOfflineMode(String offlineMode) {
        this.offlineMode = offlineMode;
    }

    public void setOfflineStatus(String offlineStatus) {
        this.offlineStatus = offlineStatus;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    /**
     * Writes the field userIP, which is sent under ea; userId is a separate field sent under eb.
     */
    public void setUserIp(String userIP) {
        this.userIP = userIP;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns a fixed literal, so every instance reports the same code.
     */
    @Override
    public String eventCode() {
        return "udm";
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
