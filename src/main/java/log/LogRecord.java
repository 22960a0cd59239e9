/*
 * Carries one log entry. The four-argument constructor always sets category to "log"; the
 * two-argument one takes the category, such as "location", and leaves level, tag and throwable
 * null.
 */
package log;

/**
 * Define a log record.
 */
public class LogRecord {
    public String level;
    public String tag;
    public String message;
    public String category;
    public Throwable throwable;

    public LogRecord(String message, String category) {
        this.message = message;
        this.category = category;
    }

    public LogRecord(String level, String tag, String message, Throwable throwable) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
        this.category = "log";
    }
}
