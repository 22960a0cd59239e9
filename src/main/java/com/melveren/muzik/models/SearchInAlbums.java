/*
 * Parses an album search result into an album list and a count, and lets the list travel through
 * an Android Parcel. The JSON constructor and setters build the data. The Parcel constructor and
 * writeToParcel carry only albumList, so albumCount comes back as 0 after a round trip.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SearchInAlbums implements Parcelable {

    private int albumCount;
    private List<Album> albumList;

    public SearchInAlbums() {
        albumList = new ArrayList<>();
    }

    public SearchInAlbums(Parcel in) {

        albumList = new ArrayList<>();
        in.readTypedList(albumList, Album.CREATOR);
    }

    public static final Creator<SearchInAlbums> CREATOR = new Creator<SearchInAlbums>() {
        @Override
        public SearchInAlbums createFromParcel(Parcel in) {
            return new SearchInAlbums(in);
        }

        @Override
        public SearchInAlbums[] newArray(int size) {
            return new SearchInAlbums[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starts from an empty list, so getAlbumList does not return null here even when albums is
     * missing.
     */
    public SearchInAlbums(JsonObject json) {
        this.albumList = new ArrayList<>();
        if (json.has("albumCount")) {
            if(!json.get("albumCount").isJsonNull()){
                this.setAlbumCount(json.get("albumCount").getAsString());
            }
        }
        if (json.has("albums")) {
            if(!json.get("albums").isJsonNull()){
                this.setAlbumList(json.get("albums").getAsJsonArray());
            }
        }
    }

    public int getAlbumCount() {
        return albumCount;
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    /**
     * albumCount may arrive as text or as a number; both reach parseInt through getAsString, so 12
     * gives "12" and then 12. Non-numeric text throws NumberFormatException out of the
     * constructor.
     */
    public void setAlbumCount(String albumCount) {
        this.albumCount = Integer.parseInt(albumCount);
    }

    /**
     * An element that is not a JSON object throws out of this method and the constructor; unlike
     * the loops in Search, nothing catches it.
     */
    public void setAlbumList(JsonArray array) {
        albumList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JsonObject json = array.get(i).getAsJsonObject();
            Album album = new Album(json);
            albumList.add(album);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(albumList);
    }
}
