/*
 * First step of a premium purchase: it lists the sales channels offered to the logged-in user and
 * opens the next step for the chosen one. When the view is created, offerPackages is reused if
 * already filled; otherwise a SOAP offerPackage request is sent, and its success callback builds
 * the list and appends a local e-pin entry. setOfferPackageList sizes the card to the row count
 * and attaches OfferPackageListAdapter, whose rows write the tapped package into selectedPackage.
 * The continue button then opens PremiumEPinFragment for channel 1, or
 * PremiumBuyActivationFragment with the package for any other channel.
 */
package com.melveren.muzik.premium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfferPackage;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * Satın alma işlemi için ekran. Bu ekranda paketler gösterilir. Paket seçimine göre işlemde yeni ekran gösterilir.
 */
public class PremiumBuyChannelFragment extends BaseFragment {

    public ListView channelList;
    public Button continueButton;
    public CardView cardView;

    /**
     * Kept on the fragment, so a recreated view reuses the loaded list instead of asking the
     * server again; null or empty means it is not loaded yet.
     */
    public List<OfferPackage> offerPackages;

    //seçilen paket
    public OfferPackage selectedPackage = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.premium_buy_channel_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        channelList = view.findViewById(R.id.lv_offer_package);

        continueButton = view.findViewById(R.id.btn_cont);

        cardView = view.findViewById(R.id.card_view);

        continueButton.setOnClickListener(continueClickListener);

        controlOfferPackageList();
    }

    private void controlOfferPackageList() {

        // Both branches end in setOfferPackageList, either directly or after a successful request.
        if (offerPackages == null || offerPackages.size() == 0) {

            getOfferPackages();
        } else {

            setOfferPackageList();
        }
    }

    /**
     * Seçilen kanal e-pin ise e-pin ekranı, değilse aktivasyon ekranı açılır.
     */
    public View.OnClickListener continueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Fragment fragment;

            // Until a row has been tapped, the button only shows a toast; the following else-if is
            // simply the non-null case.
            if (selectedPackage == null) {

                MusicToast.getInstance(baseActivity).show(getString(R.string.premium_buy_channel_choose_msg));

            } else if (selectedPackage != null) {

                // Channel 1 is the e-pin entry added locally in offerPackageListener. It carries
                // no package data, so the e-pin screen gets no arguments.
                if(selectedPackage.getChannel() == 1){

                    fragment = new PremiumEPinFragment();

                    baseActivity.replaceFragment(fragment, R.id.layout_premium_content, true);

                } else {

                    fragment = new PremiumBuyActivationFragment();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PremiumBuyActivationFragment.OFFER_PACKAGE, selectedPackage);
                    fragment.setArguments(bundle);

                    baseActivity.replaceFragment(fragment, R.id.layout_premium_content, true);
                }
            }
        }
    };

    private void getOfferPackages() {
        // Without a login no request is sent, offerPackages stays as it was and no adapter is
        // attached.
        if (!Login.isLogin()) return;

        SoapRequestAsync soapRequest = new SoapRequestAsync(baseActivity, offerPackageListener);
        SoapObject soapObject = Soap.offerPackage(Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey());
        soapRequest.execute(soapObject);
    }

    public SoapResponseListener offerPackageListener = new SoapResponseListener() {
        @Override
        public void fail(SoapObject soapObject, int errorCode) {
            SoapResult.setResult(baseActivity, soapObject, errorCode);
        }

        @Override
        public void success(SoapObject soapObject) {

            // OfferPackageList now reads package details only; each entry of this answer also
            // carries its channel, which OfferPackage reads.
            JsonObject response = SoapJson.toJson(soapObject);
            // A fresh list replaces any earlier one; an answer without packageOffers leaves it
            // empty.
            offerPackages = new ArrayList<>();
            if (response.has("packageOffers")) {
                for (JsonElement offer : response.getAsJsonArray("packageOffers")) {
                    offerPackages.add(new OfferPackage(offer.getAsJsonObject()));
                }
            }

            // The e-pin row is appended only when the server offered at least one package, so an
            // empty answer shows no list at all.
            if(offerPackages != null && offerPackages.size() > 0 ){
                OfferPackage ePinOfferPackage = new OfferPackage();
                ePinOfferPackage.setChannel(1); // ePin için

                offerPackages.add(ePinOfferPackage); //E-pin kanalı listeye ekleniyor.

                showOfferPackageList(PremiumBuyChannelFragment.this);
            }

        }
    };

    public static void showOfferPackageList(PremiumBuyChannelFragment fragment) {

        fragment.setOfferPackageList();
    }

    private void setOfferPackageList() {

        /*
         * CardView boyutu, liste eleman sayısına göre yeniden ayarlanır.
         */
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int deviceWidth = DeviceUtils.getScreenWidth(baseActivity);
        float scale = baseActivity.getResources().getDisplayMetrics().density;

        // The card is the screen width minus 20 dp. For example, a 1080 px screen at density 3.0
        // gives 1080 - 60 = 1020 px.
        layoutParams.width = (int)(deviceWidth - (20 * scale));
        // Each row is counted as 60 dp, so the card grows with the list. For example, three server
        // packages plus the e-pin row at density 2.0 give 120 * 4 = 480 px.
        layoutParams.height = (int)(60 * scale) * offerPackages.size();

        cardView.setLayoutParams(layoutParams);

        channelList.setAdapter(new OfferPackageListAdapter(offerPackages));
    }

    /**
     * An inner class, so rows can read and write the fragment's selectedPackage and use
     * baseActivity for inflating views and resolving colors.
     */
    public class OfferPackageListAdapter extends BaseAdapter {

        public List<OfferPackage> packages;

        public OfferPackageListAdapter(List<OfferPackage> packages) {
            this.packages = packages;
        }

        @Override
        public int getCount() {
            return packages.size();
        }

        @Override
        public Object getItem(int position) {
            return packages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a new row, so no label, color or listener carries over from an
            // earlier row.
            View view = LayoutInflater.from(baseActivity).inflate(R.layout.sale_channel_list_item, null);

            TextView channelNameText = view.findViewById(R.id.tv_channel_name);
            ImageView selectedImage = view.findViewById(R.id.iv_cb_channel);

            final OfferPackage offerPackage = packages.get(position);

            // The label is chosen by channel number; a channel other than 4, 6, 2 or 1 keeps the
            // layout's default text.
            if(offerPackage.getChannel() == 4){

                channelNameText.setText(getString(R.string.premium_buy_channel_melveren));

            } else if(offerPackage.getChannel() == 6){

                channelNameText.setText(getString(R.string.premium_buy_channel_credi_card));

            } else if(offerPackage.getChannel() == 2){

                channelNameText.setText(getString(R.string.premium_buy_channel_mobil_pay));

            } else if(offerPackage.getChannel() == 1 ){

                channelNameText.setText(getString(R.string.premium_epin));
            }

            // Selection is matched by channel rather than by object, so every row on the selected
            // channel gets the check mark and white text, while the rest are dimmed.
            if (selectedPackage == null) {
                selectedImage.setVisibility(View.GONE);
            } else {

                if(offerPackage.getChannel() == selectedPackage.getChannel()){
                    selectedImage.setVisibility(View.VISIBLE);
                    channelNameText.setTextColor(ContextCompat.getColor(baseActivity, R.color.white));

                } else {
                    selectedImage.setVisibility(View.GONE);
                    channelNameText.setTextColor(ContextCompat.getColor(baseActivity, R.color.white_70));
                }

            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Storing the tapped package and calling notifyDataSetChanged redraws all
                    // rows, which moves the check mark to the new choice.
                    selectedPackage = offerPackage;

                    notifyDataSetChanged();
                }
            });

            return view;
        }
    }

}
