/*
 * Receives purchase-flow updates and acknowledgement outcomes as plain response codes.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseResultListener {
   void onSetupFinished(int billingResult);
   void onPurchasesUpdated(int billingResult, List<Purchase> purchases);
}
