/*
 * A single callback, with no arguments, for a download that is refused.
 */
package offline;

/**
 * Told by OfflineToggleHandler when the offline download may not start.
 */
public interface OfflineListener {
    void onDownloadNotAllowed();
}
