/*
 * Registers a new user: it collects a dial code, phone number and a password typed twice, checks
 * them locally, then sends a SOAP registration request. On success it opens the verification
 * screen with the number and password. onViewCreated binds the views and wires one shared click
 * listener, a text watcher that feeds PasswordController, and a focus listener that reveals the
 * password rules panel. The dial code is picked in CountryCodeActivity and comes back through
 * onActivityResult into the country code TextView, which registerUser reads back.
 */
package com.melveren.muzik.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melveren.muzik.R;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.login.PasswordController;
import com.melveren.muzik.login.activity.CountryCodeActivity;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Country;
import app.util.KeyboardScroller;
import com.melveren.muzik.utils.PwdValid;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import org.ksoap2.serialization.SoapObject;

public class RegisterUserFragment extends BaseFragment {
    public TextView countryCodeTView;
    public EditText phoneNumberEText;
    public EditText passwordEText;
    public EditText rePasswordEText;
    public View passwordControlView;
    public ImageButton eyeIBtn;

    public PasswordController passwordController;
    /**
     * Set by registerUser just before the request starts, so registerUserResponseListener can pass
     * the number and password on to VerifyUserFragment.
     */
    public String msisdn;
    public String password;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_user_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        countryCodeTView = (TextView) view.findViewById(R.id.tv_country_code);
        passwordControlView = view.findViewById(R.id.view_password_control);
        phoneNumberEText = (EditText) view.findViewById(R.id.et_phone_number);
        passwordEText = (EditText) view.findViewById(R.id.et_password);
        rePasswordEText = (EditText) view.findViewById(R.id.et_re_password);
        eyeIBtn = (ImageButton) view.findViewById(R.id.ibtn_eye);

        passwordEText.addTextChangedListener(passwordTWatcher);
        // The rules panel stays hidden until the password field first gains focus, when
        // focusChangeListener shows it.
        passwordControlView.setVisibility(View.GONE);
        // The watcher added above calls this controller on every edit, so it is created here,
        // before the user can type.
        passwordController = new PasswordController(baseActivity, passwordControlView);

        Button registerBtn = (Button) view.findViewById(R.id.btn_register_user);
        registerBtn.setOnClickListener(listener);
        countryCodeTView.setOnClickListener(listener);
        eyeIBtn.setOnClickListener(listener);

        // focusChangeListener is attached nowhere else in this class, so the panel only appears
        // through this binding.
        KeyboardScroller.bindFocusWithScrollView(baseActivity, focusChangeListener, view, phoneNumberEText, passwordEText, rePasswordEText);
    }

    /**
     * Lowercases the first character of the resource text and prefixes "Şifren ", so a string such
     * as "En az 8 karakter" becomes "Şifren en az 8 karakter". An empty resource string makes
     * charAt(0) throw StringIndexOutOfBoundsException.
     */
    public static String getPasswordMessage(Context context, int stringId){
        String message = context.getResources().getString(stringId);
        return "Şifren " + Character.toLowerCase(message.charAt(0)) + message.substring(1);
    }

    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.tv_country_code:
                    // Request code 0; onActivityResult does not check requestCode, so any
                    // RESULT_OK result is read as a country pick.
                    startActivityForResult(new Intent(baseActivity, CountryCodeActivity.class), 0);
                    break;
                case R.id.ibtn_eye:
                    showPassword();
                    break;
                case R.id.btn_register_user:
                    registerUser();
                    break;
            }
        }
    };

    /**
     * Masks the password again and moves the caret to the end, because changing the transformation
     * method moves the caret.
     */
    public Runnable passowordRunnable = new Runnable() {
        @Override
        public void run() {
            passwordEText.setTransformationMethod(new PasswordTransformationMethod());
            passwordEText.setSelection(passwordEText.length());
        }
    };

    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == passwordEText.getId()) {
                // The visibility check means the animation runs only on the first focus, not on
                // later ones. The scale grows the panel vertically from its bottom edge over 1000
                // ms, and setFillAfter keeps the final size.
                if (hasFocus && passwordControlView.getVisibility() != View.VISIBLE) {
                    passwordControlView.setVisibility(View.VISIBLE);
                    Animation showPassWordAnimation = new ScaleAnimation(1f, 1f, 0, 1f,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                    showPassWordAnimation.setFillAfter(true);
                    showPassWordAnimation.setDuration(1000);
                    passwordControlView.startAnimation(showPassWordAnimation);
                }
            }
        }
    };

    /**
     * The length check runs before any other check. Non-space characters are counted, so "532 123
     * 45" has 8 and is rejected with a toast before the password is even read.
     */
    private void registerUser() {
        final String countryCode = countryCodeTView.getText().toString().trim();
        final String phoneNumber = phoneNumberEText.getEditableText().toString().trim();
        int count = 0;
        for(int i = 0; i<phoneNumber.length(); i++) {
            if(phoneNumber.charAt(i) != ' ')
                count++;
        }
        System.out.println("Total number of characters in a string: " + count);
        if(count < 10) {
            MusicToast.getInstance(baseActivity).show("Lütfen telefon numaranızı eksiksiz giriniz");
            return;
        }
        password = passwordEText.getEditableText().toString().trim();
        String rePassword = rePasswordEText.getEditableText().toString().trim();

        // Once the count check has passed, the phone number is not empty, so this branch catches a
        // blank country code.
        if(TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(phoneNumber)) {
            MusicToast.getInstance(baseActivity).show(R.string.verification_input_warn_msg);
        } else if(TextUtils.isEmpty(password) || TextUtils.isEmpty(rePassword)) {
            MusicToast.getInstance(baseActivity).show(R.string.register_password_repassword_warn_msg);
        } else if(!PwdValid.isCharacterSizeValid(password)) {
            MusicToast.getInstance(baseActivity).show(getPasswordMessage(baseActivity, R.string.psword_min_char));
        } else if(!PwdValid.hasLetter(password)) {
            MusicToast.getInstance(baseActivity).show(getPasswordMessage(baseActivity, R.string.psword_letter_char));
        } else if(!PwdValid.hasNumber(password)) {
            MusicToast.getInstance(baseActivity).show(getPasswordMessage(baseActivity, R.string.psword_number_char));
        } else if(PwdValid.hasTurkishChars(password)) {
            MusicToast.getInstance(baseActivity).show(getPasswordMessage(baseActivity, R.string.psword_turkish_char));
        } else if(!password.equals(rePassword)) {
            MusicToast.getInstance(baseActivity).show(R.string.repassword_warn_msg);
        } else {
            // Only "+" is stripped from the dial code. For example, "+90" and "5321234567" give
            // "905321234567". Spaces inside the phone number are removed.
            msisdn = countryCode.replace("+", "") + phoneNumber.replace(" ", "");
            SoapRequestAsync async = new SoapRequestAsync(baseActivity, registerUserResponseListener);
            SoapObject object = Soap.registerUser(msisdn, password);
            // The progress dialog is shown and cannot be cancelled, so the user cannot start
            // another request or leave while this one runs.
            async.showDialog(true);
            async.setCancelable(false);
            async.execute(object);
        }
    }

    public SoapResponseListener registerUserResponseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject object) {
            // The arguments are keyed "msisdn" and "password", the values saved in registerUser.
            // The verification fragment replaces the content of layout_register_content.
            Fragment fragment = new VerifyUserFragment();
            Bundle args = new Bundle();
            args.putString("msisdn", msisdn);
            args.putString("password", password);
            fragment.setArguments(args);
            baseActivity.replaceFragment(fragment, R.id.layout_register_content, true);
            MELVERENAppGoogleAnalytics.trackEvent(baseActivity,"Yeni Üyelik", "verify number", "otp  sent");
        }

        // Any errorType other than 10 or 11 goes to SoapResult.setResult along with the response
        // object.
        @Override
        public void fail(SoapObject object, int errorType) {
            // 10: invalid password combination, 11: user already exists
            if(errorType == 10)
                MusicAlertDialog.showMessage(baseActivity, getString(R.string.ws_password_combination));
            else if(errorType == 11)
                MusicAlertDialog.showMessage(baseActivity, getString(R.string.ws_user_exist));
            else
                SoapResult.setResult(baseActivity, object, errorType);
        }
    };

    /**
     * Shows the password as plain text and puts the caret at the end. Removing the pending
     * runnable before posting it again means each tap restarts a full 1500 ms before masking
     * returns.
     */
    private void showPassword() {
        passwordEText.setTransformationMethod(null);
        passwordEText.setSelection(passwordEText.length());
        handler.removeCallbacks(passowordRunnable);
        handler.postDelayed(passowordRunnable, 1500);
    }

    public TextWatcher passwordTWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Passes the full current text to the controller after every change, so the rules
            // panel follows each keystroke.
            passwordController.control(s.toString());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or any other result code the country code text stays as it was. On success,
        // the dial code of the Parcelable "country" extra replaces it.
        if(resultCode == Activity.RESULT_OK) {
            Country country = data.getParcelableExtra("country");
            countryCodeTView.setText(country.getDialCode());
        }
    }
}
