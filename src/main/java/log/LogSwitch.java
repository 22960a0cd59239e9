package log;

/**
 * The log switch is used to control logging.
 */
public final class LogSwitch {

    /**
     * Defaults to false, so every Logger call does nothing until this is set.
     */
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
