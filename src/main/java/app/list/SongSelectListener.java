package app.list;

import com.melveren.muzik.models.Song;

/**
 * Callback receiving the Song the user removed from a list.
 */
public interface SongSelectListener {
    void onSongRemoved(Song song);
}
