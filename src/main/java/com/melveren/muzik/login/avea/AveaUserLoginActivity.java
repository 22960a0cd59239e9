/*
 * Collects an email address for an account identified by the msisdn email passed in the launching
 * intent, then sends it to a SOAP service that updates that account. A button press enters click,
 * which checks the network before calling login. login validates the text with isValidEmail and
 * then makes the asynchronous request. On success an alert is shown with a handler that opens
 * NormalLoginActivity and finishes this screen. dispatchTouchEvent hides the soft keyboard when a
 * tap ends outside the focused text field.
 */
package com.melveren.muzik.login.avea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melveren.muzik.R;
import com.melveren.muzik.login.activity.NormalLoginActivity;
import com.melveren.muzik.main.BaseActivity;

import org.ksoap2.serialization.SoapObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.DeviceUtils;

import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.MusicToast;

import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

public class AveaUserLoginActivity extends BaseActivity
{
    /**
     * Read from the launching intent in onCreate. msisdnEmail names the account whose email is
     * updated.
     */
    public String msisdnEmail;
    public String msisdnPassword;

    public EditText emailField;

    public String email;

    public final boolean isValidEmail(String email)
    {
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9_.-])+@([a-zA-Z0-9_.-])+\\.([a-zA-Z])+([a-zA-Z])+");
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    /**
     * Needs a focused view, since its window token identifies which window's keyboard to hide.
     */
    public void hideKeyboard() {
        ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    public final void login()
    {
        // Get credentials
        email = emailField.getEditableText().toString().trim();
        // Check data validity
        if (TextUtils.isEmpty(email)) {
            MusicToast.getInstance(activity).show(R.string.login_email_msg);
            return;

        } else if (!isValidEmail(email)) {
            MusicToast.getInstance(activity).show(R.string.login_wrong_email_msg);
            return;

        }
        // Do avea login request
        new SoapRequestAsync(activity, new SoapResponseListener() {
            @Override
            public void fail(SoapObject response, int requestCode)
            {
                // Failure handling is left to SoapResult with the response and request code.
                SoapResult.setResult(activity, response, requestCode);
            }

            @Override
            public void success(SoapObject response)
            {
                // This handler is passed to the alert dialog, and any message it receives opens
                // the normal login screen and finishes this one.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        startActivity(new Intent(AveaUserLoginActivity.this, NormalLoginActivity.class));
                        finish();
                    }
                };
                String alertMessage = activity.getString(R.string.user_transer_msg);
                MusicAlertDialog.showMessage(activity, null, alertMessage, false, null, handler);
            }
        }).execute(Soap.updateMsisdnEmail(msisdnEmail, email));
    }

    // region Button click
    public void click(View view)
    {
        // The network is checked first, so nothing is attempted offline. Only the login button
        // triggers a request.
        if (!DeviceUtils.isNetworkAvailable(activity)) {
            activity.showNetworkControlMessage();

            return;
        }

        if (view.getId() == R.id.btn_login) {
            login();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is captured before dispatch, so the check only runs when an EditText held focus as
        // the touch arrived. Bounds are then measured on whatever view holds focus after dispatch.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);
        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Raw screen coordinates minus the view's screen origin, plus its left and top, give a
            // point in the parent's space, comparable with getLeft and getRight. For example, with
            // the view at screen x 100, left 20, and a tap at raw x 50, x becomes 50 + 20 - 100 =
            // -30, which is below 20, so the tap counts as outside.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            // Acting only on ACTION_UP hides the keyboard once the tap is complete.
            if (ev.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom()) ) {

                hideKeyboard();
            }
        }
        return ret;
    }
    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setupWindow();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.avea_user_login);

        msisdnEmail = getIntent().getExtras().getString("msisdnemail");
        msisdnPassword = getIntent().getExtras().getString("msisdnpassword");

        emailField = findViewById(R.id.et_email);

    }
}
