/*
 * Callbacks for a song starting or stopping and for a flag change.
 */
package app.player;

import com.melveren.muzik.models.Song;

public interface SongEventListener {
    void onSongStarted(Song song);
    void onSongStopped(Song song);

    public void onFlagChanged(Boolean flag);
}
