/*
 * Holds one process-wide static flag that starts false and is not reset anywhere in this class.
 */
package df;

/**
 * Flags of the process that the older settings screen resets.
 */
public class AppFlags {
    public static boolean demoWarningShown;
}
