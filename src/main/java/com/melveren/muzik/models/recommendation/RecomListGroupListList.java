/*
 * Wraps the top-level recommendation response and turns each element of its
 * recommendationListGroups array into a RecomListGroupItem. When that key is absent or JSON null,
 * the list stays null, so callers of the getter must allow for null.
 */
package com.melveren.muzik.models.recommendation;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RecomListGroupListList {

    private List<RecomListGroupItem> recomListGroupItemList;

    public RecomListGroupListList(JsonObject responseObject)
    {
        if (responseObject.has("recommendationListGroups")) {
            if (!responseObject.get("recommendationListGroups").isJsonNull())
                setRecomListGroupItemList(responseObject.get("recommendationListGroups").getAsJsonArray());
        }
    }

    public List<RecomListGroupItem> getRecomListGroupItemList() {
        return recomListGroupItemList;
    }

    /**
     * If an element fails, the exception is printed and parsing stops, leaving the groups built
     * before it in the list.
     */
    public void setRecomListGroupItemList(JsonArray objects) {

        this.recomListGroupItemList = new ArrayList<>();

        try{

            for(int i =0;i<objects.size();i++)
            {
                JsonObject obj = objects.get(i).getAsJsonObject();
                RecomListGroupItem currentItem = new RecomListGroupItem(obj);
                recomListGroupItemList.add(currentItem);
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
