/*
 * Builds News objects from the newList JSON array into a list that starts empty. There is no
 * catch, so an element that is not an object, or one that News cannot parse, throws out of the
 * constructor.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class LastNews {

    List<News> newsList=new ArrayList<>();

    public LastNews(JsonObject jSon){
        if(jSon.has("newList")&&!jSon.get("newList").isJsonNull()){
            this.setNewsList(jSon.get("newList").getAsJsonArray());
        }
    }

    public List<News> getNewsList() {
        return newsList;
    }

    public void setNewsList(JsonArray jArray) {
        for(int i=0;i<jArray.size();i++){
            JsonObject jObject = jArray.get(i).getAsJsonObject();
            News news = new News(jObject);
            newsList.add(news);
        }
    }

}
