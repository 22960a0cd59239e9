/*
 * Turns one recommendation group from a JSON response into an id, a name and a list of
 * RecomListItem objects, one for each element of the group's recommendationLists array. The JSON
 * constructor reads a key only when it is present and not JSON null, so a missing key leaves its
 * field null.
 */
package com.melveren.muzik.models.recommendation;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RecomListGroupItem {
    private String id;
    private String name;
    private List<RecomListItem> recomListItems;

    public RecomListGroupItem() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RecomListItem> getRecomListItems() {
        return recomListItems;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecomListItems(List<RecomListItem> recomListItems) {
        this.recomListItems = recomListItems;
    }

    public RecomListGroupItem(JsonObject responseObject)
    {
        if(responseObject.has("id") && !responseObject.get("id").isJsonNull())
            setId(responseObject.get("id").getAsString());

        if(responseObject.has("name") && !responseObject.get("name").isJsonNull())
            setName(responseObject.get("name").getAsString());

        if(responseObject.has("recommendationLists") && !responseObject.get("recommendationLists").isJsonNull())
            setRecomListItems(responseObject.get("recommendationLists").getAsJsonArray());
    }

    /**
     * Always starts from a fresh list, so the getter returns a non-null list after this call even
     * for an empty array. If an element is not an object or fails to parse, the loop stops and the
     * items added before it are kept.
     */
    public void setRecomListItems(JsonArray items) {

        this.recomListItems = new ArrayList<>();

        try{

            for(int i =0;i<items.size();i++)
            {
                JsonObject obj = items.get(i).getAsJsonObject();
                RecomListItem currentItem = new RecomListItem(obj);
                recomListItems.add(currentItem);

            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
