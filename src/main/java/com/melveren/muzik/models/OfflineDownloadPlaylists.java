/*
 * Turns the playlists array of a JSON object into PlayList objects, one per element in order.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class OfflineDownloadPlaylists {
    /**
     * Starts empty, so an absent or null playlists key yields an empty list rather than null.
     */
    private List<PlayList> playListsList = new ArrayList<>();
    public OfflineDownloadPlaylists(JsonObject fullJsonObject) {
//Playlists
        if (fullJsonObject.has("playlists")) {
            if (!fullJsonObject.get("playlists").isJsonNull()) {
                setPlayListsList(fullJsonObject.getAsJsonArray("playlists"));
            }
        }
    }

    public List<PlayList> getPlayListsList() {
        return playListsList;
    }

    /**
     * Replaces the list as a whole; a non-object element makes getAsJsonObject throw before the
     * field is assigned, leaving the previous list in place.
     */
    public void setPlayListsList(JsonArray playLists) {
        List<PlayList> playLists1 = new ArrayList<PlayList>();
        for (int i = 0; i < playLists.size(); i++) {
            JsonObject jsonObject = playLists.get(i).getAsJsonObject();
            PlayList playList = new PlayList(jsonObject);
            playLists1.add(playList);
        }
        this.playListsList = playLists1;
    }
}
