/*
 * Drives the OTP step of sign-up. It shows PIN boxes, catches the verification SMS through the
 * SmsRetriever consent flow, and allows a resend after a 120-second countdown. A completed code
 * goes through verifyOtp to the verifyUser endpoint. On success, verifyCallback calls
 * loginWithCredentials, and loginCallback then stores the credentials, sets the Login singleton
 * and pushes the profile through updateObsalioUser. The phone number and password are always read
 * from the fragment arguments under "msisdn" and "password", so both must be set. The SMS receiver
 * is registered in onStart and unregistered in onStop.
 */
package app.auth;

import app.analytics.ObsalioEventManager;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.DialogHelper;
import app.user.UserProfile;
import app.util.AdjustEvents;
import app.util.AlertDialogHelper;
import app.util.DeviceUtils;
import app.util.PinInputHelper;
import login.SmsCodeHelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.obsalio.Obsalio;
import com.melveren.muzik.R;
import com.melveren.muzik.login.activity.ProfileCompleteActivity;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.premium.activity.UserRegisteredFirstTimeShowPremiumActivity;

import tracking.Analytics;
import analytics.EventTracker;

public class VerifyUserFragment extends ListenerFragment implements PinInputHelper.OnCodeCompleteListener {

    /**
     * Result of verifyOtp. Success logs the user in straight away with the stored password;
     * failure maps the return code to a dialog and a tracking event.
     */
    public ResultListener verifyCallback = new ResultListener() {
        @Override
        public void success(JsonObject response) {
            // Login is started before the tracking calls, so a slow login request does not wait on
            // them.
            loginWithCredentials();

            EventTracker.track(activity,
                    "Yeni Üyelik",
                    "verify number",
                    "otp verified");
            AdjustEvents.trackEventTwo();

            Bundle bundle = new Bundle();
            bundle.putString("Verify_Number", "Otp_Verified");
            Analytics.INSTANCE.logEvent(activity, getString(R.string.fb_event_new_user), bundle);

            String msisdn = getArguments().getString("msisdn");
            ObsalioEventManager.sendRegisterVerifyEvent(
                    msisdn,
                    "success",
                    String.valueOf(200),
                    "otp verified");
        }

        @Override
        public void fail(JsonObject response, int retCode) {

            Bundle bundle = new Bundle();
            bundle.putString("Verify_Number", "Otp_Not_Verified");
            String msisdn = getArguments().getString("msisdn");
            Analytics.INSTANCE.logEvent(activity, getString(R.string.fb_event_new_user), bundle);

            // Codes 6, 8 and 9 each get their own dialog. 400 and 500 are only reported to Obsalio
            // and show nothing.
            if (retCode == 6) {
                DialogHelper.showErrorDialog(activity, getString(R.string.ws_user_active));

                ObsalioEventManager.sendRegisterVerifyEvent(
                        msisdn,
                        "failure",
                        String.valueOf(retCode),
                        getString(R.string.ws_user_active));
            } else if (retCode == 8) {
                DialogHelper.showErrorDialog(activity, getString(R.string.ws_wrong_ver_code));

                ObsalioEventManager.sendRegisterVerifyEvent(
                        msisdn,
                        "failure",
                        String.valueOf(retCode),
                        getString(R.string.ws_wrong_ver_code));
            } else if (retCode == 9) {
                DialogHelper.showErrorDialog(activity, getString(R.string.ws_invalid_ver_code));

                ObsalioEventManager.sendRegisterVerifyEvent(
                        msisdn,
                        "failure",
                        String.valueOf(retCode),
                        getString(R.string.ws_invalid_ver_code));
            } else if (retCode == 400) {

                ObsalioEventManager.sendRegisterVerifyEvent(
                        msisdn,
                        "failure",
                        String.valueOf(retCode),
                        "Geçersiz parametre");
            } else if (retCode == 500) {

                ObsalioEventManager.sendRegisterVerifyEvent(
                        msisdn,
                        "failure",
                        String.valueOf(retCode),
                        "Sunucu erişimi sağlanamadı. Lütfen daha sonra tekrar deneyin.");
            } else {
                // For any other code, an offline device is reported and returns without a dialog.
                // Otherwise the generic error is shown.
                if (!DeviceUtils.isNetworkAvailable(getContext())) {
                    ObsalioEventManager.sendRegisterVerifyEvent(
                            msisdn,
                            "failure",
                            String.valueOf(retCode),
                            "İnternet bağlantısı çevrimdışı gözüküyor.");
                    return;
                }

                ErrorMessageHelper.showError(activity, response, retCode);


                ObsalioEventManager.sendRegisterVerifyEvent(
                        msisdn,
                        "failure",
                        String.valueOf(retCode),
                        "verifyUser fail.");
            }
        }
    };

    /**
     * Result of loginWithCredentials. On success it persists the session and leaves the sign-up
     * flow; on failure it still shows the registration message and closes the activity.
     */
    public ResultListener loginCallback = new ResultListener() {
        @Override
        public void success(JsonObject response) {
            UserRegisteredFirstTimeShowPremiumActivity.shownOnce = true;
            Login loginData = new Login(response);
            String msisdn = getArguments().getString("msisdn");
            String password = getArguments().getString("password");
            // Credentials come from the arguments, not the response, so they must match what the
            // login request sent.
            settings.saveMsisdn(msisdn);
            settings.savePassword(password);
            settings.setUserType(3);
            settings.setLoggedIn(true);
            // The singleton must be set here because the calls below read it through
            // Login.getInstance().
            Login.setInstance(loginData, activity);
            // Other activities are cleared before the genre screen may be started on top.
            activity.finishAllExceptMain();

            if (!Login.getInstance().getUserInfo().isHasChosenGenre()) {
                Intent intent = new Intent(activity, ProfileCompleteActivity.class);
                startActivity(intent);
            }

            final Login.UserInfo userInfo = Login.getInstance().getUserInfo();
            // The flag is reset before syncing, so the profile push below counts as a fresh
            // update.
            ObsalioEventManager.userUpdated = false;
            syncUserProfile(userInfo);


            ObsalioEventManager.sendLoginEvent(
                    activity,
                    "Normal_Login",
                    "200",
                    "Verify_User -> Success");
        }

        @Override
        public void fail(JsonObject response, int retCode) {
            Handler mHandler;
            // Login failure after a verified code still reports the registration message. The
            // handler closes the activity once the dialog sends its message.
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    activity.finish();
                }
            };
            DialogHelper.showDialogWithHandler(activity, getString(R.string.registration_success), false, activity.getString(R.string.ok), mHandler, true, null);

            ObsalioEventManager.sendLoginEvent(
                    activity,
                    "Normal_Login",
                    String.valueOf(retCode),
                    "Verify_User -> " + ErrorMessageHelper.getErrorDescription(response));
        }

    };

    /**
     * Result of resendOtp. Success restarts the countdown; failure shows an error dialog. Both
     * report the current timer text and resendCount.
     */
    public ResultListener resendCallback = new ResultListener() {
        @Override
        public void success(JsonObject response) {
            startCountdown();


            ObsalioEventManager.sendRegisterOtpEvent(
                    getArguments().getString("msisdn"),
                    "success",
                    timerText.getText().toString(),
                    String.valueOf(resendCount));
        }

        @Override
        public void fail(JsonObject response, int retCode) {
            // Code 18 gets a dialog whose close button goes back a screen and dismisses the
            // dialog. Any other code goes to the generic error display.
            if (retCode == 18) {

                class CustomHandler extends Handler {
                    public CustomHandler(Looper looper) {
                        super(looper);
                    }

                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        getActivity().onBackPressed();
                        AlertDialogHelper.dismissDialog();
                    }
                }

                AlertDialogHelper.showDialog(requireActivity(), false, 0,
                        null, "Çok fazla istekte bulundunuz lütfen daha sonra tekrar deneyin",
                        false, null, null, null, null,
                        "Kapat", new CustomHandler(Looper.getMainLooper()), false, null);
            } else {
                ErrorMessageHelper.showError(activity, response, retCode);
            }


            ObsalioEventManager.sendRegisterOtpEvent(
                    getArguments().getString("msisdn"),
                    "failure",
                    timerText.getText().toString(),
                    String.valueOf(resendCount));
        }
    };

    /**
     * Fills and reads the PIN boxes and calls onCodeComplete when they are full.
     */
    public PinInputHelper otpHelper;
    public TextView timerText;
    public TextView resendText;
    /**
     * Only one timer is kept. startCountdown cancels it before creating a new one.
     */
    public CountDownTimer resendTimer;
    /**
     * Counts resend taps, and is sent with each OTP event.
     */
    public int resendCount = 0;


    /**
     * Shared entry for pushing the logged-in user's profile to Obsalio.
     */
    public static void syncUserProfile(final Login.UserInfo userInfo) {

        // It only delegates to updateObsalioUser. Because it is static, loginCallback and other
        // callers can use it without this fragment.
        updateObsalioUser(userInfo);
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onResendClicked(View v) {
        resendCount++;
        resendOtp();
    }

    /**
     * Builds a UserProfile from the login data and passes it to Obsalio.updateUser. Null id,
     * msisdn, email or name become "", so those fields are never null.
     */
    public static void updateObsalioUser(Login.UserInfo userInfo) {
        UserProfile user = new UserProfile();
        if (userInfo.getId() != null) {
            user.setUserId(userInfo.getId());
        } else {
            user.setUserId("");
        }

        if (userInfo.getMsisdn() != null) {
            user.setMsisdn(userInfo.getMsisdn());
        } else {
            user.setMsisdn("");
        }

        if (userInfo.getEmail() != null) {
            user.setEmail(userInfo.getEmail());
        } else {
            user.setEmail("");
        }

        if (userInfo.getName() != null) {
            user.setName(userInfo.getName());
        } else {
            user.setName("");
        }

        // The user type is read from the Login state at call time, so this must run after
        // Login.setInstance.
        if (Login.isPremium()) {
            user.setUserType("premium");
        } else {
            user.setUserType("free");
        }

        user.setGender(2);
        user.setMaritalStatus(2);

        Obsalio.updateUser(user);
    }

    /**
     * Logs in with the "msisdn" and "password" arguments. It is called only after the code has
     * been verified.
     */
    public final void loginWithCredentials() {
        String msisdn = getArguments().getString("msisdn");
        String password = getArguments().getString("password");

        ApiRequest request = new ApiRequest(activity, loginCallback);
        JsonObject data = RequestBodies.loginRequest(msisdn, password);
        request.setCancelable(false);
        request.request(data, ApiEndpoints.login);
    }

    public final void resendOtp() {
        resendCount++;
        // SMS consent is restarted before requesting a new code, so the next message can be
        // caught.
        SmsCodeHelper.getInstance().startSmsConsent(getActivity());
        ApiRequest request = new ApiRequest(activity, resendCallback);
        String msisdn = getArguments().getString("msisdn");
        JsonObject data = RequestBodies.msisdnRequest(msisdn);
        request.setCancelable(false);
        request.request(data, ApiEndpoints.sendVerificationCode);


        // This event is sent right after the request is issued, before any result, so its status
        // is left empty.
        ObsalioEventManager.sendRegisterOtpEvent(
                msisdn,
                "",
                timerText.getText().toString(),
                String.valueOf(resendCount));

    }

    public final void startCountdown() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }

        // Runs for 120 seconds with a tick each second. For example, 119500 ms remaining shows
        // "119 Saniye". The resend text stays dimmed and disabled on every tick and is enabled
        // again only in onFinish.
        resendTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                timerText.setText(seconds + " Saniye");
                resendText.setAlpha(0.5f);
                resendText.setEnabled(false);
            }

            @Override
            public void onFinish() {
                resendText.setAlpha(1.0f);
                resendText.setEnabled(true);
            }
        };
        resendTimer.start();
    }

    /**
     * Called through onCodeComplete when the PIN boxes are full. An empty code sends nothing.
     */
    public final void verifyOtp(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }

        String msisdn = getArguments().getString("msisdn");

        ApiRequest request = new ApiRequest(activity, verifyCallback);
        JsonObject data = RequestBodies.verificationCodeRequest(msisdn, code);
        request.setCancelable(false);
        request.request(data, ApiEndpoints.verifyUser);

        ObsalioEventManager.sendRegisterVerifyEvent(
                msisdn,
                "",
                "",
                "verifyUser servisine gidildi.");
    }


    // ✅ Activity result: Consent sonucu
    public String smsCode = "";

    /**
     * Request code 2 matches the one used when smsReceiver launches the consent intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2: // SMS_CONSENT_REQUEST
                if (resultCode == Activity.RESULT_OK) {
                    // The extra holds the whole SMS text. extractCode pulls the code out of it
                    // before the boxes are filled.
                    smsCode = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);

                    otpHelper.fillCode(SmsCodeHelper.getInstance().extractCode(smsCode));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verifiy_user_fragment, container, false);
    }

    /**
     * On a successful SmsRetriever broadcast, it launches the consent intent with request code 2,
     * which onActivityResult handles. If no activity can handle the intent, the error is ignored
     * and the user types the code by hand.
     */
    public final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    try {
                        startActivityForResult(consentIntent, 2);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From Android 14 (UPSIDE_DOWN_CAKE), a receiver for non-system broadcasts must declare
        // its export flag. It is exported so the broadcast can arrive from another process, and
        // SEND_PERMISSION limits senders to holders of that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This pairs with onStart. Unregistering a receiver that was never registered throws, so
        // the two must stay matched.
        activity.unregisterReceiver(smsReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayout container = view.findViewById(R.id.lyt_sms_code);
        // The helper is bound to this view's code container, and this fragment becomes its
        // completion callback.
        otpHelper = PinInputHelper.getInstance(activity);
        otpHelper.setContainer(container);
        otpHelper.setCallback(this);

        // 🔽 SMS consent başlat
        SmsCodeHelper.getInstance().startSmsConsent(getActivity());
        resendText = view.findViewById(R.id.tv_re_send);
        ImageView img_back = view.findViewById(R.id.img_back);
        timerText = view.findViewById(R.id.txt_timer);
        TextView txt_time = view.findViewById(R.id.txt_remain_time);

        txt_time.setText(R.string.remain_time);

        img_back.setOnClickListener(this::onBackClicked);
        resendText.setOnClickListener(this::onResendClicked);

        Analytics.INSTANCE.logEvent(activity, "OTP_Mesaji", new Bundle());

//        SMS okuma işlemleri başlatılıyor
        SmsCodeHelper.getInstance().startSmsConsent(getActivity());

        String msisdn = getArguments().getString("msisdn");

        Analytics.INSTANCE.logEvent(activity, "OTP_Mesaji", new Bundle());

//        SMS okuma işlemleri başlatılıyor
        SmsCodeHelper.getInstance().startSmsConsent(getActivity());

        // The countdown starts as soon as the view appears, so resend stays disabled for the first
        // 120 seconds.
        startCountdown();
        ObsalioEventManager.sendRegisterOtpEvent(
                msisdn,
                "success",
                timerText.getText().toString(),
                String.valueOf(resendCount));
    }

    @Override
    public void onCodeComplete(String code) {
        verifyOtp(code);
    }
}
