/*
 * Describes a genre group parsed from JSON: an id, a name, whether the user chose it, and an Image
 * built from the nested imgInfo object. As a Parcelable it carries only id and name, so a copy
 * rebuilt from a Parcel has a null image and chosenByUser set to false.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

public class GenreGroup implements Parcelable{

    private String id;
    private String name;
    private Image image;
    private boolean chosenByUser;

    public GenreGroup(){

    }

    /**
     * Must read id then name, matching the order in writeToParcel.
     */
    public GenreGroup(Parcel in){
        id = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<GenreGroup> CREATOR
            = new Parcelable.Creator<GenreGroup>() {
        public GenreGroup createFromParcel(Parcel in) {
            return new GenreGroup(in);
        }

        public GenreGroup[] newArray(int size) {
            return new GenreGroup[size];
        }
    };

    /**
     * Keys that are missing or JSON null leave the field at null or false; imgInfo is handed to
     * setImage, which creates a new Image from it.
     */
    public GenreGroup(JsonObject jSon){
        if(jSon.has("id")&&!jSon.get("id").isJsonNull()){
            this.setId(jSon.get("id").getAsString());
        }
        if(jSon.has("name")&&!jSon.get("name").isJsonNull()){
            this.setName(jSon.get("name").getAsString());
        }
        if(jSon.has("chosenByUser")&&!jSon.get("chosenByUser").isJsonNull()){
            this.setChosenByUser(jSon.get("chosenByUser").getAsBoolean());
        }
        if(jSon.has("imgInfo")&&!jSon.get("imgInfo").isJsonNull()){
            this.setImage(jSon.get("imgInfo").getAsJsonObject());
        }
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

    public boolean isChosenByUser() {
        return chosenByUser;
    }

    public void setChosenByUser(boolean chosenByUser) {
        this.chosenByUser = chosenByUser;
    }

    /**
     * Only the exact lowercase text true gives true, so True or 1 gives false, and a null argument
     * throws NullPointerException from equals.
     */
    public void setChosenByUser(String chosenByUser){
        this.chosenByUser = chosenByUser.equals("true");
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(JsonObject jSon) {
        this.image = new Image(jSon);
    }

    public void setName(String name) {
        this.name = name;
    }
}
