// Stand-in for Play Billing's BillingFlowParams (not served).
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
    List<ProductDetailsParams> productDetailsParamsList;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            params.productDetailsParamsList = list;
            return this;
        }

        /**
         * Play Billing throws here if no product details were given; this stub never checks.
         */
        public BillingFlowParams build() {
            return params;
        }
    }

    public static class ProductDetailsParams {
        ProductDetails productDetails;
        String offerToken;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private final ProductDetailsParams params = new ProductDetailsParams();

            public Builder setProductDetails(ProductDetails details) {
                params.productDetails = details;
                return this;
            }

            public Builder setOfferToken(String token) {
                params.offerToken = token;
                return this;
            }

            /**
             * Missing product details pass here, unlike Play Billing.
             */
            public ProductDetailsParams build() {
                return params;
            }
        }
    }
}
