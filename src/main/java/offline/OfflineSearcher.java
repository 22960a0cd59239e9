/*
 * Filters the items stored for offline use by a search term. Each search method asks
 * OfflineManager for its full list (songs with -1, -1 as the two arguments). It then upper-cases
 * the item's text fields and the term with Turkish locale rules and passes them through
 * Transliterator. An item is kept when any of its fields contains the transformed term.
 * getInstance keeps one OfflineSearcher in a static field, holding the Context passed when it was
 * created; the search methods share no other state, so they can be called in any order.
 */
package offline;

import app.util.Transliterator;

import android.content.Context;

import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OfflineSearcher {

    /**
     * Filled lazily by getInstance; once it is set, the Context given on later calls is ignored.
     */
    public static OfflineSearcher instance;
    public Context context;

    public OfflineSearcher(Context context) {
        this.context = context;
    }

    public static OfflineSearcher getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineSearcher(context);
        }

        return instance;
    }

    /**
     * Returns matches in the order OfflineManager lists them; a null or empty source list gives an
     * empty list. Turkish upper-casing maps lowercase i to dotted İ, so "istanbul" and "İSTANBUL"
     * are equal before transliteration.
     */
    public List<Song> searchSongs(String term) {
        List<Song> songlist = new ArrayList<>();
        List<Song> songListTemp = OfflineManager.getInstance(context).getOfflineSongs(-1, -1);

        if (songListTemp != null && songListTemp.size() > 0) {
            for (Song s : songListTemp) {
                // Any exception while reading one song is printed and skips only that song, for
                // example a null term failing on toUpperCase. With a null term every song fails
                // this way and the result is empty.
                try {
                    String name = Transliterator.transliterate(s.getName().toUpperCase(new Locale("tr", "TR")));
                    String performerName = Transliterator.transliterate(
                            s.getPerformer().getName().toUpperCase(new Locale("tr", "TR"))
                    );

                    String albumName = Transliterator.transliterate(
                            s.getAlbum().getName().toUpperCase(new Locale("tr", "TR"))
                    );

                    String term2 = Transliterator.transliterate(
                            term.toUpperCase(new Locale("tr", "TR"))
                    );

                    // A song matches on its title, performer name or album name; one match is
                    // enough, and each song is added at most once.
                    if (name.contains(term2) || performerName.contains(term2)
                            || albumName.contains(term2)) {
                        songlist.add(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return songlist;
    }

    /**
     * Uses the same scheme as searchSongs over OfflineManager's album list, matching on album name
     * or performer name.
     */
    public List<Album> searchAlbums(String term) {
        List<Album> albumListTemp = OfflineManager.getInstance(context).getAlbums();
        List<Album> albumList = new ArrayList<>();

        if (albumListTemp != null && albumListTemp.size() > 0) {
            for (Album a : albumListTemp) {
                try {
                    String name = Transliterator.transliterate(a.getName().toUpperCase(new Locale("tr", "TR")));
                    String performerName = Transliterator.transliterate(
                            a.getPerformer().getName().toUpperCase(new Locale("tr", "TR"))
                    );
                    String term2 = Transliterator.transliterate(
                            term.toUpperCase(new Locale("tr", "TR"))
                    );

                    if (name.contains(term2) || performerName.contains(term2)) {
                        albumList.add(a);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return albumList;
    }

    /**
     * Matches playlists on their name alone; a failure on one playlist is printed and skips it.
     */
    public List<PlayList> searchPlayLists(String term) {
        List<PlayList> listTemp = OfflineManager.getInstance(context).getPlaylists();
        List<PlayList> list = new ArrayList<>();

        if (listTemp != null && listTemp.size() > 0) {
            for (PlayList r : listTemp) {
                try {
                    String name = Transliterator.transliterate(r.getName().toUpperCase(new Locale("tr", "TR")));
                    String term2 = Transliterator.transliterate(
                            term.toUpperCase(new Locale("tr", "TR"))
                    );

                    if (name.contains(term2)) {
                        list.add(r);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return list;
    }
}
