// Stand-in for Play Billing's AcknowledgePurchaseParams (not served).
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String token) {
            params.purchaseToken = token;
            return this;
        }

        /**
         * Unlike Play Billing, this never checks that a token was set.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
