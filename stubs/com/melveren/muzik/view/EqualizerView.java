// Stand-in for the mini equalizer widget library (com.github.claucookie.miniequalizer, not on Maven Central): a view whose bars run while a song plays.
package com.melveren.muzik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class EqualizerView extends View {
    private final Paint paint = new Paint();
    private boolean animating;
    private long startTime;

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar color is fixed here; the library takes it from the foregroundColor layout
        // attribute, which this stub ignores.
        paint.setColor(0xFF3F51B5);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void animateBars() {
        animating = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void stopBars() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int bars = 3;
        float barWidth = getWidth() / (bars * 2f - 1);
        long elapsed = System.currentTimeMillis() - startTime;
        for (int i = 0; i < bars; i++) {
            float level = animating ? (float) (0.5 + 0.5 * Math.sin(elapsed / 150.0 + i * 2)) : 0.3f;
            float left = i * 2 * barWidth;
            canvas.drawRect(left, getHeight() * (1 - level), left + barWidth, getHeight(), paint);
        }
        if (animating) {
            postInvalidateDelayed(50);
        }
    }
}
