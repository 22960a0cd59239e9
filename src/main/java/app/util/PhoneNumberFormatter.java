/*
 * Reformats a phone field after every edit by pulling out its digits and laying them into a '#'
 * template, and updates the input layout's error and helper text along the way. afterTextChanged
 * drives everything, apply does the layout, and the editing flag stops the watcher from reacting
 * to its own rewrite.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps a phone field in the given format while the user types: each '#' of the format takes the
 * next digit, any other character of the format is put in as it stands. While the number is shorter
 * than the format, the format is the layout's helper text. Text with a letter or '@' (an e-mail) is
 * left as typed. Typing clears the layout's error.
 */
public class PhoneNumberFormatter implements TextWatcher {
    public final EditText field;
    public final TextInputLayout layout;
    public final String format;
    /**
     * True only while afterTextChanged writes its own result back, so the edit that write causes
     * is ignored.
     */
    public boolean editing;

    public PhoneNumberFormatter(EditText field, TextInputLayout layout, String format) {
        this.field = field;
        this.layout = layout;
        this.format = format;
    }

    public String apply(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        StringBuilder out = new StringBuilder();
        int d = 0;
        // The loop ends when either the format or the digits run out. With format "(###) ###",
        // "5551" gives "(555) 1" and "555" stops at "(555"; digits beyond the last '#' are
        // dropped, and no digits give "".
        for (int i = 0; i < format.length() && d < digits.length(); i++) {
            char c = format.charAt(i);
            out.append(c == '#' ? digits.charAt(d++) : c);
        }
        return out.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) return;
        if (layout != null) layout.setError(null);
        String text = s.toString();
        // (?s) lets the dot match line breaks, so a letter anywhere counts; \p{L} matches a letter
        // of any script.
        if (text.matches("(?s).*[\\p{L}@].*")) {
            if (layout != null) layout.setHelperTextEnabled(false);
            return;
        }
        String formatted = apply(text);
        // Rewriting only on a difference stops the text from being replaced when it is already
        // formatted.
        if (!formatted.equals(text)) {
            editing = true;
            // replace calls this watcher again before it returns; with editing set, that nested
            // call returns at once.
            s.replace(0, s.length(), formatted);
            editing = false;
        }
        if (layout == null) return;
        // Lengths are equal only once every '#' is filled, so the template stays as a hint until
        // the number is complete.
        if (formatted.length() < format.length()) layout.setHelperText(format);
        else layout.setHelperTextEnabled(false);
    }
}
