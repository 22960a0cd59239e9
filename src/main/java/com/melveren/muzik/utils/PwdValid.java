/*
 * Password checks offered two ways. passwordControl runs four checks and collects one Turkish
 * message line for each failure, while isValidPassword gives a single yes or no. isValidPassword
 * needs eight or more characters with an upper-case letter, a lower-case letter and a non-letter,
 * no character three times in a row, and no three-key run. The helper predicates each return false
 * for null or empty input.
 */
package com.melveren.muzik.utils;

import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Pattern;

public class PwdValid {

    /**
     * Returns an empty string when all four checks pass; otherwise one line per failed check, in
     * check order. For example, "aaa" gives the length, mixed-character and repeated-key lines.
     */
    public static String passwordControl(String password) {

        String err_msg = "";
        if (!isCharacterSizeValid(password)) {
            err_msg += "" + " * En az 8 karakter içermelidir\n";
        }

        if (!hasSimpleValid(password)) { // - Küçük-Büyük harf, rakam ya da özel karakterler içermelidir.
            err_msg += " * Küçük-büyük haf, rakam ya da özel karakterler içermelidir\n";
        }

        if (!hasUnrepeatedCharsOrNumbers(password)) { // - Tekrarlı tuş dizini içeremez.
            err_msg += " * Tekrarlı tuş dizini içeremez\n";
        }

        if (hasKeyboardSequencing(password)) { // - Ardışık tuş dizini içeremez.
            err_msg += " * Ardışık tuş dizini içeremez\n";
        }

        // son satır sonu atılır
        if (!TextUtils.isEmpty(err_msg)) {
            err_msg = err_msg.substring(0, err_msg.length() - 1);
        }

        return err_msg;
    }

    public static boolean isValidPassword(String password) {
        //- en az bir küçük harf, en az bir büyük harf ve harf olmayan bir karakter içermelidir.
        //- en az 8 karakter içermelidir.
        boolean q1 = Pattern.compile("^(?=.*[A-Z])(?=.*[a-z])(?=.*[^A-Za-z]).{8,}$").matcher(password).find();
        //- Tekrarlı tuş dizini içeremez.
        boolean q2 = Pattern.compile("([A-Za-z0-9])\\1\\1").matcher(password).find();
        //- Ardışık tuş dizini içeremez.
        boolean q3 = hasKeyboardSequencing(password);
        // For example, "Abcdef1x" passes q1 and has no triple and no run, so it is valid, while
        // "Qwerty12" fails on the run "qwe".
        return q1 && !q3 && !q2;
    }

    public static boolean hasUnrepeatedCharsOrNumbers(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }

        Pattern PASSWORD_PATTERN = Pattern.compile(
                "([A-Za-z0-9])\\1\\1"
        );
        // Negated, so true means no triple: "aab" passes and "a111" fails; case counts, so "aAa"
        // passes.
        return !PASSWORD_PATTERN.matcher(password).find();
    }

    public static boolean hasSimpleValid(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        // Only three characters are needed here because length is checked on its own by
        // isCharacterSizeValid; "Ab1" passes, while "abc1" fails for lack of an upper-case letter.
        Pattern PASSWORD_PATTERN = Pattern.compile(
                "^(?=.*[A-Z])(?=.*[a-z])(?=.*[^A-Za-z]).{3,}$"
        );
        return PASSWORD_PATTERN.matcher(password).find();
    }

    public static boolean hasKeyboardSequencing(String password) {

        if (password == null || password.isEmpty()) {
            return false;
        }

        String line = password.toLowerCase(Locale.ENGLISH);

        int lineLength = line.length();
        for (int i = 0; i < lineLength; ++i) {

            // Only windows of three that fit are tested, so a password shorter than three
            // characters never matches.
            if (i <= lineLength - 3) {
                String substr = line.substring(i, i + 3);
                // rakam ve klavye satırları boyunca ardışık üçlü aranır
                if ("01234567890qwertyuiopasdfghjklzxcvbnm".indexOf(substr) != -1)
                    return true;
            }

        }

        return false;
    }

    public static boolean isCharacterSizeValid(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }

        return password.length() >= 8;
    }

    public static boolean hasNumber(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }

        Pattern PASSWORD_PATTERN = Pattern.compile(
                ".*[0-9]+.*"
        );
        // True when at least one digit appears anywhere.
        return PASSWORD_PATTERN.matcher(password).find();
    }

    public static boolean hasLetter(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }

        Pattern PASSWORD_PATTERN = Pattern.compile(
                ".*[a-zA-Z]+.*"
        );
        // True when at least one ASCII letter appears anywhere.
        return PASSWORD_PATTERN.matcher(password).find();
    }


    public static boolean hasTurkishChars(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        String turkishChars = "şŞİıĞğÜüÖöçÇ";

        Pattern PASSWORD_PATTERN = Pattern.compile(
                "[" + turkishChars + "]+"
        );

        // True if any single listed letter appears, e.g. "şifre".
        return PASSWORD_PATTERN.matcher(password).find();
    }
}
