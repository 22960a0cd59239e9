/*
 * Static checks on a string, each returning false for null or empty input.
 */
package app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class InputValidator {
    public static boolean containsLetter(String str) {
        // With find and the surrounding .*, any single ASCII letter is enough, so "12a" passes.
        return !TextUtils.isEmpty(str) && Pattern.compile(".*[a-zA-Z]+.*").matcher(str).find();
    }

    public static boolean containsDigit(String str) {
        return !TextUtils.isEmpty(str) && Pattern.compile(".*[0-9]+.*").matcher(str).find();
    }

    public static boolean containsTurkishChar(String str) {
        // One listed letter anywhere is enough, since find does not need the whole string to
        // match.
        return !TextUtils.isEmpty(str) && Pattern.compile("[şŞİıĞğÜüÖöçÇ]+").matcher(str).find();
    }

    public static boolean hasMinimumLength(String str) {
        // Counts UTF-16 units, so "abcd1234" is exactly long enough.
        return !TextUtils.isEmpty(str) && str.length() >= 8;
    }
}
