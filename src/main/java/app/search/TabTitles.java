/*
 * getTitle indexes a fixed array of six, so positions outside 0 to 5 throw.
 */
package app.search;

/**
 * Titles of the search result tabs, by pager position.
 */
public class TabTitles {
    public final String[] titles = {"Tümü", "Şarkılar", "Sanatçılar", "Albümler", "Listeler", "Videolar"};

    public String getTitle(int index) {
        return titles[index];
    }
}
