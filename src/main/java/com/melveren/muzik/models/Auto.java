/*
 * Builds four lists from one JSON object: recently played songs, new albums, new songs and popular
 * songs. The constructor calls each setter in turn, and each setter reads only its own key. A
 * missing key gives an empty list. A parse failure in one list is printed and cuts only that list
 * short, so the others still fill. After construction every getter returns a non-null list.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Auto {

    private List<Song> lastListenSongList;
    private List<Album> newAlbumList;
    private List<Song> newSongList;
    private List<Song> popularSongList;

    public Auto(JsonObject autoObject) {
        //Last Listen Song List
        setLastListenSongList(autoObject);

        //New Album List
        setNewAlbumList(autoObject);

        //New and Popular Song List
        setNewSongList(autoObject);
        setPopularSongList(autoObject);
    }

    public List<Song> getLastListenSongList() {
        return lastListenSongList;
    }

    public void setLastListenSongList(JsonObject autoObject) {
        // The list is created before the try, so even a failed parse leaves it empty rather than
        // null.
        lastListenSongList = new ArrayList<>();

        try {
            // Only the key's presence is checked. A JSON null under the key makes getAsJsonArray
            // throw, and the catch leaves the list empty.
            if (autoObject.has("lastListenSongs")) {
                JsonArray jsonArray = autoObject.get("lastListenSongs").getAsJsonArray();

                // If entry i fails, entries 0 to i-1 stay and the rest are skipped; for example, a
                // failure at index 2 of five keeps two songs.
                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject lastListenSongObject = jsonArray.get(i).getAsJsonObject();
                    Song lastListenSong = new Song(lastListenSongObject);
                    lastListenSongList.add(lastListenSong);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Album> getNewAlbumList() {
        return newAlbumList;
    }

    public void setNewAlbumList(JsonObject autoObject) {
        newAlbumList = new ArrayList<>();

        try {
            if (autoObject.has("newAlbums")) {
                JsonArray jsonArray = autoObject.get("newAlbums").getAsJsonArray();

                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject newAlbumObject = jsonArray.get(i).getAsJsonObject();
                    // Each album is parsed in full, with its songs and similar albums.
                    Album newAlbum = new Album(newAlbumObject);
                    newAlbumList.add(newAlbum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Song> getNewSongList() {
        return newSongList;
    }

    public void setNewSongList(JsonObject autoObject) {
        newSongList = new ArrayList<>();

        try {
            if (autoObject.has("newSongs")) {
                JsonArray jsonArray = autoObject.get("newSongs").getAsJsonArray();

                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject newSongObject = jsonArray.get(i).getAsJsonObject();
                    Song newSong = new Song(newSongObject);
                    newSongList.add(newSong);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Song> getPopularSongList() {
        return popularSongList;
    }

    /**
     * Follows the same rules as the three setters above, reading the popularSongs key.
     */
    public void setPopularSongList(JsonObject autoObject) {
        popularSongList = new ArrayList<>();

        try {
            if (autoObject.has("popularSongs")) {
                JsonArray jsonArray = autoObject.get("popularSongs").getAsJsonArray();

                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject popularSongObject = jsonArray.get(i).getAsJsonObject();
                    Song popularSong = new Song(popularSongObject);
                    popularSongList.add(popularSong);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
