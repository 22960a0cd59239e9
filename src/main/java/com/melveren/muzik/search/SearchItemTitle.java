/*
 * Holds nothing: the constructor takes a type and a title and stores neither.
 */
package com.melveren.muzik.search;

public class SearchItemTitle {

    public SearchItemTitle(int type, String title) {
    }

}
