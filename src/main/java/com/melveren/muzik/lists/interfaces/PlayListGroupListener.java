/*
 * Callback that receives a list of playlists together with a description string.
 */
package com.melveren.muzik.lists.interfaces;

import com.melveren.muzik.models.PlayList;

import java.util.List;

public interface PlayListGroupListener {

    void showPlayListGroup(List<PlayList> playListList, String desc);
}
