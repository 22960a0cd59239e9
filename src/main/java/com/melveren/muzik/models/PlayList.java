/*
 * Models a playlist with its songs and image, built from JSON or sent between Android components
 * as a Parcelable. The JSON constructor fills only id, name, play and song counts, total duration,
 * songs and image. rating, recomId and duration are left for their setters or the Parcel path.
 * writeToParcel and the Parcel constructor must use the same field order and matching methods;
 * otherwise every field read after the first mismatch comes out wrong.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PlayList implements Parcelable {
    
    private String id;
    private String name;
    private String rating;
    private int playCount;
    private int songCount;
    /**
     * Starts empty because the Parcel constructor reads songs into this existing list with
     * readTypedList.
     */
    private List<Song> songList = new ArrayList<>();
    private int totalDuration;
    private String recomId;
    private Image image;
    /**
     * Public and defaults to "", which is kept until setDuration or the Parcel constructor sets
     * it, since the JSON constructor does not read a duration.
     */
    public String duration = "";


    /**
     * Leaves every field other than songList and duration null or 0.
     */
    public PlayList(){
    }

    public int describeContents() {
        return 0;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return this.id;
    }
    
    public Image getImage(){
        return image;
    }

    public String getName() {
        return this.name;
    }
    
    public int getPlayCount() {
        return this.playCount;
    }
    
    public String getRating() {
        return this.rating;
    }

    public String getRecomId() {
        return this.recomId;
    }

    public int getSongCount() {
        return this.songCount;
    }
    
    public List<Song> getSongList() {
        return this.songList;
    }
    
    public int getTotalDuration() {
        return this.totalDuration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }
    
    public void setImage(JsonObject image) {
        this.image = new Image(image);
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }
    
    public void setRating(String rating) {
        this.rating = rating;
    }
    
    public void setRecomId(String recommendationId) {
        this.recomId = recommendationId;
    }
    
    public void setSongCount(int songCount) {
        this.songCount = songCount;
    }
    
    /**
     * Replaces the song list with one Song for each array element; a non-object element throws.
     */
    public void setSongList(JsonArray songArray) {
        this.songList = new ArrayList<Song>();
        for (int i = 0; i < songArray.size(); i++) {
            JsonObject song = songArray.get(i).getAsJsonObject();
            Song songItem = new Song(song);
            this.songList.add(songItem);
        }
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
    
    /**
     * Order: id, name, rating, playCount, songCount, totalDuration, songs, image, recomId,
     * duration. The Parcel constructor below reads them in exactly this order.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.rating);
        out.writeInt(this.playCount);
        out.writeInt(this.songCount);
        out.writeInt(this.totalDuration);
        out.writeTypedList(this.songList);
        out.writeParcelable(this.image, flags);
        out.writeString(this.recomId);
        out.writeString(this.duration);
    }

    /**
     * Stores the given Image as is, while the JsonObject overload builds a new one.
     */
    public void setImage(Image image){
        this.image = image;
    }

    /**
     * Missing or null keys keep their defaults, such as playCount 0 and image null.
     */
    public PlayList(JsonObject playList){
        if (playList.has("id") && !playList.get("id").isJsonNull()) {
            setId(playList.get("id").getAsString());
        }

        if (playList.has("name") && !playList.get("name").isJsonNull()) {
            setName(playList.get("name").getAsString());
        }

        if (playList.has("playCount") && !playList.get("playCount").isJsonNull()) {
            setPlayCount(playList.get("playCount").getAsInt());
        }

        if (playList.has("songCount") && !playList.get("songCount").isJsonNull()) {
            setSongCount(playList.get("songCount").getAsInt());
        }

        if (playList.has("totalDuration") && !playList.get("totalDuration").isJsonNull()) {
            setTotalDuration(playList.get("totalDuration").getAsInt());
        }

        if (playList.has("songs") && !playList.get("songs").isJsonNull()) {
            setSongList(playList.get("songs").getAsJsonArray());
        }

        if (playList.has("image") && !playList.get("image").isJsonNull()) {
            setImage(playList.get("image").getAsJsonObject());
        }
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setSongList(List<Song> songList) {
        this.songList = songList;
    }

    public static final Parcelable.Creator<PlayList> CREATOR = new Parcelable.Creator<PlayList>() {
        public PlayList createFromParcel(Parcel in) {
            return new PlayList(in);
        }
 
        public PlayList[] newArray(int size) {
            return new PlayList[size];
        }
    };

    /**
     * Reads in the same order writeToParcel wrote; songs are added to the list created by the
     * field initializer.
     */
    public PlayList(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.rating = in.readString();
        this.playCount = in.readInt();
        this.songCount = in.readInt();
        this.totalDuration = in.readInt();
        in.readTypedList(this.songList, Song.CREATOR);
        // The image is read with the class loader of the Image.CREATOR object's class.
        this.image = in.readParcelable(Image.CREATOR.getClass().getClassLoader());
        this.recomId = in.readString();
        this.duration = in.readString();
    }

}
