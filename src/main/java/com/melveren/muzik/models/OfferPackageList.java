/*
 * Parses the packageOffers array of a JSON object into OfferPackageInfo objects, one per element
 * in array order; a missing or null key leaves the list empty.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class OfferPackageList {
    List<OfferPackageInfo> offerPackageList = new ArrayList<>();
    public OfferPackageList(JsonObject offerPackageJson) {
        if (offerPackageJson.has("packageOffers")) {
            if (!offerPackageJson.get("packageOffers").isJsonNull()) {
                setOfferPackageList(offerPackageJson.get("packageOffers").getAsJsonArray());
            }
        }
    }

    public List<OfferPackageInfo> getOfferPackageList() {
        return offerPackageList;
    }

    /**
     * Adds to the list created at construction rather than replacing it, so repeated calls
     * accumulate entries.
     */
    public void setOfferPackageList(JsonArray packageInfos) {
        for (int i = 0; i < packageInfos.size(); i++) {
            OfferPackageInfo offerPackageInfo = new OfferPackageInfo(packageInfos.get(i).getAsJsonObject());
            offerPackageList.add(offerPackageInfo);
        }
    }
 }
