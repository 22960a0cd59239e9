/*
 * Every method has an empty default, so a screen overrides only the events it cares about. The
 * Boolean parameters are boxed, so a caller may pass null.
 */
package app.search;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Events of a search bar (com.melveren.muzik.search.component.SearchComponent) for the screen that
 * holds it. Every event carries the bar's search type, so one listener can serve several bars.
 */
public interface SearchListener2 {
    default void onFocusChanged(String searchType, Boolean focus) {}

    default void setActiveState(String searchType, Boolean active) {}

    default void onLeftClick(String searchType) {}

    default void onRightClick(String searchType) {}

    default void onTouchEvent(String searchType, View view, MotionEvent event) {}

    // every text change, before the debounced search
    default void onQueryChanged(String searchType, String query) {}

    default void onQueryTooShort(String searchType, String query) {}

    /**
     * Receives the whole query as text, while dispatchTagSearch receives the same query split into
     * words.
     */
    default void dispatchTextSearch(String searchType, String query) {}

    // the query split into lowercased words, for bars that search by tags
    default void dispatchTagSearch(String searchType, ArrayList<String> tags) {}

    // the query became shorter than the bar's minimum length
    default void clearResults() {}
}
