/*
 * Tests the media-browser side of MuudMusicService, the part a car head unit browses. A
 * BackendServer shared by the whole class is started first, and its url() goes into the
 * muzik.api.baseUrl system property before any service exists. Each test resets the singletons,
 * signs in and loads an album through PlaybackTest's helpers, and then builds the service. It
 * calls onGetRoot or onLoadChildren and reads the nodes back from service.mediaTree. Results for
 * onLoadChildren are built by reflection, because the library keeps their constructor hidden.
 */
package com.melveren.muzik.cast;

import static app.player.PlaybackTest.logInAndLoadAlbum;
import static app.player.PlaybackTest.resetSingletons;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.media.MediaBrowserCompat;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The media-browser tree that a car head unit reads: who may connect, and the four top nodes. */
@RunWith(RobolectricTestRunner.class)
public class MediaBrowserTreeTest {
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // One backend for all tests in the class; the address that the service uses comes from
        // url(), so the port does not need to be known in advance.
        backend = BackendServer.start(0);
        System.setProperty("muzik.api.baseUrl", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aHeadUnitGetsTheFourTopNodes() throws Exception {
        resetSingletons();
        logInAndLoadAlbum(RuntimeEnvironment.getApplication());
        MuudMusicService service = Robolectric.buildService(MuudMusicService.class).create().get();
        // A null root from onGetRoot is how MediaBrowserServiceCompat refuses a caller, so an
        // unlisted package cannot browse.
        assertNull(service.onGetRoot("com.example.unknown", 99999, null));
        // The head unit's package is accepted and gets the root id "/".
        assertEquals("/", service.onGetRoot("com.google.android.projection.gearhead", 99999, null).getRootId());
        // what onLoadChildren("/") sends
        List<String> ids = new ArrayList<>();
        // The children are read from mediaTree directly, because the Result handed to
        // onLoadChildren is not delivered anywhere in a test.
        for (MediaBrowserCompat.MediaItem item : service.mediaTree.getChildren("/")) ids.add(item.getMediaId());
        assertEquals(List.of("__HOME__", "__EXPLORE__", "__LISTS__", "__ME__"), ids);
    }

    @Test
    public void aListGroupShowsItsPlaylists() throws Exception {
        resetSingletons();
        logInAndLoadAlbum(RuntimeEnvironment.getApplication());
        MuudMusicService service = Robolectric.buildService(MuudMusicService.class).create().get();
        // Loading group 901 starts a request whose answer arrives later, so right after this call
        // the node may still be empty.
        service.onLoadChildren("__LISTS__901", result("__LISTS__901"));
        List<String> titles = new ArrayList<>();
        // The loop polls up to 250 times, running the main looper and sleeping 20 ms each time, so
        // it waits at most about 5 s; it never fails on its own, and a timeout shows up as the
        // list mismatch below.
        for (int i = 0; i < 250 && service.mediaTree.getChildren("__LISTS__901").isEmpty(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (MediaBrowserCompat.MediaItem item : service.mediaTree.getChildren("__LISTS__901")) titles.add(item.getDescription().getTitle().toString());
        assertEquals(List.of("Yaz Hitleri", "Yol Şarkıları"), titles);
    }

    @Test
    public void theRecentRootAnswersWithTheLastListened() throws Exception {
        resetSingletons();
        logInAndLoadAlbum(RuntimeEnvironment.getApplication());
        MuudMusicService service = Robolectric.buildService(MuudMusicService.class).create().get();
        android.os.Bundle hints = new android.os.Bundle();
        // The EXTRA_RECENT hint asks onGetRoot for the root used to resume recent playback; the id
        // it returns is then loaded like any other.
        hints.putBoolean(androidx.media.MediaBrowserServiceCompat.BrowserRoot.EXTRA_RECENT, true);
        String root = service.onGetRoot("com.google.android.projection.gearhead", 99999, hints).getRootId();
        androidx.media.MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result = result(root);
        service.onLoadChildren(root, result);
        // isDone is not public; reading it by reflection shows that onLoadChildren sent or
        // detached the result before it returned.
        java.lang.reflect.Method done = result.getClass().getDeclaredMethod("isDone");
        done.setAccessible(true);
        assertEquals(true, done.invoke(result));
        // what it sent: the first of "__ME__", playable
        MediaBrowserCompat.MediaItem recent = service.mediaTree.getChildren("__ME__").get(0);
        // The recent root's answer is the first child of "__ME__": the last-listened list, marked
        // playable so the head unit can start it directly.
        assertEquals("__ME__(M_LAST_LISTEN_LIST)", recent.getMediaId());
        assertEquals(true, recent.isPlayable());
    }

    /** A subscription's result, as the library hands it to onLoadChildren (it has no public constructor). */
    @SuppressWarnings("unchecked")
    static androidx.media.MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result(Object id) throws Exception {
        java.lang.reflect.Constructor<androidx.media.MediaBrowserServiceCompat.Result> made =
                androidx.media.MediaBrowserServiceCompat.Result.class.getDeclaredConstructor(Object.class);
        made.setAccessible(true);
        // A fresh Result for every call, because a Result accepts only one send.
        return made.newInstance(id);
    }
}
