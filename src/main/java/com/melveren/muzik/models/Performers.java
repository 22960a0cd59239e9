/*
 * Parses a performer-list response into a list of Performer objects and a separate count. The
 * count comes from the response's own "performerCount" field, not from the list size, so the two
 * can differ, for example when the response holds one page of a longer result.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Performers {

    /**
     * Stays 0 when the key is missing.
     */
    int performerCount;

    /**
     * Stays null when "performers" is missing or null.
     */
    List<Performer> performerList;

    public Performers(JsonObject performers){
        if (performers.has("performers") && !performers.get("performers").isJsonNull() ) {
            setPerformerList(performers.get("performers").getAsJsonArray());
        }
        if (performers.has("performerCount") && !performers.get("performerCount").isJsonNull() ) {
            setPerformerCount(performers.get("performerCount").getAsInt());
        }
    }

    /**
     * Private, so the count can only come from the JSON in the constructor.
     */
    private void setPerformerCount(int count){
        performerCount = count;
    }
    public int getPerformerCount(){
        return performerCount;
    }

    public List<Performer> getPerformerList() {
        return performerList;
    }

    public void setPerformerList(JsonArray performers) {
        // Builds a new list on each call, with one Performer parsed from each array element.
        performerList  = new ArrayList<>();
        for (int i=0; i<performers.size(); i++) {
            Performer performer = new Performer(performers.get(i).getAsJsonObject());
            performerList.add(performer);
        }
    }
}
