/*
 * Holds the fields of a subscription or purchase request. Each constructor fills a different
 * subset for one kind of call, and every field it does not take stays null.
 */
package com.melveren.muzik.models;

public class SubScriber {

    private String userid;
    private String key;
    private String purchaseToken;
    /**
     * Has no setter, so only the two constructors that take it can set it.
     */
    private OfferPackageInfo packageInfo;
    private String packageId;
    private String productId;
    private String studentToken;
    /**
     * A Boolean object, so it stays null unless set by the Boolean constructor or by
     * setAcknowledged.
     */
    private Boolean isAcknowledged;

    public Boolean getAcknowledged() {
        return isAcknowledged;
    }

    public void setAcknowledged(Boolean acknowledged) {
        isAcknowledged = acknowledged;
    }

    public SubScriber(String userid, OfferPackageInfo packageInfo) {
        this.userid = userid;
        this.packageInfo = packageInfo;
    }

    public String getProductId() {
        return productId;
    }

    public String getStudentToken() {
        return studentToken;
    }

    public SubScriber(String userid, OfferPackageInfo packageInfo, String studentToken) {
        this.userid = userid;
        this.packageInfo = packageInfo;
        this.studentToken = studentToken;
    }



    /**
     * This overload and the next one differ only in the type of the fourth argument. A literal
     * null there is ambiguous and fails to compile, so it needs a cast to Boolean or String.
     */
    public SubScriber(String userid, String key, String packageId, Boolean isAcknowledged) {
        this.userid = userid;
        this.key = key;
        this.packageId = packageId;
        this.isAcknowledged = isAcknowledged;
    }

    public SubScriber(String userid, String key, String purchaseToken, String packageId) {
        this.userid = userid;
        this.key = key;
        this.purchaseToken = purchaseToken;
        this.packageId = packageId;
    }

    /**
     * The only way to set productId, since it has no setter.
     */
    public SubScriber(String userid, String productId, String packageId) {
        this.userid = userid;
        this.productId = productId;
        this.packageId = packageId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public OfferPackageInfo getPackageInfo() {
        return this.packageInfo;
    }
    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

}
