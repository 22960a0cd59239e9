/*
 * Shows the payment channels an offer package can be bought through and passes the user's choice
 * to the hosting detail activity. The package comes in through the constructor. Once the view
 * exists, onViewCreated binds the widgets and hides the progress bar. It then reduces the
 * package's comma-separated sale channel string to the two recognised channels, and only after
 * that builds the list adapter over the reduced list. Tapping a row calls back into
 * onOfferSelected, which forwards the channel string. The close button finishes the whole activity
 * rather than popping the fragment.
 */
package premium.purchase;

import app.adapter.OfferTypeAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.OfferPackageInfo;
import com.melveren.muzik.premium.activity.PremiumDetailActivity;

import java.util.ArrayList;

public class PaymentChannelFragment extends ListenerFragment implements OfferTypeAdapter.OfferSelectListener {

    public RecyclerView channelList;
    public ProgressBar progressBar;
    public ImageButton closeButton;
    public OfferPackageInfo offerPackage;
    /**
     * Filled by collectChannels and handed straight to the adapter, so it must be populated before
     * setupChannelList runs; entries keep their order from the sale channel string.
     */
    public ArrayList<String> channels = new ArrayList<>();

    public PaymentChannelFragment(OfferPackageInfo offerPackageInfo) {
        offerPackage = offerPackageInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_premium_payment_channel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        channelList = view.findViewById(R.id.rvPaymentList);
        progressBar = view.findViewById(R.id.pbPaymentList);
        progressBar.setVisibility(ProgressBar.GONE);
        closeButton = (ImageButton) view.findViewById(R.id.imgPBGCloseButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // Order matters: the adapter built in setupChannelList receives the channels list as it
        // stands after collection.
        collectChannels();
        setupChannelList();
    }

    /**
     * Assumes the host activity is a PremiumDetailActivity; with any other host the cast throws.
     */
    @Override
    public void onOfferSelected(String channel) {
        ((PremiumDetailActivity) getActivity()).showPremiumContent(channel);
    }


    /**
     * Splits on commas without trimming, so "CREDIT_CARD, MOBILE_SUBS" keeps only CREDIT_CARD
     * because the second token is " MOBILE_SUBS", while "XDSL,CREDIT_CARD,MOBILE_SUBS" yields
     * [CREDIT_CARD, MOBILE_SUBS]. The list is not cleared first, so a second call appends the same
     * entries again.
     */
    public final void collectChannels() {
        String saleChannelInfo = offerPackage.getSaleChannel();
        String[] saleSources = saleChannelInfo.split(",");

        for (int i = 0; i < saleSources.length; i++) {
            if (saleSources[i].equals("CREDIT_CARD"))
                channels.add(saleSources[i]);
            else if (saleSources[i].equals("MOBILE_SUBS"))
                channels.add(saleSources[i]);
        }
    }

    public final void setupChannelList() {
        OfferTypeAdapter adapter = new OfferTypeAdapter(activity, channels, this);

        channelList.setAdapter(adapter);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        channelList.setLayoutManager(recyclerViewLayoutManager);

    }
}
