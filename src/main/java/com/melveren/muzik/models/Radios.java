/*
 * Parses the "radios" array of a response into RadioItem objects, one for each element.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Radios
{
    /**
     * Null when the response had no "radios" key or it was JSON null; an empty array gives an
     * empty list.
     */
    private List<RadioItem> radioList;

    public Radios(JsonObject jsonObject)
    {
        if (jsonObject.has("radios") && !jsonObject.get("radios").isJsonNull())
            setRadioList(jsonObject.get("radios").getAsJsonArray());
    }


    public List<RadioItem> getRadioList()
    {
        return radioList;
    }

    /**
     * Each call builds a new list that replaces the old one. Every element must be a JSON object,
     * or getAsJsonObject throws.
     */
    public void setRadioList(JsonArray jsonArray)
    {
        this.radioList = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++)
        {
            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();

            RadioItem radioItem = new RadioItem(jsonObject);

            radioList.add(radioItem);
        }
    }
}
