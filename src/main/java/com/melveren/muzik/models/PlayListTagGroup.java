/*
 * Parses one tag group object with an id, a name and a "tags" array, turning each array element
 * into a PlayListTag. A key that is absent or JSON null leaves its field null, so
 * getPlayListTagList can return null rather than an empty list.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PlayListTagGroup
{
    private String id;
    private String name;
    private List<PlayListTag> playListTagList;

    public PlayListTagGroup(JsonObject jsonObject)
    {
        if (jsonObject.has("id") && !jsonObject.get("id").isJsonNull())
            setId(jsonObject.get("id").getAsString());

        if (jsonObject.has("name") && !jsonObject.get("name").isJsonNull())
            setName(jsonObject.get("name").getAsString());

        if (jsonObject.has("tags") && !jsonObject.get("tags").isJsonNull())
            setPlayListTagList(jsonObject.get("tags").getAsJsonArray());
    }



    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public List<PlayListTag> getPlayListTagList()
    {
        return playListTagList;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Builds a fresh list on each call, replacing the old one. Every element must be a JSON
     * object, or getAsJsonObject throws IllegalStateException.
     */
    public void setPlayListTagList(JsonArray jsonArray)
    {
        this.playListTagList = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++)
        {
            PlayListTag playListTag = new PlayListTag(jsonArray.get(i).getAsJsonObject());
            playListTagList.add(playListTag);
        }
    }
}
