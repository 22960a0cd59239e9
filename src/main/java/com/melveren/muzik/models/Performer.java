/*
 * Models a performer parsed from JSON, including albums, songs, radio items, similar performers,
 * an image and a user-chosen flag, and passes it between Android components as a Parcelable. The
 * JSON constructor fills each field only when its key is present and not null, and similar
 * performers are parsed with that same constructor, so they can nest. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with matching methods; if one changes
 * without the other, every field read afterwards comes out wrong.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Performer implements Parcelable {

	/**
	 * The lists start empty because the Parcel constructor calls readTypedList and readList on
	 * these existing objects; without the initializers those calls would hit null.
	 */
	private List<Album> albumList = new ArrayList<>();
	private String      biography;
	private boolean     chosenByUser;
	private Image       image;
	private String      name;
	private String      id;
	private List<Song> songList = new ArrayList<>();
	private List<RadioItem> radioItemList = new ArrayList<RadioItem>();
	private List<Performer> similarPerformerList = new ArrayList<>();

	private String recomId;
	
	/**
	 * Only this constructor sets name to ""; the JSON constructor leaves it null when "name" is
	 * absent.
	 */
	public Performer(){
		this.name = "";
	}

	public int describeContents() {
		return 0;
	}

	public List<Album>getAlbumList() {
		return this.albumList;
	}
	
	public String getBiography() {
		return this.biography;
	}
	
	public String getId() {
		return this.id;
	}
	
	public Image getImage() {
		return this.image;
	}
	
	public String getName() {
		return this.name;
	}

	public List<RadioItem> getRadioList(){
		return radioItemList;
	}
	
	public String getRecomId() {
		return this.recomId;
	}

	public List<Performer> getSimilarPerformerList() {
		return this.similarPerformerList;
	}
	
	public List<Song> getSongList() {
		return this.songList;
	}

	public boolean isChosenByUser() {
		return this.chosenByUser;
	}
	
	/**
	 * Replaces the list on every call. PerformerInfo passes an empty array here to clear the
	 * albums of similar performers. Unlike the other list setters, it has no try block, so a bad
	 * element throws out to the caller.
	 */
	public void setAlbumList(JsonArray albums) {
		this.albumList = new ArrayList<Album>();
		for (int i = 0; i < albums.size(); i++) {
					JsonObject album = albums.get(i).getAsJsonObject();
														Album albumItem = new Album(album);
														this.albumList.add(albumItem);
		}
	}
	
	public void setBiography(String biography) {
		this.biography = biography;
	}
	
	public void setChosenByUser(boolean chosenByUser) {
		this.chosenByUser = chosenByUser;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The same URL goes into both the small and the large path.
	 */
	public void setImage(String imageUrl) {
		Image im = new Image();
		im.setPathSmall(imageUrl);
		im.setPathLarge(imageUrl);
		this.image = im;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setRadioList(JsonArray radioArray){
		 this.radioItemList = new ArrayList<RadioItem>();
		 // If an element fails, the loop stops; items added before the failure stay, so the list
		 // can end up only partly filled.
		 try {
			 for (int i = 0; i < radioArray.size(); i++) {
				 JsonObject radioJson = radioArray.get(i).getAsJsonObject();
				 RadioItem radioItem = new RadioItem(radioJson);
				 this.radioItemList.add(radioItem);
			 }
		 }catch (Exception e){
			 e.printStackTrace();
		 }
	}
	
	public void setRecomId(String recommendationId) {
		this.recomId = recommendationId;
	}

	public void setSimilarPerformerList(JsonArray spList) {
		this.similarPerformerList = new ArrayList<Performer>();
		try {
			for (int i = 0; i < spList.size(); i++) {
				JsonObject simPerformer = spList.get(i).getAsJsonObject();
				// Recursive: each similar performer may carry its own "similarPerformers" array,
				// and that array is parsed the same way.
				Performer simPerformerItem = new Performer(simPerformer);
				this.similarPerformerList.add(simPerformerItem);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void setSongList(JsonArray performerSongs) {
		this.songList = new ArrayList<Song>();
		try {
			for (int i = 0; i < performerSongs.size(); i++) {
				JsonObject song = performerSongs.get(i).getAsJsonObject();
				Song songItem = new Song(song);
				this.songList.add(songItem);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Order: id, name, biography, recomId, image, albums, songs, similar performers, chosen flag,
	 * radio items; the Parcel constructor reads them in exactly this order.
	 */
	public void writeToParcel(Parcel out, int flags){
		out.writeString(this.id);
		out.writeString(this.name);
		out.writeString(this.biography);
		out.writeString(this.recomId);
		out.writeParcelable(this.image, flags);
		out.writeTypedList(this.albumList);
		out.writeTypedList(this.songList);
		out.writeTypedList(this.similarPerformerList);
		// The boolean is written as a byte, 1 or 0, and read back with a test for == 1.
		out.writeByte((byte) (this.chosenByUser ? 1 : 0));
		// writeList stores type information with each element, while the three lists above use
		// writeTypedList; the reader must use readList here to match.
		out.writeList(this.radioItemList);
	}
	
	public static final Parcelable.Creator<Performer> CREATOR = new Parcelable.Creator<Performer>() {
		public Performer createFromParcel(Parcel in) {
			return new Performer(in);
		}
		
		public Performer[] newArray(int size) {
			return new Performer[size];
		}
	};

	/**
	 * The comparison is exact and case-sensitive: "true" gives true, while "TRUE" or "1" gives
	 * false. A null argument throws.
	 */
	public void setChosenByUser(String chosenByUser) {
		this.chosenByUser = (chosenByUser.equals("true") ? true : false);
	}

	public void setImage(JsonObject image) {
		this.image = new Image(image);
	}

	/**
	 * The keys are read exactly as spelled here, including "imgInfo" for the image and
	 * "choosenByUser" for the flag.
	 */
	public Performer(JsonObject performer){
		if (performer.has("id") && !performer.get("id").isJsonNull()) {
			setId(performer.get("id").getAsString());
		}

		if (performer.has("name") && !performer.get("name").isJsonNull()) {
			setName(performer.get("name").getAsString());
		}

		if (performer.has("biography") && !performer.get("biography").isJsonNull()) {
			setBiography(performer.get("biography").getAsString());
		}

		if (performer.has("recommendationId") && !performer.get("recommendationId").isJsonNull()) {
			setRecomId(performer.get("recommendationId").getAsString());
		}

		if (performer.has("imgInfo") && !performer.get("imgInfo").isJsonNull()) {
			setImage(performer.get("imgInfo").getAsJsonObject());
		}

		if (performer.has("albums") && !performer.get("albums").isJsonNull()) {
			setAlbumList(performer.get("albums").getAsJsonArray());
		}

		if (performer.has("songs") && !performer.get("songs").isJsonNull()) {
			setSongList(performer.get("songs").getAsJsonArray());
		}
		if(performer.has("performerRadios") && !performer.get("performerRadios").isJsonNull()){
			setRadioList(performer.get("performerRadios").getAsJsonArray());
		}

		if (performer.has("choosenByUser") && !performer.get("choosenByUser").isJsonNull()) {
			// This uses the boolean overload; the String overload above is not called from here.
			setChosenByUser(performer.get("choosenByUser").getAsBoolean());
		}

		if (performer.has("similarPerformers") && !performer.get("similarPerformers").isJsonNull()) {
			setSimilarPerformerList(performer.get("similarPerformers").getAsJsonArray());
		}

	}
	
	/**
	 * Stores the given list reference itself, so later changes to that list show through this
	 * performer.
	 */
	public void setSimilarPerformerList(List<Performer> similarPerformerList) {
		this.similarPerformerList = similarPerformerList;
	}
	/**
	 * Reads the fields back in the order writeToParcel wrote them; the typed lists are filled into
	 * the empty lists created by the field initializers.
	 */
	public Performer(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.biography = in.readString();
		this.recomId = in.readString();
		// The Image class loader is used to find the class of the parcelled image.
		this.image = in.readParcelable(Image.class.getClassLoader());
		in.readTypedList(this.albumList, Album.CREATOR);
		in.readTypedList(this.songList, Song.CREATOR);
		in.readTypedList(this.similarPerformerList, Performer.CREATOR);
		this.chosenByUser = in.readByte() == 1;
		in.readList(this.radioItemList, RadioItem.class.getClassLoader());
	}
}
