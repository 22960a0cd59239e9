/*
 * Each instance holds one listener and its display options and may send more than once, while the
 * static map of calls in flight is shared by all instances and guarded by synchronizing on it.
 * request builds the POST, registers its Call under the endpoint, may show a progress dialog and
 * enqueues the call. Both OkHttp callbacks lead to finish, which unregisters the call and moves to
 * the main thread before touching the dialog or the listener. A call cancelled from the dialog or
 * through cancelRequests reaches no listener.
 */
package app.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.base.BaseActivity;
import app.base.SessionManager;
import login.AutoLoginManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs a JSON body to ApiEndpoints.getBaseUrl() + endpoint with the session's key as a header,
 * and answers the listener on the main thread: statusCode "200" calls success, any other calls
 * fail with that code, and no answer calls fail with an empty object and -1. An expired session
 * (504, 505) is renewed once through AutoLoginManager before the request is sent again (a refused
 * renewal ends the session with the logout notice); a request sent without a session key fails
 * with that code.
 */
public class ApiRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client serves every request, so all instances share its connections and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Calls in flight by endpoint, for cancelRequests. */
    private static final Map<String, List<Call>> running = new HashMap<>();

    private final Context context;
    private final ResultListener listener;
    /**
     * showDialog and cancelable default to true and are read when request runs, so set them before
     * sending.
     */
    private boolean showDialog = true;
    private boolean cancelable = true;
    private boolean showError = true;
    /** A request is sent again once after a re-login. */
    private boolean retried;
    /**
     * Holds only the latest dialog: a resend after re-login that shows a new dialog replaces this
     * reference.
     */
    private ProgressDialog dialog;

    public ApiRequest(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Whether a loading dialog shows while the request runs (on an activity only). */
    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * Sets the same flag as setShowDialog, as do setShowProgress and setDialog.
     */
    public void setShowLoading(boolean showLoading) {
        setShowDialog(showLoading);
    }

    public void setShowProgress(boolean showProgress) {
        setShowDialog(showProgress);
    }

    public void setDialog(boolean dialog) {
        setShowDialog(dialog);
    }

    /** Whether the user may cancel the loading dialog, and with it the request. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Callers that pass false show nothing on failure; this class never shows an error itself,
     * the listeners do (through ErrorMessageHelper).
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void send(JsonObject body, String endpoint) {
        request(body, endpoint);
    }

    public void request(JsonObject body, String endpoint) {
        // String.valueOf sends a null body as the text "null" instead of throwing.
        Request.Builder builder = new Request.Builder()
                .url(ApiEndpoints.getBaseUrl() + endpoint)
                .post(RequestBody.create(String.valueOf(body), JSON));
        String key = SessionManager.getInstance(context).getUserKey();
        // Without a stored key no header is sent, and finish will not attempt a re-login for such
        // a request.
        if (!key.isEmpty()) {
            builder.header("key", key);
        }
        final Call call = client.newCall(builder.build());
        // The call is registered before enqueue, so cancelRequests can reach a call that has not
        // answered yet.
        synchronized (running) {
            List<Call> calls = running.get(endpoint);
            if (calls == null) running.put(endpoint, calls = new ArrayList<>());
            calls.add(call);
        }
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            // Cancelling the dialog cancels the call; OkHttp then reports a failure, which finish
            // ignores because the call is cancelled.
            dialog = ProgressDialog.show(context, null, null, true, cancelable, d -> call.cancel());
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(body, endpoint, call, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                JsonObject json = null;
                try {
                    // An empty body, a non-object body or a read error leaves json null, which the
                    // listener gets as -1.
                    json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                } catch (Exception e) {
                    // An unreadable answer is handled as no answer
                } finally {
                    // Closing in finally releases the response even when reading or parsing
                    // throws.
                    response.close();
                }
                finish(body, endpoint, call, json);
            }
        });
    }

    private void finish(JsonObject body, String endpoint, Call call, JsonObject json) {
        synchronized (running) {
            List<Call> calls = running.get(endpoint);
            if (calls != null) calls.remove(call);
        }
        mainHandler.post(() -> {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    // The activity is gone
                }
            }
            // A cancelled call still has its dialog dismissed above, but it calls no listener.
            if (call.isCanceled() || listener == null) {
                return;
            }
            if (json == null) {
                listener.fail(new JsonObject(), -1);
                return;
            }
            int statusCode = -1;
            try {
                // The code arrives as text: "200" parses to 200, while a missing key or
                // non-numeric text leaves -1 and goes to fail.
                statusCode = Integer.parseInt(json.get("statusCode").getAsString());
            } catch (Exception e) {
                // No readable statusCode: -1
            }
            if (statusCode == 200) {
                listener.success(json);
            } else if ((statusCode == ResultCodes.sessionKeyErrorCode || statusCode == ResultCodes.sessionTimeoutCode) && !retried
                    && !SessionManager.getInstance(context).getUserKey().isEmpty()) {
                // The session key expired: log in again with the stored credentials (the new key is
                // saved with the session) and send the request again; if that fails, this request
                // fails. Without a key there is no session to renew, and the request fails at once.
                retried = true;
                // retried is set before the re-login and lives on the instance, so a second 504 or
                // 505 after the resend reaches the listener: 505, re-login, then 505 again ends in
                // fail(json, 505). failedCode copies statusCode because that variable is
                // reassigned and cannot be captured by the callback.
                final int failedCode = statusCode;
                AutoLoginManager.performAutoLogin(context, new ResultListener() {
                    @Override
                    public void success(JsonObject response) {
                        // The resend reuses this instance's listener and options, and its answer
                        // passes through finish again with retried already true.
                        request(body, endpoint);
                    }

                    @Override
                    public void fail(JsonObject response, int code) {
                        // The listener gets the original expired-session answer and code, not the
                        // login's.
                        listener.fail(json, failedCode);
                        // When the stored login is refused too (the password was changed on
                        // another device), AutoLoginManager ends the session: the logout notice
                        // tells the user.
                        mainHandler.post(() -> {
                            if (SessionManager.getInstance(context).getUserKey().isEmpty() && BaseActivity.instance != null) {
                                BaseActivity.instance.logEvent("");
                            }
                        });
                    }
                }, showDialog);
            } else {
                // Every other code goes to the listener unchanged, including 504 and 505 after a
                // retry or without a key.
                listener.fail(json, statusCode);
            }
        });
    }

    /**
     * Cancels every call to this endpoint still in flight; their listeners are not called.
     */
    public void cancelRequests(String endpoint) {
        synchronized (running) {
            // Removing the list first means finish later finds no entry for these calls, and their
            // cancelled state keeps the listener silent.
            List<Call> calls = running.remove(endpoint);
            if (calls != null) {
                for (Call call : calls) call.cancel();
            }
        }
    }
}
