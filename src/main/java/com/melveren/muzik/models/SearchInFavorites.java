/*
 * Parses the favourites response into songs that are already marked as favourites.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SearchInFavorites {

    private List<Song> songList;

    public SearchInFavorites(JsonObject json) {
        this.songList = new ArrayList<>();
        if (json.has("songs")) {
            if(!json.get("songs").isJsonNull()){
                this.setSongList(json.get("songs").getAsJsonArray());
            }
        }
    }

    public List<Song> getSongList() {
        return songList;
    }

    /**
     * Every song here comes from the favourites response, so both flags are set to true on each
     * one rather than read from the song JSON. Each call replaces the list.
     */
    public void setSongList(JsonArray array) {
        songList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JsonObject json = array.get(i).getAsJsonObject();
            Song song = new Song(json);
            song.setIsFavoriteControlled(true);
            song.setIsFavorite(true);
            songList.add(song);
        }
    }
}
