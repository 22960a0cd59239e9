/*
 * Reports user actions, playback problems, login and payment outcomes, and registration steps to
 * the Obsalio analytics SDK through static methods that callers invoke directly. Each send method
 * writes its fields to EventStubs, fills one event object, and hands it to Obsalio.sendEvent; many
 * of them replace a null recommendation or playlist id with an empty string first. The user id,
 * name, type and package data are read from the Login singleton on every call, so each event
 * reflects the login state at the moment it is sent. syncUserPreferences chains two API requests,
 * genres and then performers, and uses a SessionManager flag to report the user's choices once.
 * sendViewPortionEvent also schedules a one-time push of the user profile, guarded by userUpdated.
 */
package app.analytics;

import app.util.EventStubs;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.google.gson.Gson;
import com.obsalio.Obsalio;
import com.melveren.muzik.models.GenreGroup;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.Performers;
import com.melveren.muzik.models.UserGenre;
import com.melveren.muzik.models.UserPackageInfo;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.base.BaseActivity;
import app.base.SessionManager;

import app.analytics3.MusicSelectionEvent;
import app.analytics3.NetworkErrorEvent;
import app.analytics3.SearchEvent;
import app.analytics3.ChannelRecommendationEvent;
import app.analytics3.ChannelPlayEvent;
import app.analytics3.PlaybackStartEvent;
import app.analytics3.PlaybackEndEvent;
import app.analytics3.GenreBrowseEvent;
import app.analytics3.KeywordSearchEvent;
import app.analytics3.PlayPortionEvent;
import app.analytics3.BluetoothStatusEvent;
import app.analytics3.DeleteEvent;
import app.analytics3.MethodCallEvent;
import app.analytics3.ErrorReportEvent;
import app.analytics3.LoginEvent;
import app.analytics3.PaymentResultEvent;
import app.analytics3.PlaybackErrorEvent;
import app.analytics3.SearchEvent2;
import app.analytics3.DownloadEvent;
import app.analytics3.PlaybackEvent;
import app.analytics3.ActivationErrorEvent;
import app.analytics3.SmsEvent;
import app.analytics3.BackendStatusEvent;
import app.analytics3.StatusEvent;
import app.analytics3.AlbumRecommendEvent;
import app.analytics3.AlbumBrowseEvent;
import app.analytics3.PlaylistRecommendEvent;
import app.analytics3.ContentSelectionEvent;
import app.analytics3.ContentListEvent;
import app.analytics3.RecommendationEvent;
import app.analytics3.RecommendationViewEvent;
import app.analytics3.PlaylistRecommendationEvent;
import app.analytics3.ContentPlayEvent;
import app.analytics3.ListEditEvent;

import app.user.UserProfile;

/**
 * Static helpers. Each one logs its fields through EventStubs and then sends one event with
 * Obsalio.sendEvent. User fields are read from the current Login state at the moment each event is
 * built. The only state kept here is the userUpdated flag.
 */
public class ObsalioEventManager {
    // Set once the delayed Obsalio user update has been scheduled.
    public static boolean userUpdated = false;

    /**
     * Reports a tap on a performer as a SearchEvent2 carrying the performer id, the search keyword
     * and the recommendation id. A null keyword becomes an empty string, and recomId becomes empty
     * when it is null or already empty, so neither field is ever null. performerId is passed
     * through as given, null included.
     */
    public static void sendPerformerClickEvent(final String keyword,
                         final String performerId,
                         final String recomId) {

        // The log calls come before the event is built and repeat its inputs. They only write to
        // EventStubs and send nothing to Obsalio.
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendPerformerClickEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "keyword: " + keyword);
        EventStubs.logEventWithParam("ObsalioEventManager" , "performerId: " + performerId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "recomId: " + recomId);

        SearchEvent2 searchEvent = new SearchEvent2();
        searchEvent.setPerformerId(performerId);
        searchEvent.setUserType(userType());
        if (keyword == null) {
            searchEvent.setKeyword("");
        } else {
            searchEvent.setKeyword(keyword);
        }
        // For example, "r7" is kept, while null and "" both end up as "".
        if (recomId != null && !recomId.isEmpty()) {
            searchEvent.setRecomId(recomId);
        } else{
            searchEvent.setRecomId("");
        }
        Obsalio.sendEvent(searchEvent);

    }

    /**
     * Reports the conditions under which a song is about to play, using a DownloadEvent. Every
     * flag arrives as a string already formatted by the caller and is copied unchanged. Only the
     * user type, the user id and the app version are filled in here.
     */
    public static void sendPlaybackSourceEvent(
            final String isInternetActive,
            final String isDownloaded,
            final String isOffline,
            final String fileAccess,
            final String offlineStatus,
            final String downloadStatus,
            final String songId,
            final String connectionSpeed,
            final String offlineMode,
            final String userIp) {

        // Logs under the label sendPlaySongEvent rather than the method name, so log searches for
        // this event have to use that label.
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendPlaySongEvent");
        EventStubs.logEventWithParam("ObsalioEventManager" , "userType : " + userType());
        // The app version is a string literal here, in the setter below and in several other
        // methods. Each copy has to be edited when the version changes.
        EventStubs.logEventWithParam("ObsalioEventManager" , "appVersion : 5.1.37");
        EventStubs.logEventWithParam("ObsalioEventManager" , "isInternetActive: " + isInternetActive);
        EventStubs.logEventWithParam("ObsalioEventManager" , "isDownloaded: " + isDownloaded);
        EventStubs.logEventWithParam("ObsalioEventManager" , "isOffline: " + isOffline);
        EventStubs.logEventWithParam("ObsalioEventManager" , "fileAccess: " + fileAccess);
        EventStubs.logEventWithParam("ObsalioEventManager" , "offlineStatus: " + offlineStatus);
        EventStubs.logEventWithParam("ObsalioEventManager" , "downloadStatus: " + downloadStatus);
        EventStubs.logEventWithParam("ObsalioEventManager" , "songId: " + songId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "connectionSpeed: " + connectionSpeed);
        EventStubs.logEventWithParam("ObsalioEventManager" , "offlineMode: " + offlineMode);
        EventStubs.logEventWithParam("ObsalioEventManager" , "userIp: " + userIp);
        EventStubs.logEventWithParam("ObsalioEventManager" , "userId: " + userId());

        // The event object is built only after all the logging, so the log output appears even if
        // a setter later throws.
        DownloadEvent downloadEvent = new DownloadEvent();
        downloadEvent.setUserType(userType());
        downloadEvent.setAppVersion("5.1.37");
        downloadEvent.setIsInternetActive(isInternetActive);
        downloadEvent.setIsDownloaded(isDownloaded);
        downloadEvent.setIsOffline(isOffline);
        downloadEvent.setFileAccess(fileAccess);
        downloadEvent.setOfflineStatus(offlineStatus);
        downloadEvent.setDownloadStatus(downloadStatus);
        downloadEvent.setSongId(songId);
        downloadEvent.setConnectionSpeed(connectionSpeed);
        downloadEvent.setOfflineMode(offlineMode);
        downloadEvent.setUserIp(userIp);
        // userId() reads Login again at this point. It returns an empty string when no user info
        // is present.
        downloadEvent.setUserId(userId());
        Obsalio.sendEvent(downloadEvent);
    }

    /**
     * Unlike most of the methods here, this one takes the user id from the caller instead of
     * calling userId(), and it takes isInternetActive as a Boolean object that may be null. All
     * values go into the PlaybackEvent unchanged, and only the user type is looked up.
     */
    public static void sendPlayerExceptionEvent(
            final Boolean isInternetActive,
            final String connectionType,
            final String playerException,
            final String songId,
            final String currentDuration,
            final String userId,
            final String info,
            final String currentTime,
            final String streamUrl
    ) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendPlayerExceptionEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "userType: " + userType());
        // String concatenation prints a null Boolean as "null" without throwing, so logging is
        // safe for every argument.
        EventStubs.logEventWithParam("ObsalioEventManager" , "isInternetActive: " + isInternetActive);
        EventStubs.logEventWithParam("ObsalioEventManager" , "connectionType: " + connectionType);
        EventStubs.logEventWithParam("ObsalioEventManager" , "playerException: " + playerException);
        EventStubs.logEventWithParam("ObsalioEventManager" , "songId: " + songId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "currentDuration: " + currentDuration);
        EventStubs.logEventWithParam("ObsalioEventManager" , "userId: " + userId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "info: " + info);
        EventStubs.logEventWithParam("ObsalioEventManager" , "currentTime: " + currentTime);
        EventStubs.logEventWithParam("ObsalioEventManager" , "streamUrl: " + streamUrl);

        PlaybackEvent playbackEvent = new PlaybackEvent();
        playbackEvent.setUserType(userType());
        playbackEvent.setIsInternetActive(isInternetActive);
        playbackEvent.setConnectionType(connectionType);
        playbackEvent.setPlayerException(playerException);
        playbackEvent.setSongId(songId);
        playbackEvent.setCurrentDuration(currentDuration);
        playbackEvent.setUserId(userId);
        playbackEvent.setInfo(info);
        playbackEvent.setCurrentTime(currentTime);
        playbackEvent.setStreamUrl(streamUrl);

        Obsalio.sendEvent(playbackEvent);
    }

    /**
     * Reports a failed premium activation as an ActivationErrorEvent. The transaction id, product
     * id, bank error code and campaign id are always sent as empty strings. Only the connection
     * type, status description and the two error codes come from the caller; the rest is read from
     * Login or the device.
     */
    public static void sendPremiumErrorEvent(
            final String connectionType,
            final String statusDescription,
            final String mobilePaymentErrorCode,
            final String activationErrorCode
    ) {

        EventStubs.logEventWithParam("ObsalioEventManager" , "sendPremiumErrorEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "userName: " + userName());
        // Joins Build.MANUFACTURER and Build.MODEL with one space. For example, a maker "Acme" and
        // a model "X1" give "Acme X1".
        String deviceName = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        EventStubs.logEventWithParam("ObsalioEventManager" , "deviceName: " + deviceName);
        EventStubs.logEventWithParam("ObsalioEventManager" , "connectionType: " + connectionType);
        EventStubs.logEventWithParam("ObsalioEventManager" , "platform: " + "android");
        EventStubs.logEventWithParam("ObsalioEventManager" , "statusDescription: " + statusDescription);
        EventStubs.logEventWithParam("ObsalioEventManager" , "mobilePaymentErrorCode: " + mobilePaymentErrorCode);
        EventStubs.logEventWithParam("ObsalioEventManager" , "userId: " + userId());
        EventStubs.logEventWithParam("ObsalioEventManager" , "userType: " + userType());
        EventStubs.logEventWithParam("ObsalioEventManager" , "activationErrorCode: " + activationErrorCode);
        // currentDateTime is called once for the log and again for the event. The two stamps can
        // differ by a second if a second boundary passes between the calls.
        EventStubs.logEventWithParam("ObsalioEventManager" , "currentDate: " + currentDateTime());

        ActivationErrorEvent activationErrorEvent = new ActivationErrorEvent();
        activationErrorEvent.setUserName(userName());
        activationErrorEvent.setDeviceName(deviceName);
        activationErrorEvent.setConnectionType(connectionType);
        activationErrorEvent.setPlatform("android");
        activationErrorEvent.setTransactionId("");
        activationErrorEvent.setProductId("");
        activationErrorEvent.setBankErrorCode("");
        activationErrorEvent.setStatusDescription(statusDescription);
        activationErrorEvent.setMobilePaymentErrorCode(mobilePaymentErrorCode);
        activationErrorEvent.setUserId(userId());
        activationErrorEvent.setUserType(userType());
        activationErrorEvent.setActivationErrorCode(activationErrorCode);
        activationErrorEvent.setCampaignId("");
        activationErrorEvent.setCurrentDate(currentDateTime());
        Obsalio.sendEvent(activationErrorEvent);
    }

    /**
     * Reports one OTP SMS step during registration. The MSISDN, status, time and count are caller
     * strings copied into the SmsEvent unchanged, and no user type or user id is attached.
     */
    public static void sendRegisterOtpEvent(final String msisdn, final String status, final String smsTime, final String smsCount) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendRegisterOTPEvent");
        EventStubs.logEventWithParam("ObsalioEventManager" , "msisdn : " + msisdn);
        EventStubs.logEventWithParam("ObsalioEventManager" , "status : " + status);
        EventStubs.logEventWithParam("ObsalioEventManager" , "smsTime : " + smsTime);
        EventStubs.logEventWithParam("ObsalioEventManager" , "smsCount : " + smsCount);

        SmsEvent smsEvent = new SmsEvent();
        smsEvent.setMsisdn(msisdn);
        smsEvent.setStatus(status);
        smsEvent.setSmsTime(smsTime);
        smsEvent.setSmsCount(smsCount);
        Obsalio.sendEvent(smsEvent);
    }

    /**
     * Reports the result of a registration call as a BackendStatusEvent. isBackend is a primitive,
     * so it is never null, and String.valueOf prints it as "true" or "false" in the log.
     */
    public static void sendRegisterUserEvent(final String msisdn, final String status, final String statusCode, final boolean isBackend, final String description) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendRegisterUserEvent");
        EventStubs.logEventWithParam("ObsalioEventManager" , "msisdn : " + msisdn);
        EventStubs.logEventWithParam("ObsalioEventManager" , "status : " + status);
        EventStubs.logEventWithParam("ObsalioEventManager" , "statusCode : " + statusCode);
        EventStubs.logEventWithParam("ObsalioEventManager" , "isBackend : " + String.valueOf(isBackend));
        EventStubs.logEventWithParam("ObsalioEventManager" , "description : " + description);

        BackendStatusEvent event = new BackendStatusEvent();
        event.setMsisdn(msisdn);
        event.setStatus(status);
        event.setStatusCode(statusCode);
        event.setIsBackend(isBackend);
        event.setDescription(description);

        Obsalio.sendEvent(event);
    }

    /**
     * Has the same shape as sendRegisterUserEvent without the backend flag, and is sent as a
     * StatusEvent. Every value passes through unchanged, null included.
     */
    public static void sendRegisterVerifyEvent(final String msisdn, final String status, final String statusCode, final String description) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendRegisterVerifyEvent");
        EventStubs.logEventWithParam("ObsalioEventManager" , "msisdn : " + msisdn);
        EventStubs.logEventWithParam("ObsalioEventManager" , "status : " + status);
        EventStubs.logEventWithParam("ObsalioEventManager" , "statusCode : " + statusCode);
        EventStubs.logEventWithParam("ObsalioEventManager" , "description : " + description);

        StatusEvent event = new StatusEvent();
        event.setMsisdn(msisdn);
        event.setStatus(status);
        event.setStatusCode(statusCode);
        event.setDescription(description);

        Obsalio.sendEvent(event);
    }

    /**
     * Builds an AlbumRecommendEvent for removing an album from favourites. A null recomId becomes
     * "", while albumId and performerId are sent as given.
     */
    public static void sendRemoveAlbumToFavouriteEvent(
            final String recomId,
            final String albumId,
            final String performerId
    ) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendRemoveAlbumToFavouriteEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "recomId: " + recomId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "albumId: " + albumId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "performerId: " + performerId);

        AlbumRecommendEvent event = new AlbumRecommendEvent();
        event.setUserType(userType());
        event.setAlbumId(albumId);
        event.setPerformerId(performerId);
        if (recomId == null) {
            event.setRecomId("");
        } else {
            event.setRecomId(recomId);
        }
        Obsalio.sendEvent(event);
    }

    /**
     * Same field rules as sendRemoveAlbumToFavouriteEvent, but the result is sent as an
     * AlbumBrowseEvent.
     */
    public static void sendRemoveAlbumToOfflineEvent(
            final String recomId,
            final String albumId,
            final String performerId
    ) {

        EventStubs.logEventWithParam("ObsalioEventManager" , "sendRemoveAlbumToOfflineEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "recomId: " + recomId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "albumId: " + albumId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "performerId: " + performerId);

        AlbumBrowseEvent event = new AlbumBrowseEvent();
        event.setUserType(userType());
        event.setAlbumId(albumId);
        event.setPerformerId(performerId);
        if (recomId == null) {
            event.setRecomId("");
        } else {
            event.setRecomId(recomId);
        }
        Obsalio.sendEvent(event);
    }

    /**
     * Only playListId is logged, but the event also carries recomId and the user type. playListId
     * is set as given here, so a value of "0" is sent as "0". The single-item methods and
     * sendAddListToOfflineEvent clear that value instead.
     */
    public static void sendRemoveListToOfflineEvent(
            final String recomId,
            final String playListId
    ) {

        EventStubs.logEventWithParam("ObsalioEventManager" , "sendRemoveListToOfflineEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "playListId: " + playListId);

        PlaylistRecommendEvent playlistRecommendEvent =  new PlaylistRecommendEvent();
        playlistRecommendEvent.setPlayListId(playListId);
        playlistRecommendEvent.setUserType(userType());
        if (recomId == null) {
            playlistRecommendEvent.setRecomId("");
        } else {
            playlistRecommendEvent.setRecomId(recomId);
        }
        Obsalio.sendEvent(playlistRecommendEvent);
    }

    /**
     * Sends a ContentSelectionEvent. The parameter order differs from the other single-item
     * methods: performerId comes first and itemId fifth, so callers must pass the arguments in
     * exactly this order.
     */
    public static void sendRemoveSingleToFavouriteEvent(
            final String performerId,
            final String recomId,
            final String playListId,
            final String genreId,
            final String itemId,
            final String albumId
    ) {

        EventStubs.logEventWithParam("ObsalioEventManager" , "sendRemoveSingleToFavouriteEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "playListId: " + playListId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "itemId: " + itemId);

        ContentSelectionEvent event = new ContentSelectionEvent();
        event.setPerformerId(performerId);
        event.setUserType(userType());
        event.setGenreId(genreId);
        event.setItemId(itemId);
        event.setAlbumId(albumId);
        if (recomId == null) {
            event.setRecomId("");
        }else{
            event.setRecomId(recomId);
        }
        // A playlist id of "0" counts as no playlist. Null and "0" both become "", and any other
        // value, such as "15", is kept.
        if (playListId == null){
            event.setPlayListId("");
        } else {
            if (playListId.equalsIgnoreCase("0")){
                event.setPlayListId("");
            } else {
                event.setPlayListId(playListId);
            }
        }
        Obsalio.sendEvent(event);
    }

    /**
     * Sends a ContentListEvent that also carries the list name. listName is copied unchanged, null
     * included. recomId and playlistId follow the same null and "0" rules as the other single-item
     * methods.
     */
    public static void sendRemoveSingleToListEvent(
            final String itemId,
            final String genreId,
            final String albumId,
            final String recomId,
            final String playlistId,
            final String performerId,
            final String listName
    ) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendRemoveSingleToListEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "itemId: " + itemId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "playlistId: " + playlistId);

        // This event type spells its setter setPlaylistId, with a lower-case l, unlike the
        // setPlayListId used by some other events in this class.
        ContentListEvent contentListEvent = new ContentListEvent();
        contentListEvent.setItemId(itemId);
        contentListEvent.setGenreId(genreId);
        contentListEvent.setAlbumId(albumId);
        contentListEvent.setPerformerId(performerId);
        contentListEvent.setUserType(userType());
        contentListEvent.setListName(listName);

        if (recomId == null) {
            contentListEvent.setRecomId("");
        }else{
            contentListEvent.setRecomId(recomId);
        }

        if (playlistId == null){
            contentListEvent.setPlaylistId("");
        } else {
            if (playlistId.equalsIgnoreCase("0")){
                contentListEvent.setPlaylistId("");
            } else {
                contentListEvent.setPlaylistId(playlistId);
            }
        }
        Obsalio.sendEvent(contentListEvent);
    }

    /**
     * Same inputs and normalisation as sendRemoveSingleToListEvent without a list name, sent as a
     * MusicSelectionEvent.
     */
    public static void sendRemoveSingleToOfflineEvent(
            final String itemId,
            final String genreId,
            final String albumId,
            final String recomId,
            final String playListId,
            final String performerId
    ) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendRemoveSingleToOfflineEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "itemId: " + itemId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "playListId: " + playListId);

        MusicSelectionEvent musicSelectionEvent = new MusicSelectionEvent();
        musicSelectionEvent.setItemId(itemId);
        musicSelectionEvent.setGenreId(genreId);
        musicSelectionEvent.setAlbumId(albumId);
        musicSelectionEvent.setPerformerId(performerId);
        musicSelectionEvent.setUserType(userType());
        if (recomId == null) {
            musicSelectionEvent.setRecomId("");
        }else{
            musicSelectionEvent.setRecomId(recomId);
        }
        if (playListId == null){
            musicSelectionEvent.setPlayListId("");
        } else {
            if (playListId.equalsIgnoreCase("0")){
                musicSelectionEvent.setPlayListId("");
            } else {
                musicSelectionEvent.setPlayListId(playListId);
            }

        }
        Obsalio.sendEvent(musicSelectionEvent);
    }

    /**
     * Reports a failed network response as a NetworkErrorEvent, adding the device name, the app
     * version and the user id to the caller's values. The user id goes through setEventUserId
     * rather than setUserId.
     */
    public static void sendResponseOnFailureEvent(final String failedResponseMessage,
                         final String isInternetActive,
                         final String isOffline,
                         final String responseCode,
                         final String errorCode,
                         final String requestMethod) {

        // The log label here is ResponseOnFailerEvent, which log searches must match exactly.
        EventStubs.logEventWithParam("ObsalioEventManager" , "ResponseOnFailerEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "Failed Response Message: " + failedResponseMessage);
        EventStubs.logEventWithParam("ObsalioEventManager" , "isInternetActive: " + isInternetActive);
        EventStubs.logEventWithParam("ObsalioEventManager" , "isOffline: " + isOffline);
        EventStubs.logEventWithParam("ObsalioEventManager" , "errorCode: " + errorCode);
        EventStubs.logEventWithParam("ObsalioEventManager" , "requestMethod: " + requestMethod);
        String deviceName = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        EventStubs.logEventWithParam("ObsalioEventManager" , "deviceName: " + deviceName);
        EventStubs.logEventWithParam("ObsalioEventManager" , "appVersion : 5.1.37");
        EventStubs.logEventWithParam("ObsalioEventManager" , "userId: " + userId());
        EventStubs.logEventWithParam("ObsalioEventManager" , "responseCode: " + responseCode);

        NetworkErrorEvent event = new NetworkErrorEvent();
        event.setAppVersion("5.1.37");
        event.setDeviceName(deviceName);
        event.setFailedResponseMessage(failedResponseMessage);
        event.setIsInternetActive(isInternetActive);
        event.setIsOffline(isOffline);
        event.setEventUserId(userId());
        event.setResponseCode(responseCode);
        event.setErrorCode(errorCode);
        event.setRequestMethod(requestMethod);
        Obsalio.sendEvent(event);
    }

    /**
     * Reports the ids returned for a search. The three lists are serialized with a new Gson
     * instance only for the log text; the event receives the List objects themselves. keyword is
     * not replaced when null here, unlike the click methods.
     */
    public static void sendSearchResultEvent(
            final String keyword,
            final List<String> albumIds,
            final List<String> itemIds,
            final List<String> performerIds
    ) {

        EventStubs.logEventWithParam("ObsalioEventManager" , "sendSearchResultEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "keyword: " + keyword);
        // Gson prints a null list as "null" and an empty list as "[]", so the log stays readable
        // for absent results.
        EventStubs.logEventWithParam("ObsalioEventManager" , "albumId: " + new Gson().toJson(albumIds));
        EventStubs.logEventWithParam("ObsalioEventManager" , "itemId: " + new Gson().toJson(itemIds));
        EventStubs.logEventWithParam("ObsalioEventManager" , "performerId: " + new Gson().toJson(performerIds));

        SearchEvent searchEvent = new SearchEvent();
        searchEvent.setKeyword(keyword);
        searchEvent.setItemIds(itemIds);
        searchEvent.setPerformerIds(performerIds);
        searchEvent.setAlbumIds(albumIds);
        searchEvent.setUserType(userType());
        Obsalio.sendEvent(searchEvent);
    }

    /**
     * Reports sharing an album as a ChannelRecommendationEvent. packageName is stored as the
     * channel, and a null recomId becomes "".
     */
    public static void sendShareAlbumEvent(
            final String albumId,
            final String recomId,
            final String performerId,
            final String packageName
    ) {

        EventStubs.logEventWithParam("ObsalioEventManager" , "sendShareAlbumEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "albumId: " + albumId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "recomId: " + recomId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "performerId: " + performerId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "packageName: " + packageName);

        ChannelRecommendationEvent event = new ChannelRecommendationEvent();
        event.setAlbumId(albumId);
        event.setPerformerId(performerId);
        event.setUserType(userType());
        event.setChannel(packageName);
        if (recomId == null) {
            event.setRecomId("");
        } else {
            event.setRecomId(recomId);
        }
        Obsalio.sendEvent(event);
    }

    /**
     * Reports sharing a single item as a ChannelPlayEvent, with packageName stored as the channel.
     * Every argument is logged, and recomId and playListId are then normalised with the usual null
     * and "0" rules.
     */
    public static void sendShareSingleEvent(
            final String itemId,
            final String genreId,
            final String albumId,
            final String recomId,
            final String playListId,
            final String performerId,
            final String packageName
    ) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendShareSingleEvent");
        EventStubs.logEventWithParam("ObsalioEventManager" , "itemId: " + itemId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "genreId: " + genreId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "albumId: " + albumId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "recomId: " + recomId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "playListId: " + playListId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "performerId: " + performerId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "packageName: " + packageName);

        ChannelPlayEvent channelPlayEvent = new ChannelPlayEvent();
        channelPlayEvent.setItemId(itemId);
        channelPlayEvent.setGenreId(genreId);
        channelPlayEvent.setAlbumId(albumId);
        channelPlayEvent.setPerformerId(performerId);
        channelPlayEvent.setUserType(userType());
        channelPlayEvent.setChannel(packageName);

        if (recomId == null) {
            channelPlayEvent.setRecomId("");
        } else {
            channelPlayEvent.setRecomId(recomId);
        }

        if (playListId == null) {
            channelPlayEvent.setPlayListId("");
        } else {
            if (playListId.equalsIgnoreCase("0")) {
                channelPlayEvent.setPlayListId("");
            } else {
                channelPlayEvent.setPlayListId(playListId);
            }

        }

        Obsalio.sendEvent(channelPlayEvent);
    }

    /**
     * Sends a PlaybackStartEvent for the sing-along action. Only itemId and playlistId are logged,
     * but all six ids go into the event after the recomId and playlistId normalisation.
     */
    public static void sendSingAlongEvent(
            final String itemId,
            final String genreId,
            final String albumId,
            final String recomId,
            final String playlistId,
            final String performerId

    ) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendSingAlongEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "itemId: " + itemId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "playlistId: " + playlistId);

        PlaybackStartEvent playbackStartEvent = new PlaybackStartEvent();
        playbackStartEvent.setItemId(itemId);
        playbackStartEvent.setGenreId(genreId);
        playbackStartEvent.setUserType(userType());
        playbackStartEvent.setAlbumId(albumId);
        playbackStartEvent.setPerformerId(performerId);
        if (recomId == null) {
            playbackStartEvent.setRecomId("");
        }else{
            playbackStartEvent.setRecomId(recomId);
        }
        if (playlistId == null){
            playbackStartEvent.setPlaylistId("");
        } else {
            if (playlistId.equalsIgnoreCase("0")){
                playbackStartEvent.setPlaylistId("");
            } else {
                playbackStartEvent.setPlaylistId(playlistId);
            }

        }
        Obsalio.sendEvent(playbackStartEvent);
    }

    /**
     * Sends the chosen genre and performer ids as a GenreBrowseEvent. The lists are passed by
     * reference, and the Gson output is used only in the log text. syncUserPreferences in this
     * class calls this method.
     */
    public static void sendUserPreferencesEvent(final List<String> genreIds, final List<String> performerIds) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendUserPreferencesEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "genreId: " + new Gson().toJson(genreIds));
        EventStubs.logEventWithParam("ObsalioEventManager" , "performerId: " + new Gson().toJson(performerIds));

        GenreBrowseEvent userGenreEvent = new GenreBrowseEvent();
        userGenreEvent.setUserType(userType());
        userGenreEvent.setGenreIds(genreIds);
        userGenreEvent.setPerformerIds(performerIds);
        Obsalio.sendEvent(userGenreEvent);
    }

    // Fetches the user's chosen genres and performers and reports them once.
    public static void syncUserPreferences(final BaseActivity baseActivity) {
        // The session flag is checked before any request is made, so after a successful report
        // later calls return at once.
        SessionManager sessionManager = SessionManager.getInstance(baseActivity);
        if(sessionManager.isUserPreferencesSent()) {
            return;
        }
        // Genres are fetched first. The performer request is created only inside the genre success
        // callback, so performers are never requested when the genre call fails or returns no
        // groups.
        com.google.gson.JsonObject genreRequestBody = RequestBodies.blankRequest();
        ApiRequest genreRequest = new ApiRequest(baseActivity, new ResultListener() {
            @Override
            public void success(com.google.gson.JsonObject json) {
                UserGenre userGenre = new UserGenre(json);
                List<GenreGroup> genreGroups = userGenre.getGenreGroupList();

                if (genreGroups != null && !genreGroups.isEmpty()) {
                    // Declared final so that the nested performer callback can read it after this
                    // callback has returned.
                    final List<String> chosenGenreIds = new ArrayList<>();

                    for (int i = 0; i < genreGroups.size(); i++) {
                        GenreGroup genre = genreGroups.get(i);
                        // Only groups marked as chosen are kept. For example, three groups where
                        // only the second is chosen give a list with one id.
                        if(genre.isChosenByUser()) {
                            chosenGenreIds.add(genre.getId());
                        }
                    }

                    // The performer request body is built by RequestBodies.rangeRequest with the
                    // arguments 200 and 0, and only the performers in that response are examined.
                    com.google.gson.JsonObject requestBody = RequestBodies.rangeRequest(200, 0);
                    ApiRequest apiRequest = new ApiRequest(baseActivity, new ResultListener() {
                        @Override
                        public void success(com.google.gson.JsonObject json) {
                            Performers performers = new Performers(json);
                            List<Performer> performerList = performers.getPerformerList();

                            if (performerList != null && !performerList.isEmpty()) {
                                List<String> chosenPerformerIds = new ArrayList<>();

                                for (int i = 0; i < performerList.size(); i++) {
                                    Performer performer = performerList.get(i);
                                    if(performer.isChosenByUser()) {
                                        chosenPerformerIds.add(performer.getId());
                                    }
                                }
                                // The event is sent and the flag set only when the performer list
                                // is non-empty; the genre list may still be empty. If the
                                // performer response is empty, nothing is sent and the next call
                                // will try again.
                                sendUserPreferencesEvent(chosenGenreIds, chosenPerformerIds);
                                sessionManager.setUserPreferencesSent();
                            }
                        }
                        @Override
                        public void fail(com.google.gson.JsonObject json, int statusCode) {

                        }
                    });
                    // Turns off the request's dialog option for this nested call.
                    apiRequest.setShowDialog(false);
                    apiRequest.request(requestBody, ApiEndpoints.userGenrePerformers);
                }
            }

            @Override
            public void fail(com.google.gson.JsonObject json, int statusCode) {

            }
        });

        // Turns off the dialog option for the first request as well, before it is sent.
        genreRequest.setShowDialog(false);
        genreRequest.request(genreRequestBody, ApiEndpoints.userGenres);
    }

    /**
     * Formats the current time as day-month-four-digit-year followed by 24-hour hours, minutes and
     * seconds. Any exception is printed, and an empty string is returned instead.
     */
    public static String currentDateTime() {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
            Date date = Calendar.getInstance().getTime();
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reports how much of an item was played, as a PlayPortionEvent. The first call in the process
     * also schedules a push of the logged-in user's profile to Obsalio.
     */
    public static void sendViewPortionEvent(
            final String recomId,
            final String playListId,
            final String performerId,
            final String query,
            final String genreId,
            final String itemId,
            final String albumId,
            final Integer playPortion) {

        // userUpdated is set before anything is scheduled, so later calls skip this block. It is
        // reset only if an exception is thrown here. If no user info exists at this point, the
        // flag still stays true and later calls will not schedule the profile update.
        if(!userUpdated) {
            userUpdated = true;
            try {
                if(Login.getInstance() != null && Login.getInstance().getUserInfo() != null) {
                    // The no-argument Handler binds to the calling thread's Looper and throws on a
                    // thread without one, which the catch below handles. The update runs 1000 ms
                    // later and reads Login again at that time.
                    new Handler().postDelayed(() -> updateObsalioUserFromLogin(), 1000);
                }
            } catch (Exception e) {
                // Clearing the flag on failure lets the next call to this method try the
                // scheduling again.
                userUpdated = false;
                EventStubs.logEvent(e.getMessage());
            }
        }

        EventStubs.logEventWithParam("ObsalioEventManager" , "sendViewPortionEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "recomId: " + recomId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "itemId: " + itemId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "playListId: " + playListId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "query: " + query);
        EventStubs.logEventWithParam("ObsalioEventManager" , "playPortion: " + playPortion);

        PlayPortionEvent event = new PlayPortionEvent();
        event.setPerformerId(performerId);
        event.setUserType(userType());
        event.setGenreId(genreId);
        event.setItemId(itemId);
        event.setAlbumId(albumId);
        // playPortion is an Integer object and is passed on as is, so a null value reaches the
        // event unchanged.
        event.setPlayPortion(playPortion);

        if (recomId == null) {
            event.setRecomId("");
        } else {
            event.setRecomId(recomId);
        }
        if (playListId == null) {
            event.setPlayListId("");
        } else {
            if (playListId.equalsIgnoreCase("0")) {
                event.setPlayListId("");
            } else {
                event.setPlayListId(playListId);
            }
        }
        // A null query becomes "", and any other query, including an empty one, is kept.
        if (query == null) {
            event.setQuery("");
        } else {
            event.setQuery(query);
        }
        Obsalio.sendEvent(event);
    }

    /**
     * Copies the id, MSISDN, e-mail and name into a new UserProfile, replacing each null with "".
     * It sets the user type from Login.isPremium, then sends the profile with Obsalio.updateUser.
     * userInfo itself must not be null, since its getters are called directly.
     */
    public static void updateObsalioUser(Login.UserInfo userInfo) {
        UserProfile userProfile = new UserProfile();
        if (userInfo.getId() != null) {
            userProfile.setUserId(userInfo.getId());
        } else {
            userProfile.setUserId("");
        }

        if (userInfo.getMsisdn() != null) {
            userProfile.setMsisdn(userInfo.getMsisdn());
        } else {
            userProfile.setMsisdn("");
        }

        if (userInfo.getEmail() != null) {
            userProfile.setEmail(userInfo.getEmail());
        } else {
            userProfile.setEmail("");
        }

        if (userInfo.getName() != null) {
            userProfile.setName(userInfo.getName());
        } else {
            userProfile.setName("");
        }

        if (Login.isPremium()) {
            userProfile.setUserType("premium");
        } else {
            userProfile.setUserType("free");
        }

        // Gender and marital status are always set to the fixed code 2, whatever the user info
        // holds.
        userProfile.setGender(2);
        userProfile.setMaritalStatus(2);
        Obsalio.updateUser(userProfile);
    }

    /**
     * Joins the package names with a comma after each one. For example, names "Gold" and "Family"
     * give "Gold,Family,". A null or empty package list gives "".
     */
    public static String userPackageNames() {
        List<UserPackageInfo> userPackageInfos = userPackageInfoList();
        StringBuilder packageNames = new StringBuilder();
        if (userPackageInfos != null && userPackageInfos.size() > 0) {
            for (UserPackageInfo item : userPackageInfos) {
                packageNames.append(item.getName()).append(",");
            }
        }
        return packageNames.toString();
    }

    /**
     * Returns the name of the package with the largest create time, or "" when there are no
     * packages. The list from userPackageInfoList is sorted in ascending order, so its last
     * element is the newest one.
     */
    public static String latestPackageDetail() {
        List<UserPackageInfo> userPackageInfos = userPackageInfoList();
        if (userPackageInfos != null) {
            // Sorting happens before the emptiness check. A null list is skipped, and an empty
            // list sorts to nothing.
            Collections.sort(userPackageInfos, (packageInfo1, packageInfo2) -> compareCreateTime(packageInfo1, packageInfo2));
        }
        StringBuilder packageNames = new StringBuilder();
        if (userPackageInfos != null && userPackageInfos.size() > 0) {
            packageNames.append(userPackageInfos.get(userPackageInfos.size() - 1).getName());
        }
        return packageNames.toString();
    }

    /**
     * Builds the same comma-terminated form as userPackageNames, but from each package's sale
     * channel. For example, two packages give "A,B,". No packages give "".
     */
    public static String paymentTypes() {
        List<UserPackageInfo> userPackageInfos = userPackageInfoList();
        StringBuilder paymentTypes = new StringBuilder();
        if (userPackageInfos != null && userPackageInfos.size() > 0) {
            for (UserPackageInfo item : userPackageInfos) {
                paymentTypes.append(item.getSaleChannel()).append(",");
            }
        }
        return paymentTypes.toString();
    }

    /**
     * Returns "" only when Login or its user info is absent. If the user info exists but has a
     * null id, null is returned.
     */
    public static String userId() {
        return Login.getInstance() != null && Login.getInstance().getUserInfo() != null ? Login.getInstance().getUserInfo().getId() : "";
    }

    /**
     * Prefers a non-empty MSISDN and falls back to the e-mail. For example, MSISDN "" with e-mail
     * "a@b" gives "a@b". With no login, or with a null e-mail, the result is "".
     */
    public static String userName() {
        String userName = "";
        if (Login.getInstance() != null) {
            if (Login.getInstance().getUserInfo() != null) {
                String msisdn = Login.getInstance().getUserInfo().getMsisdn();
                if (msisdn != null && !msisdn.isEmpty()) {
                    userName = msisdn;
                } else {
                    String email = Login.getInstance().getUserInfo().getEmail();
                    if (email != null) {
                        userName = email;
                    }
                }
            }
        }
        return userName;
    }

    /**
     * Returns null, not an empty list, when no user is logged in. Every caller in this class
     * checks for null before using the result.
     */
    public static List<UserPackageInfo> userPackageInfoList() {
        List<UserPackageInfo> list = null;
        if (Login.getInstance() != null && Login.getInstance().getUserInfo() != null) {
            list = Login.getInstance().getUserInfo().getUserPackageInfoList();
        }
        return list;
    }

    /**
     * Any user for whom Login.isPremium is false, including one who is not logged in, is reported
     * as "free".
     */
    public static String userType() {
        if (Login.isPremium()) {
            return "premium";
        } else {
            return "free";
        }
    }

    /**
     * Maps the difference between two create times to 1, -1 or 0 for Collections.sort. For
     * example, 1500 against 1200 gives 1, so the older package sorts first.
     */
    public static int compareCreateTime(UserPackageInfo packageInfo1, UserPackageInfo packageInfo2) {
        if (packageInfo1.getCreateTime() - packageInfo2.getCreateTime() > 0) {
            return 1;
        } else if (packageInfo1.getCreateTime() - packageInfo2.getCreateTime() < 0) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Reads the current Login user info at the moment the delayed task runs. It has no null check
     * of its own; the only check happens in sendViewPortionEvent, one second before the task runs.
     */
    public static void updateObsalioUserFromLogin() {
        updateObsalioUser(Login.getInstance().getUserInfo());
    }



    /**
     * Reports adding an album to favourites as a RecommendationEvent. A null recomId becomes "",
     * and the album and performer ids are sent as given.
     */
    public static void sendAddAlbumToFavouriteEvent(
            final String recomId,
            final String albumId,
            final String performerId
    ) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendAddAlbumToFavouriteEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "recomId: " + recomId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "albumId: " + albumId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "performerId: " + performerId);

        RecommendationEvent event = new RecommendationEvent();
        event.setUserType(userType());
        event.setAlbumId(albumId);
        event.setPerformerId(performerId);
        if (recomId == null) {
            event.setRecomId("");
        } else {
            event.setRecomId(recomId);
        }

        Obsalio.sendEvent(event);

    }

    /**
     * Same field rules as sendAddAlbumToFavouriteEvent, sent as a RecommendationViewEvent for the
     * offline action.
     */
    public static void sendAddAlbumToOfflineEvent(
            final String recomId,
            final String albumId,
            final String performerId
    ) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendAddAlbumToOfflineEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "recomId: " + recomId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "albumId: " + albumId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "performerId: " + performerId);

        RecommendationViewEvent event = new RecommendationViewEvent();
        event.setUserType(userType());
        event.setAlbumId(albumId);
        event.setPerformerId(performerId);
        if (recomId == null) {
            event.setRecomId("");
        } else {
            event.setRecomId(recomId);
        }
        Obsalio.sendEvent(event);
    }

    /**
     * Sends a PlaylistRecommendationEvent. Unlike sendRemoveListToOfflineEvent, a playListId of
     * "0" is cleared to "" here, just as null is.
     */
    public static void sendAddListToOfflineEvent(final String recomId, final String playListId) {

        EventStubs.logEventWithParam("ObsalioEventManager" , "sendAddListToOfflineEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "playListId: " + playListId);

        PlaylistRecommendationEvent event = new PlaylistRecommendationEvent();
        event.setUserType(userType());
        if (recomId == null) {
            event.setRecomId("");
        } else {
            event.setRecomId(recomId);
        }

        if (playListId == null) {
            event.setPlayListId("");
        } else if (playListId.equalsIgnoreCase("0")) {
            event.setPlayListId("");
        } else {
            event.setPlayListId(playListId);
        }
        Obsalio.sendEvent(event);

    }

    /**
     * Sends a ContentPlayEvent, taking its arguments in the same order as
     * sendRemoveSingleToFavouriteEvent, with performerId first. recomId and playListId use the
     * null and "0" rules.
     */
    public static void sendAddSingleToFavouriteEvent(
            final String performerId,
            final String recomId,
            final String playListId,
            final String genreId,
            final String itemId,
            final String albumId
    ) {

        EventStubs.logEventWithParam("ObsalioEventManager" , "sendAddSingleToFavouriteEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "playListId: " + playListId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "itemId: " + itemId);

        ContentPlayEvent event = new ContentPlayEvent();
        event.setPerformerId(performerId);
        event.setUserType(userType());
        event.setGenreId(genreId);
        event.setItemId(itemId);
        event.setAlbumId(albumId);
        if (recomId == null) {
            event.setRecomId("");
        }else{
            event.setRecomId(recomId);
        }
        if (playListId == null){
            event.setPlayListId("");
        } else {
            if (playListId.equalsIgnoreCase("0")){
                event.setPlayListId("");
            } else {
                event.setPlayListId(playListId);
            }

        }
        Obsalio.sendEvent(event);
    }

    /**
     * Sends a ListEditEvent with the list name. It mirrors sendRemoveSingleToListEvent field for
     * field, including the setPlaylistId spelling.
     */
    public static void sendAddSingleToListEvent(
            final String itemId,
            final String genreId,
            final String albumId,
            final String recomId,
            final String playlistId,
            final String performerId,
            final String listName
    ) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendAddSingleToListEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "itemId: " + itemId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "playlistId: " + playlistId);

        ListEditEvent listEditEvent = new ListEditEvent();
        listEditEvent.setItemId(itemId);
        listEditEvent.setGenreId(genreId);
        listEditEvent.setUserType(userType());
        listEditEvent.setAlbumId(albumId);
        listEditEvent.setPerformerId(performerId);
        listEditEvent.setListName(listName);
        if (recomId == null) {
            listEditEvent.setRecomId("");
        }else{
            listEditEvent.setRecomId(recomId);
        }

        if (playlistId == null){
            listEditEvent.setPlaylistId("");
        } else {
            if (playlistId.equalsIgnoreCase("0")){
                listEditEvent.setPlaylistId("");
            } else {
                listEditEvent.setPlaylistId(playlistId);
            }

        }
        Obsalio.sendEvent(listEditEvent);
    }

    /**
     * Reports adding a single item to offline storage as a PlaybackEndEvent. The ids are
     * normalised as in the other single-item methods, and playlistId is stored through
     * setPlayListId.
     */
    public static void sendAddSingleToOfflineEvent(
            final String itemId,
            final String genreId,
            final String albumId,
            final String recomId,
            final String playlistId,
            final String performerId

    ) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendAddSingleToOfflineEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "itemId: " + itemId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "playListId: " + playlistId);

        PlaybackEndEvent end = new PlaybackEndEvent();
        end.setItemId(itemId);
        end.setGenreId(genreId);
        end.setAlbumId(albumId);
        end.setPerformerId(performerId);
        end.setUserType(userType());
        if (recomId == null) {
            end.setRecomId("");
        }else{
            end.setRecomId(recomId);
        }
        if (playlistId == null){
            end.setPlayListId("");
        } else {
            if (playlistId.equalsIgnoreCase("0")){
                end.setPlayListId("");
            } else {
                end.setPlayListId(playlistId);
            }
        }
        Obsalio.sendEvent(end);
    }

    /**
     * Reports a tap on an album as a KeywordSearchEvent. It uses the same keyword and recomId
     * rules as sendPerformerClickEvent, so a null keyword and a null or empty recomId both become
     * "".
     */
    public static void sendAlbumClickEvent(
            final String keyword,
            final String albumId,
            final String performerId,
            final String recomId
    ) {

        EventStubs.logEventWithParam("ObsalioEventManager" , "sendAlbumClickEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "keyword: " + keyword);
        EventStubs.logEventWithParam("ObsalioEventManager" , "albumId: " + albumId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "performerId: " + performerId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "recomId: " + recomId);

        KeywordSearchEvent searchEvent = new KeywordSearchEvent();
        searchEvent.setAlbumId(albumId);
        searchEvent.setPerformerId(performerId);
        searchEvent.setUserType(userType());
        if (keyword == null) {
            searchEvent.setKeyword("");
        } else {
            searchEvent.setKeyword(keyword);
        }
        if (recomId != null && !recomId.isEmpty()) {
            searchEvent.setRecomId(recomId);
        } else {
            searchEvent.setRecomId("");
        }
        Obsalio.sendEvent(searchEvent);

    }

    /**
     * Sends a BluetoothStatusEvent with the device name, the app version and the user id added. As
     * in sendResponseOnFailureEvent, the id goes through setEventUserId.
     */
    public static void sendBluetoothDisconnectedEvent(String bluetoothStatus, String songIsPlaying) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendBluetoothDisconnectedEvent ");
        String deviceName = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        EventStubs.logEventWithParam("ObsalioEventManager" , "deviceName: " + deviceName);
        EventStubs.logEventWithParam("ObsalioEventManager" , "appVersion : 5.1.37");
        EventStubs.logEventWithParam("ObsalioEventManager" , "BluetoothStatus: " + bluetoothStatus);
        EventStubs.logEventWithParam("ObsalioEventManager" , "songIsPlaying: " + songIsPlaying);
        EventStubs.logEventWithParam("ObsalioEventManager" , "getUserId: " + userId());

        BluetoothStatusEvent event = new BluetoothStatusEvent();
        event.setAppVersion("5.1.37");
        event.setBluetoothStatus(bluetoothStatus);
        event.setDeviceName(deviceName);
        event.setSongIsPlaying(songIsPlaying);
        event.setEventUserId(userId());
        Obsalio.sendEvent(event);
    }

    /**
     * Sends a DeleteEvent whose forDelete field is always true. recomId and the other ids are
     * passed without any empty-string replacement, so null values reach the event.
     */
    public static void sendContentIgnoreEvent(final String itemId,
                         final String genreId,
                         final String albumId,
                         final String recomId,
                         final String performerId) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendContentIgnoreEvent");
        EventStubs.logEventWithParam("ObsalioEventManager" , "itemId: " + itemId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "genreId: " + genreId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "albumId: " + albumId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "recomId: " + recomId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "performerId: " + performerId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "userType: " + userType());
        EventStubs.logEventWithParam("ObsalioEventManager" , "forDelete: " + "true");

        DeleteEvent deleteEvent =  new DeleteEvent();
        deleteEvent.setItemId(itemId);
        deleteEvent.setGenreId(genreId);
        deleteEvent.setAlbumId(albumId);
        deleteEvent.setRecomId(recomId);
        deleteEvent.setPerformerId(performerId);
        deleteEvent.setUserType(userType());
        deleteEvent.setForDelete(true);
        Obsalio.sendEvent(deleteEvent);
    }

    /**
     * Reports an interrupted service call as a MethodCallEvent, with the app version and the
     * current user id added to the caller's four strings.
     */
    public static void sendInterruptServiceEvent(final String action, final String isInternetActive, final String connectionType, final String methodName) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendInterruptServiceEvent");
        EventStubs.logEventWithParam("ObsalioEventManager" , "action: " + action);
        EventStubs.logEventWithParam("ObsalioEventManager" , "appVersion : 5.1.37");
        EventStubs.logEventWithParam("ObsalioEventManager" , "isInternetActive: " + isInternetActive);
        EventStubs.logEventWithParam("ObsalioEventManager" , "connectionType: " + connectionType);
        EventStubs.logEventWithParam("ObsalioEventManager" , "methodName: " + methodName);
        EventStubs.logEventWithParam("ObsalioEventManager" , "userId: " + userId());

        MethodCallEvent methodCall = new MethodCallEvent();
        methodCall.setAction(action);
        methodCall.setAppVersion("5.1.37");
        methodCall.setIsInternetActive(isInternetActive);
        methodCall.setConnectionType(connectionType);
        methodCall.setMethodName(methodName);
        methodCall.setUserId(userId());
        Obsalio.sendEvent(methodCall);
    }

    /**
     * Maps the internal login channel to the label that is reported, picks where the user name
     * comes from for each channel, and reports only whether the stored password is empty, never
     * the password itself. loginChannel must not be null, since equals is called on it directly.
     */
    public static void sendLoginEvent(final Context context, final String loginChannel, final String loginStatus, final String loginResult) {
        SessionManager sessionManager = SessionManager.getInstance(context);
        // Unknown channels are reported as given, with an empty user name.
        String lch = loginChannel.equals("Normal_Login") ? "bifrost" : (loginChannel.equals("Sso_Login") ? "SSO" : (loginChannel.equals("Mc_Login") ? "Mobile Connect" : loginChannel));
        // Normal_Login takes the saved user name, Sso_Login takes the saved SSO user name, and
        // Mc_Login takes userName() from Login, so the MSISDN or e-mail.
        String un = loginChannel.equals("Normal_Login") ? sessionManager.getUserName() : (loginChannel.equals("Sso_Login") ? sessionManager.getSsoUserName() : (loginChannel.equals("Mc_Login") ? ObsalioEventManager.userName() : ""));
        // For Normal_Login and Sso_Login, the stored password is compared with "". If they are
        // equal, the first marker string is sent; otherwise the second one is. Mc_Login sends "",
        // and any other channel sends the first marker.
        String password = loginChannel.equals("Normal_Login") ? "".equals(sessionManager.getPassword()) ? "bos" : "dolu" : (loginChannel.equals("Sso_Login") ? "".equals(sessionManager.getSsoPassword()) ? "bos" : "dolu" : (loginChannel.equals("Mc_Login") ? "" : "bos"));
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendLoginEvent");
        EventStubs.logEventWithParam("ObsalioEventManager" , "loginChannel : " + lch);
        EventStubs.logEventWithParam("ObsalioEventManager" , "userId : " + userId());
        EventStubs.logEventWithParam("ObsalioEventManager" , "userType : " + userType());
        EventStubs.logEventWithParam("ObsalioEventManager" , "appVersion : 5.1.37");
        EventStubs.logEventWithParam("ObsalioEventManager" , "loginResult : " + loginStatus);
        EventStubs.logEventWithParam("ObsalioEventManager" , "loginResultDesc : " + loginResult);
        // userPackageNames and paymentTypes are evaluated again when the event is built. Each call
        // reads Login afresh.
        EventStubs.logEventWithParam("ObsalioEventManager" , "userPackage : " + userPackageNames());
        EventStubs.logEventWithParam("ObsalioEventManager" , "paymentType : " + paymentTypes());
        EventStubs.logEventWithParam("ObsalioEventManager" , "userName : " + un);
        EventStubs.logEventWithParam("ObsalioEventManager" , "passwordIsEmpty : " + password);
        LoginEvent event = new LoginEvent();
        event.setLoginChannel(lch);
        event.setUserId(userId());
        event.setUserType(userType());
        event.setAppVersion("5.1.37");
        event.setLoginResult(loginStatus);
        event.setLoginResultDesc(loginResult);
        event.setUserPackage(userPackageNames());
        event.setPaymentType(paymentTypes());
        event.setUserName(un);
        event.setPasswordIsEmpty(password);
        Obsalio.sendEvent(event);
    }

    /**
     * Reports an error during logout as an ErrorReportEvent. A null description is replaced with
     * "", while errorCode and errorClass are passed through as given.
     */
    public static void sendLogoutEvent(String errorCode, String errorClass, String desc) {
        final String statusDescription = desc == null ? "" : desc;
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendLogoutEvent ");
        EventStubs.logEventWithParam("ObsalioEventManager" , "userName: " + userName());
        EventStubs.logEventWithParam("ObsalioEventManager" , "errorCode: " + errorCode);
        EventStubs.logEventWithParam("ObsalioEventManager" , "className: " + errorClass);
        EventStubs.logEventWithParam("ObsalioEventManager" , "platform: " + "android");
        EventStubs.logEventWithParam("ObsalioEventManager" , "statusDescription: " + statusDescription);
        EventStubs.logEventWithParam("ObsalioEventManager" , "userId: " + userId());
        EventStubs.logEventWithParam("ObsalioEventManager" , "userType: " + userType());
        EventStubs.logEventWithParam("ObsalioEventManager" , "currentDate: " + currentDateTime());

        ErrorReportEvent errorReportEvent = new ErrorReportEvent();
        errorReportEvent.setUserName(userName());
        errorReportEvent.setErrorCode(errorCode);
        errorReportEvent.setClassName(errorClass);
        errorReportEvent.setPlatform("android");
        errorReportEvent.setStatusDescription(statusDescription);
        errorReportEvent.setUserId(userId());
        errorReportEvent.setUserType(userType());
        errorReportEvent.setCurrentDate(currentDateTime());
        Obsalio.sendEvent(errorReportEvent);

    }

    /**
     * Reports a premium payment result as a PaymentResultEvent. latestPackageDetail is called
     * twice, once for the log and once for the event, and each call sorts the package list again
     * before taking the newest entry.
     */
    public static void sendNewPremiumEvent(final String paymentType, final String statusDesc, final String resultCode) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendNewPremiumEvent");
        EventStubs.logEventWithParam("ObsalioEventManager" , "userId : " + userId());
        EventStubs.logEventWithParam("ObsalioEventManager" , "userType : " + userType());
        EventStubs.logEventWithParam("ObsalioEventManager" , "appVersion : 5.1.37");
        EventStubs.logEventWithParam("ObsalioEventManager" , "packageDetail : " + latestPackageDetail());
        EventStubs.logEventWithParam("ObsalioEventManager" , "paymentType : " + paymentType);
        EventStubs.logEventWithParam("ObsalioEventManager" , "statusDesc : " + statusDesc);
        EventStubs.logEventWithParam("ObsalioEventManager" , "resultCode : " + resultCode);
        EventStubs.logEventWithParam("ObsalioEventManager" , "currentDate: " + currentDateTime());

        PaymentResultEvent premiumEvent = new PaymentResultEvent();
        premiumEvent.setUserId(userId());
        premiumEvent.setUserType(userType());
        premiumEvent.setAppVersion("5.1.37");
        premiumEvent.setPackageDetail(latestPackageDetail());
        premiumEvent.setPaymentType(paymentType);
        premiumEvent.setStatusDesc(statusDesc);
        premiumEvent.setResultCode(resultCode);
        premiumEvent.setCurrentDate(currentDateTime());
        Obsalio.sendEvent(premiumEvent);

    }

    /**
     * Reports a failed offline download as a PlaybackErrorEvent. Every caller string is copied
     * unchanged, and only the user id and the app version are added.
     */
    public static void sendOfflineDownloadErrorEvent(
            final String songUrl,
            final String exceptionDetails,
            final String methodName,
            final String isInternetActive,
            final String offlineMode,
            final String userIp,
            final String difTime,
            final String songId,
            final String songName) {
        EventStubs.logEventWithParam("ObsalioEventManager" , "sendOfflineDownloadErrorEvent");
        EventStubs.logEventWithParam("ObsalioEventManager" , "songUrl: " + songUrl);
        EventStubs.logEventWithParam("ObsalioEventManager" , "exceptionDetails: " + exceptionDetails);
        EventStubs.logEventWithParam("ObsalioEventManager" , "methodName: " + methodName);
        EventStubs.logEventWithParam("ObsalioEventManager" , "isInternetActive: " + isInternetActive);
        EventStubs.logEventWithParam("ObsalioEventManager" , "offlineMode: " + offlineMode);
        EventStubs.logEventWithParam("ObsalioEventManager" , "userId: " + userId());
        EventStubs.logEventWithParam("ObsalioEventManager" , "appVersion: 5.1.37");
        EventStubs.logEventWithParam("ObsalioEventManager" , "userIp: " + userIp);
        EventStubs.logEventWithParam("ObsalioEventManager" , "difTime: " + difTime);
        EventStubs.logEventWithParam("ObsalioEventManager" , "songId: " + songId);
        EventStubs.logEventWithParam("ObsalioEventManager" , "songName: " + songName);

        PlaybackErrorEvent error = new PlaybackErrorEvent();
        error.setSongUrl(songUrl);
        error.setExceptionDetails(exceptionDetails);
        error.setMethodName(methodName);
        error.setIsInternetActive(isInternetActive);
        error.setOfflineMode(offlineMode);
        error.setUserId(userId());
        error.setAppVersion("5.1.37");
        error.setUserIp(userIp);
        error.setDifTime(difTime);
        error.setSongId(songId);
        error.setSongName(songName);
        Obsalio.sendEvent(error);

    }

}
