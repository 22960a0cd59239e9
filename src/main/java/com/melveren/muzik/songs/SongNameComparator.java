/*
 * Orders songs by name with String.compareTo, so the order is case-sensitive and equal names
 * compare as 0.
 */
package com.melveren.muzik.songs;

import com.melveren.muzik.models.Song;

import java.util.Comparator;

public class SongNameComparator implements Comparator<Song> {
    private final SongListActivity songListActivity;

    public SongNameComparator(SongListActivity songListActivity) {
        this.songListActivity = songListActivity;
    }

    @Override
    public int compare(Song song, Song t1) {
        return song.getName().compareTo(t1.getName());
    }
}
