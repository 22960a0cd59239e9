/*
 * Each constant carries a fixed integer code returned by getCode; codes are 0, 1 and 3, skipping
 * 2.
 */
package app.analytics2;

public enum AnalyticsType {
    HIANALYTICS_OPERATION(0),
    HIANALYTICS_MAINTENANCE(1),
    HIANALYTICS_DIFF(3);
    
    private final int type;

    private AnalyticsType(int type) {
        this.type = type;
    }

    public int getCode() {
        return this.type;
    }
}
