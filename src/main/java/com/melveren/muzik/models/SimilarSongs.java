/*
 * Requests songs similar to a given song and starts playing them after that song.
 * getSimilarSongList sends the song id to the similar songs endpoint. On success the JSON
 * constructor parses the response into Song objects, which are shuffled and handed to
 * PlayerManager. statusCode is not filled from JSON here; it changes only through setStatusCode.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.player.PlayerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimilarSongs {

    private int statusCode;
    private List<Song> songList;

    public SimilarSongs() {
        songList = new ArrayList<>();
    }

    public static void getSimilarSongList(BaseActivity activity, Song currentSong) {
        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject json) {
                SimilarSongs similarSongs = new SimilarSongs(json);
                // An empty or missing songs list plays nothing. Failures are ignored as well.
                if(similarSongs.getSongList()!=null && similarSongs.getSongList().size()>0){
                    // The getter returns this same shuffled list, so the insert below works on the
                    // shuffled order: [A, B, C] shuffled to [C, A, B] becomes [current, C, A, B].
                    Collections.shuffle(similarSongs.getSongList());
                    List<Song> songList = similarSongs.getSongList();
                    // the current song plays first, followed by the shuffled similar songs
                    songList.add(0,currentSong);
                    PlayerManager.getInstance(activity).playListKeepMode(songList, "0", "\u00c7alma Listesi", "");
                }
            }
            @Override
            public void fail(JsonObject json,int statusCode) {

            }
        };
        ApiRequest apiRequest = new ApiRequest(activity,resultListener);
        apiRequest.setShowDialog(false);
        apiRequest.setCancelable(false);
        apiRequest.request(RequestBodies.songIdRequest(currentSong.getId()), ApiEndpoints.similarSongs);
    }

    public SimilarSongs(JsonObject json) {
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

    public int getStatusCode() {
        return statusCode;
    }

    public void setSongList(List<Song> songList) {
        this.songList = songList;
    }

    /**
     * Replaces the list with one Song per element; any element that is not an object throws.
     */
    public void setSongList(JsonArray array) {
        songList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JsonObject json = array.get(i).getAsJsonObject();
            Song song = new Song(json);
            songList.add(song);
        }
    }

    /**
     * Parses a numeric string, so "200" gives 200; any other text throws NumberFormatException.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = Integer.parseInt(statusCode);
    }
}
