/*
 * Logging contract with separate error, info and warning calls, each taking a tag.
 */
package app.logging;

public interface Logger {
    void e(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);
}
