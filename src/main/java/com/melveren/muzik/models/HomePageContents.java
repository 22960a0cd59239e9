package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.List;

public class HomePageContents {

    /**
     * Lists start empty, so a missing section gives an empty list and never null.
     */
    List<PlayList> playListsList=new ArrayList<>();
    List<RadioCategory> radioCategoryList=new ArrayList<>();
    List<Song> videoList=new ArrayList<>();

    public HomePageContents(j_2 jSon){
        // An exception outside the per-section loops, such as one thrown while checking a key,
        // skips every section after it.
        try {
            if(jSon.t("playlistList")&&!jSon.q("playlistList").j()){
                this.setPlayListsList(jSon.r("playlistList"));
            }
            if(jSon.t("radioList")&&!jSon.q("radioList").j()){
                this.setRadioCategoryList(jSon.r("radioList"));
            }
            if(jSon.t("videoList")&&!jSon.q("videoList").j()){
                this.setVideoList(jSon.r("videoList"));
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

    public void setPlayListsList(g_2 jArray) {
        // Within a section, the first entry that throws stops that section. Earlier entries stay
        // and later ones are dropped. setRadioCategoryList and setVideoList follow the same rule.
        try {
            for (int i = 0; i < jArray.size(); i++) {
                j_2 jObject = jArray.p(i).e();
                PlayList playList = new PlayList(jObject);
                playListsList.add(playList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setRadioCategoryList(g_2 jArray) {
        try {
            for (int i = 0; i < jArray.size(); i++) {
                j_2 jObject = jArray.p(i).e();
                RadioCategory radio = new RadioCategory(jObject);
                radioCategoryList.add(radio);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setVideoList(g_2 jArray) {
        try {
            for (int i = 0; i < jArray.size(); i++) {
                j_2 jObject = jArray.p(i).e();
                // Videos are parsed with the Song model.
                Song video = new Song(jObject);
                videoList.add(video);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
