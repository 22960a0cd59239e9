// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing is not served): it lists the products asked for, and every purchase answers USER_CANCELED unless a test calls setPurchasedForTest(true).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    static boolean purchasedForTest;
    static final List<Purchase> purchases = new ArrayList<>();
    private PurchasesUpdatedListener listener;

    /** Only a test calls this: the next purchases answer OK with a purchase that is not yet acknowledged. */
    public static void setPurchasedForTest(boolean purchased) {
        purchasedForTest = purchased;
        if (!purchased) purchases.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener l) {
        // Reports OK at once, on the calling thread, while the real client connects to the Play
        // service and answers asynchronously.
        l.onBillingSetupFinished(new BillingResult(0));
    }

    public void endConnection() {
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.products) list.add(new ProductDetails(p.productId));
        l.onProductDetailsResponse(new BillingResult(0), list);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        l.onQueryPurchasesResponse(new BillingResult(0), new ArrayList<>(purchases));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!purchasedForTest) {
            // The listener hears the outcome before this returns, and no purchase screen is shown;
            // the real flow reports later, after the user acts.
            listener.onPurchasesUpdated(new BillingResult(1), null);
            return new BillingResult(1);
        }
        Purchase purchase = new Purchase("test-token-" + (purchases.size() + 1));
        purchases.add(purchase);
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        listener.onPurchasesUpdated(new BillingResult(0), list);
        return new BillingResult(0);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        for (Purchase p : purchases) if (p.getPurchaseToken().equals(params.purchaseToken)) p.acknowledged = true;
        l.onAcknowledgePurchaseResponse(new BillingResult(0));
    }

    public static class Builder {
        private final BillingClient client = new BillingClient();

        public Builder setListener(PurchasesUpdatedListener l) {
            client.listener = l;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return client;
        }
    }
}
