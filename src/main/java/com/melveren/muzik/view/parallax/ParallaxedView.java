/*
 * Holds a weak reference to one view and moves it vertically by a given offset, so a scrolling
 * helper can shift a header without keeping it alive. On API 11 and later the shift uses
 * setTranslationY; on older versions setOffset calls the subclass's applyOffset instead, which is
 * why the class is abstract.
 */
package com.melveren.muzik.view.parallax;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Abstract implementation of a parallaxed view whether differnt kinds of views can be parallaxed.
 *
 */
public abstract class ParallaxedView {

	/**
	 * Computed once when the class loads and decides which of the two paths setOffset takes.
	 */
	public static boolean isAPI11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	/**
	 * Weak, so a view dropped from the layout can be garbage collected; is and setOffset check
	 * get() for null before using it.
	 */
	public WeakReference<View> viewReference;
	public int offset = 0;

	/**
	 * Constructor.
	 * @param view The <code>View</code> to parallax.
	 */
	public ParallaxedView(final View view) {
		viewReference = new WeakReference<View>(view);
	}

	/**
	 * Checks whether the <code>View</code> passed is the same as this.
	 * @param view The <code>View</code> to check for.
	 * @return True if the <code>View</code> is the same, otherwise false.
	 */
	public boolean is(View view) {
		// A null argument or an already collected view gives false; otherwise the answer comes
		// from equals on the held view.
		if (view == null)
			return false;
		if (viewReference == null || viewReference.get() == null)
			return false;
		if (viewReference.get().equals(view))
			return true;
		return false;
	}

	/**
	 * Set the offset to move the parallaxed <code>View</code>.
	 * @param offset The amount of pixels to offset. Positive moves the <code>View</code> down, negative moves it up.
	 */
	@SuppressLint("NewApi")
	public void setOffset(float offset) {
		View view = viewReference.get();
		if (view != null) {
			// Translation is absolute, not added up: calling setOffset(40) twice leaves the view
			// 40 pixels down, not 80.
			if (isAPI11)
				view.setTranslationY(offset);
			else
				applyOffset(view, offset);
		}
	}

	/**
	 * Set the current <code>View</code> as a new one.
	 * @param view The <code>View</code> to parallax instead of the current one.
	 */
	public void setView(View view) {
		// Replaces the reference outright; the old view is no longer tracked.
		viewReference = new WeakReference<View>(view);
	}

	/**
	 * Run by <code>setOffset(float offset)</code> when running under pre <code>Build.VERSION_CODES.HONEYCOMB</code>.
	 * @param v
	 * @param offset
	 */
	public abstract void applyOffset(View v, float offset);
}
