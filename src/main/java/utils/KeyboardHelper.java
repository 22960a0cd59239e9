/*
 * Asks the input method manager to hide the keyboard for the view's window token; when there is no
 * manager or the view is null, nothing happens.
 */
package utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard opened for a view.
 */
public class KeyboardHelper {
    public Context context;

    public KeyboardHelper(Context context) {
        this.context = context;
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
