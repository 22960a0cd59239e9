/*
 * Holds a single-sale price read from a singleSalePriceCategory object nested in the response, and
 * passes it through an Android Parcel. The JSON constructor turns the numeric id and price into
 * strings, while contentType stays an int. The Parcel constructor and writeToParcel move
 * contentId, portalPrice and contentType in that exact order.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

public class SingleSalePrice implements Parcelable {

    private String contentId;
    private int contentType;
    private String portalPrice;

    /**
     * Must read in the same order as writeToParcel, two strings and then the int. Reordering only
     * one side swaps the values.
     */
    public SingleSalePrice(Parcel in) {
        contentId = in.readString();
        portalPrice = in.readString();
        contentType = in.readInt();
    }

    public static final Creator<SingleSalePrice> CREATOR = new Creator<SingleSalePrice>() {
        @Override
        public SingleSalePrice createFromParcel(Parcel in) {
            return new SingleSalePrice(in);
        }

        @Override
        public SingleSalePrice[] newArray(int size) {
            return new SingleSalePrice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Without singleSalePriceCategory, or with a null one, contentId and portalPrice stay null and
     * contentType stays 0.
     */
    public SingleSalePrice(JsonObject json) {
        if (json.has("singleSalePriceCategory")) {
            if(!json.get("singleSalePriceCategory").isJsonNull()){
                JsonObject singleSalePriceCategory = json.get("singleSalePriceCategory").getAsJsonObject();
                if (singleSalePriceCategory.has("id")) {
                    if(!singleSalePriceCategory.get("id").isJsonNull()){
                        // The id is read as an int and turned back into text, so 42 gives "42".
                        this.setContentId(String.valueOf(singleSalePriceCategory.get("id").getAsInt()));
                    }
                }
                if (singleSalePriceCategory.has("portalPrice")) {
                    if(!singleSalePriceCategory.get("portalPrice").isJsonNull()){
                        // String.valueOf on a double keeps a decimal part, so a price of 10
                        // becomes "10.0" and 9.9 becomes "9.9".
                        this.setPortalPrice(String.valueOf(singleSalePriceCategory.get("portalPrice").getAsDouble()));
                    }
                }
                if (singleSalePriceCategory.has("contentType")) {
                    if(!singleSalePriceCategory.get("contentType").isJsonNull()){
                        this.setContentType(singleSalePriceCategory.get("contentType").getAsInt());
                    }
                }
            }
        }

    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getPortalPrice() {
        return portalPrice;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setPortalPrice(String portalPrice) {
        this.portalPrice = portalPrice;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(contentId);
        parcel.writeString(portalPrice);
        parcel.writeInt(contentType);
    }
}
