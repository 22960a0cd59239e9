/*
 * Keeps a focused EditText visible above the soft keyboard inside a ScrollView. bindFocusDefault
 * and bindFocusWithScrollView look up the scroll view and a spacer view in the layout, then pass
 * them to bindFocusWithEmptyView. That method registers a keyboard listener plus one focus
 * listener per field. Keyboard changes toggle the spacer and re-check every field, while gaining
 * focus checks the one field. Both paths end in scrollIfHidden, which scrolls only a focused field
 * that sits below the visible window area.
 */
package app.util;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.melveren.muzik.R;

import app.base.BaseActivity;

public class KeyboardScroller {
    public static void scrollToFocused(BaseActivity activity, ScrollView scrollView, boolean isVisible, EditText editText) {
        scrollIfHidden(activity, scrollView, isVisible, editText);
    }

    public static void bindFocusWithScrollView(BaseActivity activity, View.OnFocusChangeListener onFocusChangeListener, View view, EditText... editTexts) {
        // The layout must contain views with ids sv and view_empty, and the first is cast to
        // ScrollView.
        bindFocusWithEmptyView(activity, onFocusChangeListener, (ScrollView) view.findViewById(R.id.sv), view.findViewById(R.id.view_empty), editTexts);
    }

    public static void bindFocusWithEmptyView(BaseActivity activity, View.OnFocusChangeListener onFocusChangeListener, ScrollView scrollView, View view, EditText... editTexts) {
        // The spacer is shown while the keyboard is open and hidden when it closes.
        bindKeyboardListener(activity, scrollView, view, editTexts);

        for (EditText editText : editTexts) {
            attachFocusListener(activity, onFocusChangeListener, scrollView, editText);
        }

    }

    public static void bindFocusDefault(BaseActivity activity, View view, EditText... editTexts) {
        bindFocusWithScrollView(activity, null, view, editTexts);
    }

    public static void scrollIfHidden(BaseActivity activity, ScrollView scrollView, boolean isVisible, EditText editText) {
        if (editText.hasFocus() && isVisible) {
            Rect rect = new Rect();
            editText.getWindowVisibleDisplayFrame(rect);
            // Bottom of the visible window area in screen coordinates, which leaves out an open
            // keyboard.
            int screenHeight = rect.bottom;
            int[] editTextPosition = new int[2];
            editText.getLocationOnScreen(editTextPosition);
            int editTextBottom = editTextPosition[1] + editText.getHeight();
            if (editTextBottom > screenHeight) {
                // Scrolls by the overlap plus 20 dp of margin. A frame bottom of 1200, a field
                // bottom of 1300 and density 2 give 100 + 40 = 140 pixels.
                int scrollBy = (int) (editTextBottom - screenHeight + DeviceUtils.getDensity(activity) * 20f);
                scrollView.scrollBy(0, scrollBy);
            }
        }


    }

    public static void bindKeyboardListener(BaseActivity activity, ScrollView scrollView, View view, EditText... editTexts) {
        KeyboardVisibilityListener.KeyboardListener keyboardListener = new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardVisibilityChanged(boolean isVisible) {
                if (isVisible) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }

                // Every field is tried, but scrollIfHidden acts only on the one that has focus.
                for (EditText editText : editTexts) {
                    scrollToFocused(activity, scrollView, isVisible, editText);
                }

            }
        };
        KeyboardVisibilityListener.register(activity, keyboardListener);
        // The static registry keeps the activity's root view until unregister, so the activity's
        // end releases it.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                KeyboardVisibilityListener.unregister(keyboardListener);
            }
        });
    }

    public static void attachFocusListener(BaseActivity activity, View.OnFocusChangeListener listListener, ScrollView scrollView, EditText editText) {
        // This replaces any focus listener already set on the field, so a caller's own listener
        // has to come in as listListener to still run.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only a gain of focus scrolls; a loss skips the scroll but still notifies the
                // caller below.
                if (hasFocus) {
                    scrollToFocused(activity, scrollView, true, editText);
                }

                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 200 ms after the focus change, for gains and losses alike; with a
                        // null listener the delayed call does nothing.
                        if (listListener != null) {
                            listListener.onFocusChange(view, hasFocus);
                        }
                    }
                }, 200L);
            }
        });
    }
}
