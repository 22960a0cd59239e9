/*
 * Drives CacheManager, a singleton whose setUserId returns the manager itself, so each call is
 * chained onto a user. A value is stored under one key for two users, read back per user, replaced
 * through the row's uid and finally removed by key. The instance is dropped before each test so
 * getInstance binds to that test's application.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The key/value cache (cache.db): a value is kept per key and user, replaced by uid and removed. */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        CacheManager.instance = null;
    }

    @Test
    public void keepsUpdatesAndRemovesAValuePerUser() {
        // User 7's value is stored for one DAY period and user 8's value under the same key with
        // plain put; the rows stay separate per user.
        CacheManager.getInstance(context).setUserId("7").putForPeriod("RECOM1", "101", 1, TimePeriod.DAY);
        CacheManager.getInstance(context).setUserId("8").put("RECOM1", "999");

        List<CacheEntry> entries = CacheManager.getInstance(context).setUserId("7").get("RECOM1");
        assertEquals(1, entries.size());
        assertEquals("101", entries.get(0).getDataValue());
        // A positive remaining time shows that the one-day period stored with the value has not
        // run out yet.
        assertTrue(entries.get(0).getRemainingTime() > 0);

        // The row's uid is read as the default value of its uid column; updating by that uid
        // changes only user 7's row, and user 8's "999" stays as it was.
        CacheManager.getInstance(context).update((Integer) entries.get(0).getUidColumn().getDefaultValue(), "102");
        assertEquals("102", CacheManager.getInstance(context).setUserId("7").get("RECOM1").get(0).getDataValue());
        assertEquals("999", CacheManager.getInstance(context).setUserId("8").get("RECOM1").get(0).getDataValue());

        // remove takes only the key and is called without setting a user; afterwards user 7's read
        // comes back empty.
        CacheManager.getInstance(context).remove("RECOM1");
        assertTrue(CacheManager.getInstance(context).setUserId("7").get("RECOM1").isEmpty());
    }
}
