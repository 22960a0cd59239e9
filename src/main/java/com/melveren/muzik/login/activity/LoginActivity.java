/*
 * Serves as the abstract base for login screens. It reacts to a login result held in userName and
 * password. loginResult maps a failed status to a message or a follow-up screen. For example,
 * status 5 offers account activation, which sends a verification code and opens OTP registration,
 * and status 50 hands the credentials to the Avea login screen. setLogin stores a successful
 * session and picks the next screen. Lifting a finger outside the focused text field hides the
 * keyboard.
 */
package com.melveren.muzik.login.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melveren.muzik.R;
import com.melveren.muzik.homepage.activity.SpecialGenreActivity;
import app.shared.AppConstants;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.login.avea.AveaUserLoginActivity;
import com.melveren.muzik.login.avea.TransferAveaUserListActivity;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.models.Login;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import org.ksoap2.serialization.SoapObject;

public abstract class LoginActivity extends BaseActivity {

    /**
     * Public fields set outside this class. userName and password must hold the attempted
     * credentials before loginResult, activateUser or loginResultEvent run, since those read them.
     */
    public EditText userNameEText;
    public EditText passowordEText;
    public String userName, password;

    /**
     * Asks whether to activate the account. Only the activate button has a handler. It sends a
     * verification code for userName and, on success, opens OTPRegisterActivity with the same
     * credentials.
     */
    private void activateUser() {

        String deny = getString(R.string.deny);
        String activate = getString(R.string.activate);
        String msg = getString(R.string.activate_msg);
        Handler successHandler = new Handler() {
            public void handleMessage(Message msg) {
                SoapRequestAsync request = new SoapRequestAsync(
                        baseActivity, new SoapResponseListener() {

                    @Override
                    public void success(SoapObject result) {
                        Intent intent = new Intent(baseActivity,
                                OTPRegisterActivity.class);
                        intent.putExtra("msisdn", userName);
                        intent.putExtra("password", password);
                        startActivity(intent);
                    }

                    @Override
                    public void fail(SoapObject result, int status) {
                        SoapResult.setResult(baseActivity, result, status);
                    }
                });

                SoapObject soapObject = Soap.sendVerificationCode(userName);

                request.setCancelable(false);
                request.execute(soapObject);
            }
        };
        MusicAlertDialog.showMessage(baseActivity, null, msg, true, activate,
                successHandler, deny, null);
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Takes the token from the window's focused view, so some view must hold focus when this
        // runs.
        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Focus is read before dispatch, so the check concerns the field that was focused when the
        // touch arrived.
        View viewFocus = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);

        if (viewFocus instanceof EditText) {

            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen touch into the focused view's parent coordinates. For
            // example, with left 20 in the parent, a screen x of 100 and a raw x of 150, x = 150 +
            // 20 - 100 = 70, which is then compared with left and right.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            // Only a finger lift outside the field's bounds closes the keyboard. Taps inside the
            // field keep it open.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w
                    .getBottom())) {

                closeKeyboard();
            }
        }
        return ret;
    }

    /**
     * Maps a failed login status to a reaction. Codes not listed here fall through to
     * SoapResult.setResult.
     */
    public void loginResult(SoapObject result, int status) {

        if (status == 5) {
            activateUser();
        } else if (status == 7) {
            String msg = getResources().getString(R.string.ws_account_freeze);
            MusicAlertDialog.showMessage(baseActivity, msg);

        } else if (status == 20 ||
                status == 3) {
            String msg = getResources().getString(R.string.ws_invaliduser_msg);
            MusicAlertDialog.showMessage(baseActivity, msg);
        } else if (status == 30) {
            String msg = getResources().getString(
                    R.string.ws_inactiveaccount_msg);
            MusicAlertDialog.showMessage(baseActivity, msg);
        } else if (status == 50) {
            // Passes the entered credentials on and finishes this screen, so back does not return
            // here.
            Intent intent = new Intent(this,
                    AveaUserLoginActivity.class);
            intent.putExtra("msisdnemail", userName);
            intent.putExtra("msisdnpassword", password);
            startActivity(intent);
            finish();
        }  else if (status == 99) {
            String msg = getResources().getString(R.string.ws_unknownerror_msg);
            MusicAlertDialog.showMessage(baseActivity, msg);
        }  else if (status == 506){
            // The server's statusDesc fills the placeholder in the login-limit message.
            String errorMessage =  String.format(getResources().getString(R.string.ws_loginlimt_msg), result.getPropertyAsString("statusDesc"));
            MusicAlertDialog.showMessage(baseActivity, errorMessage);
        }  else {
            SoapResult.setResult(baseActivity, result, status);
        }
    }

    /**
     * Logs an analytics event whose action is chosen by whether userName looks like a mail address
     * or a phone number. Other input sends nothing.
     */
    public void loginResultEvent(String label) {
        DeviceUtils.InputKind type = DeviceUtils.detectContactType(userName);

        if (type == DeviceUtils.InputKind.MAIL) {
            MELVERENAppGoogleAnalytics.trackEvent(baseActivity, "Giriş", "email-login", label);
        } else if (type == DeviceUtils.InputKind.PHONE) {
            MELVERENAppGoogleAnalytics.trackEvent(baseActivity, "Giriş", "gsm-login", label);
        }
    }


    /**
     * Stores the session first. Avea-origin logins go to the transfer screen and leave the back
     * stack as it is. Other logins close every activity except the main one.
     */
    public void setLogin(Login login) {
        Login.setInstance(login, baseActivity);

        if (login.isFromAvea()){
            Intent intent = new Intent(baseActivity, TransferAveaUserListActivity.class);
            startActivity(intent);
        }  else {
            killAllActivitiesKeepMain();

            // Reads the session just stored. A user without a chosen genre gets the genre picker
            // as a non-cancellable screen.
            if (!Login.getInstance().getUserInfo().isHasChosenGenre()) {
                Intent intent = new Intent(this, SpecialGenreActivity.class);
                intent.putExtra(AppConstants.cancelableKey, false);
                startActivity(intent);
            }
        }
    }
}
