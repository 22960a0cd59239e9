/*
 * Picks one song from a list per user and id, keeps that choice for a day, and returns the chosen
 * song's album image. The first call stores a random song id under "RECOM" plus the id. Later
 * calls reuse the stored id while it is still in the list; otherwise they pick again and overwrite
 * the stored entry.
 */
package storage;

import android.content.Context;

import cache.CacheEntry;
import cache.CacheManager;
import cache.TimePeriod;

import com.melveren.muzik.models.Image;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RecommendedImageSelector {
    public Context context;

    public RecommendedImageSelector(Context context) {
        this.context = context;
        CacheManager.getInstance(context);
    }

    public Image pickRecommendedImage(String id, List<Song> songs) throws Exception {
        String key = "RECOM" + id;
        String userId = "-1";
        // Login.getInstance() must not be null here; only missing user info falls back to "-1".
        if (Login.getInstance().getUserInfo() != null) {
            userId = Login.getInstance().getUserInfo().getId();
        }
        ArrayList<CacheEntry> cacheResults = CacheManager.getInstance(context).setUserId(userId).get(key);
        String selectedId;
        if (cacheResults == null || cacheResults.isEmpty()) {
            // songs must be non-empty, or Random.nextInt(0) throws IllegalArgumentException.
            selectedId = songs.get(new Random().nextInt(songs.size())).getId();
            CacheManager.getInstance(context).setUserId(userId).putForPeriod(key, selectedId, 1, TimePeriod.DAY);
        } else {
            selectedId = cacheResults.get(0).getDataValue();
            boolean found = false;
            for (int i = 0; i < songs.size(); i++) {
                if (songs.get(i).getId().equals(selectedId)) {
                    found = true;
                }
            }
            // The cached song is no longer in the list: pick another one and store it
            if (!found) {
                selectedId = songs.get(new Random().nextInt(songs.size())).getId();
                // Example: stored "x" with list ids "a", "b", "c" has no match, so a new id such
                // as "b" replaces it in the same entry, found through its uid column.
                CacheManager.getInstance(context).update((Integer) cacheResults.get(0).getUidColumn().getDefaultValue(), selectedId);
            }
        }
        for (Song song : songs) {
            if (song.getId().equals(selectedId)) {
                return song.getAlbum().getImage();
            }
        }
        return null;
    }
}
