/*
 * Keeps at most one dialog open through a static field. Every showDialog first dismisses the
 * previous dialog, then builds a new one on the given activity and stores it. The field keeps that
 * dialog until the next call or until dismissDialog.
 */
package app.util;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * One shared message dialog. Each button whose text is given is shown; a press sends message 0 to
 * its handler and, when finishActivity is set, closes the activity. Cancelling sends message 0 to
 * cancelHandler.
 */
public class AlertDialogHelper {
    /**
     * Shared by all activities, so the next showDialog or dismissDialog can reach the dialog
     * currently shown.
     */
    public static AlertDialog dialog;

    public static void showDialog(Activity activity, boolean cancelable, int titleVisibility, String title, String message,
                                  boolean twoButtons, String okText, Handler okHandler, String cancelText, Handler cancelButtonHandler,
                                  String singleText, Handler singleHandler, Boolean finishActivity, Handler cancelHandler) {
        // Dismissing comes before the activity checks, so an old dialog closes even when no new
        // one can be shown.
        dismissDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(cancelable);
        // The title is set only when titleVisibility is View.VISIBLE; INVISIBLE or GONE leave the
        // dialog without a title.
        if (titleVisibility == View.VISIBLE && title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (okText != null) {
            builder.setPositiveButton(okText, (d, which) -> onButton(activity, okHandler, finishActivity));
        }
        // The negative button needs both twoButtons and cancelText, while the positive and neutral
        // buttons need only their text.
        if (twoButtons && cancelText != null) {
            builder.setNegativeButton(cancelText, (d, which) -> onButton(activity, cancelButtonHandler, finishActivity));
        }
        if (singleText != null) {
            builder.setNeutralButton(singleText, (d, which) -> onButton(activity, singleHandler, finishActivity));
        }
        builder.setOnCancelListener(d -> {
            if (cancelHandler != null) cancelHandler.sendEmptyMessage(0);
        });
        dialog = builder.show();
    }

    public static void onButton(Activity activity, Handler handler, Boolean finishActivity) {
        if (handler != null) handler.sendEmptyMessage(0);
        // finishActivity is boxed, and null counts as false.
        if (Boolean.TRUE.equals(finishActivity)) activity.finish();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
