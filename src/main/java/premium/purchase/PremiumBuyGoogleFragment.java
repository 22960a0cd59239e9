/*
 * Purchase screen for one premium offer package, which it sells either through Play billing or by
 * handing off to a mobile payment activity. The constructor derives the package type, product id
 * and package id from the offer. onViewCreated shows a loading state, then either opens a billing
 * connection (connection result, then product query, then layout and price) or lays out the
 * package at once. A buy tap checks the agreements; for the student package it also validates the
 * TC number and birthdate and verifies them with the server to get a token before paying. The
 * shared processing flag blocks repeated buy taps until a callback, an edit or a resume clears it.
 */
package premium.purchase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.adapter.FeaturesAdapter;
import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.SessionManager;
import app.base.ToastHelper;
import app.billing.BillingManager;
import app.billing.PurchaseQueryListener;
import app.billing.PurchaseResultListener;
import app.listener.ToggleListener;
import app.ui.AutoCompleteYearAdapter;
import app.util.AlertDialogHelper;
import app.util.DeviceUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.components.AgreementsComponent;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.CheckStudent;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfferPackageInfo;
import com.melveren.muzik.premium.activity.PremiumBuyMobilePaymentActivity;

import java.util.ArrayList;
import java.util.List;

import offer.FeatureSizer;
import offer.OfferHelper;
import offer.PackageType;

import payment.PaymentConstants;

import premium.PremiumPurchaseFlow;
import premium.SubscriptionListener;
import premium.SubscriptionRequest;

public class PremiumBuyGoogleFragment extends ListenerFragment implements PurchaseQueryListener, PurchaseResultListener, ToggleListener, SubscriptionListener {

    public ImageView coverImage;
    public ListView featureList;
    public ImageButton closeButton;
    public LinearLayout packageContent, studentPackageLayout;
    public TextView titleView, contentView, subTitle, nameView, tcNumberAlert, birthdayAlert;
    public NestedScrollView scrollView;
    public CardView buyCard, cardView;
    public BillingManager billingManager;
    public String[] features;
    /**
     * studentFlag is set by onProductDetailsQueried: true when the first subscription offer of the
     * product has more than one pricing phase, false when it has exactly one.
     */
    public Boolean studentFlag, bannerFlag = false;
    /**
     * productId and packageId come from the offer in the constructor; purchaseToken and userId are
     * filled per purchase in onPurchasesUpdated and read again by onSetupFinished; paymentChannel
     * is set only by the three-argument constructor, and when non-null it sends purchases to the
     * mobile payment activity.
     */
    public String productId, packageId, purchaseToken, userId, paymentChannel = null;
    /**
     * userKey is the login key read in onPurchasesUpdated; studentCheckToken is the token returned
     * by the student check, sent to the mobile payment activity and passed into
     * SubscriptionRequest.
     */
    public String userKey, studentCheckToken;
    public OfferPackageInfo offerInfo;
    /**
     * Chooses the path taken in onViewCreated and on a buy tap: true uses Play billing, false
     * skips billing and lays the package out directly.
     */
    public Boolean useGooglePayment = true;
    public PackageType packageType;
    public AutoCompleteTextView birthDayField, birthMonthField, birthYearField;
    public AgreementsComponent agreementComponent;
    public TextInputEditText tcNumberInput;
    public OfferHelper offerHelper;
    public FeatureSizer validator;
    public ProductDetails productDetails;
    public ProgressBar progressBar;
    /**
     * Guard against repeated buy taps: set on a buy tap and cleared by billing callbacks, the
     * student check result, a TC number edit, a birthdate choice, an agreement toggle or onResume.
     */
    public boolean processing = false;

    /**
     * Callback for the billing-unavailable and service-unavailable dialogs; any message it gets
     * closes the whole purchase screen through finishPurchase.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            finishPurchase();
        }
    };

    public TextWatcher tcNumberWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Any edit of the TC number clears the guard, so a form that failed validation can be
            // submitted again.
            processing = false;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Only hides the alert once the number is valid; an invalid number leaves the alert as
            // it was until the next buy tap.
            if (validator.isValidTcNumber(charSequence.toString())) {
                setTcNumberAlertVisible(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public View.OnClickListener clickListener = this::onButtonClick;

    private void onButtonClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBuyGoogleSubscribe) {
            // A second tap while a purchase or check is in flight is ignored.
            if (processing)
                return;
            processing = true;
            if (agreementComponent.validateAgreements()) {
                // Student packages need a valid TC number and birthdate before any payment path is
                // started.
                if (packageType.equals(PackageType.STUDENT)) {
                    String tcNumber = tcNumberInput.getText().toString();
                    String birthDay = birthDayField.getText().toString();
                    String birthMonth = birthMonthField.getText().toString();
                    String birthYear = birthYearField.getText().toString();
                    if (validator.isValidTcNumber(tcNumber) && validator.isValidBirthdate(birthDay, birthMonth, birthYear)) {
                        // birthdate from textfields
                        String birthdate = validator.formatBirthdate(birthDay, birthMonth, birthYear);
                        setTcNumberAlertVisible(false);
                        setBirthdayAlertVisible(false);
                        // The channel string tells the server which payment route the student
                        // check is for; it follows useGooglePayment, not paymentChannel.
                        String paymentChanel = useGooglePayment ? "GOOGLE" : "NOMUPAY";
                        verifyStudentInfo(birthdate, tcNumber, packageId, paymentChanel);
                    } else {
                        // Each field gets its own alert, so a valid TC number with an invalid
                        // birthdate shows only the birthdate alert. processing stays set here; the
                        // text watcher or a dropdown choice clears it.
                        if (!validator.isValidTcNumber(tcNumber)) {
                            setTcNumberAlertVisible(true);
                        } else {
                            setTcNumberAlertVisible(false);
                        }

                        if (!validator.isValidBirthdate(birthDay, birthMonth, birthYear)) {
                            setBirthdayAlertVisible(true);
                        } else {
                            setBirthdayAlertVisible(false);
                        }
                    }
                } else {
                    // Non-student packages pay at once: Play billing when enabled, otherwise the
                    // mobile activity, which needs a paymentChannel from the three-argument
                    // constructor.
                    if(useGooglePayment) {
                        launchBillingFlow();
                    }else{
                        if(paymentChannel!=null){
                            startMobilePayment(false);
                        }else{
                            // With no billing and no channel there is no way to pay, so only a
                            // dialog is shown; DismissHandler closes it and leaves the screen
                            // open.
                            AlertDialogHelper.showDialog(activity, true, 8, null, "Bu ürün için herhangi bir satın alma kanalı bulunmuyor. Lütfen daha sonra tekrar deneyiniz.", false, null, null, null, null, "Ana Sayfa", new DismissHandler(), false, null);
                        }
                    }
                }

            } else {
                // Failed agreements release the guard at once, since nothing was started.
                processing = false;
                // Scrolls to the bottom of the page before the student field alerts are refreshed.
                scrollView.fullScroll(View.FOCUS_DOWN);
                if (packageType.equals(PackageType.STUDENT)) {
                    String tcNumber = tcNumberInput.getText().toString();
                    String birthDay = birthDayField.getText().toString();
                    String birthMonth = birthMonthField.getText().toString();
                    String birthYear = birthYearField.getText().toString();

                    // The student fields are checked here as well, so every error shows on the
                    // same tap as the agreement error.
                    if (!validator.isValidTcNumber(tcNumber)) {
                        setTcNumberAlertVisible(true);
                    } else {
                        setTcNumberAlertVisible(false);
                    }

                    if (!validator.isValidBirthdate(birthDay, birthMonth, birthYear)) {
                        setBirthdayAlertVisible(true);
                    } else {
                        setBirthdayAlertVisible(false);
                    }
                }
            }
        } else if (id == R.id.imgPBGCloseButton) {
            // Only a logged-in user gets the premium refresh broadcast before the activity closes.
            if(SessionManager.getInstance(activity).isLoggedIn())
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.ispremiumrequest"));
            activity.finish();
        }
    }

    private void onDropdownItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Choosing any day, month or year releases the guard, as a TC number edit does.
        processing = false;

        String birthDay = birthDayField.getText().toString();
        String birthMonth = birthMonthField.getText().toString();
        String birthYear = birthYearField.getText().toString();

        // Hides the birthdate alert only when all three parts together form a valid date; partial
        // choices leave it as it was.
        if (validator.isValidBirthdate(birthDay, birthMonth, birthYear)) {
            setBirthdayAlertVisible(false);
        }
    }

    public PremiumBuyGoogleFragment(OfferPackageInfo offer, Boolean useGoogleChannel) {
        // A null offer leaves packageType, productId and packageId unset and shows a dialog whose
        // button ends the purchase.
        if (offer != null) {
            offerHelper = new OfferHelper(activity);
            offerInfo = offer;
            packageType = offerHelper.getPackageType(offer);
            productId = offerHelper.getProductId(offer);
            packageId = offerHelper.getPackageId(offer);
            useGooglePayment = useGoogleChannel;
        } else {
            AlertDialogHelper.showDialog(activity, true, 8, null, "Bu paket şuanda kullanılabilir durumda değil", false, null, null, null, null, "Geri Dön", new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // Closes the screen first and then dismisses the dialog that triggered it.
                    finishPurchase();
                    AlertDialogHelper.dismissDialog();
                }
            }, false, null);
        }
    }

    /**
     * Same as the two-argument constructor, but also stores the payment channel, which makes
     * mobile payment reachable for non-Google purchases and after a student check.
     */
    public PremiumBuyGoogleFragment(OfferPackageInfo offer,Boolean useGoogleChannel, String paymentType) {
        if (offer != null) {
            offerHelper = new OfferHelper(activity);
            offerInfo = offer;
            packageType = offerHelper.getPackageType(offer);
            productId = offerHelper.getProductId(offer);
            packageId = offerHelper.getPackageId(offer);
            useGooglePayment = useGoogleChannel;
            paymentChannel=paymentType;
        } else {
            AlertDialogHelper.showDialog(activity, true, 8, null, "Bu paket şuanda kullanılabilir durumda değil", false, null, null, null, null, "Geri Dön", new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    finishPurchase();
                    AlertDialogHelper.dismissDialog();
                }
            }, false, null);
        }
    }

    /**
     * Shared exit path: asks listeners to refresh premium state when logged in, closes the billing
     * connection if one was made, then finishes the host activity.
     */
    public void finishPurchase() {
        if(SessionManager.getInstance(activity).isLoggedIn())
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.melveren.muzik.ispremiumrequest"));
        if (billingManager != null)
            billingManager.endConnection();
        activity.finish();
        
    }

    private void showBillingUnavailable() {
        // Ends the connection through the billing client field instead of
        // BillingManager.endConnection; the dialog's close button runs refreshHandler, which
        // leaves the screen.
        billingManager.billingClient.endConnection();
        String title = activity.getString(R.string.billing_unavailble_message);
        AlertDialogHelper.showDialog(activity, true, 8, null, title, false, null, null, null, null, "Kapat", refreshHandler, false, null);
    }

    private void showServiceUnavailable() {
        billingManager.endConnection();
        String title = activity.getString(R.string.service_unavailble_message);
        // Unlike the billing-unavailable dialog, this one passes no button label but keeps the
        // same handler, which finishes the screen.
        AlertDialogHelper.showDialog(activity, false, 8, null, title, false, null, null, null, null, null, refreshHandler, false, null);
    }

    @Override
    public void onSetupFinished(int responseCode) {
        processing = false;
        // On a 0 response the purchase is registered with the server exactly as acknowledged
        // purchases are in onPurchasesUpdated. It uses userId, userKey and purchaseToken, which
        // only onPurchasesUpdated fills, so it depends on that having run first.
        if (responseCode == 0) {
            SubscriptionRequest subscriptionRequest = SubscriptionRequest.getInstance(activity);
            subscriptionRequest.setListener(this).setOfferPackage(offerInfo).setUserId(userId).setAuthToken(userKey).setPaymentType(studentCheckToken)
                    .setPackageCode(purchaseToken).setShowErrors(true).setForceSync(false).setRefresh(true).subscribe();
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        try {
            processing = false;
            if (responseCode == 0) {
                // After the loop the userId, userKey and purchaseToken fields hold the values of
                // the last purchase in the list.
                for (int i = 0; i < purchases.size(); i++) {
                    userId = Login.getInstance().getUserInfo().getId();
                    userKey = Login.getInstance().getKey();
                    Purchase purchase = purchases.get(i);
                    purchaseToken = purchase.getPurchaseToken();
                    System.out.println("--------------------------------------------");
                    System.out.println("userID : " + userId);
                    System.out.println("packageID : " + packageId);
                    System.out.println("--------------------------------------------");

                    // Acknowledged purchases are reported to the server; the rest are
                    // acknowledged through BillingManager.
                    if (purchase.isAcknowledged()) {
                        // SubscriptionRequest is a shared instance; this fragment registers itself
                        // as listener so onResult receives the outcome.
                        SubscriptionRequest subscriptionRequest = SubscriptionRequest.getInstance(activity);
                        subscriptionRequest.setListener(this).setOfferPackage(offerInfo).setUserId(userId).setAuthToken(userKey).setPaymentType(studentCheckToken)
                                .setPackageCode(purchaseToken).setShowErrors(true).setForceSync(false).setRefresh(true).subscribe();
                    } else {
                        // Unacknowledged purchases are only acknowledged here; the server call for
                        // them happens in onSetupFinished once BillingManager reports back.
                        AcknowledgePurchaseParams acknowledgeParams = billingManager.buildAcknowledgeParams(purchaseToken);
                        billingManager.acknowledgePurchase(acknowledgeParams);
                    }
                }
                // The connection is closed once all purchases have been handed on.
                billingManager.endConnection();
                
            } else if (responseCode == 1) {
                // payment cancelled
                ToastHelper.getInstance(activity).showToast(getString(R.string.payment_error_user_canceled));
            } else if (responseCode == 4) {
                // Response codes 1, 3 and 4 each get their own toast; any other non-zero code gets
                // the general payment error.
                ToastHelper.getInstance(activity).showToast(getString(R.string.payment_error_item_unavailable));
            } else if (responseCode == 3) {
                ToastHelper.getInstance(activity).showToast(getString(R.string.payment_error_billing_unavailable));
            } else {
                ToastHelper.getInstance(activity).showToast(getString(R.string.payment_error_general));
            }
        } catch (Exception ex) {
            // Any exception in this callback is caught and only its message printed, so the user
            // sees no error for it.
            System.out.println(ex.getMessage());
        }
    }

    @Override
    public void onResult(int responseCode) {
        // Only RESULT_OK moves the purchase flow forward, with the Google payment key; any other
        // result is ignored.
        if (responseCode == Activity.RESULT_OK) {
            PremiumPurchaseFlow.getInstance(activity, offerInfo).onPurchaseResult(false, PaymentConstants.googlePaymentKey);
        }
    }

    public final void startMobilePayment(boolean studentPackage) {
        Intent intent = new Intent(activity, PremiumBuyMobilePaymentActivity.class);
        // The offer crosses to the payment activity as Gson JSON, along with the channel under the
        // key spelled "payment_chanel".
        intent.putExtra("offer_json", new Gson().toJson(offerInfo));
        intent.putExtra("payment_chanel", paymentChannel);

        // The student token is attached only for student purchases, after verifyStudentInfo has
        // stored it.
        if(studentPackage)
            intent.putExtra("student_token", studentCheckToken);

        activity.startActivity(intent);
    }

    public void launchBillingFlow() {
        // Needs productDetails, which onProductDetailsQueried sets; flow params must be built
        // before launching. The result comes back in onPurchasesUpdated.
        billingManager.buildFlowParams(productDetails);
        billingManager.launchBillingFlow(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.premium_buy_google_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The connection may not exist when billing was never started, hence the null check.
        if (billingManager != null)
            billingManager.endConnection();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen, for example after the billing sheet or the payment activity,
        // allows buying again.
        processing = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        coverImage = view.findViewById(R.id.imgCover);
        titleView = view.findViewById(R.id.generalTitle);
        cardView = view.findViewById(R.id.lytBackground);
        scrollView = view.findViewById(R.id.scroll_premium_detail_fragment);
        progressBar = view.findViewById(R.id.pbPremiumSale);
        closeButton = view.findViewById(R.id.imgPBGCloseButton);
        closeButton.setOnClickListener(clickListener);
        subTitle = view.findViewById(R.id.txtSubTitle);
        nameView = view.findViewById(R.id.txtPBGName);
        studentPackageLayout = view.findViewById(R.id.lyt_student_package_detail_section);
        featureList = view.findViewById(R.id.lstPackageFeatures);

        agreementComponent = view.findViewById(R.id.googlePaymentAgreementComponent);
        // The fragment is the agreement listener, so a toggle reaches onChanged and clears the
        // guard.
        agreementComponent.setAgreementListener(this);
        agreementComponent.setBaseActivity(activity);
        agreementComponent.setNavigation(host);
        agreementComponent.setErrorMessage(true);

        contentView = view.findViewById(R.id.txtPBGContent);

        packageContent = view.findViewById(R.id.lyt_package_content);
        buyCard = view.findViewById(R.id.btnBuyGoogleSubscribe);
        buyCard.setOnClickListener(clickListener);

        birthDayField = view.findViewById(R.id.et_birth_day);
        birthMonthField = view.findViewById(R.id.et_birth_month);
        birthYearField = view.findViewById(R.id.et_birth_year);

        tcNumberInput = view.findViewById(R.id.et_edit_info_tcnumber);
        tcNumberInput.addTextChangedListener(tcNumberWatcher);

        tcNumberAlert = view.findViewById(R.id.tv_tcnumber_alert);
        birthdayAlert = view.findViewById(R.id.tv_birthday_alert);


        // The three birthdate dropdowns get a black popup background.
        birthYearField.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.black)));
        birthDayField.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.black)));
        birthMonthField.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.black)));

        // Everything except the progress bar stays hidden until one of the layout methods runs.
        showLoading();
        // The validator also does the dp-to-pixel conversion for the feature list height, so it
        // must exist before any layout method runs.
        validator = new FeatureSizer();

        // With billing, the layout waits for the product query; without it, the layout is built
        // now, and no price is set through updatePriceText.
        if (useGooglePayment) {
            initBilling();
        } else {
            updateLayoutForType();
        }

    }

    public final void initBilling() {
        billingManager = new BillingManager(activity);
        // Initialize connection...
        billingManager.buildBillingClient();
        billingManager.setQueryListener(this);
        billingManager.setPurchaseListener(this);
        billingManager.startConnection();
    }

    @Override
    public void onPurchasesQueried(List<Purchase> purchases) {

    }

    @Override
    public void onChanged(boolean togChecked) {
        processing = false;
    }

    @Override
    public void onProductDetailsQueried(int responseCode, List<ProductDetails> productDetailsList) {
        // A failed query or an empty list ends on the else branch, which closes the connection and
        // leaves the screen.
        if (responseCode == 0 && productDetailsList.size() > 0) {
            updateLayoutForType();
            for (int i = 0; i < productDetailsList.size(); i++) {
                ProductDetails item = productDetailsList.get(i);
                // The product whose id matches the offer's productId is kept; later entries are
                // not checked.
                if (item.getProductId().equals(productId)) {
                    // success, product found
                    productDetails = item;
                    break;
                }
            }
            List<ProductDetails.PricingPhase> schemeDetailsList = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
            String formattedPrice;

            // Only the first subscription offer is read. With one phase its price is shown as a
            // plain subscription; with two or more, as in a discount phase then a regular phase,
            // the second phase's price is shown with trial set to true.
            if (schemeDetailsList.size() == 1) {
                studentFlag = false;
                formattedPrice = schemeDetailsList.get(0).getFormattedPrice();
                updatePriceText(true, false, formattedPrice);
            } else {
                studentFlag = true;
                formattedPrice = schemeDetailsList.get(1).getFormattedPrice();
                updatePriceText(true, true, formattedPrice);
            }
        } else {
            // Shows a toast telling the user to check the Play Store version, then goes back.
            progressBar.setVisibility(View.GONE);
            billingManager.endConnection();
            Toast.makeText(activity, "Play Store sürümünüzü kontrol edin.", Toast.LENGTH_SHORT).show();
            activity.onBackPressed();
        }

    }

    @Override
    public void onConnectionResult(int billingResponseCode) {
        // Codes 0, 3 and 2 are handled; any other code leaves the loading state on screen. The
        // dialogs are posted to the UI thread.
        if (billingResponseCode == 0) {
            loadProductDetails();
        } else if (billingResponseCode == 3) {
            activity.runOnUiThread(this::showBillingUnavailable);
        } else if (billingResponseCode == 2) {
            activity.runOnUiThread(this::showServiceUnavailable);
        }
    }

    public final void loadProductDetails() {
        // The query result arrives in onProductDetailsQueried.
        billingManager.setProductQuery(productId);
        billingManager.queryInAppPurchases();
    }

    public final void updateLayoutForType() {
        try {
            // Any type other than multi-subscribe or student falls back to the standard layout; an
            // exception here is only printed.
            if (packageType.equals(PackageType.STANDART)) {
                showStandard();
            } else if (packageType.equals(PackageType.MULTISUBSCRIBE)) {
                showMultiSubscribe();
            } else if (packageType.equals(PackageType.STUDENT)) {
                showStudent();
            } else {
                showStandard();
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    public final void showStandard() {
        (getActivity()).runOnUiThread(this::applyStandardLayout);
    }

    private void applyStandardLayout() {
        // Undoes showLoading for the common views and keeps the student section hidden.
        coverImage.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
        packageContent.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        agreementComponent.setVisible(View.VISIBLE);
        buyCard.setVisibility(View.VISIBLE);
        studentPackageLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        OfferHelper helper = new OfferHelper(activity);
        Drawable coverDrawable = helper.getCoverDrawable(packageType, true);
        coverImage.setImageDrawable(coverDrawable);

        Typeface itemTypeface = DeviceUtils.getPoppinsSemiBold(activity);
        itemTypeface = DeviceUtils.getPoppinsLight(activity);

        nameView.setTypeface(itemTypeface);
        nameView.setText(helper.getOfferName(offerInfo));
        subTitle.setText(activity.getResources().getString(R.string.premium_personel_sub_description_text, offerInfo.getPrice()));

        features = helper.getFeatures(packageType);
        // The feature list gets a fixed height of 45 dp per feature, so 4 features pass 180 to
        // dpToPx along with the screen density.
        setContentHeight(validator.dpToPx(activity.getResources().getDisplayMetrics().density, (features.length * 45)));
        FeaturesAdapter featuresAdapter = new FeaturesAdapter(activity, features);

        featureList.setAdapter(featuresAdapter);
    }

    public final void showMultiSubscribe() {
        (getActivity()).runOnUiThread(this::applyMultiSubscribeLayout);
    }

    private void applyMultiSubscribeLayout() {
        coverImage.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
        packageContent.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        agreementComponent.setVisible(View.VISIBLE);
        buyCard.setVisibility(View.VISIBLE);
        studentPackageLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        OfferHelper helper = new OfferHelper(activity);
        Drawable coverDrawable = helper.getCoverDrawable(packageType, true);
        coverImage.setImageDrawable(coverDrawable);

        Typeface itemTypeface = DeviceUtils.getPoppinsSemiBold(activity);
        itemTypeface = DeviceUtils.getPoppinsLight(activity);

        nameView.setTypeface(itemTypeface);
        nameView.setText(helper.getOfferName(offerInfo));
        subTitle.setText(activity.getResources().getString(R.string.premium_personel_sub_description_text, offerInfo.getPrice()));

        features = helper.getFeatures(packageType);
        setContentHeight(validator.dpToPx(activity.getResources().getDisplayMetrics().density, (features.length * 45)));
        // Same as the standard layout, except the feature adapter also gets the offer's maximum
        // number of subscriptions.
        FeaturesAdapter featuresAdapter = new FeaturesAdapter(activity, features, offerInfo.getMaxNumberOfSubscriptions());

        featureList.setAdapter(featuresAdapter);
    }

    public final void showStudent() {
        (getActivity()).runOnUiThread(this::applyStudentLayout);
    }

    private void applyStudentLayout() {
        coverImage.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
        packageContent.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        agreementComponent.setVisible(View.VISIBLE);
        buyCard.setVisibility(View.VISIBLE);
        // The student layout is the only one that shows the TC number and birthdate section.
        studentPackageLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        OfferHelper helper = new OfferHelper(activity);
        Drawable coverDrawable = helper.getCoverDrawable(packageType, true);
        coverImage.setImageDrawable(coverDrawable);

        Typeface itemTypeface = DeviceUtils.getPoppinsSemiBold(activity);
        itemTypeface = DeviceUtils.getPoppinsLight(activity);

        nameView.setTypeface(itemTypeface);
        nameView.setText(helper.getOfferName(offerInfo));
        subTitle.setText(activity.getResources().getString(R.string.premium_personel_sub_description_text, offerInfo.getPrice()));

        // Day, month and year lists come from the validator; each dropdown clears the guard when
        // an item is picked.
        setupDropdown(birthDayField, validator.getDays());
        setupDropdown(birthMonthField, validator.getMonths());
        setupDropdown(birthYearField, validator.getYears());

        // Alerts start hidden; they appear only after a buy tap with invalid input.
        setTcNumberAlertVisible(false);
        setBirthdayAlertVisible(false);

        features = helper.getFeatures(packageType);
        setContentHeight(validator.dpToPx(activity.getResources().getDisplayMetrics().density, (features.length * 45)));
        FeaturesAdapter featuresAdapter = new FeaturesAdapter(activity, features);

        featureList.setAdapter(featuresAdapter);

    }

    /**
     * Sets an exact pixel height on the package content layout, replacing its layout-defined
     * height.
     */
    public void setContentHeight(int height){
        ViewGroup.LayoutParams layoutParams = packageContent.getLayoutParams();
        layoutParams.height = height;
        packageContent.setLayoutParams(layoutParams);
    }

    public final void showLoading() {
        coverImage.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        packageContent.setVisibility(View.GONE);
        studentPackageLayout.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        agreementComponent.setVisible(View.GONE);
        buyCard.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * With Google billing the string depends on both flags: subscription plus trial uses
     * premium_buy_price_text_detail, subscription without trial uses
     * premium_buy_free_price_text_detail, and the non-subscription pair follows the same rule.
     * Without Google billing the trial flag is ignored.
     */
    public final void updatePriceText(Boolean subscription, Boolean trial, String price) {
        Typeface itemTypeface = DeviceUtils.getPoppinsLight(activity);
        contentView.setTypeface(itemTypeface);

        if (useGooglePayment) {
            if (subscription) {
                if (trial) {
                    String priceText = activity.getResources().getString(R.string.premium_buy_price_text_detail);
                    contentView.setText(String.format(priceText, price));
                } else {
                    String benefitText = activity.getResources().getString(R.string.premium_buy_free_price_text_detail);
                    contentView.setText(String.format(benefitText, price));
                }
            } else {
                if (trial) {
                    String priceText = activity.getResources().getString(R.string.premium_buy_price_text);
                    contentView.setText(String.format(priceText, price));
                } else {
                    String benefitText = activity.getResources().getString(R.string.premium_buy_free_price_text);
                    contentView.setText(String.format(benefitText, price));
                }
            }
        } else {
            // mobil price
            if (subscription) {
                String priceText = activity.getResources().getString(R.string.premium_buy_price_text_detail);
                contentView.setText(String.format(priceText, price));
            } else {
                String priceText = activity.getResources().getString(R.string.premium_buy_price_text);
                contentView.setText(String.format(priceText, price));
            }
        }

    }

    public void setTcNumberAlertVisible(Boolean visible) {
        // Has no effect for non-student packages, so callers need not check the type.
        if (packageType.equals(PackageType.STUDENT)) {
            if (visible) {
                tcNumberAlert.setVisibility(View.VISIBLE);
            } else {
                tcNumberAlert.setVisibility(View.GONE);
            }
        }
    }

    public void setBirthdayAlertVisible(Boolean visible) {
        // Same rule as the TC number alert: only the student package shows it.
        if (packageType.equals(PackageType.STUDENT)) {
            if (visible) {
                birthdayAlert.setVisibility(View.VISIBLE);
            } else {
                birthdayAlert.setVisibility(View.GONE);
            }
        }
    }

    public final void setupDropdown(AutoCompleteTextView dropdown, ArrayList<String> items) {
        AutoCompleteYearAdapter adapter = new AutoCompleteYearAdapter(activity, items);
        dropdown.setAdapter(adapter);
        // Picking an item re-checks the full birthdate and clears the guard.
        dropdown.setOnItemClickListener((parent, view, position, id) -> onDropdownItemSelected(parent, view, position, id));
    }

    public final void verifyStudentInfo(String birthdate, String tcNumber, String packageId, String payChannel) {
        // Posts the birthdate, TC number, package id and channel to the student check endpoint;
        // the result arrives in one of the two callbacks below.
        new ApiRequest(activity, new ResultListener() {
            @Override
            public void success(JsonObject jsonResponse) {
                processing = false;
                CheckStudent checkStudent = new CheckStudent(jsonResponse);
                // A success with no token counts as a failed check and only shows a dialog.
                if (checkStudent.getToken() != null) {
                   studentCheckToken = checkStudent.getToken();
                   // The route is chosen by paymentChannel, not useGooglePayment: with a channel
                   // the mobile activity gets the student token, otherwise Play billing starts.
                   if(paymentChannel!=null){
                       startMobilePayment(true);
                   }else{
                       launchBillingFlow();
                   }
                } else {
                    AlertDialogHelper.showDialog(activity, true, 8, null, "Bilgileriniz teyit edilemiyor. Lütfen daha sonra tekrar deneyiniz.", false, null, null, null, null, "Kapat", new Handler() {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            AlertDialogHelper.dismissDialog();

                        }
                    }, false, null);
                }
            }

            @Override
            public void fail(JsonObject jsonResponse, int errorCode) {

                String message;
                // Server codes 1020, 1024 and 1025 each get a specific message; any other code
                // gets the generic one.
                switch (errorCode) {
                    case 1020: {
                        message = "TCKN numaranız doğrulanamıyor.";
                        break;
                    }
                    case 1024: {
                        message = "TCKN numaranız geçerli değil.";
                        break;
                    }
                    case 1025: {
                        message = "Kullanıcı yaşı paket için geçerli yaş aralığı içinde değil.";
                        break;
                    }
                    default:
                        message = "Bilgileriniz teyit edilemiyor. Lütfen daha sonra tekrar deneyiniz.";

                }
                AlertDialogHelper.showDialog(activity, true, 8, null, message, false, null, null, null, null, "Kapat", new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        AlertDialogHelper.dismissDialog();

                    }
                }, false, null);

                // The guard stays set for 500 ms after a failed check, so taps made while the
                // error dialog appears are ignored.
                new Handler().postDelayed(this::retry, 500);
            }

            private void retry() {
                processing = false;
            }
        }).request(RequestBodies.identityPaymentRequest(birthdate, tcNumber, packageId, payChannel), ApiEndpoints.studentshipCheck);
    }
}
