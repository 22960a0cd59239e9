/*
 * Checks the search history store through its singleton: each test drops the cached instance,
 * builds a new one on the test's application and empties it, then adds keywords and reads them
 * back with getHistory. One test checks the 20-row cap and the newest-first order, and the other
 * checks that a keyword searched again moves to the top instead of being stored twice.
 */
package app.search3;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.melveren.muzik.models.SearchKeywordItem;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search tab's history: newest first, one row per keyword and type, at most 20 rows. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryDbTest {
    SearchHistoryDb history;

    @Before
    public void setUp() {
        // Dropping the cached instance makes getInstance build one on this test's application
        // instead of reusing one an earlier test made.
        SearchHistoryDb.instance = null;
        history = SearchHistoryDb.getInstance(RuntimeEnvironment.getApplication());
        // Each test starts from an empty history, so the exact sizes asserted below hold.
        history.clearAll();
    }

    @Test
    public void keepsTheTwentyNewestSearchesNewestFirst() {
        for (int i = 1; i <= 22; i++) {
            // 22 different keywords of the same type, two more than the cap, with ids "1" to "22".
            history.addKeyword("song " + i, null, "Şarkı", 1, String.valueOf(i), null, false);
        }
        List<SearchKeywordItem> items = history.getHistory();
        assertEquals(20, items.size());
        assertEquals("song 22", items.get(0).getKeyword());
        // With 22 added and 20 kept newest first, index 0 is song 22 and index 19 is song 3, so
        // songs 1 and 2, the oldest, were the ones dropped.
        assertEquals("song 3", items.get(19).getKeyword());
    }

    @Test
    public void searchingAgainMovesTheKeywordToTheTop() {
        history.addKeyword("Sezen'in şarkısı", null, "Şarkı", 1, "7", null, false);
        history.addKeyword("Tarkan", null, "Sanatçı", 3, "9", null, false);
        // The same keyword and type again: the size stays at 2, not 3, and this keyword comes
        // before the one added between the two calls.
        history.addKeyword("Sezen'in şarkısı", null, "Şarkı", 1, "7", null, false);
        List<SearchKeywordItem> items = history.getHistory();
        assertEquals(2, items.size());
        assertEquals("Sezen'in şarkısı", items.get(0).getKeyword());
        assertEquals("Tarkan", items.get(1).getKeyword());
    }
}
