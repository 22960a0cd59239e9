/*
 * Loads a font resource through ResourcesCompat and puts it on either a TextView or a
 * TextInputLayout; both methods leave the view as it was when no font comes back.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Sets a font resource on a text field or on the hint and labels of its input layout.
 */
public class TypefaceUtils {
    public static void applyFont(Context context, TextView view, int fontRes) {
        Typeface typeface = ResourcesCompat.getFont(context, fontRes);
        if (typeface != null) view.setTypeface(typeface);
    }

    public static void applyFontToLayout(Context context, TextInputLayout layout, int fontRes) {
        Typeface typeface = ResourcesCompat.getFont(context, fontRes);
        if (typeface != null) layout.setTypeface(typeface);
    }
}
