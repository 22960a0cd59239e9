/*
 * A single no-argument callback with no default, so every implementer must supply it.
 */
package app.search;

/**
 * The action button of the song-list search bar.
 */
public interface SongListListener {
    void onActionPressed();
}
