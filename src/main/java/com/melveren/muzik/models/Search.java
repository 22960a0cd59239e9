/*
 * Builds a combined search result from one JSON response with up to six lists. Songs, albums and
 * performers are delegated to SearchInSongs, SearchInAlbums and SearchInPerformers, which read
 * their own keys from the object they are given. Playlists go to PlayListsList, and radios and
 * videos are parsed inline. The setters take raw JSON rather than finished lists.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Search {

    List<Album> albumList;
    List<Performer> performerList;
    List<PlayList> playListsList;
    List<RadioCategory> radioCategoryList;
    List<Song> songList;
    List<Song> videoList;

    /**
     * Each list is filled only when its key is present and isJsonNull() is false. An absent key leaves that
     * getter returning null, not an empty list.
     */
    public Search(JsonObject json) {
        if (json.has("songs")) {
            if(!json.get("songs").isJsonNull()){
                // The whole response is passed, since SearchInSongs reads songs or songLists and
                // songCount itself.
                this.setSongList(json);
            }
        }
        if (json.has("albums")) {
            if(!json.get("albums").isJsonNull()){
                this.setAlbumList(json);
            }
        }
        if (json.has("performers")) {
            if(!json.get("performers").isJsonNull()){
                // Two shapes are handled. For {"performers": {"performers": [...]}} the inner
                // object is passed; for {"performers": [...]} the outer one is. Either way
                // SearchInPerformers finds a performers array. Any other shape leaves
                // performerList null.
                if (json.get("performers").isJsonObject()) {
                    this.setPerformerList(json.getAsJsonObject("performers"));
                } else if (json.get("performers").isJsonArray()) {
                    this.setPerformerList(json);
                }
            }
        }
        if (json.has("playlists")) {
            if(!json.get("playlists").isJsonNull()){
                this.setPlayListsList(json);
            }
        }
        if (json.has("radios")) {
            if(!json.get("radios").isJsonNull()){
                this.setRadioCategoryList(json.getAsJsonArray("radios"));
            }
        }
        if (json.has("videos")) {
            if(!json.get("videos").isJsonNull()){
                this.setVideoList(json.getAsJsonArray("videos"));
            }
        }

    }

    /**
     * Reads only songs and stores them as videos; every other list stays null. With Video false
     * nothing is read, and a null Video throws when it is unboxed.
     */
    public Search(JsonObject json,Boolean Video) {
        if (Video){
            if (json.has("songs")) {
                if(!json.get("songs").isJsonNull()){
                    this.setVideoList(json.getAsJsonArray("songs"));
                }
            }
        }
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    public List<Performer> getPerformerList() {
        return performerList;
    }

    public List<PlayList> getPlayListsList() {
        return playListsList;
    }

    public List<RadioCategory> getRadioCategoryList() {
        return radioCategoryList;
    }

    public List<Song> getSongList() {
        return songList;
    }

    public List<Song> getVideoList() {
        return videoList;
    }

    public void setAlbumList(JsonObject json) {
        this.albumList = new SearchInAlbums(json).getAlbumList();
    }

    public void setPerformerList(JsonObject json) {
        this.performerList = new SearchInPerformers(json).getPerformerList();
    }

    public void setPlayListsList(JsonObject json) {
        this.playListsList = new PlayListsList(json).getPlayListsList();
    }

    /**
     * Replaces the list, then adds one RadioCategory per element. A failing element ends the loop
     * with a printed stack trace but keeps the earlier ones: four entries with the third not an
     * object leave two categories.
     */
    public void setRadioCategoryList(JsonArray array) {
        radioCategoryList = new ArrayList<>();
        try {
            for (int i = 0; i < array.size(); i++) {
                JsonObject json = array.get(i).getAsJsonObject();
                RadioCategory radioCategory = new RadioCategory(json);
                radioCategoryList.add(radioCategory);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSongList(JsonObject json) {
        this.songList = new SearchInSongs(json).getSongList();
    }

    /**
     * Same partial-result behaviour as setRadioCategoryList, but it builds Song objects instead.
     */
    public void setVideoList(JsonArray array) {
        videoList = new ArrayList<>();
        try {
            for (int i = 0; i < array.size(); i++) {
                JsonObject json = array.get(i).getAsJsonObject();
                Song song = new Song(json);
                videoList.add(song);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
