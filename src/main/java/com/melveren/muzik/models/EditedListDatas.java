/*
 * Bundles an Image, a list name and a list of Song objects so they can travel together as a
 * Parcelable; writeToParcel and the Parcel constructor handle image, name and songs in that same
 * order.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EditedListDatas implements Parcelable {

    private Image image;
    private String listName;
    private List<Song> songList=new ArrayList<>();

    /**
     * Stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show here too.
     */
    public EditedListDatas(Image image,String listName,List<Song> songList){
        this.image=image;this.listName=listName;this.songList=songList;
    }

    public EditedListDatas(){}

    /**
     * readTypedList fills the list created by the field initializer, which runs before this body,
     * so songList is never null when reading begins. The read order must stay image, name, songs
     * to match writeToParcel.
     */
    public EditedListDatas(Parcel in){
        image=in.readParcelable(Image.CREATOR.getClass().getClassLoader());
        listName=in.readString();
        in.readTypedList(songList,Song.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(image,flags);
        dest.writeString(listName);
        dest.writeTypedList(songList);
    }

    public static final Parcelable.Creator<EditedListDatas> CREATOR
            = new Parcelable.Creator<EditedListDatas>() {
        public EditedListDatas createFromParcel(Parcel in) {
            return new EditedListDatas(in);
        }

        public EditedListDatas[] newArray(int size) {
            return new EditedListDatas[size];
        }
    };

    public Image getImage() {
        return image;
    }

    public String getListName() {
        return listName;
    }

    public List<Song> getSongList() {
        return songList;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setSongList(List<Song> songList) {
        this.songList = songList;
    }
}
