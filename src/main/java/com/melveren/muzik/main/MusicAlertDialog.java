/*
 * Builds and shows AlertDialogs through a chain of overloads that each fill missing arguments with
 * null and pass them to the ten-argument form. That form supplies a default title and positive
 * label and adds only the buttons that have text. Each button reports its click by sending an
 * empty message to the Handler given for it.
 */
package com.melveren.muzik.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.melveren.muzik.R;

public class MusicAlertDialog {

	/**
	 * verifyFailMessage is a string resource id, resolved with getString before it is passed on as
	 * the message.
	 */
	public static void showMessage(Context context, int verifyFailMessage){
		showMessage(context, null, context.getString(verifyFailMessage), true, null, null, null, null);
	}

	public static void showMessage(Context context, String message) {
		showMessage(context, null, message, true, null, null, null, null);
	}

	public static void showMessage(Context context, String message, boolean cancelable, String positiveButtonText, final Handler positiveHandler) {
		showMessage(context, null, message, cancelable, positiveButtonText, positiveHandler, null, null);
	}

	public static void showMessage(Context context, String title, String message, boolean cancelable, String positiveButtonText,
			final Handler positiveHandler) {
		showMessage(context, title, message, cancelable, positiveButtonText, positiveHandler, null, null);
	}

	public static void showMessage(Context context, String title, String message, boolean cancelable, String positiveButtonText,
			final Handler positiveHandler, String negativeButtonText, final Handler negativeHandler) {
		showMessage(context, title, message, cancelable, positiveButtonText, positiveHandler, negativeButtonText, negativeHandler, null, null);
	}

	/**
	 * A null title falls back to app_name, and a null positive label falls back to ok, so the
	 * dialog always has a title and a positive button. The negative and neutral buttons are
	 * optional.
	 */
	public static void showMessage(Context context, String title, String message, boolean cancelable, String positiveButtonText,
			final Handler positiveHandler, String negativeButtonText, final Handler negativeHandler, String neutralButtonText, final Handler neutralHandler) {
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setCancelable(cancelable);
		if (title == null) {
			b.setTitle(context.getResources().getString(R.string.app_name));
		} else {
			b.setTitle(title);
		}

		b.setMessage(message);
		if (positiveButtonText == null)
			positiveButtonText = context.getResources().getString(R.string.ok);
		b.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Every button sends what = 0, so a caller can only tell the buttons apart by
				// giving each one its own Handler. AlertDialog closes the dialog after any of
				// these clicks.
				if (positiveHandler != null)
					positiveHandler.sendEmptyMessage(0);
			}
		});
		// When the text is null the button is not added, and a negativeHandler passed with it
		// never fires; the same rule holds for the neutral button below.
		if (negativeButtonText != null)
			b.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					if (negativeHandler != null)
						negativeHandler.sendEmptyMessage(0);
				}
			});
		if (neutralButtonText != null)
			b.setNeutralButton(neutralButtonText, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					if (neutralHandler != null)
						neutralHandler.sendEmptyMessage(0);
				}
			});

		// The dialog is shown only for an Activity context; with any other Context it is built but
		// never shown. Any exception from show is caught, so the caller gets no sign of whether
		// the dialog appeared.
		if (context instanceof Activity) {
			try {
				b.show();
			} catch (Exception e) {
			}
		}
	}
}
