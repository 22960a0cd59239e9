/*
 * Collects a mail address or phone number and asks the server to send a verification code for it.
 * forgotPassword checks the input, and then SendVerificationCodeListener handles the answer. For a
 * mail address it shows a message whose handler finishes the hosting activity. For a phone number
 * it swaps in ResetPasswordFragment with the number under MSISDN.
 */
package com.melveren.muzik.login.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.MusicToast;
import app.util.KeyboardScroller;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import org.ksoap2.serialization.SoapObject;

public class ForgotPasswordFragment extends BaseFragment {

    /**
     * Bundle keys. MSISDN carries the phone number to ResetPasswordFragment.
     */
    public final static String MSISDN = "msisdn";
    public final static String PASSWORD = "password";

    public EditText userNameEText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.forgot_password_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        userNameEText = (EditText) view.findViewById(R.id.et_username);
        Button forgotPasswordBtn = (Button) view.findViewById(R.id.btn_forgot_password);
        forgotPasswordBtn.setOnClickListener(listener);

        KeyboardScroller.bindFocusDefault(baseActivity, view, userNameEText);
    }

    private void forgotPassword() {
        // The input is trimmed, so the check, the request and the listener all use the same
        // string.
        String userName = userNameEText.getEditableText().toString().trim();

        // Rejects empty input and anything detectContactType classifies as neither mail nor phone.
        // No request is sent in that case.
        if (TextUtils.isEmpty(userName) || DeviceUtils.detectContactType(userName) == DeviceUtils.InputKind.NONE) {
            MusicToast.getInstance(baseActivity).show(getString(R.string.login_username_msg));
            return;
        }

        SoapRequestAsync request = new SoapRequestAsync(baseActivity,
                new SendVerificationCodeListener(userName));
        SoapObject soapObject = Soap.sendVerificationCode(userName);
        // The verification request is not cancellable, the same as the activation request in
        // LoginActivity.
        request.setCancelable(false);
        request.execute(soapObject);
    }

    /**
     * A single click listener for the fragment that acts only on the forgot-password button.
     */
    public View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_forgot_password) {
                forgotPassword();
            }
        }
    };

    public class SendVerificationCodeListener implements SoapResponseListener {

        public DeviceUtils.InputKind inputType;
        public String userInput;

        public SendVerificationCodeListener(String userInput) {
            super();

            this.userInput = userInput;
            // The kind is fixed once from the exact string that was sent. Since forgotPassword
            // already rejected NONE, success takes one of its two branches.
            this.inputType = DeviceUtils.detectContactType(userInput);
        }

        @Override
        public void fail(SoapObject result, int status) {
            // Status 400 gets a specific invalid mail-or-phone message. Every other status uses
            // the generic result handling.
            if (status == 400) {
                MusicAlertDialog.showMessage(baseActivity, getString(R.string.invalid_mail_and_phone));
            } else {
                SoapResult.setResult(baseActivity, result, status);
            }
        }

        @Override
        public void success(SoapObject result) {
            if (inputType == DeviceUtils.InputKind.MAIL) {
                Handler handler = new Handler() {
                    public void handleMessage(Message msg) {
                        baseActivity.finish();
                    }
                };
                String text = getString(R.string.forgot_mail_send_msg);
                MusicAlertDialog.showMessage(baseActivity, text, false, null, handler);
            } else if (inputType == DeviceUtils.InputKind.PHONE) {
                Fragment fragment = new ResetPasswordFragment();
                Bundle bundle = new Bundle();
                // ResetPasswordFragment receives the phone number through its arguments under the
                // MSISDN key.
                bundle.putString(MSISDN, userInput);
                fragment.setArguments(bundle);

                baseActivity.replaceFragment(fragment, R.id.layout_forgot_password_content, true);
            }
        }
    }
}
