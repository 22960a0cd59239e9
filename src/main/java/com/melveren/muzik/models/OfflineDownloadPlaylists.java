package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.List;

public class OfflineDownloadPlaylists {
    /**
     * Starts empty, so a skipped "playlists" key still yields an empty list. setPlayListsList
     * replaces it with a new list built in array order.
     */
    private List<PlayList> playListsList = new ArrayList<>();
    public OfflineDownloadPlaylists(j_2 fullJsonObject) {
//Playlists
        if (fullJsonObject.t("playlists")) {
            if (!fullJsonObject.q("playlists").j()) {
                setPlayListsList(fullJsonObject.r("playlists"));
            }
        }
    }

    public List<PlayList> getPlayListsList() {
        return playListsList;
    }

    public void setPlayListsList(g_2 playLists) {
        List<PlayList> playLists1 = new ArrayList<PlayList>();
        for (int i = 0; i < playLists.size(); i++) {
            j_2 jsonObject = playLists.p(i).e();
            PlayList playList = new PlayList(jsonObject);
            playLists1.add(playList);
        }
        this.playListsList = playLists1;
    }
}
