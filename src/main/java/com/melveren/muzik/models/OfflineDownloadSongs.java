/*
 * Turns the songs array of a JSON object into Song objects, one per element in order; the list
 * starts empty when the key is absent.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class  OfflineDownloadSongs {
    private List<Song> songList = new ArrayList<>();
    public OfflineDownloadSongs(JsonObject fullJsonObject) {
//Songs
        if (fullJsonObject.has("songs")) {
            // Only has is checked, so the value under songs must be an array; a JSON null there
            // makes getAsJsonArray throw ClassCastException.
            setSongList(fullJsonObject.getAsJsonArray("songs"));
        }
    }

    public List<Song> getSongList() {
        return songList;
    }

    public void setSongList(JsonArray songs1) {
        List<Song> songs2 = new ArrayList<Song>();;
        for (int i = 0; i < songs1.size(); i++) {
            JsonObject jsonObject = songs1.get(i).getAsJsonObject();
            Song song = new Song(jsonObject);
            songs2.add(song);
        }
        this.songList = songs2;
    }
}
