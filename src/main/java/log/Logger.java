package log;

/**
 * Used to log different logging levels.
 */
public class Logger {

    /**
     * For example, tag "Net" with pid 1200 and tid 1305 gives "(1200|1305)Net".
     */
    public static String formatTag(String tag, int pid, int tid) {
        return "(" + pid + "|" + tid + ")" + tag;
    }

    public static void debug(final String tag, final String message, final Throwable throwable) {
        if (LogSwitch.isEnabled()) {

            int pid = android.os.Process.myPid();
            int tid = android.os.Process.myTid();

            // The local variable shadows the class name, so the package-qualified name is needed
            // to reach the static getInstance.
            LogDispatcher LogDispatcher = log.LogDispatcher.getInstance();
            LogRecord record = new LogRecord(
                    "D",
                    formatTag(tag, pid, tid),
                    message,
                    throwable);
            LogDispatcher.enqueue(record);
        }
    }


    public static void error(final String tag, final String message, final Throwable throwable) {
        if (LogSwitch.isEnabled()) {

            int pid = android.os.Process.myPid();
            int tid = android.os.Process.myTid();

            LogDispatcher LogDispatcher = log.LogDispatcher.getInstance();
            LogRecord record = new LogRecord(
                    "E",
                    formatTag(tag, pid, tid),
                    message,
                    throwable);
            LogDispatcher.enqueue(record);
        }
    }

    public static void info(final String tag, final String message, final Throwable throwable) {
        if (LogSwitch.isEnabled()) {

            int pid = android.os.Process.myPid();
            int tid = android.os.Process.myTid();

            LogDispatcher LogDispatcher = log.LogDispatcher.getInstance();
            LogRecord record = new LogRecord(
                    "I",
                    formatTag(tag, pid, tid),
                    message,
                    throwable
            );
            LogDispatcher.enqueue(record);
        }
    }

    /**
     * No pid or tid tag here; level, tag and throwable stay null.
     */
    public static void location(final String message, final boolean disk) {
        if (LogSwitch.isEnabled() && disk) {
            LogDispatcher LogDispatcher = log.LogDispatcher.getInstance();
            LogRecord record = new LogRecord(
                    message,
                    "location"
            );
            LogDispatcher.enqueue(record);
        }
    }

    public static void warn(final String tag, final String message, final Throwable throwable) {
        if (LogSwitch.isEnabled()) {
            int pid = android.os.Process.myPid();
            int tid = android.os.Process.myTid();

            LogDispatcher LogDispatcher = log.LogDispatcher.getInstance();
            LogRecord record = new LogRecord(
                    "W",
                    formatTag(tag, pid, tid),
                    message,
                    throwable);
            LogDispatcher.enqueue(record);
        }
    }
}
