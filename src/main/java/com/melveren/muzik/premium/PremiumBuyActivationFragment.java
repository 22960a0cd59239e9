/*
 * Final confirmation step of a premium package purchase. It shows the price of the OfferPackage
 * passed in its arguments, plus check buttons for the pre-information text and the sales
 * agreement. One shared click listener handles all five views: the check buttons toggle their
 * selected state, the texts open ADSLSozlesmeFragment with the matching type, and the buy button
 * runs buy(). buy() needs a logged-in user and both boxes selected. It then sends a SOAP
 * applyAddon request for channel 4, or hands the package to PremiumBuyMobilePaymentActivity for
 * any other channel, and the SOAP answer returns through soapListener.
 */
package com.melveren.muzik.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melveren.muzik.R;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfferPackage;
import com.melveren.muzik.models.UserPackages;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import org.ksoap2.serialization.SoapObject;

/**
 * Paket satın alma aktivasyon ekranı.
 * <p>
 * ADSL, Mobil Ödeme, Kredi Kartı aktivasyon ekranı için kullanılır.
 */
public class PremiumBuyActivationFragment extends BaseFragment {

    /**
     * Key for the serialized OfferPackage, used both as this fragment's argument key and as the
     * intent extra when the package is forwarded to the payment activity.
     */
    public static final String OFFER_PACKAGE = "offer_package";

    public TextView priceText;
    public TextView onbilgilendirmeText;
    public TextView sozlesmeText;

    /**
     * The selected state of these buttons is the only record of whether the user accepted each
     * text; buy() reads it directly.
     */
    public ImageButton onbilgilendirmeCheck;
    public ImageButton sozlesmeCheck;

    public Button buyButton;

    public OfferPackage offerPackage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.premium_buy_activation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        priceText = view.findViewById(R.id.tv_price);

        onbilgilendirmeText = view.findViewById(R.id.tv_onbilgilendirme);
        sozlesmeText = view.findViewById(R.id.tv_sozlesme);

        onbilgilendirmeCheck = view.findViewById(R.id.ibtn_onbilgilendirme);
        sozlesmeCheck = view.findViewById(R.id.ibtn_sozlesme);

        buyButton = view.findViewById(R.id.btn_buy);

        Bundle arguments = getArguments();

        // The package argument is required, because the next line reads its price without a check.
        offerPackage = (OfferPackage) arguments.getSerializable(OFFER_PACKAGE);
        priceText.setText(String.format(getString(R.string.premium_buy_info_fiyat), offerPackage.getOfferPackageInfo().getPrice()));

        onbilgilendirmeText.setOnClickListener(clickListener);
        sozlesmeText.setOnClickListener(clickListener);
        onbilgilendirmeCheck.setOnClickListener(clickListener);
        sozlesmeCheck.setOnClickListener(clickListener);
        buyButton.setOnClickListener(clickListener);
    }


    /**
     * Dispatches on view id, so every listener registered in onViewCreated must match one of these
     * cases; any other id falls through with no effect.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.btn_buy:

                    buy();

                    break;

                case R.id.ibtn_onbilgilendirme:

                    // Toggles the acceptance, so a second tap clears it again.
                    onbilgilendirmeCheck.setSelected(!onbilgilendirmeCheck.isSelected());

                    break;

                case R.id.ibtn_sozlesme:

                    sozlesmeCheck.setSelected(!sozlesmeCheck.isSelected());

                    break;

                case R.id.tv_onbilgilendirme:

                    showADSLSozlesme(PremiumBuyActivationFragment.this, ADSLSozlesmeFragment.ADSL_ONBILGILENDIRME);

                    break;

                case R.id.tv_sozlesme:

                    showADSLSozlesme(PremiumBuyActivationFragment.this, ADSLSozlesmeFragment.ADSL_SATIS_SOZLESME);

                    break;

            }

        }
    };

    public void buy() {

        // The tap is ignored when nobody is logged in, since the ADSL request needs the user id
        // and key.
        if (!Login.isLogin()) {
            return;

        }

        // The agreement is checked before the pre-information, so with neither box selected only
        // the agreement warning appears.
        if (!sozlesmeCheck.isSelected()) {
            MusicToast.getInstance(baseActivity).show(R.string.warn_sozlesme);

            return;
        }

        if (!onbilgilendirmeCheck.isSelected()) {
            MusicToast.getInstance(baseActivity).show(R.string.warn_onbilgilendirme);

            return;
        }

        // Channel 4 is charged on the server through applyAddon. Every other channel continues in
        // the mobile payment activity with the same package.
        if (offerPackage.getChannel() == 4) {

            buyPackageByADSL();

        } else {

            Intent intent = new Intent(baseActivity, PremiumBuyMobilePaymentActivity.class);
            intent.putExtra(OFFER_PACKAGE, offerPackage);
            baseActivity.startActivity(intent);
        }
    }

    private void buyPackageByADSL() {

        SoapRequestAsync soapRequest = new SoapRequestAsync(baseActivity, soapListener);
        SoapObject soapObject = Soap.applyAddon(Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey(), offerPackage.getOfferPackageInfo().getId());
        soapRequest.setCancelable(false);
        soapRequest.execute(soapObject);

    }

    public SoapResponseListener soapListener = new SoapResponseListener() {
        @Override
        public void fail(SoapObject soapObject, int errorCode) {
            // Error handling is left to SoapResult, which receives the activity, the response and
            // the error code.
            SoapResult.setResult(baseActivity, soapObject, errorCode);
        }

        @Override
        public void success(SoapObject soapObject) {

            String msg = baseActivity.getString(R.string.adsl_package_buy_msg);
            // Shows the success message with the activity's dismissActivityHandler as its handler,
            // then refreshes the user's packages and records an analytics event labelled ADSL.
            MusicAlertDialog.showMessage(baseActivity, null, msg, false, null, baseActivity.dismissActivityHandler);

            UserPackages.getUserPackages(baseActivity);
            MELVERENAppGoogleAnalytics.trackEvent(baseActivity, "Premium", "Paket Satın Aldı", "ADSL");
        }
    };

    /**
     * Static entry point used by the click listener; it forwards to the instance method so the
     * agreement screen is pushed from this fragment's activity.
     */
    public static void showADSLSozlesme(PremiumBuyActivationFragment fragment, int type) {
        fragment.setADSLSozlesme(type);
    }

    private void setADSLSozlesme(int type) {

        Fragment adslSozlesmeFragment = new ADSLSozlesmeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ADSLSozlesmeFragment.TYPE, type);

        adslSozlesmeFragment.setArguments(bundle);

        // ADSLSozlesmeFragment returns here by popping the fragment back stack, so this
        // replacement has to be recorded there for its back button to work.
        baseActivity.replaceFragment(adslSozlesmeFragment, R.id.layout_premium_content, true);
    }

}
