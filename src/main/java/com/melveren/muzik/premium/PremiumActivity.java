/*
 * Hosts the premium package list: onCreate inflates the premium layout, puts a
 * PremiumPackagesFragment into layout_premium_content, stores this activity in the static instance
 * field and logs analytics events. Closing or going back opens TabbedMainActivity first when
 * PushNotificationReceiver.enabled is set. Touch dispatch hides the soft keyboard when a drag
 * leaves the focused text field.
 */
package com.melveren.muzik.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import tracking.Analytics;

import premium.purchase.PremiumPackagesFragment;

import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.mam.PushNotificationReceiver;

import app.util.ConfigFlags;

public class PremiumActivity extends BaseActivity {
	public HiAnalyticsInstance mAnalyticsInstance;
	/**
	 * Set in onCreate so the payment activity can finish this screen when it closes; this class
	 * never clears it.
	 */
	public static PremiumActivity instance;

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Requires a focused view in the window, since its window token is taken from
		// getCurrentFocus.
		imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
	}

	public void close(View view) {
		if (PushNotificationReceiver.enabled) {
			Intent intent=new Intent(PremiumActivity.this,TabbedMainActivity.class);
			startActivity(intent);
		}

		finish();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Focus is read before the event is dispatched, so the check below concerns the view that
		// had focus when this event arrived.
		View view = baseActivity.getCurrentFocus();
		boolean ret = super.dispatchTouchEvent(event);

		if (view instanceof EditText) {
			View w = getCurrentFocus();
			int[] scrcoords = new int[2];
			w.getLocationOnScreen(scrcoords);
			// Converts the raw screen coordinate into the field's parent coordinates so it can be
			// compared with getLeft and getRight; a field at screen x 100 with left 20 and a touch
			// at raw x 150 gives x = 150 + 20 - 100 = 70.
			float x = event.getRawX() + w.getLeft() - scrcoords[0];
			float y = event.getRawY() + w.getTop() - scrcoords[1];

			// Only movement outside the field hides the keyboard; taps, and moves inside its
			// bounds, keep it open.
			if (event.getAction() == MotionEvent.ACTION_MOVE &&
					(x < w.getLeft() || x >= w.getRight()
							|| y < w.getTop() || y > w.getBottom())) {
				hideKeyboard();
			}
		}
		return ret;
	}

	@Override
	public void onBackPressed() {
		if (PushNotificationReceiver.enabled) {
			Intent intent=new Intent(PremiumActivity.this,TabbedMainActivity.class);
			startActivity(intent);
			finish();
		} else
			super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		beforeCreate();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.premium);


		// "registeredusesrfirsttime", "epin" and no extra all open the program's package list (its
		// PremiumActivity does the same). The keys must match the sender's spelling exactly.
		if (getIntent().getExtras() != null &&
				getIntent().getExtras().getBoolean("registeredusesrfirsttime")) {
			baseActivity.replaceFragment(new PremiumPackagesFragment("activity"), R.id.layout_premium_content, false);
		} else if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("epin")) {
			baseActivity.replaceFragment(new PremiumPackagesFragment("activity"), R.id.layout_premium_content, false);
		} else {
			this.replaceFragment(new PremiumPackagesFragment("activity"), R.id.layout_premium_content, false);
		}
		instance = this;

		Analytics.INSTANCE.logEvent(baseActivity, "Premiuma_Gec", new Bundle());
		mAnalyticsInstance = HiAnalytics.getInstance(this);
		Bundle bundle = new Bundle();
		bundle.putString("Premiuma_Gec", null);
		// The HMS analytics event is sent only when ConfigFlags is enabled, while the Analytics
		// event above is always logged.
		if (ConfigFlags.isEnabled()) {
			mAnalyticsInstance.onEvent("Premium_Ekranı", new Bundle());
		}
	}
}
