/*
 * Collects an email address or phone number, strips its spaces and sends it to the
 * sendVerificationCode endpoint. ForgotPasswordCallback handles the result according to the kind
 * of contact detected. For an email it shows a dialog whose handler finishes the activity. For a
 * phone number it opens ResetPasswordFragment2, passing the number under "msisdn". submitContact
 * rejects empty or unrecognised input locally, so only a contact whose kind
 * DeviceUtils.detectContactType can tell ever reaches the server.
 */
package app.auth;

import androidx.databinding.DataBindingUtil;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.DialogHelper;
import app.base.ToastHelper;
import app.databinding.InputBaseBinding;
import app.util.DeviceUtils;
import app.util.PhoneNumberFormatter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;

public class ForgotPasswordFragment extends ListenerFragment {

    public TextInputLayout inputLayout;
    public EditText inputField;
    /**
     * Keeps the submitted contact so the success path knows which follow-up to run and what number
     * to pass on.
     */
    public class ForgotPasswordCallback implements ResultListener {

        public DeviceUtils.InputKind contactType;
        public String contactValue;

        public ForgotPasswordCallback(String contact) {
            contactValue = contact;
            // The kind is worked out from the space-stripped value that submitContact passes in.
            // If it were NONE, success would do nothing, but submitContact never sends such input.
            contactType = DeviceUtils.detectContactType(contact);
        }

        @Override
        public void success(JsonObject response) {
            if (contactType == DeviceUtils.InputKind.MAIL) {
                Handler mHandler;
                // The dialog sends its result to this main-looper handler, which closes the whole
                // activity rather than just this fragment.
                mHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message message) {
                        activity.finish();
                    }
                };
                DialogHelper.showDialogWithHandler(activity,
                        getString(R.string.forgot_mail_send_msg),
                        false,
                        getString(R.string.ok),
                        mHandler,
                        true,
                        null);
            } else if (contactType == DeviceUtils.InputKind.PHONE) {
                // A phone contact moves on to a reset screen that reads the number from the
                // "msisdn" argument.
                Fragment fragment = new ResetPasswordFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("msisdn", contactValue);
                fragment.setArguments(bundle);
                activity.replaceFragment(fragment, R.id.layout_forgot_password_content, true);
            }
        }

        @Override
        public void fail(JsonObject response, int retCode) {
            // A 400 response gets its own toast and returns early, skipping the generic error
            // display.
            if (retCode == 400){
                ToastHelper.getInstance(requireContext()).showToast(getString(R.string.invalid_mail_and_phone));
                return;
            }
            ErrorMessageHelper.showError(activity, response, retCode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs forgot_password_fragment to be bound to InputBaseBinding, or it fails at
        // runtime.
        InputBaseBinding binding = (InputBaseBinding) DataBindingUtil.inflate(inflater, R.layout.forgot_password_fragment, container, false);

        TextInputEditText textInput = binding.textInput;
        inputField = textInput;
        inputLayout = binding.inputLayout;

        textInput.addTextChangedListener(new PhoneNumberFormatter(textInput, inputLayout, getString(R.string.phone_format)));

        inputLayout.setEndIconOnClickListener(this::onEndIconClicked);
        binding.iconImage.setOnClickListener(this::onBackClicked);

        return binding.getRoot();
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onEndIconClicked(View v) {
        submitContact();
    }

    public final void submitContact() {
        // Every space is removed before checking and sending. For example, "555 123 45 67" becomes
        // "5551234567".
        String contact = inputField.getEditableText().toString().replace(" ", "");
        // Input that is empty or unrecognised only sets helper text, and no request is made.
        if (TextUtils.isEmpty(contact) || DeviceUtils.detectContactType(contact) == DeviceUtils.InputKind.NONE) {
            inputLayout.setHelperText(activity.getString(R.string.login_username_msg));
            return;
        }

        ApiRequest request = new ApiRequest(activity, new ForgotPasswordCallback(contact));
        JsonObject data = RequestBodies.msisdnRequest(contact);
        request.setCancelable(false);
        request.request(data, ApiEndpoints.sendVerificationCode);
    }
}
