package app.report;

/**
 * Three report modes: normal, always, and close.
 */
public enum ReportMode {
    REPORT_NORMAL,
    REPORT_ALWAYS,
    REPORT_CLOSE,
}
