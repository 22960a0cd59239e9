package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The decryption entry point that the request helpers call. This build has no decryption:
 * decryptAuto always fails, so its callers take their no-value path.
 */
public class CryptoUtils {
    public static String decryptAuto(String key, String cipherText) {
        throw new UnsupportedOperationException("no decryption in this build");
    }

    public static String base64Decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
