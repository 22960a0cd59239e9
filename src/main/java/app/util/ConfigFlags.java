/*
 * isEnabled is a constant false with no check of the device.
 */
package app.util;

/**
 * Whether Huawei Mobile Services are on the device; the build carries none of them.
 */
public class ConfigFlags {
    public static boolean isEnabled() {
        return false;
    }
}
