/*
 * Lets a signed-in user change their password. The three fields are checked as the user types and
 * checked again on submit, and only a form that passes every local rule is sent to the server. The
 * text watchers only toggle the helper text under each field and refresh the rule views, while
 * submitForm does the real gating and stores the trimmed new password in newPasswordValue. The
 * success callback reads that same field to save the password locally, so submitForm must set it
 * before the request goes out, which it does first.
 */
package app.settings;

import app.util.DeviceUtils;
import app.util.InputValidator;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.api.ErrorMessageHelper;
import app.auth.RegisterUserFragment;
import app.base.PopupSnackbar;
import app.base.ToastHelper;
import app.databinding.ChangePasswordBinding;
import login.PasswordRuleViews;

public class ChangePasswordFragment extends ListenerFragment {

    /**
     * Handles the password-change response. Three failure codes (5, 7 and 10) each show their own
     * string resource in an error popup over the activity's content view. Any other code goes to
     * ErrorMessageHelper together with the raw response.
     */
    public ResultListener callback = new ResultListener() {
        @Override
        public void fail(com.google.gson.JsonObject response, int statusCode) {

            if (statusCode == 5) {
                String ruleText = getString(R.string.ws_user_inactive);
                PopupSnackbar.showInfoPopup(false, ruleText, activity, activity.findViewById(android.R.id.content));
            }
            else if(statusCode == 7){
                String ruleText = getString(R.string.ws_user_freeze);
                PopupSnackbar.showInfoPopup(false, ruleText, activity, activity.findViewById(android.R.id.content));
            }
            else if (statusCode == 10) {
                String ruleText = getString(R.string.ws_password_combination);
                PopupSnackbar.showInfoPopup(
                        false,
                        ruleText,
                        activity,
                        activity.findViewById(android.R.id.content)
                );
            }
            else {
                ErrorMessageHelper.showError(activity, response, statusCode);
            }

        }

        @Override
        public void success(com.google.gson.JsonObject response) {
            // Saves newPasswordValue, the trimmed value submitForm sent, so later checks against
            // settings.getPassword() compare with the new password. It then shows a success popup
            // and leaves the screen through onBackPressed.
            settings.savePassword(newPasswordValue);

            PopupSnackbar.showInfoPopup(
                    true,
                    "Yeni Şifreniz Başarı ile Oluşturuldu.",
                    activity,
                    activity.findViewById(android.R.id.content)
            );

            activity.onBackPressed();
        }
    };
    /**
     * Trimmed new password from the last submit; written by submitForm and read by the success
     * callback.
     */
    public String newPasswordValue;
    public ChangePasswordBinding binding;
    public EditText newPassword,currentPassword,newPasswordRepeat;
    public TextView submitButton;
    /**
     * Rule indicators built on the included character-set layout; they are updated on every edit
     * of the new password.
     */
    public PasswordRuleViews loadingHelper;
    public ScrollView scrollView;
    public TextInputLayout currentPasswordLayout,newPasswordLayout,repeatPasswordLayout;
    public View container,contentLayout;
    public ImageButton backButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChangePasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding verileriyle çalış
        currentPassword = binding.currentPassword;
        newPassword = binding.newPassword;
        newPasswordRepeat = binding.confirmPassword;
        currentPasswordLayout = binding.currentPasswordLayout;
        newPasswordLayout=binding.newPasswordLayout;
        repeatPasswordLayout=binding.confirmPasswordLayout;
        scrollView=binding.scrollView;
        container=binding.divider;
        // Karakter set include
        LinearLayout includeRoot = (LinearLayout) (contentLayout = binding.characterSetInclude.getRoot());
        // loadingHelper, include root üzerinden çalışmalı:
        loadingHelper = new PasswordRuleViews(activity, includeRoot);

        // Watchers are attached only after all layout fields are assigned, since each watcher
        // writes to its TextInputLayout on the first edit.
        newPassword.addTextChangedListener(newPasswordWatcher);
        newPasswordRepeat.addTextChangedListener(repeatPasswordWatcher);
        currentPassword.addTextChangedListener(currentPasswordWatcher);

        binding.saveButton.setTypeface(DeviceUtils.getPoppinsSemiBold(activity));
        backButton=binding.backButton;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the arguments hold STANDALONE_TYPE as true, the host is closed. With no
                // arguments, or with the flag false, the press goes to the activity's own back
                // handling.
                Bundle args = getArguments();

                if (args != null && args.getBoolean("STANDALONE_TYPE", false)) {
                    host.close();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        // The tap target for submitting is the titleText view, not saveButton, which only gets a
        // typeface here.
        submitButton = binding.titleText;
        submitButton.setOnClickListener(this::onSubmitClick);


        newPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Scrolls so the bottom of the submit view comes into view, then posts the focus
                // and keyboard request so they run after the current touch event has been handled.
                scrollView.smoothScrollTo(
                        0,
                        submitButton.getBottom()
                );

                scrollView.post(new Runnable() {
                    @Override
                    public void run() {

                        newPassword.requestFocus();

                        InputMethodManager imm =
                                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                        imm.showSoftInput(newPassword, InputMethodManager.SHOW_IMPLICIT);

                    }
                });

                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally, placing the cursor and taking focus.
                return false;
            }
        });

    }

    private void onSubmitClick(View v) {
        submitForm(v);
    }

    /**
     * Checks run in a fixed order; the first failure shows one message and returns, so no request
     * is made. For example, with current, new and repeat all 'abc12345', the stored-password and
     * match checks pass and the same-password check stops the submit. A new value of 'abcdefgh'
     * fails only at the digit check. All three values are trimmed first, so surrounding spaces
     * never become part of a password.
     */
    public void submitForm(View v) {

        String currentPasswordvalue = currentPassword.getEditableText().toString().trim();
        newPasswordValue = newPassword.getEditableText().toString().trim();
        String reTypeNewPassword = newPasswordRepeat.getEditableText().toString().trim();

        if (TextUtils.isEmpty(currentPasswordvalue)) {
            currentPasswordLayout.setHelperText(getString(R.string.enter_current_password));
            return;
        }
        if (TextUtils.isEmpty(newPasswordValue)) {
            newPasswordLayout.setHelperText(getString(R.string.change_password_min_character));
            return;
        }
        // The current password is compared locally with the stored one, so a wrong entry never
        // reaches the server.
        if (!currentPasswordvalue.equals(this.settings.getPassword())) {
            ToastHelper.getInstance(activity).showResourceToast(R.string.cp_incorrectpassword_msg);
            return;
        }
        if (!newPasswordValue.equals(reTypeNewPassword)) {
            ToastHelper.getInstance(activity).showResourceToast( R.string.cp_passwordnotmatching_msg);
            return;
        }

        if (currentPasswordvalue.equals(newPasswordValue) && currentPasswordvalue.equals(reTypeNewPassword)){
            ToastHelper.getInstance(activity).showResourceToast( R.string.cp_matchsamepassword_msg);
            return;
        }
        // Strength rules come from InputValidator. Each failing rule shows its own string
        // resource, looked up through RegisterUserFragment.
        if(!InputValidator.hasMinimumLength(newPasswordValue)){
            ToastHelper.getInstance(activity).showToast(RegisterUserFragment.getStringResource(this.activity,R.string.psword_min_char));
            return;
        }
        if(!InputValidator.containsLetter(newPasswordValue)){
            ToastHelper.getInstance(activity).showToast(RegisterUserFragment.getStringResource(this.activity,R.string.psword_letter_char));
            return;
        }
        if(!InputValidator.containsDigit(newPasswordValue)){
            ToastHelper.getInstance(activity).showToast(RegisterUserFragment.getStringResource(this.activity,R.string.psword_number_char));
            return;
        }
        if(InputValidator.containsTurkishChar(newPasswordValue)){
            ToastHelper.getInstance(activity).showToast(RegisterUserFragment.getStringResource(this.activity,R.string.psword_turkish_char));
            return;
        }
        if (TextUtils.isEmpty(reTypeNewPassword)) {
            repeatPasswordLayout.setHelperText(getString(R.string.cp_reenternewpassword_msg));
            return;
        }
        else {
            // The server receives all three trimmed values, and the outcome arrives in callback.
            ApiRequest apiRequest = new ApiRequest(this.activity, this.callback);
            com.google.gson.JsonObject data = RequestBodies.changePasswordRequest(
                    currentPasswordvalue,
                    newPasswordValue,
                    reTypeNewPassword
            );
            apiRequest.request(data,ApiEndpoints.passwordsChange);
        }
    }

    /**
     * Shows the minimum-length helper under the repeat field while it holds fewer than 8
     * characters and hides it from 8 on; 7 characters show it and 8 hide it. Nothing here compares
     * the repeat with the new password.
     */
    public TextWatcher repeatPasswordWatcher = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){

        }
        @Override
        public void afterTextChanged(Editable s){
            String pwd = s.toString();
            if(pwd.length() >= 8) {
                repeatPasswordLayout.setHelperTextEnabled(false);
            } else {
                repeatPasswordLayout.setHelperTextEnabled(true);
                repeatPasswordLayout.setHelperText(getResources().getString(R.string.change_password_min_character));
            }
        }
    };

    /**
     * Applies the same 8-character threshold to the current-password field, showing the
     * enter-current-password text while the entry is shorter.
     */
    public TextWatcher currentPasswordWatcher = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){

        }
        @Override
        public void afterTextChanged(Editable s){
            String pwd = s.toString();
            if(pwd.length() >= 8) {
                currentPasswordLayout.setHelperTextEnabled(false);
            } else {
                currentPasswordLayout.setHelperTextEnabled(true);
                currentPasswordLayout.setHelperText(getResources().getString(R.string.enter_current_password));
            }
        }
    };
    /**
     * Passes every edit of the new password to the rule views first, then applies the same
     * 8-character helper toggle as the other fields.
     */
    public TextWatcher newPasswordWatcher = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){

        }
        @Override
        public void afterTextChanged(Editable s){
            loadingHelper.updateRules(s.toString());
            String pwd = s.toString();
            if(pwd.length() >= 8) {
                newPasswordLayout.setHelperTextEnabled(false);
            } else {
                newPasswordLayout.setHelperTextEnabled(true);
                newPasswordLayout.setHelperText(getResources().getString(R.string.change_password_min_character));
            }
        }
    };
}
