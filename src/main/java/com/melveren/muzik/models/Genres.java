/*
 * Parses the genres array into Genre objects, skipping any element whose parsing throws;
 * setBannerList replaces genreList with a fresh list on each call.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Genres {

    private List<Genre> genreList;

    public Genres(JsonObject jSon){
        if (jSon.has("genres") && !jSon.get("genres").isJsonNull()) {
            this.setBannerList(jSon.get("genres").getAsJsonArray());
        }
    }

    /**
     * Null when genres is missing or JSON null, since the list is only created inside
     * setBannerList.
     */
    public List<Genre> getGenreList(){
        return genreList;
    }

    public void setBannerList(JsonArray jArray){
        genreList=new ArrayList<Genre>();
        for(int i=0;i<jArray.size();i++){
            try{
                Genre genre = new Genre(jArray.get(i).getAsJsonObject());
                genreList.add(genre);
            }catch (Exception e){

            }

        }
    }
}
