/*
 * Wraps Google Play Billing for subscriptions behind two app listeners. Callers must call
 * buildBillingClient before startConnection or any query. A PurchaseQueryListener receives
 * connection, product-detail and purchase-query results, and a PurchaseResultListener receives
 * purchase updates and acknowledgements. The usual path is setProductQuery, then
 * queryInAppPurchases; one returned ProductDetails goes into buildFlowParams, and then
 * launchBillingFlow runs. The class is itself the client's purchase-update and acknowledge
 * callback, and passes each BillingResult on as its bare response code.
 */
package app.billing;

import android.content.Context;

import app.base.BaseActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class BillingManager implements
PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    /**
     * Null until buildBillingClient runs. Every client call in this class dereferences it.
     */
    public BillingClient billingClient;
    public Context context;
    public BillingFlowParams flowParams;
    public QueryProductDetailsParams productQueryRequest;
    public String productType;

    public PurchaseResultListener purchaseListener;
    /**
     * Called without a null check in the connection and query callbacks, so it must be set before
     * startConnection or any query.
     */
    public PurchaseQueryListener queryListener;

    public BillingManager(Context context) {
        this.context = context;
    }

    public void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Forwards the raw setup code. 0 is the library's OK code.
                queryListener.onConnectionResult(billingResult.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                System.out.println("onBillingServiceDisconnected");
                // A lost connection is reported as -1 through the same callback as setup, so the
                // listener handles it like a failed connection.
                queryListener.onConnectionResult(-1);
            }
        });
    }

    public void queryInAppPurchases() {
        // Sends the request built by setProductQuery, which must have run first.
        billingClient.queryProductDetailsAsync(productQueryRequest, (billingResult, productDetails) -> {
            handleProductDetails(billingResult, productDetails);
        });
    }

    public void querySubscriptions() {
        // Always asks for owned subscriptions. queryPurchases below uses the configurable
        // productType instead.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType("subs")
                        .build(),
                (billingResult, purchases) -> {
                    handlePurchasesQuery(billingResult, purchases);
                }
        );
    }

    private void handleProductDetails(BillingResult billingResult, List productDetails) {
        // On OK the details list is forwarded with code 0. Any other code is forwarded with a null
        // list, so the listener must check the code before reading the list.
        if (billingResult.getResponseCode() == 0) {
            queryListener.onProductDetailsQueried(0, productDetails);
        } else {
            queryListener.onProductDetailsQueried(billingResult.getResponseCode(), null);
        }
    }

    private void handlePurchasesQuery(BillingResult billingResult, List purchases) {
        // Only an OK result reaches the listener. Any other code produces no callback.
        if (billingResult.getResponseCode() == 0) {
            queryListener.onPurchasesQueried(purchases);
        }
    }

    public BillingClient buildBillingClient() {
        // Registers this object for purchase updates and enables pending purchases. The client is
        // stored so the other methods can use it.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        return billingClient;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params) {
        // The outcome arrives in onAcknowledgePurchaseResponse below.
        billingClient.acknowledgePurchase(params, this);
    }

    public AcknowledgePurchaseParams buildAcknowledgeParams(String purchaseToken) {
        return AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
    }

    /**
     * Uses the first element of the list from productDetails.getSubscriptionOfferDetails(), so an empty list fails here.
     * This must run before launchBillingFlow, which reads flowParams.
     */
    public void buildFlowParams(ProductDetails productDetails) {
        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(productDetails.getSubscriptionOfferDetails()
                                        .get(0).getOfferToken())
                                .build()
                );

        flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
    }

    public void setPurchaseListener(PurchaseResultListener l) {
        purchaseListener = l;
    }

    public void setQueryListener(PurchaseQueryListener l) {
        queryListener = l;
    }

    public void launchBillingFlow(BaseActivity activity) {
        billingClient.launchBillingFlow(activity, flowParams);
    }

    /**
     * Builds a request for a single product with the given id, typed as a subscription.
     * queryInAppPurchases sends it.
     */
    public void setProductQuery(String productIds) {
        productQueryRequest = QueryProductDetailsParams
                .newBuilder()
                .setProductList(
                        ImmutableList.of(
                                QueryProductDetailsParams.Product
                                        .newBuilder()
                                        .setProductId(productIds)
                                        .setProductType("subs")
                                        .build()
                        )
                )
                .build();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (purchaseListener != null) {
            purchaseListener.onPurchasesUpdated(billingResult.getResponseCode(), list);
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Acknowledgement outcomes are reported through onSetupFinished, so that callback carries
        // the acknowledge response code.
        if (purchaseListener != null) {
            purchaseListener.onSetupFinished(billingResult.getResponseCode());
        }
    }

    public void endConnection() {
        billingClient.endConnection();
    }

    public void setProductType(String type) {
        productType = type;
    }

    public void queryPurchases() {
        // productType must be set with setProductType first. Results go through the same handler
        // as querySubscriptions.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                this::handlePurchasesQuery);
    }

    /**
     * Handling a purchase closes the billing client connection.
     */
    public void onPurchaseHandled() {
        endConnection();
    }
}
