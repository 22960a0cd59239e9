package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.List;

public class OfflineDownloadAlbums {
    /**
     * Starts empty, so getAlbumList never returns null when the "albums" key is skipped.
     * setAlbumList swaps in a fresh list.
     */
    private List<Album> albumList = new ArrayList<>();
    public OfflineDownloadAlbums(j_2 fullJsonObject) {
//Albums
        if (fullJsonObject.t("albums")) {
            if (!fullJsonObject.q("albums").j()) {
                setAlbumList(fullJsonObject.r("albums"));
            }
        }
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(g_2 albums) {
        List<Album> albums1 = new ArrayList<Album>();
        for (int i = 0; i < albums.size(); i++) {
            j_2 jsonObject = albums.p(i).e();
            Album album = new Album(jsonObject);
            albums1.add(album);
        }
        this.albumList = albums1;
    }
}
