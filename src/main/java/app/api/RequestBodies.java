/*
 * Builds the JSON request bodies the app sends to its API. Each static method returns a new Gson
 * JsonObject filled from its arguments under fixed key names, and the methods share no state. Many
 * builders produce identical shapes (limit/offset, songId, contentId/type) under different names,
 * and the block near the end forwards to earlier builders. Only streamingRequest uses the
 * credential helpers: it takes the username from getPlatformName or getCarPlayName and the
 * password from getApiKey, which decrypts it through CryptoUtils on every call. Some builders
 * convert values on the way: ints to strings, URL-encoded names to plain text, an identity number
 * to a JSON number, and avatar bytes to a JSON array.
 */
package app.api;

import android.location.Location;

import app.util.CryptoUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Helper class to create JSON request bodies for the API calls
 */
public class RequestBodies {

    // ============== Empty/Plain Bodies ==============

    public static JsonObject plainBody() {
        // Every call returns a new instance, so a caller that adds properties never changes a body
        // held by another caller.
        return new JsonObject();
    }

    /**
     * Same result as plainBody and the other empty builders nearby: an empty object, built anew on
     * each call.
     */
    public static JsonObject emptyBody() {
        return new JsonObject();
    }

    public static JsonObject blankRequest() {
        return new JsonObject();
    }

    public static JsonObject bareRequest() {
        return new JsonObject();
    }

    public static JsonObject plainRequest() {
        return new JsonObject();
    }

    public static JsonObject defaultRequest() {
        return new JsonObject();
    }

    public static JsonObject blankBody() {
        return new JsonObject();
    }

    // ============== Platform / API helpers ==============
    public static String getPlatformName() {
        // Username that streamingRequest sends when allowLocation is false; getCarPlayName
        // supplies the other case.
        return "ttm_android";
    }

    /**
     * Decrypts the password sent with streaming requests; returns null if decryption fails.
     */
    public static String getApiKey() {
        // Decryption runs again on every call and nothing is cached, so each streaming body built
        // repeats the CryptoUtils work.
        try {
            // Both arguments are fixed literals, so every successful call decrypts the same input.
            return CryptoUtils.decryptAuto("KEY_PLACEHOLDER", "ENCRYPTED_PASSWORD_PLACEHOLDER");
        } catch (Exception e) {
            // Any exception, checked or unchecked, is caught here. The method returns null
            // instead, and streamingRequest then stores the password as JSON null rather than
            // failing.
            e.printStackTrace();
            return null;
        }
    }

    // Car play related helpers
    public static String getCarPlayName() {
        // Username that streamingRequest sends when allowLocation is true.
        return "carplay";
    }

    // ============== Authentication Bodies ==============

    public static JsonObject registerRequest(String msisdn, String verificationCode,
                                                    String userPassword, String userRePassword) {
        // Both password fields are sent exactly as given. Nothing here checks that userPassword
        // matches userRePassword, so that check has to happen before this call or on the server.
        JsonObject body = new JsonObject();
        body.addProperty("msisdn", msisdn);
        body.addProperty("verificationCode", verificationCode);
        body.addProperty("userPassword", userPassword);
        body.addProperty("userRePassword", userRePassword);
        return body;
    }

    public static JsonObject loginRequest(String loginUsername, String loginPassword) {
        JsonObject body = new JsonObject();
        body.addProperty("loginUsername", loginUsername);
        body.addProperty("loginPassword", loginPassword);
        return body;
    }

    public static JsonObject refreshTokenRequest(String refreshToken) {
        JsonObject body = new JsonObject();
        body.addProperty("refreshToken", refreshToken);
        return body;
    }

    public static JsonObject accessTokenRequest(String accessToken) {
        JsonObject body = new JsonObject();
        body.addProperty("accessToken", accessToken);
        return body;
    }

    public static JsonObject passwordLoginRequest(String msisdn, String userPassword) {
        // Same credential pair as loginRequest, but keyed by msisdn and userPassword instead of
        // loginUsername and loginPassword.
        JsonObject body = new JsonObject();
        body.addProperty("msisdn", msisdn);
        body.addProperty("userPassword", userPassword);
        return body;
    }

    public static JsonObject verificationCodeRequest(String msisdn, String verificationCode) {
        JsonObject body = new JsonObject();
        body.addProperty("msisdn", msisdn);
        body.addProperty("verificationCode", verificationCode);
        return body;
    }

    public static JsonObject changePasswordRequest(String currentPassword, String password, String rePassword) {
        // The argument order (current, new, repeat) differs from the key order. The new password
        // goes into userPassword, the repeat into userRePassword, and the current one into
        // userCurrentPassword, which is added last.
        JsonObject body = new JsonObject();
        body.addProperty("userPassword", password);
        body.addProperty("userRePassword", rePassword);
        body.addProperty("userCurrentPassword", currentPassword);
        return body;
    }

    public static JsonObject ssoUsernameRequest(String ssoUsername) {
        JsonObject body = new JsonObject();
        body.addProperty("ssoUsername", ssoUsername);
        return body;
    }

    // ============== Content / Home Bodies ==============

    public static JsonObject performerRequest(String performerId) {
        JsonObject body = new JsonObject();
        // similarPerformers forwards here, and performerInfoRequest and performerFollowRequest
        // build the same one-key body.
        body.addProperty("performerId", performerId);
        return body;
    }

    public static JsonObject genreGroupIdsRequest(JsonArray genreGroupIds) {
        JsonObject body = new JsonObject();
        // The array is stored as given, not copied, so later changes to it show up in this body; a
        // null array is stored as JSON null.
        body.add("genreGroupIdList", genreGroupIds);
        return body;
    }

    public static JsonObject tagIdsRequest(JsonArray tagIds) {
        JsonObject body = new JsonObject();
        body.add("tagIdList", tagIds);
        return body;
    }

    public static JsonObject limitsRequest(int lastListenSongLimit, int newSongLimit,
                                              int albumLimit, int popularSongLimit, int offset) {
        JsonObject body = new JsonObject();
        // Every count is sent as a JSON string, so 20 is written as "20". The other paging
        // builders in this class send plain numbers instead.
        body.addProperty("lastListenSongLimit", String.valueOf(lastListenSongLimit));
        body.addProperty("newSongLimit", String.valueOf(newSongLimit));
        body.addProperty("albumLimit", String.valueOf(albumLimit));
        body.addProperty("popularSongLimit", String.valueOf(popularSongLimit));
        body.addProperty("offset", String.valueOf(offset));
        return body;
    }

    public static JsonObject typeRequest(int type) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        return body;
    }

    public static JsonObject categoryLimitRequest(int categoryId, int limit) {
        JsonObject body = new JsonObject();
        body.addProperty("categoryId", categoryId);
        body.addProperty("limit", limit);
        return body;
    }

    public static JsonObject typePageRequest(int type, int limit, int offset) {
        JsonObject body = new JsonObject();
        // typePageRequest and typePagedRequest build identical bodies; radioList and
        // newestVideosBody forward to typePagedRequest.
        body.addProperty("type", type);
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject typePagedRequest(int type, int limit, int offset) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject offsetListRequest(int limit, int offset) {
        JsonObject body = new JsonObject();
        // albumList forwards here. The body has the same two number keys as pageRequest and the
        // other limit/offset builders that follow.
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject pageRequest(int limit, int offset) {
        // Seven forwarding builders near the end (rangeRequest through userFavoriteSongsRequest)
        // call this method, so a change here changes all of them.
        JsonObject body = new JsonObject();
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject listPageRequest(int limit, int offset) {
        JsonObject body = new JsonObject();
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject limitOffsetRequest(int limit, int offset) {
        JsonObject body = new JsonObject();
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject pagedListRequest(int limit, int offset) {
        JsonObject body = new JsonObject();
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject pageWindowRequest(int limit, int offset) {
        JsonObject body = new JsonObject();
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject moderatedPageRequest(int limit, int offset, boolean includeUnmoderateds) {
        JsonObject body = new JsonObject();
        // The flag is written as a JSON boolean; unmoderatedListRequest forwards here.
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        body.addProperty("includeUnmoderateds", includeUnmoderateds);
        return body;
    }

    public static JsonObject limitOnlyRequest(int limit) {
        JsonObject body = new JsonObject();
        body.addProperty("limit", limit);
        return body;
    }

    public static JsonObject limitRequest(int limit) {
        JsonObject body = new JsonObject();
        // playListGroups forwards here, and limitOnlyRequest builds the same body.
        body.addProperty("limit", limit);
        return body;
    }

    public static JsonObject emptyRequest() {
        // noParamsRequest, plainBodyRequest, logoutBody and profileBody all forward here, so each
        // still gets its own new empty object.
        return new JsonObject();
    }

    public static JsonObject recomListRequest(String recomListId) {
        JsonObject body = new JsonObject();
        body.addProperty("recomListId", recomListId);
        return body;
    }

    public static JsonObject explicitContentRequest(boolean excludeExplicitContent) {
        JsonObject body = new JsonObject();
        // explicitFilterRequest forwards here with the flag unchanged.
        body.addProperty("excludeExplicitContent", excludeExplicitContent);
        return body;
    }

    // ============== Playlist Bodies ==============

    public static JsonObject songPlaylistRequest(String songId, String playlistId) {
        JsonObject body = new JsonObject();
        // songPlaylistCheckRequest and songAddRequest build this same two-key body from the same
        // arguments.
        body.addProperty("songId", songId);
        body.addProperty("playlistId", playlistId);
        return body;
    }

    public static JsonObject playlistIdRequest(String playlistId) {
        JsonObject body = new JsonObject();
        // playlistRequest forwards here; playlistInfoRequest and playlistDeleteRequest produce the
        // same one-key body.
        body.addProperty("playlistId", playlistId);
        return body;
    }

    public static JsonObject playlistInfoRequest(String playlistId) {
        JsonObject body = new JsonObject();
        body.addProperty("playlistId", playlistId);
        return body;
    }

    public static JsonObject playlistGroupRequest(int playlistGroupId) {
        JsonObject body = new JsonObject();
        body.addProperty("playlistGroupId", playlistGroupId);
        return body;
    }

    public static JsonObject playlistGroupPageRequest(int playlistGroupId, int limit, int offset) {
        JsonObject body = new JsonObject();
        body.addProperty("playlistGroupId", playlistGroupId);
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject playlistUpdateRequest(String playlistId, String nameEncode,
                                                          String imageId, JsonArray songOrder) {
        JsonObject body = new JsonObject();
        // Starts empty so that the body still gets a name key if decoding throws the checked
        // encoding exception.
        String name = "";
        try {
            // Decoding turns both "+" and "%20" into spaces, so "My%20List+1" becomes "My List 1".
            // A malformed escape such as "%zz" throws IllegalArgumentException, which is not
            // caught here and escapes to the caller.
            name = URLDecoder.decode(nameEncode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Keep empty string if decoding fails
        }
        body.addProperty("playlistId", playlistId);
        body.addProperty("name", name);
        body.addProperty("imageId", imageId);
        // songOrder is attached as given, so its element order is the order that reaches the
        // server.
        body.add("songOrder", songOrder);
        return body;
    }

    public static JsonObject playlistDeleteRequest(String playlistId) {
        JsonObject body = new JsonObject();
        body.addProperty("playlistId", playlistId);
        return body;
    }

    public static JsonObject songPlaylistCheckRequest(String songId, String playlistId) {
        JsonObject body = new JsonObject();
        body.addProperty("songId", songId);
        body.addProperty("playlistId", playlistId);
        return body;
    }

    public static JsonObject songAddRequest(String songId, String playlistId) {
        JsonObject body = new JsonObject();
        body.addProperty("songId", songId);
        body.addProperty("playlistId", playlistId);
        return body;
    }

    // ============== Search Bodies ==============

    public static JsonObject keywordResultRequest(String keyword, int limit, int offset) {
        JsonObject body = new JsonObject();
        // keywordResultRequest, keywordPagedRequest and keywordSearchRequest are identical;
        // keywordListRequest and searchPerformer forward to keywordSearchRequest.
        body.addProperty("keyword", keyword);
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject keywordPagedRequest(String keyword, int limit, int offset) {
        JsonObject body = new JsonObject();
        body.addProperty("keyword", keyword);
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject keywordSearchRequest(String keyword, int limit, int offset) {
        JsonObject body = new JsonObject();
        body.addProperty("keyword", keyword);
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject genreSearchRequest(String keyword, String type, int limit, int offset) {
        JsonObject body = new JsonObject();
        body.addProperty("keyword", keyword);
        body.addProperty("genreId", type);  // API uses genreId instead of type
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject typeSortRequest(String type, String genreId, String sortType) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.addProperty("contentId", genreId);  // API uses contentId instead of genreId
        body.addProperty("sortType", sortType);
        return body;
    }

    public static JsonObject searchCdataRequest(String keyword, int limit, int offset, boolean cdata) {
        JsonObject body = new JsonObject();
        body.addProperty("keyword", keyword);
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        // Same shape as keywordSearchRequest plus one boolean flag; compactSearchRequest adds a
        // compact flag in the same way.
        body.addProperty("cdata", cdata);
        return body;
    }

    public static JsonObject compactSearchRequest(String keyword, int limit, int offset, boolean compact) {
        JsonObject body = new JsonObject();
        body.addProperty("keyword", keyword);
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        body.addProperty("compact", compact);
        return body;
    }

    public static JsonObject suggestRequest(String keyword, Integer limit, Integer offset) {
        JsonObject body = new JsonObject();
        // limit and offset are boxed Integers, so a null value is stored as JSON null instead of
        // throwing during unboxing.
        body.addProperty("keyword", keyword);
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    // ============== Performer Bodies ==============

    public static JsonObject performerInfoRequest(String performerId) {
        JsonObject body = new JsonObject();
        body.addProperty("performerId", performerId);
        return body;
    }

    public static JsonObject performerFollowRequest(String performerId) {
        JsonObject body = new JsonObject();
        body.addProperty("performerId", performerId);
        return body;
    }

    public static JsonObject performerSongsRequest(String performerId, int limit, int offset, int type) {
        JsonObject body = new JsonObject();
        body.addProperty("performerId", performerId);
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        // The int parameter named type is written under sortType, not under a type key.
        body.addProperty("sortType", type);
        return body;
    }

    public static JsonObject performerIdsRequest(JsonArray performerIds) {
        JsonObject body = new JsonObject();
        // addPerformers forwards here; the array is attached as given.
        body.add("performerIdList", performerIds);
        return body;
    }

    // ============== Album Bodies ==============

    public static JsonObject albumRequest(String albumId) {
        JsonObject body = new JsonObject();
        body.addProperty("albumId", albumId);
        return body;
    }

    // ============== Song Bodies ==============

    public static JsonObject songUniqueIdsRequest(JsonArray songUniqueIds, int isActive, int type, String id) {
        JsonObject body = new JsonObject();
        // The ids array is attached as given. isActive and type are converted to JSON strings, so
        // 1 is sent as "1", while the id string goes out unchanged under contentId.
        body.add("songUniqueIdList", songUniqueIds);
        body.addProperty("isActive", String.valueOf(isActive));
        body.addProperty("type", String.valueOf(type));
        body.addProperty("contentId", id);
        return body;
    }

    public static JsonObject songRequest(String songId) {
        // songDetailRequest, songIdRequest, songRefRequest and songInfoRequest each build this
        // same one-key body.
        JsonObject body = new JsonObject();
        body.addProperty("songId", songId);
        return body;
    }

    public static JsonObject songDetailRequest(String songId) {
        JsonObject body = new JsonObject();
        body.addProperty("songId", songId);
        return body;
    }

    public static JsonObject songIdRequest(String songId) {
        JsonObject body = new JsonObject();
        body.addProperty("songId", songId);
        return body;
    }

    public static JsonObject songRefRequest(String songId) {
        JsonObject body = new JsonObject();
        body.addProperty("songId", songId);
        return body;
    }

    public static JsonObject songInfoRequest(String songId) {
        JsonObject body = new JsonObject();
        body.addProperty("songId", songId);
        return body;
    }

    public static JsonObject streamStartRequest(String songId, String refSongId,
                                                       int type, boolean status, String contentId, String platform, int airPodsInfo) {
        JsonObject body = new JsonObject();
        // Arguments map to keys by position. refSongId fills playlistId, status fills
        // hasUserStreamPackage, contentId fills streamPackageId, platform fills deviceId, and
        // airPodsInfo fills quality.
        body.addProperty("songId", songId);
        body.addProperty("playlistId", refSongId);
        body.addProperty("type", type);
        body.addProperty("hasUserStreamPackage", status);
        body.addProperty("streamPackageId", contentId);
        body.addProperty("deviceId", platform);
        body.addProperty("quality", airPodsInfo);
        return body;
    }

    public static JsonObject streamTimeRequest(String songId, int type, String contentId,
                                                      long startTime, long currentTime, long serverTime) {
        JsonObject body = new JsonObject();
        // startTime, currentTime and serverTime are written as streamTime, secondStreamTime and
        // thirdStreamTime. They are longs, so the values are written without narrowing to int.
        body.addProperty("songId", songId);
        body.addProperty("type", type);
        body.addProperty("streamPackageId", contentId);
        body.addProperty("streamTime", startTime);
        body.addProperty("secondStreamTime", currentTime);
        body.addProperty("thirdStreamTime", serverTime);
        return body;
    }

    // ============== Streaming Bodies ==============

    public static JsonObject streamingRequest(String tokenId, String songId, String contentId,
                                                    int time, boolean status, String genre, int limit,
                                                    Location location, boolean allowLocation) {
        // Arguments map to keys by position. contentId fills playlistId, time fills type, genre
        // fills streamPackageId, and limit fills period; tokenId is sent as token.
        JsonObject body = new JsonObject();

    // If car play is requested, use carplay name for username and android key for password
    if (allowLocation) {
        body.addProperty("username", getCarPlayName());
        body.addProperty("password", getApiKey());
    } else {
        body.addProperty("username", getPlatformName());
        // Both branches send the same getApiKey result, so only the username depends on
        // allowLocation. If decryption fails, password is stored as JSON null.
        body.addProperty("password", getApiKey());
    }
        body.addProperty("token", tokenId);
        body.addProperty("songId", songId);
        body.addProperty("playlistId", contentId);
        body.addProperty("type", time);
        body.addProperty("hasUserStreamPackage", status);
        body.addProperty("streamPackageId", genre);
        body.addProperty("period", limit);
        // Coordinates are added whenever a Location is passed, whatever allowLocation says. With a
        // null Location the latitude and longitude keys are left out, not set to null.
        if (location != null) {
            body.addProperty("latitude", location.getLatitude());
            body.addProperty("longitude", location.getLongitude());
        }
        return body;
    }

    public static JsonObject streamsRequest(JsonArray streamIds, boolean status) {
        JsonObject body = new JsonObject();
        // Only the array goes into the body, under the key streams.
        body.add("streams", streamIds);
        return body;
    }

    // ============== News Bodies ==============

    public static JsonObject newsRequest(String newsId) {
        JsonObject body = new JsonObject();
        body.addProperty("newsId", newsId);
        return body;
    }

    // ============== Content Bodies ==============

    public static JsonObject contentRequest(String contentId, int type) {
        JsonObject body = new JsonObject();
        // contentKindRequest and contentTypeRequest build this same body from the same argument
        // types.
        body.addProperty("contentId", contentId);
        body.addProperty("type", type);
        return body;
    }

    public static JsonObject contentKindRequest(String contentId, int type) {
        JsonObject body = new JsonObject();
        body.addProperty("contentId", contentId);
        body.addProperty("type", type);
        return body;
    }

    public static JsonObject contentTypeRequest(String contentId, int type) {
        JsonObject body = new JsonObject();
        body.addProperty("contentId", contentId);
        body.addProperty("type", type);
        return body;
    }

    public static JsonObject contentStatusRequest(int contentId, String isActive, int type) {
        JsonObject body = new JsonObject();
        // Unlike the content builders above, contentId is an int here, written as a JSON number,
        // and isActive is a string.
        body.addProperty("contentId", contentId);
        body.addProperty("isActive", isActive);
        body.addProperty("type", type);
        return body;
    }

    public static JsonObject songTokenRequest(String songId, String tokenId) {
        JsonObject body = new JsonObject();
        body.addProperty("songId", songId);
        body.addProperty("token", tokenId);
        return body;
    }

    public static JsonObject accessRequest(String description, String warrantyId) {
        JsonObject body = new JsonObject();
        // warrantyId is written under the key named key, next to description.
        body.addProperty("description", description);
        body.addProperty("key", warrantyId);
        return body;
    }

    public static JsonObject operationRequest(int moderatedAt, String description, String userIp) {
        JsonObject body = new JsonObject();
        // moderatedAt is written as the numeric operationType, and userIp under key.
        body.addProperty("operationType", moderatedAt);
        body.addProperty("description", description);
        body.addProperty("key", userIp);
        return body;
    }

    public static JsonObject userContentRequest(String userIP, int query, int limit, int offset,
                                                       String operationType, int status) {
        JsonObject body = new JsonObject();
        // Arguments fill keys by position. query goes to limit, limit to offset, offset to type,
        // operationType to contentId, and status to sortType; userIP keeps its own name.
        body.addProperty("userIP", userIP);
        body.addProperty("limit", query);
        body.addProperty("offset", limit);
        body.addProperty("type", offset);
        body.addProperty("contentId", operationType);
        body.addProperty("sortType", status);
        return body;
    }

    public static JsonObject profileUpdateRequest(String id, String name, String surname,
                                                         String birthDate, int genderId, byte[] avatar) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("name", name);
        body.addProperty("surname", surname);
        body.addProperty("birthDate", birthDate);
        body.addProperty("genderId", genderId);
        // Java bytes are signed, so each element becomes an int from -128 to 127. For example,
        // 0xFF is sent as -1 and 0x7F as 127, and an empty array gives an empty JSON array.
        if (avatar != null) {
            JsonArray avatarArray = new JsonArray();
            for (byte b : avatar) {
                avatarArray.add((int) b);
            }
            body.add("avatar", avatarArray);
        } else {
            // A null avatar still writes the avatar key, holding JSON null.
            body.add("avatar", null);
        }
        return body;
    }

    public static JsonObject availableRequest(boolean available) {
        JsonObject body = new JsonObject();
        body.addProperty("available", available);
        return body;
    }

    public static JsonObject activationRequest(String id, String desc, String imageId) {
        JsonObject body = new JsonObject();
        // id is written as serialNo, desc as activationKey, and imageId as token.
        body.addProperty("serialNo", id);
        body.addProperty("activationKey", desc);
        body.addProperty("token", imageId);
        return body;
    }

    public static JsonObject paymentMethodRequest(String methodId, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("methodId", methodId);
        body.addProperty("description", description);
        return body;
    }

    public static JsonObject identityPaymentRequest(String birthDate, String id,
                                                          String methodId, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("birthDate", birthDate);
        // The identity number is parsed to a long and sent as a JSON number, so "00123" becomes
        // 123. Null, empty or non-digit input throws NumberFormatException and no body is
        // returned; methodId becomes packageId and description becomes paymentChannel.
        body.addProperty("identityNumber", Long.parseLong(id));
        body.addProperty("packageId", methodId);
        body.addProperty("paymentChannel", description);
        return body;
    }

    public static JsonObject packageOperationRequest(String packageId, String msisdn, String operation) {
        JsonObject body = new JsonObject();
        body.addProperty("packageId", packageId);
        body.addProperty("msisdn", msisdn);
        body.addProperty("operation", operation);
        return body;
    }

    public static JsonObject categoryRequest(int type, int limit, int offset, int status) {
        JsonObject body = new JsonObject();
        // Arguments fill keys by position. type goes to categoryId, limit to type, offset to
        // limit, and status to offset.
        body.addProperty("categoryId", type);
        body.addProperty("type", limit);
        body.addProperty("limit", offset);
        body.addProperty("offset", status);
        return body;
    }

    public static JsonObject pagingRequest(int limit, int offset) {
        // Same two keys and values as pageRequest.
        JsonObject body = new JsonObject();
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        return body;
    }

    public static JsonObject msisdnRequest(String msisdn) {
        JsonObject body = new JsonObject();
        // msisdnVerifyRequest builds this same one-key body.
        body.addProperty("msisdn", msisdn);
        return body;
    }

    public static JsonObject msisdnCodeRequest(String msisdn, String code) {
        JsonObject body = new JsonObject();
        body.addProperty("msisdn", msisdn);
        // code is written under verificationCode, giving the same body as verificationCodeRequest.
        body.addProperty("verificationCode", code);
        return body;
    }

    public static JsonObject msisdnVerifyRequest(String msisdn) {
        JsonObject body = new JsonObject();
        body.addProperty("msisdn", msisdn);
        return body;
    }

    // ============== Radio Station Bodies ==============

    public static JsonObject radioRequest(int limit, int offset, int radioId, int radioType) {
        JsonObject body = new JsonObject();
        // All four values are written as JSON numbers; radioList builds a different
        // type/limit/offset body.
        body.addProperty("limit", limit);
        body.addProperty("offset", offset);
        body.addProperty("radioId", radioId);
        body.addProperty("radioType", radioType);
        return body;
    }

    // ============== Feedback Bodies ==============

    public static JsonObject feedbackRequest(String mail, String subject, int categoryId, String message) {
        JsonObject body = new JsonObject();
        // mail goes to emailOrMsisdn, subject to message, categoryId to messageType, and message
        // to detail.
        body.addProperty("emailOrMsisdn", mail);
        body.addProperty("message", subject);
        body.addProperty("messageType", categoryId);
        body.addProperty("detail", message);
        return body;
    }

    // ============== Verify Purchase Bodies ==============

    public static JsonObject verifyPurchaseRequest(String callbackUrl, String packageId) {
        JsonObject body = new JsonObject();
        // Writes to standard output on every call, including the packageId.
        System.out.println("verifyGooglePurchaseTokenAndStartSubcription");
        System.out.println("packageId : " + packageId);
        // callbackUrl is sent as purchaseToken, and token is always the empty string here, unlike
        // purchaseActivationRequest, which takes it as an argument.
        body.addProperty("purchaseToken", callbackUrl);
        body.addProperty("packageId", packageId);
        body.addProperty("token", "");
        return body;
    }

    public static JsonObject purchaseActivationRequest(String description, String category, String amount) {
        JsonObject body = new JsonObject();
        // Arguments fill the same three keys as verifyPurchaseRequest by position: description,
        // category and amount.
        body.addProperty("purchaseToken", description);
        body.addProperty("packageId", category);
        body.addProperty("token", amount);
        return body;
    }

    // ============== Payment Bodies ==============

    public static JsonObject paymentRequest(String methodId, int channel) {
        JsonObject body = new JsonObject();
        // methodId is written as packageId, and channel as the numeric paymentType.
        body.addProperty("packageId", methodId);
        body.addProperty("paymentType", channel);
        return body;
    }

    // ============== User Bodies ==============

    public static JsonObject nameImageRequest(String name, String imageId) {
        JsonObject body = new JsonObject();
        // Uses the same decoding rule as playlistUpdateRequest: if the checked exception occurs
        // the name is sent empty, but a malformed escape still throws.
        String decodedName = "";
        try {
            decodedName = java.net.URLDecoder.decode(name, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Keep empty string if decoding fails
        }
        body.addProperty("name", decodedName);
        body.addProperty("imageId", imageId);
        return body;
    }

    // ============== Names that callers use for the bodies above ==============

    public static JsonObject playlistRequest(String playlistId) { return playlistIdRequest(playlistId); }
    /**
     * Each forwarding builder in this block returns whatever its target builds, so changing a
     * target changes every name that forwards to it.
     */
    public static JsonObject rangeRequest(int limit, int offset) { return pageRequest(limit, offset); }
    public static JsonObject pagedRequest(int limit, int offset) { return pageRequest(limit, offset); }
    public static JsonObject listRequest(int limit, int offset) { return pageRequest(limit, offset); }
    public static JsonObject offsetRequest(int limit, int offset) { return pageRequest(limit, offset); }
    public static JsonObject quickAddPerformers(int limit, int offset) { return pageRequest(limit, offset); }
    public static JsonObject homeRecommendations(int limit, int offset) { return pageRequest(limit, offset); }
    public static JsonObject userFavoriteSongsRequest(int limit, int offset) { return pageRequest(limit, offset); }
    /**
     * The flag is passed through unchanged to moderatedPageRequest.
     */
    public static JsonObject unmoderatedListRequest(int limit, int offset, boolean includeUnmoderateds) { return moderatedPageRequest(limit, offset, includeUnmoderateds); }
    public static JsonObject albumList(int limit, int offset) { return offsetListRequest(limit, offset); }
    public static JsonObject playListGroups(int limit) { return limitRequest(limit); }
    /**
     * Both this and newestVideosBody send type, limit and offset as JSON numbers through
     * typePagedRequest.
     */
    public static JsonObject radioList(int type, int limit, int offset) { return typePagedRequest(type, limit, offset); }
    public static JsonObject newestVideosBody(int type, int limit, int offset) { return typePagedRequest(type, limit, offset); }
    /**
     * The first argument is written as categoryId and the second as limit.
     */
    public static JsonObject bestSongs(int categoryId, int limit) { return categoryLimitRequest(categoryId, limit); }
    public static JsonObject tagGroupsRequest(JsonArray tagIds) { return tagIdsRequest(tagIds); }
    public static JsonObject keywordListRequest(String keyword, int limit, int offset) { return keywordSearchRequest(keyword, limit, offset); }
    public static JsonObject searchPerformer(String keyword, int limit, int offset) { return keywordSearchRequest(keyword, limit, offset); }
    public static JsonObject explicitFilterRequest(boolean excludeExplicitContent) { return explicitContentRequest(excludeExplicitContent); }
    public static JsonObject similarPerformers(String performerId) { return performerRequest(performerId); }
    public static JsonObject addPerformers(JsonArray performerIds) { return performerIdsRequest(performerIds); }
    public static JsonObject recomRequest(String recomListId) { return recomListRequest(recomListId); }
    public static JsonObject ssoLoginRequest(String ssoUsername) { return ssoUsernameRequest(ssoUsername); }
    public static JsonObject noParamsRequest() { return emptyRequest(); }
    public static JsonObject plainBodyRequest() { return emptyRequest(); }
    public static JsonObject logoutBody() { return emptyRequest(); }
    public static JsonObject profileBody() { return emptyRequest(); }

    public static JsonObject keyValueRequest(String userId, String key) {
        JsonObject body = new JsonObject();
        // userId and key are sent as given; a null value is stored as JSON null.
        body.addProperty("userId", userId);
        body.addProperty("key", key);
        return body;
    }

    public static JsonObject videoViewBody(String videoId, String mediaType) {
        JsonObject body = new JsonObject();
        // Both values are sent as strings under their own names.
        body.addProperty("videoId", videoId);
        body.addProperty("mediaType", mediaType);
        return body;
    }
}
