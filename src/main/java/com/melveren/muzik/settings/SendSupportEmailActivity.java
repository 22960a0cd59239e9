/*
 * Provides a contact-support screen where the user picks a message type, types a message and sends
 * it through a SOAP request along with device diagnostics. onCreate sets up the toolbar, spinner
 * and listeners, then starts an asynchronous device-name lookup whose callback builds the
 * diagnostic body. Three pieces of state are shared: the spinner writes messageType, the lookup
 * callback writes body, and the send listener reads both when it builds the request. A successful
 * response shows a confirmation dialog, marks feedback as sent when that flag is enabled and logs
 * an analytics event. A failed response goes to SoapResult.
 */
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
import com.jaredrummler.android.device.DeviceName;
import com.melveren.muzik.R;
import com.melveren.muzik.databinding.ActivitySendSupportEmailBinding;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.premium.PremiumActivity;

import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import org.ksoap2.serialization.SoapObject;

import java.util.Locale;

import app.base.SessionManager;
import tracking.Analytics;

public class SendSupportEmailActivity extends BaseActivity {
    /**
     * Request code for the chosen spinner entry, from 1 to 3. It starts at 1, which matches the
     * first entry.
     */
    public int messageType = 1;
    /**
     * Stays empty until the device lookup callback fills it, so a send made before that passes an
     * empty body.
     */
    public String body = "";
    /**
     * Set from the logged-in user's info inside the device callback, where it decides whether the
     * login-channel label is looked up at all.
     */
    public boolean emailUser;
    public ActivitySendSupportEmailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to exist before setupToolbar and setupSpinner run, because both read
        // views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_support_email);
        setupToolbar();
        setupSpinner();
        // The listener is a field initializer, so it is already non-null by the time onCreate
        // runs.
        binding.btnSendSupportEmail.setOnClickListener(sendClickListener);
        findViewById(R.id.btn_premium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseActivity, PremiumActivity.class);
                intent.putExtra("epin", true);
                startActivity(intent);
            }
        });

        // Called last because it returns at once, and body is filled later by its callback.
        collectDeviceInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow is enabled in setupToolbar, and a tap on it is handled the same way as
        // the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setupToolbar() {
        setSupportActionBar(binding.tooBar.toolbar);
        // Not null here, because setSupportActionBar was called on the line above.
        getSupportActionBar().setTitle(getString(R.string.contactus));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    // Builds the diagnostic text that is sent along with the support message
    public final void collectDeviceInfo() {

        // The body is built inside the callback, so it is ready only after the loader reports
        // back.
        DeviceName.with(baseActivity).request(new DeviceName.Callback() {
            @Override
            public void onFinished(DeviceName.DeviceInfo deviceInfo, Exception error) {

                // The device's market name, or its model where the device list has none.
                String device = deviceInfo.getName();

                // The device token is read only when Play services report SUCCESS. In every other
                // case the Device Token line stays empty.
                int szResultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(baseActivity);
                String fcmToken = "";
                if (szResultCode == ConnectionResult.SUCCESS) {
                    String token = FirebaseMessaging.getInstance().getToken().toString();

                    if (token != null) {
                        // Only the first 11 characters of the token string go into the body.
                        fcmToken = token.substring(0, 11);
                    }
                }

                String pushNotificationId = pushManager.getPushNotificationId();
                String country = Locale.getDefault().getCountry();
                String userEmailOrMsisdn = SessionManager.getInstance(getApplicationContext()).getEmailOrTelephone().toString();
                String accountStatus = Login.isPremium() ? "Premium Hesap" : "Free Hesap";
                emailUser = Login.getInstance().getUserInfo().isEmailUser();
                // Email users and channel 4 keep the default label
                String loginChannel = "TekŞifre";
                // A non-email user's login type picks the label: 3 gives "bifrost", 4 keeps the
                // default, 5 gives "Kolay Giriş", and any other value, for example 7, gives an
                // empty label.
                if (!emailUser) {
                    int channel = SessionManager.getInstance(getApplicationContext()).getLoginType();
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
                // The network type and subtype names are joined by a space. The value is empty
                // when there is no active network.
                String connectionStateInfo = activeNetwork != null ? (activeNetwork.getTypeName() + " " + activeNetwork.getSubtypeName()) : "";

                // Each field goes on its own "Label: value" line, so the server gets one
                // newline-separated block.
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
        AppCompatSpinner spinner = binding.spinnerMessageType;
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.send_mail_message_types, R.layout.spinner_style_contact_us);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 2 map to messageType 1, 2 and 3. Any other position leaves
                // the previous value, as onNothingSelected also does.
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

            String message = binding.etMsg.getEditableText().toString();
            // An empty message shows a toast and stops here, so no request is sent.
            if (TextUtils.isEmpty(message)) {
                MusicToast.getInstance(baseActivity).show(R.string.message_msg);
                return;
            }
            String userId = Login.getInstance().getUserInfo().getId();
            String userKey = Login.getInstance().getKey();
            SessionManager preferences = SessionManager.getInstance(getApplicationContext());
            int loginChannel = preferences.getLoginType();
            String emailOrMsisdn = "";
            // The identifier sent depends on login type: 3 uses the stored email or telephone, 4
            // the stored username, and 5 the msisdn from user info when both login and user info
            // exist. Any other type sends an empty string.
            if (loginChannel == 3) {
                emailOrMsisdn = preferences.getEmailOrTelephone();
            } else if (loginChannel == 4) {
                emailOrMsisdn = preferences.getTekSifreUsername();
            } else if (loginChannel == 5) {
                Login login = Login.getInstance();
                if (login != null && login.getUserInfo() != null) {
                    emailOrMsisdn = login.getUserInfo().getMsisdn();
                }
            }
            SoapRequestAsync request = new SoapRequestAsync(baseActivity, requestCallback);
            request.showDialog(false);
            // The message type and body are read at click time. Changing the spinner or finishing
            // the device lookup after this point does not affect a request already sent.
            request.execute(Soap.sendSupportEmail(emailOrMsisdn, message,
                    messageType,
                    body,
                    userId,
                    userKey));
        }
    };

    public SoapResponseListener requestCallback = new SoapResponseListener() {
        @Override
        public void fail(SoapObject response, int status) {
            // Both the response and the status code go to SoapResult, which decides what the user
            // sees on failure.
            SoapResult.setResult(baseActivity, response, status);
        }

        @Override
        public void success(SoapObject response) {
            String message = baseActivity.getString(R.string.send_mail_msg_success);
            MusicAlertDialog.showMessage(baseActivity, null, message, false, null, baseActivity.dialogHandler);

            // The feedback-sent marker is written only when the feedback flag is enabled, so users
            // without the flag are left unchanged.
            if (SessionManager.getInstance(getApplicationContext()).isFeedbackFlagEnabled()) {
                SessionManager.getInstance(getApplicationContext()).setFeedbackSent(Boolean.TRUE);
            }

            Bundle params = new Bundle();
            // The event is named "Bize_Ulasin" and carries a single "Mesaj_Yollandi" key with a
            // null value.
            params.putString("Mesaj_Yollandi", null);
            Analytics.instance.logEvent(baseActivity, "Bize_Ulasin", params);
        }
    };
}
