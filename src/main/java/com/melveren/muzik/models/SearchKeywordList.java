/*
 * Fetches search keywords and quick-access entries from the quick access search endpoint and keeps
 * them in static fields shared across the app. getSearchKeywordList sends the request only while
 * the keyword cache is null or empty. The constructor parses the response and writes the static
 * lists directly, so building any instance replaces the shared data.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywordList {

    /**
     * Shared cache: every instance and the static loader read and write these same two lists.
     */
    public static List<String> keywordList;
    public static List<Info> infoList;

    public static void getSearchKeywordList(BaseActivity activity) {
        // A non-empty cache skips the request. An empty list counts as not loaded, so an empty
        // response leads to a new request on the next call.
        if(keywordList!=null && keywordList.size()>0){
            return;
        }
        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject json) {
                SearchKeywordList searchKeywordList = new SearchKeywordList(json);
                // Reassigns the same static list the constructor just set. Failures leave the
                // cache unchanged.
                keywordList = searchKeywordList.getKeywordList();
            }
            @Override
            public void fail(JsonObject json,int statusCode) {

            }
        };
        ApiRequest apiRequest = new ApiRequest(activity,resultListener);
        apiRequest.setShowDialog(false);
        apiRequest.request(RequestBodies.noParamsRequest(), ApiEndpoints.quickAccessSearch);
    }

    public SearchKeywordList(JsonObject json) {

        if (json.has("searchKeywordInfos")) {
            if(!json.get("searchKeywordInfos").isJsonNull()){
                this.setKeywordList(json.get("searchKeywordInfos").getAsJsonArray());
            }
        }
        if (json.has("searchQuickAccessInfos")) {
            if(!json.get("searchQuickAccessInfos").isJsonNull()){
                this.setInfoList(json.get("searchQuickAccessInfos").getAsJsonArray());
            }
        }
    }

    /**
     * infoList does not affect the early return in getSearchKeywordList; only keywordList does.
     */
    private void setInfoList(JsonArray searchQuickAccessInfosArray) {
        infoList = new ArrayList<>();

        for (int i = 0; i<searchQuickAccessInfosArray.size(); i++){
            JsonObject json = searchQuickAccessInfosArray.get(i).getAsJsonObject();
            Info info = new Info(json);
            infoList.add(info);
        }
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    /**
     * Empty entries such as {} are skipped, and every other entry is read for its keyword.
     */
    public void setKeywordList(JsonArray array) {
        keywordList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JsonObject json = array.get(i).getAsJsonObject();
            if (json.size() > 0) {
                String keyword = json.get("keyword").getAsString();
                keywordList.add(keyword);
            }
        }
    }
}
