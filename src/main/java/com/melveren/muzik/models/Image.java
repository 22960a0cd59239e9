package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.j_2;

public class Image implements Parcelable{

    private String id;
    /**
     * name and the paths default to "", so their getters return "" when JSON omits them. id has no
     * default and stays null.
     */
    private String name = "";
    private String pathSmall = "";
    private String pathLarge = "";
    private String pathMaxi = "";

    public Image(){

    }

    /**
     * Reads five strings in the order writeToParcel writes them. A null stored through a setter
     * comes back as null, not "".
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
     * Each field is set only when both checks on its key pass; otherwise the default above
     * remains.
     */
    public Image(j_2 jSon){
        if(jSon.t("id")&&!jSon.q("id").j()){
            this.setId(jSon.q("id").h());
        }
        if(jSon.t("name")&&!jSon.q("name").j()){
            this.setName(jSon.q("name").h());
        }
        if(jSon.t("pathLarge")&&!jSon.q("pathLarge").j()){
            this.setPathLarge(jSon.q("pathLarge").h());
        }
        if(jSon.t("pathMaxi")&&!jSon.q("pathMaxi").j()){
            this.setPathMaxi(jSon.q("pathMaxi").h());
        }
        if(jSon.t("pathSmall")&&!jSon.q("pathSmall").j()){
            this.setPathSmall(jSon.q("pathSmall").h());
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
