package app.analytics3;

import com.obsalio.ObsalioEvent;
import s6.c_2;

/**
 * Download event. Unlike most event classes here, its fields carry only the key annotation and not
 * a_2.
 */
public class DownloadEvent extends ObsalioEvent {

    @c_2("et")
    private String connectionSpeed;

    @c_2("em")
    private String downloadStatus;

    @c_2("ej")
    private String fileAccess;

    /**
     * The offline flags isDownloaded, isOffline, offlineMode and offlineStatus are separate
     * Strings; each is set on its own and none is derived from another.
     */
    @c_2("eh")
    private String isDownloaded;

    @c_2("eg")
    private String isInternetActive;

    @c_2("ei")
    private String isOffline;

    @c_2("eu")
    private String offlineMode;

    @c_2("ek")
    private String offlineStatus;

    @c_2("en")
    private String songId;

    /**
     * Spelled userIP here but userIp in PlaybackErrorEvent; the setter name follows the field.
     */
    @c_2("ea")
    private String userIP;

    @c_2("eb")
    private String userId;

    @c_2("ee")
    private String userType;

    @c_2("ef")
    private String appVersion;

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

    public void setUserIP(String userIP) {
        this.userIP = userIP;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Event code of download event; it differs from that of every other event class here.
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
