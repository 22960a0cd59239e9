/*
 * Keeps one shared Toast, built from the first context passed in, and reuses it so that each call
 * replaces the text shown, centered on screen.
 */
package app.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastHelper {

    public Toast toast;

    public static ToastHelper instance;

    /**
     * The Toast stays bound to this context for the life of the singleton.
     */
    public ToastHelper(Context context) {
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    public static ToastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ToastHelper(context);
        }
        return instance;
    }

    public void show() {
        toast.show();
    }

    public void showResourceToast(int resId) {
        toast.setText(resId);
        toast.setGravity(Gravity.CENTER, 0, 0);
        show();
    }

    public void showToast(String text) {
        toast.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        show();
    }
}
