package com.melveren.muzik.main.pushservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A push that is not the CRM SDK's own goes on to the app's receivers, behind the app's permission. */
@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {

    @Test
    public void firebaseMessageIsRebroadcastToTheApp() {
        Bundle data = new Bundle();
        data.putString("contentType", "2");
        data.putString("contentId", "42");
        Robolectric.buildService(MuudFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent intent = sent.get(sent.size() - 1);
        assertEquals("com.melveren.sdk.android.push.RECEIVER", intent.getAction());
        assertTrue(intent.hasCategory("com.melveren.muzik"));
        RemoteMessage forwarded = intent.getParcelableExtra("com.melveren.sdk.remotemsg");
        assertEquals("42", forwarded.getData().get("contentId"));
    }
}
