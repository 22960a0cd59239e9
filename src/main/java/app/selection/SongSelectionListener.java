/*
 * Each direction has its own callback, and both pass the song whose tick changed.
 */
package app.selection;

import com.melveren.muzik.models.Song;

/**
 * Songs ticked and unticked in the list editor.
 */
public interface SongSelectionListener {
    void onSongSelected(Song song);

    void onSongDeselected(Song song);
}
