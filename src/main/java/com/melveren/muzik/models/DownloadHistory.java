/*
 * Turns the songDownloads array into Song objects, each built from the entry's songInfo object and
 * stamped with that entry's downloadTime text.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DownloadHistory {

    private List<Song> songList=new ArrayList<>();

    public DownloadHistory(JsonObject jSon){

        if(jSon.has("songDownloads")&&!jSon.get("songDownloads").isJsonNull()){
            this.setSongList(jSon.get("songDownloads").getAsJsonArray());
        }
    }

    public List<Song> getSongList(){
        return songList;
    }

    /**
     * Appends to the existing list, so a second call adds to the songs of the first. An entry
     * lacking songInfo or downloadTime makes get return null and the next call throw, which ends
     * the constructor with that exception.
     */
    public void setSongList(JsonArray jArray){
        for(int i=0;i<jArray.size();i++){
            JsonObject jObject = jArray.get(i).getAsJsonObject();
            JsonObject song = jObject.get("songInfo").getAsJsonObject();
            Song newSong = new Song(song);
            newSong.setDownloadTime(jObject.get("downloadTime").getAsString());
            songList.add(newSong);
        }
    }
}
