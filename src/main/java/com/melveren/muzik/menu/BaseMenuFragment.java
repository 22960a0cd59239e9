/*
 * Defines the integer identifiers for the app's menu entries, plus the static currently selected
 * entry that MenuAdapter compares against each item to decide which one to highlight.
 */
package com.melveren.muzik.menu;

import com.melveren.muzik.main.TabMainFragment;

public class BaseMenuFragment extends TabMainFragment {
    /**
     * Static and mutable, so it is shared across all instances; it starts at NO_MENU, which leaves
     * every item unhighlighted.
     */
    public static int SELECTED_MENU = -1;

    public final static int NO_MENU = -1;

    public final static int SEARCH = 0;
    public final static int KESFET = 1;
    public final static int MOST_POPULER = 2;
    public final static int LISTS = 3;
    public final static int VIDEOS = 4;
    public final static int RADIOS = 5;
    public final static int ACTUALS = 6;
    public final static int SETTINGS = 7;
    public final static int LOGIN = 8;
    public final static int LAST_STREAMED = 9;
    public final static int OFFLINE_SONGS = 10;
    public final static int DOWNLOAD_SONGS = 11;
    public final static int MY_FAVORITES = 12;
    public final static int MY_LISTS = 13;
    public final static int MY_PROFILE = 14;
    public final static int MY_MUSIC = 15;
    public final static int DYNAMIC_MENU = 17;
    public final static int SPECIAL = 18;
}
