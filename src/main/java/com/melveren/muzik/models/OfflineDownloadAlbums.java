/*
 * Turns the albums array of a JSON object into Album objects, one per element in order.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class OfflineDownloadAlbums {
    /**
     * Starts empty, so an absent or null albums key yields an empty list; setAlbumList replaces
     * this list rather than appending to it.
     */
    private List<Album> albumList = new ArrayList<>();
    public OfflineDownloadAlbums(JsonObject fullJsonObject) {
//Albums
        if (fullJsonObject.has("albums")) {
            if (!fullJsonObject.get("albums").isJsonNull()) {
                setAlbumList(fullJsonObject.getAsJsonArray("albums"));
            }
        }
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    /**
     * Each element must be a JSON object, or getAsJsonObject throws.
     */
    public void setAlbumList(JsonArray albums) {
        List<Album> albums1 = new ArrayList<Album>();
        for (int i = 0; i < albums.size(); i++) {
            JsonObject jsonObject = albums.get(i).getAsJsonObject();
            Album album = new Album(jsonObject);
            albums1.add(album);
        }
        this.albumList = albums1;
    }
}
