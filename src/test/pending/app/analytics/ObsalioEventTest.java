package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Genre;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.Song;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioEvent;

import app.base.BaseActivity;
import app.list.SongPlaybackLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Events that screens send reach the push and CRM SDK's stand-in with the manager's fields. */
@RunWith(RobolectricTestRunner.class)
public class ObsalioEventTest {
    @Test
    public void ignoringASongSendsTheDeleteEvent() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        Song song = new Song();
        song.setId("42");
        song.setGenre(new Genre(JsonParser.parseString("{\"id\":\"7\"}").getAsJsonObject()));
        Album album = new Album();
        album.setId("9");
        song.setAlbum(album);
        Performer performer = new Performer();
        performer.setId("5");
        song.setPerformer(performer);
        int before = Obsalio.sentEvents.size();

        SongPlaybackLauncher.start(activity, song);

        ObsalioEvent event = Obsalio.sentEvents.get(before);
        assertEquals("hmk", event.eventCode());
        JsonObject sent = new Gson().toJsonTree(event).getAsJsonObject();
        assertEquals("42", sent.get("ea").getAsString());
        assertEquals("7", sent.get("eb").getAsString());
        assertEquals("9", sent.get("ee").getAsString());
        assertEquals("5", sent.get("eg").getAsString());
        assertTrue(sent.get("fg").getAsBoolean());
        assertEquals("free", sent.get("eh").getAsString());
    }

    @Test
    public void playlistZeroAndMissingRecommendationAreSentEmpty() {
        ObsalioEventManager.sendAddSingleToListEvent("42", "7", "9", null, "0", "5", "Yol");

        ObsalioEvent event = Obsalio.sentEvents.get(Obsalio.sentEvents.size() - 1);
        assertEquals("ynf", event.eventCode());
        JsonObject sent = new Gson().toJsonTree(event).getAsJsonObject();
        assertEquals("", sent.get("eh").getAsString());
        assertEquals("", sent.get("eg").getAsString());
        assertEquals("Yol", sent.get("ej").getAsString());
    }
}
