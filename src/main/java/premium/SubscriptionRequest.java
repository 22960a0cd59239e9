/*
 * Activates a purchased subscription on the server and confirms it. Setters chained on the
 * singleton fill public fields, setOfferPackage deriving offerId and subscriberType, and then
 * subscribe() picks the student or the standard request. On success the saved subscriber is
 * cleared and the user's packages are reloaded with this object as listener. onPackagesLoaded then
 * reports -1 through SubscriptionListener once the offer shows up. Because the singleton keeps its
 * fields, values from an earlier use persist until they are set again.
 */
package premium;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melveren.muzik.models.OfferPackageInfo;
import com.melveren.muzik.models.OfferPackageInfoList;
import com.melveren.muzik.models.SubScriber;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.PackagesListener;
import app.base.SessionManager;
import app.base.UserPackagesLoader;

import offer.OfferHelper;
import offer.PackageType;

import java.util.Iterator;

/**
 * Implements PackagesListener so that reloadUserPackages can register this object and receive the
 * reloaded list in onPackagesLoaded.
 */
public class SubscriptionRequest implements PackagesListener {
    public String authToken;
    public Context context;
    public OfferPackageInfo offerPackage;
    public String offerId;
    public SessionManager preferences;
    public String userId;
    public String packageCode;
    public PackageType subscriberType;
    /**
     * Kept as a Boolean object: every check here unboxes it, so setShowErrors must be called
     * before subscribe or any callback arrives.
     */
    public Boolean showErrors;
    public boolean refresh = false;
    public SubscriptionListener listener;
    public boolean forceSync;
    public String paymentType;
    /**
     * Created by the first getInstance call, which also fixes the context.
     */
    public static SubscriptionRequest instance;

    public SubscriptionRequest(Context context) {
        this.context = context;
        this.preferences = SessionManager.getInstance(context);
    }

    /**
     * These static helpers let the anonymous ResultListener classes reach this request's cleanup,
     * reload, showErrors and listener.
     */
    public static void onSuccessCleanup(SubscriptionRequest request) {
        request.clearPreferences();
    }

    public static void onSuccess(SubscriptionRequest request) {
        request.reloadUserPackages();
    }

    public static Boolean isShowErrors(SubscriptionRequest request) {
        return request.showErrors;
    }

    public static SubscriptionListener getListener(SubscriptionRequest request) {
        return request.listener;
    }

    public static SubscriptionRequest getInstance(Context context) {
        if (instance == null) {
            instance = new SubscriptionRequest(context);
        }
        return instance;
    }

    @Override
    public void onPackagesLoaded(int i, OfferPackageInfoList offerPackageInfoList) {
        // Code -1 with a non-empty list searches for offerId. A match reports -1; no match, e.g.
        // two offers with other keys, reports nothing. An empty list reports 3 when showErrors is
        // set.
        if (i == -1 && offerPackageInfoList != null) {
            if (offerPackageInfoList.getOfferPackageList().size() != 0) {
                OfferHelper offerHelper = new OfferHelper(context);

                Iterator<OfferPackageInfo> it = offerPackageInfoList.getOfferPackageList().iterator();
                do {
                    if (!it.hasNext()) {
                        return;
                    }
                } while (!offerHelper.getOfferKey(it.next()).equals(offerId));
                SubscriptionListener subscriptionListener = listener;
                if (subscriptionListener != null) {
                    subscriptionListener.onResult(-1);
                    return;
                }
                return;
            } else if (showErrors) {
                SubscriptionListener subscriptionListener2 = listener;
                if (subscriptionListener2 != null) {
                    subscriptionListener2.onResult(3);
                    return;
                }
                return;
            } else {
                return;
            }
        }
        // Reached for any code other than -1 or a null list; reports 4 only when showErrors is
        // set.
        if (showErrors) {
            SubscriptionListener subscriptionListener3 = listener;
            if (subscriptionListener3 != null) {
                subscriptionListener3.onResult(4);
            }
        }
    }

    public void subscribe() {
        // Only STUDENT takes the student path; MULTISUBSCRIBE and any other type use the standard
        // request. subscriberType comes from setOfferPackage, which must run first.
        if (subscriberType.equals(PackageType.STANDART)) {
            subscribeStandard();
        } else if (subscriberType.equals(PackageType.STUDENT)) {
            subscribeStudent();
        } else if (subscriberType.equals(PackageType.MULTISUBSCRIBE)) {
            subscribeStandard();
        } else {
            subscribeStandard();
        }
    }

    /**
     * The server has the subscription now, so the subscriber saved for a later retry goes; the
     * session stays.
     */
    public final void clearPreferences() {
        this.preferences.saveSubscriberJson(null);
    }

    public final void subscribeStandard() {
        // Saves the subscriber before the request; a successful response then removes it before
        // reloading packages.
        if (forceSync) {
            saveSubscriber();
        }
        
        ApiRequest apiRequest = new ApiRequest(this.context, new ResultListener() {
            @Override
            public void fail(JsonObject response, int i) {
                // With showErrors and a listener, the standard path reports twice: first 1, then
                // the mapped code, e.g. failure code 211 gives 1 then 4, and 1010 gives 1 then 3.
                if (SubscriptionRequest.isShowErrors(SubscriptionRequest.this) && SubscriptionRequest.getListener(SubscriptionRequest.this) != null) {
                    SubscriptionRequest.getListener(SubscriptionRequest.this).onResult(1);
                }
                
                if (SubscriptionRequest.isShowErrors(SubscriptionRequest.this) && SubscriptionRequest.getListener(SubscriptionRequest.this) != null) {
                    if (i == 211) {
                        SubscriptionRequest.getListener(SubscriptionRequest.this).onResult(4);
                    } else if (i == 1010) {
                        SubscriptionRequest.getListener(SubscriptionRequest.this).onResult(3);
                    } else {
                        SubscriptionRequest.getListener(SubscriptionRequest.this).onResult(1);
                    }
                }
            }

            @Override
            public void success(JsonObject response) {
                onSuccessCleanup(SubscriptionRequest.this);
                onSuccess(SubscriptionRequest.this);
            }
        });
        
        // This check runs after saveSubscriber, so with forceSync a subscriber stays saved even
        // when a missing packageCode or offerId stops the request with code 2.
        if (packageCode == null || offerId == null) {
            if (showErrors && listener != null) {
                listener.onResult(2);
            }
        } else {
            apiRequest.request(RequestBodies.verifyPurchaseRequest(packageCode, offerId), ApiEndpoints.googleSubscriptionsStart);
        }
    }

    public final void subscribeStudent() {
        // Unlike the standard path, the saved subscriber also records the payment type.
        if (forceSync) {
            saveSubscriberWithCode();
        }
        
        ApiRequest apiRequest = new ApiRequest(this.context, new ResultListener() {
            @Override
            public void fail(JsonObject response, int i) {
                // The order is reversed from the standard path: the mapped code comes first, then
                // 1, e.g. failure code 211 gives 4 then 1.
                if (SubscriptionRequest.isShowErrors(SubscriptionRequest.this) && SubscriptionRequest.getListener(SubscriptionRequest.this) != null) {
                    if (i == 211) {
                        SubscriptionRequest.getListener(SubscriptionRequest.this).onResult(4);
                    } else if (i == 1010) {
                        SubscriptionRequest.getListener(SubscriptionRequest.this).onResult(3);
                    } else {
                        SubscriptionRequest.getListener(SubscriptionRequest.this).onResult(1);
                    }
                }
                
                if (SubscriptionRequest.isShowErrors(SubscriptionRequest.this) && SubscriptionRequest.getListener(SubscriptionRequest.this) != null) {
                    SubscriptionRequest.getListener(SubscriptionRequest.this).onResult(1);
                }
            }

            @Override
            public void success(JsonObject response) {
                onSuccessCleanup(SubscriptionRequest.this);
                onSuccess(SubscriptionRequest.this);
            }
        });
        
        // The student request also needs paymentType; if any of the three is null, code 2 is
        // reported and nothing is sent.
        if (packageCode == null || offerId == null || paymentType == null) {
            if (showErrors && listener != null) {
                listener.onResult(2);
            }
        } else {
            JsonObject purchaseActivationRequest = RequestBodies.purchaseActivationRequest(packageCode, offerId, paymentType);
            // refresh controls both whether this request shows its dialog and whether the later
            // package reload requests a refresh.
            apiRequest.setShowDialog(refresh);
            apiRequest.request(purchaseActivationRequest, ApiEndpoints.googleSubscriptionsStart);
        }
    }

    public SubscriptionRequest setShowErrors(Boolean show) {
        this.showErrors = show;
        return this;
    }

    public SubscriptionRequest setAuthToken(String token) {
        this.authToken = token;
        return this;
    }

    /**
     * Derives offerId and subscriberType from the package, so subscribe and the offer match in
     * onPackagesLoaded depend on this setter.
     */
    public SubscriptionRequest setOfferPackage(OfferPackageInfo packageInfo) {
        this.offerPackage = packageInfo;
        OfferHelper offerHelper = new OfferHelper(this.context);
        this.offerId = offerHelper.getOfferKey(packageInfo);
        this.subscriberType = offerHelper.getPackageType(packageInfo);
        return this;
    }

    public SubscriptionRequest setRefresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    public SubscriptionRequest setPackageCode(String code) {
        this.packageCode = code;
        return this;
    }

    public SubscriptionRequest setListener(SubscriptionListener listener) {
        this.listener = listener;
        return this;
    }

    public final void saveSubscriber() {
        // userId is whatever setUserId last stored on the singleton, or null if it was never set.
        SubScriber subScriber = new SubScriber(this.userId, this.offerPackage);
        String json = new Gson().toJson(subScriber);
        this.preferences.saveSubscriberJson(json);
    }

    public final void saveSubscriberWithCode() {
        SubScriber subScriber = new SubScriber(this.userId, this.offerPackage, this.paymentType);
        String json = new Gson().toJson(subScriber);
        this.preferences.saveSubscriberJson(json);
    }

    public SubscriptionRequest setForceSync(boolean sync) {
        this.forceSync = sync;
        return this;
    }

    public SubscriptionRequest setPaymentType(String type) {
        this.paymentType = type;
        return this;
    }

    public SubscriptionRequest setUserId(String id) {
        this.userId = id;
        return this;
    }

    public final void reloadUserPackages() {
        UserPackagesLoader instance = UserPackagesLoader.getInstance(this.context);
        // Registers this request, so the reload result arrives in onPackagesLoaded and becomes the
        // final listener code.
        instance.setListener(this);
        instance.setRefreshRequested(this.refresh);
        instance.setAutoUpdate(true);
        instance.fetchUserPackages();
    }
}
