/*
 * Returns a RadioColor per user and station, kept in the cache for a day. The key joins
 * "RADIOCOLOR" with the id (id 7 gives "RADIOCOLOR7") and is stored under the signed-in user's id,
 * or "-1" when no one is signed in. On a miss a new color is created, stored as its string form
 * and returned; on a hit it is rebuilt from the first stored string.
 */
package storage;

import android.content.Context;

import cache.CacheEntry;
import cache.CacheManager;
import cache.TimePeriod;

import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.RadioColor;

import java.util.ArrayList;

public class RadioColorStore {
    public Context context;

    public RadioColorStore(Context context) {
        this.context = context;
        CacheManager.getInstance(context);
    }

    public RadioColor loadRadioColor(int id) {
        String key = "RADIOCOLOR" + id;
        String userId = "-1";
        Login login = Login.getInstance();
        if (login != null && login.getUserInfo() != null) {
            userId = login.getUserInfo().getId();
        }
        ArrayList<CacheEntry> cacheResults = CacheManager.getInstance(context).setUserId(userId).get(key);
        if (cacheResults.isEmpty()) {
            // No stored color yet: create a new one and keep it for a day
            RadioColor color = new RadioColor();
            CacheManager.getInstance(context).setUserId(userId).setCacheGroup(1212).putForPeriod(key, color.toString(), 1, TimePeriod.DAY);
            return color;
        }
        String stored = cacheResults.get(0).getDataValue();
        return new RadioColor(stored);
    }
}
