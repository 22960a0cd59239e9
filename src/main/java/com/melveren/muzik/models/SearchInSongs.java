/*
 * Parses a song search result into a song list and a count, and can pass the list through an
 * Android Parcel. The list can come from either a songs key or a songLists key. Only songList is
 * parcelled, so songCount is 0 in a parcelled copy.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SearchInSongs implements Parcelable {

    private int songCount;
    private List<Song> songList;

    public SearchInSongs() {
        songList = new ArrayList<>();
    }

    public SearchInSongs(Parcel in) {

        songList = new ArrayList<>();
        in.readTypedList(songList, Song.CREATOR);
    }

    public static final Parcelable.Creator<SearchInSongs> CREATOR = new Parcelable.Creator<SearchInSongs>() {
        @Override
        public SearchInSongs createFromParcel(Parcel in) {
            return new SearchInSongs(in);
        }

        @Override
        public SearchInSongs[] newArray(int size) {
            return new SearchInSongs[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSongCount() {
        return songCount;
    }

    public List<Song> getSongList() {
        return songList;
    }

    public void setSongCount(String songCount) {
        this.songCount = Integer.parseInt(songCount);
    }

    /**
     * The try wraps the whole loop, so the loop stops at the first failing element but keeps the
     * songs parsed before it. With three entries where the second throws, the list holds only the
     * first.
     */
    public void setSongList(JsonArray array) {
        songList = new ArrayList<>();
        try{
            for (int i = 0; i < array.size(); i++) {
                JsonObject json = array.get(i).getAsJsonObject();
                Song song = new Song(json);
                songList.add(song);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(songList);
    }

    /**
     * One try covers the whole body, and songCount is parsed first. A count such as "12a"
     * therefore throws there, the songs are never read, and the list stays empty.
     */
    public SearchInSongs(JsonObject json) {
        this.songList = new ArrayList<>();
        try{
            if (json.has("songCount")) {
                if(!json.get("songCount").isJsonNull()){
                    this.setSongCount(json.get("songCount").getAsString());
                }
            }
            // songLists is a fallback only when songs is absent altogether. {"songs": null,
            // "songLists": [...]} yields an empty list, because songs exists.
            if (json.has("songs")) {
                if(!json.get("songs").isJsonNull()){
                    this.setSongList(json.getAsJsonArray("songs"));
                }
            }else if (json.has("songLists")) {
                if(!json.get("songLists").isJsonNull()){
                    this.setSongList(json.getAsJsonArray("songLists"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
