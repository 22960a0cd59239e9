/*
 * Keeps the relative paths of the remote REST calls as public static strings and works out the
 * server base they are joined to. Each path carries a version segment, v10 for most and v20 for
 * quick-access search and explore, and none starts with a slash, while the default base ends with
 * one. The alias fields near the end copy path values once, when the class initialises. getBaseUrl
 * recomputes the base from a system property on every call, so the baseUrl field holds null until
 * the first call. No field is final, so any code can reassign them.
 */
package app.api;

public class ApiEndpoints {
    /**
     * Left null by Java default until getBaseUrl runs; code that reads this field directly,
     * instead of calling the method, gets null before the first call and the value from the latest
     * call after it.
     */
    public static String baseUrl;
    /**
     * Values are relative: put after a base ending in a slash, such as the default in getBaseUrl,
     * "v10/banners" gives exactly one separator between base and path, with no doubled slash.
     */
    public static String banners="v10/banners";
    public static String radios="v10/radios";
    public static String professionalPlaylists="v10/professional-playlists";
    public static String autoLoginViaMc="v10/auto-login-via-mc";
    public static String radioItems="v10/radio-items";
    public static String login="v10/login";
    public static String loginViaMc="v10/login-via-mc";
    public static String playlistTags="v10/playlist-tags";
    public static String offerPackage="v10/offer-package";
    public static String register="v10/register";



    /**
     * Uses the v20 prefix rather than v10, so changing the prefix changes the path requested on
     * the server.
     */
    public static String quickAccessSearch="v20/quick-access/search";

    public static String USER_PLAYLISTS_BY_ID_END_POINT="v10/USER_PLAYLISTS_BY_ID_END_POINT";
    public static String verifyUser="v10/verify-user";
    public static String resetPassword="v10/reset-password";
    public static String logout="v10/logout";
    public static String latestSongs="v10/songs/latest";
    public static String latestAlbums="v10/latest-albums";
    public static String songs="v10/songs";
    public static String albumDetail="v10/albums/detail";
    public static String multiPackageSubscriptions="v10/package-subscriptions/multi";
    public static String categorySongs="v10/category-songs";
    public static String userGenres="v10/user-genres";
    public static String userGenresUpdate="v10/user-genres/update";
    public static String downloadOffline="v10/download/offline";
    public static String offlineDevicesManage="v10/offline-devices/manage";
    public static String userPlaylists="v10/users/playlists";
    public static String RADIO_CATEGORIES_END_POINT="v10/RADIO_CATEGORIES_END_POINT";
    public static String blockedContentsUpdate="v10/contents/blocked/update";
    public static String userFavoritesRemove="v10/user-favorites/remove";
    public static String similarSongs="v10/songs/similar";
    public static String similarPerformers="v10/performers/similar";
    public static String GET_RADIO_ITEMS_END_POINT="v10/GET_RADIO_ITEMS_END_POINT";
    public static String search="v10/search";
    public static String performersSearch="v10/performers/search";
    public static String albumsSearch="v10/albums/search";
    public static String songsSearch="v10/songs/search";
    public static String recommendedListsByUser="v10/RECOMMENDED_LISTS_BY_USER_END_POINT";
    public static String userFavoritesAdd="v10/user-favorites/add";
    public static String userFavoritesCheck="v10/user-favorites/check";
    public static String offlineSongsDownload="v10/songs/offline-download";
    public static String stream="v10/stream";
    public static String performerDetail="v10/performer/detail";
    public static String performerSongs="v10/performer/songs";
    public static String performerVideos="v10/performer/videos";
    public static String tagPlaylists="v10/tags/playlists";
    public static String playlist="v10/playlist";
    public static String userProfilesUpdate="v10/user-profiles/update";
    public static String playlistsSearch="v10/playlists/search";
    public static String userSongsLastListen="v10/user-songs/last-listen";
    public static String offlineLogsStream="v10/offline-logs/stream";
    public static String offlineSongsDownloadUpdate="v10/songs/offline-download/update";
    public static String supportEmailsSend="v10/support-emails/send";
    public static String mobilePaymentUrlSubscription="v10/mobile-payment-url/subscription";
    public static String mobileConnectUrlGenerate="v10/mobile-connect-url/generate";
    public static String googleSubscriptionsStart="v10/google/subscriptions/start";
    public static String studentshipCheck="v10/users/studentship/check";
    public static String logStream="v10/log/stream";
    public static String playlistsDelete="v10/playlists/delete";
    public static String playlistsUpdate="v10/playlists/update";
    public static String playlistsCreate="v10/playlists/create";
    public static String playlistsAddSongs="v10/playlists/add-songs";
    public static String playlistsDeleteSong="v10/playlists/delete-song";
    public static String sendVerificationCode="v10/send-verification-code";
    public static String explicitContentsExclude="v10/contents/explicit/exclude";
    public static String songLyrics="v10/song-lyrics";
    public static String videosSearch="v10/videos/search";
    public static String videos="v10/videos";
    public static String videosLogStream="v10/videos/log/stream";
    /**
     * Also v20; homeRecommendations below takes its value from this field.
     */
    public static String explore="v20/explore";
    public static String videosStream="v10/videos/stream";
    public static String passwordsChange="v10/passwords/change";
    public static String carplayContents="v10/carplay-contents";
    public static String ssoLogin="v10/sso-login";
    public static String ssoPasswordsSend="v10/sso-paswords/send";
    public static String requestLogsCreate="v10/request-logs/create";
    public static String userPackages="v10/user-packages";
    public static String news="v10/news";
    public static String userDemoAvailableUpdate="v10/user-demo-available/update";
    public static String userFavoritesSongs="v10/user-favorites/songs";
    public static String userFavoriteAlbums="v10/user-favorites/albums";
    public static String userOfflineDevices="v10/user-offline-devices";
    public static String userGenrePerformers="v10/user-genre-performers";
    public static String userGenrePerformersUpdate="v10/user-genre-performers/update";
    public static String userMerge="v10/users/merge";
    public static String startUserMerge="v10/start-user-merge";
    public static String epinsApply="v10/epins/apply";
    public static String userProfiles="v10/user-profiles";
    public static String songsOrder="v10/songs/order";
    public static String predefinedListImages="v10/playlists/predefined-images";

    // Names that callers use for the paths above: the same calls
    public static String LOGOUT=logout;
    /**
     * Static initialisers run in textual order, so each alias gets the value its source field
     * holds at that moment. The source must be declared above the alias, and reassigning the
     * source later, for example logout, leaves its alias, such as LOGOUT, with the old string.
     */
    public static String PROFILE=userProfiles;
    public static String USER_PROFILES_UPDATE=userProfilesUpdate;
    public static String RADIOS=radios;
    /**
     * RADIOS and radioList both copy radios; assigning a new value to one of them at run time does
     * not change the other or radios itself.
     */
    public static String radioList=radios;
    /**
     * Copies radioItems, so both fields name "v10/radio-items" until one is reassigned.
     */
    public static String RADIO_CATEGORY_SONGS=radioItems;
    public static String NEWEST_VIDEOS=videos;
    public static String VIDEO_VIEW=videosLogStream;
    public static String PLAYLIST_INFO=playlist;
    /**
     * favoriteSongs and userFavoriteSongs are two separate copies of the userFavoritesSongs path,
     * each changed independently.
     */
    public static String favoriteSongs=userFavoritesSongs;
    public static String userFavoriteSongs=userFavoritesSongs;
    /**
     * Takes the value of USER_PLAYLISTS_BY_ID_END_POINT as declared above, with no further
     * processing.
     */
    public static String userPlaylistsById=USER_PLAYLISTS_BY_ID_END_POINT;
    public static String tagGroups=tagPlaylists;
    public static String addPerformers=userGenrePerformersUpdate;
    public static String searchPerformer=performersSearch;
    /**
     * albumList copies latestAlbums, so it names "v10/latest-albums".
     */
    public static String albumList=latestAlbums;
    public static String bestSongs=categorySongs;
    public static String quickAddPerformers=userGenrePerformers;
    public static String playListGroups=professionalPlaylists;
    /**
     * Resolves to the v20 explore path, so this alias is one of the two fields here that carry a
     * v20 prefix while naming a different field.
     */
    public static String homeRecommendations=explore;

    /**
     * Writes the base into the static field on every call before returning it: the code's server,
     * or the one named by the system property "muzik.api.baseUrl" (set by the tests and the start
     * to the local backend replacement). Any value put in baseUrl elsewhere is overwritten the
     * next time this runs.
     */
    public static String getBaseUrl() {
        // The property is read on each call, so a value set after class loading still takes effect
        // at the next call; when the property is absent, the fixed default is used and written
        // back into the field.
        baseUrl = System.getProperty("muzik.api.baseUrl", "https://api.example/api/rest/external/");
        return baseUrl;
    }
}
