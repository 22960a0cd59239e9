/*
 * Drives the SMS code screen. onViewCreated binds the PinInputHelper boxes, starts the 120-second
 * CountDownTimer and asks SmsCodeHelper to start SMS consent. While the fragment is started,
 * smsReceiver handles SmsRetriever broadcasts by launching the consent activity with request code
 * 2, and onActivityResult then fills the boxes with the code taken from the SMS. A completed code
 * reaches onCodeComplete, which accepts it only while the timer's remainingSeconds is above 0. The
 * resend label stays disabled until the timer finishes; a successful resend restarts the timer
 * through resendListener.
 */
package app.auth;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.PopupSnackbar;
import app.util.PinInputHelper;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;

import login.SmsCodeHelper;

/**
 * Second step of password reset. It takes the SMS code for the number stored under "msisdn" and
 * counts down 120 seconds. It moves on to ResetPasswordFragment only while the countdown has seconds
 * left.
 */
public class ResetPasswordFragment2 extends ListenerFragment implements PinInputHelper.OnCodeCompleteListener {
    public TextView tvTimer;
    public TextView tvReSend;
    /**
     * -1 means no tick has happened since startTimer. onCodeComplete accepts a code only
     * when this is above 0.
     */
    public int remainingSeconds = -1;
    public PinInputHelper smsCodeInput;
    /**
     * Registered in onStart and unregistered in onStop, so consent broadcasts are handled only
     * while the fragment is started.
     */
    public final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                // Only SUCCESS and TIMEOUT are acted on; any other status code falls through with
                // no effect.
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get consent intent
                        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        // Request code 2 is the value onActivityResult checks before it reads the
                        // SMS text from the result.
                        try {
                            // Start activity to show consent dialog to user
                            startActivityForResult(consentIntent, 2);
                        } catch (ActivityNotFoundException e) {
                            // No activity can show the consent dialog; ignore
                        }
                        break;
                    case CommonStatusCodes.TIMEOUT:
                        // Time out occurred
                        Log.i("ResetPasswordFragment2", "SmsRetriverApi: timeout");
                        break;
                }
            }
        }
    };

    /**
     * Kept so startTimer, onDestroy and onDetach can cancel the running countdown; it is null
     * until startTimer first runs.
     */
    public CountDownTimer countDownTimer;

    /** Shows the keyboard on the first code box, or hides it. */
    private void setKeyboardVisible(boolean visible) {
        // With no boxes built yet there is no view to focus or take a window token from.
        if (smsCodeInput.boxes.isEmpty()) {
            return;
        }
        EditText first = smsCodeInput.boxes.get(0);
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            first.requestFocus();
            imm.showSoftInput(first, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(first.getWindowToken(), 0);
        }
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void onReSendClick(View view) {
        resendCode();
    }

    private void openNewPasswordScreen(String code) {
        // The same msisdn argument is passed on, so the next step works on the same number.
        String gsmPhoneNumber = getArguments().getString("msisdn");
        Fragment fragment = new ResetPasswordFragment();
        Bundle fragmentBundle = new Bundle();
        // The code is stored under the string resource's value as key, so ResetPasswordFragment has
        // to read it with the same resource.
        fragmentBundle.putString(getResources().getString(R.string.verification_code), code);
        fragmentBundle.putString("msisdn", gsmPhoneNumber);
        fragment.setArguments(fragmentBundle);
        baseActivity.hideKeyboard();
        baseActivity.replaceFragment(fragment, R.id.layout_forgot_password_content, true);
        // The boxes are cleared after the fragment switch, so the entered code is not left in this
        // screen's inputs.
        for (EditText box : smsCodeInput.boxes) {
            box.setText("");
        }
    }

    public final void resendCode() {
        // Consent is started again before the request, so smsReceiver can catch the new SMS.
        SmsCodeHelper.getInstance().startSmsConsent(getActivity());

        ApiRequest service = new ApiRequest(baseActivity, resendListener);
        String gsmPhoneNumber = getArguments().getString("msisdn");
        Log.i("ResetPasswordFragment2", "SmsRetriverApi:" + gsmPhoneNumber);

        com.google.gson.JsonObject resetPasswordService = RequestBodies.msisdnRequest(gsmPhoneNumber);
        // No progress dialog is shown; failures reach the user through resendListener.fail.
        service.setShowDialog(false);
        service.request(resetPasswordService, ApiEndpoints.sendVerificationCode);
    }

    public final void startTimer() {
        // Reset to -1 so a code completed before the first tick is treated as expired by
        // onCodeComplete.
        remainingSeconds = -1;
        // Resend stays disabled and greyed out until onFinish enables it.
        tvReSend.setClickable(false);
        tvReSend.setTextColor(getResources().getColor(R.color.reset_password_passive));

        // An earlier countdown is cancelled so it does not keep writing remainingSeconds next to
        // the new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(120000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast happens before the division; for example 119,400 ms left gives 119.
                remainingSeconds = (int) millisUntilFinished / 1000;
                tvTimer.setText(remainingSeconds + "");
            }

            @Override
            public void onFinish() {
                // 0 marks expiry, so onCodeComplete shows the expired message from now on.
                remainingSeconds = 0;
                tvTimer.setText("0");
                tvReSend.setClickable(true);
                tvReSend.setTextColor(getResources().getColor(R.color.blue));
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on the consent result started from smsReceiver, and only when the user allowed
        // it.
        if ((requestCode == 2) && (resultCode == baseActivity.RESULT_OK)) {
            String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            this.smsCodeInput.fillCode(SmsCodeHelper.getInstance().extractCode(message));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reset_password_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled in both onDestroy and onDetach, so its callbacks stop updating
        // this fragment's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter smsIntentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From API 34 on, a runtime receiver has to be registered with the flags overload; older
        // versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            baseActivity.registerReceiver(smsReceiver, smsIntentFilter, SmsRetriever.SEND_PERMISSION, null, 2); // Context.RECEIVER_EXPORTED
        }
        else {
            baseActivity.registerReceiver(smsReceiver, smsIntentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart.
        baseActivity.unregisterReceiver(smsReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayout layoutSmsCode = view.findViewById(R.id.lyt_sms_code);
        smsCodeInput = PinInputHelper.getInstance(baseActivity);
        smsCodeInput.setContainer(layoutSmsCode);
        // setCallback(this) sends completed codes to onCodeComplete.
        smsCodeInput.setCallback(this);
        // The no-argument Handler posts on the current thread's looper; the first box is focused
        // and the keyboard shown 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setKeyboardVisible(true);
            }
        }, 500L);

        tvTimer = view.findViewById(R.id.tv_timer);
        tvReSend = view.findViewById(R.id.tv_re_send);

        ImageView imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this::onBackClick);

        tvReSend.setOnClickListener(this::onReSendClick);

        // Each new view starts a fresh countdown, which also resets remainingSeconds to -1.
        this.startTimer();

        SmsCodeHelper.getInstance().startSmsConsent(getActivity());
    }

    @Override
    public void onCodeComplete(String code) {
        // Any exception in this handler is only logged.
        try {
            setKeyboardVisible(false);

            // Example: a code completed with 37 seconds left opens the next screen after 1 second;
            // at 0 (after onFinish) or -1 (before the first tick) the expired popup is shown.
            if (remainingSeconds > 0) {
                new Handler().postDelayed(() -> {
                    // Skips navigation if the fragment was removed during the 1-second delay.
                    if (isAdded()) {
                        openNewPasswordScreen(code);
                    }
                }, 1000L);
            } else {
                String message = getString(R.string.otp_time_expired);

                PopupSnackbar.showInfoPopup(false, message, baseActivity, baseActivity.findViewById(android.R.id.content));
            }
        } catch (Exception e) {
            Log.i("ResetPasswordFragment2", "verificationCodeComplete --> Error");
        }
    }

    /**
     * On success the countdown restarts, which resets remainingSeconds and disables resend again.
     */
    public ResultListener resendListener = new ResultListener() {

        @Override
        public void fail(com.google.gson.JsonObject response, int keyId) {
            ErrorMessageHelper.showError(baseActivity, response, keyId);
        }

        @Override
        public void success(com.google.gson.JsonObject params) {
            startTimer();
        }
    };
}
