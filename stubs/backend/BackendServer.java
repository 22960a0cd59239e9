// Backend replacement: a local JDK HTTP server that stands in for the app's REST server (app.api.ApiEndpoints), computing each answer from the request, a small catalogue (catalog.json) and per-user state in memory.
package backend;

import app.api.ApiEndpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * POST JSON to url() + path, with the session key in the "key" header (as ApiRequest sends it).
 * Answers carry statusCode "200" and the content keys the models read, or another statusCode with
 * statusDesc. Images (/img/name.png) and audio (/audio/id.wav) are generated. Mobile payment pages
 * (/pay/token) answer unpaid unless a test calls {@link #markPaid}; activation codes, e-pins and
 * student checks are always refused. Mobile Connect (/mc/authorize) is a plain operator page: a known
 * phone number is sent back to the app with tokens that log that account in. Each SMS the server would
 * send is printed on the output.
 */
public class BackendServer {

    public static final String API_PATH = "/api/rest/external/";

    private final HttpServer server;
    private final JsonObject catalog;
    private final Map<String, JsonObject> songs = new LinkedHashMap<>(), albums = new LinkedHashMap<>(),
            performers = new LinkedHashMap<>(), playlists = new LinkedHashMap<>(), packages = new LinkedHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** Mobile-payment tokens: token -> {userId, packageId}; paid tokens in paidTokens. */
    private final Map<String, String[]> payments = new HashMap<>();
    private final Set<String> paidTokens = new LinkedHashSet<>();
    /** Mobile Connect tokens -> user id: an access token logs in once, a refresh token again and again. */
    private final Map<String, String> mcAccessTokens = new HashMap<>(), mcRefreshTokens = new HashMap<>();
    private final Random random = new Random();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private int nextId = 5000;

    interface Route {
        JsonObject handle(User user, JsonObject body);
    }

    /** One account and its state. */
    public static class User {
        String id, msisdn, email, password, name, surname = "", birthDate = "", genderId = "0", verificationCode;
        /** The number an account is being moved to (start-user-merge) and the code sent to it. */
        String mergeMsisdn, mergeCode;
        boolean verified = true, hasChosenGenre, excludeExplicit, demoAvailable = true;
        final List<JsonObject> playlists = new ArrayList<>();
        final Map<Integer, Set<String>> favorites = new HashMap<>();
        final List<String> lastListened = new ArrayList<>();
        final Set<String> blocked = new LinkedHashSet<>(), genres = new LinkedHashSet<>(), chosenPerformers = new LinkedHashSet<>();
        final Map<String, String> offlineDevices = new LinkedHashMap<>();
        final Map<Integer, Set<String>> offline = new HashMap<>();
        final Map<String, Long> packages = new LinkedHashMap<>();
        final Map<String, String> packageSources = new HashMap<>();
        /** The numbers the user shares each multi-subscription package with. */
        final Map<String, List<String>> sharedWith = new HashMap<>();
        final List<JsonObject> sent = new ArrayList<>();
    }

    public BackendServer(int port) throws IOException {
        catalog = loadCatalog();
        index("songs", songs);
        index("albums", albums);
        index("performers", performers);
        index("playlists", playlists);
        index("packages", packages);
        for (JsonElement e : catalog.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            User u = new User();
            u.id = a.get("id").getAsString();
            u.msisdn = a.get("msisdn").getAsString();
            u.email = a.get("email").getAsString();
            u.password = a.get("password").getAsString();
            u.name = a.get("name").getAsString();
            u.surname = a.get("surname").getAsString();
            u.hasChosenGenre = true;
            if (a.has("performers")) u.chosenPerformers.addAll(ids(a.getAsJsonArray("performers")));
            users.put(u.id, u);
        }
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        // one connection that never sends its request (an https client) holds a pool thread, not the server
        server.setExecutor(executor);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL for ApiEndpoints.getBaseUrl() (system property muzik.api.baseUrl). */
    public String url() {
        return "http://127.0.0.1:" + port() + API_PATH;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement at " + backend.url());
    }

    // ============== Calls for tests (not reachable over HTTP) ==============

    /** The verification code last issued to this phone number (also one an account is moving to), or null. */
    public synchronized String verificationCode(String msisdn) {
        for (User m : users.values()) if (msisdn.equals(m.mergeMsisdn) && m.mergeCode != null) return m.mergeCode;
        User u = byLogin(msisdn);
        return u == null ? null : u.verificationCode;
    }

    /** Makes the mobile payment of this token paid: its page then answers success and the package is recorded. */
    public synchronized void markPaid(String token) {
        String[] p = payments.get(token);
        if (p != null && paidTokens.add(token)) {
            addPackage(users.get(p[0]), p[1], "MOBILE_SUBS");
        }
    }

    /** Expires every session: later calls with their keys answer 504. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** Ids of the packages recorded for this phone number or e-mail. */
    public synchronized Set<String> packagesOf(String login) {
        User u = byLogin(login);
        return u == null ? Collections.emptySet() : new LinkedHashSet<>(u.packages.keySet());
    }

    // ============== HTTP ==============

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                reply(ex, 200, "image/png", png(path.substring(5)));
            } else if (path.startsWith("/audio/")) {
                boolean demo = String.valueOf(ex.getRequestURI().getQuery()).contains("demo=1");
                reply(ex, 200, "audio/wav", wav(path.substring(7), demo ? 3 : 8));
            } else if (path.startsWith("/pay/")) {
                String token = path.substring(5);
                ex.getResponseHeaders().add("Location", "https://web-ui.example/payment/" + (paidTokens.contains(token) ? "success" : "failed"));
                reply(ex, 302, "text/plain", new byte[0]);
            } else if (path.equals("/mc/confirm")) {
                ex.getResponseHeaders().add("Location", mcConfirm(ex.getRequestURI().getRawQuery()));
                reply(ex, 302, "text/plain", new byte[0]);
            } else if (path.startsWith("/mc/")) {
                reply(ex, 200, "text/html; charset=utf-8", ("<html><body><form action=\"/mc/confirm\">Mobil Bağlan: telefon numaran "
                        + "<input name=\"msisdn\"> <button>Onayla</button></form></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(API_PATH)) {
                JsonObject body;
                try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
                    JsonElement e = JsonParser.parseReader(r);
                    body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                }
                String key = ex.getRequestHeaders().getFirst("key");
                User user = key == null ? null : users.get(sessions.get(key));
                Route route = routes.get(path.substring(API_PATH.length()));
                JsonObject answer = route == null ? status(404, "Unknown endpoint") : route.handle(user, body);
                if (!answer.has("statusCode")) answer.addProperty("statusCode", "200");
                reply(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            reply(ex, 200, "application/json", status(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static JsonObject status(int code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", String.valueOf(code));
        o.addProperty("statusDesc", desc);
        return o;
    }

    private static JsonObject ok() {
        return new JsonObject();
    }

    /** The route needs a session: no or unknown key answers 504. */
    private static Route session(BiFunction<User, JsonObject, JsonObject> f) {
        return (u, b) -> u == null ? status(504, "Invalid session key") : f.apply(u, b);
    }

    private void route(Route r, String... paths) {
        for (String p : paths) routes.put(p, r);
    }

    // ============== Routes ==============

    private void routes() {
        // Account
        route(this::login, ApiEndpoints.login, ApiEndpoints.ssoLogin);
        route((u, b) -> mcLogin(mcAccessTokens.remove(str(b, "accessToken"))), ApiEndpoints.loginViaMc);
        route((u, b) -> mcLogin(mcRefreshTokens.get(str(b, "refreshToken"))), ApiEndpoints.autoLoginViaMc);
        route((u, b) -> with(ok(), "authorizeURL", base() + "mc/authorize"), ApiEndpoints.mobileConnectUrlGenerate);
        route(this::register, ApiEndpoints.register);
        route(this::sendCode, ApiEndpoints.sendVerificationCode, ApiEndpoints.ssoPasswordsSend);
        route(this::verify, ApiEndpoints.verifyUser);
        route(this::resetPassword, ApiEndpoints.resetPassword);
        route(session(this::changePassword), ApiEndpoints.passwordsChange);
        route(session(this::startUserMerge), ApiEndpoints.startUserMerge);
        route(session(this::userMerge), ApiEndpoints.userMerge);
        route((u, b) -> {
            sessions.values().removeIf(id -> u != null && id.equals(u.id));
            return ok();
        }, ApiEndpoints.logout);
        route(session((u, b) -> profile(u)), ApiEndpoints.userProfiles);
        route(session(this::updateProfile), ApiEndpoints.userProfilesUpdate);
        route(session((u, b) -> {
            u.excludeExplicit = b.get("excludeExplicitContent").getAsBoolean();
            return ok();
        }), ApiEndpoints.explicitContentsExclude);
        route(session((u, b) -> {
            u.demoAvailable = b.get("available").getAsBoolean();
            return ok();
        }), ApiEndpoints.userDemoAvailableUpdate);
        route(session(this::block), ApiEndpoints.blockedContentsUpdate);
        route(session((u, b) -> {
            u.sent.add(b);
            return ok();
        }), ApiEndpoints.supportEmailsSend, ApiEndpoints.requestLogsCreate);

        // Browse
        route((u, b) -> with(ok(), "banners", banners(u)), ApiEndpoints.banners);
        route(this::explore, ApiEndpoints.explore);
        route(this::carplay, ApiEndpoints.carplayContents);
        route((u, b) -> with(ok(), "similarPerformers", similarPerformers(str(b, "performerId"))), ApiEndpoints.similarPerformers);
        route(this::professionalPlaylists, ApiEndpoints.professionalPlaylists);
        route((u, b) -> with(ok(), "playlistTags", tagGroups()), ApiEndpoints.playlistTags);
        route(this::tagPlaylists, ApiEndpoints.tagPlaylists);
        route(this::recommendedList, ApiEndpoints.recommendedListsByUser);
        route(this::news, ApiEndpoints.news);
        route((u, b) -> quickAccess(), ApiEndpoints.quickAccessSearch);

        // Content
        route(this::album, ApiEndpoints.albumDetail);
        route((u, b) -> page(with(ok(), "albumCount", albums.size()), "albums", latestAlbums(u), b), ApiEndpoints.latestAlbums);
        route(this::song, ApiEndpoints.songs);
        route((u, b) -> page(ok(), "songs", allSongs(u), b), ApiEndpoints.latestSongs);
        route(this::similarSongs, ApiEndpoints.similarSongs);
        route(this::lyrics, ApiEndpoints.songLyrics);
        route(this::categorySongs, ApiEndpoints.categorySongs);
        route(session((u, b) -> page(ok(), "songs", songList(u, u.lastListened), b)), ApiEndpoints.userSongsLastListen);
        route(this::performer, ApiEndpoints.performerDetail);
        route(this::performerSongs, ApiEndpoints.performerSongs);
        route((u, b) -> with(ok(), "songs", videos(str(b, "performerId"), null)), ApiEndpoints.performerVideos);
        route(this::radios, ApiEndpoints.radios);
        route(this::radioItems, ApiEndpoints.radioItems);
        route(this::radioCategories, ApiEndpoints.RADIO_CATEGORIES_END_POINT);
        route((u, b) -> page(ok(), "songs", videos(null, null), b), ApiEndpoints.videos);
        route((u, b) -> page(ok(), "songs", videos(null, str(b, "keyword")), b), ApiEndpoints.videosSearch);
        route(this::videoStream, ApiEndpoints.videosStream);
        route((u, b) -> ok(), ApiEndpoints.videosLogStream);

        // Search
        route(this::search, ApiEndpoints.search);
        route((u, b) -> counted("songs", "songCount", match(allSongs(u), str(b, "keyword")), b), ApiEndpoints.songsSearch);
        route((u, b) -> counted("albums", "albumCount", match(latestAlbums(u), str(b, "keyword")), b), ApiEndpoints.albumsSearch);
        route((u, b) -> counted("playlists", "playlistCount", match(catalogPlaylists(false), str(b, "keyword")), b), ApiEndpoints.playlistsSearch);
        route((u, b) -> counted("performers", "performerCount", match(allPerformers(u), str(b, "keyword")), b), ApiEndpoints.performersSearch);

        // Playlists
        route(this::playlist, ApiEndpoints.playlist, ApiEndpoints.USER_PLAYLISTS_BY_ID_END_POINT);
        route(session((u, b) -> page(ok(), "playlists", userPlaylists(u, true), b)), ApiEndpoints.userPlaylists);
        route(session(this::songsOrder), ApiEndpoints.songsOrder);
        route(session(this::createPlaylist), ApiEndpoints.playlistsCreate);
        route(session(this::updatePlaylist), ApiEndpoints.playlistsUpdate);
        route(session(this::deletePlaylist), ApiEndpoints.playlistsDelete);
        route(session(this::addSong), ApiEndpoints.playlistsAddSongs);
        route(session(this::deleteSong), ApiEndpoints.playlistsDeleteSong);
        route((u, b) -> {
            JsonArray a = new JsonArray();
            for (String id : playlists.keySet()) a.add(image("playlist_" + id));
            return with(ok(), "imageInfos", a);
        }, ApiEndpoints.predefinedListImages);

        // User choices and favourites
        route(session(this::userGenres), ApiEndpoints.userGenres);
        route(session((u, b) -> {
            u.genres.clear();
            for (JsonElement e : b.getAsJsonArray("genreGroupIdList")) u.genres.add(e.getAsString());
            u.hasChosenGenre = true;
            return ok();
        }), ApiEndpoints.userGenresUpdate);
        // The user's chosen performers; an update replaces them with the list sent
        route(session((u, b) -> {
            JsonArray chosen = new JsonArray();
            for (String id : u.chosenPerformers) chosen.add(performerJson(id, u, false));
            return counted("performers", "performerCount", chosen, b);
        }), ApiEndpoints.userGenrePerformers);
        route(session((u, b) -> {
            u.chosenPerformers.clear();
            for (JsonElement e : b.getAsJsonArray("performerIdList")) u.chosenPerformers.add(e.getAsString());
            return ok();
        }), ApiEndpoints.userGenrePerformersUpdate);
        route(session((u, b) -> page(ok(), "songs", songList(u, fav(u, 1)), b)), ApiEndpoints.userFavoritesSongs);
        route(session((u, b) -> page(ok(), "albums", albumList(u, fav(u, 2)), b)), ApiEndpoints.userFavoriteAlbums);
        route(session((u, b) -> favorite(u, b, true)), ApiEndpoints.userFavoritesAdd);
        route(session((u, b) -> favorite(u, b, false)), ApiEndpoints.userFavoritesRemove);
        route(session((u, b) -> with(ok(), "result", String.valueOf(fav(u, num(b, "type")).contains(str(b, "contentId"))))), ApiEndpoints.userFavoritesCheck);

        // Playback and offline
        route(this::stream, ApiEndpoints.stream);
        route((u, b) -> {
            if (u != null) listened(u, str(b, "songId"));
            return ok();
        }, ApiEndpoints.logStream);
        route((u, b) -> {
            if (u != null && b.has("streams") && b.get("streams").isJsonArray())
                for (JsonElement e : b.getAsJsonArray("streams"))
                    if (e.isJsonObject()) listened(u, str(e.getAsJsonObject(), "songId"));
            return ok();
        }, ApiEndpoints.offlineLogsStream);
        route(session(this::download), ApiEndpoints.downloadOffline);
        route(session(this::offlineList), ApiEndpoints.offlineSongsDownload);
        route(session(this::offlineUpdate), ApiEndpoints.offlineSongsDownloadUpdate);
        route(session((u, b) -> with(ok(), "offlineDevices", devices(u))), ApiEndpoints.userOfflineDevices);
        route(session(this::manageDevices), ApiEndpoints.offlineDevicesManage);

        // Packages and purchase
        route(session((u, b) -> userPackages(u)), ApiEndpoints.userPackages);
        route((u, b) -> with(ok(), "packageOffers", offers(u)), ApiEndpoints.offerPackage);
        route(session(this::googleSubscription), ApiEndpoints.googleSubscriptionsStart);
        route(session(this::mobilePayment), ApiEndpoints.mobilePaymentUrlSubscription);
        route(session(this::multiPackage), ApiEndpoints.multiPackageSubscriptions);
        // Licence checks: always refused
        route((u, b) -> status(400, "Student check is not available"), ApiEndpoints.studentshipCheck);
        route((u, b) -> status(800, "invalid pin"), ApiEndpoints.epinsApply);
    }

    // ============== Account ==============

    private static String normalise(String login) {
        if (login == null) return "";
        login = login.trim();
        return login.matches("90\\d{10}") ? login.substring(2) : login;
    }

    private User byLogin(String login) {
        String l = normalise(login);
        for (User u : users.values())
            if (l.equals(u.msisdn) || l.equalsIgnoreCase(String.valueOf(u.email))) return u;
        return null;
    }

    private static boolean goodPassword(String p) {
        return p != null && p.length() >= 6 && p.matches(".*\\d.*") && p.matches(".*[^\\d].*");
    }

    private JsonObject login(User ignored, JsonObject b) {
        User u = byLogin(str(b, "loginUsername"));
        if (u == null || !u.password.equals(str(b, "loginPassword")))
            return status(3, "Invalid username or password");
        if (!u.verified) return status(5, "User is not active");
        return loginAnswer(u);
    }

    private JsonObject loginAnswer(User u) {
        String key = UUID.randomUUID().toString();
        sessions.put(key, u.id);
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("name", u.name);
        user.addProperty("nickname", u.name);
        if (u.email != null) user.addProperty("email", u.email);
        user.addProperty("msisdn", u.msisdn);
        if (!u.birthDate.isEmpty()) user.addProperty("birthDate", u.birthDate);
        user.addProperty("genderId", u.genderId);
        user.addProperty("credit", "0");
        user.addProperty("avatar", image("avatar_" + u.id).get("pathSmall").getAsString());
        user.addProperty("sessionId", key);
        user.add("role", role(u));
        user.add("packages", packageList(u));
        user.addProperty("hasChosenGenre", u.hasChosenGenre);
        user.addProperty("demoAvailable", String.valueOf(u.demoAvailable));
        user.addProperty("emailUser", false);
        user.addProperty("excludeExplicitContent", String.valueOf(u.excludeExplicit));
        JsonObject o = ok();
        o.add("user", user);
        o.addProperty("key", key);
        o.addProperty("monthlyRemainingStreams", premium(u) ? -1 : 30);
        return o;
    }

    private JsonObject register(User ignored, JsonObject b) {
        String msisdn = normalise(str(b, "msisdn"));
        if (!msisdn.matches("\\d{10}")) return status(400, "Invalid msisdn");
        User u = byLogin(msisdn);
        if (u != null && u.verified) return status(11, "User exists");
        if (!goodPassword(str(b, "userPassword"))) return status(10, "Password combination is not valid");
        if (u == null) {
            u = new User();
            u.id = String.valueOf(++nextId);
            u.msisdn = msisdn;
            u.name = "";
            u.verified = false;
            users.put(u.id, u);
        }
        u.password = str(b, "userPassword");
        u.verificationCode = newCode();
        sms(u.msisdn, u.verificationCode);
        return ok();
    }

    private String newCode() {
        return String.format(Locale.ENGLISH, "%06d", random.nextInt(1000000));
    }

    /** The SMS with the verification code, printed on the output (no SMS is sent from here). */
    private static void sms(String msisdn, String code) {
        System.out.println("SMS to " + msisdn + ": Doğrulama kodun: " + code);
    }

    private JsonObject sendCode(User ignored, JsonObject b) {
        User u = byLogin(b.has("msisdn") ? str(b, "msisdn") : str(b, "ssoUsername"));
        if (u == null) return status(3, "User not found");
        u.verificationCode = newCode();
        sms(u.msisdn, u.verificationCode);
        return ok();
    }

    private JsonObject verify(User ignored, JsonObject b) {
        User u = byLogin(str(b, "msisdn"));
        if (u == null) return status(3, "User not found");
        if (u.verified) return status(6, "User is already active");
        if (u.verificationCode == null) return status(9, "Verification code is not valid");
        if (!u.verificationCode.equals(str(b, "verificationCode"))) return status(8, "Wrong verification code");
        u.verified = true;
        u.verificationCode = null;
        return loginAnswer(u);
    }

    private JsonObject resetPassword(User ignored, JsonObject b) {
        User u = byLogin(str(b, "msisdn"));
        if (u == null) return status(3, "User not found");
        if (u.verificationCode == null) return status(9, "Verification code is not valid");
        if (!u.verificationCode.equals(str(b, "verificationCode"))) return status(8, "Wrong verification code");
        String p = str(b, "userPassword");
        if (!goodPassword(p) || !p.equals(str(b, "userRePassword"))) return status(10, "Password combination is not valid");
        u.password = p;
        u.verified = true;
        u.verificationCode = null;
        return loginAnswer(u);
    }

    /** Sends a code to the number the account moves to; the answer's status is an object, as the galdezo fragments read it. */
    private JsonObject startUserMerge(User u, JsonObject b) {
        String msisdn = normalise(str(b, "msisdn"));
        if (!msisdn.matches("5\\d{9}")) return status(400, "Invalid msisdn");
        u.mergeMsisdn = msisdn;
        u.mergeCode = newCode();
        sms(msisdn, u.mergeCode);
        JsonObject status = new JsonObject();
        status.addProperty("code", 200);
        return with(ok(), "status", status);
    }

    /** Moves the account to the number once its code is right; refusals carry the "result" the app maps. */
    private JsonObject userMerge(User u, JsonObject b) {
        String msisdn = normalise(str(b, "msisdn"));
        if (u.mergeCode == null || !msisdn.equals(u.mergeMsisdn)) return with(status(400, "Verification code expired"), "result", "-2");
        if (!u.mergeCode.equals(str(b, "verificationCode"))) return with(status(400, "Wrong verification code"), "result", "-1");
        User other = byLogin(msisdn);
        if (other != null && other != u) return with(status(400, "Number belongs to another account"), "result", "5");
        u.msisdn = msisdn;
        u.email = "";
        u.mergeCode = null;
        return ok();
    }

    /** The Mobile Connect page's answer: a known, active phone number goes back to the app with new tokens. */
    private String mcConfirm(String query) {
        String msisdn = "";
        for (String pair : String.valueOf(query).split("&"))
            if (pair.startsWith("msisdn=")) msisdn = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
        User u = byLogin(msisdn);
        if (u == null || !u.verified) return base() + "user/mcc/error";
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        mcAccessTokens.put(access, u.id);
        mcRefreshTokens.put(refresh, u.id);
        return base() + "user/mcc/connected?access_token=" + access + "&refresh_token=" + refresh;
    }

    private JsonObject mcLogin(String userId) {
        return userId == null ? status(3, "Invalid token") : loginAnswer(users.get(userId));
    }

    private JsonObject changePassword(User u, JsonObject b) {
        if (!u.password.equals(str(b, "userCurrentPassword"))) return status(3, "Invalid username or password");
        String p = str(b, "userPassword");
        if (!goodPassword(p) || !p.equals(str(b, "userRePassword"))) return status(10, "Password combination is not valid");
        u.password = p;
        return ok();
    }

    private JsonObject profile(User u) {
        JsonObject o = ok();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("surname", u.surname);
        if (!u.birthDate.isEmpty()) o.addProperty("birthDate", u.birthDate);
        // the app sends genderId 2 for a man and 1 for a woman, and reads the gender back by name
        if (!"0".equals(u.genderId)) o.addProperty("gender", "2".equals(u.genderId) ? "MALE" : "FEMALE");
        o.addProperty("avatarPath", image("avatar_" + u.id).get("pathLarge").getAsString());
        o.addProperty("defaultAvatarPath", image("avatar_default").get("pathLarge").getAsString());
        return o;
    }

    private JsonObject updateProfile(User u, JsonObject b) {
        // the app sends the birth date as yyyy-MM-dd and reads it back as dd/MM/yyyy; the profile completion sends "0" (none asked)
        String birthDate = u.birthDate;
        if (!"0".equals(str(b, "birthDate"))) try {
            birthDate = new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(str(b, "birthDate")));
        } catch (ParseException e) {
            return status(400, "Invalid birth date");
        }
        u.name = str(b, "name");
        u.surname = str(b, "surname");
        u.birthDate = birthDate;
        u.genderId = str(b, "genderId");
        return profile(u);
    }

    private JsonObject block(User u, JsonObject b) {
        String id = num(b, "type") + ":" + str(b, "contentId");
        if ("true".equalsIgnoreCase(str(b, "isActive")) || "1".equals(str(b, "isActive"))) u.blocked.add(id);
        else u.blocked.remove(id);
        return ok();
    }

    // ============== Catalogue JSON ==============

    private String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private JsonObject image(String name) {
        JsonObject i = new JsonObject();
        String url = base() + "img/" + name + ".png";
        i.addProperty("id", name);
        i.addProperty("name", name);
        i.addProperty("pathSmall", url);
        i.addProperty("pathLarge", url);
        i.addProperty("pathMaxi", url);
        return i;
    }

    private JsonObject performerJson(String id, User u, boolean full) {
        JsonObject p = performers.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", str(p, "name"));
        o.add("imgInfo", image("performer_" + id));
        o.addProperty("choosenByUser", u != null && u.chosenPerformers.contains(id));
        if (full) {
            o.addProperty("biography", str(p, "biography"));
            JsonArray al = new JsonArray(), so = new JsonArray();
            for (JsonObject a : albums.values()) if (id.equals(str(a, "performer"))) al.add(albumJson(str(a, "id"), u, false));
            for (JsonObject s : songs.values()) if (id.equals(performerOf(s))) so.add(songJson(str(s, "id"), u));
            o.add("albums", al);
            o.add("songs", so);
            o.add("similarPerformers", similarPerformers(id));
            JsonArray radios = new JsonArray();
            for (JsonElement r : catalog.getAsJsonArray("radios"))
                if (id.equals(str(r.getAsJsonObject(), "performer"))) radios.add(radioJson(r.getAsJsonObject()));
            o.add("performerRadios", radios);
        }
        return o;
    }

    private String performerOf(JsonObject song) {
        return str(albums.get(str(song, "album")), "performer");
    }

    private JsonArray similarPerformers(String id) {
        JsonArray a = new JsonArray();
        JsonObject p = performers.get(id);
        for (JsonObject q : performers.values())
            if (p != null && !id.equals(str(q, "id")) && str(p, "genre").equals(str(q, "genre")))
                a.add(performerJson(str(q, "id"), null, false));
        return a;
    }

    private JsonObject albumJson(String id, User u, boolean full) {
        JsonObject a = albums.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", str(a, "name"));
        o.add("image", image("album_" + id));
        o.addProperty("isForeign", false);
        o.addProperty("label", str(a, "label"));
        o.addProperty("releaseDate", monthYear(str(a, "releaseDate")));
        o.add("performer", performerJson(str(a, "performer"), u, false));
        if (full) {
            JsonArray s = new JsonArray(), similar = new JsonArray();
            for (JsonObject song : songs.values()) if (id.equals(str(song, "album")) && visible(u, song)) s.add(songJson(str(song, "id"), u));
            for (JsonObject other : albums.values())
                if (!id.equals(str(other, "id")) && str(a, "performer").equals(str(other, "performer"))) similar.add(albumJson(str(other, "id"), u, false));
            o.add("songs", s);
            o.add("similarAlbums", similar);
        }
        return o;
    }

    private JsonObject songJson(String id, User u) {
        JsonObject s = songs.get(id);
        JsonObject a = albums.get(str(s, "album"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", str(s, "name"));
        o.addProperty("albumId", str(a, "id"));
        o.addProperty("image", image("album_" + str(a, "id")).get("pathLarge").getAsString());
        o.add("performer", performerJson(str(a, "performer"), u, false));
        o.add("album", albumJson(str(a, "id"), u, false));
        JsonObject genre = new JsonObject();
        String genreId = str(performers.get(str(a, "performer")), "genre");
        genre.addProperty("id", genreId);
        for (JsonElement g : catalog.getAsJsonArray("genres"))
            if (genreId.equals(str(g.getAsJsonObject(), "id"))) genre.addProperty("name", str(g.getAsJsonObject(), "name"));
        o.add("genre", genre);
        o.addProperty("duration", num(s, "duration"));
        o.addProperty("playCount", num(s, "playCount"));
        o.addProperty("downloadCount", num(s, "playCount") / 10);
        o.addProperty("rating", "0");
        boolean lyrics = s.has("lyrics");
        o.addProperty("hasLyrics", lyrics);
        o.addProperty("hasSubtitle", lyrics);
        o.addProperty("explicit", s.has("explicit") && s.get("explicit").getAsBoolean());
        o.addProperty("isStreamable", true);
        o.addProperty("isStreamableHQ", true);
        o.addProperty("isDownloadable", true);
        o.addProperty("isForeign", false);
        o.addProperty("isAllowedIP", true);
        o.addProperty("isAllowedForNonLoginFullStreaming", false);
        boolean video = false, vr = false;
        for (JsonElement v : catalog.getAsJsonArray("videos"))
            if (id.equals(str(v.getAsJsonObject(), "song"))) {
                if (v.getAsJsonObject().has("vr")) vr = true;
                else video = true;
            }
        o.addProperty("isStreamableVideoHigh", video);
        o.addProperty("isStreamableVideoLow", video);
        o.addProperty("isStreamableVideoVR", vr);
        o.addProperty("shareUrl", base() + "song/" + id);
        return o;
    }

    private JsonObject playlistJson(JsonObject p, User u, boolean withSongs) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("name", str(p, "name"));
        o.add("image", image(p.has("imageId") && !str(p, "imageId").isEmpty() ? str(p, "imageId") : "playlist_" + str(p, "id")));
        JsonArray list = songList(u, ids(p.getAsJsonArray("songs")));
        int duration = 0;
        for (JsonElement s : list) duration += num(s.getAsJsonObject(), "duration");
        o.addProperty("songCount", list.size());
        o.addProperty("totalDuration", duration);
        o.addProperty("playCount", 0);
        if (withSongs) o.add("songs", list);
        return o;
    }

    private JsonObject radioJson(JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(r, "id"));
        o.addProperty("type", num(r, "type"));
        o.addProperty("name", str(r, "name"));
        String img = image("radio_" + str(r, "id")).get("pathLarge").getAsString();
        o.addProperty("imageWeb", img);
        o.addProperty("imageMobileLarge", img);
        o.addProperty("imageMobileMax", img);
        return o;
    }

    /** Explicit songs are hidden from a user who excludes them; blocked songs (type 1) too. */
    private boolean visible(User u, JsonObject song) {
        if (u == null) return true;
        if (u.excludeExplicit && song.has("explicit") && song.get("explicit").getAsBoolean()) return false;
        return !u.blocked.contains("1:" + str(song, "id"));
    }

    private JsonArray songList(User u, Iterable<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) if (songs.containsKey(id) && visible(u, songs.get(id))) a.add(songJson(id, u));
        return a;
    }

    private JsonArray albumList(User u, Iterable<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) if (albums.containsKey(id)) a.add(albumJson(id, u, false));
        return a;
    }

    private JsonArray allSongs(User u) {
        return songList(u, songs.keySet());
    }

    private JsonArray allPerformers(User u) {
        JsonArray a = new JsonArray();
        for (String id : performers.keySet()) a.add(performerJson(id, u, false));
        return a;
    }

    private JsonArray latestAlbums(User u) {
        List<JsonObject> list = new ArrayList<>(albums.values());
        list.sort((x, y) -> str(y, "releaseDate").compareTo(str(x, "releaseDate")));
        JsonArray a = new JsonArray();
        for (JsonObject x : list) a.add(albumJson(str(x, "id"), u, false));
        return a;
    }

    private JsonArray catalogPlaylists(boolean withSongs) {
        JsonArray a = new JsonArray();
        for (JsonObject p : playlists.values()) a.add(playlistJson(p, null, withSongs));
        return a;
    }

    private JsonArray banners(User u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject(), o = new JsonObject();
            for (String k : new String[]{"id", "title", "description", "contentId"}) o.addProperty(k, str(b, k));
            o.addProperty("contentType", num(b, "contentType"));
            o.addProperty("image", image("banner_" + str(b, "id")).get("pathLarge").getAsString());
            o.addProperty("info", "");
            o.addProperty("shareUrl", base() + "banner/" + str(b, "id"));
            if (albums.containsKey(str(b, "contentId"))) o.add("albumInfo", albumJson(str(b, "contentId"), u, true));
            a.add(o);
        }
        return a;
    }

    private JsonArray tagGroups() {
        JsonArray a = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("tagGroups")) {
            JsonObject g = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", str(g, "id"));
            o.addProperty("name", str(g, "name"));
            JsonArray tags = new JsonArray();
            for (JsonElement t : g.getAsJsonArray("tags")) {
                JsonObject tag = t.getAsJsonObject().deepCopy();
                tag.addProperty("parentId", str(g, "id"));
                tag.addProperty("image", image("tag_" + str(tag, "id")).get("pathLarge").getAsString());
                tags.add(tag);
            }
            o.add("tags", tags);
            a.add(o);
        }
        return a;
    }

    private JsonArray videos(String performerId, String keyword) {
        JsonArray a = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject s = songJson(str(v, "song"), null);
            if (performerId != null && !performerId.equals(performerOf(songs.get(str(v, "song"))))) continue;
            if (keyword != null && !fold(str(v, "name")).contains(fold(keyword))) continue;
            s.addProperty("id", str(v, "id"));
            s.addProperty("name", str(v, "name"));
            a.add(s);
        }
        return a;
    }

    // ============== Browse routes ==============

    private JsonObject explore(User u, JsonObject b) {
        JsonObject o = page(ok(), "albums", latestAlbums(u), b);
        JsonArray groups = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("playlistGroups")) {
            JsonObject g = e.getAsJsonObject(), group = new JsonObject();
            group.addProperty("id", str(g, "id"));
            group.addProperty("name", str(g, "name"));
            JsonArray lists = new JsonArray();
            for (JsonObject p : playlists.values())
                if (str(g, "id").equals(str(p, "group"))) lists.add(playlistJson(p, u, true));
            group.add("recommendationLists", lists);
            groups.add(group);
        }
        o.add("recommendationListGroups", groups);
        o.add("banners", banners(u));
        return o;
    }

    private JsonObject carplay(User u, JsonObject b) {
        JsonObject o = ok();
        List<String> byCount = new ArrayList<>(songs.keySet());
        byCount.sort((x, y) -> num(songs.get(y), "playCount") - num(songs.get(x), "playCount"));
        o.add("lastListenSongs", u == null ? new JsonArray() : limit(songList(u, u.lastListened), intOf(b, "lastListenSongLimit")));
        o.add("newSongs", limit(songList(u, reversed(songs.keySet())), intOf(b, "newSongLimit")));
        o.add("newAlbums", limit(latestAlbums(u), intOf(b, "albumLimit")));
        o.add("popularSongs", limit(songList(u, byCount), intOf(b, "popularSongLimit")));
        return o;
    }

    private JsonObject professionalPlaylists(User u, JsonObject b) {
        JsonObject o = ok();
        String group = str(b, "playlistGroupId");
        JsonArray lists = new JsonArray();
        for (JsonObject p : playlists.values())
            if (group.isEmpty() || group.equals(str(p, "group"))) lists.add(playlistJson(p, u, false));
        page(o, "playlists", lists, b);
        JsonArray groups = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("playlistGroups")) {
            JsonObject g = e.getAsJsonObject(), x = new JsonObject();
            x.addProperty("id", str(g, "id"));
            x.addProperty("name", str(g, "name"));
            x.add("image", image("group_" + str(g, "id")));
            JsonArray own = new JsonArray();
            for (JsonObject p : playlists.values()) if (str(g, "id").equals(str(p, "group"))) own.add(playlistJson(p, u, false));
            x.addProperty("playlistCount", own.size());
            x.add("playlists", own);
            groups.add(x);
        }
        o.add("playlistGroupList", groups);
        return o;
    }

    private JsonObject tagPlaylists(User u, JsonObject b) {
        List<String> tags = ids(b.getAsJsonArray("tagIdList"));
        JsonArray a = new JsonArray();
        for (JsonObject p : playlists.values())
            if (!Collections.disjoint(tags, ids(p.getAsJsonArray("tags")))) a.add(playlistJson(p, u, false));
        return with(ok(), "playlists", a);
    }

    private JsonObject recommendedList(User u, JsonObject b) {
        JsonObject p = playlists.get(str(b, "recomListId"));
        return p == null ? status(400, "No playlist found") : with(ok(), "recomList", playlistJson(p, u, true));
    }

    private JsonObject news(User u, JsonObject b) {
        for (JsonElement e : catalog.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            if (!str(n, "id").equals(str(b, "newsId"))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "contentType", "header", "newsText", "newsDate", "eventDate"}) o.addProperty(k, str(n, k));
            o.add("imgInfo", image("news_" + str(n, "id")));
            // the redirect's title is the name of the content it leads to
            JsonObject target = n.getAsJsonObject("target").deepCopy();
            int type = num(target, "targetType");
            target.addProperty("title", str((type == 1 ? songs : type == 2 ? albums : type == 3 ? performers : playlists).get(str(target, "targetId")), "name"));
            JsonArray redirect = new JsonArray();
            redirect.add(target);
            o.add("redirectInfos", redirect);
            return with(ok(), "news", o);
        }
        return status(400, "News not found");
    }

    private JsonObject quickAccess() {
        JsonObject o = ok();
        JsonArray keywords = new JsonArray(), infos = new JsonArray();
        for (JsonElement k : catalog.getAsJsonArray("keywords")) {
            JsonObject x = new JsonObject();
            x.add("keyword", k);
            keywords.add(x);
        }
        for (JsonElement e : catalog.getAsJsonArray("quickAccess")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("image", image("quick_" + str(x, "id")).get("pathLarge").getAsString());
            infos.add(x);
        }
        o.add("searchKeywordInfos", keywords);
        o.add("searchQuickAccessInfos", infos);
        return o;
    }

    // ============== Content routes ==============

    private JsonObject album(User u, JsonObject b) {
        String id = str(b, "albumId");
        return albums.containsKey(id) ? with(ok(), "albumInfo", albumJson(id, u, true)) : status(400, "Album not found");
    }

    private JsonObject song(User u, JsonObject b) {
        if (b.has("keyword")) return page(ok(), "songs", match(allSongs(u), str(b, "keyword")), b);
        String id = str(b, "songId");
        return songs.containsKey(id) ? with(ok(), "songExternalResponse", songJson(id, u)) : status(400, "Song not found");
    }

    private JsonObject similarSongs(User u, JsonObject b) {
        JsonObject s = songs.get(str(b, "songId"));
        if (s == null) return status(400, "Song not found");
        String genre = str(performers.get(performerOf(s)), "genre");
        List<String> ids = new ArrayList<>();
        for (JsonObject x : songs.values())
            if (x != s && genre.equals(str(performers.get(performerOf(x)), "genre"))) ids.add(str(x, "id"));
        return with(ok(), "songs", songList(u, ids));
    }

    private JsonObject lyrics(User u, JsonObject b) {
        JsonObject s = songs.get(str(b, "songId"));
        if (s == null || !s.has("lyrics")) return status(400, "No lyrics");
        List<String> lines = ids(s.getAsJsonArray("lyrics"));
        JsonArray lineList = new JsonArray();
        int step = num(s, "duration") * 1000 / lines.size();
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = new JsonObject();
            line.addProperty("text", lines.get(i));
            line.addProperty("intro", String.valueOf(i * step));
            line.addProperty("outro", String.valueOf((i + 1) * step));
            lineList.add(line);
        }
        JsonObject subtitle = new JsonObject();
        subtitle.add("lineList", lineList);
        JsonObject o = with(ok(), "lyrics", String.join("\n", lines));
        o.add("subtitle", subtitle);
        return o;
    }

    /** The most played songs; a category id that is a genre id narrows them to the genre. */
    private JsonObject categorySongs(User u, JsonObject b) {
        String category = str(b, "categoryId");
        List<String> ids = new ArrayList<>();
        for (JsonObject s : songs.values())
            if (!isGenre(category) || category.equals(str(performers.get(performerOf(s)), "genre"))) ids.add(str(s, "id"));
        ids.sort((x, y) -> num(songs.get(y), "playCount") - num(songs.get(x), "playCount"));
        return with(ok(), "songs", limit(songList(u, ids), intOf(b, "limit")));
    }

    private boolean isGenre(String id) {
        for (JsonElement g : catalog.getAsJsonArray("genres")) if (id.equals(str(g.getAsJsonObject(), "id"))) return true;
        return false;
    }

    private JsonObject performer(User u, JsonObject b) {
        String id = str(b, "performerId");
        return performers.containsKey(id) ? with(ok(), "performer", performerJson(id, u, true)) : status(400, "Performer not found");
    }

    private JsonObject performerSongs(User u, JsonObject b) {
        String id = str(b, "performerId");
        List<String> ids = new ArrayList<>();
        for (JsonObject s : songs.values()) if (id.equals(performerOf(s))) ids.add(str(s, "id"));
        if (num(b, "sortType") == 1) ids.sort((x, y) -> num(songs.get(y), "playCount") - num(songs.get(x), "playCount"));
        JsonArray list = songList(u, ids);
        return page(with(ok(), "songCount", list.size()), "songs", list, b);
    }

    private JsonObject radios(User u, JsonObject b) {
        JsonArray a = new JsonArray();
        int type = num(b, "type");
        for (JsonElement e : catalog.getAsJsonArray("radios"))
            if (type == 0 || type == num(e.getAsJsonObject(), "type")) a.add(radioJson(e.getAsJsonObject()));
        return page(ok(), "radios", a, b);
    }

    /** The radios of the asked type (0: all) as categories: id, name, type and the image's address. */
    private JsonObject radioCategories(User u, JsonObject b) {
        JsonArray a = new JsonArray();
        int type = num(b, "type");
        for (JsonElement e : catalog.getAsJsonArray("radios")) {
            JsonObject r = e.getAsJsonObject();
            if (type != 0 && type != num(r, "type")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", num(r, "id"));
            o.addProperty("name", str(r, "name"));
            o.addProperty("image", image("radio_" + str(r, "id")).get("pathLarge").getAsString());
            o.addProperty("type", num(r, "type"));
            a.add(o);
        }
        return with(ok(), "radioCategories", a);
    }

    private JsonObject radioItems(User u, JsonObject b) {
        String id = b.has("radioId") ? str(b, "radioId") : str(b, "categoryId");
        for (JsonElement e : catalog.getAsJsonArray("radios")) {
            JsonObject r = e.getAsJsonObject();
            if (!id.equals(str(r, "id"))) continue;
            List<String> ids = ids(r.getAsJsonArray("songs"));
            Collections.shuffle(ids, random);
            JsonArray list = songList(u, ids);
            return page(with(ok(), "songCount", list.size()), "songs", list, b);
        }
        return status(400, "Radio not found");
    }

    private JsonObject videoStream(User u, JsonObject b) {
        for (JsonElement e : catalog.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (!str(v, "id").equals(str(b, "songId")) && !str(v, "song").equals(str(b, "songId"))) continue;
            String url = base() + "audio/" + str(v, "song") + ".wav" + (premium(u) ? "" : "?demo=1");
            // a 360° video has only a VR stream
            JsonObject o = with(ok(), v.has("vr") ? "streamUrlVR" : "streamUrlLow", url);
            if (!v.has("vr")) o.addProperty("streamUrlHigh", url);
            o.addProperty("token", UUID.randomUUID().toString());
            return o;
        }
        return status(400, "Video not found");
    }

    private JsonObject search(User u, JsonObject b) {
        String k = str(b, "keyword");
        JsonObject o = ok();
        page(o, "songs", match(allSongs(u), k), b);
        page(o, "albums", match(latestAlbums(u), k), b);
        page(o, "performers", match(allPerformers(u), k), b);
        page(o, "playlists", match(catalogPlaylists(false), k), b);
        JsonArray radios = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("radios")) radios.add(radioJson(e.getAsJsonObject()));
        o.add("radios", match(radios, k));
        o.add("videos", videos(null, k));
        return o;
    }

    /** Folds case and accents (ş -> s, ı -> i, ...), so "sehir" finds "Şehir". */
    static String fold(String s) {
        String n = Normalizer.normalize(s.toLowerCase(new Locale("tr")).replace('ı', 'i'), Normalizer.Form.NFD);
        return n.replaceAll("\\p{M}", "");
    }

    private static JsonArray match(JsonArray items, String keyword) {
        JsonArray a = new JsonArray();
        String k = fold(keyword);
        for (JsonElement e : items)
            if (fold(str(e.getAsJsonObject(), "name")).contains(k)) a.add(e);
        return a;
    }

    // ============== Playlists ==============

    private JsonObject ownPlaylist(User u, String id) {
        for (JsonObject p : u.playlists) if (str(p, "id").equals(id)) return p;
        return null;
    }

    private JsonArray userPlaylists(User u, boolean withSongs) {
        JsonArray a = new JsonArray();
        for (JsonObject p : u.playlists) a.add(playlistJson(p, u, withSongs));
        return a;
    }

    private JsonObject playlist(User u, JsonObject b) {
        String id = str(b, "playlistId");
        JsonObject p = u == null ? null : ownPlaylist(u, id);
        if (p == null) p = playlists.get(id);
        if (p == null) return status(400, "No playlist found");
        JsonObject pl = playlistJson(p, u, true);
        JsonObject o = with(ok(), "playlist", pl);
        JsonArray a = new JsonArray();
        a.add(pl);
        o.add("playlists", a);
        return o;
    }

    private JsonObject songsOrder(User u, JsonObject b) {
        JsonObject p = ownPlaylist(u, str(b, "contentId"));
        if (p == null) return status(400, "No playlist found");
        List<String> ids = ids(p.getAsJsonArray("songs"));
        if ("1".equals(str(b, "sortType"))) ids.sort((x, y) -> fold(str(songs.get(x), "name")).compareTo(fold(str(songs.get(y), "name"))));
        else if ("2".equals(str(b, "sortType"))) Collections.reverse(ids);
        JsonObject sorted = p.deepCopy();
        sorted.add("songs", array(ids));
        return with(ok(), "playlists", single(playlistJson(sorted, u, true)));
    }

    private JsonObject createPlaylist(User u, JsonObject b) {
        String name = str(b, "name").trim();
        if (name.isEmpty()) return status(400, "Playlist name is empty");
        for (JsonObject p : u.playlists) if (str(p, "name").equalsIgnoreCase(name)) return status(500, "Playlist name exists");
        if (u.playlists.size() >= 50) return status(500, "Maximum playlist limit reached");
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(++nextId));
        p.addProperty("name", name);
        p.addProperty("imageId", str(b, "imageId"));
        p.add("songs", new JsonArray());
        u.playlists.add(p);
        // the app's create screen reads the new list's id as playlistId
        return with(with(ok(), "playlistId", str(p, "id")), "playlist", playlistJson(p, u, false));
    }

    private JsonObject updatePlaylist(User u, JsonObject b) {
        JsonObject p = ownPlaylist(u, str(b, "playlistId"));
        if (p == null) return status(400, "No playlist found");
        String name = str(b, "name").trim();
        if (!name.isEmpty()) p.addProperty("name", name);
        if (!str(b, "imageId").isEmpty()) p.addProperty("imageId", str(b, "imageId"));
        if (b.has("songOrder") && b.get("songOrder").isJsonArray()) {
            List<String> order = new ArrayList<>();
            for (String id : ids(b.getAsJsonArray("songOrder"))) if (ids(p.getAsJsonArray("songs")).contains(id)) order.add(id);
            p.add("songs", array(order));
        }
        return with(ok(), "playlist", playlistJson(p, u, true));
    }

    private JsonObject deletePlaylist(User u, JsonObject b) {
        JsonObject p = ownPlaylist(u, str(b, "playlistId"));
        if (p == null) return status(400, "No playlist found");
        u.playlists.remove(p);
        return ok();
    }

    private JsonObject addSong(User u, JsonObject b) {
        JsonObject p = ownPlaylist(u, str(b, "playlistId"));
        String song = str(b, "songId");
        if (p == null) return status(400, "No playlist found");
        if (!songs.containsKey(song)) return status(400, "Song not found");
        List<String> ids = ids(p.getAsJsonArray("songs"));
        if (ids.contains(song)) return status(400, "Song is already in the playlist");
        p.getAsJsonArray("songs").add(song);
        return ok();
    }

    private JsonObject deleteSong(User u, JsonObject b) {
        JsonObject p = ownPlaylist(u, str(b, "playlistId"));
        if (p == null) return status(400, "No playlist found");
        List<String> ids = ids(p.getAsJsonArray("songs"));
        if (!ids.remove(str(b, "songId"))) return status(400, "Song is not in the playlist");
        p.add("songs", array(ids));
        return ok();
    }

    // ============== User choices and favourites ==============

    private JsonObject userGenres(User u, JsonObject b) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("genres")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("chosenByUser", u.genres.contains(str(g, "id")));
            g.add("imgInfo", image("genre_" + str(g, "id")));
            groups.add(g);
        }
        JsonObject o = with(ok(), "genreGroups", groups);
        o.add("genreGroupIds", array(u.genres));
        return o;
    }

    /** Favourites by content type: 1 song, 2 album, 3 playlist, 4 performer. */
    private Set<String> fav(User u, int type) {
        return u.favorites.computeIfAbsent(type, t -> new LinkedHashSet<>());
    }

    private JsonObject favorite(User u, JsonObject b, boolean add) {
        String id = str(b, "contentId");
        int type = num(b, "type");
        if (add && !(songs.containsKey(id) || albums.containsKey(id) || playlists.containsKey(id) || performers.containsKey(id) || ownPlaylist(u, id) != null))
            return status(400, "Content not found");
        if (add) fav(u, type).add(id);
        else if (!fav(u, type).remove(id)) return status(400, "Content is not a favourite");
        return ok();
    }

    // ============== Playback and offline ==============

    private void listened(User u, String songId) {
        if (!songs.containsKey(songId)) return;
        u.lastListened.remove(songId);
        u.lastListened.add(0, songId);
    }

    /** Premium users get the whole song; others, and guests, the demo. */
    private JsonObject stream(User u, JsonObject b) {
        String id = str(b, "songId");
        if (!songs.containsKey(id)) return status(400, "Song not found");
        boolean demo = !premium(u);
        JsonObject o = with(ok(), "streamURL2", base() + "audio/" + id + ".wav" + (demo ? "?demo=1" : ""));
        o.addProperty("streamToken", UUID.randomUUID().toString());
        o.addProperty("demo", demo);
        if (u != null) listened(u, id);
        return o;
    }

    private JsonObject download(User u, JsonObject b) {
        String id = str(b, "songId");
        if (!songs.containsKey(id)) return status(400, "Song not found");
        if (!premium(u)) return status(400, "User has no package for offline download");
        return with(ok(), "downloadUrl", base() + "audio/" + id + ".wav");
    }

    /** Offline content by type: 1 songs, 2 albums, 3 playlists, 0 all (userContentRequest puts the type under "type"). */
    private JsonObject offlineList(User u, JsonObject b) {
        int type = num(b, "type");
        JsonObject o = ok();
        if (type == 0 || type == 1) o.add("songs", songList(u, u.offline.computeIfAbsent(1, t -> new LinkedHashSet<>())));
        if (type == 0 || type == 2) o.add("albums", albumList(u, u.offline.computeIfAbsent(2, t -> new LinkedHashSet<>())));
        if (type == 0 || type == 3) {
            JsonArray a = new JsonArray();
            for (String id : u.offline.computeIfAbsent(3, t -> new LinkedHashSet<>())) {
                JsonObject p = ownPlaylist(u, id) != null ? ownPlaylist(u, id) : playlists.get(id);
                if (p != null) a.add(playlistJson(p, u, true));
            }
            o.add("playlists", a);
        }
        return o;
    }

    private JsonObject offlineUpdate(User u, JsonObject b) {
        if (!premium(u)) return status(400, "User has no package for offline download");
        int type = Integer.parseInt(str(b, "type"));
        boolean active = "1".equals(str(b, "isActive"));
        // the app sends 0 for songs (their ids in the list), 1 for an album and 2 for a playlist (its id)
        Set<String> ids = u.offline.computeIfAbsent(type + 1, t -> new LinkedHashSet<>());
        List<String> items = type == 0 ? ids(b.getAsJsonArray("songUniqueIdList")) : Collections.singletonList(str(b, "contentId"));
        for (String id : items) {
            if (active) ids.add(id);
            else ids.remove(id);
        }
        return ok();
    }

    private JsonArray devices(User u) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, String> d : u.offlineDevices.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", d.getKey());
            o.addProperty("description", d.getValue());
            a.add(o);
        }
        return a;
    }

    /** operationType 2 removes the device named by "key"; otherwise it is added (at most 3 devices). */
    private JsonObject manageDevices(User u, JsonObject b) {
        String device = str(b, "key");
        if (device.isEmpty()) return status(400, "Device id is empty");
        if (num(b, "operationType") == 2) {
            u.offlineDevices.remove(device);
        } else if (!u.offlineDevices.containsKey(device)) {
            if (u.offlineDevices.size() >= 3) return status(400, "Maximum offline device count reached");
            u.offlineDevices.put(device, str(b, "description"));
        }
        return with(ok(), "offlineDevices", devices(u));
    }

    // ============== Packages ==============

    private boolean premium(User u) {
        if (u == null) return false;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> p : u.packages.entrySet())
            if (p.getValue() > now && packages.get(p.getKey()).get("isPremium").getAsBoolean()) return true;
        return false;
    }

    private void addPackage(User u, String packageId, String saleSource) {
        u.packageSources.put(packageId, saleSource);
        long days = num(packages.get(packageId), "periodDays");
        u.packages.put(packageId, System.currentTimeMillis() + days * 24L * 60 * 60 * 1000);
    }

    private JsonObject offerJson(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "description"}) o.addProperty(k, str(p, k));
        o.addProperty("price", p.get("price").getAsDouble());
        o.addProperty("mobilePrice", p.get("price").getAsDouble());
        o.addProperty("inAppPurchasePrice", p.get("price").getAsDouble());
        o.addProperty("isPremium", p.get("isPremium").getAsBoolean());
        o.addProperty("saleChannel", str(p, "saleChannel"));
        // an offer has no sale source until it is bought (the user's packages carry the one it was bought through)
        o.addProperty("saleSource", "");
        o.addProperty("isActive", true);
        o.addProperty("hasStreamProperty", true);
        o.addProperty("hasMobileStream", true);
        o.addProperty("isAllowedInternationalContentDownload", true);
        o.addProperty("isStudent", false);
        o.addProperty("multiSubEnabled", p.has("members"));
        o.addProperty("isMasterUser", false);
        o.addProperty("creditCount", 0);
        o.addProperty("maxNumberOfSubscriptions", p.has("members") ? num(p, "members") : 1);
        JsonObject period = new JsonObject();
        period.addProperty("value", num(p, "periodDays"));
        period.addProperty("unit", "DAY");
        o.add("period", period);
        JsonArray types = new JsonArray();
        JsonObject type = new JsonObject();
        type.addProperty("id", 1);
        type.addProperty("packageInfoId", Long.parseLong(str(p, "id")));
        type.addProperty("packageType", "SUBSCRIPTION");
        type.addProperty("packageTypeValue", str(p, "id"));
        type.addProperty("googleStoreProductId", str(p, "googleStoreProductId"));
        type.addProperty("mobilePaymentProductId", str(p, "mobilePaymentProductId"));
        types.add(type);
        o.add("packageTypes", types);
        o.add("packageRoleCredits", new JsonArray());
        o.add("existingSubscriptions", new JsonArray());
        return o;
    }

    /** The offers; one the signed-in user bought to share is marked as theirs to manage (its master user). */
    private JsonArray offers(User u) {
        JsonArray a = new JsonArray();
        for (JsonObject p : packages.values()) {
            JsonObject o = offerJson(p);
            o.addProperty("isMasterUser", u != null && p.has("members") && u.packages.getOrDefault(str(p, "id"), 0L) > System.currentTimeMillis());
            a.add(o);
        }
        return a;
    }

    private JsonArray packageList(User u) {
        JsonArray a = new JsonArray();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> p : u.packages.entrySet()) {
            if (p.getValue() <= now) continue;
            JsonObject o = offerJson(packages.get(p.getKey()));
            o.addProperty("expireDate", p.getValue());
            o.addProperty("saleSource", u.packageSources.get(p.getKey()));
            o.addProperty("createTime", now);
            // the buyer of a multi-subscription package is its master user, with the numbers shared so far
            o.addProperty("isMasterUser", packages.get(p.getKey()).has("members"));
            JsonArray shared = new JsonArray();
            for (String msisdn : u.sharedWith.getOrDefault(p.getKey(), Collections.emptyList())) {
                JsonObject member = new JsonObject();
                member.addProperty("id", Long.parseLong(msisdn));
                member.addProperty("msisdn", msisdn);
                shared.add(member);
            }
            o.add("existingSubscriptions", shared);
            a.add(o);
        }
        return a;
    }

    private JsonObject role(User u) {
        boolean premium = premium(u);
        JsonObject r = new JsonObject();
        r.addProperty("canStream", true);
        r.addProperty("canDownload", premium);
        r.addProperty("canComment", true);
        r.addProperty("canVote", true);
        r.addProperty("canOfflineDownload", premium);
        return r;
    }

    private JsonObject userPackages(User u) {
        JsonObject o = with(ok(), "creditAmount", 0);
        o.add("packages", packageList(u));
        o.add("role", role(u));
        return o;
    }

    /** Records the package that the app's purchase flow reports; the billing stand-in decides whether a purchase happened. */
    private JsonObject googleSubscription(User u, JsonObject b) {
        String id = str(b, "packageId");
        if (!packages.containsKey(id)) return status(400, "Package not found");
        if (str(b, "purchaseToken").isEmpty()) return status(400, "Purchase token is empty");
        addPackage(u, id, "INAPP_PURCHASE_GOOGLE");
        return ok();
    }

    private JsonObject mobilePayment(User u, JsonObject b) {
        String id = str(b, "packageId");
        if (!packages.containsKey(id)) return status(400, "Package not found");
        String token = UUID.randomUUID().toString();
        payments.put(token, new String[]{u.id, id});
        return with(ok(), "operationURL", base() + "pay/" + token);
    }

    /** Adds ("ADD") or removes ("DEL") a number in the shared list of the user's multi-subscription package. */
    private JsonObject multiPackage(User u, JsonObject b) {
        String id = str(b, "packageId"), msisdn = normalise(str(b, "msisdn"));
        if (!u.packages.containsKey(id) || !packages.get(id).has("members")) return status(211, "Package not found");
        List<String> members = u.sharedWith.computeIfAbsent(id, k -> new ArrayList<>());
        if ("DEL".equals(str(b, "operation"))) return members.remove(msisdn) ? ok() : status(1023, "Number is not in the package");
        if (!msisdn.matches("5\\d{9}")) return status(10010, "Invalid msisdn");
        if (msisdn.equals(u.msisdn)) return status(10009, "The user's own number");
        if (members.contains(msisdn)) return status(10008, "Number is already in the package");
        if (members.size() + 1 >= num(packages.get(id), "members")) return status(10007, "The package is full");
        members.add(msisdn);
        return ok();
    }

    // ============== Helpers ==============

    /** A catalogue date ("2024-06-01") as the app reads it: "MMMM yyyy" in Turkish ("Haziran 2024"). */
    private static String monthYear(String date) {
        try {
            return new SimpleDateFormat("MMMM yyyy", new Locale("tr", "TR")).format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intOf(JsonObject o, String key) {
        return num(o, key);
    }

    private static JsonObject with(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    /** Puts items[offset, offset + limit) under key; a limit of 0 or less means all. */
    private static JsonObject page(JsonObject o, String key, JsonArray items, JsonObject body) {
        int offset = Math.max(0, num(body, "offset")), limit = num(body, "limit");
        JsonArray a = new JsonArray();
        for (int i = offset; i < items.size() && (limit <= 0 || i < offset + limit); i++) a.add(items.get(i));
        o.add(key, a);
        return o;
    }

    private static JsonObject counted(String key, String countKey, JsonArray items, JsonObject body) {
        return page(with(ok(), countKey, items.size()), key, items, body);
    }

    private static JsonArray limit(JsonArray items, int limit) {
        return page(new JsonObject(), "x", items, with(new JsonObject(), "limit", limit)).getAsJsonArray("x");
    }

    private static List<String> ids(JsonArray a) {
        List<String> list = new ArrayList<>();
        if (a != null) for (JsonElement e : a) list.add(e.getAsString());
        return list;
    }

    private static JsonArray array(Iterable<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) a.add(id);
        return a;
    }

    private static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static List<String> reversed(Set<String> ids) {
        List<String> list = new ArrayList<>(ids);
        Collections.reverse(list);
        return list;
    }

    private void index(String key, Map<String, JsonObject> map) {
        for (JsonElement e : catalog.getAsJsonArray(key)) map.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    }

    /** catalog.json from the system property backend.catalog, stubs/backend/ or the class path. */
    public static JsonObject loadCatalog() throws IOException {
        String path = System.getProperty("backend.catalog", "stubs/backend/catalog.json");
        if (Files.exists(Paths.get(path))) {
            try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("catalog.json")) {
            if (in == null) throw new IOException("catalog.json not found: " + path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ============== Generated media ==============

    /** A 16x16 PNG in one colour derived from the name. */
    static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0xffffff | 0x404040;
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(size);
        d.writeInt(size);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** A mono 16-bit 8 kHz WAV: a tone whose pitch comes from the id, lasting the given seconds. */
    static byte[] wav(String name, int seconds) throws IOException {
        int rate = 8000, samples = rate * seconds;
        double freq = 220 + Math.abs(name.hashCode() % 440);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + samples * 2, 4);
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate * 2, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        out.write("data".getBytes(StandardCharsets.US_ASCII));
        le(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) le(out, (int) (Math.sin(2 * Math.PI * freq * i / rate) * 8000), 2);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >> (8 * i) & 0xff);
    }
}
