package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.List;

public class BannerList {

    private List<Object> bannerList;

    /**
     * bannerList stays null when "banners" fails its check, so callers must handle null as well as
     * an empty list.
     */
    public BannerList(j_2 jSon){
        if (jSon.t("banners") && !jSon.q("banners").j()) {
            this.setBannerList(jSon.r("banners"));
        }

    }

    public List<Object> getBannerList() {
        return bannerList;
    }

    public void setBannerList(g_2 jArray) {
        bannerList = new ArrayList<Object>();
        for (int i = 0; i < jArray.size(); i++) {
            // Each entry is parsed on its own. One that throws is dropped silently, and the
            // remaining entries are still added.
            try {
                Banner banner = new Banner(jArray.p(i).e());
                bannerList.add(banner);
            } catch (Exception e) {

            }

        }
    }
}
