/*
 * Holds one song's catalogue data and local playback state, filled either from a Gson JsonObject
 * returned by the server or from an Android Parcel. The JSON constructor starts with an empty
 * performer and album, applies the top-level album fields through setStageAlbum, then copies each
 * key that is present and not JSON null through its setter. A nested album object replaces the
 * staged album entirely. writeToParcel and the Parcel constructor must keep the same field order.
 * Only part of the fields travel through a Parcel, so the rest come back at their defaults after
 * unparcelling.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

@SuppressWarnings("unused")
public class Song implements Parcelable {
    /**
     * Stored as a string; the JSON constructor reads it with getAsString, so a numeric id arrives
     * as its text form.
     */
    private String id;
    private String name;
    private Performer performer;
    private Album album;
    private Genre genre;
    private String rating;

    private int playCount;
    private int downloadCount;
    private int duration;
    /**
     * Set only through its setter; neither the JSON constructor nor the Parcel code touches it, so
     * it is 0 until a caller assigns it.
     */
    private int durationLongType;

    /**
     * Starts at 0 and is not written to a Parcel, so a song passed through a Parcel loses any
     * progress value.
     */
    private int songDownloadProgress = 0;
    private boolean isStreamable;
    private boolean isDownloadable;
    private boolean isForeign;
    private boolean isSongExplicit;
    /**
     * The two favorite flags are set only by their setters; neither the JSON path nor the Parcel
     * path fills them.
     */
    private boolean isFavorite;
    private boolean isFavoriteControlled;
    /**
     * Not read from JSON; only its setter or a Parcel fills it, and it travels as an int.
     */
    private int path;
    private boolean isAllowedForNonLoginFullStreaming;
    private boolean hasLyrics;
    private boolean hasSubtitle;
    private boolean isStreamableHQ;
    private boolean isStreamableVideoHigh;
    private boolean isStreamableVideoLow;
    private boolean isStreamableVideoVR;
    private boolean isAllowedIP;
    private String lyrics;
    private int downloadId;
    /**
     * Filled from JSON, but shareUrl, downloadURL, downloadTime, downloadId, pausedDuration and
     * songStatus are not parcelled.
     */
    private String shareUrl;
    private String recomId;
    private String playListId;
    private String downloadURL;
    private String downloadTime;
    private int pausedDuration;
    private int songStatus;
    /**
     * These UI flags start false here, and the JSON constructor sets them false again; none of
     * them is parcelled.
     */
    private boolean isChecked = false;
    private boolean isRadioSong = false;
    private boolean isClickable = false;

    /**
     * Creates an empty Performer and Album so getPerformer and getAlbum return objects for a fresh
     * song; genre stays null.
     */
    public Song() {
        performer = new Performer();
        album = new Album();
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
     * removing or reordering a write here without the same change there shifts every later read
     * onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // writeParcelable records the nested object's class name and accepts null, so a song
        // without a genre round-trips with genre still null.
        dest.writeParcelable(this.performer, flags);
        dest.writeParcelable(this.album, flags);
        dest.writeParcelable(this.genre, flags);
        dest.writeString(this.rating);
        dest.writeInt(this.playCount);
        dest.writeInt(this.downloadCount);
        dest.writeInt(this.duration);
        // Each boolean travels as one byte, 1 for true and 0 for false, matching the == 1 checks
        // on read.
        dest.writeByte(this.isStreamable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDownloadable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForeign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSongExplicit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.path);
        dest.writeByte(this.isAllowedForNonLoginFullStreaming ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasLyrics ? (byte) 1 : (byte) 0);
        dest.writeString(this.lyrics);
        dest.writeByte(this.isStreamableHQ ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isStreamableVideoHigh ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isStreamableVideoLow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isStreamableVideoVR ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAllowedIP ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasSubtitle ? (byte) 1 : (byte) 0);
        dest.writeString(this.recomId);
        dest.writeString(this.playListId);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; CREATOR calls this when Android
     * rebuilds a Song from a Parcel.
     */
    public Song(Parcel in) {
        // The readParcelable results just below replace these empty objects, so after
        // unparcelling, performer and album are whatever was written, including null.
        performer = new Performer();
        album = new Album();
        this.id = in.readString();
        this.name = in.readString();
        // Each nested model's class loader lets readParcelable create the class whose name
        // writeParcelable stored.
        this.performer = in.readParcelable(Performer.class.getClassLoader());
        this.album = in.readParcelable(Album.class.getClassLoader());
        this.genre = in.readParcelable(Genre.class.getClassLoader());
        this.rating = in.readString();
        this.playCount = in.readInt();
        this.downloadCount = in.readInt();
        this.duration = in.readInt();
        // Any byte other than 1 decodes as false.
        this.isStreamable = in.readByte() == 1;
        this.isDownloadable = in.readByte() == 1;
        this.isForeign = in.readByte() == 1;
        this.isSongExplicit = in.readByte() == 1;
        this.path = in.readInt();
        this.isAllowedForNonLoginFullStreaming = in.readByte() == 1;
        this.hasLyrics = in.readByte() == 1;
        this.lyrics = in.readString();
        this.isStreamableHQ = in.readByte() == 1;
        this.isStreamableVideoHigh = in.readByte() == 1;
        this.isStreamableVideoLow = in.readByte() == 1;
        this.isStreamableVideoVR = in.readByte() == 1;
        this.isAllowedIP = in.readByte() == 1;
        this.hasSubtitle = in.readByte() == 1;
        this.recomId = in.readString();
        this.playListId = in.readString();
    }

    /**
     * The factory Android requires; createFromParcel delegates to the Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel source) {
            return new Song(source);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    /**
     * Writes albumId and image into the album object the song already holds. The JSON constructor
     * calls this right after creating an empty Album. If the JSON also carries an album object,
     * setAlbum later replaces the whole album and these staged values are dropped.
     */
    private void setStageAlbum(JsonObject songJson) {
        // Album id and image may come as top-level fields of the song JSON

        if (songJson.has("albumId")) {
            if (!songJson.get("albumId").isJsonNull()) {
                album.setId(songJson.get("albumId").getAsString());
            }
        }

        if (songJson.has("image")) {
            if (!songJson.get("image").isJsonNull()) {
                // Only the maxi path is set on the new Image; no other Image setter is called
                // here.
                Image image = new Image();
                image.setPathMaxi(songJson.get("image").getAsString());
                album.setImage(image);
            }
        }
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

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    /**
     * Replaces the album with one built from the given object, discarding any id or image that
     * setStageAlbum placed on the previous album.
     */
    public void setAlbum(JsonObject albumJson) {
        this.album = new Album(albumJson);
    }

    public Genre getGenre() {
        return genre;
    }

    public void setGenre(Genre genre) {
        this.genre = genre;
    }

    /**
     * Genre is created only here or through the other setter or a Parcel, so it stays null when
     * the JSON has no genre key.
     */
    public void setGenre(JsonObject genreJson) {
        this.genre = new Genre(genreJson);
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDurationLongType() {
        return durationLongType;
    }

    public void setDurationLongType(int durationLongType) {
        this.durationLongType = durationLongType;
    }

    public int getSongDownloadProgress() {
        return songDownloadProgress;
    }

    public void setSongDownloadProgress(int songDownloadProgress) {
        this.songDownloadProgress = songDownloadProgress;
    }

    public boolean isStreamable() {
        return isStreamable;
    }

    public void setStreamable(boolean streamable) {
        isStreamable = streamable;
    }

    public boolean isDownloadable() {
        return isDownloadable;
    }

    public void setDownloadable(boolean downloadable) {
        isDownloadable = downloadable;
    }

    public boolean isForeign() {
        return isForeign;
    }

    public void setForeign(boolean foreign) {
        isForeign = foreign;
    }

    /**
     * Backed by isSongExplicit, which the JSON constructor reads from the key explicit.
     */
    public boolean getSongExplicit() {
        return isSongExplicit;
    }

    public void setSongExplicit(boolean songExplicit) {
        isSongExplicit = songExplicit;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean isFavoriteControlled() {
        return isFavoriteControlled;
    }

    public void setIsFavoriteControlled(boolean isFavoriteControlled) {
        this.isFavoriteControlled = isFavoriteControlled;
    }

    public int getPath() {
        return path;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public boolean isAllowedForNonLoginFullStreaming() {
        return isAllowedForNonLoginFullStreaming;
    }

    public void setIsAllowedForNonLoginFullStreaming(boolean isAllowedForNonLoginFullStreaming) {
        this.isAllowedForNonLoginFullStreaming = isAllowedForNonLoginFullStreaming;
    }

    public boolean hasLyrics() {
        return hasLyrics;
    }

    public void setHasLyrics(boolean hasLyrics) {
        this.hasLyrics = hasLyrics;
    }

    public boolean isHasSubtitle() {
        return hasSubtitle;
    }

    public void setHasSubtitle(boolean hasSubtitle) {
        this.hasSubtitle = hasSubtitle;
    }

    public boolean isStreamableHQ() {
        return isStreamableHQ;
    }

    public void setIsStreamableHQ(boolean isStreamableHQ) {
        this.isStreamableHQ = isStreamableHQ;
    }

    public boolean isStreamableVideoHigh() {
        return isStreamableVideoHigh;
    }

    public void setIsStreamableVideoHigh(boolean isStreamableVideoHigh) {
        this.isStreamableVideoHigh = isStreamableVideoHigh;
    }

    public boolean isStreamableVideoLow() {
        return isStreamableVideoLow;
    }

    public void setIsStreamableVideoLow(boolean isStreamableVideoLow) {
        this.isStreamableVideoLow = isStreamableVideoLow;
    }

    public boolean isStreamableVideoVR() {
        return isStreamableVideoVR;
    }

    public void setStreamableVideoVR(boolean streamableVideoVR) {
        isStreamableVideoVR = streamableVideoVR;
    }

    public boolean isAllowedIP() {
        return isAllowedIP;
    }

    public void setAllowedIP(boolean allowedIP) {
        isAllowedIP = allowedIP;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setDownloadURL(String url) {
        downloadURL = url;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    /**
     * Returns the first ten characters of the stored time and writes that shortened value back
     * into the field, so the longer text is lost after the first call. The start index length
     * minus length is always 0. For example, a stored value of abcdefghijkl becomes abcdefghij,
     * and a later call keeps abcdefghij. A null value, or one shorter than ten characters, throws
     * inside the try, and the field becomes the empty string.
     */
    public String getDownloadTime() {
        try {
            downloadTime = downloadTime.substring(downloadTime.length() - downloadTime.length(), 10);
        } catch (Exception e) {
            downloadTime = "";
        }
        return downloadTime;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getPausedDuration() {
        return pausedDuration;
    }

    public void setPausedDuration(int pausedDuration) {
        this.pausedDuration = pausedDuration;
    }

    public void setSongStatus(int songStatus) {
        this.songStatus = songStatus;
    }

    public int getSongStatus() {
        return songStatus;
    }

    public Performer getPerformer() {
        return performer;
    }

    public void setPerformer(Performer performer) {
        this.performer = performer;
    }

    /**
     * Builds a Performer from the given object and replaces the current one.
     */
    public void setPerformer(JsonObject songJson) {
        this.performer = new Performer(songJson);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isRadioSong() {
        return isRadioSong;
    }

    public void setRadioSong(boolean radioSong) {
        isRadioSong = radioSong;
    }

    public String getRecomId() {
        return recomId;
    }

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public String getPlayListId() {
        return playListId;
    }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    /**
     * Copies each known key that is present and not JSON null through its setter; an absent or
     * null key leaves its field at the default. A value of the wrong JSON shape, such as a string
     * where getAsJsonObject is used or non-numeric text where getAsInt is used, throws out of the
     * constructor.
     */
    public Song(JsonObject songJson) {
        performer = new Performer();
        album = new Album();
        // These flags are never taken from JSON.
        isChecked = false;
        isRadioSong = false;
        isClickable = false;

        if (songJson.has("id")) {
            if (!songJson.get("id").isJsonNull()) {
                setId(songJson.get("id").getAsString());
            }
        }

        if (songJson.has("name")) {
            if (!songJson.get("name").isJsonNull()) {
                setName(songJson.get("name").getAsString());
            }
        }

        // Defaults, overridden below when the JSON carries these flags
        setStreamable(true);
        setIsStreamableHQ(true);

        // This runs before the album key is read, so a nested album object overrides the top-level
        // albumId and image, not the other way round.
        setStageAlbum(songJson);

        if (songJson.has("performer")) {
            if (!songJson.get("performer").isJsonNull()) {
                // The performer key must hold an object; the result replaces the empty Performer
                // created above.
                setPerformer(songJson.get("performer").getAsJsonObject());
            }
        }

        if (songJson.has("isDownloadable")) {
            if (!songJson.get("isDownloadable").isJsonNull()) {
                setDownloadable(songJson.get("isDownloadable").getAsBoolean());
            }
        }

        if (songJson.has("shareUrl")) {
            if (!songJson.get("shareUrl").isJsonNull()) {
                setShareUrl(songJson.get("shareUrl").getAsString());
            }
        }

        // The JSON key is downloadUrl, stored in the downloadURL field.
        if (songJson.has("downloadUrl")) {
            if (!songJson.get("downloadUrl").isJsonNull()) {
                setDownloadURL(songJson.get("downloadUrl").getAsString());
            }
        }

        // The recommendationId key, read near the end, overwrites this value when both keys are
        // present.
        if (songJson.has("recomId")) {
            if (!songJson.get("recomId").isJsonNull()) {
                setRecomId(songJson.get("recomId").getAsString());
            }
        }

        if (songJson.has("playListId")) {
            if (!songJson.get("playListId").isJsonNull()) {
                setPlayListId(songJson.get("playListId").getAsString());
            }
        }

        if (songJson.has("album")) {
            if (!songJson.get("album").isJsonNull()) {
                // Replaces the whole album, including any albumId or image staged by
                // setStageAlbum.
                setAlbum(songJson.get("album").getAsJsonObject());
            }
        }

        if (songJson.has("genre")) {
            if (!songJson.get("genre").isJsonNull()) {
                setGenre(songJson.get("genre").getAsJsonObject());
            }
        }

        if (songJson.has("rating")) {
            if (!songJson.get("rating").isJsonNull()) {
                setRating(songJson.get("rating").getAsString());
            }
        }

        if (songJson.has("playCount")) {
            if (!songJson.get("playCount").isJsonNull()) {
                setPlayCount(songJson.get("playCount").getAsInt());
            }
        }

        if (songJson.has("downloadCount")) {
            if (!songJson.get("downloadCount").isJsonNull()) {
                setDownloadCount(songJson.get("downloadCount").getAsInt());
            }
        }

        if (songJson.has("duration")) {
            if (!songJson.get("duration").isJsonNull()) {
                setDuration(songJson.get("duration").getAsInt());
            }
        }

        if (songJson.has("isStreamable")) {
            if (!songJson.get("isStreamable").isJsonNull()) {
                // Overrides the true default only when the key is present and not null, so a song
                // whose JSON lacks this flag stays streamable.
                setStreamable(songJson.get("isStreamable").getAsBoolean());
            }
        }

        if (songJson.has("isDownloadable")) {
            if (!songJson.get("isDownloadable").isJsonNull()) {
                setDownloadable(songJson.get("isDownloadable").getAsBoolean());
            }
        }

        if (songJson.has("isForeign")) {
            if (!songJson.get("isForeign").isJsonNull()) {
                setForeign(songJson.get("isForeign").getAsBoolean());
            }
        }

        if (songJson.has("isAllowedForNonLoginFullStreaming")) {
            if (!songJson.get("isAllowedForNonLoginFullStreaming").isJsonNull()) {
                setIsAllowedForNonLoginFullStreaming(songJson.get("isAllowedForNonLoginFullStreaming").getAsBoolean());
            }
        }

        if (songJson.has("hasLyrics")) {
            if (!songJson.get("hasLyrics").isJsonNull()) {
                setHasLyrics(songJson.get("hasLyrics").getAsBoolean());
            }
        }

        if (songJson.has("isStreamableHQ")) {
            if (!songJson.get("isStreamableHQ").isJsonNull()) {
                // As with isStreamable, a missing or null key leaves the true default in place.
                setIsStreamableHQ(songJson.get("isStreamableHQ").getAsBoolean());
            }
        }

        if (songJson.has("isStreamableVideoHigh")) {
            if (!songJson.get("isStreamableVideoHigh").isJsonNull()) {
                setIsStreamableVideoHigh(songJson.get("isStreamableVideoHigh").getAsBoolean());
            }
        }

        if (songJson.has("isStreamableVideoLow")) {
            if (!songJson.get("isStreamableVideoLow").isJsonNull()) {
                setIsStreamableVideoLow(songJson.get("isStreamableVideoLow").getAsBoolean());
            }
        }

        if (songJson.has("isStreamableVideoVR")) {
            if (!songJson.get("isStreamableVideoVR").isJsonNull()) {
                setStreamableVideoVR(songJson.get("isStreamableVideoVR").getAsBoolean());
            }
        }

        if (songJson.has("isAllowedIP")) {
            if (!songJson.get("isAllowedIP").isJsonNull()) {
                setAllowedIP(songJson.get("isAllowedIP").getAsBoolean());
            }
        }

        if (songJson.has("hasSubtitle")) {
            if (!songJson.get("hasSubtitle").isJsonNull()) {
                setHasSubtitle(songJson.get("hasSubtitle").getAsBoolean());
            }
        }

        if (songJson.has("recommendationId")) {
            if (!songJson.get("recommendationId").isJsonNull()) {
                // This is read after recomId, so recommendationId wins when the JSON has both
                // keys.
                setRecomId(songJson.get("recommendationId").getAsString());
            }
        }

        if (songJson.has("playListId")) {
            if (!songJson.get("playListId").isJsonNull()) {
                setPlayListId(songJson.get("playListId").getAsString());
            }
        }

        if (songJson.has("explicit")) {
            if (!songJson.get("explicit").isJsonNull()) {
                // The JSON key explicit sets isSongExplicit, which getSongExplicit exposes.
                setSongExplicit(songJson.get("explicit").getAsBoolean());
            }
        }
    }
}
