package com.melveren.muzik.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;
import app.api.RequestBodies;
import app.player.PlaybackTest;
import backend.BackendServer;

import com.melveren.muzik.R;
import com.melveren.muzik.library.activity.LibraryAddSongActivity;
import com.melveren.muzik.library.activity.LibraryCreateListStepTwoActivity;
import com.melveren.muzik.lists.activity.CreateListActivity;
import com.melveren.muzik.lists.activity.EditMyListActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.songs.SongListActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen, its tabs and the list screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    BackendServer backend;
    Context context;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // the tab a test left selected would open the next test's tabs
        app.base.ActivityStack.instance = null;
        backend = startAndSignIn(context);
    }

    /** Starts the backend replacement, points the app at it and signs the demo user in. */
    public static BackendServer startAndSignIn(Context context) throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("muzik.api.baseUrl", backend.url());
        PlaybackTest.resetSingletons();
        // free space on the device, or the offline-download check broadcasts "no space" and every open screen shows it
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100000, 100000, 100000);
        Login.setInstance(new Login(PlaybackTest.call(context, RequestBodies.loginRequest("5550000000", "Muzik2024"), ApiEndpoints.login)), context);
        return backend;
    }

    @After
    public void stopBackend() throws Exception {
        PlaybackTest.settle();
        Login.logout(context);
        backend.stop();
    }

    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    static Intent started(android.app.Activity from) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The activity the given one starts next, built and shown. */
    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) throws Exception {
        Intent next = started(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The tabs, with the activities their start opens set aside. */
    static TabbedMainActivity main() {
        TabbedMainActivity main = Robolectric.buildActivity(TabbedMainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) { }
        return main;
    }

    // one frame of the screen, as the device draws it (Robolectric does not draw)
    static boolean drawn(android.app.Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        return true;
    }

    static String texts(View v) {
        if (v == null) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void eachTabOpensWithTheBackendsData() throws Exception {
        TabbedMainActivity main = Robolectric.buildActivity(TabbedMainActivity.class).setup().get();
        // home: a performer; search: the suggested keywords; explore: a banner; library: the user's song count
        String[] expected = {"Deniz Ay", "deniz", "Yeni albüm: Şehir Işıkları", "0 Şarkı"};
        Class<?>[] roots = {app.home.HomeFragment.class, app.search.SearchFragment.class,
                app.banner.ExploreFragment.class, app.library.LibraryMainFragment.class};
        for (int tab = 0; tab < 4; tab++) {
            main.tabLayout.getTabAt(tab).select();
            String want = expected[tab];
            assertTrue(await(() -> texts(main.navController.getCurrentFrag().getView()).contains(want)));
            assertTrue(roots[tab].isInstance(main.navController.getCurrentFrag()));
            assertTrue(roots[tab].isInstance(main.getRootFragment(tab)));
        }
    }
    @Test
    public void aSongListOpensFromHomeWithItsSongs() throws Exception {
        TabbedMainActivity main = main();
        ((app.home.HomeFragment) main.navController.getCurrentFrag()).openSongList(300);
        SongListActivity list = next(main, SongListActivity.class);
        // the 12 songs of the catalog, the most played first
        assertTrue(texts(list.getWindow().getDecorView()).contains("12 Şarkı"));
        assertEquals(12, list.recyclerView.getAdapter().getItemCount());
        assertEquals("Şehir Işıkları", list.songs.get(0).getName());
        // the foreign songs' list is keyed by its own id, not by the domestic one
        ((app.home.HomeFragment) main.navController.getCurrentFrag()).openSongList(301);
        assertEquals("301", next(main, SongListActivity.class).playlistId);
    }

    @Test
    public void searchFindsASongByAWordWithoutItsAccents() throws Exception {
        TabbedMainActivity main = Robolectric.buildActivity(TabbedMainActivity.class).setup().get();
        main.tabLayout.getTabAt(1).select();
        assertTrue(await(() -> main.navController.getCurrentFrag() instanceof app.search.SearchFragment
                && ((app.search.SearchFragment) main.navController.getCurrentFrag()).resultsAdapter != null));
        app.search.SearchFragment search = (app.search.SearchFragment) main.navController.getCurrentFrag();
        // the user types into the search box; the results panel opens by a motion transition, which advances as the screen is drawn
        search.searchComponent.getSearchView().setText("isiklari");
        assertTrue(await(() -> drawn(main) && "readysearch".equals(search.searchState)));
        // the songs page of the results
        search.tabLayout.getTabAt(1).select();
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) search.viewPager.getChildAt(0);
        assertTrue(await(() -> pages.findViewHolderForAdapterPosition(1) != null
                && texts(pages.findViewHolderForAdapterPosition(1).itemView).contains("Şehir Işıkları")));
        assertTrue(!texts(pages.findViewHolderForAdapterPosition(1).itemView).contains("Deniz Kenarı"));
    }

    @Test
    public void theSearchCategoryTilesShowTheirTitlesInTheCard() throws Exception {
        TabbedMainActivity main = main();
        main.tabLayout.getTabAt(1).select();
        assertTrue(await(() -> main.navController.getCurrentFrag() instanceof app.search.SearchFragment
                && texts(main.navController.getCurrentFrag().getView()).contains("Ruh Hali")));
        com.melveren.muzik.components.BestCategoryItemComponent tile = tile(main.navController.getCurrentFrag().getView(), "Ruh Hali");
        tile.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tile.layout(0, 0, 300, tile.getMeasuredHeight());
        // with no pre-title the title moves up into its place, still inside the card
        assertTrue(tile.titleView.getTop() + tile.titleView.getTranslationY() >= tile.cardLayout.getPaddingTop());
    }

    static com.melveren.muzik.components.BestCategoryItemComponent tile(View v, String title) {
        if (v instanceof com.melveren.muzik.components.BestCategoryItemComponent
                && title.contentEquals(((com.melveren.muzik.components.BestCategoryItemComponent) v).titleView.getText()))
            return (com.melveren.muzik.components.BestCategoryItemComponent) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (tile(((ViewGroup) v).getChildAt(i), title) != null) return tile(((ViewGroup) v).getChildAt(i), title);
        return null;
    }

    @Test
    public void aPerformerPageShowsTheAlbums() throws Exception {
        TabbedMainActivity main = main();
        com.melveren.muzik.models.PerformerInfo.getPerformerInfo(main, "301", null, null);
        com.melveren.muzik.songs.PerformerActivity page = next(main, com.melveren.muzik.songs.PerformerActivity.class);
        await(() -> page.adapter != null && page.adapter.items != null && !page.adapter.items.isEmpty());
        // the page's album section lists the performer's two albums
        java.util.List<String> albums = new java.util.ArrayList<>();
        for (com.melveren.muzik.songs.PerformerInfoAdapter.SectionItem section : page.adapter.items)
            if (section.type == 2)
                for (Object album : section.items) albums.add(((com.melveren.muzik.models.Album) album).getName()
                        + " " + ((com.melveren.muzik.models.Album) album).getReleaseDate());
        // each with its release month as the page reads it (PerformerActivity.isRecentAlbum)
        assertTrue(albums.toString(), albums.contains("Yaz Sonu Haziran 2024") && albums.contains("İlk Adım Eylül 2021") && albums.size() == 2);
        assertTrue(texts(page.getWindow().getDecorView()).contains("Deniz Ay"));
    }

    @Test
    public void theSongListAndLibrarySearchBoxesFilter() throws Exception {
        TabbedMainActivity main = main();
        ((app.home.HomeFragment) main.navController.getCurrentFrag()).openSongList(300);
        SongListActivity list = next(main, SongListActivity.class);
        // "Listede Ara": a word keeps the songs whose name, performer or album holds it, dotted i or not
        list.searchComponent.getSearchView().setText("kirik");
        assertTrue(await(() -> list.recyclerView.getAdapter().getItemCount() == 1));
        assertEquals("Kırık Tel", list.songs.get(0).getName());
        // the library: the search icon opens the box, and a list's name keeps that list
        PlaybackTest.call(context, RequestBodies.nameImageRequest("yolculuk", "24"), ApiEndpoints.playlistsCreate);
        PlaybackTest.call(context, RequestBodies.nameImageRequest("spor", "24"), ApiEndpoints.playlistsCreate);
        main.tabLayout.getTabAt(3).select();
        View library = main.navController.getCurrentFrag().getView();
        assertTrue(await(() -> texts(library).contains("2 Liste")));
        library.findViewById(R.id.iv_library_search_icon).performClick();
        ((com.melveren.muzik.search.component.SearchComponent) library.findViewById(R.id.librarySearchComponent)).getSearchView().setText("yolculuk");
        RecyclerView lists = library.findViewById(R.id.rv_library_my_list);
        assertTrue(await(() -> texts(library).contains("1 Liste") && lists.getAdapter().getItemCount() == 1));
    }

    @Test
    public void aPlaylistIsCreatedASongAddedAndRemoved() throws Exception {
        org.robolectric.android.controller.ActivityController<TabbedMainActivity> tabs = Robolectric.buildActivity(TabbedMainActivity.class).setup();
        TabbedMainActivity main = tabs.get();
        main.tabLayout.getTabAt(3).select();
        assertTrue(await(() -> texts(main.navController.getCurrentFrag().getView()).contains("0 Şarkı")));
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // the library's create button; a name is entered and saved
        main.navController.getCurrentFrag().getView().findViewById(R.id.tv_library_create_list).performClick();
        CreateListActivity create = Robolectric.buildActivity(CreateListActivity.class, started(main)).setup().get();
        ((android.widget.EditText) create.findViewById(R.id.et_create_list_name)).setText("Listem");
        create.binding.btnCreate.performClick();
        Intent stepTwo = started(create);
        // back on the library tab, the user has one list
        tabs.pause().resume();
        assertTrue(await(() -> texts(main.navController.getCurrentFrag().getView()).contains("1 Liste")));
        // the new list's page opens the song picker: a song is found by a word and tapped
        LibraryCreateListStepTwoActivity two = Robolectric.buildActivity(LibraryCreateListStepTwoActivity.class, stepTwo).setup().get();
        assertTrue(await(() -> texts(two.getWindow().getDecorView()).contains("Listem")));
        two.getBinding().headerLayout.performClick();
        LibraryAddSongActivity add = Robolectric.buildActivity(LibraryAddSongActivity.class, started(two)).setup().get();
        RecyclerView found = add.findViewById(R.id.rv_similar_songs_from_search);
        // before a search, the picker offers the songs of the app's default list
        assertTrue(await(() -> texts(found).contains("Şehir Işıkları")));
        ((com.melveren.muzik.search.component.SearchComponent) add.findViewById(R.id.librarySearchComponent)).getSearchView().setText("kenari");
        assertTrue(await(() -> texts(found).contains("Deniz Kenarı") && !texts(found).contains("Şehir Işıkları")));
        found.getChildAt(0).performClick();
        assertTrue(await(() -> app.util.BottomSheetAlert.dialog.isShowing()));
        // the picker closes onto the list's page, which holds the song
        add.findViewById(R.id.iv_add_song_close).performClick();
        SongListActivity list = Robolectric.buildActivity(SongListActivity.class, started(add)).setup().get();
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertEquals("Deniz Kenarı", list.songs.get(0).getName());
        // the list's menu, edit: the song is checked, deleted and the list saved
        list.moreButton.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.my_list_edit_button).performClick();
        Intent editing = started(list);
        EditMyListActivity edit = Robolectric.buildActivity(EditMyListActivity.class, editing).setup().get();
        RecyclerView rows = edit.findViewById(R.id.rv_edit_my_list);
        assertTrue(await(() -> texts(rows).contains("Deniz Kenarı")));
        rows.getChildAt(0).findViewById(R.id.ibtn_delete).performClick();
        edit.deleteSelectedText.performClick();
        edit.findViewById(R.id.tv_button_save_my_list).performClick();
        assertTrue(await(edit::isFinishing));
        shadowOf(list).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aPageOfTheSongPickerIsMadeAgainAfterARotation() throws Exception {
        // the picker pages a default list of 30 songs or more; a rotation makes each page again
        com.melveren.muzik.models.PlayList list = new com.melveren.muzik.models.PlayList(PlaybackTest.call(context, RequestBodies.playlistIdRequest("4727722"), ApiEndpoints.playlist).getAsJsonObject("playlist"));
        org.robolectric.android.controller.ActivityController<LibraryAddSongActivity> picker = Robolectric.buildActivity(LibraryAddSongActivity.class, new Intent().putExtra("PLAY_LIST", list)).setup();
        picker.get().getSupportFragmentManager().beginTransaction().add(new app.library.PlayListSongsFragment(list.getSongList(), list.getId(), list), "page").commitNow();
        picker.recreate();
        RecyclerView page = (RecyclerView) picker.get().getSupportFragmentManager().findFragmentByTag("page").getView();
        assertEquals(list.getSongList().size(), page.getAdapter().getItemCount());
    }
}
