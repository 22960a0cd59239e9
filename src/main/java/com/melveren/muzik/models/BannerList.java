/*
 * Parses the banners array of a JSON response into Banner objects, keeping every element that
 * parses and silently dropping any that throw, so one bad element does not lose the rest.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BannerList {

    private List<Object> bannerList;

    public BannerList(JsonObject jSon){
        if (jSon.has("banners") && !jSon.get("banners").isJsonNull()) {
            this.setBannerList(jSon.getAsJsonArray("banners"));
        }

    }

    /**
     * Null when the response has no banners key or that key is JSON null, since the list is only
     * created in setBannerList.
     */
    public List<Object> getBannerList() {
        return bannerList;
    }

    public void setBannerList(JsonArray jArray) {
        bannerList = new ArrayList<Object>();
        for (int i = 0; i < jArray.size(); i++) {
            try {
                Banner banner = new Banner(jArray.get(i).getAsJsonObject());
                bannerList.add(banner);
            } catch (Exception e) {

            }

        }
    }
}
