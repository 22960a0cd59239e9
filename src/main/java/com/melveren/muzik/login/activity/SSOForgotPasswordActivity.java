/*
 * Asks the SSO backend to send a password reset for the number or address typed into one field.
 * onCreate binds the layout, attaches the phone formatter and makes the field's end icon the
 * submit button, which runs requestPasswordReset. That method validates the text and posts it with
 * callback as the listener. callback either opens a bottom sheet through showSuccessSheet, whose
 * button goes back, or shows an error dialog. Touches that end outside the focused text field hide
 * the keyboard.
 */
package com.melveren.muzik.login.activity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.binding.ViewBindings;
import app.databinding.LoginPhoneBaseBinding;
import app.util.DeviceUtils;
import app.util.PhoneNumberFormatter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;

public class SSOForgotPasswordActivity extends BaseActivity {
    /**
     * Replaced by a new sheet on each showSuccessSheet call.
     */
    public BottomSheetDialog bottomSheetDialog;
    public TextInputLayout inputLayout;
    public EditText usernameInput;

    /**
     * Overrides the base login check with a no-op, so this screen runs without one.
     */
    @Override
    public void checkLogin() {
    }

    public void close(View view) {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Focus is captured before the event is dispatched; only when that view was an EditText is
        // the focused view measured after dispatch.
        View currentFocus = baseActivity.getCurrentFocus();
        // The event is always dispatched and its result returned unchanged; hiding the keyboard is
        // only a side effect.
        boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
        // Hide the keyboard when a touch ends outside the focused field
        if (currentFocus instanceof EditText) {
            View focusedView = getCurrentFocus();
            int[] location = new int[2];
            focusedView.getLocationOnScreen(location);
            // Maps the screen touch into the field's parent coordinates: a field at screen x 100
            // with left 20, touched at raw x 90, gives 90 + 20 - 100 = 10, which is below left 20
            // and so counts as outside.
            float rawX = (motionEvent.getRawX() + focusedView.getLeft()) - location[0];
            float rawY = (motionEvent.getRawY() + focusedView.getTop()) - location[1];
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && (rawX < focusedView.getLeft() || rawX >= focusedView.getRight() || rawY < focusedView.getTop() || rawY > focusedView.getBottom())) {
                hideKeyboard();
            }
        }
        return dispatchTouchEvent;
    }

    @Override
    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        super.onCreate(savedInstanceState);
        LoginPhoneBaseBinding binding = (LoginPhoneBaseBinding) ViewBindings.bindActivity(this, R.layout.sso_forgot_password);
        TextInputEditText fieldUsername = binding.phoneEditText;
        usernameInput = fieldUsername;
        inputLayout = binding.phoneInputLayout;
        // The formatter watches the same field the reset request later reads, with the
        // phone_format string as its pattern.
        PhoneNumberFormatter phoneNumberFormatter = new PhoneNumberFormatter(fieldUsername, binding.phoneInputLayout, getString(R.string.phone_format));
        usernameInput.addTextChangedListener(phoneNumberFormatter);
        binding.backImage.setOnClickListener(v -> onBackClicked(v));
        binding.phoneInputLayout.setEndIconOnClickListener(v -> onSubmitClicked(v));
        // The hint switches between a fixed literal while focused and the phone_hint resource
        // otherwise.
        usernameInput.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus));
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onSubmitClicked(View v) {
        requestPasswordReset();
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            inputLayout.setHint("Cep Telefonu");
        } else {
            inputLayout.setHint(getString(R.string.phone_hint));
        }
    }

    public void requestPasswordReset() {
        // Every space is removed before validation and sending, so "532 123 45 67" is sent as
        // "5321234567".
        String msisdn = usernameInput.getEditableText().toString().replace(" ", "");
        // Empty input or input whose contact type is NONE only sets helper text and sends nothing.
        if (TextUtils.isEmpty(msisdn) || DeviceUtils.detectContactType(msisdn) == DeviceUtils.InputKind.NONE) {
            inputLayout.setHelperText(baseActivity.getString(R.string.login_username_msg));
            return;
        }
        ApiRequest client = new ApiRequest(this.baseActivity, this.callback);
        // The body is built with the same ssoLoginRequest helper used for login, carrying only the
        // stripped number.
        JsonObject body = RequestBodies.ssoLoginRequest(msisdn);
        client.setCancelable(false);
        client.request(body, ApiEndpoints.ssoPasswordsSend);
    }

    public ResultListener callback = new ResultListener() {
        @Override
        public void success(JsonObject json) {
            String successInfo;
            // Only input detected as PHONE gets the sent-by-phone message; any other kind passes
            // an empty info string to the sheet.
            if (DeviceUtils.detectContactType(usernameInput.getEditableText().toString().trim()) == DeviceUtils.InputKind.PHONE) {
                successInfo = getString(R.string.forgot_sso_phone_send_msg);
            } else {
                successInfo = "";
            }
            showSuccessSheet(successInfo);

        }

        @Override
        public void fail(JsonObject json, int statusCode) {
            // Status 400 gets the fixed invalid-phone dialog; every other failure goes to
            // ErrorMessageHelper with the response body and code.
            if (statusCode == 400) {
                DialogHelper.showErrorDialog(baseActivity, getString(R.string.sso_invalid_phone));
            } else {
                ErrorMessageHelper.showError(baseActivity, json, statusCode);
            }
        }
    };

    public void showSuccessSheet(String successInfo) {
        // A fresh sheet is built and inflated on each success; the views below are looked up
        // inside that sheet's content.
        this.bottomSheetDialog = new BottomSheetDialog(this);
        this.bottomSheetDialog.setContentView(R.layout.sso_bottom_sheet_dialog);
        ((LinearLayout) this.bottomSheetDialog.findViewById(R.id.linearLayoutSuccessInfo)).setVisibility(View.VISIBLE);
        ((TextView) this.bottomSheetDialog.findViewById(R.id.tv_sso_bottom_success_info)).setText(successInfo);
        this.bottomSheetDialog.show();
        ((TextView) this.bottomSheetDialog.findViewById(R.id.btn_sso_completed)).setOnClickListener(v -> onSuccessDismissClicked(v));
    }

    /**
     * Dismissing the success sheet leaves this screen through onBackPressed.
     */
    private void onSuccessDismissClicked(View v) {
        onBackPressed();
    }

}
