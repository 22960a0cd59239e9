/*
 * base64Decode reads standard Base64 with the DEFAULT flags and turns the bytes into a UTF-8
 * string. Malformed input makes Base64.decode throw IllegalArgumentException.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The decryption interface that RequestBodies.getApiKey calls for the streaming password. The
 * code ships only placeholders for the key and the cipher text, and no decoder is written here:
 * decryptAuto always throws, so getApiKey answers null.
 */
public class CryptoUtils {

    public static String decryptAuto(String key, String cipherText) throws Exception {
        throw new UnsupportedOperationException("no decoder");
    }

    public static String base64Decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
