/*
 * A static pass-through to HtmlCompat.fromHtml; the class holds no state and is never
 * instantiated.
 */
package app.text;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** Turns an HTML snippet into styled text, with HtmlCompat's flags, on every Android version. */
public final class HtmlFormatter {

    public static Spanned fromHtml(String html, int flags) {
        return HtmlCompat.fromHtml(html, flags);
    }
}
