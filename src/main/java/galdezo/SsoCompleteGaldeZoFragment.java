/*
 * Second step of linking a phone number (msisdn) to the logged-in account. The user types a
 * verification code that is sent to the userMerge endpoint, and a resend link calls startUserMerge
 * again under a 60 second countdown. Both request callbacks funnel into handleResult. On success
 * it updates the stored user info and shows a completion dialog that closes the activity. On
 * failure it maps the server result to a message and a dialog type for showErrorDialog. A success
 * carrying result "4" takes another path: showAndReturnHome logs the user out, clears local data
 * on a background thread and restarts the main screen. retryCount allows one automatic
 * resubmission when the server returns result "6".
 */
package galdezo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.main.gsm.SSOGaldeZoActivity;
import com.melveren.muzik.models.Login;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultCodes;
import app.api.ResultListener;
import app.base.DialogHelper;
import app.base.ToastHelper;
import app.util.AlertDialogHelper;
import app.binding.ViewBindings;
import app.databinding.VerificationCodeBaseBinding;
import app.home.HomeFragment;
import offline.OfflineDeviceManager;
import offline.OfflineStatusManager;
import favorite.FavoriteManager;
import playlist.PlaylistSongHolder;

public class SsoCompleteGaldeZoFragment extends ListenerFragment {

    public VerificationCodeBaseBinding binding;
    public String msisdn;
    /**
     * Guards the single automatic resubmission for result "6"; reset to 0 on every manual submit.
     */
    public int retryCount = 0;
    /**
     * At most one live timer: runCountdown and the second result "6" failure cancel the previous
     * one before acting.
     */
    public CountDownTimer resendTimer;

    /**
     * One listener is shared by both clickable views and dispatched on the view id in onClick.
     */
    public View.OnClickListener clickListener = this::onClick;

    private void onClick(View view) {
        final int id = view.getId();

        if (id == R.id.btn_continue) {
            // Resetting here gives each manual submit its own single automatic retry.
            retryCount = 0;

            String code = binding.codeInput.getText().toString();
            if (!code.isEmpty()) {
                // A request is sent only when there is a number and a logged-in user; otherwise
                // error -1001 finishes the activity.
                if (msisdn != null && !msisdn.isEmpty() && Login.getInstance() != null && Login.getInstance().getUserInfo() != null) {
                    new ApiRequest(activity, verifyCallback).request(RequestBodies.msisdnCodeRequest(msisdn, code), ApiEndpoints.userMerge);
                } else {
                    handleResult(false, null, -1001);
                }
            } else {
                ToastHelper.getInstance(activity).showToast(activity.getString(R.string.email_to_gsm_complete_empty_verification));
            }
        } else if (id == R.id.tv_re_send) {

            if (msisdn != null && !msisdn.isEmpty() && Login.getInstance() != null && Login.getInstance().getUserInfo() != null) {
                new ApiRequest(activity, resendCallback).request(RequestBodies.msisdnVerifyRequest(msisdn), ApiEndpoints.startUserMerge);
            } else {
                handleResult(false, null, -1001);
            }
        }
    }

    /**
     * Expects a flat string statusCode of "200"; any other or missing value, or a null root,
     * reports error -1000.
     */
    public ResultListener verifyCallback = new ResultListener() {
        @Override
        public void fail(JsonObject response, int errorCode) {
            handleResult(false, response, errorCode);
        }

        @Override
        public void success(JsonObject root) {
            boolean success = false;

            if (root != null && root.has("statusCode") && root.get("statusCode").getAsString().equals("200")) {
                // result "4" returns before success is set, so neither the success nor the failure
                // handling of this callback runs.
                if (root.has("result") && root.get("result").getAsString().equals("4")) {

                    showAndReturnHome();

                    return;
                }

                success = true;

                handleResult(true, null, 0);
            }

            if (!success) {
                handleResult(false, null, -1000);
            }
        }
    };

    /**
     * Expects a nested status object with an integer code of 200, a different shape from the
     * verify response; on success the old code is cleared and the countdown restarts.
     */
    public ResultListener resendCallback = new ResultListener() {
        @Override
        public void fail(JsonObject response, int errorCode) {
            handleResult(false, response, errorCode);
        }

        @Override
        public void success(JsonObject root) {

            boolean success = false;

            if (root != null && root.has("status")) {
                if (root.get("status").getAsJsonObject().get("code").getAsInt() == 200) {
                    success = true;

                    binding.codeInput.getText().clear();
                    runCountdown();
                }
            }

            if (!success) {
                handleResult(false, null, -1000);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public final void handleResult(boolean success, JsonObject response, int error) {
        if (success) {
            // The account switches from e-mail to phone identity: the number is stored, the e-mail
            // cleared and the e-mail-user flag turned off.
            Login instance = Login.getInstance();
            if (instance != null && instance.getUserInfo() != null) {
                instance.getUserInfo().setMsisdn(msisdn);
                instance.getUserInfo().setEmail("");
                instance.getUserInfo().setEmailUser(false);
                // Login type 4 stores the number as the e-mail login number and type 3 as the
                // social login number; other types leave settings unchanged.
                if (settings.getLoginType() == 4) {
                    settings.setEmailLoginMsisdn(msisdn);
                } else if (settings.getLoginType() == 3) {
                    settings.setSocialLoginMsisdn(msisdn);
                }
            }

            Handler positiveHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    getActivity().finish();
                }
            };
            // The dialog cannot be cancelled, and its OK button closes the host activity through
            // positiveHandler.
            DialogHelper.showDialog(activity, activity.getString(R.string.email_to_gsm_popup_header), activity.getString(R.string.email_to_gsm_completed, msisdn), false, activity.getString(R.string.ok), positiveHandler, true, null);
        } else {
            String errorText = getString(R.string.ws_unknownerror_msg);
            // -1 means a plain error dialog unless a result code below picks a richer one.
            int dlgType = -1;

            if (error == -1001) {
                getActivity().finish();
            }

            // Server result codes are mapped only for the invalid-parameter error; for example
            // result "7" gives the number-specific text with msisdn and dialog type 7, which
            // offers change-number and call buttons.
            if (error == ResultCodes.invalidParameterCode) {
                if (response.has("result")) {
                    String result = response.get("result").getAsString();
                    if (result.equals("-1")) {
                        errorText = getString(R.string.email_to_gsm_complete_error_1);
                    } else if (result.equals("-2")) {
                        errorText = getString(R.string.email_to_gsm_complete_error_2);
                    } else if (result.equals("5")) {
                        errorText = getString(R.string.email_to_gsm_complete_error_5);
                        dlgType = 5;
                    } else if (result.equals("6")) {

                        // First "6": the counter goes from 0 to 1 and the same code is sent again
                        // with no dialog. Second "6": the timer is cancelled, the resend text
                        // hidden and the timer text shown before the error dialog.
                        if (retryCount == 0) {
                            retryCount++;

                            Login instance = Login.getInstance();
                            // re enter verification code taken from edit text and re send
                            String code = binding.codeInput.getText().toString();
                            new ApiRequest(activity, verifyCallback).request(RequestBodies.msisdnCodeRequest(msisdn, code), ApiEndpoints.userMerge);

                            return;
                        } else {
                            if (resendTimer != null) {
                                resendTimer.cancel();
                            }

                            binding.resendText.setVisibility(View.GONE);
                            binding.timerText.setVisibility(View.VISIBLE);
                        }

                        errorText = getString(R.string.email_to_gsm_complete_error_6);
                        dlgType = 6;
                    } else if (result.equals("7") || result.equals("101")) {
                        errorText = getString(R.string.email_to_gsm_complete_error_gsm, msisdn);
                        dlgType = 7;
                    } else if (result.equals("102") || result.equals("103")) {
                        errorText = getString(R.string.email_to_gsm_complete_error_gsm, msisdn);
                        dlgType = 102;
                    } else if (result.equals("99") || result.equals("9999")) {
                        errorText = getString(R.string.ws_unknownerror_msg);
                        dlgType = 99;
                    }
                }
            } else if (error == ResultCodes.internalErrorCode) {
                // Server errors keep dlgType -1, so they get the plain error dialog.
                errorText = getString(R.string.ws_servererror_msg);
            }

            showErrorDialog(dlgType, errorText);
        }
    }

    /**
     * Clears offline downloads, favorites, playlists, offline status and cached home content on a
     * new thread. All steps share one try block, so an exception is printed and the steps after it
     * are skipped.
     */
    public final void clearSessionData() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    OfflineDeviceManager.getInstance(activity).clear();
                    FavoriteManager.clearAll();

                    PlaylistSongHolder.clearPlayLists();

                    OfflineStatusManager.getInstance(activity).reset();
                    HomeFragment.homeContents = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    @SuppressLint("HandlerLeak")
    public final void showAndReturnHome() {
        Handler positiveHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Login.setInstance(null, activity);
                activity.finishAllActivities();
                settings.setLoginToken("");
                activity.helper.setMembershipType(0);
                clearSessionData();

                Intent intent = new Intent(activity, TabbedMainActivity.class);
                if (msisdn != null && !msisdn.isEmpty()) {
                    intent.putExtra("com.melveren.muzik.login.activity.SSOLoginActivity", msisdn);
                } else {
                    intent.putExtra("com.melveren.muzik.login.activity.SSOLoginActivity", "");
                }

                startActivity(intent);
            }
        };

        AlertDialogHelper.showDialog(activity, false, 0, activity.getString(R.string.email_to_gsm_popup_header), activity.getString(R.string.email_to_gsm_completed_v2, msisdn), true, activity.getString(R.string.ok), positiveHandler, activity.getString(R.string.deny), null, null, null, true, null);

    }

    /**
     * Shows the seconds left in resendText while counting down, then hides it and shows timerText
     * once the count ends.
     */
    public final void runCountdown() {
        binding.resendText.setVisibility(View.VISIBLE);
        binding.timerText.setVisibility(View.GONE);

        if (resendTimer != null) {
            resendTimer.cancel();
        }

        // Runs for 60000 ms and ticks every 1000 ms.
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59000 ms shows 59 and 58999 ms shows 58.
                int sec = (int)(millisUntilFinished / 1000);
                binding.resendText.setText(sec + "");
            }

            @Override
            public void onFinish() {
                binding.resendText.setVisibility(View.GONE);
                binding.timerText.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    public final void showErrorDialog(int dlgType, String message) {
        if (dlgType == -1) {
            DialogHelper.showErrorDialog(activity, message);
        } else if (dlgType == 5) {
            String positiveText = activity.getString(R.string.ok);
            Handler positiveHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Bundle bundle = new Bundle();
                    // Requires the host activity to be SSOGaldeZoActivity, or the cast throws.
                    // The empty bundle reopens the start step blank.
                    SSOGaldeZoActivity activity = (SSOGaldeZoActivity) getActivity();
                    activity.showFragment(SsoStartGaldeZoFragment.class, bundle);
                }
            };
            AlertDialogHelper.showDialog(activity, false, 0, activity.getString(R.string.email_to_gsm_popup_header), message, true, positiveText, positiveHandler, activity.getString(R.string.deny), null, null, null, true, null);
        } else if (dlgType == 6) {
            DialogHelper.showErrorDialog(activity, message);
        } else if (dlgType == 7) {
            // Type 7 offers to enter another number, which reopens the start step, or to open the
            // dialer.
            String positiveText = activity.getString(R.string.email_to_gsm_complete_change_gsm);
            Handler positiveHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Bundle bundle = new Bundle();
                    SSOGaldeZoActivity activity = (SSOGaldeZoActivity) getActivity();
                    activity.showFragment(SsoStartGaldeZoFragment.class, bundle);
                }
            };
            String neutralText = activity.getString(R.string.email_to_gsm_complete_call);
            Handler neutralHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    callIntent.setData(Uri.parse("tel:5550100"));
                    startActivity(callIntent);
                }
            };
            AlertDialogHelper.showDialog(activity, false, 0, activity.getString(R.string.email_to_gsm_popup_header), message, true, positiveText, positiveHandler, neutralText, neutralHandler, null, null, true, null);
        } else if (dlgType == 99) {
            String positiveText = activity.getString(R.string.ok);
            Handler positiveHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Type 99's OK button closes the whole host activity.
                    getActivity().finish();
                }
            };
            String neutralText = activity.getString(R.string.deny);
            AlertDialogHelper.showDialog(activity, false, 0, activity.getString(R.string.email_to_gsm_popup_header), message, false, positiveText, positiveHandler, neutralText, null, null, null, true, null);
        } else if (dlgType == 102) {
            String neutralText = activity.getString(R.string.email_to_gsm_complete_call);
            Handler neutralHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:5550100"));
                    startActivity(callIntent);
                }
            };
            // Type 102 has no positive button, only the neutral one that opens the dialer.
            AlertDialogHelper.showDialog(activity, false, 0, activity.getString(R.string.email_to_gsm_popup_header), message, false, null, null, null, null, neutralText, neutralHandler, true, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewBindings.inflate(inflater, R.layout.fragment_sso_complete_email_to_gsm, container, false);

        binding.submitButton.setOnClickListener(clickListener);
        binding.timerText.setOnClickListener(clickListener);

        // The "MSISDN" argument is set by the start step; without an arguments bundle this call
        // throws.
        msisdn = getArguments().getString("MSISDN");

        // The countdown starts when the view is created, since a code has already been sent by the
        // start step.
        runCountdown();

        return binding.getRoot();
    }
}
