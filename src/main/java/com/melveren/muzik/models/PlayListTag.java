/*
 * Playlist tag parsed from JSON and passed as a Parcelable, with a group id and a selection flag
 * that can be changed after parsing. The JSON constructor never sets active, but the Parcel round
 * trip carries it, so a selection survives being passed to another screen.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

/**
 * A playlist tag (mood, genre, ...) of a tag group; parentid is the group's id. active is the
 * selection state of the tag filters and is not read from JSON.
 */
public class PlayListTag implements Parcelable {

    private String id;
    private String name;
    private String image;
    private String parentid;
    private boolean active;

    /**
     * Each key is read only when present and not JSON null.
     */
    public PlayListTag(JsonObject json) {
        if (json.has("id") && !json.get("id").isJsonNull())
            id = json.get("id").getAsString();
        if (json.has("name") && !json.get("name").isJsonNull())
            name = json.get("name").getAsString();
        if (json.has("image") && !json.get("image").isJsonNull())
            image = json.get("image").getAsString();
        // The JSON key is parentId with a capital I, while the field and its accessors use
        // parentid.
        if (json.has("parentId") && !json.get("parentId").isJsonNull())
            parentid = json.get("parentId").getAsString();
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, name, image, parentid, active;
     * reordering either side breaks the other.
     */
    protected PlayListTag(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        parentid = in.readString();
        // active travels as an int because it is written with writeInt: 1 means true, any other
        // value false.
        active = in.readInt() == 1;
    }

    public static final Creator<PlayListTag> CREATOR = new Creator<PlayListTag>() {
        @Override
        public PlayListTag createFromParcel(Parcel in) {
            return new PlayListTag(in);
        }

        @Override
        public PlayListTag[] newArray(int size) {
            return new PlayListTag[size];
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
        dest.writeString(image);
        dest.writeString(parentid);
        dest.writeInt(active ? 1 : 0);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getParentid() {
        return parentid;
    }

    /**
     * Lets callers attach a tag to a group after parsing, for example when the JSON had no
     * parentId.
     */
    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
