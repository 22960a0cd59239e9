/*
 * Parses a performer search result into a performer list, an optional album list and a count, and
 * can be sent through an Android Parcel. Search hands it either the whole response or a nested
 * performers object; in both cases the array is read from this object's own performers key. Only
 * the two lists are parcelled, performers first and albums second. performerCount is not
 * parcelled, so a parcelled copy reports 0.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SearchInPerformers implements Parcelable {

    private List<Performer> performerList;
    private int performerCount;
    private ArrayList<Album> albumList;

    public SearchInPerformers(){
        performerList = new ArrayList<>();
    }
    /**
     * The reads must follow writeToParcel: performers first, then albums, each into a fresh list.
     */
    public SearchInPerformers(Parcel in) {
        performerList = new ArrayList<>();
        in.readTypedList(performerList, Performer.CREATOR);
        albumList = new ArrayList<>();
        in.readTypedList(albumList, Album.CREATOR);
    }

    public static final Creator<SearchInPerformers> CREATOR = new Creator<SearchInPerformers>() {
        @Override
        public SearchInPerformers createFromParcel(Parcel in) {
            return new SearchInPerformers(in);
        }

        @Override
        public SearchInPerformers[] newArray(int size) {
            return new SearchInPerformers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * performerList always starts empty, but albumList stays null unless albums is present and isJsonNull()
     * is false. performerCount is read as an int directly, unlike the String-parsed counts
     * elsewhere.
     */
    public SearchInPerformers(JsonObject json){
        performerList = new ArrayList<>();
        if (json.has("performers")) {
            if(!json.get("performers").isJsonNull()){
                this.setPerformerList(json.get("performers").getAsJsonArray());
            }
        }
        if (json.has("performerCount")) {
            if(!json.get("performerCount").isJsonNull()){
                this.setPerformerCount(json.get("performerCount").getAsInt());
            }
        }
        if (json.has("albums")) {
            if(!json.get("albums").isJsonNull()){
                this.setAlbumList(json.get("albums").getAsJsonArray());
            }
        }
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    public int getPerformerCount() {
        return performerCount;
    }

    public List<Performer> getPerformerList() {
        return performerList;
    }

    /**
     * Replaces the album list with one Album per element; a non-object element throws out of the
     * constructor.
     */
    public void setAlbumList(JsonArray array) {
        albumList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JsonObject json = array.get(i).getAsJsonObject();
            Album album = new Album(json);
            albumList.add(album);
        }
    }

    public void setPerformerCount(int performerCount) {
        this.performerCount = performerCount;
    }

    /**
     * Works like setAlbumList but builds Performer objects. An empty array gives an empty list,
     * not null.
     */
    public void setPerformerList(JsonArray array) {
        performerList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JsonObject json = array.get(i).getAsJsonObject();
            Performer performer = new Performer(json);
            performerList.add(performer);
        }
    }

    /**
     * The write order here fixes the read order in the Parcel constructor. A new field has to be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(performerList);
        dest.writeTypedList(albumList);
    }
}
