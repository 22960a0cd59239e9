/*
 * Parses the "imageInfos" array of a response into Image objects.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PredefinedListImages
{
    private List<Image> predefinedImageList;

    public PredefinedListImages(JsonObject jsonObject)
    {
        // Created before the key check, so getPredefinedImageList returns an empty list, not null,
        // when the key is missing.
        predefinedImageList = new ArrayList<>();

        if (jsonObject.has("imageInfos") && !jsonObject.get("imageInfos").isJsonNull())
            setPredefinedImageList(jsonObject.get("imageInfos").getAsJsonArray());

    }

    public List<Image> getPredefinedImageList()
    {
        return predefinedImageList;
    }

    /**
     * Appends to the existing list instead of replacing it, so a second call adds its images after
     * those from the first.
     */
    public void setPredefinedImageList(JsonArray jsonArray)
    {
        for (int i = 0; i < jsonArray.size(); i++)
        {
            Image image = new Image(jsonArray.get(i).getAsJsonObject());
            predefinedImageList.add(image);
        }
    }
}
