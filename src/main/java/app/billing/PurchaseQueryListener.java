/*
 * Receives connection, product-detail and owned-purchase results from the billing wrapper, with
 * the library's response codes as plain ints.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import com.android.billingclient.api.ProductDetails;

public interface PurchaseQueryListener {
    void onProductDetailsQueried(int billingResult, List<ProductDetails> productDetails);

    void onPurchasesQueried(List<Purchase> purchases);

    void onConnectionResult(int billingResult);

}
