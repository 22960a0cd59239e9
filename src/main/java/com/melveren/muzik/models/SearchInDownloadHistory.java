/*
 * Turns a download-history response into songs, each stamped with the time it was downloaded.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SearchInDownloadHistory {

    private List<Song> songList;

    public SearchInDownloadHistory(JsonObject json) {
        this.songList = new ArrayList<>();
        if (json.has("songDownloadInfos")) {
            if(!json.get("songDownloadInfos").isJsonNull()){
                this.setSongList(json.get("songDownloadInfos").getAsJsonArray());
            }
        }
    }

    public List<Song> getSongList() {
        return songList;
    }

    /**
     * Each entry must have the form {"songInfo": {...}, "downloadTime": "..."} and carry both
     * keys. Songs are appended to the existing list, so a second call adds to it instead of
     * replacing it.
     */
    public void setSongList(JsonArray array) {
        for (int i = 0; i < array.size(); i++) {
            JsonObject json = array.get(i).getAsJsonObject();
            JsonObject jsonSong = json.get("songInfo").getAsJsonObject();
            Song song = new Song(jsonSong);
            song.setDownloadTime(json.get("downloadTime").getAsString());
            songList.add(song);
        }
    }
}
