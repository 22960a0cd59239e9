/*
 * Runs ApiRequest against a local BackendServer that is started once for the class; its URL
 * reaches the app through the muzik.api.baseUrl system property. Each test goes through call,
 * which sends one request with the dialog off and pumps the main looper until the listener records
 * a response and a status. The tests cover three cases: a request without a session key, a session
 * the server expired and that is renewed from the stored login, and a refused renewal that ends
 * the session with a notice dialog.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.SessionManager;
import backend.BackendServer;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The REST layer against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    /**
     * Static, so the one server from startBackend serves every test; expireSessions on it
     * invalidates the keys it issued.
     */
    static BackendServer backend;
    Activity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the server bind any free port, and url() then answers the address it took;
        // the property is set before any request is built.
        backend = BackendServer.start(0);
        System.setProperty("muzik.api.baseUrl", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() {
        // free space on the device: the offline store's start-up check (2 s after a login opens it, in real time)
        // would otherwise broadcast "no space", and its sheet could cover the dialog a test looks at
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100000, 100000, 100000);
        // A plain Activity is the request's context; the refused-renewal test swaps in a
        // BaseActivity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs one request and answers {response, statusCode}. */
    private Object[] call(JsonObject body, String endpoint) throws InterruptedException {
        // Slot 0 holds the response body and slot 1 the status: success records 200, and fail
        // records the code it was given. A null slot 1 means no answer yet.
        Object[] result = new Object[2];
        ApiRequest request = new ApiRequest(activity, new ResultListener() {
            public void success(JsonObject response) {
                result[0] = response;
                result[1] = 200;
            }

            public void fail(JsonObject response, int statusCode) {
                result[0] = response;
                result[1] = statusCode;
            }
        });
        // With the request's own dialog off, the latest dialog in the refused-renewal test is the
        // notice raised by the session end.
        request.setShowDialog(false);
        request.request(body, endpoint);
        // At most 1000 rounds of 10 ms, about ten seconds. Each round idles the main looper so
        // that callbacks posted there run. If time runs out, result[1] stays null and the caller's
        // assert fails.
        for (int i = 0; i < 1000 && result[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    private void logIn() throws InterruptedException {
        // Logs the seeded user in and keeps the returned key in SessionManager, since the later
        // requests carry the key stored there.
        Object[] login = call(RequestBodies.loginRequest("5550000000", "Muzik2024"), ApiEndpoints.login);
        assertEquals(200, login[1]);
        SessionManager.getInstance(activity).setUserKey(((JsonObject) login[0]).get("key").getAsString());
    }

    @Test
    public void missingSessionFailsWithTheSessionCode() throws Exception {
        // An empty key makes the request fail with sessionKeyErrorCode, and ErrorMessageHelper
        // maps that code and body to the session-expired text.
        SessionManager.getInstance(activity).setUserKey("");
        Object[] result = call(RequestBodies.limitRequest(10), ApiEndpoints.userPlaylists);
        assertEquals(ResultCodes.sessionKeyErrorCode, result[1]);
        assertEquals(activity.getString(R.string.ws_sessionexpired_msg),
                ErrorMessageHelper.getErrorMessage(activity, (JsonObject) result[0], (Integer) result[1]));
    }

    @Test
    public void expiredSessionIsRenewedWithTheStoredLoginAndTheRequestSentAgain() throws Exception {
        SessionManager session = SessionManager.getInstance(activity);
        // The stored login type, msisdn and password are what the request layer logs in with again
        // once the server refuses the key.
        session.setLoginType(3);
        session.setMsisdn("5550000000");
        session.setPassword("Muzik2024");
        logIn();
        String oldKey = session.getUserKey();
        // Every issued key is now invalid, so the next call fails on the session, renews and is
        // sent again; the caller sees only the final 200.
        backend.expireSessions();
        assertEquals(200, call(RequestBodies.limitRequest(10), ApiEndpoints.userPlaylists)[1]);
        // The renewal stored a new, non-empty key in place of the old one.
        assertTrue(!session.getUserKey().isEmpty() && !session.getUserKey().equals(oldKey));
    }

    @Test
    public void aRefusedRenewalEndsTheSessionWithTheLogoutNotice() throws Exception {
        // This test reads the logout notice, so it runs its requests from a BaseActivity.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SessionManager session = SessionManager.getInstance(activity);
        session.setLoginType(3);
        session.setMsisdn("5550000000");
        logIn();
        // the password was changed on another device: the one stored here is refused
        session.setPassword("Eski12345");
        // With the key expired, the renewal sends the changed stored password, is refused, and the
        // caller gets the session error code.
        backend.expireSessions();
        assertEquals(ResultCodes.sessionKeyErrorCode, call(RequestBodies.limitRequest(10), ApiEndpoints.userPlaylists)[1]);
        // One more idle runs what the failure posted, so the notice dialog is showing before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("Oturum Sonlandırıldı", ((TextView) notice.findViewById(R.id.tv_session_logout_alert_title)).getText().toString());
        // Besides showing the notice, the ended session leaves an empty stored key.
        assertTrue(session.getUserKey().isEmpty());
    }
}
