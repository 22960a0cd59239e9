/*
 * Static helpers whose only shared state is the typeface cache. font fills that cache lazily and
 * never empties it, so each face is resolved once per process. The network methods all read the
 * active network through activeNetwork, and treat a missing ConnectivityManager or a missing
 * network as disconnected.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Device helpers: network state, screen size, keyboard, ids, and the app's typefaces (read from
 * assets/fonts).
 */
public class DeviceUtils {

    /**
     * The result of detectContactType; NONE covers null as well as unrecognised text.
     */
    public enum InputKind { MAIL, PHONE, NONE }

    /**
     * Keyed by the hyphenated face name. A face that fails to load is cached as Typeface.DEFAULT,
     * so it is never retried.
     */
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    // ============== Network ==============

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * "WIFI", "MOBILE" or "NONE".
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) return "NONE";
        // Any connected type other than Wi-Fi, Ethernet for example, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /**
     * The network type, with the mobile subtype name (LTE, HSPA, ...) for a mobile connection.
     */
    public static String getConnectionType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE)
            return info.getSubtypeName();
        return getNetworkType(context);
    }

    public static String getIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Without a WifiManager the address stays 0, which formats as 0.0.0.0.
        int ip = wifi == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        // The int stores the lowest byte first, so 0x0100A8C0 prints as 192.168.0.1. Shifting
        // before masking also drops the sign bits of the top byte.
        return String.format(Locale.ENGLISH, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    // ============== Device ==============

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static float getDensity(Context context) {
        // The scale from dp to pixels; for example, 3.0 means 1dp covers 3 pixels.
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ============== Text ==============

    /**
     * MAIL for an e-mail address, PHONE for 10 to 12 digits (spaces aside, so the app's own
     * "555 000 00 00" counts), NONE otherwise.
     */
    public static InputKind detectContactType(String contact) {
        if (contact == null) return InputKind.NONE;
        if (Patterns.EMAIL_ADDRESS.matcher(contact).matches()) return InputKind.MAIL;
        // Only spaces are removed. Dashes, brackets or a leading + give NONE, and so does a count
        // outside 10 to 12 digits, such as 13.
        if (contact.replace(" ", "").matches("\\d{10,12}")) return InputKind.PHONE;
        return InputKind.NONE;
    }

    public static String md5(String text) {
        try {
            // A null text throws NullPointerException here, and the catch turns that into an empty
            // result too.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger drops leading zeros, and %032x pads them back, so a digest that starts
            // with 0x0f still prints 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    // ============== Typefaces ==============

    private static Typeface font(Context context, String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface == null) {
            // res/font holds each face under its name in lower case ("Poppins-SemiBold": poppins_semibold)
            int id = context.getResources().getIdentifier(name.toLowerCase(java.util.Locale.ROOT).replace('-', '_'), "font", context.getPackageName());
            try {
                typeface = androidx.core.content.res.ResourcesCompat.getFont(context, id);
            } catch (RuntimeException e) {
                typeface = null;
            }
            // getFont can also return null without throwing; both paths end at Typeface.DEFAULT.
            if (typeface == null) typeface = Typeface.DEFAULT;
            typefaces.put(name, typeface);
        }
        return typeface;
    }

    /**
     * Each getter passes a hyphenated name, which font turns into a resource name; for example,
     * "Roboto-Medium" becomes roboto_medium.
     */
    public static Typeface getPoppinsLight(Context context) { return font(context, "Poppins-Light"); }
    public static Typeface getPoppinsRegular(Context context) { return font(context, "Poppins-Regular"); }
    public static Typeface getPoppinsMedium(Context context) { return font(context, "Poppins-Medium"); }
    public static Typeface getPoppinsSemiBold(Context context) { return font(context, "Poppins-SemiBold"); }
    public static Typeface getPoppinsBold(Context context) { return font(context, "Poppins-Bold"); }
    public static Typeface getRobotoRegular(Context context) { return font(context, "Roboto-Regular"); }
    public static Typeface getRobotoMedium(Context context) { return font(context, "Roboto-Medium"); }
}
