package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.List;

public class LastNews {

    List<News> newsList=new ArrayList<>();

    public LastNews(j_2 jSon){
        // The key read is "newList". newsList starts empty, so it is never null.
        if(jSon.t("newList")&&!jSon.q("newList").j()){
            this.setNewsList(jSon.q("newList").d());
        }
    }

    public List<News> getNewsList() {
        return newsList;
    }

    /**
     * There is no catch and no per-entry check, so an exception from any entry escapes to the
     * caller.
     */
    public void setNewsList(g_2 jArray) {
        for(int i=0;i<jArray.size();i++){
            j_2 jObject = jArray.p(i).e();
            News news = new News(jObject);
            newsList.add(news);
        }
    }

}
