/*
 * First step of linking a phone number to the logged-in account. The number typed into the field
 * is checked for presence and length. When a logged-in user exists, it is sent to the
 * startUserMerge endpoint. A response with status code 200 opens SsoCompleteGaldeZoFragment with
 * the number under "MSISDN". Request failures and unexpected responses go through showError, which
 * picks the message for an error dialog.
 */
package galdezo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.main.gsm.SSOGaldeZoActivity;
import com.melveren.muzik.models.Login;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultCodes;
import app.api.ResultListener;
import app.base.DialogHelper;
import app.base.ToastHelper;
import app.binding.ViewBindings;
import app.databinding.GsmInputBinding;

public class SsoStartGaldeZoFragment extends ListenerFragment {

    public GsmInputBinding binding;

    private void onClick(View view) {

        String phoneNumber = binding.etGsm.getText().toString();

        if (validatePhone(phoneNumber)) {

            Login instance = Login.getInstance();

            // With no logged-in user the click does nothing, with no message shown.
            if (instance != null && instance.getUserInfo() != null) {
                new ApiRequest(activity, sendCodeCallback).request(RequestBodies.msisdnVerifyRequest(phoneNumber),
                        ApiEndpoints.startUserMerge);
            }
        }
    }

    public ResultListener sendCodeCallback = new ResultListener() {
        @Override
        public void fail(JsonObject response, int errorCode) {
            showError(errorCode);
        }

        @Override
        public void success(JsonObject root) {
            boolean success = false;

            if (root != null && root.has("status")) {
                if (root.get("status").getAsJsonObject().get("code").getAsInt() == 200) {
                    success = true;

                    Bundle bundle = new Bundle();
                    // The number is read from the field again when the response arrives, so it is
                    // whatever the field holds at that moment.
                    bundle.putString("MSISDN", binding.etGsm.getText().toString());
                    SSOGaldeZoActivity activity = (SSOGaldeZoActivity) getActivity();
                    activity.showFragment(SsoCompleteGaldeZoFragment.class, bundle);
                }
            }

            if (!success) {
                // -100 stands for a response that arrived but was not a 200 status.
                showError(-100);
            }
        }
    };

    /**
     * Checks length only, not the characters: "5551234567" (10 characters) passes, while 9 or 12
     * characters fail with the invalid-number toast, and an empty field gets its own message.
     */
    public final boolean validatePhone(String phoneNumber) {

        if (phoneNumber.isEmpty()) {

            ToastHelper.getInstance(activity).showToast(activity.getString(R.string.email_to_gsm_start_empty_phone));

            return false;
        } else if (phoneNumber.length() < 10 || phoneNumber.length() > 11) {
            ToastHelper.getInstance(activity).showToast(activity.getString(R.string.email_to_gsm_start_invalid_phone));

            return false;
        }

        return true;
    }

    public final void showError(int errorCode) {
        // Codes other than the two named constants keep the generic unknown-error text.
        String message = getString(R.string.ws_unknownerror_msg);

        if (errorCode == ResultCodes.invalidParameterCode) {

            message = getString(R.string.email_to_gsm_start_invalid_phone);
        } else if (errorCode == ResultCodes.internalErrorCode) {
            message = getString(R.string.ws_servererror_msg);
        }

        DialogHelper.showErrorDialog(activity, message);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewBindings.inflate(inflater, R.layout.fragment_sso_start_email_to_gsm, container, false);

        binding.btnContinue.setOnClickListener(this::onClick);

        return binding.getRoot();
    }
}
