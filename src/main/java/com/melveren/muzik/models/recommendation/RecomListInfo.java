/*
 * Parses a recommendation-list response into a numeric status code and a PlayList. A static helper
 * requests one list by id and, on success, opens SongListActivity with that playlist. Data flows
 * from ApiRequest to the listener, through the JsonObject constructor, and out as an Intent extra.
 */
package com.melveren.muzik.models.recommendation;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.songs.SongListActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.base.BaseActivity;

import analytics.EventTracker;

public class RecomListInfo {
    private int statusCode;
    private PlayList recomList;


    /**
     * The status code is parsed before the playlist inside one try block, so a missing or
     * non-numeric statusCode throws, is printed, and also leaves recomList null.
     */
    public RecomListInfo(JsonObject responseObject)
    {
        try {
            setStatusCode(responseObject.get("statusCode").getAsString());

            if(responseObject.has("recomList"))
                setPlaylist(responseObject.getAsJsonObject("recomList"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getRecomListInfo(BaseActivity baseActivity, String recomId) {

        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject responseObject)
            {
                RecomListInfo recomListInfo = new RecomListInfo(responseObject);
                PlayList recomPlayList = recomListInfo.getPlaylist();

                 // Nothing opens when the response had no recomList or its song list is empty; the
                 // null check comes first, so getSongList is only called on a real playlist.
                 if (recomPlayList != null && recomPlayList.getSongList().size() != 0) {

                     Intent intent = new Intent(baseActivity, SongListActivity.class);
                     intent.putExtra(SongListActivity.playlistKey, recomPlayList);
                     intent.putExtra("content_type", 2);
                     intent.putExtra(SongListActivity.fromRecommendedKey, true);

                     baseActivity.startActivity(intent);

                     EventTracker.sendEvent(baseActivity, "Öneri Listeler", "Detay tıklandı", recomPlayList.getName());
                 }
            }

            // Failures are ignored here, so no screen opens and no message is shown.
            @Override
            public void fail(JsonObject errorObject, int statusCode) {

            }
        };

        new ApiRequest(baseActivity, resultListener).request(RequestBodies.recomRequest(recomId), ApiEndpoints.recommendedListsByUser);
    }

    public PlayList getPlaylist() {
        return recomList;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setPlaylist(JsonObject recomList) {
        this.recomList = new PlayList(recomList);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text; the JSON
     * constructor catches it.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = Integer.parseInt(statusCode);
    }

}
