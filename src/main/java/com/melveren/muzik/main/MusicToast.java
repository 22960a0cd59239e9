/*
 * Keeps one Toast per process and reuses it. Each show call overwrites its text and gravity before
 * showing it again, so a new message replaces the one on screen rather than queuing behind it.
 */
package com.melveren.muzik.main;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class MusicToast {
	public static MusicToast musicToast;

	public Toast toast;

	public static MusicToast getInstance(Context context) {
		if (musicToast == null) {
			musicToast = new MusicToast(context);
		}
		return musicToast;
	}

	/**
	 * The Toast is bound to the Context from the first getInstance call and starts with empty
	 * text.
	 */
	public MusicToast(Context context) {
		toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}

	public void show(String text) {
		toast.setText(text);
		toast.setGravity(Gravity.CENTER, 0, 0);
		show();
	}

	public void show(int resourceId) {
		toast.setText(resourceId);
		toast.setGravity(Gravity.CENTER, 0, 0);
		show();
	}

	/**
	 * The caller's gravity is applied with zero x and y offsets.
	 */
	public void show(int resourceId, int gravity) {
		toast.setText(resourceId);
		toast.setGravity(gravity, 0, 0);
		show();
	}

	public void show() {
		toast.show();
	}
}
