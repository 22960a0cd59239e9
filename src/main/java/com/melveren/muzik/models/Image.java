/*
 * Holds an image's id, name and three path strings, filled from JSON or restored from a Parcel.
 * Name and paths default to empty strings, so a JSON object without those keys yields empty text
 * rather than null, while id stays null.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

public class Image implements Parcelable{

    private String id;
    private String name = "";
    private String pathSmall = "";
    private String pathLarge = "";
    private String pathMaxi = "";

    public Image(){

    }

    /**
     * Reads in writeToParcel's order: id, name, pathSmall, pathLarge, pathMaxi. A null written
     * there comes back as null and replaces the empty-string default.
     */
    public Image(Parcel in){
        id = in.readString();
        name = in.readString();
        pathSmall = in.readString();
        pathLarge = in.readString();
        pathMaxi = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pathSmall);
        dest.writeString(this.pathLarge);
        dest.writeString(this.pathMaxi);
    }

    public static final Parcelable.Creator<Image> CREATOR
            = new Parcelable.Creator<Image>() {
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * Each key is copied only when present and not JSON null, so the empty-string defaults survive
     * missing keys; the read order differs from the Parcel order, which is harmless because
     * reading is by key. An object value makes getAsString throw out of the constructor.
     */
    public Image(JsonObject jSon){
        if(jSon.has("id")&&!jSon.get("id").isJsonNull()){
            this.setId(jSon.get("id").getAsString());
        }
        if(jSon.has("name")&&!jSon.get("name").isJsonNull()){
            this.setName(jSon.get("name").getAsString());
        }
        if(jSon.has("pathLarge")&&!jSon.get("pathLarge").isJsonNull()){
            this.setPathLarge(jSon.get("pathLarge").getAsString());
        }
        if(jSon.has("pathMaxi")&&!jSon.get("pathMaxi").isJsonNull()){
            this.setPathMaxi(jSon.get("pathMaxi").getAsString());
        }
        if(jSon.has("pathSmall")&&!jSon.get("pathSmall").isJsonNull()){
            this.setPathSmall(jSon.get("pathSmall").getAsString());
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPathLarge() {
        return pathLarge;
    }

    public String getPathMaxi() {
        return pathMaxi;
    }

    public String getPathSmall() {
        return pathSmall;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPathLarge(String pathLarge) {
        this.pathLarge = pathLarge;
    }

    public void setPathMaxi(String pathMaxi) {
        this.pathMaxi = pathMaxi;
    }

    public void setPathSmall(String pathSmall) {
        this.pathSmall = pathSmall;
    }
}
