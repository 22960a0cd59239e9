package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.player2.AudioPlayer;
import app.settings.SettingsFragment;
import app.util.ShakeDetector;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.melveren.muzik.R;
import com.melveren.muzik.main.BrowseTest;
import com.melveren.muzik.main.SplashActivity;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.player.PlayerActivity;
import com.melveren.muzik.player.sleepmode.SleepDialogActivity;
import com.melveren.muzik.settings.activity.SleepModeTimerActivity;
import com.melveren.muzik.settings.services.SleepTimeBroadcastService;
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

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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

    @After
    public void releasePlayer() throws Exception {
        settle();
        if (AudioPlayer.instance != null) {
            shadowOf(AudioPlayer.instance.player.getPlaybackLooper()).unPause();
            AudioPlayer.instance.release();
        }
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
            // the activities earlier tests left open stay registered on the old local broadcasts
            java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ends what a test leaves running in the background, so that nothing of it reaches the next
     * test: the app's requests still in flight (cancelled: their callbacks skip the listeners) and
     * the play monitor (PlayEventTracker polls PlayerManager.getInstance(its context) every second
     * until the song's 30/60 s marks, which a held song never reaches). Either one, outliving its
     * test, handed the next test's PlayerManager the old test's Application, whose widgets and
     * network are not those the next test looks at.
     */
    public static void settle() throws Exception {
        java.lang.reflect.Field client = ApiRequest.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        calls.cancelAll();
        if (PlayEventTracker.instance != null) PlayEventTracker.instance.stopMonitor();
        // the monitor asks the player on the main looper, and stops after its one-second sleep
        for (int i = 0; i < 1000 && (calls.runningCallsCount() > 0 || monitorRunning()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    static boolean monitorRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
            for (StackTraceElement frame : stack)
                if (frame.getClassName().equals(PlayEventTracker.PlaybackMonitor.class.getName())) return true;
        return false;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 4000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Holds ExoPlayer's playback thread: it runs only when a test steps it (playUntilPlaying), so a
     * song never goes on to its end by itself while the test looks at the player.
     */
    public static PlayerManager heldPlayer(Context context) {
        PlayerManager player = PlayerManager.getInstance(context);
        shadowOf(((AudioPlayer) player.mediaPlayer).player.getPlaybackLooper()).pause();
        return player;
    }

    /** Steps the held playback thread until the song plays, and stops right there. */
    public static void playUntilPlaying(PlayerManager player) throws InterruptedException {
        ShadowLooper playback = shadowOf(((AudioPlayer) player.mediaPlayer).player.getPlaybackLooper());
        for (int i = 0; i < 4000 && !player.isPlaying(); i++) {
            playback.idle();
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(player.isPlaying());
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
    public void aTapOnASongOfAListPlaysItFromTheStreamUrl() throws Exception {
        List<Song> songs = logInAndLoadAlbum(context);
        PlayerManager player = heldPlayer(context);
        // a screen of the app with a song list (app.list.SongListAdapter, as the album screen shows it)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new app.list.SongListAdapter(screen, songs, "201", "Albüm", "album"));
        screen.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(songs.get(1).getId(), player.currentSong.getId());
        AudioPlayer audio = (AudioPlayer) player.mediaPlayer;
        // the stream request's answer hands its URL to the player
        waitFor(() -> audio.sourceUrl != null);
        assertTrue(audio.sourceUrl.contains("/audio/" + songs.get(1).getId() + ".wav"));
        assertEquals(songs.get(1).getId(), player.currentSong.getId());
        // each song carries its album's label and release date
        assertEquals("Demo Records", songs.get(1).getAlbum().getLabel());
        assertTrue(songs.get(1).getAlbum().getReleaseDate() != null);
    }

    @Test
    public void nextPreviousAndShuffleFollowTheQueue() throws Exception {
        List<Song> songs = logInAndLoadAlbum(context);
        PlayerManager player = heldPlayer(context);
        player.playListDefault(songs, songs.size() - 1, "201", "Albüm", "album");
        assertEquals(songs.get(songs.size() - 1).getId(), player.currentSong.getId());
        // after the last song the queue wraps to the first
        player.playNextTrack();
        assertEquals(songs.get(0).getId(), player.currentSong.getId());
        // at the first song, previous stays
        player.playPrevious();
        assertEquals(songs.get(0).getId(), player.currentSong.getId());
        player.playNextTrack();
        assertEquals(songs.get(1).getId(), player.currentSong.getId());
        player.playPrevious();
        assertEquals(songs.get(0).getId(), player.currentSong.getId());
        // the answers for the songs skipped meanwhile are dropped: the player gets the current song's stream
        AudioPlayer audio = (AudioPlayer) player.mediaPlayer;
        waitFor(() -> audio.sourceUrl != null);
        assertTrue(audio.sourceUrl.contains("/audio/" + songs.get(0).getId() + ".wav"));

        List<Song> order = new ArrayList<>(player.playlist);
        player.toggleShuffle();
        assertEquals(1, player.shuffleMode);
        assertEquals(order.size(), player.playlist.size());
        assertTrue(player.playlist.containsAll(order));
        player.toggleShuffle();
        assertEquals(order, player.playlist);
    }

    @Test
    // WorkManager then reads Robolectric's clock (System.currentTimeMillis) for the timer's delay
    @Config(instrumentedPackages = "androidx.work")
    public void theSleepTimerPausesPlayback() throws Exception {
        List<Song> songs = logInAndLoadAlbum(context);
        PlayerManager player = heldPlayer(context);
        player.playListDefault(songs, 0, "201", "Albüm", "album");
        playUntilPlaying(player);
        // Robolectric does not start the manifest's WorkManager initializer, and leaves the app's
        // processName unset: named here, WorkManager knows it runs in the app's own process
        WorkManager.initialize(context, new Configuration.Builder().setDefaultProcessName(context.getPackageName()).build());
        SleepDialogActivity dialog = Robolectric.buildActivity(SleepDialogActivity.class).setup().get();
        // a first choice of 45 minutes is marked, and its mark goes with the next choice
        android.widget.TextView fortyFive = dialog.findViewById(R.id.fourty_five_minute_text_view);
        fortyFive.performClick();
        waitFor(() -> fortyFive.getCompoundDrawables()[2] != null);
        dialog.findViewById(R.id.five_minute_text_view).performClick();
        assertEquals(null, fortyFive.getCompoundDrawables()[2]);
        assertEquals(5 * 60 * 1000L, dialog.workRequest.getWorkSpec().initialDelay);
        // answered once the request is stored and its delay set on the main looper
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(context).getWorkInfoById(dialog.workRequest.getId()).get().getState());
        // the five minutes pass at once; the held song cannot end meanwhile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> !player.isPlaying());
        assertTrue(player.paused);
        assertEquals(songs.get(0).getId(), player.currentSong.getId());
    }

    @Test
    public void theSleepModeScreenOpenedOverARunningTimerStopsItAtOnce() {
        SleepModeTimerActivity first = Robolectric.buildActivity(SleepModeTimerActivity.class).setup().get();
        first.startButton.performClick();
        ServiceController<SleepTimeBroadcastService> timer = Robolectric.buildService(SleepTimeBroadcastService.class, shadowOf(first).getNextStartedService()).create().startCommand(0, 1);
        // opened again before any tick of the countdown has reached a screen
        SleepModeTimerActivity again = Robolectric.buildActivity(SleepModeTimerActivity.class).setup().get();
        assertEquals("Durdur", again.startButton.getText().toString());
        again.startButton.performClick();
        assertEquals(again.getString(R.string.sleep_mode_closed), ShadowToast.getTextOfLatestToast());
        timer.destroy();
    }

    @Test
    public void thePlayerScreenMarksTheSongFavouriteAndOpensTheSongMenu() throws Exception {
        List<Song> songs = logInAndLoadAlbum(context);
        PlayerManager player = heldPlayer(context);
        player.playListDefault(songs, 0, "201", "Albüm", "album");
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        screen.findViewById(R.id.btn_favorite).performClick();
        // the heart's request answered: the backend has the song among the favourites
        waitFor(player.currentSong::isFavorite);
        JsonObject check = new JsonObject();
        check.addProperty("contentId", songs.get(0).getId());
        check.addProperty("type", 1);
        assertEquals("true", call(context, check, ApiEndpoints.userFavoritesCheck).get("result").getAsString());

        screen.findViewById(R.id.imageViewMenuMore).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(songs.get(0).getName(), ((TextView) menu.findViewById(R.id.tv_song_name)).getText().toString());
    }

    @Test
    public void theTabsShowTheMiniPlayerWhileASongPlays() throws Exception {
        List<Song> songs = logInAndLoadAlbum(context);
        PlayerManager player = heldPlayer(context);
        player.playListDefault(songs, 1, "201", "Albüm", "album");
        TabbedMainActivity main = BrowseTest.next(Robolectric.buildActivity(SplashActivity.class).setup().get(), TabbedMainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_miniplayer).getVisibility());
        assertEquals(songs.get(1).getName(), ((TextView) main.findViewById(R.id.tv_songname)).getText().toString());
    }

    @Test
    public void theMiniPlayersProgressFollowsItsScreenAndANewSongAfterAnEmptiedQueue() throws Exception {
        List<Song> songs = logInAndLoadAlbum(context);
        PlayerManager player = heldPlayer(context);
        player.playListDefault(songs.subList(0, 1), 0, "201", "Albüm", "album");
        org.robolectric.android.controller.ActivityController<TabbedMainActivity> tabs = Robolectric.buildActivity(TabbedMainActivity.class).setup();
        MiniPlayerFragment mini = null;
        for (androidx.fragment.app.Fragment f : tabs.get().getSupportFragmentManager().getFragments())
            if (f instanceof MiniPlayerFragment) mini = (MiniPlayerFragment) f;
        assertTrue(mini.handler3.hasCallbacks(mini.progressUpdater));
        tabs.pause();
        assertFalse(mini.handler3.hasCallbacks(mini.progressUpdater));
        tabs.resume();
        assertTrue(mini.handler3.hasCallbacks(mini.progressUpdater));
        // the queue's only song is taken out, then a list is played again
        player.removeSong(songs.get(0), true);
        assertFalse(mini.handler3.hasCallbacks(mini.progressUpdater));
        player.playListDefault(songs, 1, "201", "Albüm", "album");
        assertTrue(mini.handler3.hasCallbacks(mini.progressUpdater));
    }

    @Test
    public void aSongChangeAfterTheMiniPlayersScreenClosedLeavesTheAppRunning() throws Exception {
        List<Song> songs = logInAndLoadAlbum(context);
        PlayerManager player = heldPlayer(context);
        player.playListDefault(songs, 0, "201", "Albüm", "album");
        // the mini player of a screen that has closed still hears the player
        Robolectric.buildActivity(TabbedMainActivity.class).setup().pause().stop().destroy();
        player.playListDefault(songs, 1, "201", "Albüm", "album");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(songs.get(1).getId(), player.currentSong.getId());
    }

    @Test
    public void shakeTurnedOnInThePlaySettingsIsKeptAndFollowedByThePlayer() throws Exception {
        logInAndLoadAlbum(context);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SettingsFragment settings = new SettingsFragment();
        activity.replaceFragment(settings, android.R.id.content, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.playbackSwitch.isChecked());
        settings.playbackSwitch.setChecked(true);
        assertTrue(ShakeDetector.getInstance().listener != null);
        SettingsFragment again = new SettingsFragment();
        activity.replaceFragment(again, android.R.id.content, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.playbackSwitch.isChecked());
        again.playbackSwitch.setChecked(false);
        assertEquals(null, ShakeDetector.getInstance().listener);
    }

    @Test
    public void aNonPremiumUserGetsTheDemoStreamAndThePopupOnce() throws Exception {
        List<Song> songs = logInAndLoadAlbum(context);
        assertFalse(Login.isPremium());
        PlayerManager player = heldPlayer(context);
        player.playListDefault(songs, 0, "201", "Albüm", "album");
        playUntilPlaying(player);
        assertTrue(((AudioPlayer) player.mediaPlayer).sourceUrl.endsWith("?demo=1"));
        assertTrue(player.focusLost);
    }

    @Test
    public void shuffleOnThePlayerScreenSurvivesAReopenWithoutTurningRepeatOn() throws Exception {
        List<Song> songs = logInAndLoadAlbum(context);
        PlayerManager player = heldPlayer(context);
        player.playListDefault(songs, 0, "201", "Albüm", "album");
        Robolectric.buildActivity(PlayerActivity.class).setup().get().findViewById(R.id.imageViewShuffle).performClick();
        assertTrue(Robolectric.buildActivity(PlayerActivity.class).setup().get().findViewById(R.id.imageViewShuffle).isSelected());
        // the next tap on a list
        player.playListDefault(songs, 1, "201", "Albüm", "album");
        assertEquals(0, player.playMode);
    }

    @Test
    public void theWidgetFollowsThePlayer() throws Exception {
        List<Song> songs = logInAndLoadAlbum(context);
        PlayerManager player = heldPlayer(context);
        org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(context));
        int widget = widgets.createWidget(com.melveren.muzik.widget.MusicWidgetProvider.class, R.layout.music_widget);
        // the system enables the provider with its first widget: its minute's updates start
        new com.melveren.muzik.widget.MusicWidgetProvider().onReceive(context, new android.content.Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        assertEquals(60000L, shadowOf(context.getSystemService(android.app.AlarmManager.class)).peekNextScheduledAlarm().getIntervalMs());
        player.playListDefault(songs, 0, "201", "Albüm", "album");
        playUntilPlaying(player);
        View view = widgets.getViewFor(widget);
        // the refresh broadcast reaches the widget on the main looper
        waitFor(() -> R.drawable.pause_small == shadowOf(((android.widget.ImageButton) view.findViewById(R.id.ibtn_play)).getDrawable()).getCreatedFromResId());
        assertEquals(songs.get(0).getName(), ((TextView) view.findViewById(R.id.tv_song_name)).getText().toString());
    }
}
