/*
 * Radio station entry parsed from JSON and passed as a Parcelable, with a numeric id and type
 * alongside a name and an image.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

/**
 * A radio station (category) of the radio lists.
 */
public class RadioCategory implements Parcelable {

    /**
     * id and type are 0 when the JSON lacks them, which cannot be told apart from a real 0.
     */
    private int id;
    private String name;
    private String image;
    private int type;

    /**
     * Each key is read only when present and not JSON null.
     */
    public RadioCategory(JsonObject json) {
        if (json.has("id") && !json.get("id").isJsonNull())
            id = json.get("id").getAsInt();
        if (json.has("name") && !json.get("name").isJsonNull())
            name = json.get("name").getAsString();
        if (json.has("image") && !json.get("image").isJsonNull())
            image = json.get("image").getAsString();
        if (json.has("type") && !json.get("type").isJsonNull())
            type = json.get("type").getAsInt();
    }

    /**
     * The order is int, string, string, int, matching writeToParcel; reading in any other order
     * misreads the data.
     */
    protected RadioCategory(Parcel in) {
        id = in.readInt();
        name = in.readString();
        image = in.readString();
        type = in.readInt();
    }

    /**
     * Used by the system to rebuild stations from a Parcel.
     */
    public static final Creator<RadioCategory> CREATOR = new Creator<RadioCategory>() {
        @Override
        public RadioCategory createFromParcel(Parcel in) {
            return new RadioCategory(in);
        }

        @Override
        public RadioCategory[] newArray(int size) {
            return new RadioCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeInt(type);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }
}
