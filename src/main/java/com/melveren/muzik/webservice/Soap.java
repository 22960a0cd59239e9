/*
 * Builds SOAP 1.1 requests for a music web service and sends them through one shared entry point.
 * Each builder method starts from getRequestObject, which sets the namespace, the operation name
 * and the service credentials. It then appends its own named, typed parameters through
 * createSoapParam, and the order of its addProperty calls is the order of the elements in the
 * request. call takes a finished request, chooses pinned HTTPS or a plain HTTP endpoint from
 * isProd, attaches or captures the load balancer cookie depending on whether a Login instance
 * exists, and returns the reply body or null. The static fields activeRequests, cookieString and
 * isProd are shared by every call on every thread.
 */
package com.melveren.muzik.webservice;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayListTag;
import com.melveren.muzik.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsTransportSE;

/**
 * Every member is static, so the class is used without creating an instance; the builders only
 * assemble SoapObjects and never touch the network, which happens only in call.
 */
public class Soap
{
	/**
	 * Sends a prepared request and returns the body of the reply as a SoapObject, or null when
	 * anything in the exchange throws. The request is wrapped in a SOAP 1.1 envelope and sent over
	 * the transport that isProd selects; cookie handling depends on whether Login.getInstance() is
	 * set. The raw List returned by transport.call is why the unchecked and rawtypes warnings are
	 * suppressed. The calling thread is blocked for the whole round trip, up to the 40 second
	 * timeout.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static SoapObject call(Context context, final SoapObject request) {
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// SharedPreference wraps the Context; the cookie captured before login is stored through
		// it, and the logged-in branch below reads it back from the same place.
		SharedPreference sh = new SharedPreference(context);
		
		// Not a .NET service
		soapEnvelope.dotNet = false; 
		// Binding the request as the outgoing body must happen before transport.call, which
		// serializes whatever the envelope holds at that moment.
		soapEnvelope.setOutputSoapObject(request);
		
		// register marshalling for double values
		new MarshalDouble().register(soapEnvelope);
		
		// isProd picks the transport: HTTPS to the host and path from WebserviceConstants on port
		// 443, or a fixed plain-HTTP endpoint otherwise (the system property "muzik.soap.url", set
		// by the tests, points it at this machine). Both use a 40000 ms timeout, which is 40
		// seconds.
		HttpTransportSE transport = null;
		// In production the request counter is raised before pinning is switched on, so a
		// concurrent call that finishes in the meantime sees a count above zero and does not turn
		// pinning off under this request.
		if (isProd) {
			
			incRequestCount(1);
			transport = new HttpsTransportSE(WebserviceConstants.getHostUrl(), 443, WebserviceConstants.getPath(), 40000);
			// Called with the Context on every production request; it is paired with
			// disableSSLPinning in the synchronized block at the end of call, which runs only when
			// the counter reaches zero.
			SSLPinning.enableSSLPinning(context);

		} else {
			// On this branch neither incRequestCount(1) nor enableSSLPinning runs, and the port
			// and path are carried inside the URL string itself rather than passed separately.
			transport = new HttpTransportSE(System.getProperty("muzik.soap.url", "http://203.0.113.10/TTMuzikWS/services/TTMuzikFuncsPort"), 40000);
		}
		
		// With debug on, ksoap2 keeps the raw request and response XML in requestDump and
		// responseDump, which are logged below after a successful exchange; in production no dumps
		// are kept.
		transport.debug = !isProd;
		SoapObject response = null;
		
		try {
			// The branch depends only on whether a Login singleton exists, not on whether a cookie
			// was stored, so every request made before login is sent without a Cookie header and
			// each of them can replace the stored cookie.
			if (Login.getInstance() == null) {
				// Not logged in yet: pick up the load balancer cookie from the response
				List responseHeader = transport.call("", soapEnvelope, null);
				// Scans the headers in order and stops at the first Set-Cookie whose value
				// contains BIGipServermobilws; if none matches, cookieString and the stored
				// preference keep their previous values.
				for (int i=0; i < responseHeader.size(); i++) {
					HeaderProperty hp = (HeaderProperty) responseHeader.get(i);
					// Each header is logged before it is tested, so headers after the matching one
					// are never logged because of the break.
					Log.i("Server Response: ", "Header" + i + "=" + hp.getKey() + " / " + hp.getValue());
					
					String keyString = hp.getKey();
					String valueString = hp.getValue();
					// keyString is null-checked before equalsIgnoreCase because a header entry can
					// have no key, so the name match is case-insensitive; valueString is used
					// without a null check.
					if(keyString != null && keyString.equalsIgnoreCase("Set-Cookie") && valueString.contains("BIGipServermobilws")){
						// Keeps only the name=value pair before the first semicolon and drops the
						// cookie attributes: "BIGipServermobilws=abc; path=/" becomes
						// "BIGipServermobilws=abc". A value with no semicolon gives indexOf -1,
						// substring throws, and the catch below makes the whole call return null.
						cookieString = valueString.substring(0,valueString.indexOf(";"));
						Log.i("Cookie Value String", cookieString);
						// The pair is kept both in the static cookieString and in
						// SharedPreference; the logged-in branch reads only the SharedPreference
						// copy.
						sh.setCOOKIE_VALUE(cookieString);
						break;
					}
				}
			} else {
				// Builds the request headers for the logged-in branch: a single Cookie header that
				// carries the stored pair, whatever value getCOOKIE_VALUE returns.
				List requestHeader = new ArrayList<HeaderProperty>();
				String cookieStr = sh.getCOOKIE_VALUE();			
				requestHeader.add(new HeaderProperty("Cookie", cookieStr));
				// The response headers returned here are ignored, so once a Login exists a new
				// Set-Cookie from the server does not replace the stored value.
				transport.call("", soapEnvelope, requestHeader);
			}
												
			// bodyIn holds the parsed reply body after transport.call; the cast expects a
			// SoapObject, and any exception from the exchange, the parsing or this cast is caught
			// below and leaves response null.
			response = (SoapObject) soapEnvelope.bodyIn;
			
			// Debug is on exactly when isProd is false, so the raw XML dumps are logged only off
			// production and only when no exception came first.
			if (transport.debug) {
				MyLog.log("Request : " + transport.requestDump);
				MyLog.log("Response : " + transport.responseDump);
			}

		}  catch (Exception e) {
			// Exceptions are only printed, so the caller sees every kind of failure, a timeout or
			// a parse error alike, as a null return.
			e.printStackTrace();
		}
			
		// Locks Soap.class, the same monitor that the static synchronized incRequestCount uses, so
		// the decrement and the zero test happen as one step and no other call can change the
		// count between them; the reentrant lock lets incRequestCount run inside.
		synchronized (Soap.class) {
			incRequestCount(-1);
			if (activeRequests == 0) {
				// Only the call that brings the counter to exactly zero turns pinning off. With
				// two overlapping production requests the count goes 0 to 1 to 2; the first to
				// finish takes it from 2 to 1 and leaves pinning on, and the second takes it from
				// 1 to 0 and disables it.
				SSLPinning.disableSSLPinning();
			}
		}
				
		// Null covers every failure; a non-null result is whatever body ksoap2 parsed, and callers
		// read their own result fields from it.
		return response;
	}
	
	/**
	 * Number of requests counted as in flight; it is changed only through incRequestCount and
	 * tested under the Soap.class lock in call, but being public it can be read elsewhere without
	 * that lock.
	 */
	public static int activeRequests = 0;
	/**
	 * Last load balancer cookie pair captured before login; only call writes it, and it stays
	 * empty until a matching Set-Cookie is seen.
	 */
	public static String cookieString = "";
	/**
	 * Read by call when choosing the transport and again when setting the debug flag; as a shared
	 * static, changing it affects every later call on every thread.
	 */
	public static boolean isProd = true;

	/**
	 * Adds count, which call passes as 1 or -1, under the class lock so that concurrent increments
	 * and decrements are not lost.
	 */
	public static synchronized void incRequestCount(int count) {
		activeRequests += count;
	}

	/**
	 * Every builder below starts here except offlineStreamList, offlineStreams and tagIdList, so
	 * in each operation request the username and password are the first two elements, ahead of all
	 * operation-specific parameters. The SoapObject's name is the operation name, and its
	 * namespace comes from WebserviceConstants.
	 */
	public static SoapObject getRequestObject(String serviceName) {
		SoapObject so = new SoapObject(WebserviceConstants.getNamespace(), serviceName);

		// Service credentials
		so.addProperty(createSoapParam("username", WebserviceConstants.getSoapUserName(), PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("password", WebserviceConstants.getSoapPassword(), PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Wraps one parameter. paramValue is an Object, so int, long and boolean arguments are
	 * autoboxed, while objectType, a PropertyInfo class constant, tells the serializer which XML
	 * type to write. The name becomes the element name in the request.
	 */
	public static PropertyInfo createSoapParam(String paramName, Object paramValue, Object objectType) {
		PropertyInfo pi = new PropertyInfo();
		pi.setType(objectType);
		pi.setName(paramName);
		pi.setValue(paramValue);

		return pi;
	}

	/**
	 * Builds the login request with the user's own credentials after the service credentials, then
	 * cdata as false; sending it through call before a Login instance exists is what captures the
	 * load balancer cookie.
	 */
	public static SoapObject login(final String loginUsername, final String loginPassword) {
		String methodName = "login";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("loginUsername", loginUsername, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("loginPassword", loginPassword, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));

		return so;
	}

	/**
	 * Both arguments are sent as integers; no range check is made, so zero or negative values
	 * reach the server unchanged.
	 */
	public static SoapObject getLastNews(int limit, int newsType) {
		String methodName = "getLastNews";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("newsType", newsType, PropertyInfo.INTEGER_CLASS));

		return so;
	}

	/**
	 * The password and its repeat are sent separately and are not compared here; whatever checks
	 * exist are left to the server.
	 */
	public static SoapObject resetPassword(String msisdn, String verificationCode, String userPassword, String userRePassword) {
		String methodName = "resetPassword";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("msisdn", msisdn, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("verificationCode", verificationCode, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userPassword", userPassword, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userRePassword", userRePassword, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Paging request: the caller advances offset by limit to fetch the next page, for example
	 * limit 20 with offsets 0, 20, 40.
	 */
	public static SoapObject getLatestAlbums(int limit, int offset) {
		String methodName = "getLatestAlbums";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));

		return so;
	}

	/**
	 * Searches with a keyword and paging values and sends cdata as false; a null keyword is passed
	 * into the PropertyInfo unchanged.
	 */
	public static SoapObject search(String keyword, int limit, int offset) {
		String methodName = "search";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("keyword", keyword, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));

		return so;
	}

	/**
	 * Takes only a limit, with no offset, so it always starts from the first result.
	 */
	public static SoapObject getLatestSongs(int limit) {
		String methodName = "getLatestSongs";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));

		return so;
	}

	/**
	 * Uses the getBanners operation with paging values only, without the userId and key that the
	 * other getBanners builder adds.
	 */
	public static SoapObject getBannerList(int limit, int offset) {
		String methodName = "getBanners";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));

		return so;
	}

	/**
	 * Looks up lyrics by the song id string and sends cdata as false, like the other info lookups
	 * below.
	 */
	public static SoapObject getSongLyrics(String songId) {
		String methodName = "getSongLyrics";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));

		return so;
	}

	/**
	 * Single parameter request: the news id is sent as a string.
	 */
	public static SoapObject getNews(String newsId) {
		String methodName = "getNews";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("newsId", newsId, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * The album id travels as a string, followed by cdata set to false.
	 */
	public static SoapObject getWSAlbumInfo(String albumId) {
		String methodName = "getWSAlbumInfo";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("albumId", albumId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));

		return so;
	}

	/**
	 * Same shape as getWSAlbumInfo, keyed by the performer id.
	 */
	public static SoapObject getWSPerformerInfo(String performerId) {
		String methodName = "getWSPerformerInfo";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("performerId", performerId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));

		return so;
	}

	/**
	 * Same shape as getWSAlbumInfo, keyed by the song id.
	 */
	public static SoapObject getWSSongInfo(String songId) {
		String methodName = "getWSSongInfo";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));

		return so;
	}

	/**
	 * User-scoped paging request: userId and key frame the limit and offset, in that element
	 * order.
	 */
	public static SoapObject getUserFavoriteAlbums(String userId, int limit, int offset, String key) {
		String methodName = "getUserFavoriteAlbums";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Same parameter list and order as getUserFavoriteAlbums, for favorite songs.
	 */
	public static SoapObject getUserFavoriteSongs(String userId, int limit, int offset, String key) {
		String methodName = "getUserFavoriteSongs";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Single msisdn parameter; the code that follows from it on the server side is not part of
	 * this request.
	 */
	public static SoapObject sendVerificationCode(String msisdn) {
		String methodName = "sendVerificationCode";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("msisdn", msisdn, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Sends the msisdn with one password value; there is no repeated password here, unlike
	 * resetPassword.
	 */
	public static SoapObject registerUser(String msisdn, String userPassword) {
		String methodName = "registerUser";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("msisdn", msisdn, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userPassword", userPassword, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Two string parameters, both passed through unchanged.
	 */
	public static SoapObject updateMsisdnEmail(String msisdnEmail, String updateEmail) {
		String methodName = "updateMsisdnEmail";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("msisdnEmail", msisdnEmail, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("updateEmail", updateEmail, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Takes no arguments, so the request carries only the service credentials.
	 */
	public static SoapObject getDynamicMenu() {
		String methodName = "getDynamicMenu";
		SoapObject so = getRequestObject(methodName);

		return so;
	}

	/**
	 * Credentials-only request, like getDynamicMenu.
	 */
	public static SoapObject getSearchQuickAccess() {
		String methodName = "getSearchQuickAccess";
		SoapObject so = getRequestObject(methodName);

		return so;
	}

	/**
	 * Credentials-only request; its results pair with addPlaylistTagId, which takes a PlayListTag.
	 */
	public static SoapObject getPlaylistTags() {
		String methodName = "getPlaylistTags";
		SoapObject so = getRequestObject(methodName);

		return so;
	}

	/**
	 * Six parameters in fixed order; messageType is the only integer, and the others are strings
	 * that may be null.
	 */
	public static SoapObject sendSupportEmail(String emailOrMsisdn, String message, int messageType, String detail, String userId, String key) {
		String methodName = "sendSupportEmail";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("emailOrMsisdn", emailOrMsisdn, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("message", message, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("messageType", messageType, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("detail", detail, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Minimal user-scoped request: userId and key only.
	 */
	public static SoapObject getUserPackages(String userId, String key) {
		String methodName = "getUserPackages";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Adds the songId between userId and key; the order matters because it sets the element order.
	 */
	public static SoapObject checkIfUserHasDownloadedSong(String userId, String songId, String key) {
		String methodName = "checkIfUserHasDownloadedSong";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * The type, limit and offset are all sent as integers.
	 */
	public static SoapObject getVideos(int type, int limit, int offset) {
		String methodName = "getVideos";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("type", type, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));

		return so;
	}

	/**
	 * Single songId parameter for the video stream request.
	 */
	public static SoapObject streamVideo(String songId) {
		String methodName = "streamVideo";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Credentials-only request.
	 */
	public static SoapObject getGenres() {
		String methodName = "getGenres";
		SoapObject so = getRequestObject(methodName);

		return so;
	}

	/**
	 * Same userId, limit, offset, key layout as the favorite list requests.
	 */
	public static SoapObject getDownloadHistory(String userId, int limit, int offset, String key) {
		String methodName = "getDownloadHistory";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Takes a limit but no offset, so only the most recent entries up to limit are requested.
	 */
	public static SoapObject getUserLastListenSongs(String userId, int limit, String key) {
		String methodName = "getUserLastListenSongs";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * categoryId is an integer here, unlike most ids in this class, which travel as strings.
	 */
	public static SoapObject getCategorySongs(int categoryId, int limit) {
		String methodName = "getCategorySongs";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("categoryId", categoryId, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));

		return so;
	}

	/**
	 * The builder is named getPlayListByPopularity but sends the operation
	 * getPlaylistsByPopularity; the boolean is sent after the paging values.
	 */
	public static SoapObject getPlayListByPopularity(boolean getProfessional, int limit, int offset) {
		String methodName = "getPlaylistsByPopularity";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("getProfessional", getProfessional, PropertyInfo.BOOLEAN_CLASS));

		return so;
	}

	/**
	 * User-scoped request with userId and key only.
	 */
	public static SoapObject getUserGenres(String userId, String key) {
		String methodName = "getUserGenres";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Here key comes before limit and offset, the same order as the recommend builders below.
	 */
	public static SoapObject getProfessionalPlaylists(String userId, String key, int limit, int offset) {
		String methodName = "getProfessionalPlaylists";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));

		return so;
	}

	/**
	 * Single ssoUsername parameter.
	 */
	public static SoapObject ssoSendPassword(String ssoUsername) {
		String methodName = "ssoSendPassword";
		SoapObject so = getRequestObject(methodName);
		so.addProperty(createSoapParam("ssoUsername", ssoUsername, PropertyInfo.STRING_CLASS));
		return so;
	}

	/**
	 * Same parameter layout as login, sent under the ssoLogin operation.
	 */
	public static SoapObject ssoLogin(String loginUsername, String loginPassword) {
		String methodName = "ssoLogin";
		SoapObject so = getRequestObject(methodName);
		so.addProperty(createSoapParam("loginUsername", loginUsername, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("loginPassword", loginPassword, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));
		return so;
	}

	/**
	 * The ssoUsername argument is written into the element named userId, followed by both password
	 * values and the key.
	 */
	public static SoapObject changePassword(String ssoUsername, String userPassword, String userRePassword, String key) {
		String methodName = "changePassword";
		SoapObject so = getRequestObject(methodName);
		so.addProperty(createSoapParam("userId", ssoUsername, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userPassword", userPassword, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userRePassword", userRePassword, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		return so;
	}

	/**
	 * One of four recommend builders with the same userId, key, limit, offset layout; only the
	 * operation name differs.
	 */
	public static SoapObject recommendSongsByUserGenreGroup(final String userId, final String key, final int limit, final int offset) {

		final String methodName = "recommendSongsByUserGenreGroup";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));

		return so;
	}

	/**
	 * Same layout as recommendSongsByUserGenreGroup.
	 */
	public static SoapObject recommendAlbumsByUserGenreGroup(final String userId, final String key, final int limit, final int offset) {

		final String methodName = "recommendAlbumsByUserGenreGroup";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));

		return so;
	}

	/**
	 * Same layout; the operation name has no "User" in it, unlike its siblings.
	 */
	public static SoapObject recommendPerformersByGenreGroup(final String userId, final String key, final int limit, final int offset) {

		final String methodName = "recommendPerformersByGenreGroup";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));
		
		return so;
	}

	/**
	 * Same layout as the other recommend builders.
	 */
	public static SoapObject recommendListsByUserGenreGroup(final String userId, final String key, final int limit, final int offset) {

		final String methodName = "recommendListsByUserGenreGroup";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));
		
		return so;
	}

	/**
	 * Adds an integer contentType between key and the paging values.
	 */
	public static SoapObject recommendNewsByUserGenreGroup(final String userId, final String key, final int contentType, final int limit, final int offset) {

		final String methodName = "recommendNewsByUserGenreGroup";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("contentType", contentType, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));
		
		return so;
	}

	/**
	 * Sends the current userId and key; what the reply contains is read by the caller from the
	 * SoapObject that call returns.
	 */
	public static SoapObject refreshSessionKey(String userId, String key) {
		String methodName = "refreshSessionKey";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Pairs the msisdn with the verification code.
	 */
	public static SoapObject verifyUser(String msisdn, String verificationCode) {
		String methodName = "verifyUser";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("msisdn", msisdn, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("verificationCode", verificationCode, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Three string parameters in userId, msisdn, key order.
	 */
	public static SoapObject transportAveaUserData(String userId, String msisdn, String key) {
		String methodName = "transportAveaUserData";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("msisdn", msisdn, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Credentials-only request.
	 */
	public static SoapObject getHomePageContents() {
		String methodName = "getHomePageContents";
		SoapObject so = getRequestObject(methodName);
		
		return so;
	}

	/**
	 * Always asks for the first 50 playlists from offset 0, including unmoderated ones, with cdata
	 * false; there is no paging argument, so more than 50 playlists are never requested.
	 */
	public static SoapObject getUsersPlaylists(String userId, String key) {
		String methodName = "getUsersPlaylists";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", 50, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", 0, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("includeUnmoderateds", true, PropertyInfo.BOOLEAN_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Standard user-scoped paging request.
	 */
	public static SoapObject explore(String userId, String key, final int limit, final int offset) {
		String methodName = "explore";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));

		return so;
	}

	/**
	 * idList is a single pre-joined string; no joining or validation happens here, and it is sent
	 * as performerIdList.
	 */
	public static SoapObject updateUserGenrePerformers(String idList, String userId, String key) {
		String methodName = "updateUserGenrePerformers";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("performerIdList", idList, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		
		return so;
	}

	/**
	 * Same as updateUserGenrePerformers, but the string is sent as genreGroupIdList.
	 */
	public static SoapObject updateUserGenres(String idList, String userId, String key) {
		String methodName = "updateUserGenres";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("genreGroupIdList", idList, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		
		return so;
	}

	/**
	 * contentType is the only integer among five parameters; sessionId is sent last.
	 */
	public static SoapObject doSingleSaleViaXDSL(String userId, String key, String contentId, int contentType, String sessionId) {
		String methodName = "doSingleSaleViaXDSL";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("contentId", contentId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("contentType", contentType, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("sessionId", sessionId, PropertyInfo.STRING_CLASS));
		
		return so;
	}

	/**
	 * User-scoped request with userId and key only.
	 */
	public static SoapObject offerPackage(String userId, String key) {
		String methodName = "offerPackage";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		
		return so;
	}

	/**
	 * Credentials-only request.
	 */
	public static SoapObject getPaymentChannelsForSingleSale() {
		String methodName = "getPaymentChannelsForSingleSale";
		SoapObject so = getRequestObject(methodName);
		
		return so;
	}

	/**
	 * Both contentType and paymentType are integers, sent after the string contentId.
	 */
	public static SoapObject getMobilePaymentURLForSingleSale(String userId, String key, String contentId, int contentType, int paymentType) {
		String methodName = "getMobilePaymentURLForSingleSale";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("contentId", contentId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("contentType", contentType, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("paymentType", paymentType, PropertyInfo.INTEGER_CLASS));
		
		return so;
	}

	/**
	 * Subscription counterpart of getMobilePaymentURLForSingleSale: a packageId string replaces
	 * the contentId and contentType.
	 */
	public static SoapObject getMobilePaymentURLForSubscription(String userId, String key, String packageId, int paymentType) {
		String methodName = "getMobilePaymentURLForSubscription";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("packageId", packageId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("paymentType", paymentType, PropertyInfo.INTEGER_CLASS));
		
		return so;
	}

	/**
	 * The two tokens are passed through as strings, between contentType and key.
	 */
	public static SoapObject createDownloadURLForMobilePayment(String userId, String contentId, int contentType, String tToken, String cToken, String key) {
		String methodName = "createDownloadURLForMobilePayment";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("contentId", contentId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("contentType", contentType, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("tToken", tToken, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("cToken", cToken, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		
		return so;
	}

	/**
	 * Three string parameters, with the packageId last.
	 */
	public static SoapObject applyAddon(String userId, String key, String packageId) {
		String methodName = "applyAddon";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("packageId", packageId, PropertyInfo.STRING_CLASS));
		
		return so;
	}

	/**
	 * The available flag is an int, not a boolean.
	 */
	public static SoapObject updateUserDemoAvailable(String userId, String key, int available) {
		String methodName = "updateUserDemoAvailable";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("available", available, PropertyInfo.INTEGER_CLASS));
		
		return so;
	}

	/**
	 * Four string parameters; description is sent before key.
	 */
	public static SoapObject getUserOfflineDevices(String userId, String deviceId, String description, String key) {
		String methodName = "getUserOfflineDevices";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("deviceId", deviceId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("description", description, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		
		return so;
	}
	
	/**
	 * Adds an integer operationType between deviceId and description.
	 */
	public static SoapObject manageOfflineDevices(String userId, String deviceId, int operationType, String description, String key) {
		String methodName = "manageOfflineDevices";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("deviceId", deviceId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("operationType", operationType, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("description", description, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		
		return so;
	}

	/**
	 * Sends a fixed loopback userIP rather than a real client address, and cdata false, before the
	 * key.
	 */
	public static SoapObject offlineDownload(String userId, String songId, String sessionId, String deviceId, String key) {
		String methodName = "offlineDownload";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("sessionId", sessionId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("deviceId", deviceId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userIP", "127.0.0.1", PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		
		return so;
	}

	/**
	 * Puts the caller's nested SoapObject between deviceId and key, so it is serialized at that
	 * position; offlineStreamList and offlineStreams below build elements with an empty namespace
	 * that can be nested this way.
	 */
	public static SoapObject offlineLogStream(String userId, String deviceId, SoapObject so, String key) {
		String methodName = "offlineLogStream";
		SoapObject req = getRequestObject(methodName);
		
		req.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		req.addProperty(createSoapParam("deviceId", deviceId, PropertyInfo.STRING_CLASS));
		req.addSoapObject(so);
		req.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		
		return req;
	}
	
	/**
	 * Builds an empty element named streamList with an empty namespace and no credentials; the
	 * caller fills it before passing it on.
	 */
	public static SoapObject offlineStreamList() {
		SoapObject so = new SoapObject("", "streamList");
		
		return so;
	}

	/**
	 * Builds one streams element with an empty namespace and no credentials; the three times are
	 * longs sent with LONG_CLASS.
	 */
	public static SoapObject offlineStreams(String songId, int type, String streamPackageId, long streamTime, long secondStreamTime, long thirdStreamTime) {
		SoapObject so = new SoapObject("", "streams");
		
		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("type", type, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("streamPackageId", streamPackageId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("streamTime", streamTime, PropertyInfo.LONG_CLASS));
		so.addProperty(createSoapParam("secondStreamTime", secondStreamTime, PropertyInfo.LONG_CLASS));
		so.addProperty(createSoapParam("thirdStreamTime", thirdStreamTime, PropertyInfo.LONG_CLASS));
		
		return so;
	}

	/**
	 * Price lookup by content id and integer type.
	 */
	public static SoapObject getSingleSalePriceCategory(String contentId, int contentType) {
		
		final String methodName = "getSingleSalePriceCategory";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("contentId", contentId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("contentType", contentType, PropertyInfo.INTEGER_CLASS));
		
		return so;
	}

	/**
	 * Four string parameters: songId, playlistId, userId, key.
	 */
	public static SoapObject deleteSongFromPlaylist(String songId, String playlistId, String userId, String key) {
		final String methodName = "deleteSongFromPlaylist";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("playlistId", playlistId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		
		return so;
	}

	/**
	 * Fetches a playlist by id, with cdata false.
	 */
	public static SoapObject getPlaylist(String playlistId) {
		final String methodName = "getPlaylist";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("playlistId", playlistId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));

		return so;
	}

	/**
	 * The admin argument is sent under the element name key.
	 */
	public static SoapObject addSongToPlaylist(String songId, String playlistId, String userId, String admin) {
		final String methodName = "addSongToPlaylist";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("playlistId", playlistId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", admin, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Like offlineDownload but without a deviceId; it also sends the fixed loopback userIP and
	 * cdata false.
	 */
	public static SoapObject download(String userId, String songId, String sessionId, String key) {
		final String methodName = "download";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("sessionId", sessionId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userIP", "127.0.0.1", PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		
		return so;
	}

	/**
	 * density becomes limit, offset is always 0, and genreId and filter are fixed values; only
	 * catId and period come from the caller.
	 */
	public static SoapObject getPopularSongs(int catId, int density, int period) {
		final String methodName = "getPopularSongs";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("genreId", "23", PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", density, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", 0, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("catId", catId, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("filter", 1, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("period", period, PropertyInfo.INTEGER_CLASS));

		return so;
	}

	/**
	 * The id argument is sent as contentId and contentType as type; removeUserFavorite and
	 * checkUserFavorite use the same layout.
	 */
	public static SoapObject addUserFavorite(String userId, String id, int contentType, String key) {
		final String methodName = "addUserFavorite";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("contentId", id, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("type", contentType, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Same layout as addUserFavorite.
	 */
	public static SoapObject removeUserFavorite(String userId, String id, int contentType, String key) {
		final String methodName = "removeUserFavorite";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("contentId", id, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("type", contentType, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Same layout as addUserFavorite.
	 */
	public static SoapObject checkUserFavorite(String userId, String id, int contentType, String key) {
		final String methodName = "checkUserFavorite";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("contentId", id, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("type", contentType, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * The pinCode argument is sent under the element name activationKey.
	 */
	public static SoapObject applyEpin(String userId, String serialNo, String pinCode, String key) {
		final String methodName = "applyEpin";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("serialNo", serialNo, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("activationKey", pinCode, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		return so;
	}

	/**
	 * The list name is sent as name, followed by the key and imageId.
	 */
	public static SoapObject createNewPlaylist(String userId, String listName, String key, String imageId) {
		final String methodName = "createNewPlaylist";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("name", listName, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("imageId", imageId, PropertyInfo.STRING_CLASS));
		return so;
	}

	/**
	 * The userId argument is sent as fbUserId, with the fbEmail.
	 */
	public static SoapObject loginViaFB(String userId, String fbEmail) {
		final String methodName = "loginViaFB";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("fbUserId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("fbEmail", fbEmail, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Three string parameters linking the userId to the fbUserId and fbEmail values.
	 */
	public static SoapObject createUserFBInfo(String userId, String fbUserId, String fbEmail) {
		final String methodName = "createUserFBInfo";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("fbUserId", fbUserId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("fbEmail", fbEmail, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * The admin argument is sent as key.
	 */
	public static SoapObject deletePlaylist(String userId, String playlistId, String admin) {
		final String methodName = "deletePlaylist";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("playlistId", playlistId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", admin, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * songOrder is a single string built by the caller; the admin argument is sent as key.
	 */
	public static SoapObject reorderPlaylist(String userId, String playlistId, String songOrder, String admin) {
		final String methodName = "reorderPlaylist";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("playlistId", playlistId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("songOrder", songOrder, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", admin, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Sends userId and key; it only builds the request, and local session state is handled
	 * elsewhere.
	 */
	public static SoapObject logout(String userId, String key) {
		final String methodName = "logout";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		return so;
	}
	
	/**
	 * Credentials-only request.
	 */
	public static SoapObject getPredefinedListImages() {
		final String methodName = "getPredefinedListImages";
		final SoapObject so = getRequestObject(methodName);

		return so;
	}

	/**
	 * Uses the same getBanners operation as getBannerList, with userId and key added ahead of the
	 * paging values.
	 */
	public static SoapObject getBanners(String userId, final String key, int offset, int limit) {
		
		final String methodName = "getBanners";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", offset, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", limit, PropertyInfo.INTEGER_CLASS));

		return so;
	} 
	
	/**
	 * Appends the caller's tag list object after the paging values, so it is serialized last; the
	 * object is normally the one from tagIdList, filled through addPlaylistTagId before it is
	 * passed in.
	 */
	public static SoapObject getPlaylistsByTags(String userId, String key, int offset, int limit, SoapObject so) {
		
		final String methodName = "getPlaylistsByTags";
		final SoapObject request = getRequestObject(methodName);

		request.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		request.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));
		request.addProperty(createSoapParam("limit", offset, PropertyInfo.INTEGER_CLASS));
		request.addProperty(createSoapParam("offset", limit, PropertyInfo.INTEGER_CLASS));

		request.addSoapObject(so);
		
		return request;
	}

	/**
	 * Adds one tagId integer element to so for each call; a null tag is skipped silently, so
	 * calling it for tags a and null yields one element.
	 */
	public static void addPlaylistTagId(SoapObject so, PlayListTag tag) {
		if(tag != null) {
			so.addProperty(createSoapParam("tagId", tag.getId(), PropertyInfo.INTEGER_CLASS));
		}
	}

	/**
	 * Builds an empty tagIdList element with an empty namespace and no credentials, to be filled
	 * by addPlaylistTagId.
	 */
	public static SoapObject tagIdList() {
		SoapObject so = new SoapObject("", "tagIdList");
		return so;
	}

	/**
	 * The integer type is sent, followed by cdata false.
	 */
	public static SoapObject getRadioCategories(int type) {
		String methodName = "getRadioCategories";
		SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("type", type, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));
        
		return so;
	}
	
	/**
	 * Four integers in categoryId, type, limit, offset order, then cdata false.
	 */
	public static SoapObject getRadioItems(int categoryId, int type, int limit, int offset) {
		String methodName = "getRadioItems";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("categoryId", categoryId, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("type", type, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));

		return so;
	}

	/**
	 * The text argument is sent as keyword; all the searchIn builders follow the keyword, filter,
	 * paging and cdata pattern.
	 */
	public static SoapObject searchInAlbums(String text, String userId, int limit, int offset) {
		String methodName = "searchInAlbums";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("keyword", text, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("genreId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));

		return so;
	}

	/**
	 * Same as searchInAlbums, with an extra compact flag set to true before cdata.
	 */
	public static SoapObject searchInSongs(String text, String userId, int limit, int offset) {
		String methodName = "searchInSongs";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("keyword", text, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("genreId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("compact", true, PropertyInfo.BOOLEAN_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));

		return so;
	}

	/**
	 * Same parameter layout as searchInAlbums.
	 */
	public static SoapObject searchInPerformers(String text, String userId, int limit, int offset) {
		String methodName = "searchInPerformers";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("keyword", text, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("genreId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("cdata", false, PropertyInfo.BOOLEAN_CLASS));

		return so;
	}

	/**
	 * Has no user or genre parameter and no cdata flag, only keyword and paging.
	 */
	public static SoapObject searchInVideos(String text, int limit, int offset) {
		String methodName = "searchInVideos";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("keyword", text, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("limit", limit, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("offset", offset, PropertyInfo.INTEGER_CLASS));

		return so;
	}
	
	/**
	 * Not paged: only keyword, userId and key are sent.
	 */
	public static SoapObject searchInFavorites(String text, String userId, String key) {
		String methodName = "searchInFavorites";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("keyword", text, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Same unpaged layout as searchInFavorites.
	 */
	public static SoapObject searchInDownloadHistory(String text, String userId, String key) {
		String methodName = "searchInDownloadHistory";
		SoapObject so = getRequestObject(methodName);
		
		so.addProperty(createSoapParam("keyword", text, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("key", key, PropertyInfo.STRING_CLASS));

		return so;
	}

	/**
	 * Sends nine parameters after the credentials; with a non-null Location, latitude and
	 * longitude are appended as two more, so the element count is nine or eleven.
	 */
	public static SoapObject logStream(final String streamId, final String songId, final String key, final String userId, final int type, final boolean hasUserStreamPackage, final String streamPackageId, final String deviceId, final int period, Location loc) {
		
		final String methodName = "logStream";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("token", streamId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("playlistId", key, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("type", type, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("hasUserStreamPackage", hasUserStreamPackage, PropertyInfo.BOOLEAN_CLASS));
		so.addProperty(createSoapParam("streamPackageId", streamPackageId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("deviceId", deviceId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("period", period, PropertyInfo.INTEGER_CLASS));

		// A null Location leaves both coordinate elements out entirely rather than sending empty
		// values.
		if(loc != null) {
			so.addProperty(createSoapParam("latitude", loc.getLatitude(), PropertyInfo.STRING_CLASS));
			so.addProperty(createSoapParam("longitude", loc.getLongitude(), PropertyInfo.STRING_CLASS));
		}
		
		return so;
	} 

	/**
	 * Builds the full stream request under the operation name stream, the same one
	 * getDemoStreamUrl uses, with the fixed loopback userIP and quality sent last as an integer.
	 */
	public static SoapObject getFullStreamUrl(String token, String songId, String playlistId, int logType, String userId, boolean hasUserStreamPackage, String streamPackageId, String deviceId, int quality) {
		
		final String methodName = "stream";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("userId", token, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("playlistId", playlistId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userIP", "127.0.0.1", PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("type", logType, PropertyInfo.INTEGER_CLASS));
		so.addProperty(createSoapParam("key", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("hasUserStreamPackage", hasUserStreamPackage, PropertyInfo.BOOLEAN_CLASS));
		so.addProperty(createSoapParam("streamPackageId", streamPackageId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("sessionId", deviceId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("quality", quality, PropertyInfo.INTEGER_CLASS));

		return so;
	} 

	/**
	 * Builds the shorter stream request, with only songId, playlistId and the loopback userIP,
	 * with no key or package values.
	 */
	public static SoapObject getDemoStreamUrl(String songId, String userId) {
		
		final String methodName = "stream";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("playlistId", userId, PropertyInfo.STRING_CLASS));
		so.addProperty(createSoapParam("userIP", "127.0.0.1", PropertyInfo.STRING_CLASS));
		
		return so;
	} 
	
	/**
	 * userId is added only when TextUtils.isEmpty is false, so null and "" both drop the element,
	 * while token is always sent after it.
	 */
	public static SoapObject logStreamVideo(final String songId, final String userId, final String token) {
		
		final String methodName = "logStreamVideo";
		final SoapObject so = getRequestObject(methodName);

		so.addProperty(createSoapParam("songId", songId, PropertyInfo.STRING_CLASS));
		if(!TextUtils.isEmpty(userId)) {
			so.addProperty(createSoapParam("userId", userId, PropertyInfo.STRING_CLASS));
		}
		
		so.addProperty(createSoapParam("token", token, PropertyInfo.STRING_CLASS));
		
		return so;
	} 
}
