/*
 * Builds log text with optional masking that replaces every second matching character with an
 * asterisk.
 */
package security;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Match character output.
 */
public class LogMasker {

    /**
     * Each use matches one character at a time, so it matches a digit, an ASCII letter or a CJK
     * ideograph from U+4E00 to U+9FA5; other characters are neither counted nor masked.
     */
    public static final Pattern charPattern = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4E00-\u9FA5]*");

    /**
     * A null or empty message gives an empty string.
     */
    public static String buildMessage(String message, boolean masked) {
        StringBuilder builder = new StringBuilder(512);
        if (TextUtils.isEmpty(message) == false) {
            if (masked) {
                builder.append(maskText(message));
            } else {
                builder.append(message);
            }
        }
        return builder.toString();
    }


    /**
     * Counts matching characters from 1 and stars the even-numbered ones, so "ab-cd" becomes
     * "a*-c*": a is 1, b is 2, the dash is skipped, c is 3 and d is 4. A one-character string
     * becomes "*" whatever its character, and null or empty comes back unchanged.
     */
    public static String maskText(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        int len = text.length();
        if (1 == len) {
            return String.valueOf('*');
        }

        StringBuilder buf = new StringBuilder(len);
        char c;
        int pos = 1;
        String str;
        for (int i = 0; i < len; i++) {
            c = text.charAt(i);
            str = String.valueOf(c);
            if (charPattern.matcher(str).matches()) {
                if (pos % 2 == 0) {
                    c = '*';
                }
                pos += 1;
            }
            buf.append(c);
        }
        return buf.toString();
    }

    public static void logMasked(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        tag = addPrefix(tag);
        buildMessage(message, false);
    }


    public static void logWithMask(String tag, String message, boolean masked) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        tag = addPrefix(tag);
        buildMessage(message, masked);
    }

    public static String addPrefix(String tag) {
        return "SecurityComp10200303: " + tag;
    }

}
