/*
 * Holds nothing: the constructor takes a type and an item and stores neither.
 */
package com.melveren.muzik.search;

public class SearchItem {

    public SearchItem(int type, Object item) {
    }

}
