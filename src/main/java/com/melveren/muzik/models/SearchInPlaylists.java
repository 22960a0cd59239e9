/*
 * Parses a playlist search result into a playlist list and a count, and carries both through an
 * Android Parcel. The JSON constructor reads playlists and playlistCount. The Parcel constructor
 * and writeToParcel move the list and then the count, in that fixed order.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SearchInPlaylists implements Parcelable {

    private int playListCount;
    private List<PlayList> playListList;

    /**
     * The list starts empty, so with no playlists key getPlayListList returns an empty list and
     * getPlayListCount returns 0. playlistCount must be a JSON number or a numeric string for
     * getAsInt.
     */
    public SearchInPlaylists(JsonObject json) {
        this.playListList = new ArrayList<>();
        if (json.has("playlists")) {
            if(!json.get("playlists").isJsonNull()){
                this.setPlayList(json.get("playlists").getAsJsonArray());
            }
        }
        if (json.has("playlistCount")) {
            if(!json.get("playlistCount").isJsonNull()){
                this.setPlayListCount(json.get("playlistCount").getAsInt());
            }
        }
    }

    /**
     * Reads the list before the count because writeToParcel writes them in that order. Swapping
     * only one side misreads the parcel.
     */
    public SearchInPlaylists(Parcel in) {

        playListList = new ArrayList<>();
        in.readTypedList(playListList, PlayList.CREATOR);

        playListCount = in.readInt();
    }

    public SearchInPlaylists() {
        playListList = new ArrayList<>();
    }

    public static final Creator<SearchInPlaylists> CREATOR = new Creator<SearchInPlaylists>() {
        @Override
        public SearchInPlaylists createFromParcel(Parcel in) {
            return new SearchInPlaylists(in);
        }

        @Override
        public SearchInPlaylists[] newArray(int size) {
            return new SearchInPlaylists[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPlayListCount() {
        return playListCount;
    }

    public List<PlayList> getPlayListList() {
        return playListList;
    }

    /**
     * Replaces the list with one PlayList per element and throws on any element that is not an
     * object.
     */
    public void setPlayList(JsonArray array) {
        playListList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JsonObject json = array.get(i).getAsJsonObject();
            PlayList list = new PlayList(json);
            playListList.add(list);
        }
    }

    public void setPlayListCount(int playListCount) {
        this.playListCount = playListCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(playListList);
        dest.writeInt(playListCount);
    }
}
