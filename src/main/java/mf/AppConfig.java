package mf;

/**
 * Values the older settings screen reads about the device.
 */
public class AppConfig {
    /**
     * The device's performance score; 0 until something measures it.
     */
    public static float deviceScore;
}
