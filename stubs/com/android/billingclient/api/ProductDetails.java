// Stand-in for Play Billing's ProductDetails (not served): one subscription offer with one pricing phase, priced as the backend replacement's catalogue prices the package sold under the product id.
package com.android.billingclient.api;

import backend.BackendServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        // Always exactly one offer, whose token is the product id, whatever the product type; real
        // details from Play may list several offers, or null for a one-time product.
        return Collections.singletonList(new SubscriptionOfferDetails(productId));
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases(offerToken); // this stand-in's offer token is the product id
        }
    }

    public static class PricingPhases {
        private final String productId;

        PricingPhases(String productId) {
            this.productId = productId;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase(productId));
        }
    }

    public static class PricingPhase {
        private final String productId;

        PricingPhase(String productId) {
            this.productId = productId;
        }

        /** The catalogue's price of the package whose googleStoreProductId is this product, in lira ("" if none). */
        public String getFormattedPrice() {
            // The price is read from the backend catalogue in Turkish lira, where the real price
            // string comes from Play.
            try {
                for (JsonElement e : BackendServer.loadCatalog().getAsJsonArray("packages")) {
                    JsonObject p = e.getAsJsonObject();
                    if (productId.equals(p.get("googleStoreProductId").getAsString()))
                        return NumberFormat.getCurrencyInstance(new Locale("tr", "TR")).format(p.get("price").getAsDouble());
                }
            } catch (IOException e) {
                // no catalogue: no price
            }
            return "";
        }
    }
}
