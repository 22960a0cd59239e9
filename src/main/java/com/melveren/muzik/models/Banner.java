/*
 * Holds one promotional item built from a JSON object with Gson, optionally carrying a nested Song
 * and Album, and can be passed between Android components as a Parcelable. The JsonObject
 * constructor copies each known key only when it is present and not JSON null, so absent keys
 * leave fields at null, 0 or false. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, because a Parcel is read back by position, not by name.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

public class Banner implements Parcelable{

    /**
     * Integer codes for contentType, running from 1 to 11. The JSON constructor stores contentType
     * as received and never compares it with these codes, so any other integer is kept as well.
     */
    public static final int BANNER_SONG=1;
    public static final int BANNER_ALBUM=2;
    public static final int BANNER_PERFORMER=3;
    public static final int BANNER_NEWS=4;
    public static final int BANNER_INTERVIEWS=5;
    public static final int BANNER_ACTIVITES=6;
    public static final int BANNER_VIDEO=7;
    public static final int BANNER_URL=8;
    public static final int BANNER_PLAYLIST=9;
    public static final int PAGE_VIDEOS=10;
    public static final int STAGE=11;

    private String id;
    private String contentId;
    private int contentType;
    private String image;
    private String description;
    private String title;
    private String info;
    private String redirectURL;
    private String shareUrl;

    private Song song;
    private Album album;

    private boolean favorite;

    public Banner(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, contentId, contentType,
     * image, description, title, info, favorite. Fields outside that list, such as redirectURL,
     * shareUrl, song and album, are left at their defaults on the rebuilt object.
     */
    public Banner(Parcel in){
        id=in.readString();
        contentId=in.readString();
        contentType=in.readInt();
        image=in.readString();
        description=in.readString();
        title=in.readString();
        info=in.readString();
        favorite=in.readBoolean();
    }

    /**
     * A value of the wrong JSON kind, such as an object where a string is expected, makes the Gson
     * accessor throw, and the exception leaves this constructor; BannerList catches it for each
     * element.
     */
    public Banner(JsonObject jSon){
        if(jSon.has("id")&&!jSon.get("id").isJsonNull()){
            this.setId(jSon.get("id").getAsString());
        }
        if(jSon.has("contentId")&&!jSon.get("contentId").isJsonNull()){
            this.setContentId(jSon.get("contentId").getAsString());
        }
        if(jSon.has("contentType")&&!jSon.get("contentType").isJsonNull()){
            this.setContentType(jSon.get("contentType").getAsInt());
        }
        if(jSon.has("image")&&!jSon.get("image").isJsonNull()){
            this.setImage(jSon.get("image").getAsString());
        }
        if(jSon.has("description")&&!jSon.get("description").isJsonNull()){
            this.setDescription(jSon.get("description").getAsString());
        }
        if(jSon.has("title")&&!jSon.get("title").isJsonNull()){
            this.setTitle(jSon.get("title").getAsString());
        }
        if(jSon.has("info")&&!jSon.get("info").isJsonNull()){
            this.setInfo(jSon.get("info").getAsString());
        }
        if(jSon.has("favorite")&&!jSon.get("favorite").isJsonNull()){
            this.setFavorite(jSon.get("favorite").getAsBoolean());
        }
        if(jSon.has("redirectURL")&&!jSon.get("redirectURL").isJsonNull()){
            this.setRedirectURL(jSon.get("redirectURL").getAsString());
        }
        // songInfo and albumInfo are nested objects handed to setSong and setAlbum, which build
        // new Song and Album instances from them.
        if(jSon.has("songInfo")&&!jSon.get("songInfo").isJsonNull()){
            this.setSong(jSon.get("songInfo").getAsJsonObject());
        }
        if(jSon.has("albumInfo")&&!jSon.get("albumInfo").isJsonNull()){
            this.setAlbum(jSon.get("albumInfo").getAsJsonObject());
        }
        if(jSon.has("shareUrl")&&!jSon.get("shareUrl").isJsonNull()){
            this.setShareUrl(jSon.get("shareUrl").getAsString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire order; adding a field means adding its read at the same position
        // in the Parcel constructor, or every later field is read into the wrong place.
        dest.writeString(this.id);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.image);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.info);
        dest.writeBoolean(this.favorite);
    }

    /**
     * Lets Android rebuild Banner objects and arrays from a Parcel; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<Banner> CREATOR
            = new Parcelable.Creator<Banner>() {
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    public Album getAlbum() {
        return album;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getInfo() {
        return info;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Song getSong() {
        return song;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Replaces any earlier album with a new Album parsed from the given object rather than storing
     * a ready instance.
     */
    public void setAlbum(JsonObject jSon) {
        this.album = new Album(jSon);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Replaces any earlier song with a new Song parsed from the given object.
     */
    public void setSong(JsonObject jSon) {
        this.song = new Song(jSon);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
