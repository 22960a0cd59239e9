/*
 * Shows the result screen for an offer package. For a multi-subscription package opened with the
 * master flag set, it also lets the user add or remove member phone numbers. The constructor
 * resolves the package type, price key and description key through OfferHelper. onViewCreated
 * binds the widgets and calls bindPackageDetails, which chooses the description text, icon and
 * feature list from the sale source and package type. The add-phone component reports taps through
 * the AddPhoneCallback methods. Each tap opens a confirmation dialog whose confirm handler calls
 * addMemberFor, and the server reply either updates the component or opens a bottom-sheet error.
 */
package premium.purchase;

import app.util.AlertDialogHelper;
import app.util.BottomSheetAlert;
import app.util.DeviceUtils;
import app.adapter.FeaturesAdapter;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import offer.FeatureSizer;
import offer.OfferHelper;
import offer.PackageType;
import callback.AddPhoneCallback;
import payment.PaymentConstants;
import phone.PhoneNumberFormatter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melveren.muzik.R;
import com.melveren.muzik.components.addphone.AddPhoneComponent;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.IdAndMsisdn;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfferPackageInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PremiumBuyResultFragment extends ListenerFragment implements AddPhoneCallback {
    public OfferPackageInfo offerPackage;
    public ProgressBar progressBar;
    public ImageView iconView;
    public TextView titleText;
    public TextView subtitleText;
    public TextView descriptionText;
    public LinearLayout contentLayout;
    public ListView featuresList;
    public ImageButton closeButton;
    public AddPhoneComponent addPhoneComponent;
    /**
     * Set from the constructor flag and decides whether the member editor appears; this is
     * separate from offerPackage.isMasterUser(), which only chooses the description wording.
     */
    public boolean masterUser;
    public String priceText;
    public PackageType packageType;
    public OfferHelper packageHelper;
    /**
     * Passed as the first argument of every addMemberFor call, so all member requests from this
     * screen use the one key resolved in the constructor.
     */
    public String descriptionKey;

    /**
     * Type, price key and description key are resolved once here; later changes to the package
     * object do not update these fields.
     */
    public PremiumBuyResultFragment(OfferPackageInfo offerPackageInfo,  boolean masterUserFlag) {
        offerPackage = offerPackageInfo;
        packageHelper = new OfferHelper(activity);
        packageType = packageHelper.getPackageType(offerPackageInfo);
        priceText = packageHelper.getPriceKey(offerPackageInfo);
        descriptionKey = packageHelper.getDescriptionKeyOf(offerPackageInfo);
        masterUser = masterUserFlag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_premium_buy_google_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = view.findViewById(R.id.txtPackageTitle);
        subtitleText = view.findViewById(R.id.txtPBGTitle2);
        descriptionText = view.findViewById(R.id.txtPackageDescription);
        iconView = view.findViewById(R.id.imgPremiumSmallIcon);
        contentLayout = view.findViewById(R.id.lyt_package_content);
        featuresList = view.findViewById(R.id.lstPackageFeatures);
        closeButton = (ImageButton) view.findViewById(R.id.imgPBGCloseButton);
        closeButton.setOnClickListener(closeClickListener);
        addPhoneComponent = view.findViewById(R.id.addPhoneComponent);
        addPhoneComponent.setBaseActivity(activity);
        addPhoneComponent.setAddPhoneListener(this);
        progressBar = view.findViewById(R.id.pbPremiumResult);
        // bindPackageDetails declares ParseException; it is wrapped in a RuntimeException, so a
        // failure surfaces as a crash during view creation.
        try {
            bindPackageDetails();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Being a field initializer, the listener exists before onViewCreated attaches it to the close
     * button.
     */
    public View.OnClickListener closeClickListener = v -> onCloseClicked(v);


    private void onCloseClicked(View view) {
        // The id check makes the listener act only for the close button; it goes back one step
        // instead of finishing the activity.
        if (view.getId() == R.id.imgPBGCloseButton) {
            getActivity().onBackPressed();
        }
    }

    public final void bindPackageDetails() throws ParseException {
        Typeface titleFont = DeviceUtils.getPoppinsMedium(activity);
        Typeface contentFont = DeviceUtils.getPoppinsSemiBold(activity);
        titleText.setTypeface(titleFont);
        titleText.setText(offerPackage.getName());
        subtitleText.setTypeface(contentFont);

        // String switch: a null sale source throws NullPointerException, and any source not listed
        // hides the description.
        switch (offerPackage.getSaleSource()) {

            case "CREDIT_CARD":
            case "UNKNOWN":
            case "XDSL":
            case "INAPP_PURCHASE_APPLE":
            case "INAPP_PURCHASE_GOOGLE":
            case "XDSL_PROMOTION":
                descriptionText.setVisibility(ViewGroup.VISIBLE);
                // The expire date is read as epoch milliseconds and formatted as day.month.year in
                // UTC, e.g. 0 gives 01.01.1970, so the shown day does not move with the device
                // time zone.
                Date expireDate = new Date(offerPackage.getExpireDate());
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String formatted = format.format(expireDate);
                // Package types other than these three keep the description visible but leave its
                // text as the layout set it.
                if (packageType.equals(PackageType.STANDART)
                        || packageType.equals(PackageType.STUDENT)) {
                    descriptionText.setText(activity.getResources().getString(R.string.premium_package_master_result_description_text, formatted, offerPackage.getPrice()));
                } else if (packageType.equals(PackageType.MULTISUBSCRIBE)) {

                    // Master users get the expiry-and-price wording; other members get the package
                    // name and expiry instead.
                    if (offerPackage.isMasterUser()) {
                        descriptionText.setText(activity.getResources().getString(R.string.premium_package_master_result_description_text, formatted, offerPackage.getPrice()));
                    } else {
                        descriptionText.setText(activity.getResources().getString(R.string.premium_package_not_master_result_description_text, offerPackage.getName(), formatted));
                    }
                }
                break;
            default:
                descriptionText.setVisibility(ViewGroup.GONE);
                break;
        }
        // The member editor appears only for a multi-subscription package when the constructor
        // flag is true; setupMultiSubscribe runs first, so the component already holds the numbers
        // and limit when it becomes visible.
        if (packageType.equals(PackageType.MULTISUBSCRIBE) && masterUser) {
            setupMultiSubscribe();
            addPhoneComponent.setVisibility(ViewGroup.VISIBLE);
            addPhoneComponent.setProgress(false);
        } else {
            addPhoneComponent.setVisibility(ViewGroup.GONE);
        }
        // Each branch sizes the content area at 50 dp per feature row, converted through
        // FeatureSizer with the display density; e.g. 4 features request 200 dp. Package types
        // with no branch keep the icon, list and height from the layout.
        FeatureSizer featureSizer = new FeatureSizer();

        if (packageType.equals(PackageType.STANDART)) {
            iconView.setImageResource(R.drawable.premium_result_icon_personel);
            String[] features = activity.getResources().getStringArray(R.array.package_features);
            FeaturesAdapter featuresAdapter = new FeaturesAdapter(activity, features);
            featuresList.setAdapter(featuresAdapter);
            setFeatureListHeight(featureSizer.dpToPx(activity.getResources().getDisplayMetrics().density, features.length * 50));
        } else if (packageType.equals(PackageType.STUDENT)) {
            iconView.setImageResource(R.drawable.premium_result_icon_student);
            String[] features = activity.getResources().getStringArray(R.array.package_features);
            FeaturesAdapter featuresAdapter = new FeaturesAdapter(activity, features);
            featuresList.setAdapter(featuresAdapter);
            setFeatureListHeight(featureSizer.dpToPx(activity.getResources().getDisplayMetrics().density, features.length * 50));
        } else if (packageType.equals(PackageType.MULTISUBSCRIBE)) {
            iconView.setImageResource(R.drawable.premium_result_icon_multisubscribe);
            String[] features = activity.getResources().getStringArray(R.array.multi_package_features);
            // Unlike the other two branches, the multi-subscription adapter also receives the
            // member limit.
            FeaturesAdapter featuresAdapter = new FeaturesAdapter(activity, features, offerPackage.getMaxNumberOfSubscriptions());
            featuresList.setAdapter(featuresAdapter);
            setFeatureListHeight(featureSizer.dpToPx(activity.getResources().getDisplayMetrics().density, features.length * 50));
        }


    }

    /**
     * Resizes the enclosing content layout, not the ListView itself.
     */
    public void setFeatureListHeight(int height) {
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        params.height = height;
        contentLayout.setLayoutParams(params);
    }


    /**
     * Confirms the number in a dialog before any server call; only the confirm handler sends an
     * add request, and the component changes only once that request succeeds.
     */
    @Override
    public void onPhoneAdded(String phone) {
        System.out.println("Add Phone Number" + phone);

        PhoneNumberFormatter phoneNumberFormatter = new PhoneNumberFormatter();

        // The dialog title shows the number formatted for display, but the unformatted phone
        // string is what gets sent.
        AlertDialogHelper.showDialog(activity, false, 0, phoneNumberFormatter.formatForDisplay(phone), activity.getString(R.string.add_phone_number_alert_text), true, activity.getString(R.string.confirm), new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);

                AlertDialogHelper.dismissDialog();
                addMemberFor(descriptionKey, phone, PaymentConstants.addAction);
                System.out.println("OK Button");
            }
        }, activity.getString(R.string.deny), new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                AlertDialogHelper.dismissDialog();
            }
        }, activity.getString(R.string.deny), new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                System.out.println("? Button");

            }
        }, false, null);
    }


    /**
     * Tapping an existing member asks to remove it; the index is only logged, and the removal is
     * sent and applied by number.
     */
    @Override
    public void onPhoneItemClick(int index, String phone) {
        System.out.println("Remove Phone Number Index :  " + index + "msisdn : " + phone);

        PhoneNumberFormatter phoneNumberFormatter = new PhoneNumberFormatter();

        AlertDialogHelper.showDialog(activity, false, 0, phoneNumberFormatter.formatForDisplay(phone), activity.getString(R.string.remove_phone_number_alert_text), true, activity.getString(R.string.confirm), new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);

                AlertDialogHelper.dismissDialog();
                addMemberFor(descriptionKey, phone, PaymentConstants.deleteAction);
                System.out.println("Remove Button");
            }
        }, activity.getString(R.string.deny), new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                AlertDialogHelper.dismissDialog();

            }
        }, activity.getString(R.string.deny), new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                System.out.println("? Button");

            }
        }, false, null);
    }

    /**
     * Rebuilds the member list from scratch. It adds the logged-in user's own number first, then
     * the existing subscriptions with the opposite flag value, and finally sets the limit and
     * package name taken from the offer package.
     */
    public final void setupMultiSubscribe() {
        addPhoneComponent.clearPhoneItems();
        String msisdn = Login.getInstance().getUserInfo().getMsisdn();
        addPhoneComponent.addPhoneItem(msisdn, false);

        List<IdAndMsisdn> msisdnList = offerPackage.getExistingSubscriptions();
        addPhoneComponent.addContactPhones(msisdnList, true);
        addPhoneComponent.setLimit(offerPackage.getMaxNumberOfSubscriptions());
        addPhoneComponent.setPackageName(offerPackage.getName());
    }

    /**
     * One method serves both adding and removing: the action string sets what the server is asked
     * to do and how the component is updated on success. Nothing on screen changes until the
     * server replies.
     */
    public final void addMemberFor(String selectedProductCode, String msisdn, String action) {
        new ApiRequest(activity, new ResultListener() {
            @Override
            public void fail(com.google.gson.JsonObject jsonObject, int errCode) {

                System.out.println("MULTIPACKAGESUBSCRIBTION jsonObject : " + jsonObject);
                System.out.println("MULTIPACKAGESUBSCRIBTION fail errorCode : " + errCode);
                // Each recognised error code maps to its own string resource shown in a bottom
                // sheet. Any other code falls back to a fixed message chosen by the action, and an
                // action that is neither add nor delete shows nothing.
                if (errCode == 10016) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_10016);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 10011) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_10011);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 10012) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_10012);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 10015) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_10015);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 10007) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_10007);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 10008) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_10008);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 10009) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_10009);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 10013) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_10013);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 10017) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_10017);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 1022) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_1022);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 1023) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_1023);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 10010) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_10010);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 24) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_24);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else if (errCode == 211) {
                    String errorMessage = getString(R.string.multisubscribe_add_member_error_code_211);
                    BottomSheetAlert.show(activity, 8, null, errorMessage, true, null);
                } else {
                    if (action.equals(PaymentConstants.addAction)) {
                        BottomSheetAlert.show(activity, 8, null, "Bu numara eklenemiyor. Başka bir numara denemeye çalışın.", true, null);
                    } else if (action.equals(PaymentConstants.deleteAction)) {
                        BottomSheetAlert.show(activity, 8, null, "Bu numara kaldırılamıyor. Başka bir numara denemeye çalışın.", true, null);
                    }
                }
            }

            @Override
            public void success(com.google.gson.JsonObject jsonObject) {

                // The component is changed only here, after success, so its list follows what the
                // server accepted; any other action leaves it unchanged.
                if (action.equals(PaymentConstants.addAction)) {
                    addPhoneComponent.addPhone(msisdn);
                } else if (action.equals(PaymentConstants.deleteAction)) {
                    addPhoneComponent.removePhone(msisdn);
                }
            }
        }).request(RequestBodies.packageOperationRequest(selectedProductCode, msisdn, action), ApiEndpoints.multiPackageSubscriptions);
    }
}
