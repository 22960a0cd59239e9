/*
 * Pairs an offer's purchase channel code with its package details, parsed from JSON with "channel"
 * and "packageInfo" keys. A missing or null key leaves channel at 0, which matches none of the
 * constants below, and leaves the package info null. The class is Serializable.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class OfferPackage implements Serializable {

    public static final int E_PIN = 1;
    public static final int MOBILE_PAYMENT_BUY_CHANNEL = 2;
    public static final int ADSL_BUY_CHANNEL = 4;
    public static final int CREDIT_CARD_BUY_CHANNEL = 6;

    private int channel;
    private OfferPackageInfo offerPackageInfo;

    public OfferPackage() {
    }

    public OfferPackage(JsonObject json) {
        if (json.has("channel") && !json.get("channel").isJsonNull())
            setChannel(json.get("channel").getAsInt());
        if (json.has("packageInfo") && !json.get("packageInfo").isJsonNull())
            setOfferPackageInfo(json.get("packageInfo").getAsJsonObject());
    }

    public int getChannel() {
        return channel;
    }

    public OfferPackageInfo getOfferPackageInfo() {
        return offerPackageInfo;
    }

    /**
     * Uses Integer.parseInt, so "6" becomes 6 and non-integer text throws NumberFormatException.
     */
    public void setChannel(String channel) {
        this.channel = Integer.parseInt(channel);
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setOfferPackageInfo(JsonObject offerPackageInfo) {
        this.offerPackageInfo = new OfferPackageInfo(offerPackageInfo);
    }
}
