/*
 * Resolves a theme color attribute against a context's theme, returning 0 when unset, and always
 * recycles the TypedArray.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;

public class ThemeUtils {
    public static int resolveColorAttr(@AttrRes int attr, Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
