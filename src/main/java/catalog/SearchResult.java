/*
 * Mutable carrier that groups results by kind: performers, playlists, songs, featured songs,
 * albums and radio categories, plus a name, a single performer and a count. Only count is set at
 * construction, and every other field stays null until its setter assigns it. Getters return the
 * stored references as they are, so a caller that changes a returned list changes the list this
 * object holds.
 */
package catalog;

import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.RadioCategory;
import com.melveren.muzik.models.Song;

import java.util.List;

public class SearchResult {
    public String name;
    public Performer performer;
    public List<Performer> performers;
    public List<PlayList> playLists;
    /**
     * featuredSongs shares this declaration with songs but is set and read through its own
     * accessors.
     */
    public List<Song> songs,featuredSongs;
    public List<Album> albums;
    public List<RadioCategory> radioCategories;
    /**
     * Boxed Integer, so it is null whenever the constructor receives null.
     */
    public Integer count;



    /**
     * count has no setter, so after construction it changes only through the public field.
     */
    public SearchResult(Integer count){
        this.count = count;
    }


    public List<Album> getAlbums() {
        return albums;
    }

    public Performer getPerformer() {
        return performer;
    }

    public List<Performer> getPerformers() {
        return performers;
    }

    public List<PlayList> getPlayLists() {
        return playLists;
    }

    public List<RadioCategory> getRadioCategories() {
        return radioCategories;
    }

    public List<Song> getSongs() {
        return songs;
    }

    public String getName() {
        return name;
    }

    public Integer getCount() {
        return count;
    }

    public List<Song> getFeaturedSongs() {
        return featuredSongs;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }

    public void setPerformer(Performer performer) {
        this.performer = performer;
    }

    public void setPerformers(List<Performer> performers) {
        this.performers = performers;
    }

    public void setPlayLists(List<PlayList> playLists) {
        this.playLists = playLists;
    }

    public void setRadioCategories(List<RadioCategory> radioCategories) {
        this.radioCategories = radioCategories;
    }

    public void setSongs(List<Song> songs) {
        this.songs = songs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFeaturedSongs(List<Song> featuredSongs) {
        this.featuredSongs = featuredSongs;
    }
}
