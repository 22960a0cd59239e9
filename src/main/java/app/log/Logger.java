/*
 * Logging contract with four levels, each taking a tag and a message.
 */
package app.log;

public interface Logger {
    void info(String tag, String message);
    void debug(String tag, String message);
    void error(String tag, String message);
    void warn(String tag, String message);
}
