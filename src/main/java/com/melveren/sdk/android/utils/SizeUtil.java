/*
 * Computes the pixel size of a window to draw on the current display. The screen diagonal in
 * inches, found from pixel counts and dpi, splits phones from tablets at TABLET_MIN_SIZE. The
 * status bar height is read from the platform's "status_bar_height" dimension and subtracted from
 * the usable height. Each Size carries the chosen width and height, the margin, and the screen
 * size less the status bar.
 */
package com.melveren.sdk.android.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.melveren.sdk.android.models.Size;

public class SizeUtil {
	public static final String TAG = "SizeUtil";
	/**
	 * The diagonal in inches at or above which a display is treated as a tablet.
	 */
	public static final double TABLET_MIN_SIZE = 6.5;

	public static Size getLoginSize(Activity activity) {
		Size result = new Size();

		Context context = activity.getApplicationContext();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		Log.d(TAG, "dm.widthPixels: " + dm.widthPixels + " " + "dm.heightPixels: " + dm.heightPixels);

		// Pixels divided by dots per inch gives inches. For example, 1080x1920 at 440 dpi gives
		// about 2.45 by 4.36, so the diagonal is about 5.0 and the phone branch is taken.
		double x = dm.widthPixels / (double) dm.xdpi;
		double y = dm.heightPixels / (double) dm.ydpi;

		int statusBarHeight = getStatusBarHeight(activity);
		
		double screenDiagonal = Math.sqrt(x * x + y * y);

		Log.d(TAG, "screen diagonal: " + screenDiagonal);
		
		int width;
		int height;

		if (screenDiagonal < TABLET_MIN_SIZE) {
            // mobile
            width = dm.widthPixels - 20;
            // On a phone the window fills the screen less 20 px in each dimension, and its height
            // also loses the status bar.
            height = dm.heightPixels - statusBarHeight - 20;
        }
        else {
            // tablet

            if (dm.widthPixels < dm.heightPixels - statusBarHeight) {
                // portrait
                height = dm.widthPixels - 20;

                // In portrait the height is the screen width less 20, and the width is scaled by
                // width over usable height. For example, 1200x1920 with a 48 px bar gives height
                // 1180 and width 1200/1872*1180, about 756.
                width = (int) ((double) dm.widthPixels * 1.0 / (double) (dm.heightPixels - statusBarHeight) * height);
            }
            else {
                // landscape
                height = dm.heightPixels - statusBarHeight - 20;

                // In landscape the width is the usable height times 1.5 over the screen width,
                // times the height, truncated. For example, 1920x1200 with a 48 px bar gives
                // height 1132 and width 0.9*1132, about 1018.
                width = (int) ((double) (dm.heightPixels - statusBarHeight) * 1.5 / (double) dm.widthPixels * height);
            }
        }

		result.setWidth(width);
		result.setHeight(height);
		result.setMargin(0);

		result.setScreenWidth(dm.widthPixels);
		result.setScreenHeight(dm.heightPixels - statusBarHeight);

		return result;
	}
	
	public static Size getSize(Activity activity, int margin) {
		Size result = new Size();

		Context context = activity.getApplicationContext();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		Log.d(TAG, "dm.widthPixels: " + dm.widthPixels + " " + "dm.heightPixels: " + dm.heightPixels);

		double x = dm.widthPixels / (double) dm.xdpi;
		double y = dm.heightPixels / (double) dm.ydpi;

		int statusBarHeight = getStatusBarHeight(activity);
		
		double screenDiagonal = Math.sqrt(x * x + y * y);

		Log.d(TAG, "screen diagonal: " + screenDiagonal);
		
		int width;
		int height;

		if (screenDiagonal < TABLET_MIN_SIZE) {
			// mobile
			width = dm.widthPixels;
			height = dm.heightPixels;
		}
		else {
			// tablet
			width = dm.widthPixels;
			height = dm.heightPixels;
		}
				
		// Nothing clamps the result. For example, 1080x1920 with a 63 px bar and margin 10 gives
		// 1060x1837, but a margin over half the width gives a negative width.
		width = width - margin * 2;
		height = height - statusBarHeight - margin * 2;

		result.setWidth(width);
		result.setHeight(height);
		result.setMargin(margin);

		result.setScreenWidth(dm.widthPixels);
		result.setScreenHeight(dm.heightPixels - statusBarHeight);

		return result;
	}

	/**
	 * get status bar height
	 * 
	 * @param activity
	 *            activity
	 * 
	 * @return status bar height (into pixel)
	 */
	public static int getStatusBarHeight(Activity activity) {

		int result = 0;
		// getIdentifier returns 0 when the platform has no such dimension, so the height stays 0
		// in that case.
		int resourceId = activity.getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = activity.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
	
}
