package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.List;

public class DownloadHistory {

    private List<Song> songList=new ArrayList<>();

    public DownloadHistory(j_2 jSon){

        if(jSon.t("songDownloads")&&!jSon.q("songDownloads").j()){
            this.setSongList(jSon.q("songDownloads").d());
        }
    }

    public List<Song> getSongList(){
        return songList;
    }

    /**
     * Appends to the existing list rather than replacing it, so a second call adds duplicates.
     * Entries are read without key checks or a catch, and an exception from any entry escapes to
     * the caller.
     */
    public void setSongList(g_2 jArray){
        for(int i=0;i<jArray.size();i++){
            j_2 jObject = jArray.p(i).e();
            j_2 song = jObject.q("songInfo").e();
            Song newSong = new Song(song);
            newSong.setDownloadTime(jObject.q("downloadTime").h());
            songList.add(newSong);
        }
    }
}
