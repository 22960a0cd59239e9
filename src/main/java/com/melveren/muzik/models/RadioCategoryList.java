/*
 * Parses the "radioCategories" array of a response into RadioCategory objects. The list is created
 * before the key check, so it is empty rather than null when the key is missing, and
 * setRadioCategoryList appends to it instead of replacing it.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RadioCategoryList
{
    List<RadioCategory> radioCategoryList;

    public RadioCategoryList(JsonObject jsonObject)
    {
        radioCategoryList = new ArrayList<>();

        if (jsonObject.has("radioCategories") && !jsonObject.get("radioCategories").isJsonNull())
            setRadioCategoryList(jsonObject.get("radioCategories").getAsJsonArray());

    }


    public List<RadioCategory> getRadioCategoryList()
    {
        return radioCategoryList;
    }

    public void setRadioCategoryList(JsonArray jsonArray)
    {
        for (int i = 0; i < jsonArray.size(); i++)
        {
            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();

            RadioCategory radio = new RadioCategory(jsonObject);

            radioCategoryList.add(radio);
        }
    }
}
