/*
 * Parses the "albums" array of a favorites response into Album objects, each marked as favorite.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class UserFavoriteAlbums  {
	/**
	 * Starts empty, so a missing or null "albums" key yields an empty list rather than null.
	 */
	private List<Album> albumList = new ArrayList<Album>();

	public UserFavoriteAlbums(JsonObject json) {
		super();

		if (json.has("albums")) {
			if (!json.get("albums").isJsonNull()) {
				this.setAlbumList(json.get("albums").getAsJsonArray());
	        }
		} 
	}

	public List<Album> getAlbumList() {
		return albumList;
	}

	public void setAlbumList(JsonArray albumList) {
		this.albumList = new ArrayList<Album>();
		
		for (int i = 0; i < albumList.size(); i++) {
			JsonObject myJsonArray = albumList.get(i).getAsJsonObject();
			Album album = new Album(myJsonArray);
			// Both flags are set because every album here comes from the favorites list.
			album.setFavoriteControlled(true);
			album.setFavorite(true);
			this.albumList.add(album);
		}
	}
}
