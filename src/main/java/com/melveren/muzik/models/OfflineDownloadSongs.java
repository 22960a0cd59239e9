package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.List;

public class  OfflineDownloadSongs {
    /**
     * Starts empty, so a skipped "songs" key leaves an empty list.
     */
    private List<Song> songList = new ArrayList<>();
    public OfflineDownloadSongs(j_2 fullJsonObject) {
//Songs
        if (fullJsonObject.t("songs")) {
            setSongList(fullJsonObject.r("songs"));
        }
    }

    public List<Song> getSongList() {
        return songList;
    }

    public void setSongList(g_2 songs1) {
        List<Song> songs2 = new ArrayList<Song>();;
        for (int i = 0; i < songs1.size(); i++) {
            j_2 jsonObject = songs1.p(i).e();
            Song song = new Song(jsonObject);
            songs2.add(song);
        }
        this.songList = songs2;
    }
}
