/*
 * Shared base for login screens. It validates phone and password input, hides the soft keyboard
 * after taps outside a text field, turns login error codes into dialogs plus analytics events, and
 * finishes a successful login. The msisdn and password fields are read only when the activation
 * dialog is confirmed, so they must still hold the attempted credentials at that point.
 */
package app.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.homepage.activity.SpecialGenreActivity;
import com.melveren.muzik.login.activity.OTPRegisterActivity;
import com.melveren.muzik.models.Login;

import app.analytics.ObsalioEventManager;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.base.DialogHelper;
import app.shared.AppConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractLoginActivity extends BaseActivity {
    public EditText passwordField;
    public TextInputLayout passwordLayout;
    public EditText phoneField;
    public TextInputLayout phoneLayout;
    /**
     * Read inside the activation dialog's callback, not when the dialog is shown. It becomes both
     * the verification request body and an extra for the OTP screen, alongside password.
     */
    public String msisdn;
    public String password;

    /**
     * Checks run in order and stop at the first failure, so each call shows at most one helper
     * message. The phone must pass isValidPhone and the password needs at least eight characters.
     * Helper text is switched off only on full success, so a message from an earlier failure stays
     * visible until then.
     */
    public boolean validateInputs(String phone, String pass) {
        if (TextUtils.isEmpty(phone)) {
            phoneLayout.setHelperText(getString(R.string.phone_format));
            return false;
        }
        if (!isValidPhone(phone)) {
            phoneLayout.setHelperText(getString(R.string.phone_format));
            return false;
        }
        if (TextUtils.isEmpty(pass)) {
            passwordLayout.setHelperText(getString(R.string.login_password_character_limit));
            return false;
        }
        if (pass.length() < 8) {
            passwordLayout.setHelperText(getString(R.string.login_password_character_limit));
            return false;
        }
        passwordLayout.setHelperTextEnabled(false);
        phoneLayout.setHelperTextEnabled(false);
        return true;
    }

    @Override
    public void hideKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    // Hides the keyboard when a touch is released outside the focused text field.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before dispatch to learn whether a text field was focused when the touch
        // arrived. It is read again after dispatch because handling the event can move focus.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);
        if (v instanceof EditText) {
            View v2 = getCurrentFocus();
            int[] scrcoords = new int[2];
            v2.getLocationOnScreen(scrcoords);
            // Subtracting the field's screen origin and adding its left edge converts the raw
            // screen point into the same coordinates as getLeft and getRight. For example, a field
            // at screen x 100 with left 20 and a raw x of 150 gives x = 70.
            float x = ev.getRawX() + v2.getLeft() + (-scrcoords[0]);
            float y = ev.getRawY() + v2.getTop() + (-scrcoords[1]);
            // Only a finger lifted outside the field hides the keyboard.
            if (ev.getAction() == MotionEvent.ACTION_UP && (x < v2.getLeft() || x >= v2.getRight() || y < v2.getTop() || y > v2.getBottom())) {
                hideKeyboard();
            }
        }
        return ret;
    }

    public boolean isValidPhone(String phone) {
        // matches() requires the whole string to fit, so only ten digits with a leading 5 pass:
        // 5321234567 is accepted, while 05321234567 and 532123456 are rejected.
        Pattern p = Pattern.compile("(5)([0-9]){2}([0-9]){3}([0-9]){2}([0-9]){2}");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    public final void showActivationDialog() {
        String noBtnText = getString(R.string.deny);
        String yesBtnText = getString(R.string.activate);
        String msg = getString(R.string.activate_msg);
        // This handler is passed next to the activate text. When it receives a message, it sends a
        // verification-code request for msisdn. Only a successful response opens the OTP
        // registration screen.
        Handler alertListener = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message mesage) {
                ApiRequest bRequest = new ApiRequest(AbstractLoginActivity.this.baseActivity, new ResultListener() {
                    @Override
                    public void fail(JsonObject responce, int errorCode) {
                        ErrorMessageHelper.showError(AbstractLoginActivity.this.baseActivity, responce, errorCode);
                    }

                    @Override
                    public void success(JsonObject responce) {
                        Intent intentPage = new Intent(AbstractLoginActivity.this.baseActivity, OTPRegisterActivity.class);
                        intentPage.putExtra("msisdn", AbstractLoginActivity.this.msisdn);
                        intentPage.putExtra("password", AbstractLoginActivity.this.password);
                        AbstractLoginActivity.this.startActivity(intentPage);
                    }
                });
                JsonObject reqBody = RequestBodies.msisdnRequest(AbstractLoginActivity.this.msisdn);
                bRequest.setCancelable(false);
                bRequest.request(reqBody, ApiEndpoints.sendVerificationCode);
            }
        };
        DialogHelper.showDialogWithCallbacks(this.baseActivity, msg, true, yesBtnText, alertListener, noBtnText, null, Boolean.TRUE, null);
    }

    /**
     * Maps an error code to one dialog and one analytics event carrying eventLabel and the code as
     * text. Codes 3 and 20 share the invalid-user message, code 5 starts activation, and codes 7,
     * 30, 99, 12 and 506 show resource messages. Code 50 and unmatched codes fall back to
     * ErrorMessageHelper.
     */
    public void handleErrorResponse(JsonObject response, int errorCode, String eventLabel) {
        if (errorCode == 5) {
            showActivationDialog();
            ObsalioEventManager.sendLoginEvent(this.baseActivity, eventLabel, String.valueOf(errorCode), eventLabel + " -> Hesap aktif değil etkinleştirmeye yönlendirme.");
        } else if (errorCode == 7) {
            String responseMessage = getResources().getString(R.string.ws_account_freeze);
            DialogHelper.showErrorDialog(this.baseActivity, responseMessage);
            ObsalioEventManager.sendLoginEvent(this.baseActivity, eventLabel, String.valueOf(errorCode), eventLabel + " -> " + responseMessage);
        } else if (errorCode != 20 && errorCode != 3) {
            if (errorCode == 30) {
                String responseMessage = getResources().getString(R.string.ws_inactiveaccount_msg);
                DialogHelper.showErrorDialog(this.baseActivity, responseMessage);
                ObsalioEventManager.sendLoginEvent(this.baseActivity, eventLabel, String.valueOf(errorCode), eventLabel + " -> " + responseMessage);
            } else if (errorCode == 50) {
                ErrorMessageHelper.showError(this.baseActivity, response, errorCode);
                ObsalioEventManager.sendLoginEvent(this.baseActivity, eventLabel, String.valueOf(errorCode), ErrorMessageHelper.getErrorDescription(response));
            } else if (errorCode == 99) {
                String responseMessage = getResources().getString(R.string.ws_unknownerror_msg);
                DialogHelper.showErrorDialog(this.baseActivity, responseMessage);
                ObsalioEventManager.sendLoginEvent(this.baseActivity, eventLabel, String.valueOf(errorCode), eventLabel + " -> " + responseMessage);
            } else if (errorCode != 506) {
                if (errorCode == 12) {
                    // Both paths return, so the generic fallback below never runs for code 12,
                    // even when showing the alert throws.
                    try {
                        String responseMessage = getResources().getString(R.string.login_security_alert);
                        DialogHelper.showErrorDialog(this.baseActivity, responseMessage);
                        ObsalioEventManager.sendLoginEvent(this.baseActivity, eventLabel, String.valueOf(errorCode), eventLabel + " -> " + responseMessage);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Fallback for codes without their own branch. Here the event text is the
                // response's error description instead of the label.
                ErrorMessageHelper.showError(this.baseActivity, response, errorCode);
                ObsalioEventManager.sendLoginEvent(this.baseActivity, eventLabel, String.valueOf(errorCode), ErrorMessageHelper.getErrorDescription(response));
            } else {
                try {
                    // The response's description field is placed into the login-limit message. If
                    // that field is absent, the resulting exception is caught and printed, and
                    // neither the dialog nor the event is produced.
                    String responseMessage = String.format(getResources().getString(R.string.ws_loginlimt_msg), response.get("description").getAsString());
                    DialogHelper.showErrorDialog(this.baseActivity, responseMessage);
                    ObsalioEventManager.sendLoginEvent(this.baseActivity, eventLabel, String.valueOf(errorCode), eventLabel + " -> " + responseMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            String responseMessage = getResources().getString(R.string.ws_invaliduser_msg);
            DialogHelper.showErrorDialog(this.baseActivity, responseMessage);
            ObsalioEventManager.sendLoginEvent(this.baseActivity, eventLabel, String.valueOf(errorCode), eventLabel + " -> " + responseMessage);
        }
    }

    /**
     * The session is stored first because the genre check below reads it back through
     * Login.getInstance.
     */
    public void onLoginSuccess(Login loginInfo) {
        Login.setInstance(loginInfo, this.baseActivity);
        finishAllExceptMain();
        // Users who have not chosen a genre are sent to the genre screen with the cancelable extra
        // set to false, and the method returns early. As a result, preference sync runs only for
        // users who have already chosen.
        if (!Login.getInstance().getUserInfo().isHasChosenGenre()) {
            Intent intentPage = new Intent(this, SpecialGenreActivity.class);
            intentPage.putExtra(AppConstants.cancelableKey, false);
            startActivity(intentPage);
            return;
        }
        ObsalioEventManager.syncUserPreferences(this);
    }
}
