/*
 * Genre with an id and a name, built from a JSON object or rebuilt from a Parcel.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

/**
 * A song's genre.
 */
public class Genre implements Parcelable {

    private String id;
    private String name;

    /**
     * Each key is read only when present and not JSON null.
     */
    public Genre(JsonObject json) {
        // getAsString also accepts a JSON number and gives its text, so a numeric id works too.
        if (json.has("id") && !json.get("id").isJsonNull())
            id = json.get("id").getAsString();
        if (json.has("name") && !json.get("name").isJsonNull())
            name = json.get("name").getAsString();
    }

    /**
     * Reads id then name, the order writeToParcel writes them; both may be null, since writeString
     * carries null.
     */
    protected Genre(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
