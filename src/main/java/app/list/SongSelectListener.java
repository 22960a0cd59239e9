package app.list;

import com.melveren.muzik.models.Song;

/**
 * Callback receiving the Song the user picked from a list.
 */
public interface SongSelectListener {
    void onSongSelected2(Song song);
}
