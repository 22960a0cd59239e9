/*
 * Wraps the "songs" array of a JsonObject as a list of Song objects, one per element in array
 * order. The list starts empty when the key is absent or null.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class VideoList {

    private List<Song> songList;

    public VideoList(JsonObject jsonObject) {
        songList = new ArrayList<>();
        if (jsonObject.has("songs") && !jsonObject.get("songs").isJsonNull()) {
            setSongList(jsonObject.get("songs").getAsJsonArray());
        }
    }

    public List<Song> getSongList() {
        return songList;
    }

    /**
     * Replaces the list rather than appending; each element must be a JSON object or
     * getAsJsonObject throws.
     */
    public void setSongList(JsonArray songList) {
        this.songList = new ArrayList<>();

        for (int i = 0; i < songList.size(); i++) {
            JsonObject song = songList.get(i).getAsJsonObject();
            Song sn = new Song(song);
            this.songList.add(sn);
        }

    }
}
