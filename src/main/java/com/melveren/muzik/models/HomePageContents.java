/*
 * Parses three optional arrays of a JSON response, playlistList, radioList and videoList, into
 * PlayList, RadioCategory and Song objects; video entries are parsed as Song. All three lists
 * start empty and are never replaced, so the getters never return null even if a key is absent or
 * parsing fails.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class HomePageContents {

    List<PlayList> playListsList=new ArrayList<>();
    List<RadioCategory> radioCategoryList=new ArrayList<>();
    List<Song> videoList=new ArrayList<>();

    /**
     * The outer try catches errors outside the setters' own loops, such as a key whose value is
     * not an array; the remaining keys are then skipped and their lists stay empty.
     */
    public HomePageContents(JsonObject jSon){
        try {
            if(jSon.has("playlistList")&&!jSon.get("playlistList").isJsonNull()){
                this.setPlayListsList(jSon.getAsJsonArray("playlistList"));
            }
            if(jSon.has("radioList")&&!jSon.get("radioList").isJsonNull()){
                this.setRadioCategoryList(jSon.getAsJsonArray("radioList"));
            }
            if(jSon.has("videoList")&&!jSon.get("videoList").isJsonNull()){
                this.setVideoList(jSon.getAsJsonArray("videoList"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public List<PlayList> getPlayListsList() {
        return playListsList;
    }

    public List<RadioCategory> getRadioCategoryList() {
        return radioCategoryList;
    }

    public List<Song> getVideoList() {
        return videoList;
    }

    /**
     * Appends rather than replaces. The first element that throws stops the loop with a printed
     * stack trace, keeping the elements already added.
     */
    public void setPlayListsList(JsonArray jArray) {
        try {
            for (int i = 0; i < jArray.size(); i++) {
                JsonObject jObject = jArray.get(i).getAsJsonObject();
                PlayList playList = new PlayList(jObject);
                playListsList.add(playList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Follows the same rule as setPlayListsList: stop at the first failing element and keep what
     * was added.
     */
    public void setRadioCategoryList(JsonArray jArray) {
        try {
            for (int i = 0; i < jArray.size(); i++) {
                JsonObject jObject = jArray.get(i).getAsJsonObject();
                RadioCategory radio = new RadioCategory(jObject);
                radioCategoryList.add(radio);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setVideoList(JsonArray jArray) {
        try {
            for (int i = 0; i < jArray.size(); i++) {
                JsonObject jObject = jArray.get(i).getAsJsonObject();
                Song video = new Song(jObject);
                videoList.add(video);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
