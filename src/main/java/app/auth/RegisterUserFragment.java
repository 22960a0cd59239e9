/*
 * Runs the sign-up screen: it checks a phone number and a password typed twice, sends a register
 * request, and on success opens the verification screen. Taps on the register button go through
 * registerUser, which stops at the first failing check, shows that rule's helper text and reports
 * a failure event. Only when every check passes does it set phoneNumber and password and send the
 * request. registerCallback then reads those two fields to build the verification screen's
 * arguments. The text watchers and the focus listener keep the password rule panel and the
 * re-password hint current while the user types.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;

import app.util.EventStubs;
import app.util.InputValidator;
import app.util.KeyboardScroller;
import app.util.PhoneNumberFormatter;
import app.util.TypefaceUtils;

import login.PasswordRuleViews;

import app.api.ErrorMessageHelper;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.base.DialogHelper;

import app.analytics.ObsalioEventManager;

import tracking.Analytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterUserFragment extends ListenerFragment
{
    public TextInputLayout phoneLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout rePasswordLayout;
    public EditText phoneField;
    public EditText passwordField;
    public EditText rePasswordField;
    /**
     * Panel of password rule hints; it starts GONE, appears on focus and is hidden again only once
     * the password satisfies every rule.
     */
    public View passwordControl;
    /**
     * Set from the trimmed password field on each register tap, so registerCallback can pass the
     * submitted value on to the verification screen.
     */
    public String password;
    /**
     * Assigned only just before the request is sent, as "90" followed by the ten digits;
     * validation failure events before that point report whatever value it already holds.
     */
    public String phoneNumber;
    /**
     * Built in onViewCreated over passwordControl and refreshed on each edit of the password field
     * by phoneWatcher.
     */
    public PasswordRuleViews passwordRules;
    public LinearLayout backButton;

    /**
     * Shared by the register button and the back button; onViewClicked tells them apart by view
     * id.
     */
    public View.OnClickListener clickListener = view -> onViewClicked(view);

    /**
     * Bound to all three fields, but it reacts only to focus changes on the password field.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener()
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus)
        {
            // Password kontrollerinin ayarlarını belirleyen kodlar
            if (v.getId() == passwordField.getId())
            {
                // Gaining focus shows the rule panel; losing focus may hide it, depending on the
                // typed password.
                if (hasFocus)
                {
                    // Only animate when the panel is not already visible, so moving focus back and
                    // forth does not replay the animation.
                    if (passwordControl.getVisibility() != View.VISIBLE)
                    {
                        passwordControl.setVisibility(View.VISIBLE);


                        // Scales the height from 0 to 1 around a pivot at the top edge (y = 0), so
                        // the panel unrolls downward; width stays at 1.
                        Animation animScale = new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
                        // Fill-after keeps the panel at full height once the 500 ms animation
                        // ends.
                        animScale.setFillAfter(true);
                        animScale.setDuration(500);
                        passwordControl.startAnimation(animScale);
                    }
                } else
                {
                    String password = passwordField.getEditableText().toString();

                    // The panel hides only if the password passes all four rules that registerUser
                    // also checks; a password such as "abc" keeps it visible after focus leaves.
                    if (InputValidator.hasMinimumLength(password) &&
                            InputValidator.containsLetter(password) &&
                            InputValidator.containsDigit(password) &&
                            !InputValidator.containsTurkishChar(password))
                    {
                        // Detaches the retained scale animation from the panel before setting it
                        // to GONE.
                        passwordControl.clearAnimation();
                        passwordControl.setVisibility(View.GONE);
                    }

                }
            }
        }
    };

    /**
     * Reply handler for the register request; both paths also send analytics events with the same
     * event name, marked as OTP sent or not sent.
     */
    public ResultListener registerCallback = new ResultListener()
    {
        @Override
        public void success(JsonObject response)
        {
            // The verification screen receives the number with its "90" prefix, plus the password,
            // under the keys "msisdn" and "password".
            Fragment fragment = new VerifyUserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("msisdn", phoneNumber);
            bundle.putString("password", password);
            fragment.setArguments(bundle);

            // Shows the verification screen in the register content container.
            activity.replaceFragment(fragment, R.id.layout_register_content, true);

            Bundle bundle2 = new Bundle();
            bundle2.putString("Verify_Number", "Otp_Sent");
            Analytics.INSTANCE.sendEvent(activity, getString(R.string.fb_event_new_user),bundle2);

            // Reports success with status "200" and the stored full number.
            ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "success", String.valueOf(200), false, "registerUser servisinden success alındı.");
        }

        @Override
        public void fail(JsonObject response, int errorCode)
        {
            // Server codes 10 and 11 get their own dialogs; any other code is passed to
            // ErrorMessageHelper together with the response.
            if (errorCode == 10)
            {
                DialogHelper.showErrorDialog(activity, getString(R.string.ws_password_combination));
                ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "failure", String.valueOf(errorCode), true,  getString(R.string.ws_password_combination));

            } else if (errorCode == 11)
            {
                DialogHelper.showErrorDialog(activity, getString(R.string.ws_user_exist));

                ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "failure", String.valueOf(errorCode), true,  getString(R.string.ws_user_exist));

            } else
            {
                // The failure event for this branch carries a fixed generic message rather than
                // the text shown by ErrorMessageHelper.
                ErrorMessageHelper.showError(activity, response, errorCode);

                ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "failure", String.valueOf(errorCode), true,  "Hata oluştu, lütfen daha sonra tekrar dene.");
            }

            // Runs after every failure branch, so each failed request is recorded as OTP not sent.
            Bundle bundle = new Bundle();
            bundle.putString("Verify_Number", "Otp_Not_Sent");
            Analytics.INSTANCE.sendEvent(activity, getString(R.string.fb_event_new_user),bundle);

        }
    };

    /**
     * Register starts validation; back forwards to the host activity's back handling.
     */
    private void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.btn_register_user)
        {
            registerUser();
        } else if (id == R.id.img_back)
        {
            getActivity().onBackPressed();
        }
    }

    /**
     * Checks run in a fixed order: length of the digits, phone pattern, both passwords present,
     * minimum length, letter, digit, Turkish characters, then equality. Only the first failure
     * gets a helper text and an event.
     */
    public final void registerUser()
    {
        // Spaces inserted by PhoneNumberFormatter are stripped, so "532 123 45 67" becomes
        // "5321234567".
        String msisdn = phoneField.getEditableText().toString().replaceAll(" ","");

        // Counts non-space characters; with spaces already removed, the count equals the stripped
        // length (10 in the example above).
        int count =0;
        for ( int i = 0; i < msisdn.length(); i++ ) {
            if (msisdn.charAt(i) != ' ')
                count++;
        }
        // Logs the counted length through the event stub.
        EventStubs.logEvent("Total number of characters in a string: " + count);

        // Fewer than 10 digits, such as "53212345" (8), stops here with the phone format hint;
        // longer input goes on to the pattern check.
        if(count<10){
            phoneLayout.setHelperText(getString(R.string.phone_format));
            ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "failure", "", false, getString(R.string.phone_format));

            return;
        }else {

            // Both password values are trimmed, so surrounding spaces neither break a match nor
            // count toward the rules.
            password = passwordField.getEditableText().toString().trim();
            String rePassword = rePasswordField.getEditableText().toString().trim();

            // The pattern needs exactly ten digits starting with 5, so an 11-digit entry fails
            // here and not at the length check.
            if (isValidPhoneNumber(msisdn)) {
                // If either password is empty, both fields get prompt text instead of rule
                // messages.
                if(!TextUtils.isEmpty(password) && !TextUtils.isEmpty(rePassword)) {
                    // Each rule helper is resolved through getStringResource with the activity,
                    // while the event text uses the fragment's getString for the same resource.
                    if (!InputValidator.hasMinimumLength(password)) {
                        passwordLayout.setHelperText(getStringResource(activity, R.string.psword_min_char));
                        ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "failure", "", false, getString(R.string.psword_min_char));
                    } else if (!InputValidator.containsLetter(password)) {
                        passwordLayout.setHelperText(getStringResource(activity, R.string.psword_letter_char));
                        ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "failure", "", false, getString(R.string.psword_letter_char));
                    } else if (!InputValidator.containsDigit(password)) {
                        passwordLayout.setHelperText(getStringResource(activity, R.string.psword_number_char));
                        ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "failure", "", false, getString(R.string.psword_number_char));
                    } else if (InputValidator.containsTurkishChar(password)) {
                        passwordLayout.setHelperText(getStringResource(activity, R.string.psword_turkish_char));
                        ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "failure", "", false, getString(R.string.psword_turkish_char));
                    } else if (!password.equals(rePassword)) {
                        rePasswordLayout.setHelperText(getStringResource(activity, R.string.repassword_warn_msg));
                        ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "failure", "", false, getString(R.string.repassword_warn_msg));
                    } else {
                        // Builds the full number from "90" and the ten digits, for example
                        // "905321234567".
                        phoneNumber = "90" + msisdn;

                        // The request reports to registerCallback; dialog and cancelable options
                        // are set before request() sends it.
                        ApiRequest request = new ApiRequest(activity, registerCallback);
                        JsonObject body = RequestBodies.passwordLoginRequest(phoneNumber, password);
                        request.setDialog(true);
                        request.setCancelable(false);
                        request.request(body, ApiEndpoints.register);

                        ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "", "", false, "registerUser servisine gidildi.");
                    }
                }else{
                    // These two prompts are literal Turkish strings, while the event uses the
                    // combined resource message.
                    passwordLayout.setHelperText("Lütfen şifreni girin");
                    rePasswordLayout.setHelperText("Lütfen tekrar şifreni girin");
                    ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "failure", "", false, getString(R.string.register_password_repassword_warn_msg));
                }

            } else {
                // Reached when the input has at least 10 digits but does not match the phone
                // pattern.
                phoneLayout.setHelperText(getString(R.string.phone_format));
                ObsalioEventManager.sendRegisterUserEvent(phoneNumber, "failure", "", false, getString(R.string.phone_format));
            }

        }
    }

    /**
     * Static helper that reads a string resource through the given context; it needs a non-null
     * context.
     */
    public static String getStringResource(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Returns true only when the whole input matches, because matches() rejects partial matches.
     */
    public boolean isValidPhoneNumber(String phoneNumber){
        // The literal digit 5 followed by groups of 2, 3, 2 and 2 digits, which is ten digits in
        // all, for example "5321234567".
        String phoneRegex = "(5)([0-9]){2}([0-9]){3}([0-9]){2}([0-9]){2}";
        Pattern pattern = Pattern.compile(phoneRegex);
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.register_user_fragment, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        // Every view lookup must come before the listeners below, since they capture these fields.
        passwordControl = v.findViewById(R.id.view_password_control);

        phoneLayout = v.findViewById(R.id.text_field_phone);
        passwordLayout = v.findViewById(R.id.text_field_pass);
        rePasswordLayout = v.findViewById(R.id.text_field_re_password);
        phoneField = v.findViewById(R.id.et_phone_number);
        passwordField = v.findViewById(R.id.et_password);
        rePasswordField = v.findViewById(R.id.et_re_password);
        backButton = v.findViewById(R.id.img_back);

        // phoneWatcher is attached to the password field and refreshes the rule panel on every
        // edit.
        passwordField.addTextChangedListener(phoneWatcher);
        // passwordWatcher is attached to the re-password field and manages its length hint.
        rePasswordField.addTextChangedListener(passwordWatcher);

        // The rule panel starts hidden until the password field first gains focus.
        passwordControl.setVisibility(View.GONE);

        // Needs passwordControl found above; the watchers only call it on later text changes.
        passwordRules = new PasswordRuleViews(activity, passwordControl);

        // Looks up the password layout a second time with the same id as before.
        passwordLayout = v.findViewById(R.id.text_field_pass);
        // Toggles password visibility; each listener keeps its own flag, starting false, which
        // means hidden.
        passwordLayout.setEndIconOnClickListener(new View.OnClickListener()
        {
            // True while the password is shown as plain text; flipped after every tap.
            public boolean loggedIn = false;

            @Override
            public void onClick(View v)
            {
                if(loggedIn) // Şifre gösteriliyor
                {
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordLayout.setEndIconDrawable(R.drawable.ic_toggle_eye_off); // Şifre göster iconu

                } else // Şifre gizli
                {
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordLayout.setEndIconDrawable(R.drawable.ic_toggle_eye_on); // Şifre gizle iconu
                }
                // Places a collapsed cursor at the current selection end after the input type
                // changes.
                int cursorPoint = passwordField.getSelectionEnd();
                passwordField.setSelection(cursorPoint);
                // The flag is flipped last, so the next tap takes the other branch: the first tap
                // shows, the second hides.
                loggedIn = !loggedIn;
            }
        });

        // Reassigns rePasswordLayout from the id text_field_re_pass; later uses of the field refer
        // to this view.
        rePasswordLayout = v.findViewById(R.id.text_field_re_pass);
        rePasswordLayout.setEndIconOnClickListener(new View.OnClickListener()
        {
            public boolean loggedIn = false;

            @Override
            public void onClick(View v)
            {
                if(loggedIn) // Şifre gösteriliyor
                {
                    rePasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    rePasswordLayout.setEndIconDrawable(R.drawable.ic_toggle_eye_off); // Şifre göster iconu

                } else // Şifre gizli
                {
                    rePasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    rePasswordLayout.setEndIconDrawable(R.drawable.ic_toggle_eye_on); // Şifre gizle iconu
                }
                int cursorPoint = rePasswordField.getSelectionEnd();
                rePasswordField.setSelection(cursorPoint);
                loggedIn = !loggedIn;
            }
        });

        // set input format
        phoneField.addTextChangedListener(new PhoneNumberFormatter(phoneField, phoneLayout, getString(R.string.phone_format)));

        final Button button2 = v.findViewById(R.id.btn_register_user);

        // Both buttons use the one shared click listener, dispatched by view id.
        button2.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);

        // We must bind EditText Listeners to hide or show the password rule tips.
        KeyboardScroller.bindFocusWithScrollView(activity, focusListener, v, phoneField, passwordField, rePasswordField);



        // apply fonts to items
        TypefaceUtils.applyFontToLayout(getContext(), phoneLayout, R.font.poppins_regular);
        TypefaceUtils.applyFont(getContext(), phoneField, R.font.poppins_regular);

        TypefaceUtils.applyFontToLayout(getContext(), passwordLayout, R.font.poppins_regular);
        TypefaceUtils.applyFont(getContext(), passwordField, R.font.poppins_regular);

        TypefaceUtils.applyFontToLayout(getContext(), rePasswordLayout, R.font.poppins_regular);
        TypefaceUtils.applyFont(getContext(), rePasswordField, R.font.poppins_regular);

    }

    /**
     * Despite its name, it is attached to the password field; only afterTextChanged does any work.
     */
    public TextWatcher phoneWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Passes the full current password text to the rule panel after each change.
            passwordRules.updateRules(s.toString());
        }
    };

    /**
     * Attached to the re-password field; it shows a minimum length hint while that field's input
     * is partly typed.
     */
    public TextWatcher passwordWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Reads the length of the re-password field itself, which is the field this watcher is
            // attached to.
            int rePasswordLength = rePasswordField.length();
            // Lengths 1 to 7 show the hint; for example, 5 characters show it, while 0 or 8 or
            // more disable it.
            if (rePasswordLength > 0 && rePasswordLength < 8)
            {
                rePasswordLayout.setHelperText(getString(R.string.password_min_character));

            } else
            {
                // Turning helper text off also clears any mismatch message that registerUser set
                // on this layout.
                rePasswordLayout.setHelperTextEnabled(false);
            }
        }
    };
}
