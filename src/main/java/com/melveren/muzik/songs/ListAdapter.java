/*
 * A one-method contract: implementers provide refresh(), which takes no arguments.
 */
package com.melveren.muzik.songs;

public interface ListAdapter {

    void refresh();

}
