/*
 * Lets a signed-in user redeem an e-pin. onViewCreated binds the serial and password fields and
 * wires the activate button, whose click listener checks the input and sends an applyEpin SOAP
 * request through SoapRequestAsync. The shared soapResponseListener receives the outcome. On
 * success it shows a message that dismisses the activity, reloads the user's packages and logs
 * analytics events; on failure it shows the server's message or defers to SoapResult.
 * mFirebaseAnalytics is set in the same onViewCreated that attaches the click listener, so it is
 * in place before any request can finish.
 */
package com.melveren.muzik.premium;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melveren.muzik.R;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.UserPackages;
import com.melveren.muzik.utils.MuudAdjust;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import org.ksoap2.serialization.SoapObject;

public class PremiumEPinFragment extends BaseFragment {

    public EditText serialNumberField;
    public EditText passwordField;
    public Button activateButton;

    public View.OnClickListener activateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both values are trimmed, so input made only of spaces counts as empty and no request
            // is sent; for example " 1234 " is sent as "1234".
            String serialNumber = serialNumberField.getEditableText().toString().trim();
            String password = passwordField.getEditableText().toString().trim();

            if (TextUtils.isEmpty(serialNumber) || TextUtils.isEmpty(password)) {
                MusicToast.getInstance(baseActivity).show(getString(R.string.premium_activation_code));
                return;
            }

            SoapRequestAsync request = new SoapRequestAsync(baseActivity, soapResponseListener);
            // The request carries the logged-in user's id and key alongside the two typed values.
            SoapObject soapObject = Soap.applyEpin(Login.getInstance().getUserInfo().getId(), serialNumber, password, Login.getInstance().getKey());
            request.showDialog(true);
            // The progress dialog cannot be dismissed, so the user has to wait for the server's
            // answer before acting again.
            request.setCancelable(false);
            request.execute(soapObject);
        }
    };

    public SoapResponseListener soapResponseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {
            String msg = baseActivity.getString(R.string.success_msg);
            MusicAlertDialog.showMessage(baseActivity, null, msg, false, null, baseActivity.dismissActivityHandler);

            // Reloads the user's packages once the e-pin has been accepted.
            UserPackages.getUserPackages(baseActivity);
            MELVERENAppGoogleAnalytics.trackEvent(baseActivity, "Premium", "Paket Satın Aldı", "E-Pin");
            Bundle params = new Bundle();
            params.putString("Epin_Paket_Satin_Aldi", null);
            mFirebaseAnalytics.logEvent("Premium", params);
            MuudAdjust.premiumUserEvent();
        }

        @Override
        public void fail(SoapObject soapObject, int code) {
            // Code 500 carries a status description from the service, and an empty one falls back
            // to the generic unknown-error text. Every other code is handled by
            // SoapResult.setResult.
            if (code == 500){
                String msg = SoapResult.getStatusDesc(soapObject);
                msg = TextUtils.isEmpty(msg) ? baseActivity.getResources().getString(R.string.ws_unknownerror_msg) : msg;
                MusicAlertDialog.showMessage(baseActivity, msg);
            } else {
                SoapResult.setResult(baseActivity, soapObject, code);
            }
        }
    };
    public FirebaseAnalytics mFirebaseAnalytics;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.premium_epin, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        serialNumberField = (EditText) view.findViewById(R.id.et_seri_no);
        passwordField = (EditText) view.findViewById(R.id.et_epin_password);
        activateButton = (Button) view.findViewById(R.id.btn_epin_activate);

        activateButton.setOnClickListener(activateClickListener);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }
}
