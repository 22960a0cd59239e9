package billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Billing results for the main screen: setup, product details and the user's purchases.
 */
public interface BillingListener {
    void onBillingSetupFinished(int responseCode);

    void onProductDetails(int responseCode, List<ProductDetails> list);

    void onPurchasesUpdated(List<Purchase> purchases);
}
