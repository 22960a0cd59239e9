/*
 * Gathers the sections of a home screen response by handing the same JSON object to a separate
 * parser for each section and keeping the list each one returns. The constructor runs the parsers
 * one after another, and each receives the full object rather than a sub-object. performerList is
 * the one field no parser fills: it stays null unless setPerformerList is called.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;
import com.melveren.muzik.models.recommendation.RecomListGroupItem;
import com.melveren.muzik.models.recommendation.RecomListGroupListList;

import java.util.List;

public class HomeContents {

    List<Performer> quickAddPerformerList;
    List<Performer> performerList;
    List<Song> songList;
    List<Album> albumList;
    List<PlayList> playListsList;
    List<News> eventList;
    List<News> newsList;
    List<Performer> similarPerformerList;
    List<PlayListGroup> playListGroups;
    List<RadioItem> radioItems;
    List<RecomListGroupItem> recomListGroupItemList;

    /**
     * An exception thrown by any parser leaves this constructor, so no partly built HomeContents
     * is returned.
     */
    public HomeContents(JsonObject jSon){
        this.setQuickAddPerformerList(jSon);
        this.setRecomListGroupItemList(jSon);
        this.setSongList(jSon);
        this.setAlbumList(jSon);
        this.setPlayListsList(jSon);
        this.setNewsList(jSon);
        this.setEventList(jSon);
        this.setSimilarPerformerList(jSon);
        this.setPlayListGroupList(jSon);
        this.setRadioItems(jSon);
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    public List<News> getEventList() {
        return eventList;
    }

    public List<News> getNewsList() {
        return newsList;
    }

    public List<Performer> getPerformerList() {
        return performerList;
    }

    public List<PlayListGroup> getPlayListGroups() {
        return playListGroups;
    }

    public List<PlayList> getPlayListsList() {
        return playListsList;
    }

    public List<Performer> getQuickAddPerformerList() {
        return quickAddPerformerList;
    }

    public List<RadioItem> getRadioItems() {
        return radioItems;
    }

    public List<RecomListGroupItem> getRecomListGroupItemList() {
        return recomListGroupItemList;
    }

    public List<Performer> getSimilarPerformerList() {
        return similarPerformerList;
    }

    public List<Song> getSongList() {
        return songList;
    }

    public void setAlbumList(JsonObject jSon) {
        this.albumList = new SearchInAlbums(jSon).getAlbumList();
    }

    /**
     * Events and LastNews start with empty lists, so eventList and newsList are empty rather than
     * null when their keys are absent.
     */
    public void setEventList(JsonObject jSon) {
        this.eventList = new Events(jSon).getEventList();
    }

    public void setNewsList(JsonObject jSon) {
        this.newsList = new LastNews(jSon).getNewsList();
    }

    /**
     * Takes a ready list, unlike the other setters here, which parse JSON.
     */
    public void setPerformerList(List<Performer> performerList) {
        this.performerList = performerList;
    }

    public void setPlayListGroupList(JsonObject jSon) {
        this.playListGroups = new PlayListGroupList(jSon).getPlayListGroupListItem();
    }

    public void setPlayListsList(JsonObject jSon) {
        this.playListsList = new PlayListsList(jSon).getPlayListsList();
    }

    /**
     * Fills quickAddPerformerList, not performerList.
     */
    public void setQuickAddPerformerList(JsonObject jSon) {
        this.quickAddPerformerList = new Performers(jSon).getPerformerList();
    }

    public void setRadioItems(JsonObject jSon) {
        this.radioItems = new Radios(jSon).getRadioList();
    }

    public void setRecomListGroupItemList(JsonObject jSon) {
        this.recomListGroupItemList = new RecomListGroupListList(jSon).getRecomListGroupItemList();
    }

    /**
     * Builds a whole Performer from the response only to take its similar performer list.
     */
    public void setSimilarPerformerList(JsonObject jSon) {
        this.similarPerformerList = new Performer(jSon).getSimilarPerformerList();
    }

    public void setSongList(JsonObject jSon) {
        this.songList = new SearchInSongs(jSon).getSongList();
    }
}
