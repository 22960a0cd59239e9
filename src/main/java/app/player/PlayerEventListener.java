/*
 * Callbacks a player sends for track navigation, song changes, playback state, errors and
 * completion.
 */
package app.player;

import com.melveren.muzik.models.Song;

public interface PlayerEventListener {

    void onPrevious();
    void onNext();
    void onSongChanged(Song song);

    void onPlayPause();
    void onStop();
    void onError();
    void onCompletion();

}
