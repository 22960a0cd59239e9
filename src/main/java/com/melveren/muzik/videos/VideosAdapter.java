/*
 * SongAdapter subclass that passes the activity as navigation host when it implements Host, and
 * mirrors the filtered list into filteredSongList.
 */
package com.melveren.muzik.videos;

import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Song;

import java.util.List;

import app.base.BaseActivity;
import app.video.SongAdapter;

/**
 * The older video pages' grid: the program's video grid, a tap opening the clip's page through the
 * hosting tabs. filteredSongList is the list filter leaves, under the name the older pages read.
 */
public class VideosAdapter extends SongAdapter {
    public List<Song> filteredSongList;

    public VideosAdapter(BaseActivity activity, List<Song> songList) {
        super(activity, songList, activity instanceof ListenerFragment.Host ? (ListenerFragment.Host) activity : null);
        // Before any filter, this is the caller's own list object.
        filteredSongList = songList;
    }

    @Override
    public void filter(String query) {
        super.filter(query);
        // Copied after each filter so this name follows the base's filtered list.
        filteredSongList = filteredSongs;
    }
}
