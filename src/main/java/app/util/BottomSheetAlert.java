/*
 * Shows a timed bottom-sheet message whose dialog and countdown live in static fields, so each
 * show call replaces the previous ones and dismiss acts on the latest. A 2-second timer with
 * 1-second ticks shows the sheet on its ticks and cancels it when it runs out. Cancelling runs
 * dismiss, and the dismiss listener then notifies the caller's handler.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melveren.muzik.R;

public class BottomSheetAlert {
	public static BottomSheetDialog dialog;
	public static CountDownTimer timer;

	/**
	 * Stops the countdown first so a later tick cannot show the sheet again, then closes the
	 * dialog only if it is still on screen.
	 */
	public static void dismiss() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public static void onCancel(DialogInterface dialogInterface) {
		dismiss();
	}

	/**
	 * Sends an empty message with what set to 0; with a null handler nobody is told.
	 */
	public static void onDismiss(Handler handler, DialogInterface dialogInterface) {
		if (handler != null) handler.sendEmptyMessage(0);
	}

	/**
	 * isSuccess is unboxed, so passing null throws. type goes straight to the title's
	 * setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
	 */
	public static void show(Context context, int type, String title, String content, Boolean isSuccess, Handler handler) {
		dialog = new BottomSheetDialog(context);
		View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_bottom_sheet_dialog, null);
		dialog.setContentView(view);
		dialog.setCancelable(true);
		ImageView blueCheck = dialog.findViewById(R.id.iv_custom_blue_check);
		ImageView redFail = dialog.findViewById(R.id.iv_custom_red_error);
		if (isSuccess) {
			redFail.setVisibility(View.VISIBLE);
			blueCheck.setVisibility(View.GONE);
		} else {
			redFail.setVisibility(View.GONE);
			blueCheck.setVisibility(View.VISIBLE);
		}
		TextView t = dialog.findViewById(R.id.tv_custom_bottom_alert_title);
		t.setVisibility(type);
		t.setText(title);
		((TextView) dialog.findViewById(R.id.tv_custom_bottom_alert_content)).setText(content);
		dialog.setOnCancelListener(BottomSheetAlert::onCancel);
		dialog.setOnDismissListener((dialogInterface -> BottomSheetAlert.onDismiss(handler, dialogInterface)));
		if (!dialog.isShowing()) {
			// onTick runs as soon as the timer starts, so the sheet shows at once; after 2000 ms
			// onFinish cancels it, which goes through onCancel to dismiss.
			timer = new CountDownTimer(2000L, 1000L) {
				@Override
				public void onFinish() {
					if (dialog != null) {
						dialog.cancel();
					}
				}

				@Override
				public void onTick(long l) {
					if (dialog != null) {
						view.findViewById(R.id.linearLayoutSongAdd).setVisibility(View.VISIBLE);
						dialog.show();
					}
				}
			}.start();
		}
	}
}
