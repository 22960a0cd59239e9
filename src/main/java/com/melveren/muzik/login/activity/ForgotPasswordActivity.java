/*
 * Hosts the password reset screen in a fullscreen activity that skips the login check and shows
 * ForgotPasswordFragment. It also hides the soft keyboard when a touch that started with an
 * EditText focused is released outside the focused view.
 */
package com.melveren.muzik.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.auth.ForgotPasswordFragment;
import app.base.BaseActivity;

import com.melveren.muzik.R;

public class ForgotPasswordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);
        replaceFragment(new ForgotPasswordFragment(), R.id.layout_forgot_password_content, false);
    }

    @Override
    public void checkLogin() {
        // For this page, there is no need to check
    }

    public void close(View v) {
        finish();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // Nothing to hide when no view has focus.
        View focus = getWindow().getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = baseActivity.getCurrentFocus();
        // The focus is read before dispatch so that only touches beginning in a text field trigger
        // the keyboard check.
        boolean ret = super.dispatchTouchEvent(event);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts screen coordinates to the view's parent space: a view at screen x 100 with
            // left 20, touched at raw x 50, gives x = -30, which lies outside and hides the
            // keyboard.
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
}
