/*
 * Maps one package-type JSON object onto a Serializable model holding two numeric ids, a type and
 * its value, and three store product ids. The constructor reads each key with a Gson getAs call
 * and stores it through the public setter of the same name, and the getters return the fields
 * unchanged. OfferPackageInfo builds one of these per element of its packageTypes array.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class PackageInfoTypeDetail implements Serializable {
    /**
     * Long wrappers rather than long, so an unapplied id can be told apart from an id of 0.
     */
    Long id;
    Long packageInfoId;
    String packageType;
    String packageTypeValue;
    /**
     * The store and payment product ids are kept as strings exactly as received, with no format
     * check.
     */
    String appleStoreBundleId;
    String googleStoreProductId;
    String mobilePaymentProductId;

    /**
     * Each key is applied only when has(key) holds and get(key).isJsonNull() is false. The keys are
     * independent, so these blocks can be reordered, and any field not applied stays null.
     */
    public PackageInfoTypeDetail(JsonObject packageInfoTypeDetail) {
        // getAsLong also accepts a JSON string holding digits and parses it; non-numeric text
        // throws NumberFormatException and aborts construction.
        if (packageInfoTypeDetail.has("id")) {
            if (!packageInfoTypeDetail.get("id").isJsonNull()) {
                setId(packageInfoTypeDetail.get("id").getAsLong());
            }
        }
        if (packageInfoTypeDetail.has("packageInfoId")) {
            if (!packageInfoTypeDetail.get("packageInfoId").isJsonNull()) {
                setPackageInfoId(packageInfoTypeDetail.get("packageInfoId").getAsLong());
            }
        }
        // getAsString returns the text of a JSON string, and for a number or boolean primitive
        // returns its textual form, so a numeric packageType arrives as text such as "3".
        if (packageInfoTypeDetail.has("packageType")) {
            if (!packageInfoTypeDetail.get("packageType").isJsonNull()) {
                setPackageType(packageInfoTypeDetail.get("packageType").getAsString());
            }
        }
        if (packageInfoTypeDetail.has("packageTypeValue")) {
            if (!packageInfoTypeDetail.get("packageTypeValue").isJsonNull()) {
                setPackageTypeValue(packageInfoTypeDetail.get("packageTypeValue").getAsString());
            }
        }
        if (packageInfoTypeDetail.has("appleStoreBundleId")) {
            if (!packageInfoTypeDetail.get("appleStoreBundleId").isJsonNull()) {
                setAppleStoreBundleId(packageInfoTypeDetail.get("appleStoreBundleId").getAsString());
            }
        }
        if (packageInfoTypeDetail.has("googleStoreProductId")) {
            if (!packageInfoTypeDetail.get("googleStoreProductId").isJsonNull()) {
                setGoogleStoreProductId(packageInfoTypeDetail.get("googleStoreProductId").getAsString());
            }
        }
        if (packageInfoTypeDetail.has("mobilePaymentProductId")) {
            if (!packageInfoTypeDetail.get("mobilePaymentProductId").isJsonNull()) {
                setMobilePaymentProductId(packageInfoTypeDetail.get("mobilePaymentProductId").getAsString());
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

    /**
     * The setters accept null, which clears the field; no other validation is done.
     */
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
