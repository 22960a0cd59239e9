/*
 * Turns one SOAP explore answer into typed lists. The constructor converts the SoapObject to JSON
 * once and hands that JsonObject to each set method, which has a model class (SearchInSongs,
 * SearchInAlbums, Events and so on) parse it and keeps the resulting list. The getters return the
 * stored lists.
 */
package com.melveren.muzik.models;

import com.melveren.muzik.models.recommendation.RecomListGroupItem;
import com.melveren.muzik.models.recommendation.RecomListGroupListList;

import com.google.gson.JsonObject;
import com.melveren.muzik.webservice.SoapJson;

import org.ksoap2.serialization.SoapObject;

import java.util.List;

/**
 * Explore Response sonucundan size edilir.
 */
public class Explore {
	/**
	 * These lists are built from one answer in the constructor.
	 */
	List<RecomListGroupItem> recomListGroupItemList;
	List<Song>               songList;
	List<Album>              albumList;
	List<PlayList>           playListsList;
	List<News>               newsList;
	List<News>               eventList;
	/**
	 * The constructor does not fill this list; it stays null until setPerformerList is called.
	 */
	List<Performer>          performerList;

	/**
	 * Each set call builds a new parser over the same response and replaces its list rather than
	 * adding to it.
	 */
	public Explore(SoapObject soapResponse) {
		JsonObject response = SoapJson.toJson(soapResponse);
		setRecomListGroupItemList(response);
		setSongList(response);
		setAlbumList(response);
		setPlayListsList(response);
		setNewsList(response);
		setEventList(response);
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

	public List<PlayList> getPlayListsList() {
		return playListsList;
	}

	public List<RecomListGroupItem> getRecomListGroupItemList() {
		return recomListGroupItemList;
	}

	public List<Song> getSongList() {
		return songList;
	}

	public void setAlbumList(JsonObject response) {
		albumList = new SearchInAlbums(response).getAlbumList();
	}

	/**
	 * Events share the News model with the news list but are parsed by Events, not LastNews.
	 */
	public void setEventList(JsonObject response) {
		eventList = new Events(response).getEventList();
	}

	public void setNewsList(JsonObject response) {
		newsList = new LastNews(response).getNewsList();
	}

	/**
	 * Unlike the other setters, this one takes a ready list instead of a response.
	 */
	public void setPerformerList(List<Performer> performerList) {
		this.performerList = performerList;
	}

	public void setPlayListsList(JsonObject response) {
		playListsList = new PlayListsList(response).getPlayListsList();
	}

	public void setRecomListGroupItemList(JsonObject response) {
		recomListGroupItemList = new RecomListGroupListList(response).getRecomListGroupItemList();
	}

	public void setSongList(JsonObject response) {
		songList = new SearchInSongs(response).getSongList();
	}
}
