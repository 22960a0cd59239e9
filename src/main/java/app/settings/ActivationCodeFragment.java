/*
 * Lets the user enter an activation code and a PIN, checks them locally, and sends them to the
 * server to turn the account into a premium one. Two text watchers and the agreement toggle each
 * call updateActivateState, which decides whether the activate button is enabled. The code watcher
 * also rewrites the code into dash-separated groups of four digits. A click sends the request
 * through ApiRequest to activationCallback. On success the callback refreshes the user's packages
 * with this fragment as listener, marks the profile premium and logs analytics; on failure it
 * shows and logs the error. A package refresh that reports -1 restarts the app from the splash
 * screen.
 */
package app.settings;

import app.util.AdjustEvents;
import app.util.ConfigFlags;
import app.util.DeviceUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.obsalio.Obsalio;
import com.melveren.muzik.R;
import com.melveren.muzik.components.AgreementsComponent;
import com.melveren.muzik.main.SplashActivity;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.OfferPackageInfoList;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.analytics.ObsalioEventManager;
import app.base.PackagesListener;
import app.base.PromotionSnackbar;
import app.base.ToastHelper;
import app.base.UserPackagesLoader;
import app.databinding.PromotionCodeBinding;
import core.AnalyticsProvider;
import app.listener.ToggleListener;
import tracking.Analytics;
import app.user.UserProfile;

public class ActivationCodeFragment extends ListenerFragment implements ToggleListener, PackagesListener {

    public PromotionCodeBinding binding;
    public AgreementsComponent agreementsComponent;
    public EditText codeInput, pinInput;
    public TextInputLayout codeLayout, pinLayout;
    public TextView activateButton;
    public com.huawei.hms.analytics.HiAnalyticsInstance analyticsInstance;
    public View contentView;
    public ScrollView scrollView;
    /**
     * Last value reported by the agreement component, starting false. The watchers pass it to
     * updateActivateState, so typing a valid code and PIN never enables the button while the
     * agreement is unchecked.
     */
    private boolean agreementChecked;

    /**
     * Result handler for the activation request. On success it shows the success snackbar with
     * code 200 and then starts a package refresh whose outcome arrives in onPackagesLoaded.
     */
    public ResultListener activationCallback = new ResultListener() {
        @Override
        public void success(JsonObject jsonObject) {
            PromotionSnackbar.showSnackbar(binding.getRoot(), true, 200, activity);

            UserPackagesLoader userPackagesLoader = UserPackagesLoader.getInstance(activity);
            // The listener is registered before fetchUserPackages so that the fetch result is
            // delivered to this fragment.
            userPackagesLoader.setListener(ActivationCodeFragment.this);
            userPackagesLoader.setAutoUpdate(true);
            userPackagesLoader.fetchUserPackages();

            // The Handler is bound to the calling thread's looper, and the new-premium event is
            // sent 2000 ms after the success response.
            new Handler().postDelayed(() -> {
                trackSuccess();
            }, 2000);

            // A fresh profile holding only the premium user type is pushed to the user-tracking
            // SDK.
            UserProfile userProfile = new UserProfile();
            userProfile.setUserType("premium");

            Obsalio.updateUser(userProfile);
            Bundle eventParams = new Bundle();
            eventParams.putString("Premium_Gecis", "AktivasyonKodu");
            eventParams.putString("Result", "Success");
            Analytics.instance.logEvent(activity, "Premiuma_Gecis", eventParams);

            ConfigFlags.isEnabled();
            AdjustEvents.trackEventFour();
        }

        @Override
        public void fail(JsonObject errorData, int errResId) {
            // errResId is used twice: as the snackbar message resource and, turned into a string,
            // as the code in the error event.
            PromotionSnackbar.showSnackbar(binding.getRoot(), false, errResId, activity);

            // Stays empty when errorData is null or has no statusDesc, so the error event is still
            // sent.
            String errorMessage = "";
            if (errorData != null && errorData.has("statusDesc"))
                errorMessage = errorData.get("statusDesc").getAsString();

            String networkType = DeviceUtils.getNetworkType(activity);
            ObsalioEventManager.sendPremiumErrorEvent(networkType, errorMessage, "", String.valueOf(errResId));

            Bundle eventParams = new Bundle();
            eventParams.putString("Premium_Gecis", "AktivasyonKodu");
            eventParams.putString("Result", "Failed");
            Analytics.instance.logEvent(activity, "Premiuma_Gecis", eventParams);
        }

        private void trackSuccess() {
            ObsalioEventManager.sendNewPremiumEvent("Aktivasyon Kodu", "SUCCESS", "200");
        }
    };

    private void onBackClick(View view) {
        host.goBack();
    }

    /**
     * Validation runs on trimmed text: the code must have at least 16 characters and the PIN at
     * least 6. For example, "1234-5678-9012-3456" (19 chars) with "123456" passes, while a
     * 5-character PIN shows the toast. The request uses a blocking, non-cancelable dialog and
     * reports to activationCallback.
     */
    public View.OnClickListener activateClickListener = v -> {

        final String inputCode = codeInput.getEditableText().toString().trim();
        final String inputPin = pinInput.getEditableText().toString().trim();

        if (TextUtils.isEmpty(inputCode) || TextUtils.isEmpty(inputPin) || inputCode.length() < 16 || inputPin.length() < 6) {
            ToastHelper.getInstance(activity).showToast(getString(R.string.premium_activation_code));
        } else {
            final ApiRequest apiRequest = new ApiRequest(activity, activationCallback);
            final JsonObject requestBody = RequestBodies.activationRequest(inputCode, inputPin, "");

            apiRequest.setShowDialog(true);
            apiRequest.setCancelable(false);
            apiRequest.request(requestBody, ApiEndpoints.epinsApply);
        }
    };

    private void focusPinInput() {
        pinInput.requestFocus();
    }

    /**
     * Scrolls until the bottom of the activate button is visible, then posts the focus call so it
     * runs after the scroll is requested. Returning false lets the EditText still handle the
     * touch, so the cursor and keyboard behave as usual.
     */
    private boolean onPinTouch(View v, MotionEvent event) {
        scrollView.smoothScrollTo(0, activateButton.getBottom());
        scrollView.post(this::focusPinInput);
        return false;
    }

    /**
     * Stores the toggle for later use by the watchers, then passes isChecked as the third argument
     * in both branches.
     */
    @Override
    public void onChanged(boolean isChecked) {
        agreementChecked = isChecked;
        if (isChecked) {
            updateActivateState(codeInput.getEditableText().toString().trim(), pinInput.getEditableText().toString().trim(), true);
        } else {
            updateActivateState(codeInput.getEditableText().toString().trim(), pinInput.getEditableText().toString().trim(), false);
        }
    }

    @Override
    public void onPackagesLoaded(int responseCode, OfferPackageInfoList response) {
        // Only -1 triggers a restart: SplashActivity opens with CLEAR_TOP and the current activity
        // finishes. Any other code is ignored.
        if (responseCode == -1) {
            final Intent startHome = new Intent(activity, SplashActivity.class);
            startHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(startHome);
            activity.finish();
        }
    }

    /**
     * The button is enabled only when the PIN has exactly 6 characters, the code has exactly 19
     * (16 digits plus 3 dashes), and the third argument is true. Otherwise the button is disabled
     * and dimmed to alpha 0.4. Callers pass the agreement state as the third argument.
     */
    public final void updateActivateState(String codeInput, String pinInput, Boolean isActivationSucceed) {
        if (pinInput.length() == 6 && codeInput.length() == 19 && isActivationSucceed) {
            activateButton.setEnabled(true);
            activateButton.setAlpha(1.0f);
        } else {
            activateButton.setEnabled(false);
            activateButton.setAlpha(0.4f);
        }
    }

    // Keeps the code input in the form of four-digit groups separated by '-'
    public final void setupCodeWatcher() {
        codeInput.addTextChangedListener(new TextWatcher() {
            // Copies digits in order until length of them are found, skipping every other
            // character. Unfilled slots stay '\0'. For example, "12a3" with length 16 gives
            // '1','2','3' followed by 13 zero chars.
            public final char[] getDigitsOnly(Editable source, int length) {
                char[] digits = new char[length];
                int index = 0;
                for (int i = 0; i < source.length() && index < length; i++) {
                    char ch = source.charAt(i);
                    if (Character.isDigit(ch))
                        digits[index++] = ch;
                }
                return digits;
            }

            // Skips zero chars and appends the separator after each index i where (i+1) is a
            // multiple of separateAt, except the last array slot. With 16 slots and separateAt 4,
            // dashes follow indices 3, 7 and 11, giving "1234-5678-9012-3456". With only four
            // digits, index 3 still gets a dash, giving "1234-".
            public final String formatWithSeparator(char[] chars, int separateAt, char separator) {
                final StringBuilder sb = new StringBuilder();
                for (int i = 0; i < chars.length; i++) {

                    final char ch = chars[i];
                    if (ch == 0) continue;

                    sb.append(ch);
                    if (i > 0 && i < chars.length - 1 && (i + 1) % separateAt == 0)
                        sb.append(separator);

                }

                return sb.toString();
            }

            // Returns true only when the length is within the limit, each 1-based position that is
            // a multiple of separateAt holds the separator, and every other position is a digit.
            // With the arguments 19 and 5, 0-based positions 4, 9 and 14 must be '-'. Empty text
            // passes.
            public final boolean hasValidSeparators(Editable source, int length, int separateAt, char expectedSeparator) {
                boolean result = true;
                result &= (source.length() <= length);
                for (int i = 0; i < source.length(); i++) {
                    if (i > 0 && (i + 1) % separateAt == 0) {
                        final char ch = source.charAt(i);
                        result &= expectedSeparator == ch;
                    } else {
                        result &= Character.isDigit(source.charAt(i));
                    }
                }
                return result;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                final int maxDigits = 16;
                final char separator = '-';
                final int separateAt = 4;

                // in the formatted text every fifth character is a separator
                if (!hasValidSeparators(s, maxDigits + 3, separateAt + 1, separator)) {
                    // The whole content is rebuilt from its first 16 digits. Replacing it fires
                    // this watcher again. The rebuilt text always passes hasValidSeparators, so
                    // that second pass skips the replace and the recursion stops.
                    final char[] chars = getDigitsOnly(s, maxDigits);
                    final String result = formatWithSeparator(chars, separateAt, separator);
                    s.replace(0, s.length(), result);
                }

                // The helper message is hidden only at the full 19-character length. It shows for
                // any shorter text, including empty text.
                if (s.length() == 19) {
                    codeLayout.setHelperTextEnabled(false);
                } else {
                    codeLayout.setHelperTextEnabled(true);
                    codeLayout.setHelperText(getString(R.string.promotion_code_wrong_epin_msg));
                }
                updateActivateState(codeInput.getEditableText().toString().trim(), pinInput.getEditableText().toString().trim(), agreementChecked);
            }
        });
    }

    /**
     * Unlike the code field, the PIN is not reformatted. The helper is hidden at exactly 6
     * characters, and the button state is recomputed the same way as for the code.
     */
    public final void setupPinWatcher() {
        pinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6) {
                    pinLayout.setHelperTextEnabled(false);
                } else {
                    pinLayout.setHelperTextEnabled(true);
                    pinLayout.setHelperText(getString(R.string.promotion_code_not_valid_epin));
                }
                updateActivateState(codeInput.getEditableText().toString().trim(), pinInput.getEditableText().toString().trim(), agreementChecked);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ignores the inflater and container parameters; the root view comes from the fragment's
        // own layout inflater.
        binding = PromotionCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.closeButton.setOnClickListener(this::onBackClick);
        binding.titleText.setTypeface(DeviceUtils.getPoppinsSemiBold(activity));

        // The view and layout fields are assigned here before the watchers and listeners that
        // dereference them are installed.
        codeInput = binding.codeEditText;
        pinInput = binding.pinEditText;
        codeLayout = binding.codeInputLayout;
        pinLayout = binding.pinInputLayout;

        activateButton = binding.activateButton;
        activateButton.setOnClickListener(activateClickListener);
        analyticsInstance = AnalyticsProvider.getInstance(activity);

        contentView = binding.contentView;
        scrollView = binding.scrollView;

        agreementsComponent = binding.agreementsComponent;
        // Agreement toggles arrive in onChanged, which keeps agreementChecked current.
        agreementsComponent.setAgreementListener(this);
        agreementsComponent.setBaseActivity(activity);
        agreementsComponent.setNavigation(host);
        agreementsComponent.setErrorMessage(true);

        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue));
        final SpannableStringBuilder spannable = new SpannableStringBuilder("Son Kullanıcı Lisans Sözleşmesini ");
        spannable.setSpan(foregroundColorSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new android.text.style.UnderlineSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(" okudum ve kabul \nediyorum.");

        // These must run after codeInput, pinInput and both layouts are bound, because the
        // watchers use them on every edit.
        setupCodeWatcher();
        setupPinWatcher();

        pinInput.setOnTouchListener(this::onPinTouch);
    }
}
