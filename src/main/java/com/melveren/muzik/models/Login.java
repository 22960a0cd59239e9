/*
 * Keeps the signed-in session as one process-wide Login. The session is built from the login JSON
 * reply or restored from the JSON that SessionManager stores, and it answers login and premium
 * questions from the user's package list. setInstance and updateInstance replace the shared
 * instance, persist it through saveLogin and broadcast the change. login() restores a session at
 * start only when the stored login status is non-zero, and logout clears memory and storage and
 * stops playback. checkPremiumEndDate and showPremiumMsg turn package expiry dates into a delayed
 * premium reminder broadcast. UserInfo parses the nested user object, including its packages.
 */
package com.melveren.muzik.models;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.util.EventStubs;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import login.AutoLoginManager;
import app.base.BaseActivity;
import app.base.SessionManager;
import app.base.UserPackagesLoader;
import app.download.SongDownloadStore;
import offer.OfferHelper;
import app.player.PlayerManager;
import offline.OfflineManager;
import offline.OfflineDeviceManager;
import offline.OfflineSongDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.utils.GsonTypeAdapters;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Login {

    /**
     * Set when the reminder broadcast actually goes out. Because it is static, it stays true until
     * the process ends, and every later showPremiumMsg call returns early.
     */
    private static boolean hasShown = false;
    public static final String PREMIUM_PACKAGE_ID = "107";
    /**
     * The shared session, where null means logged out. isLogin and the static premium checks read
     * it; setInstance, updateInstance, loadLogin and logout write it.
     */
    private static Login login;

    private String key;
    private boolean isFromAvea;
    private int usersMonthlyRemainingStreams;
    private UserInfo userInfo;

    /**
     * Returns how many whole days ago a package expired when that is between 0 and 10, and -1
     * otherwise or when no user is loaded. Package expiry values are epoch milliseconds, and a
     * value of 0 is skipped. With no packages at all, it falls back to the user's
     * expiredPackedExpirationDate text.
     */
    private static int checkPremiumEndDate() {
        int premiumEndDay = -1;

        if (Login.getInstance() == null || Login.getInstance().getUserInfo() == null) {
            return premiumEndDay;
        }

        // Smallest day difference seen so far. It starts just above the 10-day window, so the
        // first package with a difference of 10 or less always enters the comparison.
        long endDate = 11;

        List<UserPackageInfo> userPackageInfoList = Login.getInstance().getUserInfo().getUserPackageInfoList();
        if (userPackageInfoList != null && userPackageInfoList.size() > 0) {
            for (int i = 0; i < userPackageInfoList.size(); i++) {
                long packageEndDate = userPackageInfoList.get(i).getExpireDate();
                if (packageEndDate == 0) {
                    continue;
                }
                try {
                    Timestamp packageEndDateTimeStamp = new Timestamp(packageEndDate);
                    Timestamp currentDate = new Timestamp(System.currentTimeMillis());

                    // Now minus expiry, so a past expiry gives a positive count and a future one a
                    // negative count. Integer division drops partial days, so an expiry 3.5 days
                    // ago gives 3.
                    long diff = (currentDate.getTime() - packageEndDateTimeStamp.getTime());
                    long diffDay = diff / (24 * 60 * 60 * 1000);
                    // Only a package with a smaller difference than every earlier one can change
                    // the result, so list order matters. Packages expired 5 and then 2 days ago
                    // yield 2. If a package expiring 30 days ahead comes first, endDate becomes
                    // -30 and later expired packages are never picked.
                    if (endDate > diffDay) {
                        if (diffDay >= 0 && diffDay <= 10) {
                            premiumEndDay = (int) diffDay;
                        }
                        endDate = diffDay;
                    }

                } catch (Exception ex) {
                    EventStubs.logEvent(ex.getMessage());
                }
            }
        } else {
            // Text date as day.month.year hour:minute:second plus an English AM/PM marker. A parse
            // failure is logged and leaves -1.
            String expiredPackedExpirationDate = Login.getInstance().getUserInfo().getExpiredPackedExpirationDate();
            if (expiredPackedExpirationDate != null) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss a", Locale.ENGLISH);
                    Date endPeriodDate = format.parse(expiredPackedExpirationDate);

                    // Now is formatted and parsed back with the same pattern, so both dates carry
                    // whole-second precision before subtracting.
                    String date = format.format(Calendar.getInstance().getTime());
                    Date nowDate = format.parse(date);

                    long diff = (nowDate.getTime() - endPeriodDate.getTime());
                    long diffDay = diff / (24 * 60 * 60 * 1000);

                    // Same 0 to 10 day window as the package branch. An expiry 4 days 20 hours ago
                    // gives 4, and a future date gives a negative count that leaves -1.
                    if (11 > diffDay) {
                        if (diffDay >= 0) {
                            if (diffDay <= 10) {
                                premiumEndDay = (int) diffDay;
                            }
                        }

                    }
                } catch (Exception ex) {
                    EventStubs.logEvent(ex.getMessage());
                }
            }
        }
        return premiumEndDay;
    }

    /**
     * Returns null when no session is loaded, which is why the static checks here test for null
     * before reading user info.
     */
    public static Login getInstance() {
        return login;
    }

    /**
     * Returns "1" when there is no session or the package list is null or empty. Otherwise each
     * package goes through OfferHelper and the first non-null id wins. When every package maps to
     * null, the result is null rather than "1".
     */
    public static String getUserPackageId(Context context) {
        String packageId = "1";
        OfferHelper offerHelper = new OfferHelper(context);
        if (Login.getInstance() == null || Login.getInstance().getUserInfo() == null) {
            return packageId;
        }
        List<UserPackageInfo> userPackageInfoList = Login.getInstance().getUserInfo().getUserPackageInfoList();
        if (userPackageInfoList != null && userPackageInfoList.size() >= 0) {
            for (UserPackageInfo userPackageInfo : userPackageInfoList) {
                packageId = offerHelper.getPackageId(userPackageInfo);
                if (packageId != null) {
                    break;
                }
            }

        }
        return packageId;
    }

    /**
     * Checks only the in-memory instance, so a stored session that loadLogin has not yet read
     * counts as logged out.
     */
    public static boolean isLogin() {
        return login != null;
    }

    /**
     * True as soon as any package reports premium. No session, no user or a null list all give
     * false.
     */
    public static boolean isPremium() {
        if (Login.getInstance() == null || Login.getInstance().getUserInfo() == null) {
            return false;
        }
        List<UserPackageInfo> userPackageInfoList = Login.getInstance().getUserInfo().getUserPackageInfoList();
        if (userPackageInfoList != null) {
            for (UserPackageInfo info : userPackageInfoList) {
                if (info.isPremium()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When there is no session, asks the activity to show its login message; the overload below
     * opens the login screen with the given message instead.
     */
    public static boolean isLogin(BaseActivity baseActivity) {
        if (login == null) {
            baseActivity.showLoginMessage();
            return false;
        }
        return true;
    }

    public static boolean isLogin(BaseActivity baseActivity, String message) {
        if (login == null) {
            baseActivity.openLogin(message);
            return false;
        }
        return true;
    }

    /**
     * Restores the shared instance from the stored JSON through Gson field reflection with a Long
     * adapter registered, not through the JsonObject constructor. An empty stored string means no
     * session, and nothing changes. If parsing throws, the previous instance stays.
     */
    public static void loadLogin(Context context) {
        String loginJson = SessionManager.getInstance(context).getLoginJson();
        if (!TextUtils.isEmpty(loginJson)) {
            try {
                login = new GsonBuilder().registerTypeAdapter(Long.class, new GsonTypeAdapters.LongTypeAdapter()).create().fromJson(loginJson, Login.class);
                // Runs whenever parsing did not throw, even when it produced null; the package
                // refresh below needs a non-null instance.
                OfflineDeviceManager.getInstance(context);
                if (login != null) {
                    UserPackagesLoader.getInstance(context).fetchUserPackages();
                }
            } catch (Exception e) {
                // Unreadable stored login data is ignored
            }
        }
    }

    public static void login(Context context) {
        // logout writes status 0 and saveLogin writes 1, so a non-zero status means there is a
        // stored session to restore before auto-login runs.
        if (SessionManager.getInstance(context).getLoginStatus() != 0) {
            loadLogin(context);
            AutoLoginManager.autoLogin(context);

        }
        // Sent on both paths, so screens refresh whether or not a session was restored.
        context.sendBroadcast(new Intent("actionRefresh"));
    }

    public static void logout(Context context) {
        // Clears memory first, then blanks every stored session value and resets the status to 0.
        // Without the reset, a later login() call would restore this session again.
        login = null;
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.setLoginStatus(0);
        sessionManager.setLoginJson("");
        sessionManager.setUserKey("");
        sessionManager.setSessionToken("");
        sessionManager.setSessionToken("");
        sessionManager.setDeviceId("");
        sessionManager.setRefreshToken("");
        sessionManager.setMsisdnValue("");
        sessionManager.setStatusFlag(0);

        if (context != null) {
            // currentSong is cleared only while playing. Playback is stopped and the notification
            // closed in every case.
            PlayerManager instance = PlayerManager.getInstance(context);
            if (instance.isPlaying()) {
                instance.currentSong = null;
            }
            instance.stopPlayback();
            instance.closeNotification();
        }
    }

    /**
     * A null login is stored as an empty string, which loadLogin reads as no session. A login also
     * stores its key (sent by ApiRequest) and a login status of 1, which login() restores from.
     */
    public static void saveLogin(Login login, Context context) {
        if (login == null) {
            SessionManager.getInstance(context).setLoginJson("");
        } else {
            // Written with a plain Gson, while loadLogin reads the JSON back with a Long type
            // adapter registered, so both sides must agree on field names.
            String loginJson = new Gson().toJson(login);
            SessionManager.getInstance(context).setLoginJson(loginJson);
            SessionManager.getInstance(context).setUserKey(login.getKey());
            SessionManager.getInstance(context).setLoginStatus(1);
        }
    }

    /**
     * Makes the given login current. For a non-null login it persists it, runs the premium
     * reminder check, then calls fixUserIds, fixAnonymousUserIds and assignUserIds on the offline
     * and download stores, in that order. Both broadcasts go out even for null: the local login
     * action and the app-wide actionRefresh.
     */
    public static void setInstance(Login login, Context context) {
        Login.login = login;
        if (login != null) {
            saveLogin(login, context);
            OfflineDeviceManager.getInstance(context);
            Login.showPremiumMsg(context, false);
            OfflineSongDatabase.getInstance(context).fixUserIds();
            OfflineManager.getInstance(context).fixAnonymousUserIds();
            SongDownloadStore.getInstance(context).assignUserIds();
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.music.login"));
        context.sendBroadcast(new Intent("actionRefresh"));
    }

    /**
     * With sslcheck true, the reminder is skipped when no package expired in the last 10 days;
     * with false, it is always a candidate. Premium users and a reminder already sent return
     * early.
     */
    public static void showPremiumMsg(Context context, boolean sslcheck) {
        int premiumEndDay = checkPremiumEndDate();
        boolean showPremiumPopup = true;
        if (sslcheck && premiumEndDay == -1) {
            showPremiumPopup = false;
        }

        if (showPremiumPopup) {
            if (isPremium() || hasShown) { // Hide msg for premium is true
                return;
            }

            // A no-argument Handler binds to the calling thread's Looper, so callers need a thread
            // that has one, such as the main thread. premiumEndDay is captured before the
            // one-second delay.
            new android.os.Handler().postDelayed(
                    () -> {

                        String msg = context.getString(R.string.buy_premium_msg);
                        // 0 days picks the expired-today text, 1 to 10 days picks the text with
                        // the count (for example 7), and -1 keeps the generic buy text.
                        if (premiumEndDay == 0) {
                            msg = context.getString(R.string.buy_premium_msg_0);
                        } else if (premiumEndDay != -1) {
                            msg = context.getString(R.string.buy_premium_msg_10, premiumEndDay);
                        }

                        hasShown = true;
                        Intent intent = new Intent("com.melveren.muzik.showpremium");
                        intent.putExtra("msg", msg);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    },
                    1000);
        }
    }

    /**
     * Works like setInstance but skips the reminder and the store calls. A null login clears
     * memory without touching storage.
     */
    public static void updateInstance(Login login, Context context) {
        Login.login = login;
        if (login != null) {
            saveLogin(login, context);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.music.login"));
        context.sendBroadcast(new Intent("actionRefresh"));
    }

    /**
     * Each field is set only when its key is present and not JSON null. Missing keys keep the
     * defaults: null key and user, 0 streams, false. A non-numeric monthlyRemainingStreams or a
     * non-object user throws.
     */
    public Login(JsonObject login) {
        if (login.has("user") && !login.get("user").isJsonNull())
            setUserInfo(login.get("user").getAsJsonObject());
        if (login.has("key") && !login.get("key").isJsonNull())
            setKey(login.get("key").getAsString());
        if (login.has("monthlyRemainingStreams") && !login.get("monthlyRemainingStreams").isJsonNull())
            setUsersMonthlyRemainingStreams(login.get("monthlyRemainingStreams").getAsInt());
        if (login.has("fromAvea") && !login.get("fromAvea").isJsonNull())
            setFromAvea(login.get("fromAvea").getAsBoolean());
    }

    public String getKey() {
        return key;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getUsersMonthlyRemainingStreams() {
        return usersMonthlyRemainingStreams;
    }

    public boolean isFromAvea() {
        return isFromAvea;
    }

    public void setFromAvea(boolean fromAvea) {
        isFromAvea = fromAvea;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUserInfo(JsonObject userInfo) {
        this.userInfo = new UserInfo(userInfo);
    }

    /**
     * Integer.parseInt throws NumberFormatException on empty or non-integer text.
     */
    public void setUsersMonthlyRemainingStreams(String usersMonthlyRemainingStreams) {
        this.usersMonthlyRemainingStreams = Integer.parseInt(usersMonthlyRemainingStreams);
    }

    public void setUsersMonthlyRemainingStreams(int usersMonthlyRemainingStreams) {
        this.usersMonthlyRemainingStreams = usersMonthlyRemainingStreams;
    }

    /**
     * A non-static inner class, so each UserInfo is tied to an enclosing Login. It is built from
     * the "user" JSON object.
     */
    public class UserInfo {

        private String avatar;
        private String birthDate;
        private int credit;
        private String demoAvailable;
        private String email;
        private boolean emailUser;
        private boolean excludeExplicitContent;
        private String expiredPackedExpirationDate;
        private String genderId;
        private boolean hasChosenGenre;
        private String id;
        private String msisdn;
        private String name;
        private String nickName;
        private String selfDescription;
        private String sessionId;
        private UserRoleInfo userRoleInfo;
        /**
         * Starts empty, so getUserPackageInfoList is non-null when the JSON has no "packages" key.
         */
        private List<UserPackageInfo> userPackageInfoList = new ArrayList<>();
        private List<OfferPackageInfo> offerPackageInfoList = new ArrayList<>();

        /**
         * Keys are copied only when present and not JSON null. Some JSON names differ from the
         * fields: "nickname" feeds nickName, "role" feeds userRoleInfo, and "emailUser" goes
         * through setEmailGuestUser. credit arrives as text and is parsed, so non-integer text
         * throws.
         */
        public UserInfo(JsonObject userInfo) {
            if (userInfo.has("id") && !userInfo.get("id").isJsonNull())
                setId(userInfo.get("id").getAsString());
            if (userInfo.has("name") && !userInfo.get("name").isJsonNull())
                setName(userInfo.get("name").getAsString());
            if (userInfo.has("nickname") && !userInfo.get("nickname").isJsonNull())
                setNickName(userInfo.get("nickname").getAsString());
            if (userInfo.has("email") && !userInfo.get("email").isJsonNull())
                setEmail(userInfo.get("email").getAsString());
            if (userInfo.has("msisdn") && !userInfo.get("msisdn").isJsonNull())
                setMsisdn(userInfo.get("msisdn").getAsString());
            if (userInfo.has("selfDescription") && !userInfo.get("selfDescription").isJsonNull())
                setSelfDescription(userInfo.get("selfDescription").getAsString());
            if (userInfo.has("birthDate") && !userInfo.get("birthDate").isJsonNull())
                setBirthDate(userInfo.get("birthDate").getAsString());
            if (userInfo.has("genderId") && !userInfo.get("genderId").isJsonNull())
                setGenderId(userInfo.get("genderId").getAsString());
            if (userInfo.has("credit") && !userInfo.get("credit").isJsonNull())
                setCredit(userInfo.get("credit").getAsString());
            if (userInfo.has("avatar") && !userInfo.get("avatar").isJsonNull())
                setAvatar(userInfo.get("avatar").getAsString());
            if (userInfo.has("sessionId") && !userInfo.get("sessionId").isJsonNull())
                setSessionId(userInfo.get("sessionId").getAsString());
            if (userInfo.has("role") && !userInfo.get("role").isJsonNull())
                setUserRoleInfo(userInfo.get("role").getAsJsonObject());
            // Unlike the other keys, this one is checked only for presence. Its value is read as
            // an array of package objects.
            if (userInfo.has("packages"))
                setUserPackageInfoList(userInfo.get("packages").getAsJsonArray());
            if (userInfo.has("expiredPackedExpirationDate") && !userInfo.get("expiredPackedExpirationDate").isJsonNull())
                setExpiredPackedExpirationDate(userInfo.get("expiredPackedExpirationDate").getAsString());
            if (userInfo.has("hasChosenGenre") && !userInfo.get("hasChosenGenre").isJsonNull())
                setHasChosenGenre(userInfo.get("hasChosenGenre").getAsBoolean());
            if (userInfo.has("demoAvailable") && !userInfo.get("demoAvailable").isJsonNull())
                setDemoAvailable(userInfo.get("demoAvailable").getAsString());
            if (userInfo.has("emailUser") && !userInfo.get("emailUser").isJsonNull())
                setEmailGuestUser(userInfo.get("emailUser").getAsBoolean());
            // Read as text and then parsed, so only "true" in any letter case gives true; a JSON
            // boolean true reads as "true".
            if (userInfo.has("excludeExplicitContent") && !userInfo.get("excludeExplicitContent").isJsonNull())
                setExcludeExplicitContent(Boolean.parseBoolean(userInfo.get("excludeExplicitContent").getAsString()));
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public int getCredit() {
            return credit;
        }

        public String getDemoAvailable() {
            return demoAvailable;
        }

        public String getEmail() {
            return email;
        }

        public String getExpiredPackedExpirationDate() {
            return expiredPackedExpirationDate;
        }

        public String getGenderId() {
            return genderId;
        }

        public String getId() {
            return id;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSelfDescription() {
            return selfDescription;
        }

        public String getSessionId() {
            return sessionId;
        }

        public List<UserPackageInfo> getUserPackageInfoList() {
            return userPackageInfoList;
        }

        public UserRoleInfo getUserRoleInfo() {
            return userRoleInfo;
        }

        public boolean isEmailUser() {
            return emailUser;
        }

        public boolean isExcludeExplicitContent() {
            return excludeExplicitContent;
        }

        public boolean isHasChosenGenre() {
            return hasChosenGenre;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setCredit(String credit) {
            this.credit = Integer.parseInt(credit);
        }

        public void setDemoAvailable(String demoAvailable) {
            this.demoAvailable = demoAvailable;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmailGuestUser(boolean emailUser) {
            this.emailUser = emailUser;
        }

        public void setEmailUser(boolean emailUser) {
            this.emailUser = emailUser;
        }

        public void setExcludeExplicitContent(boolean excludeExplicitContent) {
            this.excludeExplicitContent = excludeExplicitContent;
        }

        public void setExpiredPackedExpirationDate(String expiredPackedExpirationDate) {
            this.expiredPackedExpirationDate = expiredPackedExpirationDate;
        }

        public void setGenderId(String genderId) {
            this.genderId = genderId;
        }

        public void setHasChosenGenre(boolean hasChosenGenre) {
            this.hasChosenGenre = hasChosenGenre;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Empty text or text containing "anyType" is ignored, and the earlier value stays.
         */
        public void setMsisdn(String msisdn) {
            if (TextUtils.isEmpty(msisdn) || msisdn.contains("anyType"))
                return;
            this.msisdn = msisdn;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSelfDescription(String selfDescription) {
            this.selfDescription = selfDescription;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        /**
         * Replaces the list with a new one. Each array element must be a JSON object, or the
         * conversion throws.
         */
        public void setUserPackageInfoList(JsonArray userPackageInfoList) {
            this.userPackageInfoList = new ArrayList<>();
            for (int i = 0; i < userPackageInfoList.size(); i++) {
                UserPackageInfo userPackageInfo = new UserPackageInfo(userPackageInfoList.get(i).getAsJsonObject());
                this.userPackageInfoList.add(userPackageInfo);
            }
        }

        public void setUserRoleInfo(JsonObject userRoleInfo) {
            this.userRoleInfo = new UserRoleInfo(userRoleInfo);
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public void setUserRoleInfo(UserRoleInfo userRoleInfo) {
            this.userRoleInfo = userRoleInfo;
        }



        /**
         * Stores the caller's list itself, so later changes to that list show up here.
         */
        public void setUserPackageInfoList(List<UserPackageInfo> userPackageInfoList) {
            this.userPackageInfoList = userPackageInfoList;
        }

    }
}
