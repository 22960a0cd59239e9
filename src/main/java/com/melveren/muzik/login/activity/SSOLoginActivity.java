/*
 * Signs a user in with an identifier and password, or starts a separate SSO authorization flow.
 * onCreate binds the form, starts a remote config fetch whose forced-update result lands in
 * onUpdateRequired, and fills the fields from stored credentials or the launching intent.
 * attemptLogin sets the msisdn and password fields that persistLogin later stores, so persistLogin
 * relies on attemptLogin having run first. A successful login, online or offline, ends in
 * persistLogin and onLoginSuccess. The online path also updates analytics, the premium banner
 * broadcast, the offline sync and the Obsalio user.
 */
package com.melveren.muzik.login.activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.DialogHelper;
import app.binding.ViewBindings;
import app.analytics.ObsalioEventManager;
import app.databinding.FormBaseBinding;
import app.login.AbstractLoginActivity;
import core.AnalyticsProvider;
import app.shared.AppConstants;
import tracking.Analytics;
import app.update.RemoteConfigManager;
import app.update.UpdateListener;
import app.user.UserProfile;
import app.util.ConfigFlags;
import app.util.DeviceUtils;
import app.util.KeyboardScroller;
import app.util.PhoneNumberFormatter;
import app.util.TypefaceUtils;
import offline.OfflineSyncManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.obsalio.Obsalio;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;

public class SSOLoginActivity extends AbstractLoginActivity implements UpdateListener {
    public com.huawei.hms.analytics.HiAnalyticsInstance analytics;
    public LinearLayout ssoLoginButton;

    /**
     * Copies the user into an Obsalio profile, with an empty string for every null id, msisdn,
     * email or name. The user type follows Login.isPremium() rather than the passed object, and
     * gender and marital status are fixed at 2 for every user.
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

    @Override
    public void onUpdateRequired(boolean isForcedUpdate) {
        // Only a forced update shows the dialog, passing false where the other call sites would
        // make it dismissable, so the update handler is the way forward; optional updates are
        // ignored.
        if (isForcedUpdate) {
            DialogHelper.showDialog(this, getString(R.string.new_version_muud_title), getString(R.string.new_version_muud_message), false, getString(R.string.new_version_muud_action_button), updateHandler, true, null);
        }
    }

    /**
     * Overrides the base login check with a no-op.
     */
    @Override
    public void checkLogin() {
    }

    public void click(View view) {
        // btn_login runs attemptLogin, img_back closes the screen and tv_forgat_password opens
        // SSOForgotPasswordActivity; any other id does nothing.
        int id = view.getId();
        if (id != R.id.btn_login) {
            if (id != R.id.img_back) {
                if (id == R.id.tv_forgat_password) {
                    startActivity(new Intent(this, SSOForgotPasswordActivity.class));
                    return;
                }
                return;
            }
            finish();
            return;
        }
        attemptLogin();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        super.onCreate(savedInstanceState);
        FormBaseBinding binding = (FormBaseBinding) ViewBindings.bindActivity(this, R.layout.sso_login_new);
        // A failing remote config setup is swallowed, so the form still loads without the update
        // check.
        try {
            RemoteConfigManager.builder(this).setListener(this).buildAndFetch();
        } catch (Exception ignored) {
        }
        // The inherited phone field is bound to the view named passwordInput and the password
        // field to emailInput; the layouts follow the same crossed pairing.
        phoneField = binding.passwordInput;
        passwordField = binding.emailInput;
        phoneLayout = binding.passwordLayout;
        passwordLayout = binding.emailLayout;
        passwordLayout.setEndIconOnClickListener(new View.OnClickListener() {
            // Starts false, so the first tap takes the eye-on branch and each later tap
            // alternates.
            boolean passwordVisible = false;

            @Override
            public void onClick(View v) {
                if (passwordVisible) {
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | 128);
                    passwordLayout.setEndIconDrawable(R.drawable.ic_toggle_eye_off);
                } else {
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | 144);
                    passwordLayout.setEndIconDrawable(R.drawable.ic_toggle_eye_on);
                }
                // The selection end is read and set again after the input type changes, to keep
                // the caret where it was.
                int currentCursorPosition = passwordField.getSelectionEnd();
                passwordField.setSelection(currentCursorPosition);
                passwordVisible = !passwordVisible;
            }
        });
        phoneField.addTextChangedListener(new PhoneNumberFormatter(phoneField, phoneLayout, getString(R.string.phone_format)));
        passwordField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                int length = passwordField.length();
                // Helper text appears only for 1 to 7 characters: 5 characters shows the
                // minimum-length hint, while 0 or 8 or more disables helper text.
                if (length > 0 && length < 8) {
                    passwordLayout.setHelperText(getString(R.string.password_min_character));
                } else {
                    passwordLayout.setHelperTextEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // Login type 4 marks stored SSO credentials
        if (helper.getLoginType() == 4) {
            // The intent extra below is applied after this, so a non-null extra replaces the saved
            // number while the saved password stays.
            phoneField.setText(helper.getSavedMsisdn());
            passwordField.setText(helper.getSavedPassword());
        }
        KeyboardScroller.bindFocusDefault(baseActivity, binding.getRoot(), phoneField, passwordField);
        analytics = AnalyticsProvider.getInstance(this);
        ssoLoginButton = binding.containerLayout;
        ssoLoginButton.setOnClickListener(view -> onSsoButtonClicked(view));
        Intent previousIntent = getIntent();
        if (previousIntent != null) {
            String previousActivityId = previousIntent.getStringExtra("com.melveren.muzik.login.activity.SSOLoginActivity");
            if (previousActivityId != null) {
                phoneField.setText(previousActivityId);
            }
        }
        TypefaceUtils.applyFontToLayout(this, phoneLayout, R.font.poppins_regular);
        TypefaceUtils.applyFont(this, phoneField, R.font.poppins_regular);
        TypefaceUtils.applyFontToLayout(this, passwordLayout, R.font.poppins_regular);
        TypefaceUtils.applyFont(this, passwordField, R.font.poppins_regular);
    }

    private void onSsoButtonClicked(View v) {
        startSsoLogin();
    }

    /**
     * Posts a plain body to mobileConnectUrlGenerate. The body's statusCode, read as a string and
     * separate from the HTTP result, must equal "200" and authorizeURL must be present before
     * MCLoginActivity is started with that URL. A null body, a missing key or {"statusCode":"200"}
     * without authorizeURL all show the unknown-error dialog.
     */
    public final void startSsoLogin() {
        new ApiRequest(this.baseActivity, new ResultListener() {
            @Override
            public void success(JsonObject json) {
                boolean launched = false;
                if (json == null || !json.has("statusCode")) {
                    launched = false;
                } else if (json.get("statusCode").getAsString().equals("200") && json.has("authorizeURL")) {
                    String url = json.get("authorizeURL").getAsString();
                    Intent intent = new Intent(baseActivity, MCLoginActivity.class);
                    intent.putExtra("authorizeURL", url);
                    startActivity(intent);
                    launched = true;
                }
                if (!launched) {
                    DialogHelper.showErrorDialog(baseActivity, baseActivity.getResources().getString(R.string.ws_unknownerror_msg));
                }
            }

            @Override
            public void fail(JsonObject json, int statusCode) {
                ErrorMessageHelper.showError(baseActivity, json, statusCode);
            }
        }).request(RequestBodies.plainBodyRequest(), ApiEndpoints.mobileConnectUrlGenerate);
    }

    public final void attemptLogin() {
        // All spaces are stripped from the identifier and only the password's ends are trimmed;
        // both are kept in inherited fields for the callbacks and persistLogin.
        msisdn = phoneField.getEditableText().toString().replaceAll(" ", "");
        password = passwordField.getEditableText().toString().trim();
        // Nothing is sent and no offline check runs unless validateInputs accepts both values.
        if (validateInputs(msisdn, password)) {
            ApiRequest request = new ApiRequest(this.baseActivity, new ResultListener() {
                @Override
                public void success(JsonObject json) {
                    Login login = new Login(json);
                    // Stores the credentials and runs onLoginSuccess before the logged-in flag is
                    // set on the next line.
                    persistLogin(login);
                    helper.setLoggedIn(true);
                    Login.UserInfo userInfo = Login.getInstance().getUserInfo();
                    String userId = Login.getInstance().getUserInfo().getId();
                    Analytics.INSTANCE.setUserId(baseActivity, userId);
                    LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(new Intent(AppConstants.premiumBannerKey));
                    Bundle oPermission = new Bundle();
                    oPermission.putString("LoginKanali", "Sso_Login");
                    // The login event is logged only for MAIL or PHONE input; any other detected
                    // kind logs nothing.
                    DeviceUtils.InputKind tp = DeviceUtils.detectContactType(msisdn);
                    if (tp == DeviceUtils.InputKind.MAIL) {
                        oPermission.putString("InputType", "Email_Login");
                        oPermission.putString("Result", "Success");
                        Analytics.INSTANCE.logEvent(baseActivity, "Giris", oPermission);
                    } else if (tp == DeviceUtils.InputKind.PHONE) {
                        oPermission.putString("InputType", "Gsm_Login");
                        oPermission.putString("Result", "Success");
                        Analytics.INSTANCE.logEvent(baseActivity, "Giris", oPermission);
                    }
                    // The Huawei analytics user id is set only when ConfigFlags.isEnabled() is
                    // true, while the other analytics tracker always gets it.
                    if (ConfigFlags.isEnabled()) {
                        analytics.setUserId(userId);
                    }
                    // Offline sync starts only when the login response produced a user id.
                    if (userId != null) {
                        OfflineSyncManager.getInstance(SSOLoginActivity.this).syncOffline();
                    }
                    // The flag is cleared before updateObsalioUser runs, and the login event is
                    // sent after the user update.
                    ObsalioEventManager.userUpdated = false;
                    updateObsalioUser(userInfo);
                    ObsalioEventManager.sendLoginEvent(baseActivity, "Sso_Login", "200", "Sso_Login -> Success");
                }

                @Override
                public void fail(JsonObject json, int statusCode) {
                    // Failures go through the shared error handler first; analytics then logs a
                    // Failed result only for MAIL or PHONE input.
                    handleErrorResponse(json, statusCode, "Sso_Login");
                    Bundle bundle = new Bundle();
                    bundle.putString("LoginKanali", "Sso_Login");
                    DeviceUtils.InputKind tp = DeviceUtils.detectContactType(msisdn);
                    if (tp == DeviceUtils.InputKind.MAIL) {
                        bundle.putString("InputType", "Email_Login");
                        bundle.putString("Result", "Failed");
                        Analytics.INSTANCE.logEvent(baseActivity, "Giris", bundle);
                    } else if (tp == DeviceUtils.InputKind.PHONE) {
                        bundle.putString("InputType", "Gsm_Login");
                        bundle.putString("Result", "Failed");
                        Analytics.INSTANCE.logEvent(baseActivity, "Giris", bundle);
                    }
                }
            });
            // With a network, the request is sent and the offline branch is skipped.
            if (DeviceUtils.isNetworkAvailable(baseActivity)) {
                request.request(RequestBodies.loginRequest(msisdn, password), ApiEndpoints.ssoLogin);
                return;
            }
            // Offline: accept only the stored credentials
            String phone = helper.getSavedMsisdn();
            String savedPassword = helper.getSavedPassword();
            // Both values must match the stored ones exactly, after the same stripping and
            // trimming, for the offline path to go on.
            if (phone.equals(msisdn) && savedPassword.equals(password)) {
                // Matching credentials still need a stored session; without one the network
                // message is shown, as for a mismatch.
                Login.loadLogin(baseActivity);
                if (Login.isLogin()) {
                    persistLogin(Login.getInstance());
                } else {
                    showNetworkControlMessage();
                }
            } else {
                showNetworkControlMessage();
            }
        }
    }

    /**
     * Saves the current msisdn and password, marks login type 4 and hands the model to
     * onLoginSuccess. It reads the fields set by attemptLogin, so it must run after them.
     */
    public void persistLogin(Login model) {
        this.helper.setSavedMsisdn(msisdn);
        this.helper.setSavedPassword(password);
        this.helper.setLoginType(4);
        onLoginSuccess(model);
    }
}
