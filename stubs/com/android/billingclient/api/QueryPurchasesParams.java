// Stand-in for Play Billing's QueryPurchasesParams (not served).
package com.android.billingclient.api;

public class QueryPurchasesParams {
    String productType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String type) {
            params.productType = type;
            return this;
        }

        /**
         * An unset product type passes here, unlike Play Billing.
         */
        public QueryPurchasesParams build() {
            return params;
        }
    }
}
