/*
 * Parses the "songs" array of a radio category response into Song objects. The list stays null
 * when the key is missing or JSON null, and each setSongList call builds a new list that replaces
 * the old one.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RadioCategorySongs
{
    private List<Song> songList;

    public RadioCategorySongs(JsonObject jsonObject)
    {
        if (jsonObject.has("songs") && !jsonObject.get("songs").isJsonNull())
            setSongList(jsonObject.get("songs").getAsJsonArray());

    }


    public List<Song> getSongList()
    {
        return songList;
    }

    public void setSongList(JsonArray jsonArray)
    {
        this.songList = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++)
        {
            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();

            Song song = new Song(jsonObject);

            songList.add(song);
        }
    }
}
