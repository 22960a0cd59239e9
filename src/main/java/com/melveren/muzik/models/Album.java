/*
 * Parses an album from a JSON object and carries it between screens as a Parcelable. The JSON
 * constructor fills the scalar fields, image, performer and similar albums first and the songs
 * last. It must, because setSongList(JsonArray) copies the album's current fields into a fresh
 * Album attached to each Song. Similar albums are parsed recursively with the same constructor.
 * The parcel form writes and reads fields in one fixed order and leaves the song list out, so
 * callers that need the songs pass them alongside.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Album implements Parcelable {

    private String id;
    /**
     * These defaults keep name, image, performer and both lists non-null for albums made with the
     * empty constructor or from JSON without the optional keys.
     */
    private String name = "";
    private Image image = new Image();
    private Performer performer = new Performer();
    private List<Song> songList = new ArrayList<>();
    private String releaseDate;
    private boolean isForeign;
    private String label;
    private boolean isFavoriteControlled;
    private boolean isFavorite;
    private List<Album> similarAlbumList = new ArrayList<>();
    private String recomId;

    /**
     * id, name, image, isForeign and label must be present and non-null: a missing key makes get
     * return null, the call on it throws, and construction aborts. performer, releaseDate,
     * similarAlbums, recomId and songs are optional.
     */
    public Album(JsonObject albumObject) {
        //id
        setId(albumObject.get("id").getAsString());

        //name
        setName(albumObject.get("name").getAsString());

        //image
        setImage(albumObject.get("image").getAsJsonObject());

        //performer
        if(albumObject.has("performer") && !albumObject.get("performer").isJsonNull()){
            // Without a performer key, the default empty Performer stays.
            setPerformer(albumObject.get("performer").getAsJsonObject());
        }

        // release date
        if(albumObject.has("releaseDate") && !albumObject.get("releaseDate").isJsonNull()){
            setReleaseDate(albumObject.get("releaseDate").getAsString());
        }

        //isForeign
        setIsForeign(albumObject.get("isForeign").getAsBoolean());

        //label
        setLabel(albumObject.get("label").getAsString());

        //similarAlbums
        if(albumObject.has("similarAlbums") && !albumObject.get("similarAlbums").isJsonNull()){
            // Each entry becomes a full Album, with its own similar albums and songs if it has
            // them.
            setSimilarAlbumList(albumObject.get("similarAlbums").getAsJsonArray());
        }

        if(albumObject.has("recomId") && !albumObject.get("recomId").isJsonNull()){
            setRecomId(albumObject.get("recomId").getAsString());
        }

        //songs, last, so each song's album copy gets the fields above
        if(albumObject.has("songs") && !albumObject.get("songs").isJsonNull()){
            setSongList(albumObject.get("songs").getAsJsonArray());
        }
    }

    public Album() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setImage(JsonObject imageObject) {
        Image image = new Image(imageObject);
        this.image = image;
    }

    public Performer getPerformer() {
        return performer;
    }

    public void setPerformer(Performer performer) {
        this.performer = performer;
    }

    public void setPerformer(JsonObject performerObject){
        Performer performer = new Performer(performerObject);
        this.performer = performer;
    }

    public List<Song> getSongList() {
        return songList;
    }

    public void setSongList(List<Song> songList) {
        this.songList = songList;
    }

    public void setSongList(JsonArray songListArray){
        // A new list replaces the old one, so songs from an earlier parse never mix with these.
        songList = new ArrayList<>();

        // A bad entry ends the loop. Songs parsed before it stay and the rest are dropped, and the
        // error is only printed; for example, a failure at index 3 keeps three songs.
        try{
            for(int i = 0; i < songListArray.size(); i++){
                JsonObject songObject = songListArray.get(i).getAsJsonObject();

                Song song= new Song(songObject);

                // The copy shares this album's image and performer objects but has an empty song
                // list and no similar albums, so no song carries the whole album. Its isForeign
                // and favorite flags stay false.
                Album album = new Album();
                album.setId(this.getId());
                album.setImage(this.getImage());
                album.setName(this.getName());
                album.setReleaseDate(this.getReleaseDate());
                album.setRecomId(this.getRecomId());
                album.setLabel(this.getLabel());
                album.setPerformer(this.getPerformer());
                song.setAlbum(album);
                songList.add(song);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads must mirror writeToParcel exactly in order and type. A new field has to go at the same
     * position in both.
     */
    public Album(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        performer = in.readParcelable(Performer.class.getClassLoader());
        releaseDate = in.readString();
        // Each boolean travels as one byte: 1 for true, 0 for false.
        isForeign = in.readByte() == 1;
        label = in.readString();
        isFavoriteControlled = in.readByte() == 1;
        isFavorite = in.readByte() == 1;
        // The field initializer has already made similarAlbumList an empty list. readTypedList
        // fills it, using this class's CREATOR for each nested album.
        in.readTypedList(similarAlbumList, CREATOR);
        recomId = in.readString();
    }

    /**
     * Parcelable needs this field; the system uses it to rebuild an Album, or an array of them,
     * from a parcel.
     */
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public boolean isForeign() {
        return isForeign;
    }

    public void setIsForeign(boolean isForeign) {
        this.isForeign = isForeign;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isFavoriteControlled() {
        return isFavoriteControlled;
    }

    public void setFavoriteControlled(boolean favoriteControlled) {
        isFavoriteControlled = favoriteControlled;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public List<Album> getSimilarAlbumList() {
        return similarAlbumList;
    }

    public void setSimilarAlbumList(List<Album> similarAlbumList) {
        this.similarAlbumList = similarAlbumList;
    }

    public void setSimilarAlbumList(JsonArray similarAlbumArray){
        // Same partial-parse rule as setSongList: entries before a failure are kept.
        similarAlbumList = new ArrayList<>();

        try{
            for(int i = 0; i < similarAlbumArray.size(); i++){
                JsonObject albumObject = similarAlbumArray.get(i).getAsJsonObject();

                Album album= new Album(albumObject);
                similarAlbumList.add(album);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getRecomId() {
        return recomId;
    }

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(performer, flags);
        dest.writeString(releaseDate);
        dest.writeByte((byte) (isForeign ? 1 : 0));
        dest.writeString(label);
        dest.writeByte((byte) (isFavoriteControlled ? 1 : 0));
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        // songList is not written, so an Album rebuilt from a parcel has an empty song list.
        dest.writeTypedList(similarAlbumList);
        dest.writeString(recomId);
    }
}
