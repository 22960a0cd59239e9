package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import x2.i_2;

/**
 * Callbacks from BillingManager, which calls them without a null check.
 */
public interface PurchaseQueryListener {
    void onProductDetailsQueried(int billingResult, List<i_2> productDetails);

    void onPurchasesQueried(List<Purchase> purchases);

    void onConnectionResult(int billingResult);

}
