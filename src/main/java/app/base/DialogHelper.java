/*
 * Static wrappers over AlertDialogHelper and BottomSheetAlert that fix the style number and choose
 * which buttons appear. Each method casts the given Context to AppCompatActivity, so callers must
 * pass such an activity or get a ClassCastException.
 */
package app.base;

import app.util.AlertDialogHelper;
import app.util.BottomSheetAlert;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class DialogHelper {

    public static void hideDialog() {
        AlertDialogHelper.dismissDialog();
    }

    public static void showErrorDialog(Context context, String message) {
        BottomSheetAlert.show((AppCompatActivity) context, 8, null, message, true, null);

    }

    /**
     * Titled dialog with one button whose press goes to okHandler.
     */
    public static void showDialog(Context context, String title, String message,
                                  boolean cancelable, String button, Handler okHandler, Boolean finishActivity,
                                  Handler cancelHandler2) {

        AlertDialogHelper.showDialog((AppCompatActivity) context, cancelable, 0, title, message, false, null, null, null, null, button, okHandler, finishActivity, cancelHandler2);

    }

    /**
     * Untitled single-button dialog using the same style number as the error sheet.
     */
    public static void showDialogWithHandler(Context context, String message, boolean cancelable, String button, Handler okHandler, Boolean finishActivity, Handler cancelHandler2) {

        AlertDialogHelper.showDialog((AppCompatActivity) context, cancelable, 8, null, message, false, null, null, null, null, button, okHandler, finishActivity, cancelHandler2);

    }


    /**
     * Untitled dialog with separate ok and cancel buttons, each reporting to its own handler.
     */
    public static void showDialogWithCallbacks(Context context, String message,
                                               boolean cancelable, String okButton, Handler okHandler,
                                               String cancelButton, Handler cancelHandler, Boolean finishActivity,
                                               Handler cancelHandler2) {

        AlertDialogHelper.showDialog((AppCompatActivity) context, cancelable, 8, null, message, true, okButton, okHandler, cancelButton, cancelHandler, null, null, finishActivity, cancelHandler2);

    }

}
