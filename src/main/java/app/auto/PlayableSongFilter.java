/*
 * Filters a song list down to the songs that the offline database marks with status 1. Both the
 * status map and the result are kept in static fields that each call overwrites.
 */
package app.auto;

import app.util.EventStubs;

import android.content.Context;

import com.melveren.muzik.models.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import offline.OfflineSongDatabase;

public class PlayableSongFilter {
    public static Map<String, Integer> playCounts;
    public static List<Song> playableSongs;

    // Keeps only the songs whose stored status is 1.
    public static List<Song> filterPlayable(Context context, List<Song> unFilteredSongs) {
        playableSongs = new ArrayList<>();
        playCounts = OfflineSongDatabase.getInstance(context).getSongStatusMap();
        // A null or empty input, or an empty status map, yields an empty list; a song missing from
        // the map is skipped, e.g. statuses {a:1, b:0} keep only song a.
        if (!(unFilteredSongs == null || unFilteredSongs.size() <= 0 || playCounts == null || playCounts.size() <= 0)) {
            for (int i = 0; i < unFilteredSongs.size(); i++) {
                EventStubs.logEvent(unFilteredSongs.get(i).getId() + ":" + String.valueOf(playCounts.get(unFilteredSongs.get(i).getId())));
                Integer status = playCounts.get(unFilteredSongs.get(i).getId());
                if (status != null && status.intValue() == 1) {
                    playableSongs.add(unFilteredSongs.get(i));
                }
            }
        }
        return playableSongs;
    }
}
