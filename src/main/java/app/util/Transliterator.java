/*
 * Replaces listed accented letters in a string one char at a time using a static lookup table.
 * Unlisted chars stay as they are, and the length never changes.
 */
package app.util;

import java.util.HashMap;

public class Transliterator {
    /**
     * Each key maps to exactly one replacement char, and keys not in the table are simply left
     * unchanged.
     */
    public static final HashMap<Character, Character> charMap = new HashMap<Character, Character>() {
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

    public static String transliterate(String str) {
        char[] chars = str.toCharArray();

        // "Łódź" becomes "Lodz": Ł, ó and ź are replaced and d is kept. A null string throws at
        // toCharArray.
        for(int i = 0; i < chars.length; ++i) {
            Character c = charMap.get(chars[i]);
            if (c != null) {
                chars[i] = c;
            }
        }

        return new String(chars);
    }
}
