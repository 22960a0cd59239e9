package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a package listing: a credit amount, an optional role, and the "packages" array parsed two
 * ways.
 */
public class OfferPackageInfoList {
    List<OfferPackageInfo> offerPackageInfoList = new ArrayList<>();
    List<UserPackageInfo> userPackageInfoList=new ArrayList<>();
    private int creditAmount;
    private UserRoleInfo role;

    public OfferPackageInfoList(j_2 packageDetailJson) {
        if (packageDetailJson.t("creditAmount")) {
            if (!packageDetailJson.q("creditAmount").j()) {
                setCreditAmount(packageDetailJson.q("creditAmount").c());
            }
        }
        if (packageDetailJson.t("packages")) {
            if (!packageDetailJson.q("packages").j()) {
                // The same array is read twice. Both lists end with the same length, and entry i
                // of each comes from the same JSON element.
                setOfferPackageInfoList(packageDetailJson.q("packages").d());
                setUserOfferPackageInfoList(packageDetailJson.q("packages").d());
            }
        }
        if (packageDetailJson.t("role")) {
            if (!packageDetailJson.q("role").j()) {
                setRole(packageDetailJson.q("role").e());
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
     * Appends rather than replaces, so calling it again after construction adds duplicate entries.
     */
    public void setOfferPackageInfoList(g_2 offerPackages) {
        for (int i = 0; i < offerPackages.size(); i++) {
            OfferPackageInfo offerPackageInfo = new OfferPackageInfo(offerPackages.p(i).e());
            offerPackageInfoList.add(offerPackageInfo);
        }
    }

    public void setRole(j_2 role) {
        this.role = new UserRoleInfo(role);
    }

    public List<UserPackageInfo> getUserPackageInfoList() {
        return userPackageInfoList;
    }

    public void setUserOfferPackageInfoList(g_2 offerPackages) {
        for (int i = 0; i < offerPackages.size(); i++) {
            UserPackageInfo userPackageInfo = new UserPackageInfo(offerPackages.p(i).e());
            userPackageInfoList.add(userPackageInfo);
        }
    }
}
