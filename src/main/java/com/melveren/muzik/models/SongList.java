/*
 * Turns the songs array of a response into a list of Song objects, one per element, through the
 * Song JSON constructor; when the key is missing or null the list stays empty.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SongList {

    private List<Song> songList = new ArrayList<>();

    public SongList(JsonObject songsJson) {
        if (songsJson.has("songs")) {
            if (!songsJson.get("songs").isJsonNull()) {
                setSongList(songsJson.get("songs").getAsJsonArray());
            }
        }
    }

    public List<Song> getSongList() {
        return songList;
    }

    // Replaces the list instead of appending to it; each element must be a JSON object, or
    // getAsJsonObject throws.
    public void setSongList(JsonArray jsonArray) {
        songList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            Song model = new Song(jsonArray.get(i).getAsJsonObject());
            songList.add(model);
        }
    }
}
