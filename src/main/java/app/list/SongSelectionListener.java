/*
 * Callback invoked with the Song that was selected.
 */
package app.list;

import com.melveren.muzik.models.Song;

public interface SongSelectionListener {
    void onSongSelected(Song song);
}
