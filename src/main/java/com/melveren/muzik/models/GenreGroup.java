package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.j_2;

public class GenreGroup implements Parcelable{

    private String id;
    private String name;
    private Image image;
    private boolean chosenByUser;

    public GenreGroup(){

    }

    /**
     * Only id and name cross a Parcel, so image comes back null and chosenByUser false.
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
     * A field is set only when both checks on its key pass. "imgInfo" becomes an Image through
     * setImage.
     */
    public GenreGroup(j_2 jSon){
        if(jSon.t("id")&&!jSon.q("id").j()){
            this.setId(jSon.q("id").h());
        }
        if(jSon.t("name")&&!jSon.q("name").j()){
            this.setName(jSon.q("name").h());
        }
        if(jSon.t("chosenByUser")&&!jSon.q("chosenByUser").j()){
            this.setChosenByUser(jSon.q("chosenByUser").a());
        }
        if(jSon.t("imgInfo")&&!jSon.q("imgInfo").j()){
            this.setImage(jSon.q("imgInfo").e());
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
     * Only the exact string "true" gives true. "True" or "1" give false, and a null argument
     * throws NullPointerException.
     */
    public void setChosenByUser(String chosenByUser){
        this.chosenByUser = chosenByUser.equals("true");
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(j_2 jSon) {
        this.image = new Image(jSon);
    }

    public void setName(String name) {
        this.name = name;
    }
}
