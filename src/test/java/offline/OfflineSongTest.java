/*
 * Runs two Robolectric tests of a premium user's offline songs against one BackendServer, which
 * the class starts on a free port and points the app at through the muzik.api.baseUrl property.
 * Each test resets the singletons and logs in. It then buys package 107 by mobile payment, marks
 * it paid directly on the server and logs in again. The first test downloads a song, checks the
 * stored file, finds it by offline search, plays it with no network and deletes it from the
 * offline screen. The second test makes the server's offline list trade one song for another and
 * waits for the local store to follow.
 */
package offline;

import static app.player.PlaybackTest.call;
import static app.player.PlaybackTest.heldPlayer;
import static app.player.PlaybackTest.logInAndLoadAlbum;
import static app.player.PlaybackTest.playUntilPlaying;
import static app.player.PlaybackTest.resetSingletons;
import static app.player.PlaybackTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import app.api.ApiEndpoints;
import app.player.PlayerManager;
import app.player2.AudioPlayer;
import backend.BackendServer;

import com.google.gson.JsonObject;
import com.melveren.muzik.models.Song;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** A premium user's offline song: downloaded from the replacement, stored scrambled, found, played with no network. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSongTest {
    /**
     * Shared by both tests, so the server's users and their packages carry over from one test to
     * the next; each test still pays again, and markPaid's addPackage only renews the package's
     * expiry.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system pick a free port; url() then reads the port actually bound.
        backend = BackendServer.start(0);
        // Set once before either test runs, so every request the app builds goes to this server.
        System.setProperty("muzik.api.baseUrl", backend.url());
    }

    @After
    public void releasePlayer() {
        // The playback looper is unpaused first so the tasks queued on it run instead of staying
        // held while the player is released.
        shadowOf(AudioPlayer.instance.player.getPlaybackLooper()).unPause();
        // AudioPlayer.instance is one shared player; releasing it here keeps one test's playback
        // from reaching into the next.
        AudioPlayer.instance.release();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Returns the album's songs as loaded by the second login, after payment; the first login is
     * needed because the payment route answers 504 without a session.
     */
    static List<Song> logInAsPremiumAndLoadAlbum(Context context) throws InterruptedException {
        // Both storage roots report 100000 free and available blocks, so free-space checks on the
        // way to a download find room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        logInAndLoadAlbum(context);
        // the test's own payment makes the user premium; the next login carries the package
        JsonObject body = new JsonObject();
        body.addProperty("packageId", "107");
        String url = call(context, body, ApiEndpoints.mobilePaymentUrlSubscription).get("operationURL").getAsString();
        // The token is everything after the last '/'; markPaid is a direct call rather than an
        // HTTP request, and it records the package only the first time a token is paid.
        backend.markPaid(url.substring(url.lastIndexOf('/') + 1));
        return logInAndLoadAlbum(context);
    }

    @Test
    public void anOfflineSongIsStoredFoundAndPlaysWithoutNetwork() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        resetSingletons();
        PlayerManager player = heldPlayer(context);
        // The third song of the album (index 2); the offline search below must find it by "Dalga".
        Song song = logInAsPremiumAndLoadAlbum(context).get(2);

        // the store's start-up resume (2 s after it opens) re-queues a song it saw half-way, unless a download
        // kept alive in the last 5 s: as the downloader's watcher does each second, so it can't catch this one
        app.base.SessionManager.getInstance(context).keepAlive();
        OfflineDownloadManager.getInstance(context).addSongAsync(song, null, null, 0);
        // findSong is called twice so the null check guards the status read; the wait ends once
        // the row exists and its status reads 1.
        waitFor(() -> OfflineSongDatabase.getInstance(context).findSong(song.getId()) != null
                && OfflineSongDatabase.getInstance(context).findSong(song.getId()).getSongStatus() == 1);
        File file = PlayerManager.resolveSongFile(OfflineSongDatabase.getInstance(context), song, context);
        // A premium user gets the full 8-second WAV: 8000 samples/s × 8 s × 2 bytes = 128000 data
        // bytes plus a 44-byte header, 128044; the stored file is 128000 bytes longer, so a plain
        // copy of the download fails this check.
        assertEquals(128044 + 128000, file.length());
        assertEquals(song.getId(), OfflineSearcher.getInstance(context).searchSongs("Dalga").get(0).getId());

        // With no active network, playback has to come from the stored file.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(context).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");
        player.playSong(song, "0", "offline");
        playUntilPlaying(player);
        assertEquals(song.getId(), player.currentSong.getId());
        // sourceUrl staying null shows the player was handed no stream address.
        assertNull(((AudioPlayer) player.mediaPlayer).sourceUrl);

        // the offline screen lists it; its delete confirmation removes the song and its file
        com.melveren.muzik.offline.OfflineActivity screen =
                org.robolectric.Robolectric.buildActivity(com.melveren.muzik.offline.OfflineActivity.class,
                        new android.content.Intent(context, com.melveren.muzik.offline.OfflineActivity.class).putExtra("route", "song")).setup().get();
        app.offline.OfflineSongsFragment page = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof app.offline.OfflineSongsFragment) page = (app.offline.OfflineSongsFragment) f;
        // Copied into a final variable so the lambdas below can capture it; page itself is
        // reassigned in the loop.
        app.offline.OfflineSongsFragment songsPage = page;
        // Exactly one item: the song downloaded above is the only offline song at this point.
        waitFor(() -> songsPage.songsAdapter != null && songsPage.songsAdapter.getItemCount() == 1);
        assertEquals(song.getId(), app.offline.OfflineSongsFragment.songs.get(0).getId());
        // a search with no match hides the list; clearing the box shows the songs again
        songsPage.dispatchTextSearch("song", "eşleşmeyen");
        assertEquals(android.view.View.GONE, songsPage.songsCard.getVisibility());
        songsPage.onQueryChanged("song", "");
        assertEquals(android.view.View.VISIBLE, songsPage.songsCard.getVisibility());
        // Opens the delete confirmation, which is kept in AlertDialogHelper.dialog; its positive
        // button confirms.
        songsPage.songsAdapter.confirmDeleteSong(0, app.offline.OfflineSongsFragment.songs.get(0));
        app.util.AlertDialogHelper.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the database row and the file must be gone before the wait ends.
        waitFor(() -> OfflineSongDatabase.getInstance(context).findSong(song.getId()) == null && !file.exists());
    }

    @Test
    public void theSyncSwapsASongThatTheServerReplacedKeepingTheCount() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        resetSingletons();
        heldPlayer(context);
        List<Song> songs = logInAsPremiumAndLoadAlbum(context);
        // Only kept is downloaded; replaced is the second album song, which the server's list is
        // made to hold instead.
        Song kept = songs.get(0), replaced = songs.get(1);
        app.base.SessionManager.getInstance(context).keepAlive();
        OfflineDownloadManager.getInstance(context).addSongAsync(kept, null, null, 0);
        // Waits only for the row to exist, not for any status.
        waitFor(() -> OfflineSongDatabase.getInstance(context).findSong(kept.getId()) != null);

        // another device swaps the song for another one: the server's list keeps its count
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        ids.add(Integer.parseInt(kept.getId()));
        // The server's offlineUpdate adds or removes the songUniqueIdList ids by the body's
        // isActive, and refuses with 400 unless the user is premium, which is why the premium
        // login comes first.
        call(context, app.api.RequestBodies.songUniqueIdsRequest(ids, 0, 0, "0"), ApiEndpoints.offlineSongsDownloadUpdate);
        ids = new com.google.gson.JsonArray();
        ids.add(Integer.parseInt(replaced.getId()));
        call(context, app.api.RequestBodies.songUniqueIdsRequest(ids, 1, 0, "0"), ApiEndpoints.offlineSongsDownloadUpdate);
        OfflineSyncManager.getInstance(context).refreshFromServer();
        OfflineManager store = OfflineManager.getInstance(context);
        // Holds only once the local store has replaced and no longer has kept.
        java.util.function.BooleanSupplier swapped = () -> store.hasSong(Integer.parseInt(replaced.getId())) && !store.hasSong(Integer.parseInt(kept.getId()));
        waitFor(swapped);
        // Checked again after waitFor returns, so a condition that never held fails the test here.
        assertTrue(swapped.getAsBoolean());
    }
}
