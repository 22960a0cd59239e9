/*
 * onActionPressed defaults to doing nothing, while both list events must be implemented.
 */
package app.search;

/**
 * The general search bar's last-searches list and action button.
 */
public interface GeneralSearchListener {
    void onClearLastSearches();

    void onLastSearchRemoved(int position);

    default void onActionPressed() {}
}
