package com.melveren.muzik.settings;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.premium.PremiumActivity;

import ii.ServiceResponse;

import java.util.Locale;

import mf.DialogHelper;
import mf.MessageDisplay;
import mf.Preferences;

import sg.ApiClient;
import sg.ApiCallback;
import sg.ServiceRequest;
import sg.ErrorHandler;

import tracking.Analytics;
import le.DeviceInfoHelper;
import we.SendSupportEmailBinding;

/**
 * Screen for sending a support message with a chosen category and a block of device and account
 * details attached to it.
 */
public class SendSupportEmailActivity extends BaseActivity {
    /**
     * Category code sent with the message: 1, 2 or 3, set from the spinner. It starts at 1 to
     * match the first entry.
     */
    public int messageType = 1;
    /**
     * Filled only when the device info callback runs. A message sent before that goes out with
     * this empty string.
     */
    public String body = "";
    public boolean emailUser;
    public SendSupportEmailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_support_email);
        setupToolbar();
        setupSpinner();
        binding.sendButton.setOnClickListener(sendClickListener);
        binding.premiumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseActivity, PremiumActivity.class);
                intent.putExtra("epin", true);
                startActivity(intent);
            }
        });

        collectDeviceInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle(getString(R.string.contactus));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    // Builds the diagnostic text that is sent along with the support message
    public final void collectDeviceInfo() {

        // The body is built inside the callback, so it is ready only after collectInfo reports
        // back.
        DeviceInfoHelper.getInstance(baseActivity).collectInfo(new DeviceInfoHelper.InfoCallback() {
            @Override
            public void onInfoReady(DeviceInfoHelper.DeviceInfo deviceInfo, Exception error) {

                String deviceBrand = deviceInfo.deviceBrand;
                String deviceModel = deviceInfo.deviceModel;
                String deviceName = deviceInfo.deviceName;
                // There is no separator between model and name, so they run together after the
                // single space following the brand.
                String device = deviceBrand + " " + deviceModel + deviceName;

                int szResultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(baseActivity);
                String fcmToken = "";
                if (szResultCode == ConnectionResult.SUCCESS) {
                    String token = FirebaseMessaging.getInstance().getToken().toString();

                    if (token != null) {
                        fcmToken = token.substring(0, 11);
                    }
                }

                String pushNotificationId = pushManager.getPushNotificationId();
                String country = Locale.getDefault().getCountry();
                String userEmailOrMsisdn = Preferences.getInstance(getApplicationContext()).getUserEmail().toString();
                String accountStatus = Login.isPremium() ? "Premium Hesap" : "Free Hesap";
                emailUser = Login.getInstance().getUserInfo().isEmailUser();
                // Email users and channel 4 keep the default label
                String loginChannel = "TekŞifre";
                if (!emailUser) {
                    int channel = Preferences.getInstance(getApplicationContext()).getLoginChannel();
                    // Channel 3 and 5 get their own labels and channel 4 keeps the default. Any
                    // other channel leaves the label empty.
                    switch (channel) {
                        case 3:
                            loginChannel = "bifrost";
                            break;
                        case 4:
                            break;
                        case 5:
                            loginChannel = "Kolay Giriş";
                            break;
                        default:
                            loginChannel = "";
                            break;
                    }
                }
                ConnectivityManager cm = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // With no active network the status line is left blank instead of failing.
                String connectionStateInfo = activeNetwork != null ? (activeNetwork.getTypeName() + " " + activeNetwork.getSubtypeName()) : "";

                // Each line ends in "\n" so the receiver gets one "Key: value" pair per line.
                body = "Device: " + device + "\n";
                body += "System: " + Build.VERSION.RELEASE + "\n";
                body += "AppVersion: 5.1.25\n";
                body += "Language: " + Locale.getDefault().getLanguage() + "\n";
                body += "Country: " + country + "\n";
                body += "Device Token: " + fcmToken + "\n";
                body += "UserID: " + Login.getInstance().getUserInfo().getId() + "\n";
                body += "Account Status: " + accountStatus + "\n";
                body += "EmailOrTelephone: " + userEmailOrMsisdn + "\n";
                body += "Connection Status: " + connectionStateInfo + "\n";
                body += "Push NotificationId: " + pushNotificationId + "\n";
                body += "Login Channel: " + loginChannel + "\n";

                System.out.println(body);
            }
        });
    }

    public final void setupSpinner() {
        AppCompatSpinner spinner = binding.spinner;
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.send_mail_message_types, R.layout.spinner_style_contact_us);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner position p becomes messageType p + 1. A position past 2 keeps the
                // previous value.
                if (position == 0) {
                    messageType = 1;
                } else if (position == 1) {
                    messageType = 2;
                } else if (position == 2) {
                    messageType = 3;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String message = binding.messageInput.getEditableText().toString();
            // An empty message shows a prompt and sends nothing.
            if (TextUtils.isEmpty(message)) {
                MessageDisplay.getInstance(baseActivity).showMessage(R.string.message_msg);
                return;
            }
            String userId = Login.getInstance().getUserInfo().getId();
            String userKey = Login.getInstance().getKey();
            Preferences preferences = Preferences.getInstance(getApplicationContext());
            int loginChannel = preferences.getLoginChannel();
            String emailOrMsisdn = "";
            // The contact field depends on the login channel: 3 uses the stored email, 4 the
            // stored phone, and 5 the MSISDN from the login info. Any other channel sends an empty
            // string.
            if (loginChannel == 3) {
                emailOrMsisdn = preferences.getUserEmail();
            } else if (loginChannel == 4) {
                emailOrMsisdn = preferences.getUserPhone();
            } else if (loginChannel == 5) {
                Login login = Login.getInstance();
                // Only channel 5 checks for a missing login or user info. In that case the contact
                // field stays empty.
                if (login != null && login.getUserInfo() != null) {
                    emailOrMsisdn = login.getUserInfo().getMsisdn();
                }
            }
            ServiceRequest request = new ServiceRequest(baseActivity, requestCallback);
            request.setShowProgress(false);
            // body is the diagnostic text from collectDeviceInfo, sent as is even if it is still
            // empty.
            request.execute(ApiClient.sendSupportMessage(emailOrMsisdn, message,
                    messageType,
                    body,
                    userId,
                    userKey));
        }
    };

    public ApiCallback requestCallback = new ApiCallback() {
        @Override
        public void fail(ServiceResponse response, int status) {
            // All failure handling, including any user-facing message, is left to ErrorHandler.
            ErrorHandler.handleError(baseActivity, response, status);
        }

        @Override
        public void success(ServiceResponse response) {
            String message = baseActivity.getString(R.string.send_mail_msg_success);
            DialogHelper.showDialog(baseActivity, null, message, false, null, baseActivity.dialogCallback);

            if (Preferences.getInstance(getApplicationContext()).isSupportFlagSet()) {
                Preferences.getInstance(getApplicationContext()).setSupportFlag(Boolean.TRUE);
            }

            // Logged only after the server reports success, so failed sends are not counted.
            Bundle params = new Bundle();
            params.putString("Mesaj_Yollandi", null);
            Analytics.instance.logEvent(baseActivity, "Bize_Ulasin", params);
        }
    };
}
