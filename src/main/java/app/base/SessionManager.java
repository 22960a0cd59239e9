/*
 * Wraps one private SharedPreferences file, "muzik_session", in typed getters and setters, and
 * shares it through a singleton built from the application context. Each setter goes through a put
 * overload that opens its own editor and calls apply. Readers therefore see the new value at once,
 * while the disk write happens later. Many public names are aliases for one key, so a value set
 * under one name is read back under the others. Passwords pass through seal and sealed, which
 * encrypt them with the id held by the separate SharedPreference object.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.utils.Crypto;

/**
 * The app's preference store: the session (login JSON and status, login type, tokens, saved
 * credentials) and the user's settings, one SharedPreferences file. Several names that callers use
 * for one value read and write the same key.
 */
public class SessionManager {

    /**
     * Created on the first getInstance call and kept from then on; later calls return it whatever
     * Context they pass.
     */
    private static SessionManager instance;
    private final SharedPreferences prefs;
    /** Holds the install's random id, the key of every encrypted value. */
    private final SharedPreference keys;

    public SessionManager(Context context) {
        // The application context is used so the singleton keeps no activity alive; MODE_PRIVATE
        // limits the file to this app.
        prefs = context.getApplicationContext().getSharedPreferences("muzik_session", Context.MODE_PRIVATE);
        keys = SharedPreference.getInstance(context.getApplicationContext());
    }

    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    public static SessionManager from(Context context) {
        return getInstance(context);
    }

    /**
     * A key that was never written reads as the empty string, not null, so callers such as
     * hasPlaylistName can test isEmpty directly.
     */
    private String str(String key) { return prefs.getString(key, ""); }
    private void put(String key, String value) { prefs.edit().putString(key, value).apply(); }
    private void put(String key, int value) { prefs.edit().putInt(key, value).apply(); }
    private void put(String key, long value) { prefs.edit().putLong(key, value).apply(); }
    private void put(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }
    /**
     * Tells an unset key apart from a stored 0: for example, getShuffleMode is null before any
     * write and 0 after setShuffleMode(0).
     */
    private Integer intOrNull(String key) { return prefs.contains(key) ? prefs.getInt(key, 0) : null; }
    // Passwords are stored encrypted as SharedPreference stores its own (Crypto, keyed by its
    // getUniqueId); a stored value that does not decrypt is returned as it is
    private String sealed(String key) { String value = str(key); try { return Crypto.decrypt(keys.getUniqueId(), value); } catch (Exception e) { return value; } }
    /**
     * When encryption throws, the exception is swallowed and nothing is written, so the key keeps
     * its previous value.
     */
    private void seal(String key, String value) { try { put(key, Crypto.encrypt(keys.getUniqueId(), value)); } catch (Exception e) { } }

    /**
     * Removes every key of this file in one edit, session and settings alike, including the
     * encrypted passwords; the keys object is not called.
     */
    public void clear() { prefs.edit().clear().apply(); }

    // ============== Session ==============

    public String getLoginJson() { return str("login_json"); }
    public void setLoginJson(String json) { put("login_json", json); }
    /**
     * Reads 0 when no status has been stored.
     */
    public int getLoginStatus() { return prefs.getInt("login_status", 0); }
    public void setLoginStatus(int status) { put("login_status", status); }
    /** 3 = normal, 4 = SSO, 5 = Mobile Connect; 0 when none. */
    public int getLoginType() { return prefs.getInt("login_type", 0); }
    public void setLoginType(int type) { put("login_type", type); }
    public boolean isLoggedIn() { return prefs.getBoolean("logged_in", false); }
    public void setLoggedIn(boolean loggedIn) { put("logged_in", loggedIn); }
    /**
     * Reads the same logged_in flag as isLoggedIn; no separate session state is kept.
     */
    public boolean isSessionActive() { return isLoggedIn(); }
    /** The session key that ApiRequest sends; Login.saveLogin stores it. */
    public String getUserKey() { return str("user_key"); }
    public void setUserKey(String key) { put("user_key", key); }
    public String getSessionToken() { return str("session_token"); }
    public void setSessionToken(String token) { put("session_token", token); }
    /**
     * Alias: a login token is stored as the session token, so getSessionToken returns it.
     */
    public void setLoginToken(String token) { setSessionToken(token); }
    public void setDeviceId(String deviceId) { put("device_id", deviceId); }
    public String getRefreshToken() { return str("refresh_token"); }
    public void setRefreshToken(String token) { put("refresh_token", token); }
    public void setStatusFlag(int flag) { put("status_flag", flag); }
    public void setUserType(int type) { put("user_type", type); }
    public void saveSubscriberJson(String json) { put("subscriber_json", json); }
    /** The saved subscriber JSON, or null when none is saved. */
    public String getSubscriber() { return prefs.getString("subscriber_json", null); }
    public void setMembershipType(int type) { put("membership_type", type); }

    // Normal login (phone or e-mail and password)
    public String getMsisdn() { return str("msisdn"); }
    public void setMsisdn(String msisdn) { put("msisdn", msisdn); }
    /**
     * saveMsisdn, setMsisdnValue and the three getters below all use the msisdn key, so a number
     * saved under any name is read back by getUsername, getUserName and getEmailOrTelephone.
     */
    public void saveMsisdn(String msisdn) { setMsisdn(msisdn); }
    public void setMsisdnValue(String msisdn) { setMsisdn(msisdn); }
    public String getUsername() { return getMsisdn(); }
    public String getUserName() { return getMsisdn(); }
    public String getEmailOrTelephone() { return getMsisdn(); }
    public String getPassword() { return sealed("password"); }
    public void setPassword(String password) { seal("password", password); }
    public void savePassword(String password) { setPassword(password); }

    // SSO login
    public String getSavedMsisdn() { return str("sso_username"); }
    /**
     * Every SSO name here and below, the e-mail and social setters included, shares the
     * sso_username key, which is kept apart from the normal login's msisdn.
     */
    public void setSavedMsisdn(String username) { put("sso_username", username); }
    public void setEmailLoginMsisdn(String username) { setSavedMsisdn(username); }
    public void setSocialLoginMsisdn(String username) { setSavedMsisdn(username); }
    public String getSsoUsername() { return getSavedMsisdn(); }
    public String getSsoUserName() { return getSavedMsisdn(); }
    public String getTekSifreUsername() { return getSavedMsisdn(); }
    /**
     * Stored under sso_password, separate from the normal login's password key, so saving one
     * credential does not overwrite the other.
     */
    public String getSavedPassword() { return sealed("sso_password"); }
    public void setSavedPassword(String password) { seal("sso_password", password); }
    public String getSsoPassword() { return getSavedPassword(); }

    // ============== Settings ==============

    /** The user's offline switch in the settings (setPremiumEnabled). */
    public boolean isOfflineMode() { return isPremiumEnabled(); }
    /** Offline allowed on this device (OfflineDeviceManager.verifyDevice). */
    public void setOfflineMode(boolean offline) { put("offline_mode", offline); }
    public boolean isOfflineModeActive() { return isOfflineMode(); }
    /**
     * Reads the device permission that setOfflineMode writes. isOfflineMode, isOfflineModeActive
     * and canPlayOffline read premium_setting instead, so the two answers can differ.
     */
    public boolean isOfflineModeEnabled() { return prefs.getBoolean("offline_mode", false); }
    public boolean canPlayOffline() { return isOfflineMode(); }
    public boolean isWifiOnly() { return prefs.getBoolean("wifi_only", false); }
    public boolean isHdQualityEnabled() { return prefs.getBoolean("hd_quality", false); }
    public boolean isHighQualityEnabled() { return isHdQualityEnabled(); }
    public void setHdQualityEnabled(boolean enabled) { put("hd_quality", enabled); }
    public boolean isExplicitContentEnabled() { return prefs.getBoolean("explicit_content", false); }
    public void setExplicitContentEnabled(boolean enabled) { put("explicit_content", enabled); }
    /**
     * Defaults to true, unlike most flags here, so playback counts as enabled until false is
     * stored.
     */
    public boolean isPlaybackEnabled() { return prefs.getBoolean("playback", true); }
    public void setPlaybackEnabled(boolean enabled) { put("playback", enabled); }
    public boolean isPremiumEnabled() { return prefs.getBoolean("premium_setting", false); }
    public void setPremiumEnabled(boolean enabled) { put("premium_setting", enabled); }
    /**
     * Removes both progress pairs in one edit; afterwards getPlayProgress and getStreamProgress
     * return null.
     */
    public void resetPlaybackSession() { prefs.edit().remove("play_progress").remove("stream_progress").apply(); }
    public void setForeignAllowed(boolean allowed) { put("foreign_allowed", allowed); }
    public void setAutoPlayEnabled(boolean enabled) { put("auto_play", enabled); }
    public boolean isShakeEnabled() { return prefs.getBoolean("shake", false); }
    public void setShakeEnabled(boolean enabled) { put("shake", enabled); }
    // The HD default the older settings screen picks once, on the first premium HD toggle
    public boolean isHdSettingSet() { return prefs.contains("hd_setting"); }
    public void setHdSetting(boolean enabled) { put("hd_setting", enabled); }
    /**
     * Defaults to true while no value is stored.
     */
    public boolean isDeviceCapable() { return prefs.getBoolean("device_capable", true); }
    public boolean isDemoDialogDisabled() { return prefs.getBoolean("demo_dialog_disabled", false); }
    public boolean isPremiumChecked() { return prefs.getBoolean("premium_checked", false); }
    public boolean isPremiumRequestPending() { return prefs.getBoolean("premium_request_pending", false); }
    public void setPremiumRequestPending(boolean pending) { put("premium_request_pending", pending); }
    public boolean isPremiumCheckNeeded() { return prefs.getBoolean("premium_check_needed", false); }
    public boolean isNonPremiumState() { return prefs.getBoolean("non_premium", false); }
    public void setNonPremiumState(boolean nonPremium) { put("non_premium", nonPremium); }
    public boolean isFeedbackFlagEnabled() { return prefs.getBoolean("feedback_sent", false); }
    public void setFeedbackSent(boolean sent) { put("feedback_sent", sent); }
    public boolean isUserPreferencesSent() { return prefs.getBoolean("user_preferences_sent", false); }
    public void setUserPreferencesSent() { put("user_preferences_sent", true); }
    public boolean isRatingShown() { return prefs.getBoolean("rating_shown", false); }
    public void setRatingShown(boolean shown) { put("rating_shown", shown); }
    public void setRatingDone(boolean done) { put("rating_done", done); }
    public boolean isStartupDone() { return prefs.getBoolean("startup_done", false); }
    public void setRefreshRequired(boolean required) { put("refresh_required", required); }
    public void setSelectedTab(int tab) { put("selected_tab", tab); }
    public String getPushNotificationId() { return str("push_notification_id"); }
    public boolean isNotificationPermissionAsked() { return prefs.getBoolean("notification_asked", false); }
    public void setNotificationPermissionAsked(boolean asked) { put("notification_asked", asked); }
    public String getNotificationPermissionDate() { return str("notification_date"); }
    public void setNotificationPermissionDate(String date) { put("notification_date", date); }
    /**
     * Defaults to true, so the premium icon is offered until setOfferPremiumIcon(false) is stored.
     */
    public boolean shouldOfferPremiumIcon() { return prefs.getBoolean("offer_premium_icon", true); }
    public void setOfferPremiumIcon(boolean offer) { put("offer_premium_icon", offer); }
    public boolean isPremiumIconEnabled() { return prefs.getBoolean("premium_icon", false); }
    public void setPremiumIconEnabled(boolean enabled) { put("premium_icon", enabled); }
    public void setPendingIconChange(boolean pending) { put("pending_icon_change", pending); }
    /**
     * Reads 0 while no sleep minute is stored.
     */
    public int getSleepMinute() { return prefs.getInt("sleep_minute", 0); }
    public void setSleepMinute(int minute) { put("sleep_minute", minute); }

    // The preview (crossfade) seconds: one value under the names the players read
    public boolean isPreviewLimitEnabled() { return prefs.getBoolean("preview_limit_enabled", false); }
    public void setPreviewLimitEnabled(boolean enabled) { put("preview_limit_enabled", enabled); }
    public int getPreviewLimit() { return prefs.getInt("preview_limit", 0); }
    public void setPreviewLimit(int seconds) { put("preview_limit", seconds); }
    /**
     * Returns the stored seconds only while the limit is enabled. Enabled with preview_limit 8
     * gives 8; disabled gives 0 whatever is stored. The five getters below all return this same
     * value.
     */
    public int getCrossfadeDuration() { return isPreviewLimitEnabled() ? getPreviewLimit() : 0; }
    public int getStreamLimit() { return getCrossfadeDuration(); }
    public int getPlayThreshold() { return getCrossfadeDuration(); }
    public int getThresholdSeconds() { return getCrossfadeDuration(); }
    public int getEndCutoffSeconds() { return getCrossfadeDuration(); }
    public int getTrailingSeconds() { return getCrossfadeDuration(); }

    // ============== Player state ==============

    // The player's playMode is its repeat mode (PlayerActivity and the media session store it with
    // setRepeatMode); PlayerManager.savePlayMode's callers pass the shuffle button's on/off, which
    // getShuffleMode reads back
    public Integer getPlayMode() { return intOrNull("repeat_mode"); }
    public void setPlayMode(int mode) { put("shuffle_mode", mode); }
    public Integer getShuffleMode() { return intOrNull("shuffle_mode"); }
    public void setShuffleMode(int mode) { put("shuffle_mode", mode); }
    public void setRepeatMode(int mode) { put("repeat_mode", mode); }
    /**
     * Alias of getCurrentSongJson; both read current_song.
     */
    public String getSongJson() { return getCurrentSongJson(); }
    public String getCurrentSongJson() { return str("current_song"); }
    public void setCurrentSongJson(String json) { put("current_song", json); }
    public String getPlaylistJson() { return str("playlist_json"); }
    public void setPlaylistJson(String json) { put("playlist_json", json); }
    public String getPlaylistId() { return str("playlist_id"); }
    public void setPlaylistId(String id) { put("playlist_id", id); }
    public String getPlaylistName() { return str("playlist_name"); }
    public void setPlaylistName(String name) { put("playlist_name", name); }
    /**
     * True once a non-empty name is stored; an unset name reads as the empty string and gives
     * false.
     */
    public boolean hasPlaylistName() { return !getPlaylistName().isEmpty(); }
    public void setPlaylistMode(boolean playlistMode) { put("playlist_mode", playlistMode); }
    public int getSavedDuration() { return prefs.getInt("saved_duration", 0); }
    public void saveDuration(int duration) { put("saved_duration", duration); }
    public int getSavedProgress() { return prefs.getInt("saved_progress", 0); }
    public void saveProgress(int progress) { put("saved_progress", progress); }

    /**
     * Each pair is kept as a single string "first|second" and is null when never set or after
     * removal.
     */
    public Pair<String, Integer> getPlayProgress() { return pair("play_progress"); }
    public void setPlayProgress(Pair<String, Integer> progress) { putPair("play_progress", progress); }
    public Pair<String, Integer> getStreamProgress() { return pair("stream_progress"); }
    public void setStreamProgress(Pair<String, Integer> progress) { putPair("stream_progress", progress); }

    private Pair<String, Integer> pair(String key) {
        String value = prefs.getString(key, null);
        if (value == null) return null;
        // Splits at the last '|', so a first part that itself contains '|' survives: "a|b|42"
        // gives ("a|b", 42). Values written by putPair always end in '|' followed by the integer.
        int i = value.lastIndexOf('|');
        return new Pair<>(value.substring(0, i), Integer.parseInt(value.substring(i + 1)));
    }

    /**
     * Joins the pair with '|', so ("song42", 30500) is stored as "song42|30500". A null pair
     * removes the key instead, and pair then reads null.
     */
    private void putPair(String key, Pair<String, Integer> value) {
        if (value == null) prefs.edit().remove(key).apply();
        else put(key, value.first + "|" + value.second);
    }

    // ============== Offline sync ==============

    public long getSavedTime() { return prefs.getLong("saved_time", 0); }
    /**
     * Reads 0 until keepAlive has run; after that, it holds the System.currentTimeMillis value of
     * the last call.
     */
    public long getLastRefreshTime() { return prefs.getLong("last_refresh", 0); }
    /** Marks the offline store as refreshed now. */
    public void keepAlive() { put("last_refresh", System.currentTimeMillis()); }
    public boolean isSongsSynced() { return prefs.getBoolean("songs_synced", false); }
    public void setSongsSynced(boolean synced) { put("songs_synced", synced); }
    public boolean isAlbumsSynced() { return prefs.getBoolean("albums_synced", false); }
    public void setAlbumsSynced(boolean synced) { put("albums_synced", synced); }
    public boolean isPlaylistsSynced() { return prefs.getBoolean("playlists_synced", false); }
    public void setPlaylistsSynced(boolean synced) { put("playlists_synced", synced); }
    public boolean isOfflineSyncPending() { return prefs.getBoolean("offline_sync_pending", false); }
    public void setOfflineSyncPending(boolean pending) { put("offline_sync_pending", pending); }
    /**
     * Defaults to true, so a change counts as pending until setPendingIconChange(false) is stored.
     */
    public boolean isPendingIconChange() { return prefs.getBoolean("pending_icon_change", true); }
}
