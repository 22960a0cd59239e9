/*
 * Lets the user pick a payment channel for a single song and then fetches its price. onViewCreated
 * reads the song argument and, when no channel list is held, requests the list over SOAP;
 * paymentChannelListener stores the list and sizes a card to fit the list view. Tapping a row
 * stores selectedChannel on the fragment and redraws the rows. The continue button then requests
 * the price, and priceSoapListener passes the song, channel id and price to
 * SingleSongSaleActivationFragment in the same container.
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
import androidx.fragment.app.Fragment;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.main.MusicToast;
import com.melveren.muzik.models.PaymentChannels;
import com.melveren.muzik.models.SingleSalePrice;
import com.melveren.muzik.models.Song;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class SingleSongSaleChannelFragment extends BaseFragment {

    public Song song;
    public List<PaymentChannels.PaymentChannel> paymentChannels;
    /**
     * Null until a row is tapped; the continue button refuses to go on while it is null.
     */
    public PaymentChannels.PaymentChannel selectedChannel = null;

    public CardView channelCardView;
    public ListView channelListView;
    public Button continueButton;

    public SoapResponseListener paymentChannelListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {
            // The SOAP response is converted to JSON and parsed into the channel list, which
            // replaces any earlier list.
            PaymentChannels paymentChannelResponse = new PaymentChannels(SoapJson.toJson(soapObject));
            paymentChannels = paymentChannelResponse.getPaymentChannelList();
            setSaleChannelLView();
        }

        @Override
        public void fail(SoapObject soapObject, int code) {
            SoapResult.setResult(baseActivity, soapObject, code);
        }
    };

    public View.OnClickListener continueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No price request is sent until a channel is chosen; a toast asks the user to choose
            // one.
            if (selectedChannel == null) {
                MusicToast.getInstance(baseActivity).show(getString(R.string.premium_buy_channel_choose_msg));
            } else {
                getSingleSalePriceCategory();
            }
        }
    };

    public SoapResponseListener priceSoapListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {
            SingleSalePrice singleSalePrice = new SingleSalePrice(SoapJson.toJson(soapObject));
            Fragment fragment = new SingleSongSaleActivationFragment();
            Bundle args = new Bundle();
            args.putParcelable(SingleSongSaleActivationFragment.SONG, song);
            // Only the channel id is passed on, and SingleSongSaleActivationFragment branches on
            // it in buy().
            args.putInt(SingleSongSaleActivationFragment.CHANNEL, selectedChannel.getId());
            args.putParcelable(SingleSongSaleActivationFragment.SINGLE_SALE_PRICE, singleSalePrice);
            fragment.setArguments(args);
            baseActivity.replaceFragment(fragment, R.id.layout_single_song_content, true);
        }

        @Override
        public void fail(SoapObject soapObject, int code) {
            SoapResult.setResult(baseActivity, soapObject, code);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.single_song_sale_channel_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        channelListView = (ListView) view.findViewById(R.id.lv_sale_channel);
        continueButton = (Button) view.findViewById(R.id.btn_cont);
        channelCardView = (CardView) view.findViewById(R.id.card_view);

        continueButton.setOnClickListener(continueClickListener);

        // The song is read under the activation fragment's SONG key, so callers must store it
        // under that key.
        song = getArguments().getParcelable(SingleSongSaleActivationFragment.SONG);

        setPaymentChannelList();
    }

    private void getPaymentChannels() {
        SoapRequestAsync request = new SoapRequestAsync(baseActivity, paymentChannelListener);
        request.execute(Soap.getPaymentChannelsForSingleSale());
    }

    private void getSingleSalePriceCategory() {
        SoapRequestAsync request = new SoapRequestAsync(baseActivity, priceSoapListener);
        // This runs only after a channel is chosen, although the price request itself does not
        // carry the channel.
        request.execute(Soap.getSingleSalePriceCategory(song.getId(), 1));
    }

    private void setPaymentChannelList() {
        // A null or empty list triggers a fetch. A list this fragment instance already holds, for
        // example when its view is recreated, is shown without a new request.
        if ((paymentChannels == null) || (paymentChannels.size() == 0)) {
            getPaymentChannels();
        } else {
            setSaleChannelLView();
        }
    }

    private void setSaleChannelLView() {
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        float density = baseActivity.getResources().getDisplayMetrics().density;
        float margin = 20;
        float size = 60;

        int deviceWidth = DeviceUtils.getScreenWidth(baseActivity);
        // Width is the screen width minus 20 dp; for example, 1080 px at density 2.0 gives 1080 -
        // 40 = 1040 px.
        params.width = (int) (deviceWidth - (margin * density));

        // The card grows with the number of channels, one fixed-height row each
        params.height = (int) (size * density) * paymentChannels.size();
        channelCardView.setLayoutParams(params);
        // A new adapter is built over the same list each time the channel list is shown.
        channelListView.setAdapter(new SaleChannelAdapter(paymentChannels));
    }

    public class SaleChannelAdapter extends BaseAdapter {
        public List<PaymentChannels.PaymentChannel> channels;

        public SaleChannelAdapter(List<PaymentChannels.PaymentChannel> channels) {
            this.channels = channels;
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public Object getItem(int position) {
            return channels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = LayoutInflater.from(baseActivity).inflate(R.layout.sale_channel_list_item, null);
            TextView channelTextView = (TextView) v.findViewById(R.id.tv_channel_name);
            ImageView channelSelectImageView = (ImageView) v.findViewById(R.id.iv_cb_channel);

            final PaymentChannels.PaymentChannel channel = channels.get(position);
            channelTextView.setText(channel.getName());

            // The check image shows only on the row whose id equals the selected channel's id, so
            // rows match by id rather than by object identity. With nothing selected, every row
            // hides it.
            if (selectedChannel == null) {
                channelSelectImageView.setVisibility(View.GONE);
            } else {
                if (selectedChannel.getId() == channel.getId()) {
                    channelSelectImageView.setVisibility(View.VISIBLE);
                } else {
                    channelSelectImageView.setVisibility(View.GONE);
                }
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored on the outer fragment, where the continue button and
                    // the price listener read it. notifyDataSetChanged redraws every row so the
                    // check moves to the tapped one.
                    outerFragment().selectedChannel = channel;
                    notifyDataSetChanged();
                }
            });

            return v;
        }

        final SingleSongSaleChannelFragment outerFragment() {
            return SingleSongSaleChannelFragment.this;
        }
    }
}
