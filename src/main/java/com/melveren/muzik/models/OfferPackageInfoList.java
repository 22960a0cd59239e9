/*
 * Reads a package-listing response: creditAmount and role come from their keys, and the packages
 * array is parsed twice, once into OfferPackageInfo objects and once into UserPackageInfo objects.
 * Both lists therefore end up the same length, with entries for the same element at matching
 * indexes.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class OfferPackageInfoList {
    /**
     * Both lists start empty, so a missing or null packages key leaves them empty rather than
     * null.
     */
    List<OfferPackageInfo> offerPackageInfoList = new ArrayList<>();
    List<UserPackageInfo> userPackageInfoList=new ArrayList<>();
    /**
     * Stays 0 when creditAmount is absent or null.
     */
    private int creditAmount;
    private UserRoleInfo role;

    public OfferPackageInfoList(JsonObject packageDetailJson) {
        if (packageDetailJson.has("creditAmount")) {
            if (!packageDetailJson.get("creditAmount").isJsonNull()) {
                setCreditAmount(packageDetailJson.get("creditAmount").getAsInt());
            }
        }
        if (packageDetailJson.has("packages")) {
            if (!packageDetailJson.get("packages").isJsonNull()) {
                setOfferPackageInfoList(packageDetailJson.get("packages").getAsJsonArray());
                setUserOfferPackageInfoList(packageDetailJson.get("packages").getAsJsonArray());
            }
        }
        if (packageDetailJson.has("role")) {
            if (!packageDetailJson.get("role").isJsonNull()) {
                setRole(packageDetailJson.get("role").getAsJsonObject());
            }
        }
    }

    public int getCreditAmount() {
        return creditAmount;
    }

    public List<OfferPackageInfo> getOfferPackageList() {
        return offerPackageInfoList;
    }

    public UserRoleInfo getRole() {
        return role;
    }


    public void setCreditAmount(int creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * Appends to the existing list instead of replacing it, so calling it again after construction
     * adds a second run of entries; setUserOfferPackageInfoList behaves the same for its own list.
     */
    public void setOfferPackageInfoList(JsonArray offerPackages) {
        for (int i = 0; i < offerPackages.size(); i++) {
            OfferPackageInfo offerPackageInfo = new OfferPackageInfo(offerPackages.get(i).getAsJsonObject());
            offerPackageInfoList.add(offerPackageInfo);
        }
    }

    public void setRole(JsonObject role) {
        this.role = new UserRoleInfo(role);
    }

    public List<UserPackageInfo> getUserPackageInfoList() {
        return userPackageInfoList;
    }

    public void setUserOfferPackageInfoList(JsonArray offerPackages) {
        for (int i = 0; i < offerPackages.size(); i++) {
            UserPackageInfo userPackageInfo = new UserPackageInfo(offerPackages.get(i).getAsJsonObject());
            userPackageInfoList.add(userPackageInfo);
        }
    }
}
