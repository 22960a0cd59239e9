/*
 * Robolectric tests that open each content screen the way the app's own callers do, and check what
 * it shows against a local BackendServer. Before each test, signIn clears two static fields and
 * starts a backend with a signed-in user. After each test, stopBackend settles playback, logs out,
 * clears the same fields and stops the server. Most tests start from the main activity that
 * BrowseTest.main gives, drive a tab, a router call or a menu, and take the started activity with
 * next. They then poll with await until text served by the backend appears. Some tests first write
 * data through PlaybackTest.call, such as a favourite or a playlist, so the screen they open reads
 * it back.
 */
package com.melveren.muzik.main;

import static com.melveren.muzik.main.BrowseTest.await;
import static com.melveren.muzik.main.BrowseTest.main;
import static com.melveren.muzik.main.BrowseTest.next;
import static com.melveren.muzik.main.BrowseTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.api.ApiEndpoints;
import app.api.RequestBodies;
import app.player.PlaybackTest;
import backend.BackendServer;

import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.SongListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The content screens the tabs and list screens open, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * Started for each test in signIn and stopped in stopBackend, so no test sees the data another
     * test wrote.
     */
    BackendServer backend;
    /**
     * The application context, used for backend calls, login state and the shadowed system
     * services.
     */
    Context context;

    /**
     * Runs before every test, so each test starts signed in.
     */
    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // These static fields outlive a single test, so they are cleared here and a test does not
        // start with what an earlier one left behind.
        app.base.ActivityStack.instance = null;
        app.banner.ExploreFragment.banners = null;
        backend = BrowseTest.startAndSignIn(context);
    }

    /**
     * Runs after every test, even a failed one.
     */
    @After
    public void stopBackend() throws Exception {
        PlaybackTest.settle();
        Login.logout(context);
        // Cleared again so the next test's signIn and this teardown leave the same state.
        app.base.ActivityStack.instance = null;
        app.banner.ExploreFragment.banners = null;
        // The server is stopped last, after the steps that come before it.
        backend.stop();
    }

    /**
     * Asks the songs endpoint for one song by id and builds a Song from the "songExternalResponse"
     * object of the reply; it needs the session that signIn opened.
     */
    Song song(String id) throws Exception {
        return new Song(PlaybackTest.call(context, RequestBodies.songIdRequest(id), ApiEndpoints.songs).getAsJsonObject("songExternalResponse"));
    }

    @Test
    public void lyricsShowForThePlayingSong() throws Exception {
        // The lyrics screen is started by the same static helper the app uses, then picked up with
        // next.
        TabbedMainActivity main = main();
        com.melveren.muzik.models.SongLyrics.startLyricsActivity(main, song("101"), 0, 8);
        com.melveren.muzik.songs.SongLyricsActivity lyrics = next(main, com.melveren.muzik.songs.SongLyricsActivity.class);
        assertTrue(await(() -> texts(lyrics.getWindow().getDecorView()).contains("rüzgar eser")));
    }

    @Test
    public void aNewsItemOpensWithItsTitle() throws Exception {
        TabbedMainActivity main = main();
        app.banner.ContentRouter.route(main, 4, "801", null);
        com.melveren.muzik.actual.ActualContentActivity news = next(main, com.melveren.muzik.actual.ActualContentActivity.class);
        assertTrue(await(() -> texts(news.getWindow().getDecorView()).contains("Kuzey Band turneye çıkıyor")));
        // A news item shows its redirect button.
        assertEquals(android.view.View.VISIBLE, news.findViewById(com.melveren.muzik.R.id.btn_redirect).getVisibility());
        // an event shows its date
        app.banner.ContentRouter.route(main, 6, "802", null);
        com.melveren.muzik.actual.ActualContentActivity event = next(main, com.melveren.muzik.actual.ActualContentActivity.class);
        assertTrue(texts(event.getWindow().getDecorView()).contains("4 Ekim, Cumartesi"));
    }

    @Test
    public void theAlbumBannerPlaysTheAlbum() throws Exception {
        TabbedMainActivity main = main();
        // Tab 2 is the explore tab here: the await below checks that the current fragment became
        // an ExploreFragment.
        main.tabLayout.getTabAt(2).select();
        assertTrue(await(() -> main.navController.getCurrentFrag() instanceof app.banner.ExploreFragment
                && texts(main.navController.getCurrentFrag().getView()).contains("Yeni albüm: Şehir Işıkları")));
        app.banner.ExploreFragment explore = (app.banner.ExploreFragment) main.navController.getCurrentFrag();
        // Only the rows the RecyclerView has attached are scanned, so the album banner must
        // already be on screen; if no title matches, nothing is clicked and the queue checks below
        // fail.
        for (int i = 0; i < explore.recyclerView.getChildCount(); i++) {
            Object holder = explore.recyclerView.getChildViewHolder(explore.recyclerView.getChildAt(i));
            if (holder instanceof app.banner.BannerAdapter.BannerViewHolder
                    && "Yeni albüm: Şehir Işıkları".equals(((app.banner.BannerAdapter.BannerViewHolder) holder).title.getText().toString()))
                ((app.banner.BannerAdapter.BannerViewHolder) holder).playButton.performClick();
        }
        // The play button fills the player's playlist: here the album's 2 songs, with "Şehir
        // Işıkları" first.
        java.util.List<Song> queue = app.player.PlayerManager.getInstance(context).playlist;
        assertEquals(2, queue.size());
        assertEquals("Şehir Işıkları", queue.get(0).getName());
    }

    /**
     * Opens performer 301 as the app does, takes the started PerformerActivity and waits until its
     * adapter holds sections. The await result is not asserted, so a page that never loads fails
     * later, at the caller's own checks.
     */
    com.melveren.muzik.songs.PerformerActivity performerPage(TabbedMainActivity main) throws Exception {
        com.melveren.muzik.models.PerformerInfo.getPerformerInfo(main, "301", null, null);
        com.melveren.muzik.songs.PerformerActivity page = next(main, com.melveren.muzik.songs.PerformerActivity.class);
        await(() -> page.adapter != null && page.adapter.items != null && !page.adapter.items.isEmpty());
        return page;
    }

    @Test
    public void aVideoPlaysWithItsController() throws Exception {
        TabbedMainActivity main = main();
        app.banner.ContentRouter.route(main, 7, "101", null);
        com.melveren.muzik.videos.VideoPlayerActivity video = next(main, com.melveren.muzik.videos.VideoPlayerActivity.class);
        assertTrue(await(() -> texts(video.getWindow().getDecorView()).contains("Deniz Kenarı")));
        ((org.robolectric.shadows.ShadowVideoView) org.robolectric.shadow.api.Shadow.extract(video.videoView)).getOnPreparedListener().onPrepared(null);
        // A touch-down at (0, 0) with time 0 and no meta state, delivered to the video view; the
        // check below expects the media controller to be attached to the videoPlayerWithAdPlayback
        // container afterwards.
        video.videoView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(video.mediaController.getParent() == video.findViewById(com.melveren.muzik.R.id.videoPlayerWithAdPlayback));
    }

    @Test
    public void a360VideoOpensInTheVrPlayer() throws Exception {
        TabbedMainActivity main = main();
        app.banner.ContentRouter.route(main, 7, "106", null);
        com.melveren.muzik.videos.SimpleVrVideoActivity vr = next(main, com.melveren.muzik.videos.SimpleVrVideoActivity.class);
        // The VR activity's videoView is a container whose first child is the flat VideoView; the
        // cast throws if that child is anything else.
        android.widget.VideoView flat = (android.widget.VideoView) vr.videoView.getChildAt(0);
        ((org.robolectric.shadows.ShadowVideoView) org.robolectric.shadow.api.Shadow.extract(flat)).getOnPreparedListener().onPrepared(null);
        // The listener call moves the VR activity's state field to 1 and its status text to one
        // that starts with "Playing".
        assertEquals(1, vr.state);
        assertTrue(vr.statusText.getText().toString().startsWith("Playing"));
    }

    @Test
    public void performerMoreShowsThePerformer() throws Exception {
        com.melveren.muzik.songs.PerformerActivity page = performerPage(main());
        // onClick is called directly with the more button, as the button's listener would call it.
        page.onClick(page.moreButton);
        com.melveren.muzik.songs.PerformerMoreActivity more = next(page, com.melveren.muzik.songs.PerformerMoreActivity.class);
        assertTrue(texts(more.getWindow().getDecorView()).contains("Deniz Ay"));
        // a performer crosses a Parcel with the user's choice and its radios
        com.melveren.muzik.models.Performer chosen = new com.melveren.muzik.models.Performer(com.google.gson.JsonParser.parseString(
                "{\"id\": \"301\", \"name\": \"Deniz Ay\", \"choosenByUser\": true, \"performerRadios\": [{\"id\": \"3\", \"name\": \"Deniz Ay Radyo\", \"type\": 3}]}").getAsJsonObject());
        // The performer is written to a fresh Parcel and read back through CREATOR, so the user's
        // choice and the radio list must both survive writeToParcel and createFromParcel.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        chosen.writeToParcel(parcel, 0);
        // Reading starts where writing ended unless the position is reset to 0; without this,
        // createFromParcel would read past the written data.
        parcel.setDataPosition(0);
        com.melveren.muzik.models.Performer back = com.melveren.muzik.models.Performer.CREATOR.createFromParcel(parcel);
        assertTrue(back.isChosenByUser());
        assertEquals("Deniz Ay Radyo", back.getRadioList().get(0).getName());
    }

    @Test
    public void aPerformerPageOpenedWithoutItsPerformerStaysOpen() throws Exception {
        // Built with no intent extras, so the page has no performer; setup takes it through
        // create, start and resume, and pause().resume() runs those callbacks again.
        org.robolectric.android.controller.ActivityController<com.melveren.muzik.songs.PerformerActivity> page = org.robolectric.Robolectric.buildActivity(com.melveren.muzik.songs.PerformerActivity.class).setup();
        page.pause().resume();
        page.get().moreButton.performClick();
        // Pressing more without a performer must neither crash nor finish the page, and play-all
        // stays hidden.
        assertTrue(!page.get().isFinishing());
        assertEquals(android.view.View.GONE, page.get().playAllButton.getVisibility());
    }

    @Test
    public void allAlbumsAndPopularSongsOfAPerformer() throws Exception {
        com.melveren.muzik.songs.PerformerActivity page = performerPage(main());
        page.adapter.openPopularSongs();
        com.melveren.muzik.songs.AllSeeAlbumsActivity songs = next(page, com.melveren.muzik.songs.AllSeeAlbumsActivity.class);
        // The popular-songs list of performer 301 holds 5 songs.
        assertTrue(await(() -> songs.recyclerView.getAdapter() != null && songs.recyclerView.getAdapter().getItemCount() == 5));
        java.util.List<com.melveren.muzik.models.Album> albums = null;
        // The section whose type is 2 is the one taken as the album list; if several have that
        // type, the last one wins.
        for (com.melveren.muzik.songs.PerformerInfoAdapter.SectionItem section : page.adapter.items)
            if (section.type == 2) albums = (java.util.List) section.items;
        page.adapter.openAlbums(albums);
        com.melveren.muzik.songs.AllSeeAlbumsActivity all = next(page, com.melveren.muzik.songs.AllSeeAlbumsActivity.class);
        // The wait's result is ignored here, and the same text is asserted on the next line.
        await(() -> texts(all.getWindow().getDecorView()).contains("İlk Adım"));
        assertTrue(texts(all.getWindow().getDecorView()).contains("İlk Adım"));
    }

    /**
     * Asks the home fragment to open a song list for 300; the cast fails unless home is the
     * current fragment.
     */
    SongListActivity popularSongs(TabbedMainActivity main) throws Exception {
        ((app.home.HomeFragment) main.navController.getCurrentFrag()).openSongList(300);
        SongListActivity list = next(main, SongListActivity.class);
        // The list is measured and laid out at 1000 by 4000 pixels so its first rows are bound,
        // and findViewHolderForAdapterPosition can return them to the tests.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Returns the content of the newest PopupWindow the application shadow recorded; it throws if
     * no popup has been shown yet.
     */
    android.view.View popup() {
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w.getContentView();
    }

    @Test
    public void aSongsMenuOpensItsPerformerAndAlbum() throws Exception {
        SongListActivity list = popularSongs(main());
        // Pressing the first row's more button shows that song's menu, which popup() then finds.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.melveren.muzik.R.id.ibtn_song_list_more).performClick();
        popup().findViewById(com.melveren.muzik.R.id.ll_go_to_album).performClick();
        SongListActivity album = next(list, SongListActivity.class);
        assertTrue(await(() -> texts(album.getWindow().getDecorView()).contains("Şehir Işıkları")));
        // The menu is opened again before the second choice, so popup() returns the new window and
        // not the one already used.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.melveren.muzik.R.id.ibtn_song_list_more).performClick();
        popup().findViewById(com.melveren.muzik.R.id.ll_go_to_performer).performClick();
        com.melveren.muzik.songs.PerformerActivity performer = next(list, com.melveren.muzik.songs.PerformerActivity.class);
        assertTrue(await(() -> texts(performer.getWindow().getDecorView()).contains("Mavi Ses")));
    }

    @Test
    public void favouritesOpenFromTheLibrary() throws Exception {
        // Favourite 104 is added through the backend before the main screen opens, so the library
        // tab reads it on its first load.
        PlaybackTest.call(context, RequestBodies.contentRequest("104", 1), ApiEndpoints.userFavoritesAdd);
        TabbedMainActivity main = main();
        // Tab 3 is the library tab, whose liked-songs tile shows "1 Şarkı" once the favourite
        // above is loaded.
        main.tabLayout.getTabAt(3).select();
        assertTrue(await(() -> texts(main.getWindow().getDecorView()).contains("1 Şarkı")));
        main.findViewById(com.melveren.muzik.R.id.cl_liked_songs).performClick();
        SongListActivity favourites = next(main, SongListActivity.class);
        assertEquals(1, favourites.recyclerView.getAdapter().getItemCount());
        assertEquals("Gece Yolu", favourites.songs.get(0).getName());
    }

    @Test
    public void aSongIsSharedAndAddedToAListFromItsMenu() throws Exception {
        // the user has a list that holds a song already
        PlaybackTest.call(context, RequestBodies.nameImageRequest("Listem", ""), ApiEndpoints.playlistsCreate);
        // The id of the list just made is read from the first entry of the user's playlists, which
        // is the only list this test creates.
        String listId = PlaybackTest.call(context, RequestBodies.noParamsRequest(), ApiEndpoints.userPlaylists).getAsJsonArray("playlists").get(0).getAsJsonObject().get("id").getAsString();
        PlaybackTest.call(context, RequestBodies.songPlaylistRequest("101", listId), ApiEndpoints.playlistsAddSongs);
        SongListActivity list = popularSongs(main());
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.melveren.muzik.R.id.ibtn_song_list_more).performClick();
        popup().findViewById(com.melveren.muzik.R.id.ll_share).performClick();
        android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing() && texts(share.getWindow().getDecorView()).contains("Şehir Işıkları"));
        // The share dialog's textView2 starts a chooser; the real share intent rides inside the
        // chooser as EXTRA_INTENT, and its text carries the path checked below.
        share.findViewById(com.melveren.muzik.R.id.textView2).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("/ss/204/108"));
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.melveren.muzik.R.id.ibtn_song_list_more).performClick();
        popup().findViewById(com.melveren.muzik.R.id.ll_add_your_list).performClick();
        com.melveren.muzik.lists.activity.AddSongToMyListActivity lists = next(list, com.melveren.muzik.lists.activity.AddSongToMyListActivity.class);
        // Opening add-to-list stores the chosen song in a static holder; the first popular song
        // has id 108.
        assertEquals("108", playlist.PlaylistSongHolder.songToAdd.getId());
        // Exactly one row is expected: the list this test created.
        assertTrue(await(() -> lists.playlistRecycler.getChildCount() == 1));
        lists.playlistRecycler.getChildAt(0).performClick();
        // Choosing the list shows the static BottomSheetAlert dialog with the list_song_added
        // text.
        assertTrue(await(() -> app.util.BottomSheetAlert.dialog != null && texts(app.util.BottomSheetAlert.dialog.getWindow().getDecorView()).contains(context.getString(com.melveren.muzik.R.string.list_song_added))));
    }

    @Test
    public void anAlbumsMenuSharesItAndOpensItsPerformer() throws Exception {
        TabbedMainActivity main = main();
        // Opens album 201 the way the app does; the album shows in a SongListActivity, whose more
        // button holds the share and performer choices.
        com.melveren.muzik.models.AlbumInfo.getAlbumInfo(main, "201", null, null);
        SongListActivity album = next(main, SongListActivity.class);
        album.moreButton.performClick();
        popup().findViewById(com.melveren.muzik.R.id.layout_share).performClick();
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Yaz Sonu"));
        album.moreButton.performClick();
        popup().findViewById(com.melveren.muzik.R.id.layout_performer).performClick();
        com.melveren.muzik.songs.PerformerActivity performer = next(album, com.melveren.muzik.songs.PerformerActivity.class);
        assertTrue(await(() -> texts(performer.getWindow().getDecorView()).contains("Deniz Ay")));
    }

    /** The home section view with this id, scrolling the home list down to it. */
    static android.view.View inHome(TabbedMainActivity main, int id) throws Exception {
        // The current fragment must be the home fragment, or the cast throws.
        app.home.HomeFragment home = (app.home.HomeFragment) main.navController.getCurrentFrag();
        await(() -> {
            // Inside the await, each adapter position is scrolled to in turn until the view with
            // this id exists; the loop also stops at the end of the list or when there is no
            // adapter yet.
            for (int i = 0; home.recyclerView.getAdapter() != null && i < home.recyclerView.getAdapter().getItemCount() && main.findViewById(id) == null; i++) {
                home.recyclerView.scrollToPosition(i);
                // Idling the main looper 50 ms after each scroll lets the scroll's layout run, so
                // rows near that position are bound before the next lookup.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            }
            return main.findViewById(id) != null;
        });
        // Returns null if the view never appeared, so the caller's click fails at once.
        return main.findViewById(id);
    }

    @Test
    public void thePerformerSheetAddsAPerformerToHome() throws Exception {
        TabbedMainActivity main = main();
        app.home.HomeFragment home = (app.home.HomeFragment) main.navController.getCurrentFrag();
        // The add-performer button opens the performer sheet inside the home fragment; before any
        // change, the home row holds Deniz Ay but not Kuzey Band.
        inHome(main, com.melveren.muzik.R.id.imageViewAddPerformer).performClick();
        android.view.View row = main.findViewById(com.melveren.muzik.R.id.recyclerViewPerformers);
        await(() -> texts(row).contains("Deniz Ay"));
        assertTrue(texts(row).contains("Deniz Ay") && !texts(row).contains("Kuzey Band"));
        // Typing "kuzey" filters the sheet's performer list down to one result.
        home.searchComponent.setText("kuzey");
        androidx.recyclerview.widget.RecyclerView results = home.performerListedComponent.performerRecycler;
        assertTrue(await(() -> home.performerListedComponent.getPerformerListCount() == 1));
        // The results list is laid out so its first row has a view holder to click.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 1000);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A performer is chosen, then the choice is approved.
        home.performerListedComponent.approveButton.performClick();
        // the home performer row now holds the new performer as well
        assertTrue(await(() -> ((androidx.recyclerview.widget.RecyclerView) main.findViewById(com.melveren.muzik.R.id.recyclerViewPerformers)).getAdapter().getItemCount() == 2));
        ((androidx.recyclerview.widget.RecyclerView) main.findViewById(com.melveren.muzik.R.id.recyclerViewPerformers)).scrollToPosition(1);
        assertTrue(await(() -> texts(main.findViewById(com.melveren.muzik.R.id.recyclerViewPerformers)).contains("Kuzey Band")));
    }

    @Test
    public void allRadiosOpenFromHomeAndAGenreRadioPlays() throws Exception {
        TabbedMainActivity main = main();
        inHome(main, com.melveren.muzik.R.id.tvGoToAllRadios).performClick();
        assertTrue(await(() -> main.navController.getCurrentFrag() instanceof app.radio.AllRadiosFragment));
        app.radio.AllRadiosFragment radios = (app.radio.AllRadiosFragment) main.navController.getCurrentFrag();
        // The all-radios page has 3 tabs; tab 2 lists genre radios.
        assertEquals(3, radios.binding.tabLayout.getTabCount());
        radios.binding.tabLayout.getTabAt(2).select();
        assertTrue(await(() -> radios.getView().findViewById(com.melveren.muzik.R.id.rvRadioMusicType) != null
                && ((androidx.recyclerview.widget.RecyclerView) radios.getView().findViewById(com.melveren.muzik.R.id.rvRadioMusicType)).getAdapter() != null));
        androidx.recyclerview.widget.RecyclerView genres = radios.getView().findViewById(com.melveren.muzik.R.id.rvRadioMusicType);
        genres.measure(0, 0);
        // Laid out so the genre rows exist as children to read and click.
        genres.layout(0, 0, 1000, 1000);
        assertTrue(texts(genres).contains("Pop Radyo"));
        genres.getChildAt(0).performClick();
        // Playing the first genre radio, "Pop Radyo", fills the player's playlist with 5 songs.
        assertTrue(await(() -> app.player.PlayerManager.getInstance(context).playlist.size() == 5));
    }

    @Test
    public void thePerformerRadiosAskAgainForAPageWhoseRequestFailed() throws Exception {
        TabbedMainActivity main = main();
        inHome(main, com.melveren.muzik.R.id.tvGoToAllRadios).performClick();
        assertTrue(await(() -> main.navController.getCurrentFrag() instanceof app.radio.AllRadiosFragment));
        app.radio.AllRadiosFragment radios = (app.radio.AllRadiosFragment) main.navController.getCurrentFrag();
        // Tab 1 shows the performer radios, paged by RadioPerformerFragment.
        radios.binding.tabLayout.getTabAt(1).select();
        // the first page is asked for as the page is made; the next one, asked for once the first is shown, finds no connection
        for (int i = 0; i < 1000 && radios.getView().findViewById(com.melveren.muzik.R.id.rv_radio_performer) == null; i++)
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        // The current base URL is saved so it can be restored below.
        String url = System.getProperty("muzik.api.baseUrl");
        // Nothing is expected to listen on port 1 at the loopback address, so requests to this
        // base URL fail.
        System.setProperty("muzik.api.baseUrl", "http://127.0.0.1:1/");
        androidx.recyclerview.widget.RecyclerView list = radios.getView().findViewById(com.melveren.muzik.R.id.rv_radio_performer);
        // The performer-radios child fragment and its private loadState field are reached through
        // reflection, to read the paging state that no public member shows.
        Object performers = radios.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof app.radio.RadioPerformerFragment).findFirst().get();
        java.lang.reflect.Field state = app.radio.RadioPerformerFragment.class.getDeclaredField("loadState");
        state.setAccessible(true);
        // One row shows: the first page loaded, and the request for the next one failed.
        assertTrue(await(() -> list.getChildCount() == 1));
        // a later scroll at the list's end (as a finger's drag dispatches it) asks for that page again, and its empty answer ends the list
        java.lang.reflect.Method scrolled = androidx.recyclerview.widget.RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
        scrolled.setAccessible(true);
        // The base URL is restored before the scroll, so the request asked for again reaches the
        // backend.
        System.setProperty("muzik.api.baseUrl", url);
        scrolled.invoke(list, 0, 0);
        // Field.getInt declares IllegalAccessException, which the lambda turns into false so
        // polling continues; loadState -1 is the ended state the check waits for.
        assertTrue(await(() -> { try { return state.getInt(performers) == -1; } catch (IllegalAccessException e) { return false; } }));
    }

    @Test
    public void theHomeInfoTilesOpenTheNewestAlbumsAndTheClips() throws Exception {
        TabbedMainActivity main = main();
        androidx.recyclerview.widget.RecyclerView tiles = (androidx.recyclerview.widget.RecyclerView) inHome(main, com.melveren.muzik.R.id.recyclerViewPopularMuud);
        // The first info tile opens the album list fragment, which shows "Şehir Işıkları".
        tiles.getChildAt(0).performClick();
        assertTrue(await(() -> main.navController.getCurrentFrag() instanceof app.browse.AlbumListFragment
                && texts(main.navController.getCurrentFrag().getView()).contains("Şehir Işıkları")));
        // Back returns to home; the home rows are looked up again, as the old list may have been
        // replaced.
        main.onBackPressed();
        await(() -> main.navController.getCurrentFrag() instanceof app.home.HomeFragment);
        androidx.recyclerview.widget.RecyclerView again = (androidx.recyclerview.widget.RecyclerView) inHome(main, com.melveren.muzik.R.id.recyclerViewPopularMuud);
        again.scrollToPosition(2);
        // Scrolling only asks for a layout, so the wait lets position 2 be bound before it is
        // clicked.
        assertTrue(await(() -> again.findViewHolderForAdapterPosition(2) != null));
        again.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(await(() -> main.navController.getCurrentFrag() instanceof app.clips.player.CategoryFragment));
        // a clip of the list plays
        await(() -> main.findViewById(com.melveren.muzik.R.id.rv_clip_detail_all_list) != null);
        androidx.recyclerview.widget.RecyclerView clips = main.findViewById(com.melveren.muzik.R.id.rv_clip_detail_all_list);
        assertTrue(await(() -> clips.findViewHolderForAdapterPosition(0) != null));
        assertEquals("Deniz Kenarı (Klip)", ((android.widget.TextView) clips.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.melveren.muzik.R.id.tv_clip_list_song_name)).getText().toString());
        clips.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(await(() -> main.navController.getCurrentFrag() instanceof app.clips.player.VideoPlayerFragment));
        main.navController.getCurrentFrag().getView().findViewById(com.melveren.muzik.R.id.btnClipPlay).performClick();
        // The clip's play button starts the full VideoPlayerActivity; next fetches it, and its
        // result is not used.
        next(main, com.melveren.muzik.videos.VideoPlayerActivity.class);
    }

    @Test
    public void aNewsBannerOpensFromExplore() throws Exception {
        TabbedMainActivity main = main();
        main.tabLayout.getTabAt(2).select();
        assertTrue(await(() -> main.navController.getCurrentFrag() instanceof app.banner.ExploreFragment));
        app.banner.ExploreFragment explore = (app.banner.ExploreFragment) main.navController.getCurrentFrag();
        // Scrolling to position 4 brings the news banner into the attached rows that the loop
        // below scans.
        explore.recyclerView.scrollToPosition(4);
        await(() -> texts(explore.getView()).contains("Kuzey Band turneye çıkıyor"));
        for (int i = 0; i < explore.recyclerView.getChildCount(); i++) {
            Object holder = explore.recyclerView.getChildViewHolder(explore.recyclerView.getChildAt(i));
            if (holder instanceof app.banner.BannerAdapter.BannerViewHolder
                    && "Kuzey Band turneye çıkıyor".equals(((app.banner.BannerAdapter.BannerViewHolder) holder).title.getText().toString()))
                ((app.banner.BannerAdapter.BannerViewHolder) holder).image.performClick();
        }
        com.melveren.muzik.actual.ActualContentActivity news = next(main, com.melveren.muzik.actual.ActualContentActivity.class);
        assertTrue(texts(news.getWindow().getDecorView()).contains("Grup sonbaharda on şehirde sahne alacak."));
    }

    @Test
    public void theLibraryListsFollowedPerformersAndFavouriteAlbums() throws Exception {
        // Favourite 202 is added with type 2; the albums page below counts "1 Albüm".
        PlaybackTest.call(context, RequestBodies.contentRequest("202", 2), ApiEndpoints.userFavoritesAdd);
        TabbedMainActivity main = main();
        main.tabLayout.getTabAt(3).select();
        app.library.LibraryMainFragment library = (app.library.LibraryMainFragment) main.navController.getCurrentFrag();
        await(() -> library.binding.viewPager.getAdapter() != null);
        // Pages change without animation, so the newly shown page's fragment loads without waiting
        // for a transition.
        library.binding.viewPager.setCurrentItem(1, false);
        boolean ok = await(() -> texts(main.getWindow().getDecorView()).contains("1 Sanatçı") && texts(main.getWindow().getDecorView()).contains("Deniz Ay"));
        // If the wait fails, the screen's whole text is the assertion message, to show what was
        // there instead.
        assertTrue(texts(main.getWindow().getDecorView()), ok);
        library.binding.viewPager.setCurrentItem(2, false);
        assertTrue(await(() -> texts(main.getWindow().getDecorView()).contains("1 Albüm") && texts(main.getWindow().getDecorView()).contains("Gece Yolu")));
    }

    @Test
    public void theLibrarysAlbumsPageSignedOutShowsItsEmptyListAndItsSearchCloses() throws Exception {
        // Signs out before the fragment is made, so it loads with no session.
        Login.logout(context);
        app.library.LibraryAlbumsFragment albums = new app.library.LibraryAlbumsFragment();
        app.base.BaseActivity host = org.robolectric.Robolectric.buildActivity(app.base.BaseActivity.class).setup().get();
        // commitNow creates the fragment's view before this line returns, so binding can be read
        // at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, albums).commitNow();
        assertEquals(android.view.View.GONE, albums.binding.pbLoading.getVisibility());
        assertEquals(android.view.View.VISIBLE, albums.binding.rvLibraryAlbums.getVisibility());
        albums.binding.ivLibraryAlbumsSearchIcon.performClick();
        // Pressing the search icon opens the search; onLeftClick with an empty string then closes
        // it, and the count still reads "0 Albüm".
        albums.onLeftClick("");
        assertEquals("0 Albüm", albums.binding.tvAlbumCount.getText().toString());
    }

    @Test
    public void theNotificationPromptLeadsToTheSettingsDialogWhenRefused() throws Exception {
        // With notifications off, the main activity asks for POST_NOTIFICATIONS as it opens.
        shadowOf(context.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        TabbedMainActivity main = main();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", asked.requestedPermissions[0]);
        // The request is answered as a denial, in the way the platform would deliver it, which
        // leads to a FullScreenDialog.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof session.FullScreenDialog);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof session.FullScreenDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRequiredUpdateAsksToUpdate() throws Exception {
        TabbedMainActivity main = main();
        // A required update shows the static AlertDialogHelper dialog with the "Güncelle" text.
        main.onUpdateRequired(true);
        assertTrue(app.util.AlertDialogHelper.dialog.isShowing()
                && texts(app.util.AlertDialogHelper.dialog.getWindow().getDecorView()).contains("Güncelle"));
    }

    @Test
    public void exploreFollowsTheNetwork() throws Exception {
        TabbedMainActivity main = main();
        main.tabLayout.getTabAt(2).select();
        assertTrue(await(() -> main.navController.getCurrentFrag() instanceof app.banner.ExploreFragment
                && texts(main.navController.getCurrentFrag().getView()).contains("Yeni albüm: Şehir Işıkları")));
        app.banner.ExploreFragment explore = (app.banner.ExploreFragment) main.navController.getCurrentFrag();
        android.net.ConnectivityManager connectivity = context.getSystemService(android.net.ConnectivityManager.class);
        // The active network is saved so it can be put back after the offline step.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The connectivity broadcast is sent by hand after each change, so the fragment's receiver
        // runs.
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Right after losing the network, the wait holds once the adapter is missing or its
        // offline flag is false.
        assertTrue(await(() -> explore.adapter == null || !explore.adapter.offline));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // After the network returns, the wait holds once the adapter exists, its offline flag is
        // true and the album banner shows again.
        assertTrue(await(() -> explore.adapter != null && explore.adapter.offline
                && texts(explore.getView()).contains("Yeni albüm: Şehir Işıkları")));
    }
}
