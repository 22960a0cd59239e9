/*
 * Stores app settings and user data in one private SharedPreferences file through a single shared
 * instance. Simple flags, times and JSON strings are written as-is. Usernames, passwords, Facebook
 * id and email, login data and packages are encrypted with Crypto, using a per-install random id
 * as the key. Every setter writes through the one shared editor and commits synchronously before
 * returning.
 */
package com.melveren.muzik.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.melveren.muzik.models.Login;
import com.melveren.muzik.utils.Crypto;

import java.util.UUID;

public class SharedPreference {

	/**
	 * A single editor is reused by every setter, so each put is followed by commit to persist it
	 * immediately.
	 */
	public SharedPreferences.Editor editor;
	public SharedPreferences preferences;

	public static SharedPreference sharedPreference;

	public final String SONG_LIST = "songlist";
	public final String PLAYING_SONG = "playingsong";
	public final String NORMAL_USERNAME = "normal_username";
	public final String NORMAL_PASSWORD = "normal_password";
	public final String SSO_USERNAME = "sso_username";
	public final String SSO_PASSWORD = "sso_password";
	public final String PREF_UNIQUE_ID = "uniqueid";
	public final String FB_USER_ID = "fb_user_id_";
	public final String FB_EMAIL = "fb_user_email_";
	public final String LOGIN_TYPE = "login_type";
	public final String DOWNLOAD_TIME = "download_time";
	public final String OFFlINE_DOWNLOAD_TIME = "offline_download_time";
	public final String HD_MODE = "hd_mode";
	public final String OFFLINE_MODE = "offline_mode";
	public final String OFFLINE_DEVICE_SAVED = "offlinedevicesaved";
	public final String LOGIN = "login_";
	public final String USER_PACKAGES = "userpackages_";
	public final String SHAKE_MODE = "shakemode";
	public final String DEMO_MODE = "demo_mode";
	public final String LOAD_AGAIN_HOMEPAGE = "load_again_homepage";
	public final String CONTENT_STATE = "content_state";
	public final String RATING_GIVEN = "rating_given";
	public final String FROM_RATING = "from_rating";
	public final String RATING_SEND_SUCCESS = "rating_send_success";
	public final String COOKIE_VALUE = "cookie_value";
	

	public static SharedPreference getInstance(Context context) {
		if (sharedPreference == null) {
			sharedPreference = new SharedPreference(context);
		}

		return sharedPreference;
	}

	public SharedPreference(Context context) {
		// The file is opened once; the Context is used only here and is not kept.
		preferences = context.getSharedPreferences("ttnetmusic4.4", Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	/**
	 * This returns null when no list has been saved yet; getPlayingSong does the same.
	 */
	public String getSongList() {
		return preferences.getString(SONG_LIST, null);
	}

	public void setSongList(String jsonSong) {
		editor.putString(SONG_LIST, jsonSong);
		editor.commit();
	}

	public String getPlayingSong() {
		return preferences.getString(PLAYING_SONG, null);
	}

	public void savePlayingSong(String jsonSong) {
		editor.putString(PLAYING_SONG, jsonSong);
		editor.commit();
	}

	public void removePlayingSong() {
		editor.remove(PLAYING_SONG);
		editor.commit();
	}

	/**
	 * Like every encrypted getter here, this decrypts the stored text with getUniqueId as the key.
	 * If decrypt throws, the stored text is returned undecrypted, which is "" when nothing was
	 * saved.
	 */
	public String getNormalUserName() {

		String result = preferences.getString(NORMAL_USERNAME, "");
		try {
			result = Crypto.decrypt(getUniqueId(), result);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Like every encrypted setter here, this writes nothing if encrypt throws, so the previous
	 * stored value stays in place.
	 */
	public void setNormalUsername(String userName) {

		try {

			userName = Crypto.encrypt(getUniqueId(), userName);
			editor.putString(NORMAL_USERNAME, userName);
			editor.commit();
		} catch (Exception e) {
		}
	}

	public String getNormalPassword() {

		String result = preferences.getString(NORMAL_PASSWORD, "");
		try {
			result = Crypto.decrypt(getUniqueId(), result);
		} catch (Exception e) {
		}
		return result;
	}

	public void setNormalPassword(String password) {

		try {

			password = Crypto.encrypt(getUniqueId(), password);
			editor.putString(NORMAL_PASSWORD, password);
			editor.commit();
		} catch (Exception e) {
		}
	}

	public String getSSOUserName() {

		String result = preferences.getString(SSO_USERNAME, "");
		try {
			result = Crypto.decrypt(getUniqueId(), result);
		} catch (Exception e) {
		}
		return result;
	}

	public void setSSOUsername(String userName) {

		try {

			userName = Crypto.encrypt(getUniqueId(), userName);
			editor.putString(SSO_USERNAME, userName);
			editor.commit();
		} catch (Exception e) {
		}
	}

	public String getSSOPassword() {

		String result = preferences.getString(SSO_PASSWORD, "");
		try {
			result = Crypto.decrypt(getUniqueId(), result);
		} catch (Exception e) {
		}
		return result;
	}

	public void setSSOPassword(String password) {

		try {

			password = Crypto.encrypt(getUniqueId(), password);
			editor.putString(SSO_PASSWORD, password);
			editor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * The first call creates a random UUID and persists it, and every later call returns that same
	 * value. All encrypted entries depend on it: if this key is removed, a new id is generated,
	 * and older entries no longer decrypt with it, so their getters return the stored ciphertext.
	 */
	public String getUniqueId() {
		String result = preferences.getString(PREF_UNIQUE_ID, null);
		if (result == null) {
			String id = UUID.randomUUID().toString();
			editor.putString(PREF_UNIQUE_ID, id);
			editor.commit();
			result = id;
		}
		return result;
	}

	public String getFBUserId() {

		String result = preferences.getString(FB_USER_ID, "");
		try {
			result = Crypto.decrypt(getUniqueId(), result);
		} catch (Exception e) {
		}
		return result;
	}

	public void setFBUserId(String userId) {

		try {

			userId = Crypto.encrypt(getUniqueId(), userId);
			editor.putString(FB_USER_ID, userId);
			editor.commit();
		} catch (Exception e) {
		}
	}
	public String getFBEmail() {

		String result = preferences.getString(FB_EMAIL, "");
		try {
			result = Crypto.decrypt(getUniqueId(), result);
		} catch (Exception e) {
		}
		return result;
	}

	public void setFBEmail(String email) {

		try {
			email = Crypto.encrypt(getUniqueId(), email);
			editor.putString(FB_EMAIL, email);
			editor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * This returns 0 when no login type has been stored.
	 */
	public int getLoginType() {

		return preferences.getInt(LOGIN_TYPE, 0);
	}

	public void setLoginType(int loginType) {

		editor.putInt(LOGIN_TYPE, loginType);
		editor.commit();
	}

	/**
	 * When no time has been stored, this returns the current time, so the elapsed time since the
	 * last download is about zero rather than large. getOfflineDownloadtime behaves the same way.
	 */
	public long getDownloadtime() {

		return preferences.getLong(DOWNLOAD_TIME, System.currentTimeMillis());
	}

	public long getOfflineDownloadtime() {

		return preferences.getLong(OFFlINE_DOWNLOAD_TIME, System.currentTimeMillis());
	}

	public void setDownloadTime() {

		editor.putLong(DOWNLOAD_TIME, System.currentTimeMillis());
		editor.commit();
	}

	public void setOfflineDownloadTime() {

		editor.putLong(OFFlINE_DOWNLOAD_TIME, System.currentTimeMillis());
		editor.commit();
	}

	public boolean isHD() {
		return preferences.getBoolean(HD_MODE, false);
	}

	public void setHDMode(boolean hdMode) {
		editor.putBoolean(HD_MODE, hdMode);
		editor.commit();
	}

	/**
	 * The stored flag counts only while Login reports a logged-in premium user; otherwise this
	 * returns false. setOfflineMode still stores the value unconditionally, so the flag takes
	 * effect again once both conditions hold.
	 */
	public boolean isOfflineModeOn() {

		if (Login.isLogin() && Login.isPremium())
			return preferences.getBoolean(OFFLINE_MODE, false);
		return false;
	}

	public void setOfflineMode(boolean offlineMode) {
		editor.putBoolean(OFFLINE_MODE, offlineMode);
		editor.commit();
	}

	public boolean isOfflineDeviceSaved() {
		return preferences.getBoolean(OFFLINE_DEVICE_SAVED, false);
	}

	public void setOfflineDeviceSaved(boolean offlineDeviceSaved) {
		editor.putBoolean(OFFLINE_DEVICE_SAVED, offlineDeviceSaved);
		editor.commit();
	}

	public String getLogin() {
		String result = preferences.getString(LOGIN, "");
		try {
			result = Crypto.decrypt(getUniqueId(), result);
		} catch (Exception e) {
		}
		return result;
	}

	public void setLogin(String login) {
		try {
			login = Crypto.encrypt(getUniqueId(), login);
			editor.putString(LOGIN, login);
			editor.commit();
		} catch (Exception e) {
		}
	}

	public String getUserPackages() {
		String result = preferences.getString(USER_PACKAGES, "");
		try {
			result = Crypto.decrypt(getUniqueId(), result);
		} catch (Exception e) {
		}
		return result;
	}

	public void setUserPackages(String packages) {
		try {
			packages = Crypto.encrypt(getUniqueId(), packages);
			editor.putString(USER_PACKAGES, packages);
			editor.commit();
		} catch (Exception e) {
		}
	}

	public boolean isShakeModeOn() {
		return preferences.getBoolean(SHAKE_MODE, false);
	}

	public void setShakeMode(boolean shakeMode) {
		editor.putBoolean(SHAKE_MODE, shakeMode);
		editor.commit();
	}

	public boolean isDemo() {
		return preferences.getBoolean(DEMO_MODE, false);
	}

	public void setDEMO_MODE(boolean shakeMode) {
		editor.putBoolean(DEMO_MODE, shakeMode);
		editor.commit();
	}

	public boolean isLOAD_AGAIN_HOMEPAGE() {
		return preferences.getBoolean(LOAD_AGAIN_HOMEPAGE, false);
	}

	public void setLOAD_AGAIN_HOMEPAGE(boolean shakeMode) {
		editor.putBoolean(LOAD_AGAIN_HOMEPAGE, shakeMode);
		editor.commit();
	}

	public boolean isCONTENT_STATE() {
		return preferences.getBoolean(CONTENT_STATE, false);
	}

	public void setCONTENT_STATE(boolean shakeMode) {
		editor.putBoolean(CONTENT_STATE, shakeMode);
		editor.commit();
	}

	/**
	 * The stored value is primitive, so passing null to the Boolean setters below throws
	 * NullPointerException when it is unboxed for putBoolean.
	 */
	public Boolean getRATING_GIVEN() {
		return preferences.getBoolean(RATING_GIVEN, false);
	}

	public void setRATING_GIVEN(Boolean rating) {
		editor.putBoolean(RATING_GIVEN, rating);
		editor.commit();
	}
	
	public boolean getRATING_SEND_SUCCESS() {
		return preferences.getBoolean(RATING_SEND_SUCCESS, false);
	}
	public void setRATING_SEND_SUCCESS(Boolean rating) {
		editor.putBoolean(RATING_SEND_SUCCESS, rating);
		editor.commit();
	}
	
	
	public Boolean getFROM_RATING() {
		return preferences.getBoolean(FROM_RATING, false);
	}
	public void setFROM_RATING(Boolean rating) {
		editor.putBoolean(FROM_RATING, rating);
		editor.commit();
	}
	/**
	 * This returns "" when no cookie has been stored; the value is kept unencrypted.
	 */
	public String getCOOKIE_VALUE() {
		return preferences.getString(COOKIE_VALUE, "");
	}

	public void setCOOKIE_VALUE(String cookieValue) {

		editor.putString(COOKIE_VALUE, cookieValue);
		editor.commit();
	}
}
