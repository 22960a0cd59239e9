/*
 * Detects soft-keyboard visibility by watching layout passes of an activity's content view. Each
 * registered KeyboardListener is wrapped in an instance stored in a static map keyed by that
 * listener. The instance hooks itself into the global layout listener on construction and unhooks
 * in release. unregister calls release before dropping the map entry.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public KeyboardVisibilityListener.KeyboardListener listener;
    public View rootView;
    public float density = 1f;
    public static HashMap<KeyboardVisibilityListener.KeyboardListener, KeyboardVisibilityListener> listeners = new HashMap<>();

    public static void register(Activity activity, KeyboardVisibilityListener.KeyboardListener listener) {
        // Removing any earlier instance first means registering the same listener twice leaves
        // only one hook on the view tree.
        unregister(listener);
        listeners.put(listener, new KeyboardVisibilityListener(activity, listener));
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a fresh detached view is used instead, and its window token is
            // null.
            view = new View(activity);
        }

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void unregister(KeyboardVisibilityListener.KeyboardListener listener) {
        if (listeners.containsKey(listener)) {
            listeners.get(listener).release();
            listeners.remove(listener);
        }

    }

    public KeyboardVisibilityListener(Activity activity, KeyboardVisibilityListener.KeyboardListener listener) {
        this.listener = listener;
        // First child of the content frame. setContentView must already have run; otherwise
        // getChildAt returns null and the next line throws.
        this.rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    public final void release() {
        // Cleared so that onGlobalLayout, which checks it, never calls back through a released
        // instance.
        this.listener = null;
        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass, so the same visibility can be reported many times in a row.
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Root height minus visible frame height, in dp. For example, a 2400 px root against a
        // 1500 px frame at density 3 gives 300 dp.
        float dpHeightDiff = (float) (rootView.getRootView().getHeight() - (r.bottom - r.top)) / this.density;
        if (this.listener != null) {
            // more than 200dp hidden below the visible frame is taken as an open keyboard
            this.listener.onKeyboardVisibilityChanged(dpHeightDiff > 200f);
        }

    }

    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(boolean isVisible);
    }
}
