/*
 * Runs the phone verification step of sign-up. It shows the number from its arguments and runs a
 * two-minute countdown before it offers a resend link. It also fills the code field from incoming
 * SMS. Submitting the code sends a verify request, and on success login() signs in with the msisdn
 * and password from the arguments, stores them, and moves on to the main screen or the genre
 * choice. The request listeners and the timer reach the fragment's private members through the
 * static get/invoke helpers at the bottom. The arguments must hold MSISDN and PASSWORD before the
 * view is created.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melveren.muzik.R;
import com.melveren.muzik.homepage.activity.SpecialGenreActivity;
import app.shared.AppConstants;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.premium.UserRegisteredFirstTimeShowPremiumActivity;
import app.util.KeyboardScroller;
import com.melveren.muzik.utils.MuudAdjust;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import org.ksoap2.serialization.SoapObject;

public class VerifyUserFragment extends BaseFragment {
    /**
     * Argument key for the phone number, which is shown on screen, sent with the verify, resend
     * and login requests, and saved as the username.
     */
    public static final String MSISDN = "msisdn";
    /**
     * Argument key for the password that login() sends and then saves once verification succeeds.
     */
    public static final String PASSWORD = "password";

    public EditText verificationCodeEText;

    public TextView verifyTView;
    public TextView timerTView;
    public TextView resendTView;

    /**
     * The running resend countdown, kept so that setCountDownTimer can cancel it before it starts
     * a new one.
     */
    public CountDownTimer countDownTimer;

    /**
     * Shared by the verify button and the resend text, dispatching on the id of the clicked view.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.btn_verify_user) {
                verifyUser();
            } else if (id == R.id.tv_re_send) {
                sendVerificationCode();
            }
        }
    };

    /** Handles the onStop() event. */
    @Override
    public void onStop()
    {
        super.onStop();
        // Pairs with the registration in onStart, so SMS are read only while the fragment is
        // started.
        baseActivity.unregisterReceiver(smsReceiver);
    }

    /** Handles the onStart() event. */
    @Override
    public void onStart()
    {
        super.onStart();
        // Listens for the system SMS-received broadcast through the host activity's context;
        // onStop removes it again.
        baseActivity.registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    /**
     * Copies a verification code from an incoming SMS into the input field so the user need not
     * type it.
     */
    public BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Retrieves a map of extended data from the intent.
            final Bundle bundle = intent.getExtras();
            // Any exception while reading the PDUs or cutting out the code is caught and ignored,
            // so a malformed message leaves the field as it was.
            try
            {
                if (bundle != null)
                {
                    // Each element is one raw PDU, and a long SMS can arrive split over several of
                    // them.
                    final Object[] pdusObj = (Object[]) bundle.get("pdus");
                    for (int i = 0; i < pdusObj.length; i++)
                    {
                        SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);

                        String senderNum = smsMessage.getDisplayOriginatingAddress();
                        String message = smsMessage.getDisplayMessageBody();
                        // Only messages whose display sender equals this one fixed name are
                        // parsed; all others are ignored.
                        if (senderNum.equals("TURKTELEKOM"))
                        {
                            // The code sits between the first ':' and the first '.' of the message.
                            String code = message.substring(message.indexOf(":") + 1, message.indexOf("."));
                            // For a body like "Code: 123456. Thanks", indexOf(':') is 4 and
                            // indexOf('.') is 12, so the substring is " 123456" and trim leaves
                            // "123456". With no ':' the text from the start up to the first '.' is
                            // used; with no '.' or a '.' before the ':' substring throws and the
                            // catch below absorbs it.
                            getVerificationCodeEText(VerifyUserFragment.this).setText(code.trim());
                        }

                    }
                }
            }
            catch (Exception e)
            {
            }
        }
    };

    /**
     * Handles a resend request: success restarts the two-minute countdown, and failure goes to
     * SoapResult for the shared error handling.
     */
    public SoapResponseListener verificationCodeResponseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {

            invokeSetCountDownTimer(VerifyUserFragment.this);
        }

        @Override
        public void fail(SoapObject soapObject, int errorCode) {
            SoapResult.setResult(baseActivity, soapObject, errorCode);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verifiy_user_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        verificationCodeEText = (EditText) view.findViewById(R.id.et_verification_code);
        verifyTView = (TextView) view.findViewById(R.id.tv_verify);
        timerTView = (TextView) view.findViewById(R.id.tv_timer);
        resendTView = (TextView) view.findViewById(R.id.tv_re_send);
        Button loginBtn = (Button) view.findViewById(R.id.btn_verify_user);

        loginBtn.setOnClickListener(listener);
        resendTView.setOnClickListener(listener);

        // getArguments() must be non-null here, because the number is read straight from it.
        String msisdn = getArguments().getString(MSISDN);

        verifyTView.setText(getString(R.string.register_verify_user_txt) + "\n" + "+" + msisdn);

        KeyboardScroller.bindFocusDefault(baseActivity, view, verificationCodeEText);

        // The countdown starts as soon as the view exists, so the resend link stays hidden for the
        // first two minutes.
        setCountDownTimer();
    }

    /**
     * Sends the typed code together with the msisdn; an empty or whitespace-only entry returns
     * with no request and no message.
     */
    private void verifyUser() {
        String verificationCode = verificationCodeEText.getEditableText().toString().trim();

        if (TextUtils.isEmpty(verificationCode)) {
            return;
        }

        String msisdn = getArguments().getString(MSISDN);

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, verifyUserResponseListener);

        SoapObject soapObject = Soap.verifyUser(msisdn, verificationCode);

        // Marked non-cancelable before execute, the same way as every request on this screen.
        soapRequestAsync.setCancelable(false);
        soapRequestAsync.execute(soapObject);
    }

    /**
     * Success means the number is confirmed, and login() follows at once with the password from
     * the arguments; both outcomes are recorded as analytics events.
     */
    public SoapResponseListener verifyUserResponseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {

            invokeLogin(VerifyUserFragment.this);

            MELVERENAppGoogleAnalytics.trackEvent(baseActivity, "Yeni \u00dcyelik", "verify number", "otp verified");
            // adjust
            MuudAdjust.newUserEvent();
        }

        @Override
        public void fail(SoapObject soapObject, int errorCode) {
            MELVERENAppGoogleAnalytics.trackEvent(baseActivity, "Yeni \u00dcyelik", "verify number", "otp not verified");

            // Error codes 6, 8 and 9 get their own messages from the ws_user_active,
            // ws_wrong_ver_code and ws_invalid_ver_code strings; any other code goes to
            // SoapResult.
            if (errorCode == 6) {
                MusicAlertDialog.showMessage(baseActivity, getString(R.string.ws_user_active));
            } else if (errorCode == 8) {
                MusicAlertDialog.showMessage(baseActivity, getString(R.string.ws_wrong_ver_code));
            } else if (errorCode == 9) {
                MusicAlertDialog.showMessage(baseActivity, getString(R.string.ws_invalid_ver_code));
            } else {
                SoapResult.setResult(baseActivity, soapObject, errorCode);
            }
        }
    };

    /**
     * Completes sign-up after verification: success builds the Login model from the JSON form of
     * the response, stores the credentials with login type 3, asks the home page to load again,
     * installs the Login instance, and closes every screen but the main one.
     */
    public SoapResponseListener loginResponseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {

            // Static flag on the premium screen class that marks this session as a first-time
            // registration.
            UserRegisteredFirstTimeShowPremiumActivity.registeredFirstTime = true;

            Login login = new Login(SoapJson.toJson(soapObject));
            String username = getArguments().getString(MSISDN);
            String password = getArguments().getString(PASSWORD);

            sharedPreference.setNormalUsername(username);
            sharedPreference.setNormalPassword(password);

            sharedPreference.setLoginType(3);
            sharedPreference.setLOAD_AGAIN_HOMEPAGE(true);

            // Must run before Login.getInstance() below, which reads the genre flag from this
            // login.
            Login.setInstance(login, baseActivity);

            baseActivity.finishAllExceptMain();

            // A user who has not chosen a genre yet is sent to SpecialGenreActivity with
            // cancelableKey set to false.
            if (!Login.getInstance().getUserInfo().isHasChosenGenre()) {
                Intent intent = new Intent(baseActivity, SpecialGenreActivity.class);
                intent.putExtra(AppConstants.cancelableKey, false);
                startActivity(intent);
            }
        }

        @Override
        public void fail(SoapObject soapObject, int errorCode) {

            // Even when the automatic login fails, the registration_success message is shown, and
            // this handler finishes the activity once the dialog sends it a message.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    baseActivity.finish();
                }
            };
            String hucreKullanciciMesaji = getString(R.string.registration_success);

            MusicAlertDialog.showMessage(baseActivity,
                    hucreKullanciciMesaji,
                    false,
                    null,
                    handler
            );
        }
    };

    /**
     * Signs in with the msisdn and password from the arguments; loginResponseListener handles the
     * result.
     */
    private void login() {
        String msisdn = getArguments().getString(MSISDN);
        String password = getArguments().getString(PASSWORD);

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, loginResponseListener);

        SoapObject soapObject = Soap.login(msisdn, password);

        soapRequestAsync.setCancelable(false);
        soapRequestAsync.execute(soapObject);
    }

    /**
     * Requests a new verification code for the user's phone number.
     * The countdown restarts once the request succeeds.
     * */
    private void sendVerificationCode() {

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity, verificationCodeResponseListener);

        // Asks the server to send a new code to the msisdn from the arguments.
        SoapObject soapObject = Soap.sendVerificationCode(getArguments().getString(MSISDN));

        soapRequestAsync.setCancelable(false);
        soapRequestAsync.execute(soapObject);
    }

    /**
     * Hides the resend link, shows the timer, and replaces any running countdown with a fresh one
     * of 2 * 60000 = 120000 ms that ticks every 1000 ms.
     */
    private void setCountDownTimer() {

        timerTView.setVisibility(View.VISIBLE);
        resendTView.setVisibility(View.GONE);

        // Cancelling first keeps a single timer running; otherwise an older one could still fire
        // onFinish and show the resend link too early.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        int minute = 60000;
        int miliseconds = 1000;

        countDownTimer = new CountDownTimer(2 * minute, miliseconds) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 119500 ms left shows as "119".
                int seconds = (int) (millisUntilFinished / 1000);

                getTimerTView(VerifyUserFragment.this).setText("" + seconds);
            }

            @Override
            public void onFinish() {
                // When time runs out the timer text is hidden and the resend link offered; a
                // successful resend starts this cycle again.
                getTimerTView(VerifyUserFragment.this).setVisibility(View.GONE);
                getResendTView(VerifyUserFragment.this).setVisibility(View.VISIBLE);
            }
        };

        countDownTimer.start();
    }

    /**
     * Static accessors and forwarders that let the anonymous listeners, receiver and timer reach
     * this fragment's fields and private methods through an explicit instance.
     */
    public static EditText getVerificationCodeEText(VerifyUserFragment verifyUserFragment) {
        return verifyUserFragment.verificationCodeEText;
    }

    public static TextView getTimerTView(VerifyUserFragment verifyUserFragment) {
        return verifyUserFragment.timerTView;
    }

    public static TextView getResendTView(VerifyUserFragment verifyUserFragment) {
        return verifyUserFragment.resendTView;
    }

    public static void invokeSetCountDownTimer(VerifyUserFragment verifyUserFragment) {
        verifyUserFragment.setCountDownTimer();
    }

    public static void invokeVerifyUser(VerifyUserFragment verifyUserFragment) {
        verifyUserFragment.verifyUser();
    }

    public static void invokeSendVerificationCode(VerifyUserFragment verifyUserFragment) {
        verifyUserFragment.sendVerificationCode();
    }

    public static void invokeLogin(VerifyUserFragment verifyUserFragment) {
        verifyUserFragment.login();
    }
}
