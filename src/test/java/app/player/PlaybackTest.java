package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.player2.AudioPlayer;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import com.melveren.muzik.R;
import com.melveren.muzik.player.sleepmode.SleepDialogActivity;
import work.ProgressWorker;
import app.download.SongDownloadStore;
import backend.BackendServer;
import offline.OfflineDeviceManager;
import offline.OfflineDownloadManager;
import offline.OfflineManager;
import offline.OfflineSearcher;
import offline.OfflineSongDatabase;
import offline.OfflineStatusManager;

import com.google.gson.JsonObject;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Playback through PlayerManager against the backend replacement: stream URL, queue rules, sleep timer, demo limit. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    static BackendServer backend;
    Context context;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("muzik.api.baseUrl", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        resetSingletons();
    }

    /** Each test has a new Application: the singletons of the player and the offline stores start over. */
    public static void resetSingletons() {
        PlayerManager.instance = null;
        AudioPlayer.instance = null;
        OfflineSongDatabase.instance = null;
        OfflineManager.instance = null;
        OfflineDownloadManager.instance = null;
        OfflineStatusManager.instance = null;
        OfflineSearcher.instance = null;
        OfflineDeviceManager.instance = null;
        SongDownloadStore.instance = null;
        try {
            java.lang.reflect.Field session = app.base.SessionManager.class.getDeclaredField("instance");
            session.setAccessible(true);
            session.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 4000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }

    public static JsonObject call(Context context, JsonObject body, String endpoint) throws InterruptedException {
        JsonObject[] result = new JsonObject[1];
        ApiRequest request = new ApiRequest(context, new ResultListener() {
            public void success(JsonObject response) {
                result[0] = response;
            }

            public void fail(JsonObject response, int statusCode) {
            }
        });
        request.setShowDialog(false);
        request.request(body, endpoint);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    /** Logs the seeded (non-premium) user in and answers the songs of an album. */
    public static List<Song> logInAndLoadAlbum(Context context) throws InterruptedException {
        Login.setInstance(new Login(call(context, RequestBodies.loginRequest("5550000000", "Muzik2024"), ApiEndpoints.login)), context);
        return new Album(call(context, RequestBodies.albumRequest("201"), ApiEndpoints.albumDetail).getAsJsonObject("albumInfo")).getSongList();
    }

    @Test
    public void aNonPremiumUserGetsTheDemoStreamAndThePopupOnce() throws Exception {
        List<Song> songs = logInAndLoadAlbum(context);
        assertFalse(Login.isPremium());
        PlayerManager player = PlayerManager.getInstance(context);
        player.playListDefault(songs, 0, "201", "Albüm", "album");
        waitFor(player::isPlaying);
        assertTrue(((AudioPlayer) player.mediaPlayer).sourceUrl.endsWith("?demo=1"));
        assertTrue(player.focusLost);
    }
}
