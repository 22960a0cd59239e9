/*
 * Signs in once against a local backend, stores the answer as the current Login, then wipes the
 * in-memory instance to act as a new start. Login.login is expected to restore the session from
 * storage and SessionManager to hold the answer's key. Logout must clear both the memory and the
 * stored key, so a later login finds nothing. The steps depend on one another and must stay in
 * this order.
 */
package com.melveren.muzik.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.SessionManager;
import backend.BackendServer;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The session: a login is stored, restored on the next start and cleared by logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginSessionTest {

    /**
     * Shared by the whole class, so it is started before the first test and stopped after the
     * last.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("muzik.api.baseUrl", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void loginIsStoredRestoredAndClearedByLogout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener hand the answer back, since a local it
        // captures must be effectively final.
        JsonObject[] answer = new JsonObject[1];
        ApiRequest request = new ApiRequest(activity, new ResultListener() {
            public void success(JsonObject response) {
                answer[0] = response;
            }

            public void fail(JsonObject response, int statusCode) {
            }
        });
        // No progress dialog is needed on this bare activity.
        request.setShowDialog(false);
        request.request(RequestBodies.loginRequest("5550000000", "Muzik2024"), ApiEndpoints.login);
        // Polls for at most 1000 rounds of 10 ms, about 10 seconds, idling the main looper each
        // round so a callback posted there can run.
        for (int i = 0; i < 1000 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The "key" value of this answer is later expected back from SessionManager.
        Login.setInstance(new Login(answer[0]), activity);

        // A new start: nothing in memory, the stored session comes back
        Login.updateInstance(null, activity);
        assertFalse(Login.isLogin());
        // Restores the session from what setInstance stored, without another network call.
        Login.login(activity);
        assertTrue(Login.isLogin());
        assertEquals("5550000000", Login.getInstance().getUserInfo().getMsisdn());
        assertEquals(answer[0].get("key").getAsString(), SessionManager.getInstance(activity).getUserKey());

        Login.logout(activity);
        assertFalse(Login.isLogin());
        // After logout the stored key reads as an empty string.
        assertEquals("", SessionManager.getInstance(activity).getUserKey());
        // With storage cleared, a restore attempt leaves the user signed out.
        Login.login(activity);
        assertFalse(Login.isLogin());
    }
}
