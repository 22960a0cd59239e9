// Stand-in for Play Billing's Purchase (not served): only the stand-in BillingClient makes one, when a test set it to purchased.
package com.android.billingclient.api;

public class Purchase {
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
