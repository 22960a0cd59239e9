/*
 * Final step of buying a single song. It shows the song name and price, requires both the
 * onbilgilendirme and sozlesme boxes to be ticked, and then completes the sale. The song, price
 * and channel id arrive as arguments from SingleSongSaleChannelFragment. Channel 4 pays through a
 * SOAP request whose listener queues the song for download and closes the activity through a
 * message dialog; any other channel hands the song and channel to
 * SingleSongSaleMobilePaymentActivity.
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
import com.melveren.muzik.download.DownloadSongExecutor;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.SingleSalePrice;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import org.ksoap2.serialization.SoapObject;

public class SingleSongSaleActivationFragment extends BaseFragment {

    /**
     * Argument and intent extra keys, shared with SingleSongSaleChannelFragment, which fills in
     * the arguments.
     */
    public static final String SONG = "song";
    public static final String CHANNEL = "channel";
    public static final String SINGLE_SALE_PRICE = "single_sale_price";

    public int channel;
    public Song song;
    public SingleSalePrice singleSalePrice;

    public TextView songNameView;
    public TextView priceView;
    public TextView onbilgilendirmeTextView;
    public TextView sozlesmeTextView;
    /**
     * These ImageButtons act as checkboxes: their selected state is the ticked state, toggled in
     * clickListener and checked in buy().
     */
    public ImageButton onbilgilendirmeCheckBox;
    public ImageButton sozlesmeCheckBox;
    public Button buyButton;

    public SoapResponseListener soapResponseListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {
            // The purchased song is added to the download executor before the confirmation is
            // shown, and the confirmation's dismiss handler closes the activity.
            DownloadSongExecutor.getExecutor(baseActivity).add(song);
            String msg = baseActivity.getString(R.string.single_sale_song_success_msg);
            MusicAlertDialog.showMessage(baseActivity, null, msg, false, null, baseActivity.dismissActivityHandler);
            MELVERENAppGoogleAnalytics.trackEvent(baseActivity, "Tekil Şarkı", "Satın Aldı", "ADSL");
        }

        @Override
        public void fail(SoapObject soapObject, int code) {
            SoapResult.setResult(baseActivity, soapObject, code);
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves all five clickable views and dispatches on view id: the two text
            // links open the documents, the two image buttons toggle, and the button buys.
            switch (v.getId()){
                case R.id.tv_onbilgilendirme:
                    showAdslSozlesme(0);
                    break;
                case R.id.tv_sozlesme:
                    showAdslSozlesme(1);
                    break;
                case R.id.ibtn_onbilgilendirme:
                    onbilgilendirmeCheckBox.setSelected(!onbilgilendirmeCheckBox.isSelected());
                    break;
                case R.id.ibtn_sozlesme:
                    sozlesmeCheckBox.setSelected(!sozlesmeCheckBox.isSelected());
                    break;
                case R.id.btn_buy:
                    buy();
                    break;
                default:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.single_sale_song_activation_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        songNameView = (TextView) view.findViewById(R.id.tv_song_name);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        onbilgilendirmeTextView = (TextView) view.findViewById(R.id.tv_onbilgilendirme);
        sozlesmeTextView = (TextView) view.findViewById(R.id.tv_sozlesme);
        onbilgilendirmeCheckBox = (ImageButton) view.findViewById(R.id.ibtn_onbilgilendirme);
        sozlesmeCheckBox = (ImageButton) view.findViewById(R.id.ibtn_sozlesme);
        buyButton = (Button) view.findViewById(R.id.btn_buy);

        // Arguments must hold the SONG and SINGLE_SALE_PRICE parcelables. A missing CHANNEL reads
        // as 0, which sends buy() to the mobile payment activity.
        Bundle bundle = getArguments();
        song = bundle.getParcelable(SONG);
        singleSalePrice = bundle.getParcelable(SINGLE_SALE_PRICE);
        channel = bundle.getInt(CHANNEL);
        songNameView.setText(song.getName());
        // The portal price is formatted into the single_sale_song_price string template.
        priceView.setText(String.format(getString(R.string.single_sale_song_price), singleSalePrice.getPortalPrice()));

        onbilgilendirmeTextView.setOnClickListener(clickListener);
        sozlesmeTextView.setOnClickListener(clickListener);
        onbilgilendirmeCheckBox.setOnClickListener(clickListener);
        sozlesmeCheckBox.setOnClickListener(clickListener);
        buyButton.setOnClickListener(clickListener);
    }

    private void doSingleSaleViaXDSL() {
        // Without a login the sale is skipped silently.
        if (!Login.isLogin())
            return;

        SoapRequestAsync request = new SoapRequestAsync(baseActivity, soapResponseListener);
        // The sale is identified by the content id and type from the price response, plus the
        // user's id, key and session id.
        SoapObject soapObject = Soap.doSingleSaleViaXDSL(Login.getInstance().getUserInfo().getId(),
                Login.getInstance().getKey(), singleSalePrice.getContentId(),
                singleSalePrice.getContentType(), Login.getInstance().getUserInfo().getSessionId());
        request.setCancelable(false);
        request.execute(soapObject);
    }

    /**
     * Callers pass 0 from the onbilgilendirme link and 1 from the sozlesme link; the value reaches
     * ADSLSozlesmeFragment under the "type" key.
     */
    private void showAdslSozlesme(int type) {
        Fragment fragment = new ADSLSozlesmeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        baseActivity.replaceFragment(fragment, R.id.layout_single_song_content, true);
    }

    public void buy() {
        if (!Login.isLogin())
            return;

        // Each missing box gets its own warning: neither ticked, only sozlesme ticked, or only
        // onbilgilendirme ticked. The sale goes ahead only when both are selected.
        if (!onbilgilendirmeCheckBox.isSelected() && !sozlesmeCheckBox.isSelected()) {
            MusicToast.getInstance(baseActivity).show(R.string.warn_sozlesme_onbilgilendirme);
            return;
        } else if (!onbilgilendirmeCheckBox.isSelected()) {
            MusicToast.getInstance(baseActivity).show(R.string.warn_onbilgilendirme);
            return;
        } else if (!sozlesmeCheckBox.isSelected()) {
            MusicToast.getInstance(baseActivity).show(R.string.warn_sozlesme);
            return;
        }

        // Channel id 4 pays through the XDSL web-service call here. Every other id opens the
        // mobile payment activity, which receives the song and the channel but not the price.
        if (channel == 4) {
            doSingleSaleViaXDSL();
        } else {
            Intent intent = new Intent(baseActivity, SingleSongSaleMobilePaymentActivity.class);
            intent.putExtra(SONG, song);
            intent.putExtra(CHANNEL, channel);
            baseActivity.startActivity(intent);
        }
    }
}
