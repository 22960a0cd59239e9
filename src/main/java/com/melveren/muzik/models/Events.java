package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.List;

public class Events {

    List<News> eventList=new ArrayList<>();

    public Events(j_2 jSon){
        if(jSon.t("events")&&!jSon.q("events").j()){
            this.setEventList(jSon.q("events").d());
        }
    }

    public List<News> getEventList() {
        return eventList;
    }

    public void setEventList(g_2 jArray){
        // One try wraps the whole loop. The first entry that throws ends it, which keeps earlier
        // events and drops all later ones. eventList starts empty, so it is never null.
        try {
            for (int i = 0; i < jArray.size(); i++) {
                j_2 jObject = jArray.p(i).e();
                News news = new News(jObject);
                eventList.add(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
