/*
 * Builds News objects from the events JSON array. One try wraps the whole loop, so the first
 * element that throws ends parsing: earlier items stay in the list, later ones are skipped, and
 * the stack trace is printed.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Events {

    List<News> eventList=new ArrayList<>();

    public Events(JsonObject jSon){
        if(jSon.has("events")&&!jSon.get("events").isJsonNull()){
            this.setEventList(jSon.get("events").getAsJsonArray());
        }
    }

    public List<News> getEventList() {
        return eventList;
    }

    public void setEventList(JsonArray jArray){
        try {
            for (int i = 0; i < jArray.size(); i++) {
                JsonObject jObject = jArray.get(i).getAsJsonObject();
                News news = new News(jObject);
                eventList.add(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
