/*
 * Lists offer packages and routes each tap to a result screen, a detail screen or a
 * member-management flow. Packages come from the constructor, with row details shown, or, when
 * none were given, from the offer-package endpoint with details hidden. onPackageClick branches on
 * whether the tap is a select action and on the static source string. With source "activity" it
 * starts PremiumResultActivity; otherwise it swaps in a PremiumBuyResultFragment, first refreshing
 * the user's packages through UserPackagesLoader for a master user of a multi-subscription
 * package. Closing may broadcast a premium re-check before going back.
 */
package premium.purchase;

import app.util.BottomSheetAlert;
import app.util.DeviceUtils;
import app.adapter.PackageListAdapter;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.SessionManager;
import app.base.UserPackagesLoader;
import offer.OfferHelper;
import offer.PackageType;
import premium.listener.OfferPackageListener;
import payment.PaymentConstants;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.OfferPackageInfo;
import com.melveren.muzik.models.OfferPackageInfoList;
import com.melveren.muzik.models.OfferPackageList;
import com.melveren.muzik.premium.activity.PremiumDetailActivity;
import com.melveren.muzik.premium.activity.PremiumResultActivity;

import java.util.List;

public class PremiumPackagesFragment extends ListenerFragment implements OfferPackageListener {
    public RecyclerView packageList;
    public RelativeLayout progressLayout;
    public ImageButton closeButton;
    public TextView titleText;
    public OfferPackageInfo selectedPackage;
    public List<OfferPackageInfo> offerPackages;
    /**
     * null means the default title resource is used in onViewCreated.
     */
    public String titleOverride = null;
    /**
     * Static, so all instances share it and the most recently constructed fragment's source
     * decides routing for every instance.
     */
    public static String source = "";
    public String selectedChannel = "";

    public PremiumPackagesFragment(String screenSource) {
        source = screenSource;
    }

    public PremiumPackagesFragment(OfferPackageInfoList offerPackageList, String screenSource) {
        offerPackages = offerPackageList.getOfferPackageList();
        source = screenSource;
    }

    public PremiumPackagesFragment(OfferPackageInfoList offerPackageList, String screenSource, String screenTitle) {
        offerPackages = offerPackageList.getOfferPackageList();
        source = screenSource;
        titleOverride = screenTitle;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.premium_general_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        closeButton = (ImageButton) view.findViewById(R.id.imgPBGCloseButton);
        closeButton.setOnClickListener(closeClickListener);
        titleText = (TextView) view.findViewById(R.id.txtPBGTitle);
        titleText.setTypeface(DeviceUtils.getPoppinsSemiBold(activity));

        // Resolved here rather than in the constructor because getString needs the fragment
        // attached to a context.
        if (titleOverride == null) {
            titleOverride = getString(R.string.premium_packages_names);
        }
        titleText.setText(titleOverride);
        packageList = view.findViewById(R.id.rv_premium_package_list);
        progressLayout = view.findViewById(R.id.pgPremiumProgress);

        // A null list triggers a network load with the progress layout shown; a list given to the
        // constructor is shown at once with details on, while a loaded list is shown with details
        // off.
        if (offerPackages == null) {
            progressLayout.setVisibility(ViewGroup.VISIBLE);
            loadPackages();
        } else {
            setupPackageList(offerPackages, true);
        }
    }

    private void onCloseClicked(View view) {
        if (view.getId() == R.id.imgPBGCloseButton) {
            closeScreen();
        }
    }

    public void closeScreen() {

        // The broadcast goes out before going back, and only when the session reports that a
        // premium check is needed.
        if (SessionManager.getInstance(activity).isPremiumCheckNeeded()) {
            Intent reloadPage = new Intent("com.melveren.muzik.ispremiumrequest");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(reloadPage);
        }
        getActivity().onBackPressed();
    }


    public View.OnClickListener closeClickListener = v -> onCloseClicked(v);

    public final void loadPackages() {
        ApiRequest apiRequest = new ApiRequest(activity, responseListener);
        JsonObject body = RequestBodies.bareRequest();
        apiRequest.setShowDialog(false);
        apiRequest.request(body, ApiEndpoints.offerPackage);
    }

    public final void setupPackageList(List<OfferPackageInfo> packages, Boolean detailVisible) {
        PackageListAdapter adapter = new PackageListAdapter(activity, packages, this, detailVisible);
        packageList.setAdapter(adapter);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        packageList.setLayoutManager(recyclerViewLayoutManager);
    }

    @Override
    public void onPackageClick(OfferPackageInfo offerPackage, boolean isSelectAction) {
        selectedPackage = offerPackage;

        OfferHelper packageHelper = new OfferHelper(activity);

        if (isSelectAction) {
            // The intent carries the package as Gson JSON plus the master flag; the check-packages
            // extra is added only for a master user of a multi-subscription package.
            if (source.equals("activity")) {
                Intent resultIntent = new Intent(activity, PremiumResultActivity.class);
                Gson gson = new Gson();
                String json = gson.toJson(offerPackage);
                resultIntent.putExtra("offer_json", json);
                resultIntent.putExtra("master_user", offerPackage.isMasterUser());
                if (packageHelper.getPackageType(offerPackage).equals(PackageType.MULTISUBSCRIBE) && offerPackage.isMasterUser()) {
                    resultIntent.putExtra(PaymentConstants.checkPackagesAction, true);
                }
                startActivity(resultIntent);
            } else {
                if (packageHelper.getPackageType(offerPackage).equals(PackageType.MULTISUBSCRIBE) && offerPackage.isMasterUser()) {
                    openMasterSubscribe();
                } else {
                    host.showFragment(new PremiumBuyResultFragment(offerPackage, false));
                }
            }
        } else {
            // Taps that are not select actions need a price key; a null key opens no detail screen
            // and shows a fixed message instead.
            selectedChannel = packageHelper.getPriceKey(offerPackage);

            if (selectedChannel != null) {
                Intent intent = new Intent(activity, PremiumDetailActivity.class);
                Gson gson = new Gson();
                String json = gson.toJson(offerPackage);
                intent.putExtra("offer_json", json);
                startActivity(intent);
            } else {
                String errorMessage = "Bu ürün şuan satın alınamıyor";
                BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
            }
        }
    }

    /**
     * The progress layout stays visible until onPackagesLoaded hides it; refresh and auto-update
     * are switched off before the fetch.
     */
    public final void openMasterSubscribe() {
        progressLayout.setVisibility(ViewGroup.VISIBLE);
        UserPackagesLoader packagesLoader = UserPackagesLoader.getInstance(activity);
        packagesLoader.setListener((resultCode, offerPackageInfo) -> {
            onPackagesLoaded(resultCode, offerPackageInfo);
        });
        packagesLoader.setRefreshRequested(false);
        packagesLoader.setAutoUpdate(false);
        packagesLoader.fetchUserPackages();
    }

    private void onPackagesLoaded(int resultCode, OfferPackageInfoList offerPackageLoaded) {
        progressLayout.setVisibility(ViewGroup.GONE);
        boolean displayDetails = false;
        // replace the selected package with its freshly loaded version
        if (resultCode == -1) {
            if (offerPackageLoaded != null && selectedPackage != null) {
                for (OfferPackageInfo sourcePackage : offerPackageLoaded.getOfferPackageList()) {
                    if (selectedPackage.getId().equals(sourcePackage.getId())) {
                        selectedPackage = sourcePackage;
                        displayDetails = true;
                        break;
                    }
                }
            }
        }
        if (displayDetails) {
            // Here the master flag comes from the freshly loaded package, whereas the other path
            // passes false, so only this route can show the member editor.
            host.showFragment(new PremiumBuyResultFragment(selectedPackage, selectedPackage.isMasterUser()));
        }
    }

    /**
     * A null or empty loaded list leaves the RecyclerView without an adapter; a failure shows the
     * server error and hides the progress.
     */
    public ResultListener responseListener = new ResultListener() {

        @Override
        public void success(JsonObject jsonObject) {
            progressLayout.setVisibility(View.GONE);

            OfferPackageList offerPackageList = new OfferPackageList(jsonObject);

            offerPackages = offerPackageList.getOfferPackageList();
            if (offerPackages != null && offerPackages.size() > 0) {
                setupPackageList(offerPackages, false);
            }
        }

        @Override
        public void fail(JsonObject jsonObject, int errCode) {
            ErrorMessageHelper.showError(activity, jsonObject, errCode);
            progressLayout.setVisibility(View.GONE);
        }
    };
}
