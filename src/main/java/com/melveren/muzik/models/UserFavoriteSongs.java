/*
 * Parses a favorites response into Song objects marked as favorite, reading the "favorites" array
 * or, when that key is absent, the "songs" array.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class UserFavoriteSongs {
	
	private List<Song> songList = new ArrayList<Song>();

	public UserFavoriteSongs(JsonObject json) {
		super();

		if (json.has("favorites")) {
			if (!json.get("favorites").isJsonNull()) {
				this.setSongList(json.get("favorites").getAsJsonArray());
	        }
		} else if (json.has("songs")) {
			if (!json.get("songs").isJsonNull()) {
				this.setSongList(json.get("songs").getAsJsonArray());
	        }
		} 
	}

	public List<Song> getSongList() {
		return songList;
	}

	public void setSongList(JsonArray songsList) {
		// Replaces the list rather than appending, so a second call drops the songs from the
		// first.
		this.songList = new ArrayList<Song>();
		
		for (int i = 0; i < songsList.size(); i++) {
			JsonObject myJsonArray = songsList.get(i).getAsJsonObject();
			Song song = new Song(myJsonArray);
			song.setIsFavoriteControlled(true);
			song.setIsFavorite(true);
			this.songList.add(song);
		}
	}

}
