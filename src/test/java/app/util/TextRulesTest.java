/*
 * Pins the static text rules: the InputValidator checks behind the password fields (letter, digit,
 * Turkish letter, minimum length) and Transliterator's folding of accented letters for search,
 * each asserted with an example that passes and one that fails.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password rules of the registration screens and the letter folding of song search. */
@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {
    @Test
    public void passwordRules() {
        assertTrue(InputValidator.containsLetter("1234a678"));
        assertFalse(InputValidator.containsLetter("12345678"));
        assertTrue(InputValidator.containsDigit("abcdefg9"));
        assertFalse(InputValidator.containsDigit("abcdefgh"));
        // The Turkish-letter rule is checked both ways; the input differs from the one that fails
        // only in its last letters.
        assertTrue(InputValidator.containsTurkishChar("sifreğ12"));
        assertFalse(InputValidator.containsTurkishChar("sifre123"));
        // Eight characters pass and seven fail, so eight is the smallest accepted length.
        assertTrue(InputValidator.hasMinimumLength("abcd1234"));
        assertFalse(InputValidator.hasMinimumLength("abc1234"));
        // Null and empty input give false here; they do not throw.
        assertFalse(InputValidator.containsLetter(null));
        assertFalse(InputValidator.hasMinimumLength(""));
    }

    @Test
    public void transliteratorFoldsPolishAndTurkishLetters() {
        assertEquals("Cag SUZ ozel", Transliterator.transliterate("Çağ ŞÜZ özel"));
        assertEquals("Lodz Gdansk", Transliterator.transliterate("Łódź Gdańsk"));
        // The dotted and dotless spellings both come out as the dotless form, so a search typed
        // either way gives the same text.
        assertEquals("kırmızı", Transliterator.transliterate("kirmizi"));
        assertEquals("kırmızı", Transliterator.transliterate("kırmızı"));
        // ASCII letters, digits and spaces pass through unchanged.
        assertEquals("ABC 123", Transliterator.transliterate("ABC 123"));
    }
}
