/*
 * Models one recommendation list with an id, name, image and songs. It is built either from a JSON
 * object or from a Parcel, so it can be passed between Android components. writeToParcel and the
 * Parcel constructor form a pair that must handle the same fields in the same order.
 */
package com.melveren.muzik.models.recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveren.muzik.models.Image;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;
import java.util.List;

public class RecomListItem implements Parcelable {

    private String id;
    private String name;
    private Image image;
    /**
     * Initialised here so the Parcel constructor's readTypedList has a list to fill, and so
     * getSongList is non-null when the JSON had no songs key.
     */
    private List<Song> songList = new ArrayList<>();
    private Image coverImage;

    public RecomListItem() {
    }

    /**
     * Android uses CREATOR to rebuild instances, and arrays of them, from a Parcel through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<RecomListItem> CREATOR = new Parcelable.Creator<RecomListItem>() {
        public RecomListItem createFromParcel(Parcel source) {
            return new RecomListItem(source);
        }

        public RecomListItem[] newArray(int size) {
            return new RecomListItem[size];
        }
    };

    public Image getCoverImage() {
        return coverImage;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public List<Song> getSongList() {
        return songList;
    }

    public void setCoverImage(Image coverImage) {
        this.coverImage = coverImage;
    }

    public void setId(String playlistId) {
        this.id = playlistId;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setName(String playlistName) {
        this.name = playlistName;
    }

    /**
     * Starts from a new empty list, then adds one Song per array element; an element that is not
     * an object or fails to parse stops the loop, keeping the songs already added.
     */
    public void setSongList(JsonArray songsFromPlayList) {

        this.songList = new ArrayList<>();

        try{

            for(int i =0;i<songsFromPlayList.size();i++)
            {
                JsonObject songObject = songsFromPlayList.get(i).getAsJsonObject();
                Song currentSong = new Song(songObject);
                songList.add(currentSong);

            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    /**
     * Stores the given list itself, so later changes the caller makes to that list show up here.
     */
    public void setSongList(List<Song> songList)
    {
        this.songList = songList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(image, flags);
        dest.writeTypedList(songList);
    }

    public void setImage(JsonObject object) {
        image = new Image(object);
    }

    /**
     * Keys are checked only for presence. A JSON null value makes getAsString or getAsJsonObject
     * throw, and the catch then leaves every later field unset.
     */
    public RecomListItem(JsonObject responseObject)
    {
        try {

            if(responseObject.has("id"))
                setId(responseObject.get("id").getAsString());

            if(responseObject.has("name"))
                setName(responseObject.get("name").getAsString());

            if(responseObject.has("image"))
                setImage(responseObject.getAsJsonObject("image"));

            if(responseObject.has("songs"))
                setSongList(responseObject.getAsJsonArray("songs"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RecomListItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.image = in.readParcelable(Image.CREATOR.getClass().getClassLoader());
        in.readTypedList(songList, Song.CREATOR);
    }
}
