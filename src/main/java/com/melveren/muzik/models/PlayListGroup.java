/*
 * Builds a playlist group from JSON: id, name and image when present, a PlayListsList, and a
 * playlist count. The group's whole JSON object is given to PlayListsList, so PlayListsList reads
 * from the same object as this class.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

public class PlayListGroup {

    private String id;
    private String name;
    private Image image;
    private PlayListsList playListsList;
    /**
     * Read from "playlistCount" and not derived from playListsList, so the two can differ.
     */
    private int playlistCount;

    public PlayListGroup(JsonObject playListGroup) {

        if (playListGroup.has("id") && !playListGroup.get("id").isJsonNull()) {
            setId(playListGroup.get("id").getAsString());
        }

        if (playListGroup.has("name") && !playListGroup.get("name").isJsonNull()) {
            setName(playListGroup.get("name").getAsString());
        }

        if (playListGroup.has("image") && !playListGroup.get("image").isJsonNull()) {
            // getAsJsonObject throws if "image" is present but not an object.
            setImage(playListGroup.getAsJsonObject("image"));
        }

        // Runs whether or not any playlist key exists, so playListsList is always set once the
        // constructor finishes. It receives the group object itself, not a nested value.
        setPlayListsList(playListGroup);

        if (playListGroup.has("playlistCount") && !playListGroup.get("playlistCount").isJsonNull()) {
            setPlayListCount(playListGroup.get("playlistCount").getAsInt());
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

    public int getPlayListCount() {
        return playlistCount;
    }

    public PlayListsList getPlayListsList() {
        return playListsList;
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

    public void setPlayListCount(int playListCount) {
        this.playlistCount = playListCount;
    }

    /**
     * Replaces any earlier PlayListsList with a new one built from the given object.
     */
    public void setPlayListsList(JsonObject playLists) {
        this.playListsList = new PlayListsList(playLists);
    }
}
