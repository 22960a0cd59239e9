/*
 * Lets a user set a new password after a verification step, then signs them in with it.
 * submitNewPassword applies the same password rules as sign-up and sends a reset request. The
 * request carries the "msisdn" and verification code taken from the fragment arguments. On
 * success, changePasswordCallback calls requestPasswordReset, which sends a login request with the
 * stored password. loginCallback then saves the credentials and leaves only the main screen. Reset
 * failures either show a message and stay on screen, go back, or restart the forgot password flow,
 * depending on the server code.
 */
package app.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.homepage.activity.SpecialGenreActivity;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Login;

import app.util.AdjustEvents;
import app.util.InputValidator;
import app.util.KeyboardScroller;

import login.PasswordRuleViews;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.PopupSnackbar;

import app.analytics.ObsalioEventManager;

import app.shared.AppConstants;

public class ResetPasswordFragment extends ListenerFragment
{
    public View passwordControl;
    public EditText passwordField;
    public EditText rePasswordField;
    public TextInputLayout passwordLayout;
    public TextInputLayout rePasswordLayout;
    public TextView resetButton;
    public PasswordRuleViews passwordRules;

    /**
     * Set by submitNewPassword before the reset request and read again by requestPasswordReset for
     * the login call.
     */
    public String password;

    /**
     * Registered with both password fields but acts only on focus changes of the first; the panel
     * is shown on focus and hidden on blur only once all rules pass.
     */
    public View.OnFocusChangeListener passwordFocusListener = new View.OnFocusChangeListener()
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus)
        {
            if (v.getId() == passwordField.getId())
            {
                if (hasFocus)
                {
                    if (passwordControl.getVisibility() != View.VISIBLE)
                     {
                         passwordControl.setVisibility(View.VISIBLE);

                         // Scales the height from 0 to full around the top edge over 500 ms;
                         // fill-after keeps the end state.
                         Animation animScale = new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
                         animScale.setFillAfter(true);
                         animScale.setDuration(500);
                         passwordControl.startAnimation(animScale);
                     }
                } else
                {
                    String password = passwordField.getEditableText().toString();

                    // A password that fails any rule keeps the panel open after focus leaves, so
                    // the unmet rules stay visible.
                    if (InputValidator.hasMinimumLength(password) &&
                            InputValidator.containsLetter(password) &&
                            InputValidator.containsDigit(password) &&
                            !InputValidator.containsTurkishChar(password))
                    {
                        // Removes the retained animation before hiding the panel.
                        passwordControl.clearAnimation();
                        passwordControl.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * Handles the reset request reply; success moves on to logging in with the new password.
     */
    public ResultListener changePasswordCallback = new ResultListener()
    {
        @Override
        public void success(JsonObject response)
        {
            // Sends a login request, so the user is signed in without retyping the password.
            requestPasswordReset();
        }

        @Override
        public void fail(JsonObject response, int errorCode)
        {
            // Codes 5 and 7 (inactive or frozen account) show a popup and go back; 8 and 9 restart
            // the forgot password flow; 10 stays on screen so the password can be changed.
            if (errorCode == 5)
            {
                PopupSnackbar.showInfoPopup(false, getString(R.string.ws_user_inactive), getActivity(), getView());
                getActivity().onBackPressed();

            } else if (errorCode == 7)
            {
                PopupSnackbar.showInfoPopup(false, getString(R.string.ws_user_freeze), getActivity(), getView());
                getActivity().onBackPressed();

            } else if (errorCode == 8)
            {
                PopupSnackbar.showInfoPopup(false, getString(R.string.ws_wrong_ver_code), getActivity(), getView());
                // A wrong or invalid verification code sends the user back to request a new one
                // for the same number.
                navigateToForgotPassword();

            } else if (errorCode == 9)
            {
                PopupSnackbar.showInfoPopup(false, getString(R.string.ws_invalid_ver_code), getActivity(), getView());
                navigateToForgotPassword();

            } else if (errorCode == 10)
            {
                PopupSnackbar.showInfoPopup(false, getString(R.string.ws_password_combination), getActivity(), getView());

            } else
            {
                // Any code not listed above is handed to ErrorMessageHelper with the raw response.
                ErrorMessageHelper.showError(activity, response, errorCode);
            }
        }
    };

    /**
     * Handles the login that follows a successful reset; success stores the session, and failure
     * shows a dialog that closes the activity.
     */
    public ResultListener loginCallback = new ResultListener()
    {
        @Override
        public void success(JsonObject response)
        {
            // The Login model is built from the response before anything is saved, and getInstance
            // below reads it back once setInstance has stored it.
            Login login = new Login(response);

            AdjustEvents.trackEventOne();
            // The number comes from the fragment arguments, the same "msisdn" value used for the
            // reset request.
            String msisdn = getArguments().getString("msisdn");
            // The saved password is read from the field and trimmed, while the requests used the
            // untrimmed value stored in password.
            String password = passwordField.getEditableText().toString().trim();

            settings.setMsisdn(msisdn);
            settings.setPassword(password);
            // Stored login type 3; its meaning is defined by the settings consumer.
            settings.setLoginType(3);
            settings.setLoggedIn(true);
            Login.setInstance(login, activity);

            // Finishes the other activities before deciding whether to open the genre screen on
            // top of the main one.
            activity.finishAllExceptMain();

            // Kullanıcı genre seçmediyse genre ekranı gösteriliyor
            if (!Login.getInstance().getUserInfo().isHasChosenGenre())
            {
                Intent subGenreScreen = new Intent(activity, SpecialGenreActivity.class);
                // Passed as non-cancelable so a user who has not chosen a genre must pick one.
                subGenreScreen.putExtra(AppConstants.cancelableKey, false);
                startActivity(subGenreScreen);
            }

            ObsalioEventManager.sendLoginEvent(activity, "Normal_Login", "200", "Reset_Password -> Success");
        }

        @Override
        public void fail(JsonObject response, int errorCode)
        {
            // Bound to the main looper; any message it receives finishes the host activity.
            Handler handler = new Handler(Looper.getMainLooper())
            {
                @Override
                public void handleMessage(Message msg)
                {
                    activity.finish();
                }
            };

            // The dialog gets the handler and an OK label; finishing the activity is left to the
            // handler.
            DialogHelper.showDialogWithHandler(activity, getString(R.string.password_reset),
                    false, activity.getString(R.string.ok), handler, true, null);

            // The failure event records the code and the server's error description.
            ObsalioEventManager.sendLoginEvent(activity, "Normal_Login", String.valueOf(errorCode), "Reset_Password -> " + ErrorMessageHelper.getErrorDescription(response));
        }
    };

    /**
     * Attached to the password field; passes the current text to the rule panel after each change.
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
            passwordRules.updateRules(s.toString());
        }
    };

    private void onBackClicked(View view)
    {
        getActivity().onBackPressed();
    }

    private void onResetClicked(View view)
    {
        submitNewPassword();
    }

    /**
     * Uses the stored password and the argument number; the reply goes to loginCallback.
     */
    public final void requestPasswordReset()
    {
        String msisdn = getArguments().getString("msisdn");

        ApiRequest request = new ApiRequest(activity, loginCallback);
        JsonObject body = RequestBodies.loginRequest(msisdn, password);
        request.setCancelable(false);
        request.request(body, ApiEndpoints.login);
    }

    /**
     * Starts the forgot password flow again with the same number.
     */
    public final void navigateToForgotPassword()
    {
        Fragment fragment = new ForgotPasswordFragment();
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        Bundle bundle = new Bundle();
        bundle.putString("msisdn", getArguments().getString("msisdn"));
        fragment.setArguments(bundle);

        // Clears the fragments already shown before adding the forgot password screen.
        activity.popAllFragments();

        baseActivity.replaceFragment(fragment, R.id.layout_forgot_password_content, true);
    }

    /**
     * Checks run in a fixed order (both present, minimum length, letter, digit, Turkish
     * characters, equality); only the first failure is shown, and only a full pass sends the
     * request.
     */
    public final void submitNewPassword()
    {
        // Unlike sign-up, the values are not trimmed, so a trailing space is part of the password
        // and of the equality check.
        password = passwordField.getEditableText().toString();
        String rePassword = rePasswordField.getEditableText().toString();

        if(!TextUtils.isEmpty(password) && !TextUtils.isEmpty(rePassword))
        {
            if (!InputValidator.hasMinimumLength(password))
            {
                passwordLayout.setHelperText(activity.getString(R.string.psword_min_char));
            } else if (!InputValidator.containsLetter(password))
            {
                passwordLayout.setHelperText(activity.getString(R.string.psword_letter_char));
            } else if (!InputValidator.containsDigit(password))
            {
                passwordLayout.setHelperText(activity.getString(R.string.psword_number_char));
            } else if (InputValidator.containsTurkishChar(password))
            {
                passwordLayout.setHelperText(activity.getString(R.string.psword_turkish_char));
            } else if (!password.equals(rePassword))
            {
                rePasswordLayout.setHelperText(activity.getString(R.string.repassword_warn_msg));
            } else
            {
                // The verification code is read from the arguments under a key held in a string
                // resource, not a literal.
                String verificationCode = getArguments().getString(getResources().getString(R.string.verification_code));
                String msisdn = getArguments().getString("msisdn");

                ApiRequest request = new ApiRequest(activity, changePasswordCallback);
                // Sends the number, the code and both password entries to the reset endpoint; the
                // reply goes to changePasswordCallback.
                JsonObject body = RequestBodies.registerRequest(msisdn, verificationCode, password, rePassword);
                request.setCancelable(false);
                request.request(body, ApiEndpoints.resetPassword);
            }
        }else{
            // Empty input in either field sets prompts on both layouts, written as literal Turkish
            // strings.
            passwordLayout.setHelperText("Lütfen şifrenizi girin");
            rePasswordLayout.setHelperText("Lütfen şifrenizi tekrar giriniz");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_new_password, container, false);
    }



    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        passwordControl = v.findViewById(R.id.view_password_control);
        passwordField = v.findViewById(R.id.et_password);
        passwordLayout = v.findViewById(R.id.text_field_password);
        rePasswordLayout = v.findViewById(R.id.text_field_re_password);
        rePasswordField = v.findViewById(R.id.et_re_password);
        resetButton = v.findViewById(R.id.btn_reset);
        LinearLayout backButton = v.findViewById(R.id.img_back);

        // Only the password field gets a watcher; the re-password field has no live hint here.
        passwordField.addTextChangedListener(passwordWatcher);

        // The rule panel starts hidden and is first shown by the focus listener.
        passwordControl.setVisibility(View.GONE);
        // Needs passwordControl found above; the watcher only calls it on later edits.
        passwordRules = new PasswordRuleViews(activity, passwordControl);

        backButton.setOnClickListener(view -> onBackClicked(view));

        resetButton.setOnClickListener(view -> onResetClicked(view));


        // Each toggle keeps its own flag starting false (hidden); a tap switches the input type
        // and icon, then flips the flag.
        rePasswordLayout.setEndIconOnClickListener(new View.OnClickListener()
        {
            public boolean loggedIn = false;

            @Override
            public void onClick(View v)
            {
                if (loggedIn) // Şifre gösteriliyor
                {
                    rePasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    rePasswordLayout.setEndIconDrawable(R.drawable.ic_toggle_eye_off); // Şifre göster iconu

                } else // Şifre gizli
                {
                    rePasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    rePasswordLayout.setEndIconDrawable(R.drawable.ic_toggle_eye_on); // Şifre gizle iconu
                }
                // Places a collapsed cursor at the current selection end after the input type
                // change.
                int cursorPoint = rePasswordField.getSelectionEnd();
                rePasswordField.setSelection(cursorPoint);
                loggedIn = !loggedIn;
            }
        });

        passwordLayout.setEndIconOnClickListener(new View.OnClickListener()
        {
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
                int cursorPoint = passwordField.getSelectionEnd();
                passwordField.setSelection(cursorPoint);
                loggedIn = !loggedIn;
            }
        });



        // Binds the focus listener and keyboard scrolling for both password fields together.
        KeyboardScroller.bindFocusWithScrollView(activity, passwordFocusListener, v, passwordField, rePasswordField);
    }
}
