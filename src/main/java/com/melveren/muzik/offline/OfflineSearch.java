/*
 * Keeps an in-memory copy of every downloaded song read from OfflineDownloadDataHelper and filters
 * it by a text query. getInstance creates one shared instance lazily with the first context passed
 * in, and the constructor loads the list at once. resetSongList reloads the list and also resets
 * OfflineController; searchSongList reloads only when the list is null.
 */
package com.melveren.muzik.offline;

import android.content.Context;

import com.melveren.muzik.models.Song;
import com.melveren.muzik.utils.SearchUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OfflineSearch
{

    /**
     * Shared instance; once created, contexts passed to later getInstance calls are ignored.
     */
    public static OfflineSearch offlineController;
    public List<Song> offlineSongs;

    public Context context;

    public OfflineDownloadDataHelper offlineDownloadDataHelper;

    public OfflineSearch(Context context) {
        this.context = context;
        this.offlineDownloadDataHelper = OfflineDownloadDataHelper.getDataHelper(context);

        setOfflineSongList();
    }
    public static OfflineSearch getInstance(Context context)
    {
        if(offlineController == null)
            offlineController = new OfflineSearch(context);

        return offlineController;
    }

    /**
     * Clearing the old list first means anyone still holding that list object sees it empty before
     * the reload.
     */
    public void resetSongList(){
        if(offlineSongs != null) {
            offlineSongs.clear();
        }
        setOfflineSongList();

        OfflineController.getInstance(context).resetSongList();
    }
    /**
     * Matches when the accent-stripped, Turkish-locale uppercased query occurs in the song,
     * performer or album name; an empty query matches every song, and a song whose fields throw is
     * logged and skipped.
     */
    public List<Song> searchSongList(String query) {
        if(offlineSongs == null) {
            resetSongList();
        }

        List<Song> list = new ArrayList<Song>();
        for (Song st: offlineSongs) {
            try {
                // Uppercasing with the Turkish locale maps dotted and dotless i the Turkish way
                // before accents are stripped.
                String songName   = SearchUtils.removeAccents(st.getName().toUpperCase(new Locale("tr", "TR")));
                String songSinger = SearchUtils.removeAccents(st.getPerformer().getName().toUpperCase(new Locale("tr", "TR")));
                String songAlbum  = SearchUtils.removeAccents(st.getAlbum().getName().toUpperCase(new Locale("tr", "TR")));
                String queryStr = SearchUtils.removeAccents(query.toUpperCase(new Locale("tr", "TR")));

                if (songName.contains(queryStr) ||
                        songSinger.contains(queryStr) || songAlbum.contains(queryStr)) {
                    list.add(st);
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }

    public void setOfflineSongList()
    {
        offlineSongs = offlineDownloadDataHelper.getAllSongs();
    }
}
