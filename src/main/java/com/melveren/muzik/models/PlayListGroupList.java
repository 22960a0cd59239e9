/*
 * Parses the "playlistGroupList" array into PlayListGroup objects twice, once into a list typed as
 * Object and once into a list typed as PlayListGroup. Each list holds its own separate objects,
 * parsed from the same JSON.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PlayListGroupList {

    /**
     * Holds PlayListGroup objects, but its element type is Object; both lists stay null when the
     * key is missing or null.
     */
    List<Object> playListGroupList;
    List<PlayListGroup> playListGroupListItem;

    public PlayListGroupList(JsonObject playListGroups) {

        if (playListGroups.has("playlistGroupList") && !playListGroups.get("playlistGroupList").isJsonNull()) {
            // The array is parsed twice, once per list, so the two lists hold separate objects:
            // changing a group in one list does not affect the other.
            setPlayListGroupList(playListGroups.getAsJsonArray("playlistGroupList"));
            setPlayListGroupItemList(playListGroups.getAsJsonArray("playlistGroupList"));
        }
    }

    public List<Object> getPlayListGroupList() {
        return playListGroupList;
    }

    public List<PlayListGroup> getPlayListGroupListItem() {
        return playListGroupListItem;
    }

    /**
     * Builds a new list on each call, with one PlayListGroup per array element.
     */
    public void setPlayListGroupItemList(JsonArray playListGroupItems) {
        this.playListGroupListItem = new ArrayList<PlayListGroup>();
        for (int i = 0; i < playListGroupItems.size(); i++) {
            PlayListGroup playListGroup = new PlayListGroup(playListGroupItems.get(i).getAsJsonObject());
            this.playListGroupListItem.add(playListGroup);
        }
    }

    public void setPlayListGroupList(JsonArray playListGroups) {
        // Builds the same groups as the typed list, but into a list declared as List<Object>.
        this.playListGroupList = new ArrayList<Object>();
        for (int i = 0; i < playListGroups.size(); i++) {
            PlayListGroup playListGroup = new PlayListGroup(playListGroups.get(i).getAsJsonObject());
            this.playListGroupList.add(playListGroup);
        }
    }


}
