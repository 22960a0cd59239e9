package com.melveren.muzik.models;

import com.google.gson.j_2;

import java.io.Serializable;

/**
 * One package type entry of an offer. It implements Serializable, and every field is a Long or a
 * String, so default Java serialization covers the whole object.
 */
public class PackageInfoTypeDetail implements Serializable {
    /**
     * Boxed ids stay null when their key is skipped, so a missing id reads as null rather than 0.
     */
    Long id;
    Long packageInfoId;
    String packageType;
    String packageTypeValue;
    String appleStoreBundleId;
    String googleStoreProductId;
    String mobilePaymentProductId;

    /**
     * Each key is applied only when t(key) holds and q(key).j() is false. The keys are
     * independent, so these blocks can be reordered, and any field not applied stays null.
     */
    public PackageInfoTypeDetail(j_2 packageInfoTypeDetail) {
        if (packageInfoTypeDetail.t("id")) {
            if (!packageInfoTypeDetail.q("id").j()) {
                setId(packageInfoTypeDetail.q("id").g());
            }
        }
        if (packageInfoTypeDetail.t("packageInfoId")) {
            if (!packageInfoTypeDetail.q("packageInfoId").j()) {
                setPackageInfoId(packageInfoTypeDetail.q("packageInfoId").g());
            }
        }
        if (packageInfoTypeDetail.t("packageType")) {
            if (!packageInfoTypeDetail.q("packageType").j()) {
                setPackageType(packageInfoTypeDetail.q("packageType").h());
            }
        }
        if (packageInfoTypeDetail.t("packageTypeValue")) {
            if (!packageInfoTypeDetail.q("packageTypeValue").j()) {
                setPackageTypeValue(packageInfoTypeDetail.q("packageTypeValue").h());
            }
        }
        if (packageInfoTypeDetail.t("appleStoreBundleId")) {
            if (!packageInfoTypeDetail.q("appleStoreBundleId").j()) {
                setAppleStoreBundleId(packageInfoTypeDetail.q("appleStoreBundleId").h());
            }
        }
        if (packageInfoTypeDetail.t("googleStoreProductId")) {
            if (!packageInfoTypeDetail.q("googleStoreProductId").j()) {
                setGoogleStoreProductId(packageInfoTypeDetail.q("googleStoreProductId").h());
            }
        }
        if (packageInfoTypeDetail.t("mobilePaymentProductId")) {
            if (!packageInfoTypeDetail.q("mobilePaymentProductId").j()) {
                setMobilePaymentProductId(packageInfoTypeDetail.q("mobilePaymentProductId").h());
            }
        }
    }

    public String getAppleStoreBundleId() {
        return appleStoreBundleId;
    }

    public String getGoogleStoreProductId() {
        return googleStoreProductId;
    }

    public Long getId() {
        return id;
    }

    public String getMobilePaymentProductId() {
        return mobilePaymentProductId;
    }

    public Long getPackageInfoId() {
        return packageInfoId;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getPackageTypeValue() {
        return packageTypeValue;
    }

    public void setAppleStoreBundleId(String appleStoreBundleId) {
        this.appleStoreBundleId = appleStoreBundleId;
    }

    public void setGoogleStoreProductId(String googleStoreProductId) {
        this.googleStoreProductId = googleStoreProductId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMobilePaymentProductId(String mobilePaymentProductId) {
        this.mobilePaymentProductId = mobilePaymentProductId;
    }

    public void setPackageInfoId(Long packageInfoId) {
        this.packageInfoId = packageInfoId;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPackageTypeValue(String packageTypeValue) {
        this.packageTypeValue = packageTypeValue;
    }
}
