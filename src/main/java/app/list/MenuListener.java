/*
 * The method takes no arguments, so a listener must read the new state itself.
 */
package app.list;

/**
 * Told when the song menu changed the song's favourite state.
 */
public interface MenuListener {
    void onFavoriteChanged();
}
