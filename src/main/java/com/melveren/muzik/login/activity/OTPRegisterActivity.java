/*
 * Hosts the sign-up flow in one container: with no intent extras it shows the registration
 * fragment, otherwise the verification fragment gets the extras as its arguments. It also hides
 * the soft keyboard when a tap ends outside the focused text field.
 */
package com.melveren.muzik.login.activity;

import app.auth.RegisterUserFragment;
import app.auth.VerifyUserFragment;
import app.base.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melveren.muzik.R;

import tracking.Analytics;

public class OTPRegisterActivity extends BaseActivity {

    @Override
    public void checkLogin() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_register);
        if (getIntent().getExtras() == null) {
            replaceFragment(new RegisterUserFragment(), R.id.layout_register_content, false);
        } else {
            VerifyUserFragment verifyUserFragment = new VerifyUserFragment();
            verifyUserFragment.setArguments(getIntent().getExtras());
            replaceFragment(verifyUserFragment, R.id.layout_register_content, false);
        }
    }

    /**
     * Logs a cancel event under the new-user event name before closing.
     */
    public void close(View view) {
        final Bundle params = new Bundle();
        params.putString("Cancel", "Cancel");
        Analytics.INSTANCE.logEvent(baseActivity, getString(R.string.fb_event_new_user), params);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Focus is read before dispatch, so the check applies when an EditText was focused as the
        // touch arrived.
        View v = baseActivity.getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the focused view's parent coordinates: with left
            // 10 drawn at screen x 30, a raw x of 25 gives 25 + 10 - 30 = 5, left of the field, so
            // an ACTION_UP there hides the keyboard.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom())) {
                hideKeyboard();
            }
        }
        return ret;
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
                .getWindowToken(), 0);
    }

}
