/*
 * ApiRequest calls neither method when the call was cancelled or no listener was given, so
 * implementations cannot count on a callback.
 */
package app.api;

import com.google.gson.JsonObject;

/**
 * Answer of an ApiRequest, called on the main thread. success gets the whole response (statusCode
 * "200" and the content keys); fail gets the response and its statusCode, or an empty object and -1
 * when no response came.
 */
public interface ResultListener {

    void success(JsonObject response);

    void fail(JsonObject response, int statusCode);
}
