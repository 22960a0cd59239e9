/*
 * Reports soft keyboard visibility on every measure pass by comparing the screen height with the
 * window's visible frame, and passes the result to an optional listener.
 */
package com.melveren.muzik.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutThatDetectsSoftKeyboard extends LinearLayout {

    public LinearLayoutThatDetectsSoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftKeyboardListener listener;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The context must be an Activity, or this cast throws.
        Activity activity = (Activity) getContext();
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // A gap of more than 128 pixels below the visible frame counts as a keyboard: height 2000,
        // top 50 and frame height 1200 leave 750, so it is reported visible.
        boolean isVisible = (height - rect.top - rect.height()) > 128;

        // Called on every measure, not only on a change, so the listener may get the same value
        // again and again.
        if (listener != null) {
            listener.onKeyboardVisibilityChanged(isVisible);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(SoftKeyboardListener listener) {
        this.listener = listener;
    }

    // Callback interface
    public interface SoftKeyboardListener {
        void onKeyboardVisibilityChanged(boolean isVisible);
    }
}
