/*
 * Wraps Android SharedPreferences in two styles. Static helpers take a store name, and each call
 * opens that named file, reading with an empty-string default and writing with a synchronous
 * commit. Some keys carry today's date, so their values start fresh each day. A lazily created
 * singleton keeps one editor on the fixed "ttsdk" file for the notification settings.
 */
package com.melveren.sdk.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melveren.sdk.android.models.UserLocation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SharedPreferencesUtil {

	/**
	 * Set by the first getInstance call and reused afterwards, so the first Context passed decides
	 * which context backs the instance.
	 */
	public static SharedPreferencesUtil sharedPreferencesUtil;
    public static final String ENABLE_CUSTOM_NOTF = "enable_cutom_notf";
    public SharedPreferences sharedPreferences;
    /**
     * Created once in the constructor and reused by every setter; each setter commits its own
     * change.
     */
    public SharedPreferences.Editor editor;

    public static final String NOTF_TITLE = "notf_title";
    public static final String SMALL_ICN_RESID = "smal_icn_res_id";

    public SharedPreferencesUtil(Context context) {
        sharedPreferences = context.getSharedPreferences("ttsdk", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static SharedPreferencesUtil getInstance(Context context) {

        if (sharedPreferencesUtil == null)
            sharedPreferencesUtil = new SharedPreferencesUtil(context);

        return sharedPreferencesUtil;
    }

    /**
     * A missing key yields "", so callers check for emptiness rather than null.
     */
    public static String getString(Context context, String storeName, String key) {
    	
    	String result = "";
    	
    	SharedPreferences sp = context.getSharedPreferences(storeName, android.content.Context.MODE_PRIVATE);
    	result = sp.getString(key, "");
    	
    	return result;
    }

    public static void setString(Context context, String storeName, String key, String value) {
    	
    	SharedPreferences sharedPref = context.getSharedPreferences(storeName, android.content.Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        // commit writes synchronously before returning, so a get on the same store right after
        // sees the value.
        editor.commit();
    }
    
    public static void setLastVersionShow(Context context, String storeName) {
        String value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        setString(context, storeName, "lastVersionShow", value);
    }

    public static void setAdvertiseList(Context context, String storeName, String value) {
        setString(context, storeName, "advertiseList", value);
    }

    public static void setDailyAdvertiseList(Context context, String storeName, String value) {
        // The key ends with today's date as yyyy-MM-dd in the device's default time zone. Each day
        // therefore reads and writes a new key, and values under earlier dates stay stored but are
        // never read back.
        String key = "dailyAdvertiseList_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        setString(context, storeName, key, value);
    }

    public static void setDailyVersionCount(Context context, String storeName, String value) {
        String key = "DailyVersionCount_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        setString(context, storeName, key, value);
    }

    public static void setLastAdvertiseShow(Activity activity, String storeName) {
        String value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        setString(activity, storeName, "lastAdvertiseShow", value);
    }

    public static String getAdvertiseList(Context context, String storeName) {
        return getString(context, storeName, "advertiseList");
    }

    public static String getDailyAdvertiseList(Context context, String storeName) {
        String key = "dailyAdvertiseList_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return getString(context, storeName, key);
    }

    /**
     * Uses the same date-suffixed key as setDailyVersionCount. An empty value gives 0, while
     * stored text that is not an integer makes parseInt throw NumberFormatException.
     */
    public static Integer getDailyVersionCount(Context context, String storeName) {
        String key = "DailyVersionCount_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String result = getString(context, storeName, key);

        if (Validations.isEmpty(result))
            return 0;

        return Integer.parseInt(result);
    }

    public static String getLastAdvertiseShow(Context context, String storeName) {
        return getString(context, storeName, "lastAdvertiseShow");
    }

    public static String getLastVersionShow(Context context, String storeName) {
        return getString(context, storeName, "lastVersionShow");
    }

    public static void setLastLocation(Context context, String storeName, String source, UserLocation userLocation) {

        String value = new Gson().toJson(userLocation);
        // The source prefixes the key, so each source keeps its own last location. For example,
        // "TYPE_CELL" gives "TYPE_CELL_lastLocation".
        SharedPreferencesUtil.setString(context, storeName, source + "_" + "lastLocation", value);
    }

    public static UserLocation getLastLocation(Context context, String storeName, String source) {

        String value = SharedPreferencesUtil.getString(context, storeName, source + "_" + "lastLocation");

        // When nothing is stored, callers get a freshly built UserLocation instead of null.
        if (Validations.isEmpty(value))
            return new UserLocation();

        return new Gson().fromJson(value, UserLocation.class);
    }

    public int getSmallIcnResId() {
        // Returns 0 when setSmallIcnResid has never been called.
        return sharedPreferences.getInt(SMALL_ICN_RESID, 0);
    }

    public void setSmallIcnResid(int smallIcnResid) {
        this.editor.putInt(SMALL_ICN_RESID, smallIcnResid).commit();
    }

    public String getNotfTitle() {
        return sharedPreferences.getString(NOTF_TITLE, "");
    }
    public void setNotfTitle(String notfTitle) {
        editor.putString(NOTF_TITLE, notfTitle).commit();
    }

    public void enableCustomNotf(boolean enableCustomNotf) {
        editor.putBoolean(ENABLE_CUSTOM_NOTF, enableCustomNotf).commit();
    }

    public boolean isEnableCustomNotf() {
        return sharedPreferences.getBoolean(ENABLE_CUSTOM_NOTF, false);
    }


}
