/*
 * A single method serves every tab, which is told apart by tabId.
 */
package app.search;

/**
 * Asks for the next page of a search results tab, from the given offset.
 */
public interface LastSearchListener {
    void onLoadMore(int tabId, int offset);
}
