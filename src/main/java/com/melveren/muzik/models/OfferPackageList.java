package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.List;

public class OfferPackageList {
    List<OfferPackageInfo> offerPackageList = new ArrayList<>();
    public OfferPackageList(j_2 offerPackageJson) {
        if (offerPackageJson.t("packageOffers")) {
            if (!offerPackageJson.q("packageOffers").j()) {
                setOfferPackageList(offerPackageJson.q("packageOffers").d());
            }
        }
    }

    public List<OfferPackageInfo> getOfferPackageList() {
        return offerPackageList;
    }

    /**
     * Appends to the existing list instead of replacing it. When the key is skipped the list stays
     * empty, never null.
     */
    public void setOfferPackageList(g_2 packageInfos) {
        for (int i = 0; i < packageInfos.size(); i++) {
            OfferPackageInfo offerPackageInfo = new OfferPackageInfo(packageInfos.p(i).e());
            offerPackageList.add(offerPackageInfo);
        }
    }
 }
