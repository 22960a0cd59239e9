/*
 * Accent folding for search text: a fixed character map is applied one char at a time by
 * removeAccents, so the output always has the same length as the input.
 */
package com.melveren.muzik.utils;

import java.util.HashMap;

/**
 * Aramada kullanılmak üzere Lehçe ve Türkçe harfleri tek karakterlik Latin karşılıklarıyla değiştirir.
 */

public class SearchUtils {
    /**
     * Filled once, when the class loads, by an initializer block of an anonymous HashMap subclass;
     * final fixes only the reference, so the entries can still be changed. Lower-case 'i' maps to
     * dotless 'ı', and 'ı' itself has no entry.
     */
    public final static HashMap<Character, Character> accents = new HashMap<Character, Character>() {
        {
            put('Ą', 'A');
            put('Ę', 'E');
            put('Ć', 'C');
            put('Ł', 'L');
            put('Ń', 'N');
            put('Ó', 'O');
            put('Ś', 'S');
            put('Ż', 'Z');
            put('Ź', 'Z');

            put('i', 'ı');
            put('İ', 'I');
            put('ü', 'u');
            put('Ü', 'U');
            put('Ö', 'O');
            put('ö', 'o');
            put('Ğ', 'G');
            put('ğ', 'g');
            put('Ç', 'C');
            put('ç', 'c');
            put('Ş', 'S');
            put('ş', 's');

            put('ą', 'a');
            put('ę', 'e');
            put('ć', 'c');
            put('ł', 'l');
            put('ń', 'n');
            put('ó', 'o');
            put('ś', 's');
            put('ż', 'z');
            put('ź', 'z');

        }
    };

    /**
     * Characters without an entry stay as they are, e.g. "Łódź" becomes "Lodz"; string must not be
     * null, since toCharArray would throw.
     */
    static public String removeAccents(String string) {
        final char[] buffer = string.toCharArray();
        for (int i = 0; i < buffer.length; i++) {
            Character letter = accents.get(buffer[i]);
            if (letter != null) {
                buffer[i] = letter;
            }
        }
        return new String(buffer);
    }
}
