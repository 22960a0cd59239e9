/*
 * Drives the reset-password screen: the user enters an SMS verification code and a new password
 * twice, and the fragment resets the password and then logs the user in. resetPassword validates
 * locally, then sends a reset request whose success triggers login(); login success stores the
 * credentials and finishes the other activities. A receiver registered between onStart and onStop
 * fills the code field from a matching incoming SMS. A two-minute countdown, started on view
 * creation and after each successful resend, swaps the timer label for the resend link when it
 * ends. Every request reads the phone number from the fragment arguments under MSISDN, so the
 * arguments must hold it.
 */
package com.melveren.muzik.login.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melveren.muzik.R;
import com.melveren.muzik.homepage.activity.SpecialGenreActivity;
import app.shared.AppConstants;
import com.melveren.muzik.login.PasswordController;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Login;
import app.util.KeyboardScroller;
import com.melveren.muzik.utils.MuudAdjust;
import com.melveren.muzik.utils.PwdValid;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import org.ksoap2.serialization.SoapObject;

public class ResetPasswordFragment extends BaseFragment {

    /**
     * Argument key for the phone number; login, resetPassword and sendVerificationCode read it
     * from getArguments(), so those calls throw if the fragment was created without arguments.
     */
    public static final String MSISDN = "msisdn";

    public TextView timerTView;
    public TextView resendTView;

    /**
     * Only one countdown is kept; setCountDownTimer cancels the previous one before replacing it
     * so two timers never update the labels at once.
     */
    public CountDownTimer countDownTimer;

    public EditText verificationCodeEText;
    public EditText passwordEText;
    public EditText rePasswordEText;

    public View passwordControlView;
    public PasswordController passwordController;

    /**
     * Captured untrimmed in resetPassword and sent again by login(), so the login uses the exact
     * password given to the reset request.
     */
    public String password;

    public ImageButton eyeIBtn;

    /**
     * Reveals the password-rules panel the first time the password field gains focus; later focus
     * changes do nothing because the panel is already visible.
     */
    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == passwordEText.getId() && hasFocus) {
                if (passwordControlView.getVisibility() != View.VISIBLE) {
                    passwordControlView.setVisibility(View.VISIBLE);
                    // Scales only vertically, from 0 to full height, pivoting on the bottom edge;
                    // fillAfter keeps the final full-size state after the one-second run.
                    Animation animation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                            1.0f);
                    animation.setFillAfter(true);
                    animation.setDuration(1000);
                    passwordControlView.startAnimation(animation);
                }
            }
        }
    };

    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_verify_user:
                    resetPassword();
                    break;
                case R.id.tv_re_send:
                    sendVerificationCode();
                    break;
                case R.id.ibtn_eye:
                    showPassword();
                    break;
            }
        }
    };

    public Runnable passowordRunnable = new Runnable() {
        @Override
        public void run() {
            passwordEText.setTransformationMethod(new PasswordTransformationMethod());
            passwordEText.setSelection(passwordEText.length());
        }
    };
    public SoapResponseListener verifyUserResponseListener = new SoapResponseListener() {
        @Override
        public void fail(SoapObject result, int errorCode) {
            // Codes 5, 7, 8, 9 and 10 each show their own string resource; any other code goes to
            // the shared SoapResult handler.
            if (errorCode == 5)
                MusicAlertDialog.showMessage(baseActivity, getString(R.string.ws_user_inactive));
            else if (errorCode == 7)
                MusicAlertDialog.showMessage(baseActivity, getString(R.string.ws_user_freeze));
            else if (errorCode == 8) {
                MusicAlertDialog.showMessage(baseActivity, getString(R.string.ws_wrong_ver_code));
            } else if (errorCode == 9) {
                MusicAlertDialog.showMessage(baseActivity, getString(R.string.ws_invalid_ver_code));
            } else if (errorCode == 10)
                MusicAlertDialog.showMessage(baseActivity, getString(R.string.ws_password_combination));
            else
                SoapResult.setResult(baseActivity, result, errorCode);
        }

        @Override
        public void success(SoapObject result) {
            // A successful reset goes straight to login with the same phone number and password.
            login();
        }
    };

    public SoapResponseListener loginResponseListener = new SoapResponseListener() {
        @Override
        public void fail(SoapObject result, int errorCode) {
            // Finishes the activity only when the dialog sends its message, so the user reads the
            // notice before the screen closes.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    baseActivity.finish();
                }
            };
            String message = getString(R.string.password_reset);
            // Passing false makes the dialog non-cancelable, so dismissal goes through the handler
            // above.
            MusicAlertDialog.showMessage(baseActivity, message, false, null, handler);
        }

        @Override
        public void success(SoapObject result) {
            Login login = new Login(SoapJson.toJson(result));

            MuudAdjust.loginEvent();

            Bundle bundle = getArguments();
            String msisdn = bundle.getString(MSISDN);

            // Unlike the field used for the login request, this stored value is trimmed, so
            // leading or trailing spaces are dropped from the saved password.
            String password = passwordEText.getEditableText().toString()
                    .trim();

            sharedPreference.setNormalUsername(msisdn);
            sharedPreference.setNormalPassword(password);
            // Stores login type 3 next to the username and password saved just above.
            sharedPreference.setLoginType(3);

            sharedPreference.setLOAD_AGAIN_HOMEPAGE(true);

            // The Login instance must be set before the check below, which reads the user info
            // back through Login.getInstance().
            Login.setInstance(login, baseActivity);
            baseActivity.finishAllExceptMain();
            // Users who have not chosen a genre are sent to the genre screen with the cancelable
            // extra set to false.
            if (!Login.getInstance().getUserInfo().isHasChosenGenre()) {
                Intent intent = new Intent(baseActivity, SpecialGenreActivity.class);
                intent.putExtra(AppConstants.cancelableKey, false);
                startActivity(intent);

            }

        }
    };
    /**
     * Reads each PDU in an incoming SMS and, when the sender matches a fixed address, copies the
     * code from the body into the code field.
     */
    public BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Get the data (SMS data) bound to intent
            Bundle bundle = intent.getExtras();
            if (bundle == null)
                return;

            try {
                // Any failure here, such as a missing "pdus" extra or a malformed body, is caught
                // and ignored, so the field stays unchanged.
                Object[] pdu = (Object[]) bundle.get("pdus");
                for (int i = 0; i < pdu.length; i++) {
                    SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu[i]);
                    String phoneNumber = message.getDisplayOriginatingAddress();
                    String body = message.getDisplayMessageBody();

                    if (phoneNumber.equals("TURKTELEKOM")) {
                        // The code sits between the first ':' and the first '.'
                        int startIndex = body.indexOf(":") + 1;
                        // Example: "Kod: 482913. Gecerli" gives startIndex 4 and endIndex 11, so
                        // the code is "482913" once trimmed. With no '.', endIndex is -1 and
                        // substring throws.
                        int endIndex = body.indexOf(".");

                        String verificationCode = body.substring(startIndex, endIndex).trim();

                        verificationCodeEText.setText(verificationCode);
                    }

                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Handles the resend request; only a success restarts the countdown, so after a failure the
     * resend link stays visible.
     */
    public SoapResponseListener verificationCodeResponseListener = new SoapResponseListener() {
        @Override
        public void fail(SoapObject result, int errorCode) {
            SoapResult.setResult(baseActivity, result, errorCode);

        }

        @Override
        public void success(SoapObject result) {
            setCountDownTimer();
        }
    };
    public TextWatcher passwordTWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Re-evaluates the password rules on every edit so the panel shows the current state.
            passwordController.control(s.toString());
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.reset_password_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so SMS codes are read only while the
        // fragment is started.
        baseActivity.registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    @Override
    public void onStop() {
        super.onStop();
        baseActivity.unregisterReceiver(smsReceiver);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        verificationCodeEText = (EditText) view.findViewById(R.id.et_verification_code);
        passwordControlView = view.findViewById(R.id.view_password_control);
        passwordEText = (EditText) view.findViewById(R.id.et_password);
        rePasswordEText = (EditText) view.findViewById(R.id.et_re_password);
        timerTView = (TextView) view.findViewById(R.id.tv_timer);
        resendTView = (TextView) view.findViewById(R.id.tv_re_send);
        eyeIBtn = (ImageButton) view.findViewById(R.id.ibtn_eye);

        Button verifyUserButton = (Button) view.findViewById(R.id.btn_verify_user);
        passwordEText.addTextChangedListener(passwordTWatcher);

        // Starts hidden so the focus listener can animate it in the first time.
        passwordControlView.setVisibility(View.GONE);
        passwordController = new PasswordController(baseActivity, passwordControlView);

        verifyUserButton.setOnClickListener(listener);
        resendTView.setOnClickListener(listener);
        eyeIBtn.setOnClickListener(listener);

        // Binds the three fields to the scroll view along with focusChangeListener, which is how
        // the rules panel reacts to focus.
        KeyboardScroller.bindFocusWithScrollView(baseActivity, focusChangeListener, view, verificationCodeEText, passwordEText,
                rePasswordEText);

        // The countdown starts as soon as the view exists, so the resend link stays hidden for the
        // first two minutes.
        setCountDownTimer();
    }

    private void login() {
        Bundle bundle = getArguments();
        String msisdn = bundle.getString(MSISDN);

        SoapRequestAsync request = new SoapRequestAsync(baseActivity, loginResponseListener);
        SoapObject soapObject = Soap.login(msisdn, password);
        request.setCancelable(false);
        request.execute(soapObject);
    }

    private void resetPassword() {
        String verificationCode = verificationCodeEText.getEditableText().toString().trim();
        // The passwords are not trimmed, so spaces count toward the length and match checks; only
        // the verification code is trimmed.
        password = passwordEText.getEditableText().toString();
        String rePassword = rePasswordEText.getEditableText().toString();

        // Checks run in order and only the first failure is shown: empty code, empty password
        // fields, length, letter, digit, Turkish characters, then mismatch.
        if (TextUtils.isEmpty(verificationCode))
            MusicAlertDialog.showMessage(baseActivity, getString(R.string.verification_code_msg));
        else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(rePassword))
            MusicToast.getInstance(baseActivity).show(R.string.register_password_repassword_warn_msg);
        else if (!PwdValid.isCharacterSizeValid(password)) {
            int resourceId = R.string.psword_min_char;
            String message = RegisterUserFragment.getPasswordMessage(baseActivity, resourceId);
            MusicToast.getInstance(baseActivity).show(message);
        } else if (!PwdValid.hasLetter(password)) {
            int resourceId = R.string.psword_letter_char;
            String message = RegisterUserFragment.getPasswordMessage(baseActivity, resourceId);
            MusicToast.getInstance(baseActivity).show(message);
        } else if (!PwdValid.hasNumber(password)) {
            int resourceId = R.string.psword_number_char;
            String message = RegisterUserFragment.getPasswordMessage(baseActivity, resourceId);
            MusicToast.getInstance(baseActivity).show(message);
        } else if (PwdValid.hasTurkishChars(password)) {
            int resourceId = R.string.psword_turkish_char;
            String message = RegisterUserFragment.getPasswordMessage(baseActivity, resourceId);
            MusicToast.getInstance(baseActivity).show(message);
        } else if (!password.equals(rePassword))
            MusicToast.getInstance(baseActivity).show(R.string.repassword_warn_msg);
        else {
            Bundle bundle = getArguments();
            String msisdn = bundle.getString(MSISDN);

            SoapRequestAsync request = new SoapRequestAsync(baseActivity, verifyUserResponseListener);
            // Both password fields are sent, though they are already known to be equal at this
            // point.
            SoapObject soapObject = Soap.resetPassword(msisdn, verificationCode, password, rePassword);
            request.setCancelable(false);
            request.execute(soapObject);
        }
    }

    /**
     * Requests a new code for the same phone number; setCancelable(false) keeps the request from
     * being cancelled.
     */
    private void sendVerificationCode() {
        SoapRequestAsync request = new SoapRequestAsync(baseActivity, verificationCodeResponseListener);
        Bundle bundle = getArguments();
        String msisdn = bundle.getString(MSISDN);

        SoapObject soapObject = Soap.sendVerificationCode(msisdn);
        request.setCancelable(false);
        request.execute(soapObject);
    }

    private void setCountDownTimer() {
        timerTView.setVisibility(View.VISIBLE);
        resendTView.setVisibility(View.GONE);
        if (countDownTimer != null)
            countDownTimer.cancel();

        // Runs 120 seconds with one-second ticks.
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onFinish() {
                timerTView.setVisibility(View.GONE);
                resendTView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 119987 ms left shows as "119".
                int seconds = (int) (millisUntilFinished / 1000);

                timerTView.setText(seconds + "");
            }
        };
        countDownTimer.start();
    }

    private void showPassword() {
        // Removing the transformation shows the text in plain form, and resetting the selection
        // keeps the cursor at the end.
        passwordEText.setTransformationMethod(null);
        passwordEText.setSelection(passwordEText.length());
        // Clearing any pending callback first means each tap gives a full 1.5 seconds of visible
        // text before passowordRunnable masks it again.
        handler.removeCallbacks(passowordRunnable);
        handler.postDelayed(passowordRunnable, 1500);
    }
}
