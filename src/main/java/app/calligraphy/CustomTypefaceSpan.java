package app.calligraphy;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that draws and measures text with a fixed typeface, faking any style it lacks.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    public final Typeface typeface;

    /**
     * Create the {@link CustomTypefaceSpan}
     *
     * @param typeface A non-null Typeface
     */
    public CustomTypefaceSpan(final Typeface typeface) {
        if (typeface == null) {
            throw new IllegalArgumentException("typeface is null");
        }

        this.typeface = typeface;
    }

    /**
     * Substitute the existing typeface with the stored typeface
     */
    @Override
    public void updateDrawState(final TextPaint textPaint) {
        applyFont(textPaint);
    }

    /**
     * Substitute the measured typeface with the stored typeface
     */
    @Override
    public void updateMeasureState(final TextPaint textPaint) {
        applyFont(textPaint);
    }

    /**
     * Sets the {@link Typeface} on the {@link Paint} argument
     *
     * @param paint The {@link Paint} to receive the {@link Typeface}
     */
    public final void applyFont(final Paint paint) {
        final Typeface oldTypeface = paint.getTypeface();
        // A paint with no typeface counts as normal style.
        final int oldStyle = oldTypeface != null ? oldTypeface.getStyle() : 0;
        // Styles the old typeface had but the new one lacks. For example, old BOLD_ITALIC (3) and
        // a new BOLD (1) leave 2, ITALIC, which is then faked.
        final int fakeStyle = oldStyle & ~typeface.getStyle();

        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            // Faked italic is a horizontal skew of -0.25.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }

}
