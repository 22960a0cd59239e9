/*
 * Holds app-wide values in public static fields: update keys, the scheme prefix, page size, tab
 * names with matching ids, time slots in the HH:mm format with mood labels, and extra keys. None
 * of the fields is final, so any code can reassign them at run time.
 */
package app.shared;

public class AppConstants {
    public static String httpScheme = "http";
    public static String homeUserGenreKey = "com.tt.update.home_user.genre.performer";

    public static String exploreUpdateKey = "com.tt.update.home_explore";

    public static String premiumBannerKey = "com.melveren.muzik.update.premium.banner";

    /**
     * Page size as an item count.
     */
    public static int pageSize = 10;

    public static String homeTabName = "Anasayfa";
    public static String exploreTabName = "Kesfet";
    public static String premiumTabName = "Premiuma_Gec";

    // Time values
    public static String timeFormat = "HH:mm";

    /**
     * The four slots cover the day in turn, each starting one minute after the previous one ends:
     * night ends at 06:00 and morning starts at 06:01.
     */
    public static String morningSlot = "06:01-12:00";

    /**
     * One label per time slot; each holds a line break between its two words.
     */
    public static String morningMoodLabel = "Muud’lu\nSabahlar";
    public static String noonMoodLabel = "Muud’lu\nÖğlenler";
    public static String eveningMoodLabel = "Muud’lu\nAkşamlar";
    public static String nightMoodLabel = "Muud’lu\nGeceler";

    public static String afternoonSlot = "12:01-18:00";
    public static String eveningSlot = "18:01-00:00";
    public static String nightSlot = "00:01- 06:00";

    /**
     * Ids pair with the tab names above by position: home 1, explore 2, premium 3.
     */
    public static String homeTabId = "1";
    public static String exploreTabId = "2";
    public static String premiumTabId = "3";

    // Recommended lists
    public static String recommendedListsTitle = "Öneri Listeler";

    public static String recommendedListsLabel = "Öneri Listeler";

    public static String fromEditProfileKey = "FROM_EDIT_PROFILE";
    public static String fromProfileValue = "FromProfile";
    public static String cancelableKey = "cancelable";
    public static String genreGroupIdListKey = "genreGroupListIdList";

    public static String httpPrefix = "http";
}
