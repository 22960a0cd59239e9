package com.melveren.muzik.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.models.Login;

import ii.ServiceResponse;

import jf.PasswordStrengthMeter;

import jg.PasswordFieldsBinder;
import jg.PasswordValidator;

import lf.StringResolver;

import mf.DialogHelper;
import mf.MessageDisplay;

import sg.ApiClient;
import sg.ErrorHandler;
import sg.ServiceRequest;
import sg.ApiCallback;

public class ChangePasswordActivity extends BaseActivity  {

    public EditText oldPasswordField;
    public EditText newPasswordField;
    public EditText confirmPasswordField;
    public View passwordControl;
    public PasswordStrengthMeter strengthIndicator;
    public View emptyView;
    public ScrollView scrollView;

    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (view.getId() == newPasswordField.getId()) {
                if (b && passwordControl.getVisibility() != View.VISIBLE) {
                    passwordControl.setVisibility(View.VISIBLE);
                    Animation animation = new ScaleAnimation(1f, 1f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
                    animation.setFillAfter(true);
                    animation.setDuration(1000);
                    passwordControl.startAnimation(animation);
                }
            }
        }
    };

    public String newPassword;

    public final void setupChangePasswordToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().v(getString(R.string.change_password_title));
        getSupportActionBar().s(true);
        getSupportActionBar().t(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setupChangePasswordToolbar();

        oldPasswordField = findViewById(R.id.et_old_password);
        newPasswordField = findViewById(R.id.et_new_password);
        confirmPasswordField = findViewById(R.id.et_new_password_re);
        passwordControl = findViewById(R.id.view_password_control);
        scrollView = findViewById(R.id.scrollView);
        emptyView = findViewById(R.id.view_empty);
        passwordControl.setVisibility(View.GONE);
        strengthIndicator = new PasswordStrengthMeter(context, passwordControl);
        newPasswordField.addTextChangedListener(passwordWatcher);

        PasswordFieldsBinder.bind(context, focusListener, scrollView, emptyView, oldPasswordField, newPasswordField, confirmPasswordField);

    }

    public void changePassword(View view) {

        String oldPass = oldPasswordField.getEditableText().toString().trim();
        newPassword = newPasswordField.getEditableText().toString().trim();
        String confirmPass = confirmPasswordField.getEditableText().toString().trim();

        if (TextUtils.isEmpty(oldPass)) {
            MessageDisplay.getInstance(context).showMessage(R.string.cp_entercurrentpassword_msg);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            MessageDisplay.getInstance(context).showMessage(R.string.cp_enternewpassword_msg);
            return;
        }
        if (!PasswordValidator.hasMinLength(newPassword)) {
            MessageDisplay.getInstance(context).showText(StringResolver.getString(context, R.string.psword_min_char));
            return;
        }
        if (!PasswordValidator.hasLetter(newPassword)) {
            MessageDisplay.getInstance(context).showText(StringResolver.getString(context, R.string.psword_letter_char));
            return;
        }
        if (!PasswordValidator.hasDigit(newPassword)) {
            MessageDisplay.getInstance(context).showText(StringResolver.getString(context, R.string.psword_number_char));
            return;
        }
        if (PasswordValidator.hasTurkishChar(newPassword)) {
            MessageDisplay.getInstance(context).showText(StringResolver.getString(context, R.string.psword_turkish_char));
            return;
        }
        if (TextUtils.isEmpty(confirmPass)) {
            MessageDisplay.getInstance(context).showMessage(R.string.cp_reenternewpassword_msg);
            return;
        }
        if (!oldPass.equals(userPreferences.getPassword())) {
            MessageDisplay.getInstance(context).showMessage(R.string.cp_incorrectpassword_msg);
            return;
        }
        if (!newPassword.equals(confirmPass)) {
            MessageDisplay.getInstance(context).showMessage(R.string.cp_passwordnotmatching_msg);
            return;
        }

        if (oldPass.equals(newPassword) && oldPass.equals(confirmPass)) {
            MessageDisplay.getInstance(context).showMessage(R.string.cp_matchsamepassword_msg);
            return;
        }

        final ServiceRequest pServiceRequest = new ServiceRequest(context, changeCallback);
        final String userId = Login.getInstance().getUserInfo().getId();
        final String sessionKey = Login.getInstance().getKey();
        final ServiceResponse pServiceResponse = ApiClient.changePassword(userId, newPassword, confirmPass, sessionKey);
        pServiceRequest.execute(pServiceResponse);

    }

    public ApiCallback changeCallback = new ApiCallback() {
        @Override
        public void success(ServiceResponse response) {

            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    onBackPressed();
                }
            };
            userPreferences.setPassword(newPassword);
            String message = getString(R.string.cp_passwordchanged_msg);
            DialogHelper.showDialog(
                    context,
                    null,
                    message,
                    false,
                    null,
                    handler
            );

        }


        @Override
        public void fail(ServiceResponse response, int errorCode) {
            if (errorCode == 5) {
                DialogHelper.showAlert(context, getString(R.string.ws_user_inactive));
            } else if (errorCode == 7) {
                DialogHelper.showAlert(context, getString(R.string.ws_user_freeze));
            } else if (errorCode == 10) {
                DialogHelper.showAlert(context, getString(R.string.ws_password_combination));
            } else {
                ErrorHandler.handleError(context, response, errorCode);
            }
        }
    };

    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            strengthIndicator.update(s.toString());
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
