/*
 * Receives either a loaded song list with an id string, or notice that no songs could be loaded.
 */
package app.auto;

import com.melveren.muzik.models.Song;

import java.util.List;

public interface SongListCallback {
    void onSongsLoaded(List<Song> list, String str);

    void onSongsUnavailable();
}
