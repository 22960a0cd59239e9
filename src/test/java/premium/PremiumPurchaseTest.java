/*
 * Runs the premium screens end to end under Robolectric against a local BackendServer, which each
 * test starts fresh and points the app at through a system property. setUp clears the app's static
 * instances, builds a BaseActivity and logs in through the real API, and tearDown logs out and
 * stops the server. Helpers make the asynchronous work blocking: call waits for an ApiRequest
 * result, waitUntil polls a condition while draining the main looper, poll reruns the
 * user-packages fetch, and buy ticks the agreements and taps buy. Assertions check both what the
 * screens show and what the backend recorded for the user.
 */
package premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.base.PromotionSnackbar;
import app.base.SessionManager;
import app.base.ToastHelper;
import app.base.UserPackagesLoader;
import app.util.AlertDialogHelper;
import app.util.BottomSheetAlert;
import app.premium.dialog.PremiumDialogFragment;
import app.settings.ActivationCodeFragment;
import app.settings.SettingsFragment;
import backend.BackendServer;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.OfferPackageInfo;
import com.melveren.muzik.models.OfferPackageList;
import com.melveren.muzik.models.UserPackages;
import com.melveren.muzik.premium.activity.PremiumActivity;
import com.melveren.muzik.premium.activity.PremiumResultActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import payment.PaymentConstants;
import premium.purchase.PremiumBuyGoogleFragment;
import premium.purchase.PremiumBuyResultFragment;

/** The premium screens and the Google purchase against the backend replacement and the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumPurchaseTest {
    /**
     * Login number for every test; backend.packagesOf is queried with the same value, so the two
     * must match.
     */
    static final String USER = "5550000000";

    BackendServer backend;
    BaseActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and url() then reports the address the
        // property below hands to the API layer.
        backend = BackendServer.start(0);
        System.setProperty("muzik.api.baseUrl", backend.url());
        // Defaults to an unpaid purchase, so only tests that set it to true reach the paid path.
        BillingClient.setPurchasedForTest(false);
        // These static instances outlive a single test, and clearing them stops cached packages,
        // pending requests, toasts or sheets from one test leaking into the next.
        UserPackagesLoader.instance = null;
        SubscriptionRequest.instance = null;
        PremiumPurchaseFlow.instance = null;
        ToastHelper.instance = null;
        BottomSheetAlert.dialog = null;
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The login goes through the real endpoint; a failure would come back as an empty
        // JsonObject from call.
        JsonObject login = call(RequestBodies.loginRequest(USER, "Muzik2024"), ApiEndpoints.login);
        Login.setInstance(new Login(login), activity);
    }

    @After
    public void tearDown() {
        Login.logout(activity);
        backend.stop();
    }

    /**
     * Runs up to 1000 rounds of 10 ms, about ten seconds, and then returns without failing, so
     * callers assert the condition themselves afterwards. Each round idles the main looper so
     * callbacks posted there, such as request results, get to run.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    JsonObject call(JsonObject body, String endpoint) throws InterruptedException {
        // A one-element array lets the anonymous listener store the result in a local that is
        // effectively final.
        JsonObject[] result = new JsonObject[1];
        ApiRequest request = new ApiRequest(activity, new ResultListener() {
            public void success(JsonObject response) {
                result[0] = response;
            }

            public void fail(JsonObject response, int statusCode) {
                // Failure stores an empty object rather than null so the wait below still ends;
                // callers cannot tell it apart from an empty success.
                result[0] = new JsonObject();
            }
        });
        request.setShowDialog(false);
        request.request(body, endpoint);
        waitUntil(() -> result[0] != null);
        return result[0];
    }

    List<OfferPackageInfo> serverOffers() throws InterruptedException {
        return new OfferPackageList(call(RequestBodies.bareRequest(), ApiEndpoints.offerPackage)).getOfferPackageList();
    }

    /** The premium poll of the main screen: one user-packages call. */
    void poll() throws InterruptedException {
        UserPackages.getUserPackages(activity);
        // The static flag stays true while the fetch is running, so waiting for it to clear means
        // the packages and premium state are up to date.
        waitUntil(() -> !UserPackages.GETTING_USER_PACKAGES);
    }

    /** The Google purchase screen of the offer (as the detail screen shows it with Play services): both agreements ticked, buy tapped. */
    void buy(OfferPackageInfo offer) {
        PremiumBuyGoogleFragment fragment = new PremiumBuyGoogleFragment(offer, true);
        activity.replaceFragment(fragment, android.R.id.content, false);
        // Idling first creates the fragment's views, so the fields touched next are populated.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.agreementComponent.endUserCheckbox.setChecked(true);
        fragment.agreementComponent.infoFormCheckbox.setChecked(true);
        fragment.buyCard.performClick();
        // Runs whatever the click posted; the server side may finish later, so callers wait on the
        // backend separately.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void packagesListShowsTheServersOffers() throws Exception {
        List<String> expected = new ArrayList<>();
        for (OfferPackageInfo offer : serverOffers()) expected.add(offer.getName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        RecyclerView list = premium.findViewById(R.id.rv_premium_package_list);
        // Rows appear only after the offer request returns, hence the wait on the child count
        // before reading titles.
        waitUntil(() -> list.getChildCount() == expected.size());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_package_title)).getText().toString());
        }
        // Comparing lists also checks that the screen keeps the server's order.
        assertEquals(expected, shown);
    }

    @Test
    public void anOfferWithRoleCreditsTravelsInABundleToTheBuyScreens() {
        JsonObject offer = com.google.gson.JsonParser.parseString("{\"channel\": 2, \"packageInfo\": {\"id\": \"7\", \"name\": \"Aile\", \"packageRoleCredits\": [{\"credit\": 4, "
                + "\"role\": {\"name\": \"Aile\", \"roleType\": \"FAMILY\"}, \"relatedPackageRoleCreditList\": [{\"roleOrder\": 1, \"packageRoleCredit\": {\"credit\": 1}}]}]}}").getAsJsonObject();
        android.os.Bundle bundle = new android.os.Bundle();
        // Writing the bundle to a Parcel and reading it back forces real serialization; an
        // in-memory Bundle would return the same object and prove nothing about the nested fields.
        bundle.putSerializable(com.melveren.muzik.premium.PremiumBuyActivationFragment.OFFER_PACKAGE, new com.melveren.muzik.models.OfferPackage(offer));
        android.os.Parcel parcel = android.os.Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        com.melveren.muzik.models.OfferPackage read = (com.melveren.muzik.models.OfferPackage) parcel.readBundle(getClass().getClassLoader()).getSerializable(com.melveren.muzik.premium.PremiumBuyActivationFragment.OFFER_PACKAGE);
        // The JSON's relatedPackageRoleCreditList entry with roleOrder 1 must survive the trip as
        // the relation detail list.
        assertEquals(1, read.getOfferPackageInfo().getPackageRoleCredits().get(0).getPackageRoleCreditRelationDetailList().get(0).getRoleOrder());
        assertEquals("FAMILY", read.getOfferPackageInfo().getPackageRoleCredits().get(0).getRole().getRoleType());
    }

    @Test
    public void unpaidGooglePurchaseLeavesTheUserWithoutPremium() throws Exception {
        buy(serverOffers().get(0));
        // With the purchase flag false, the flow ends as a user cancellation, shown as this toast.
        assertEquals(activity.getString(R.string.payment_error_user_canceled), ShadowToast.getTextOfLatestToast());
        poll();
        // Both sides are checked: the server holds no package for the user and, after a poll, the
        // client is not premium.
        assertTrue(backend.packagesOf(USER).isEmpty());
        assertFalse(Login.isPremium());
    }

    @Test
    public void purchaseIsVerifiedByTheServerAndPremiumFollowsOnTheNextPoll() throws Exception {
        OfferPackageInfo offer = serverOffers().get(0);
        BillingClient.setPurchasedForTest(true);
        buy(offer);
        // The backend adds the package only once the purchase reaches it; the assertion after the
        // wait catches a timeout.
        waitUntil(() -> backend.packagesOf(USER).contains(offer.getId()));
        assertTrue(backend.packagesOf(USER).contains(offer.getId()));
        // Premium state changes only after the next packages poll, not from the purchase itself.
        poll();
        assertTrue(Login.isPremium());
    }

    @Test
    public void theFamilyPackagesBuyerSharesItWithANumberOnce() throws Exception {
        // free space: the offline store's start-up check would otherwise show its own sheet
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100000, 100000, 100000);
        // Index 2 of the server's offer list is taken as the family package.
        OfferPackageInfo family = serverOffers().get(2);
        BillingClient.setPurchasedForTest(true);
        buy(family);
        waitUntil(() -> backend.packagesOf(USER).contains(family.getId()));
        // the success dialog's only button, "Düzenle", opens the members screen
        AlertDialogHelper.dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not launch the started intent, so it is taken from the activity and
        // used to build PremiumResultActivity directly.
        PremiumResultActivity screen = Robolectric.buildActivity(PremiumResultActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        PremiumBuyResultFragment result = (PremiumBuyResultFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout_google_premium_result_content);
        // a number short of the format is refused there and not sent
        result.addPhoneComponent.addMemberButton.performClick();
        ((EditText) result.addPhoneComponent.addPhoneDialog.findViewById(R.id.et_phone_number)).setText("53274");
        result.addPhoneComponent.addPhoneDialog.findViewById(R.id.buttonAddMemberApprove).performClick();
        // A five-digit number fails the format check before any request is made; the alert shows
        // the message and the entry dialog stays open.
        assertEquals("Lütfen doğru bir telefon numarası giriniz.",
                ((TextView) AlertDialogHelper.dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(result.addPhoneComponent.addPhoneDialog.isShowing());
        // Called directly with the ten-digit local form; the list then holds it with the 90
        // prefix, so 5551234567 becomes 905551234567.
        result.addMemberFor(result.descriptionKey, "5551234567", PaymentConstants.addAction);
        waitUntil(() -> result.addPhoneComponent.addPhoneListAdapter.getSubListData().contains("905551234567"));
        assertTrue(result.addPhoneComponent.addPhoneListAdapter.getSubListData().contains("905551234567"));
        // the same number again is refused with its message
        result.addMemberFor(result.descriptionKey, "5551234567", PaymentConstants.addAction);
        // The server refuses the duplicate, and the message comes back in a bottom sheet rather
        // than the alert dialog.
        waitUntil(() -> BottomSheetAlert.dialog != null);
        assertEquals(activity.getString(R.string.multisubscribe_add_member_error_code_10008),
                ((TextView) BottomSheetAlert.dialog.findViewById(R.id.tv_custom_bottom_alert_content)).getText().toString());
        // the list hands its own (international) form back to remove it
        result.addMemberFor(result.descriptionKey, "905551234567", PaymentConstants.deleteAction);
        // Removal is asynchronous as well, so the test waits until the number leaves the adapter's
        // data.
        waitUntil(() -> !result.addPhoneComponent.addPhoneListAdapter.getSubListData().contains("905551234567"));
        assertFalse(result.addPhoneComponent.addPhoneListAdapter.getSubListData().contains("905551234567"));
    }

    @Test
    public void activationCodeIsRefusedWithTheCodesMessage() throws Exception {
        ActivationCodeFragment fragment = new ActivationCodeFragment();
        activity.replaceFragment(fragment, android.R.id.content, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A 16-digit code, a 6-digit PIN and both agreements must be entered to enable the button,
        // which the assertion confirms before the click.
        fragment.codeInput.setText("1234567812345678");
        fragment.pinInput.setText("123456");
        fragment.agreementsComponent.endUserCheckbox.setChecked(true);
        fragment.agreementsComponent.infoFormCheckbox.setChecked(true);
        assertTrue(fragment.activateButton.isEnabled());
        // Resetting to empty lets the wait below detect a fresh message; a leftover one would end
        // it at once.
        PromotionSnackbar.message = "";
        fragment.activateButton.performClick();
        waitUntil(() -> !PromotionSnackbar.message.isEmpty());
        assertEquals(activity.getString(R.string.invalid_promotion_code), PromotionSnackbar.message);
        // The refused code must not grant premium, which the poll confirms from the server's side.
        poll();
        assertFalse(Login.isPremium());
    }

    @Test
    public void hdQualityStaysClosedWithoutPremium() throws Exception {
        SettingsFragment settings = new SettingsFragment();
        activity.replaceFragment(settings, android.R.id.content, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Switching HD on without premium must be undone: the switch flips back, the setting is
        // not stored, and the premium dialog opens under the tag "Dialog".
        settings.hdQualitySwitch.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.hdQualitySwitch.isChecked());
        assertFalse(SessionManager.getInstance(activity).isHdQualityEnabled());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Dialog") instanceof PremiumDialogFragment);
    }
}
