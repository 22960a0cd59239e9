/*
 * Lets the user choose a message type and send a support message, together with a device and
 * account summary. setupContactTypes turns the chosen list position into contactType 1 to 4. Type
 * 4 locks the message field to a fixed account-deletion text. collectDeviceInfo fills deviceInfo
 * inside an asynchronous callback, so a message sent before that callback runs carries an empty
 * summary. sendClickListener finds the user's contact from the login type, asks for confirmation
 * for type 4, and posts through ApiRequest to sendCallback. sendCallback then opens HomeFragment
 * after a deletion request, or goes back after any other type.
 */
package app.settings;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.DialogHelper;
import app.base.SessionManager;
import app.base.ToastHelper;
import app.databinding.SendSupportEmailBinding;
import app.home.HomeFragment;
import tracking.Analytics;
import app.util.DeviceUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.jaredrummler.android.device.DeviceName;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Login;

import java.util.Locale;

public class ContactUsFragment extends ListenerFragment {

    public SendSupportEmailBinding binding;
    /**
     * Set to list position plus one; 4 means an account-deletion request. The default of 1 matches
     * the first entry, for when the user never picks a type.
     */
    public int contactType = 1;
    /**
     * Replaced by the collectDeviceInfo callback. Both send paths read whatever value it holds at
     * send time.
     */
    public String deviceInfo = "";
    public TextInputEditText messageInput;
    public TextView bottomView;
    public ScrollView scrollView;
    public boolean emailUser;
    /**
     * Assigned in onViewCreated; the click handler, the success callback and the device-info
     * callback all dereference it.
     */
    public SessionManager loginManager;
    private void onBackClick(View view) {
        host.goBack();
    }

    /**
     * The empty check uses untrimmed text, so a message of only spaces is sent. For type 4 the
     * field holds the fixed deletion text, so the check passes.
     */
    public View.OnClickListener sendClickListener = v -> {

        final String messageText = binding.etMsg.getEditableText().toString();

        if (TextUtils.isEmpty(messageText)) {
            ToastHelper.getInstance(activity).showResourceToast(R.string.message_msg);
        } else {

            // The contact depends on the login type: 3 uses the stored email or phone, 4 the
            // username, and 5 the msisdn from the Login singleton when one is present. Any other
            // type sends an empty string.
            String emailOrTelephone = "";
            int loginType = loginManager.getLoginType();
            if (loginType == 3) {
                emailOrTelephone = loginManager.getEmailOrTelephone();
            } else if (loginType == 4) {
                emailOrTelephone = loginManager.getTekSifreUsername();
            } else if (loginType == 5) {
                final Login login = Login.getInstance();
                if (login != null && login.getUserInfo() != null)
                    emailOrTelephone = login.getUserInfo().getMsisdn();
            }

            // Deletion needs confirmation. The confirm handler sends the resource deletion message
            // rather than the field text, and the deny handler only hides the dialog.
            if (contactType == 4) {
                String requestMessage = getString(R.string.delete_account_request);
                String title = activity.getString(R.string.confirm);
                String cancelOperation = activity.getString(R.string.deny);
                // emailOrTelephone is reassigned above and so is not effectively final. This final
                // copy lets the anonymous Handler capture it.
                final String userContact = emailOrTelephone;
                // A Handler created without a looper binds to the current thread's looper, which
                // here is the thread running the click.
                @SuppressLint("HandlerLeak") Handler confirmHandler = new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        final ApiRequest apiRequest = new ApiRequest(activity, sendCallback);
                        apiRequest.setCancelable(false);
                        final JsonObject requestBody = RequestBodies.feedbackRequest(userContact, getString(R.string.delete_account_message), contactType, deviceInfo);
                        apiRequest.request(requestBody, ApiEndpoints.supportEmailsSend);
                    }
                };
                @SuppressLint("HandlerLeak") Handler denyHandler = new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        DialogHelper.hideDialog();
                    }
                };

                DialogHelper.showDialogWithCallbacks(activity, requestMessage, true, title, confirmHandler, cancelOperation, denyHandler, true, null);
            } else {
                // All other types send the text the user typed.
                final ApiRequest apiRequest = new ApiRequest(activity, this.sendCallback);
                apiRequest.setCancelable(false);
                final JsonObject requestBody = RequestBodies.feedbackRequest(emailOrTelephone, messageText, contactType, deviceInfo);
                apiRequest.request(requestBody, ApiEndpoints.supportEmailsSend);
            }
        }
    };

    /**
     * Both success branches check contactType when the response arrives, not when the request was
     * sent.
     */
    public ResultListener sendCallback = new ResultListener() {
        @Override
        public void success(JsonObject jsonObject) {
            if (contactType == 4) {
                // The two strings are joined with <br>. Html.fromHtml turns that into a line
                // break, and toString drops the styling, so the dialog receives plain text.
                String responseMessage = getString(R.string.delete_account_request_response_1)
                        + "<br>" + getString(R.string.delete_account_request_response_2);
                String ok = activity.getString(R.string.ok);

                @SuppressLint("HandlerLeak") Handler okHandler = new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        DialogHelper.hideDialog();
                        host.openFragment(new HomeFragment());
                    }
                };
                Spanned content = Html.fromHtml(responseMessage);
                DialogHelper.showDialog(activity, null, content.toString(), true, ok, okHandler, true, null);
            } else {
                String title = activity.getString(R.string.send_mail_msg_success);
                // Tapping OK first navigates back and then hides the dialog.
                Handler okHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        host.goBack();
                        DialogHelper.hideDialog();
                    }
                };
                DialogHelper.showDialogWithHandler(activity, title, false, getString(R.string.ok), okHandler, false, null);

                // The sent flag is recorded only when the session reports the feedback flag as
                // enabled.
                if (loginManager.isFeedbackFlagEnabled()) {
                    loginManager.setFeedbackSent(true);
                }
                Bundle eventParams = new Bundle();
                eventParams.putString("Mesaj_Yollandi", null);
                Analytics.instance.logEvent(activity, "Bize_Ulasin", eventParams);
            }
        }

        @Override
        public void fail(JsonObject errorData, int errResId) {
            // Error display is left to ErrorMessageHelper with the raw error data and resource id.
            ErrorMessageHelper.showError(activity, errorData, errResId);
        }
    };

    // Builds the device and account summary that is sent along with the message
    public final void collectDeviceInfo() {
        // The lookup result and exception are ignored; the callback only gives a point after which
        // the summary is built.
        DeviceName.with(activity).request(new DeviceName.Callback() {
            @Override
            public void onFinished(DeviceName.DeviceInfo result, Exception exception) {

                // The loader answers the device name only; brand, model and OS come from Build.
                final String deviceBrand = Build.MANUFACTURER;
                final String brand = Build.MODEL;
                final String osName = "Android " + Build.VERSION.RELEASE;

                String token = "";
                // The token is filled only when Play services report SUCCESS. Otherwise the
                // summary carries an empty token. The first 11 characters of the token's string
                // form are kept.
                int resultGoogleApi = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
                if (resultGoogleApi == ConnectionResult.SUCCESS) {
                    String deviceTokenFull = FirebaseMessaging.getInstance().getToken().toString();
                    if (deviceTokenFull != null) {
                        token = deviceTokenFull.substring(0, 11);
                    }
                }
                final String notificationId = settings.getPushNotificationId();


                String currentCountry = Locale.getDefault().getCountry();
                String emailOrTelephone = loginManager.getEmailOrTelephone().toString();

                // Login.isPremium() alone decides between the two fixed labels.
                String accountLevel = "";
                if (Login.isPremium()) {
                    accountLevel = "Premium Hesap";
                } else {
                    accountLevel = "Free Hesap";
                }

                // Email users always get "TekŞifre", whatever their login type. Otherwise login
                // types 3, 4 and 5 map to their channel names, and any other type leaves the
                // channel empty.
                emailUser = Login.getInstance().getUserInfo().isEmailUser();
                String channel = "";

                if (emailUser) {
                    channel = "TekŞifre";
                } else {
                    int loginType = loginManager.getLoginType();
                    if (loginType == 3) {
                        channel = "bifrost";
                    } else if (loginType == 4) {
                        channel = "TekŞifre";
                    } else if (loginType == 5) {
                        channel = "Kolay Giriş";
                    }
                }

                final ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                // Stays empty when there is no active network; otherwise it is the type name and
                // subtype name joined by a space.
                String connectionType = "";
                if (activeNetwork != null)
                    connectionType = activeNetwork.getTypeName() + " " + activeNetwork.getSubtypeName();

                // The summary has one "Key: value" line per field, each ending in a newline, and
                // overwrites the shared field in a single pass.
                deviceInfo = "Device: " + deviceBrand + " " + brand + osName + "\n";
                deviceInfo += "System: " + Build.VERSION.RELEASE + "\n";
                deviceInfo += "AppVersion: 5.1.37\n";
                deviceInfo += "Language: " + Locale.getDefault().getLanguage() + "\n";
                deviceInfo += "Country: " + currentCountry + "\n";
                deviceInfo += "Device Token: " + token + "\n";
                deviceInfo += "UserID: " + Login.getInstance().getUserInfo().getId() + "\n";
                deviceInfo += "Account Status: " + accountLevel + "\n";
                deviceInfo += "EmailOrTelephone: " + emailOrTelephone + "\n";
                deviceInfo += "Connection Status: " + connectionType + "\n";
                deviceInfo += "Push NotificationId: " + notificationId + "\n";
                deviceInfo += "Login Channel: " + channel + "\n";

                System.out.println(deviceInfo);
            }
        });
    }

    /**
     * Both listeners apply the same mapping. Each first resets the field to empty, editable and
     * 16sp, so leaving type 4 unlocks the field again. Position 3 then fills in the deletion text
     * and disables editing.
     */
    public final void setupContactTypes() {
        AutoCompleteTextView autoCompleteTextView = binding.actvMessageType;
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(getContext(), R.array.send_mail_message_types, R.layout.spinner_style_contact_us);
        autoCompleteTextView.setAdapter(arrayAdapter);
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                binding.etMsg.setText("");
                binding.etMsg.setEnabled(true);
                binding.etMsg.setTextSize(16);
                if (position == 0) {
                    contactType = 1;
                } else if (position == 1) {
                    contactType = 2;
                } else if (position == 2) {
                    contactType = 3;
                } else if (position == 3) {
                    contactType = 4;
                    binding.etMsg.setText(getString(R.string.delete_account_message));
                    binding.etMsg.setEnabled(false);
                    binding.etMsg.setTextSize(12);
                }
            }
        });
        autoCompleteTextView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.etMsg.setText("");
                binding.etMsg.setEnabled(true);
                binding.etMsg.setTextSize(16);
                if (position == 0) {
                    contactType = 1;
                } else if (position == 1) {
                    contactType = 2;
                } else if (position == 2) {
                    contactType = 3;
                } else if (position == 3) {
                    contactType = 4;
                    binding.etMsg.setText(getString(R.string.delete_account_message));
                    binding.etMsg.setEnabled(false);
                    binding.etMsg.setTextSize(11);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SendSupportEmailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The type list is wired before the send button, so a selection can set contactType before
        // any send.
        setupContactTypes();

        binding.tvContactUsTitle.setTypeface(DeviceUtils.getPoppinsSemiBold(activity));
        binding.imgBackContactUs.setOnClickListener(this::onBackClick);
        binding.btnSendSupportEmail.setOnClickListener(sendClickListener);

        scrollView = binding.rootScroll;
        messageInput = binding.etMsg;
        bottomView = binding.btnSendSupportEmail;
        // Must be set before collectDeviceInfo, whose callback reads it, and before any click
        // reaches the send handler.
        loginManager = SessionManager.getInstance(activity);

        collectDeviceInfo();

        // Scrolls until the bottom of the send button is visible, then posts focus to the message
        // field. Returning false keeps the field's normal touch handling.
        messageInput.setOnTouchListener((v, event) -> {
            scrollView.smoothScrollTo(0, bottomView.getBottom());
            scrollView.post(this::focusMessageInput);
            return false;
        });
    }

    private void focusMessageInput() {
        messageInput.requestFocus();
    }
}
