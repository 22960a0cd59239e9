/*
 * Lets a logged-in user change the password. changePassword validates the three fields in a fixed
 * order, showing a toast and stopping at the first failure, then sends the change through SOAP;
 * changeCallback stores the new password locally and closes the screen after the user dismisses
 * the confirmation. The strength panel stays hidden until the new-password field first gains
 * focus, and passwordWatcher refreshes it on every edit.
 */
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

import com.melveren.muzik.login.PasswordController;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.utils.PwdValid;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import org.ksoap2.serialization.SoapObject;

import app.util.KeyboardScroller;

public class ChangePasswordActivity extends BaseActivity  {

    public EditText oldPasswordField;
    public EditText newPasswordField;
    public EditText confirmPasswordField;
    public View passwordControl;
    public PasswordController strengthIndicator;
    public View emptyView;
    public ScrollView scrollView;

    /**
     * Reacts only to the new-password field, and only when it gains focus while the panel is not
     * visible; the panel then grows vertically from its bottom edge over one second, and
     * fill-after keeps it at full size.
     */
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

    /**
     * Kept as a field because changeCallback saves it after the server accepts the change; it
     * holds the trimmed value from the last changePassword call.
     */
    public String newPassword;

    public final void setupChangePasswordToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getString(R.string.change_password_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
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
        // Hidden at start so that the first focus on the new-password field can reveal it with the
        // animation.
        passwordControl.setVisibility(View.GONE);
        strengthIndicator = new PasswordController(context, passwordControl);
        newPasswordField.addTextChangedListener(passwordWatcher);

        // The same focus listener is handed to KeyboardScroller along with all three fields and
        // the scroll and empty views.
        KeyboardScroller.bindFocusWithEmptyView(this, focusListener, scrollView, emptyView, oldPasswordField, newPasswordField, confirmPasswordField);

    }

    public void changePassword(View view) {

        // All inputs are trimmed, so spaces around a password are dropped before checking and
        // sending.
        String oldPass = oldPasswordField.getEditableText().toString().trim();
        newPassword = newPasswordField.getEditableText().toString().trim();
        String confirmPass = confirmPasswordField.getEditableText().toString().trim();

        if (TextUtils.isEmpty(oldPass)) {
            MusicToast.getInstance(context).show(R.string.cp_entercurrentpassword_msg);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            MusicToast.getInstance(context).show(R.string.cp_enternewpassword_msg);
            return;
        }
        // Rules on the new password run before the confirmation is checked; for example, a new
        // password with letters but no digit stops at the number message even when the
        // confirmation is empty.
        if (!PwdValid.isCharacterSizeValid(newPassword)) {
            MusicToast.getInstance(context).show(R.string.psword_min_char);
            return;
        }
        if (!PwdValid.hasLetter(newPassword)) {
            MusicToast.getInstance(context).show(R.string.psword_letter_char);
            return;
        }
        if (!PwdValid.hasNumber(newPassword)) {
            MusicToast.getInstance(context).show(R.string.psword_number_char);
            return;
        }
        if (PwdValid.hasTurkishChars(newPassword)) {
            MusicToast.getInstance(context).show(R.string.psword_turkish_char);
            return;
        }
        if (TextUtils.isEmpty(confirmPass)) {
            MusicToast.getInstance(context).show(R.string.cp_reenternewpassword_msg);
            return;
        }
        // The current password is checked against the locally stored copy, not the server, before
        // any request is made.
        if (!oldPass.equals(userPreferences.getPassword())) {
            MusicToast.getInstance(context).show(R.string.cp_incorrectpassword_msg);
            return;
        }
        if (!newPassword.equals(confirmPass)) {
            MusicToast.getInstance(context).show(R.string.cp_passwordnotmatching_msg);
            return;
        }

        // Reached only when the new password and its confirmation already match, so this rejects a
        // new password equal to the old one.
        if (oldPass.equals(newPassword) && oldPass.equals(confirmPass)) {
            MusicToast.getInstance(context).show(R.string.cp_matchsamepassword_msg);
            return;
        }

        final SoapRequestAsync pServiceRequest = new SoapRequestAsync(context, changeCallback);
        final String userId = Login.getInstance().getUserInfo().getId();
        final String sessionKey = Login.getInstance().getKey();
        // The new password and its confirmation are both sent; by this point they are equal.
        final SoapObject pServiceResponse = Soap.changePassword(userId, newPassword, confirmPass, sessionKey);
        pServiceRequest.execute(pServiceResponse);

    }

    public SoapResponseListener changeCallback = new SoapResponseListener() {
        @Override
        public void success(SoapObject response) {

            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    onBackPressed();
                }
            };
            // Updating the stored copy keeps the local current-password check in changePassword
            // correct for the next change.
            userPreferences.setPassword(newPassword);
            String message = getString(R.string.cp_passwordchanged_msg);
            // The handler passed here runs when the dialog is dismissed and leaves the screen via
            // onBackPressed.
            MusicAlertDialog.showMessage(
                    context,
                    null,
                    message,
                    false,
                    null,
                    handler
            );

        }


        @Override
        public void fail(SoapObject response, int errorCode) {
            // Codes 5, 7 and 10 get their own messages (inactive user, frozen user, password
            // combination); every other code goes to SoapResult.
            if (errorCode == 5) {
                MusicAlertDialog.showMessage(context, getString(R.string.ws_user_inactive));
            } else if (errorCode == 7) {
                MusicAlertDialog.showMessage(context, getString(R.string.ws_user_freeze));
            } else if (errorCode == 10) {
                MusicAlertDialog.showMessage(context, getString(R.string.ws_password_combination));
            } else {
                SoapResult.setResult(context, response, errorCode);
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

        // Each edit re-rates the whole current text, so the indicator always reflects the field's
        // full content.
        @Override
        public void afterTextChanged(Editable s) {
            strengthIndicator.control(s.toString());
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
