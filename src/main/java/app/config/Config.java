/*
 * Mutable static settings shared program-wide: a version, a limit and a counter starting at zero.
 */
package app.config;

public class Config {

    public static int version = 3;

    public static int limit = 10;
    public static int counter = 0;
}
