/*
 * Holds playlists parsed from a response in one of two shapes. The one-argument constructor reads
 * a "playlists" array into playListsList, and the two-argument constructor reads a single
 * "playlist" object into playListsListForSimilar. Only the list filled by the chosen constructor
 * is set; the other stays null.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PlayListsList
{
    private List<PlayList> playListsList;
    private List<PlayList> playListsListForSimilar;


    public PlayListsList(JsonObject jsonObject)
    {
        if (jsonObject.has("playlists") && !jsonObject.get("playlists").isJsonNull())
            setPopulerPlayLists(jsonObject.get("playlists").getAsJsonArray());
    }


    public List<PlayList> getPlayListsList()
    {
        return playListsList;
    }

    public List<PlayList> getPlayListsListForSimilar()
    {
        return playListsListForSimilar;
    }

    /**
     * An empty object gives an empty list; any other object gives a one-element list.
     */
    public void setPlayListsListForSimilar(JsonObject jsonObject)
    {
        this.playListsListForSimilar = new ArrayList<>();

        if (jsonObject.size() > 0)
        {
            PlayList playList = new PlayList(jsonObject.getAsJsonObject());
            playListsListForSimilar.add(playList);
        }
    }

    public void setPopulerPlayLists(JsonArray jsonArray)
    {
        this.playListsList = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++)
        {
            PlayList playList = new PlayList(jsonArray.get(i).getAsJsonObject());
            playListsList.add(playList);
        }
    }
    /**
     * The Boolean argument is never read; it only gives this constructor a different signature
     * from the array-reading one.
     */
    public PlayListsList(JsonObject jsonObject, Boolean s)
    {
        if (jsonObject.has("playlist") && !jsonObject.get("playlist").isJsonNull())
            setPlayListsListForSimilar(jsonObject.get("playlist").getAsJsonObject());
    }
}
