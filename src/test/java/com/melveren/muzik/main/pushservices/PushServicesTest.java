/*
 * Drives a Firebase data push through MuudFirebaseMessagingService as the system would deliver it.
 * It then checks three results: the broadcast rebroadcast to the app, the notification built from
 * the payload, and the tap intent replayed through the splash screen until a song list opens. A
 * signed-in session and a local backend are needed for that last step. A final token intent checks
 * that new tokens reach the Obsalio SDK.
 */
package com.melveren.muzik.main.pushservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import backend.BackendServer;

import com.google.firebase.messaging.RemoteMessage;
import com.melveren.muzik.main.BrowseTest;
import com.melveren.muzik.main.SplashActivity;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.songs.SongListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A push that is not the CRM SDK's own goes on to the app's receivers, behind the app's permission,
 * and shows as a notification whose tap opens the app and then the content.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {

    @Test
    public void firebaseMessageIsRebroadcastToTheAppAndItsNotificationOpensTheContent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A signed-in session must exist before the push arrives, because opening the content goes
        // through the main screen and loads songs from this backend.
        BackendServer backend = BrowseTest.startAndSignIn(context);
        Bundle data = new Bundle();
        data.putString("title", "Yeni albüm");
        data.putString("main_message", "Yaz Sonu çıktı");
        // The two content fields are not checked by meaning here; the test only asserts that this
        // pair leads, once tapped, to a song list with three songs.
        data.putString("contentType", "2");
        data.putString("contentId", "201");
        // as Firebase messaging hands the system's intent to the service
        MuudFirebaseMessagingService service = Robolectric.buildService(MuudFirebaseMessagingService.class).create().get();
        // handleIntent is the entry point Firebase's service base class uses for incoming intents,
        // so this runs the same dispatch path as a real delivery.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(data));
        shadowOf(Looper.getMainLooper()).idle();

        // Only the last broadcast is checked, because other broadcasts may have been sent earlier
        // in the same application.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent intent = sent.get(sent.size() - 1);
        assertEquals("com.melveren.sdk.android.push.RECEIVER", intent.getAction());
        // The category is the app's package, so only this app's receivers match the rebroadcast.
        assertTrue(intent.hasCategory("com.melveren.muzik"));
        // The forwarded message travels as a parcelable extra and keeps the original data map.
        RemoteMessage forwarded = intent.getParcelableExtra("com.melveren.sdk.remotemsg");
        assertEquals("201", forwarded.getData().get("contentId"));

        // Exactly one notification is expected, so the push must not be shown twice.
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Yeni albüm", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Yaz Sonu çıktı", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent gives the intent wrapped in the notification's PendingIntent, which is
        // then replayed into a fresh SplashActivity.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        TabbedMainActivity main = BrowseTest.next(Robolectric.buildActivity(SplashActivity.class, tap).setup().get(), TabbedMainActivity.class);
        SongListActivity album = BrowseTest.next(main, SongListActivity.class);
        assertEquals(3, album.songs.size());
        // a new token goes on to the CRM SDK
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        // Obsalio.tokens is read as a static collection of the tokens handed on to the SDK.
        assertTrue(com.obsalio.Obsalio.tokens.contains("token-1"));
        // Clears the stored sign-in so it does not carry over past this test.
        Login.logout(context);
        backend.stop();
    }
}
