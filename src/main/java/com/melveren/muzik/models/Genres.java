package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.List;

public class Genres {

    private List<Genre> genreList;

    /**
     * genreList stays null when "genres" fails its check. Despite its name, setBannerList fills
     * genreList.
     */
    public Genres(j_2 jSon){
        if (jSon.t("genres") && !jSon.q("genres").j()) {
            this.setBannerList(jSon.q("genres").d());
        }
    }

    public List<Genre> getGenreList(){
        return genreList;
    }

    public void setBannerList(g_2 jArray){
        genreList=new ArrayList<Genre>();
        // An entry that throws is skipped silently, and later entries are still parsed.
        for(int i=0;i<jArray.size();i++){
            try{
                Genre genre = new Genre(jArray.p(i).e());
                genreList.add(genre);
            }catch (Exception e){

            }

        }
    }
}
