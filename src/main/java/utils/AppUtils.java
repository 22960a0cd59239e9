/*
 * loadJsonFile opens the named asset, reads it into a buffer and decodes it as UTF-8. The stream
 * closes through try-with-resources, and any IOException, such as a missing asset, prints its
 * trace and returns null.
 */
package utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small app helpers of the older screens.
 */
public class AppUtils {

    /**
     * The text of the asset with this name, or null when it can't be read.
     */
    public static String loadJsonFile(String name, Context context) {
        try (InputStream in = context.getAssets().open(name)) {
            byte[] data = new byte[in.available()];
            in.read(data);
            return new String(data, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
