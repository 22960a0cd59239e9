/*
 * Parses the "playlistTags" array of a response into PlayListTagGroup objects, each of which
 * parses its own tags. When the key is missing or null the list stays null; an empty array yields
 * an empty list.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PlayListTagGroups
{
    private List<PlayListTagGroup> playListTagGroupList;

    public PlayListTagGroups(JsonObject jsonObject)
    {
        if (jsonObject.has("playlistTags") && !jsonObject.get("playlistTags").isJsonNull())
            setPlayListTagGroupList(jsonObject.get("playlistTags").getAsJsonArray());
    }



    public List<PlayListTagGroup> getPlayListTagGroupList()
    {
        return playListTagGroupList;
    }

    /**
     * Replaces the list on each call rather than appending to it.
     */
    public void setPlayListTagGroupList(JsonArray jsonArray)
    {
        this.playListTagGroupList = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++)
        {
            PlayListTagGroup playListTagGroup = new PlayListTagGroup(jsonArray.get(i).getAsJsonObject());
            playListTagGroupList.add(playListTagGroup);
        }
    }
}
