/*
 * Handles sign-in with a phone number or email plus a password, and links out to SSO login,
 * password recovery and registration. attemptLogin reads and validates the fields, then calls the
 * login endpoint, or, with no network, reuses the locally stored login if the typed credentials
 * equal the saved ones. A successful login stores the credentials with login type 3, which
 * onCreate later uses to fill the fields in again, and then updates analytics, the user profile
 * and offline content. The SSO activity is started through a result launcher registered in the
 * constructor, and a cancelled result hides the SSO info panel.
 */
package com.melveren.muzik.login.activity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.analytics.ObsalioEventManager;
import app.login.AbstractLoginActivity;
import app.shared.AppConstants;
import app.user.UserProfile;
import app.util.AdjustEvents;
import app.util.ConfigFlags;
import app.util.DeviceUtils;
import app.util.KeyboardScroller;
import app.util.PhoneNumberFormatter;
import app.util.TypefaceUtils;
import offline.OfflineSyncManager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.obsalio.Obsalio;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;

import core.AnalyticsProvider;

import app.databinding.PromotionCodeBinding2;

import tracking.Analytics;

public class NormalLoginActivity extends AbstractLoginActivity {
    public TextView titleTextView;
    public TextView linkTextView;
    public com.huawei.hms.analytics.HiAnalyticsInstance analytics;
    public ConstraintLayout ssoInfoLayout;

    public ActivityResultLauncher<Intent> activityLauncher;



    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so the
     * launcher is registered during construction and not when a button is clicked.
     */
    public NormalLoginActivity() {
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            handleSsoResult(result);
        });
    }
    /**
     * Only RESULT_CANCELED is handled; any other result code leaves the SSO info panel as it is.
     */
    private void handleSsoResult(ActivityResult result) {
        int resultCode = result.getResultCode();

        if (resultCode == RESULT_CANCELED) {
            ssoInfoLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public void checkLogin() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        super.onCreate(savedInstanceState);
        PromotionCodeBinding2 binding = DataBindingUtil.setContentView(this, R.layout.login);
        phoneField = binding.etMsisdn;
        passwordField = binding.etPassword;
        phoneLayout = binding.layoutMsisdn;
        passwordLayout = binding.layoutPassword;
        titleTextView = binding.tvTitle;
        passwordLayout.setEndIconOnClickListener(new View.OnClickListener() {
            // Starts false, so the first tap switches to the visible-password type and the eye-on
            // icon; each later tap flips it back.
            public boolean passwordVisible = false;

            @Override
            public void onClick(View v) {
                if (passwordVisible) {
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordLayout.setEndIconDrawable(R.drawable.ic_toggle_eye_off);
                } else {
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordLayout.setEndIconDrawable(R.drawable.ic_toggle_eye_on);
                }

                // After the input type changes, the selection end is set again as a single caret.
                int cursorPosition = passwordField.getSelectionEnd();
                passwordField.setSelection(cursorPosition);

                passwordVisible = !passwordVisible;
            }
        });

        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the character-limit hint only while 1 to 7 characters are entered: 5
                // characters shows it, while an empty field or 8 or more characters turns the
                // helper text off.
                int enteredTextLength = passwordField.length();

                if (enteredTextLength > 0 && enteredTextLength < 8) {
                    String characterLimitStr = getString(R.string.login_password_character_limit);
                    passwordLayout.setHelperText(characterLimitStr);
                } else {
                    passwordLayout.setHelperTextEnabled(false);
                }
            }
        });
        phoneField.addTextChangedListener(new PhoneNumberFormatter(phoneField, phoneLayout, getString(R.string.phone_format)));
        // Type 3 is the value saveLoginSession writes after a password login, so only then are the
        // stored number and password filled in again.
        if (helper.getLoginType() == 3) {
            phoneField.setText(helper.getMsisdn());
            passwordField.setText(helper.getPassword());
        }
        KeyboardScroller.bindFocusDefault(baseActivity, binding.getRoot(), phoneField, passwordField);
        setupPasswordKeyListener();
        analytics = AnalyticsProvider.getInstance(this);
        TypefaceUtils.applyFontToLayout(this, phoneLayout, R.font.poppins_regular)  ;
        TypefaceUtils.applyFont(this, phoneField, R.font.poppins_regular);
        TypefaceUtils.applyFontToLayout(this, passwordLayout, R.font.poppins_regular);
        TypefaceUtils.applyFont(this, passwordField, R.font.poppins_regular);


        ssoInfoLayout = binding.layoutSsoInfo;

        linkTextView = binding.tvSsoInfoText;
        linkTextView.setLinkTextColor(getResources().getColor(R.color.blue));

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * One click handler for the layout's buttons, chosen by view id; both SSO buttons go through
     * activityLauncher, so a cancelled SSO flow reaches handleSsoResult.
     */
    @SuppressLint("NonConstantResourceId")
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_login_sso_info:
            case R.id.btn_login_sso:
                Intent intent = new Intent(this, SSOLoginActivity.class);
                activityLauncher.launch(intent);
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.tv_forgat_password:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, OTPRegisterActivity.class));
                break;
            case R.id.btn_sso_info:
                ssoInfoLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_sso_info_close:
                ssoInfoLayout.setVisibility(View.GONE);
                break;
        }
    }


    public final void attemptLogin() {
        // All spaces are removed from the number and the password is trimmed, so the values that
        // are validated, sent and stored are the cleaned forms.
        msisdn = phoneField.getEditableText().toString().replaceAll(" ", "");
        password = passwordField.getEditableText().toString().trim();
        if (!validateInputs(msisdn, password)) {
            return;
        }

        ApiRequest apiRequest = new ApiRequest(baseActivity, new ResultListener() {
            @Override
            public void success(JsonObject resultObj) {
                Login login = new Login(resultObj);
                AdjustEvents.trackEventOne();
                saveLoginSession(login);

                helper.setLoggedIn(true);

                Login.UserInfo userInfo = Login.getInstance().getUserInfo();

                String user_id = Login.getInstance().getUserInfo().getId();
                Analytics.INSTANCE.setUserId(baseActivity, user_id);
                // A premium user also triggers a local broadcast on premiumBannerKey.
                if (Login.isPremium()) {
                    LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(new Intent(AppConstants.premiumBannerKey));
                }
                final Bundle params = new Bundle();
                params.putString("LoginKanali", "Normal_Login");

                // The success event is logged only when the input is classified as an email or a
                // phone; any other kind sends no event.
                DeviceUtils.InputKind inputKind = DeviceUtils.detectContactType(msisdn);

                if (inputKind == DeviceUtils.InputKind.MAIL) {
                    params.putString("InputType", "Email_Login");
                    params.putString("Result", "Success");
                    Analytics.INSTANCE.logEvent(baseActivity, "Giris", params);
                } else if (inputKind == DeviceUtils.InputKind.PHONE) {
                    params.putString("InputType", "Gsm_Login");
                    params.putString("Result", "Success");
                    Analytics.INSTANCE.logEvent(baseActivity, "Giris", params);
                }
                boolean isHmsAvailable = ConfigFlags.isEnabled();
                if (isHmsAvailable) {
                    getAnalytics(NormalLoginActivity.this).setUserId(user_id);
                }
                ObsalioEventManager.userUpdated = false;
                syncObsalioUser(userInfo);
                ObsalioEventManager.sendLoginEvent(baseActivity, "Normal_Login", "200", "Normal_Login -> Success");
                // Offline content is synced only when the server returned a user id.
                if (user_id != null) {
                    OfflineSyncManager mSyncManager = OfflineSyncManager.getInstance(NormalLoginActivity.this);
                    mSyncManager.syncOffline();
                }
            }

            @Override
            public void fail(JsonObject resultObj, int error) {
                handleErrorResponse(resultObj, error, "Normal_Login");

                Bundle params = new Bundle();
                params.putString("LoginKanali", "Normal_Login");
                DeviceUtils.InputKind inputKind = DeviceUtils.detectContactType(msisdn);

                if (inputKind == DeviceUtils.InputKind.MAIL) {
                    params.putString("InputType", "Email_Login");
                    params.putString("Result", "Failed");
                    Analytics.INSTANCE.logEvent(baseActivity, "Giris", params);
                } else if (inputKind == DeviceUtils.InputKind.PHONE) {
                    params.putString("InputType", "Gsm_Login");
                    params.putString("Result", "Failed");
                    Analytics.INSTANCE.logEvent(baseActivity, "Giris", params);
                }
            }
        });

        // With no network, the typed credentials must equal the saved ones exactly; then the
        // stored login is loaded and, if it is still marked as logged in, the session is saved
        // again without any request. A mismatch or a missing stored login shows the network
        // message.
        if (DeviceUtils.isNetworkAvailable(baseActivity)) {
            apiRequest.request(RequestBodies.loginRequest(msisdn, password), ApiEndpoints.login);
        } else {
            String savedMsisdn = helper.getMsisdn();
            String savedPassword = helper.getPassword();
            if (!savedMsisdn.equals(msisdn) || !savedPassword.equals(password)) {
                showNetworkControlMessage();
            } else {
                Login.loadLogin(baseActivity);
                if (Login.isLogin()) {
                    saveLoginSession(Login.getInstance());
                } else {
                    showNetworkControlMessage();
                }
            }
        }

    }

    /**
     * Null fields become empty strings and the user type comes from the global Login.isPremium
     * flag before the profile is sent with Obsalio.updateUser.
     */
    public static void updateObsalioUser(Login.UserInfo userInfo) {
        UserProfile userProfile = new UserProfile();
        if (userInfo.getId() != null) {
            userProfile.setUserId(userInfo.getId());
        } else {
            userProfile.setUserId("");
        }
        if (userInfo.getMsisdn() != null) {
            userProfile.setMsisdn(userInfo.getMsisdn());
        } else {
            userProfile.setMsisdn("");
        }
        if (userInfo.getEmail() != null) {
            userProfile.setEmail(userInfo.getEmail());
        } else {
            userProfile.setEmail("");
        }
        if (userInfo.getName() != null) {
            userProfile.setName(userInfo.getName());
        } else {
            userProfile.setName("");
        }
        if (Login.isPremium()) {
            userProfile.setUserType("premium");
        } else {
            userProfile.setUserType("free");
        }
        userProfile.setGender(2);
        userProfile.setMaritalStatus(2);
        Obsalio.updateUser(userProfile);
    }

    public static void syncObsalioUser(Login.UserInfo userInfo) {
        updateObsalioUser(userInfo);
    }

    public void setupPasswordKeyListener() {
        passwordField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter on key-down starts a login; returning false lets the field go on handling
                // the key as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    attemptLoginFromEnter(NormalLoginActivity.this);
                }
                return false;
            }
        });
    }

    /**
     * Stores the cleaned msisdn and password from the last attemptLogin with login type 3 before
     * onLoginSuccess. This is what lets onCreate fill them in again and lets the offline branch
     * compare against them.
     */
    public void saveLoginSession(Login login) {
        helper.setMsisdn(msisdn);
        helper.setPassword(password);
        helper.setLoginType(3);
        onLoginSuccess(login);
    }

    public static com.huawei.hms.analytics.HiAnalyticsInstance getAnalytics(NormalLoginActivity normalLoginActivity) {
        return normalLoginActivity.analytics;
    }

    public static void attemptLoginFromEnter(NormalLoginActivity normalLoginActivity) {
        normalLoginActivity.attemptLogin();
    }
}
