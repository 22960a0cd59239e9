/*
 * Keeps the user's offline library and a banner cache in a local SQLite database, and tells the
 * server about offline adds and removals. One shared instance opens the database through the inner
 * helper, and the library queries scope rows to the logged-in user through userIdArg. Save and
 * delete methods change the local tables first. Then, when a session key exists and addRequest is
 * 0, they post the change to the offline-download endpoint, and a failed post is logged in the
 * matching offlinefailed table with isactive 1 for an add or 0 for a removal. The sync methods
 * replay such entries and clear them on success, and the getFailed methods list them. Banners and
 * their album, performer, playlist, video, news and performer-info details are cached as Gson JSON
 * keyed by id, while song id lists are resolved into Song objects by the separate song database.
 */
package offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Banner;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.News;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.PerformerInfo;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.Video;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class OfflineManager {
    public static final String TAG = "h";
    /**
     * Single shared instance, built on the first getInstance call; it keeps the Context it was
     * first given for every later query and request.
     */
    public static OfflineManager instance;
    public Context context;
    /**
     * Writable handle opened in the constructor; onUpgrade also assigns it while the database is
     * being opened, so the query helpers can run against the database under upgrade.
     */
    public SQLiteDatabase database;
    public Gson gson;
    /**
     * Turns stored song ids into Song objects for getOfflineSongs, getAlbumSongs and
     * getPlaylistSongs.
     */
    public OfflineSongDatabase songLoader;

    /**
     * Creates the manager on first use only; later calls ignore their context argument and return
     * the same object.
     */
    public static OfflineManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineManager(context);
        }
        return instance;
    }

    /**
     * context and gson are assigned before the database is opened because getWritableDatabase may
     * run OfflineDbHelper.onUpgrade, which reads context and decodes stored albums and playlists
     * with gson through this not yet finished instance.
     */
    public OfflineManager(Context context) {
        this.context = context;
        this.gson = new Gson();
        // Opening the database creates or upgrades the schema before returning, so every table the
        // methods below use exists once this line completes.
        this.database = new OfflineDbHelper(context).getWritableDatabase();
        // Set again here because onUpgrade assigns it only on the path from below version 3.
        this.songLoader = OfflineSongDatabase.getInstance(context);
    }

    /**
     * Returns the current session key, or null when no login exists; every server request in this
     * class is skipped on null, so changes made without a login stay local.
     */
    public final String getSessionKey() {
        if (Login.getInstance() != null) {
            return Login.getInstance().getKey();
        }
        return null;
    }

    // The user id as written into SQL; anonymous users get the quoted placeholder '-'.
    public final String currentUserId() {
        return (Login.getInstance() == null || Login.getInstance().getUserInfo() == null || Login.getInstance().getUserInfo().getId() == null) ? "'-'" : Login.getInstance().getUserInfo().getId();
    }

    /**
     * Bound-argument form of the user id, the value stored in every userid column. With no login,
     * currentUserId gives the quoted placeholder and this returns the bare -; a logged-in id such
     * as 42 passes through unchanged.
     */
    private String userIdArg() {
        String id = currentUserId();
        return "'-'".equals(id) ? "-" : id;
    }

    /**
     * Stores a list of banners; items in the mixed list that are not Banner objects are skipped.
     * isRefresh must not be null because it is unboxed. Each banner is written twice: whole as
     * JSON for getBanners, and field by field into the flat table with a shared timestamp.
     */
    public void saveBanners(List<Object> bannerList, Boolean isRefresh) {
        // A refresh deletes from both banner tables before writing, so the new list replaces the
        // old rows; without it, each call adds its banners beside earlier copies and getBanners
        // returns both.
        if (isRefresh.booleanValue()) {
            this.database.delete("offline_banner_list", "", null);
        }
        if (isRefresh.booleanValue()) {
            this.database.delete("offline_banner_list_2", "", null);
        }
        // One timestamp for the whole batch, so every row written by this call carries the same
        // created_date.
        Date createDate = Calendar.getInstance().getTime();
        Iterator<Object> it = bannerList.iterator();
        while (it.hasNext()) {
            Object myBanner = it.next();
            if (myBanner instanceof Banner) {
                Banner banner = (Banner) myBanner;
                updateBannerBody(banner);
                saveBannerInfo(banner, createDate);
            }
        }
    }

    /**
     * Inserts and never replaces: saving one banner twice leaves two rows with the same id.
     */
    public final void updateBannerBody(Banner banner) {
        ContentValues c = new ContentValues();
        c.put("id", banner.getId());
        c.put("banner_content", this.gson.toJson(banner));
        this.database.insert("offline_banner_list_2", null, c);
    }

    /**
     * Flat copy of the banner's fields; content_type and is_favorite are stored as Integer and
     * Boolean values, and a null date is written as empty text instead of SQL NULL.
     */
    public final void saveBannerInfo(Banner banner, Date created_date) {
        ContentValues c = new ContentValues();
        c.put("id", banner.getId());
        c.put("content_id", banner.getContentId());
        c.put("image", banner.getImage());
        c.put("description", banner.getDescription());
        c.put("title", banner.getTitle());
        c.put("info", banner.getInfo());
        c.put("content_type", Integer.valueOf(banner.getContentType()));
        c.put("is_favorite", Boolean.valueOf(banner.getFavorite()));
        c.put("created_date", created_date != null ? created_date.toString() : "");
        this.database.insert("offline_banner_list", null, c);
    }

    /**
     * Reads one page of banner JSON back into Banner objects. SQLite reads LIMIT a,b as skip a
     * rows and return b, so offset comes first: limit 10 with offset 20 returns the 21st to 30th
     * rows. Any error is printed and the rows decoded so far are returned, so callers get a short
     * or empty list instead of an exception.
     */
    public List<Object> getBanners(int limit, int offset) {
        List<Object> items = new ArrayList<>();
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offline_banner_list_2 LIMIT " + offset + "," + limit, null);
            while (c.moveToNext()) {
                c.getInt(c.getColumnIndex("id"));
                items.add(this.gson.fromJson(c.getString(c.getColumnIndex("banner_content")), Banner.class));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Rewrites the cached JSON of every row whose banner_album_id equals the album's id; an album
     * that was never saved stays uncached because no row matches.
     */
    public void updateBannerAlbum(Album album) {
        ContentValues cv = new ContentValues();
        cv.put("banner_album_id_content", this.gson.toJson(album));
        this.database.update("banner_album_name", cv, "banner_album_id = ?", new String[]{album.getId()});
    }

    /**
     * Plain insert with no existence check, so saving the same album twice leaves two rows;
     * updateBannerAlbum rewrites rows that already exist.
     */
    public void saveBannerAlbum(Album a) {
        insertBannerAlbum(a);
    }

    public final void insertBannerAlbum(Album a) {
        ContentValues c = new ContentValues();
        c.put("banner_album_id", a.getId());
        c.put("banner_album_id_content", this.gson.toJson(a));
        this.database.insert("banner_album_name", null, c);
    }

    /**
     * Looks up the cached album by id. The loop keeps the last matching row, so with duplicates
     * the row the cursor yields last wins; null comes back when nothing matches or the query or
     * JSON parse fails.
     */
    public Album getBannerAlbum(String id) {
        Album album = null;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM banner_album_name WHERE ?=banner_album_id", new String[]{id});
            while (c.moveToNext()) {
                c.getInt(c.getColumnIndex("banner_album_id"));
                album = this.gson.fromJson(c.getString(c.getColumnIndex("banner_album_id_content")), Album.class);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return album;
    }

    /**
     * Same update pattern as the banner caches, keyed by the id of the performer inside the
     * PerformerInfo; a PerformerInfo whose performer is null throws before anything is written.
     */
    public void updateOtherAlbum(PerformerInfo performerInfo) {
        ContentValues cv = new ContentValues();
        cv.put("other_album_id_gson", this.gson.toJson(performerInfo));
        this.database.update("other_album_name", cv, "other_id = ?", new String[]{performerInfo.getPerformer().getId()});
    }

    /**
     * Adds a new row even if this performer is already cached; updateOtherAlbum rewrites existing
     * rows.
     */
    public void saveOtherAlbum(PerformerInfo value) {
        insertOtherAlbum(value);
    }

    public final void insertOtherAlbum(PerformerInfo value) {
        System.gc();
        ContentValues c = new ContentValues();
        c.put("other_id", value.getPerformer().getId());
        c.put("other_album_id_gson", this.gson.toJson(value));
        this.database.insert("other_album_name", null, c);
    }

    /**
     * Returns the PerformerInfo cached under this performer id, the last matching row if there are
     * several, or null when none matches or an error occurs.
     */
    public PerformerInfo getOtherAlbum(String id) {
        PerformerInfo performerInfo = null;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM other_album_name WHERE ?=other_id", new String[]{id});
            while (c.moveToNext()) {
                c.getInt(c.getColumnIndex("other_id"));
                performerInfo = this.gson.fromJson(c.getString(c.getColumnIndex("other_album_id_gson")), PerformerInfo.class);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return performerInfo;
    }

    /**
     * Rewrites the JSON of every banner_performer_name row with this performer's id; when none
     * match, the call changes nothing.
     */
    public void updateBannerPerformer(Performer p) {
        ContentValues cv = new ContentValues();
        cv.put("banner_performer_id_content", this.gson.toJson(p));
        this.database.update("banner_performer_name", cv, "banner_performer_id = ?", new String[]{p.getId()});
    }

    /**
     * Insert without a duplicate check, as for the other banner caches.
     */
    public void saveBannerPerformer(Performer performer) {
        insertBannerPerformer(performer);
    }

    public final void insertBannerPerformer(Performer performer) {
        ContentValues c = new ContentValues();
        c.put("banner_performer_id", performer.getId());
        c.put("banner_performer_id_content", this.gson.toJson(performer));
        this.database.insert("banner_performer_name", null, c);
    }

    /**
     * Same lookup as getBannerAlbum over the performer cache: last matching row wins, null when
     * absent or on error.
     */
    public Performer getBannerPerformer(String id) {
        Performer performer = null;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM banner_performer_name WHERE ?=banner_performer_id", new String[]{id});
            while (c.moveToNext()) {
                c.getInt(c.getColumnIndex("banner_performer_id"));
                performer = this.gson.fromJson(c.getString(c.getColumnIndex("banner_performer_id_content")), Performer.class);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return performer;
    }

    /**
     * Rewrites the playlist JSON for every row with this playlist id; the content column name must
     * match the one created in onCreate, or the update fails.
     */
    public void updateBannerPlaylist(PlayList p) {
        ContentValues cv = new ContentValues();
        cv.put("banner_playlisy_id_content", this.gson.toJson(p));
        this.database.update("banner_playlist_name", cv, "banner_playlist_id = ?", new String[]{p.getId()});
    }

    /**
     * Insert without a duplicate check; repeated saves add rows that getBannerPlaylist reads past.
     */
    public void saveBannerPlaylist(PlayList playlist) {
        insertBannerPlaylist(playlist);
    }

    public final void insertBannerPlaylist(PlayList playlist) {
        ContentValues c = new ContentValues();
        c.put("banner_playlist_id", playlist.getId());
        c.put("banner_playlisy_id_content", this.gson.toJson(playlist));
        this.database.insert("banner_playlist_name", null, c);
    }

    /**
     * Returns the last cached playlist row for this id, or null when none matches or the read
     * fails.
     */
    public PlayList getBannerPlaylist(String id) {
        PlayList playList = null;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM banner_playlist_name WHERE ?=banner_playlist_id", new String[]{id});
            while (c.moveToNext()) {
                c.getInt(c.getColumnIndex("banner_playlist_id"));
                playList = this.gson.fromJson(c.getString(c.getColumnIndex("banner_playlisy_id_content")), PlayList.class);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playList;
    }

    /**
     * Video rows are keyed by getStreamUrlVR, not by an id, so updates match on that value and
     * getBannerVideo must be given the same value.
     */
    public void updateBannerVideo(Video v) {
        ContentValues cv = new ContentValues();
        cv.put("banner_video_id_content", this.gson.toJson(v));
        this.database.update("banner_video_name", cv, "banner_video_id = ?", new String[]{v.getStreamUrlVR()});
    }

    /**
     * Insert without a duplicate check, keyed like the update by the stream URL value.
     */
    public void saveBannerVideo(Video video) {
        insertBannerVideo(video);
    }

    public final void insertBannerVideo(Video video) {
        ContentValues c = new ContentValues();
        c.put("banner_video_id", video.getStreamUrlVR());
        c.put("banner_video_id_content", this.gson.toJson(video));
        this.database.insert("banner_video_name", null, c);
    }

    /**
     * The id argument here is the stream URL value the video was saved under; the last matching
     * row wins and null means not cached.
     */
    public Video getBannerVideo(String id) {
        Video video = null;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM banner_video_name WHERE ?=banner_video_id", new String[]{id});
            while (c.moveToNext()) {
                c.getInt(c.getColumnIndex("banner_video_id"));
                video = this.gson.fromJson(c.getString(c.getColumnIndex("banner_video_id_content")), Video.class);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return video;
    }

    /**
     * Rewrites the JSON of every cached row for this news id; no row is added when none exists.
     */
    public void updateBannerNews(News news) {
        ContentValues cv = new ContentValues();
        cv.put("banner_news_id_content", this.gson.toJson(news));
        this.database.update("banner_news_name", cv, "banner_news_id = ?", new String[]{news.getId()});
    }

    /**
     * Insert without a duplicate check, as for the other banner caches.
     */
    public void saveBannerNews(News n) {
        insertBannerNews(n);
    }

    public final void insertBannerNews(News news) {
        ContentValues c = new ContentValues();
        c.put("banner_news_id", news.getId());
        c.put("banner_news_id_content", this.gson.toJson(news));
        this.database.insert("banner_news_name", null, c);
    }

    /**
     * Returns the last cached news row for this id, or null when absent or when the read fails.
     */
    public News getBannerNews(String id) {
        News news = null;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM banner_news_name WHERE ?=banner_news_id", new String[]{id});
            while (c.moveToNext()) {
                c.getInt(c.getColumnIndex("banner_news_id"));
                news = this.gson.fromJson(c.getString(c.getColumnIndex("banner_news_id_content")), News.class);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return news;
    }

    /**
     * Adds a song to the user's offline list once. songId must be numeric because it is parsed for
     * the duplicate check, and an existing row for this user makes the whole call, request
     * included, do nothing. The local row is written before the server is told, so the song stays
     * offline whether or not the request succeeds.
     */
    public void saveSong(String songId, int addRequest) {
        if (!hasSong(Integer.parseInt(songId))) {
            ContentValues c = new ContentValues();
            c.put("songid", songId);
            c.put("userid", userIdArg());
            this.database.insert("offlinesong", null, c);
            // addRequest 0 asks for a server update and any other value keeps the change local;
            // without a session key nothing is sent either way.
            if (getSessionKey() != null && addRequest == 0) {
                final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                    @Override
                    public void success(JsonObject result) {
                        new StringBuilder().append("success : ").append(result);
                    }

                    @Override
                    public void fail(JsonObject error, int responseCode) {
                        ContentValues c = new ContentValues();
                        c.put("songid", songId);
                        c.put("isactive", 1);
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedsong", null, c);
                    }
                });
                JsonArray ids = new JsonArray();
                ids.add(songId);
                // Argument pattern used across this class: the id list, 1 for an add or 0 for a
                // removal, the item kind (0 song, 1 album, 2 playlist), and the parent album or
                // playlist id, with "0" for a song on its own.
                JsonObject body = RequestBodies.songUniqueIdsRequest(ids, 1, 0, "0");
                // Background update: no progress dialog is shown while it runs.
                request.setShowDialog(false);
                request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
            }
        }
    }

    /**
     * Stores the album JSON once per user; the album id must parse as an integer. When the server
     * is told, the single request carries the id of every song in the album.
     */
    public void saveAlbum(final Album album, int addRequest) {
        if (!hasAlbum(Integer.parseInt(album.getId()))) {
            ContentValues c = new ContentValues();
            c.put("albumid", album.getId());
            c.put("album", this.gson.toJson(album));
            c.put("userid", userIdArg());
            this.database.insert("offlinealbum", null, c);
            if (getSessionKey() != null && addRequest == 0) {
                // The album add sends all of its song ids together, with kind 1 and the album id
                // as parent.
                JsonArray ids = new JsonArray();
                for (Song song : album.getSongList()) {
                    ids.add(song.getId());
                }
                final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                    @Override
                    public void success(JsonObject result) {
                    }

                    @Override
                    public void fail(JsonObject error, int responseCode) {
                        ContentValues c = new ContentValues();
                        c.put("albumid", album.getId());
                        c.put("isactive", 1);
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedalbum", null, c);
                    }
                });
                JsonObject body = RequestBodies.songUniqueIdsRequest(ids, 1, 1, album.getId());
                request.setShowDialog(false);
                request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
            }
        }
    }

    /**
     * Links one song to one album for the current user, once per pair. A request needs sync to be
     * true as well as addRequest 0; prepareAlbumList passes false, so rebuilding albums after an
     * upgrade sends no per-song requests.
     */
    public void saveAlbumSong(final int albumId, final int songId, int addRequest, boolean sync) {
        if (!hasAlbumSongEntry(albumId, songId)) {
            ContentValues c = new ContentValues();
            c.put("albumid", Integer.valueOf(albumId));
            c.put("songid", Integer.valueOf(songId));
            c.put("userid", userIdArg());
            this.database.insert("offlinealbumsong", null, c);
            if (getSessionKey() != null && addRequest == 0 && sync) {
                final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                    @Override
                    public void success(JsonObject result) {
                    }

                    @Override
                    public void fail(JsonObject error, int responseCode) {
                        ContentValues c = new ContentValues();
                        c.put("albumid", Integer.valueOf(albumId));
                        c.put("songid", Integer.valueOf(songId));
                        c.put("isactive", 1);
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedalbumsong", null, c);
                    }
                });
                JsonArray ids = new JsonArray();
                ids.add(String.valueOf(songId));
                JsonObject body = RequestBodies.songUniqueIdsRequest(ids, 1, 1, String.valueOf(albumId));
                request.setShowDialog(false);
                request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
            }
        }
    }

    /**
     * Playlist counterpart of saveAlbum: one row per playlist id and user holding the JSON, with
     * all song ids sent under kind 2 when the server is told.
     */
    public void savePlaylist(final PlayList playlist, int addRequest) {
        if (!hasPlaylist(Integer.parseInt(playlist.getId()))) {
            ContentValues c = new ContentValues();
            c.put("listid", playlist.getId());
            c.put("list", this.gson.toJson(playlist));
            c.put("userid", userIdArg());
            this.database.insert("offlinelist", null, c);
            if (getSessionKey() != null && addRequest == 0) {
                JsonArray ids = new JsonArray();
                for (Song song : playlist.getSongList()) {
                    ids.add(song.getId());
                }
                final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                    @Override
                    public void success(JsonObject result) {
                    }

                    @Override
                    public void fail(JsonObject error, int responseCode) {
                        ContentValues c = new ContentValues();
                        c.put("listid", playlist.getId());
                        c.put("isactive", 1);
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedlist", null, c);
                    }
                });
                JsonObject body = RequestBodies.songUniqueIdsRequest(ids, 1, 2, playlist.getId());
                request.setShowDialog(false);
                request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
            }
        }
    }

    /**
     * Playlist counterpart of saveAlbumSong; hasSongInPlaylist is the duplicate check, and both
     * addRequest 0 and sync true are needed for a request.
     */
    public void savePlaylistSong(final int listId, final int songId, int addRequest, boolean sync) {
        if (!hasSongInPlaylist(listId, songId)) {
            ContentValues c = new ContentValues();
            c.put("listid", Integer.valueOf(listId));
            c.put("songid", Integer.valueOf(songId));
            c.put("userid", userIdArg());
            this.database.insert("offlinelistsong", null, c);
            if (getSessionKey() != null && addRequest == 0 && sync) {
                final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                    @Override
                    public void success(JsonObject result) {
                    }

                    @Override
                    public void fail(JsonObject error, int responseCode) {
                        ContentValues c = new ContentValues();
                        c.put("listid", Integer.valueOf(listId));
                        c.put("songid", Integer.valueOf(songId));
                        c.put("isactive", 1);
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedlistsong", null, c);
                    }
                });
                JsonArray ids = new JsonArray();
                ids.add(String.valueOf(songId));
                JsonObject body = RequestBodies.songUniqueIdsRequest(ids, 1, 2, String.valueOf(listId));
                request.setShowDialog(false);
                request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
            }
        }
    }

    /**
     * Removes the song row for the current user only. Deleting a song that is not stored changes
     * nothing locally, but the removal is still sent when a session key exists and addRequest is
     * 0.
     */
    public void deleteSong(final int songId, int addRequest) {
        this.database.execSQL("DELETE FROM offlinesong WHERE songid=" + songId + " AND userid=?", new Object[]{userIdArg()});
        if (getSessionKey() != null && addRequest == 0) {
            final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                @Override
                public void success(JsonObject result) {
                    // On success, an earlier failed removal of this song (isactive 0) is cleared
                    // because the server has now taken it; failed adds with isactive 1 are left in
                    // place.
                    OfflineManager.this.database.execSQL("DELETE FROM offlinefailedsong WHERE songid=" + songId + " AND userid=? AND isactive=0", new Object[]{OfflineManager.this.userIdArg()});
                }

                @Override
                public void fail(JsonObject error, int responseCode) {
                    // A failed removal is stored once: the existence check keeps a repeated
                    // failure from adding a second isactive 0 row.
                    if (!OfflineManager.this.hasFailedSong(songId, 0)) {
                        ContentValues c = new ContentValues();
                        c.put("songid", Integer.valueOf(songId));
                        c.put("isactive", 0);
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedsong", null, c);
                    }
                }
            });
            JsonArray ids = new JsonArray();
            ids.add(songId);
            JsonObject body = RequestBodies.songUniqueIdsRequest(ids, 0, 0, "0");
            request.setShowDialog(false);
            request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
        }
    }

    /**
     * Deletes only the album row; its offlinealbumsong links stay. The request sends a list
     * holding just "-1" rather than song ids, with the album id as parent, the same form syncAlbum
     * sends.
     */
    public void deleteAlbum(final int albumId, int addRequest) {
        this.database.execSQL("DELETE FROM offlinealbum WHERE albumid=" + albumId + " AND userid=?", new Object[]{userIdArg()});
        if (getSessionKey() != null && addRequest == 0) {
            final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                @Override
                public void success(JsonObject result) {
                    // Clears an earlier failed removal of this album once the server accepts one.
                    OfflineManager.this.database.execSQL("DELETE FROM offlinefailedalbum WHERE albumid=" + albumId + " AND userid=? AND isactive=0", new Object[]{OfflineManager.this.userIdArg()});
                }

                @Override
                public void fail(JsonObject error, int responseCode) {
                    if (!OfflineManager.this.hasFailedAlbum(albumId, 0)) {
                        ContentValues c = new ContentValues();
                        c.put("albumid", Integer.valueOf(albumId));
                        c.put("isactive", 0);
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedalbum", null, c);
                    }
                }
            });
            JsonArray ids = new JsonArray();
            ids.add("-1");
            JsonObject body = RequestBodies.songUniqueIdsRequest(ids, 0, 1, String.valueOf(albumId));
            request.setShowDialog(false);
            request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
        }
    }

    /**
     * Removes one album-song link. Success changes nothing locally, and a failure always inserts
     * an isactive 0 row with no existence check first, unlike the other removals.
     */
    public void deleteAlbumSong(final int albumId, final int songId, int addRequest, boolean sync) {
        this.database.execSQL("DELETE FROM offlinealbumsong WHERE albumid=" + albumId + " AND songid=" + songId + " AND userid=?", new Object[]{userIdArg()});
        if (getSessionKey() != null && addRequest == 0 && sync) {
            final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                @Override
                public void success(JsonObject result) {
                }

                @Override
                public void fail(JsonObject error, int responseCode) {
                    ContentValues c = new ContentValues();
                    c.put("albumid", Integer.valueOf(albumId));
                    c.put("songid", Integer.valueOf(songId));
                    c.put("isactive", 0);
                    c.put("userid", OfflineManager.this.userIdArg());
                    OfflineManager.this.database.insert("offlinefailedalbumsong", null, c);
                }
            });
            JsonArray ids = new JsonArray();
            ids.add(String.valueOf(songId));
            JsonObject body = RequestBodies.songUniqueIdsRequest(ids, 0, 1, String.valueOf(albumId));
            request.setShowDialog(false);
            request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
        }
    }

    /**
     * Deletes only the playlist row, leaving its offlinelistsong links; the request mirrors
     * deleteAlbum with kind 2.
     */
    public void deletePlaylist(final int listId, int addRequest) {
        this.database.execSQL("DELETE FROM offlinelist WHERE listid=" + listId + " AND userid=?", new Object[]{userIdArg()});
        if (getSessionKey() != null && addRequest == 0) {
            final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                @Override
                public void success(JsonObject result) {
                    // A successful removal clears any earlier failed removal of the same playlist
                    // for this user.
                    OfflineManager.this.database.execSQL("DELETE FROM offlinefailedlist WHERE listid=" + listId + " AND userid=? AND isactive=0", new Object[]{OfflineManager.this.userIdArg()});
                }

                @Override
                public void fail(JsonObject error, int responseCode) {
                    if (!OfflineManager.this.hasFailedPlaylist(listId, 0)) {
                        ContentValues c = new ContentValues();
                        c.put("listid", Integer.valueOf(listId));
                        c.put("isactive", 0);
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedlist", null, c);
                    }
                }
            });
            JsonArray ids = new JsonArray();
            ids.add("-1");
            JsonObject body = RequestBodies.songUniqueIdsRequest(ids, 0, 2, String.valueOf(listId));
            request.setShowDialog(false);
            request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
        }
    }

    /**
     * Removes one playlist-song link; sync must be true as well as addRequest 0 for the server to
     * be told.
     */
    public void deletePlaylistSong(final int listId, final int songId, int addRequest, boolean sync) {
        this.database.execSQL("DELETE FROM offlinelistsong WHERE listid=" + listId + " AND songid=" + songId + " AND userid=?", new Object[]{userIdArg()});
        if (getSessionKey() != null && addRequest == 0 && sync) {
            final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                @Override
                public void success(JsonObject result) {
                    // Clears an earlier failed removal of the same link once the server accepts
                    // this one.
                    OfflineManager.this.database.execSQL("DELETE FROM offlinefailedlistsong WHERE listid=" + listId + " AND songid=" + songId + " AND userid=? AND isactive=0", new Object[]{OfflineManager.this.userIdArg()});
                }

                @Override
                public void fail(JsonObject error, int responseCode) {
                    // Keeps at most one failed-removal row per list, song and user from this path.
                    if (!OfflineManager.this.hasFailedPlaylistSong(listId, songId, 0)) {
                        ContentValues c = new ContentValues();
                        c.put("listid", Integer.valueOf(listId));
                        c.put("songid", Integer.valueOf(songId));
                        c.put("isactive", 0);
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedlistsong", null, c);
                    }
                }
            });
            JsonArray ids = new JsonArray();
            ids.add(String.valueOf(songId));
            JsonObject body = RequestBodies.songUniqueIdsRequest(ids, 0, 2, String.valueOf(listId));
            request.setShowDialog(false);
            request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
        }
    }

    /**
     * Replays a song change recorded in offlinefailedsong. active is passed through as the add or
     * remove flag; success deletes the failed rows with that flag, and a new failure is recorded
     * only if no such row exists yet. Local song rows are not touched, and nothing happens without
     * a session key.
     */
    public void syncSong(int songId, int active) {
        if (getSessionKey() != null) {
            final int finalSongId = songId;
            final int finalActive = active;
            final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                @Override
                public void success(JsonObject result) {
                    OfflineManager.this.database.execSQL("DELETE FROM offlinefailedsong WHERE songid=" + finalSongId + " AND userid=? AND isactive=" + finalActive, new Object[]{OfflineManager.this.userIdArg()});
                }

                @Override
                public void fail(JsonObject error, int responseCode) {
                    if (!OfflineManager.this.hasFailedSong(finalSongId, finalActive)) {
                        ContentValues c = new ContentValues();
                        c.put("songid", Integer.valueOf(finalSongId));
                        c.put("isactive", Integer.valueOf(finalActive));
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedsong", null, c);
                    }
                }
            });
            JsonArray ids = new JsonArray();
            ids.add(songId);
            JsonObject body = RequestBodies.songUniqueIdsRequest(ids, active, 0, "0");
            request.setShowDialog(false);
            request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
        }
    }

    /**
     * Album version of syncSong; like deleteAlbum it sends only "-1" as the id list, with the
     * album id as parent and active as the flag.
     */
    public void syncAlbum(int albumId, int active) {
        if (getSessionKey() != null) {
            final int finalActive = active;
            final int finalAlbumId = albumId;
            final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                @Override
                public void success(JsonObject result) {
                    OfflineManager.this.database.execSQL("DELETE FROM offlinefailedalbum WHERE albumid=" + finalAlbumId + " AND userid=? AND isactive=" + finalActive, new Object[]{OfflineManager.this.userIdArg()});
                }

                @Override
                public void fail(JsonObject error, int responseCode) {
                    if (!OfflineManager.this.hasFailedAlbum(finalAlbumId, finalActive)) {
                        ContentValues c = new ContentValues();
                        c.put("albumid", Integer.valueOf(finalAlbumId));
                        c.put("isactive", Integer.valueOf(finalActive));
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedalbum", null, c);
                    }
                }
            });
            JsonArray ids = new JsonArray();
            ids.add("-1");
            JsonObject body = RequestBodies.songUniqueIdsRequest(ids, active, 1, String.valueOf(albumId));
            request.setShowDialog(false);
            request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
        }
    }

    /**
     * Replays one failed album-song change; the failed row is matched by album id, song id and
     * flag together, both when clearing it and when checking for a duplicate.
     */
    public void syncAlbumSong(int albumId, int songId, int active) {
        if (getSessionKey() != null) {
            final int finalActive = active;
            final int finalAlbumId = albumId;
            final int finalSongId = songId;
            final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                @Override
                public void success(JsonObject result) {
                    OfflineManager.this.database.execSQL("DELETE FROM offlinefailedalbumsong WHERE albumid=" + finalAlbumId + " AND songid=" + finalSongId + " AND userid=? AND isactive=" + finalActive, new Object[]{OfflineManager.this.userIdArg()});
                }

                @Override
                public void fail(JsonObject error, int responseCode) {
                    if (!OfflineManager.this.hasFailedAlbumSong(finalAlbumId, finalSongId, finalActive)) {
                        ContentValues c = new ContentValues();
                        c.put("albumid", Integer.valueOf(finalAlbumId));
                        c.put("songid", Integer.valueOf(finalSongId));
                        c.put("isactive", Integer.valueOf(finalActive));
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedalbumsong", null, c);
                    }
                }
            });
            JsonArray ids = new JsonArray();
            ids.add(String.valueOf(songId));
            JsonObject body = RequestBodies.songUniqueIdsRequest(ids, active, 1, String.valueOf(albumId));
            request.setShowDialog(false);
            request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
        }
    }

    /**
     * Playlist version of syncAlbum: "-1" as the id list, kind 2, the list id as parent, and
     * failed rows keyed by list id and flag.
     */
    public void syncPlaylist(int listId, int active) {
        if (getSessionKey() != null) {
            final int finalActive = active;
            final int finalListId = listId;
            final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                @Override
                public void success(JsonObject result) {
                    OfflineManager.this.database.execSQL("DELETE FROM offlinefailedlist WHERE listid=" + finalListId + " AND userid=? AND isactive=" + finalActive, new Object[]{OfflineManager.this.userIdArg()});
                }

                @Override
                public void fail(JsonObject error, int responseCode) {
                    if (!OfflineManager.this.hasFailedPlaylist(finalListId, finalActive)) {
                        ContentValues c = new ContentValues();
                        c.put("listid", Integer.valueOf(finalListId));
                        c.put("isactive", Integer.valueOf(finalActive));
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedlist", null, c);
                    }
                }
            });
            JsonArray ids = new JsonArray();
            ids.add("-1");
            JsonObject body = RequestBodies.songUniqueIdsRequest(ids, active, 2, String.valueOf(listId));
            request.setShowDialog(false);
            request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
        }
    }

    /**
     * Replays one failed playlist-song change; success clears the failed row for this list, song
     * and flag, and a failure adds one only if it is not already there.
     */
    public void syncPlaylistSong(int listId, int songId, int active) {
        if (getSessionKey() != null) {
            final int finalActive = active;
            final int finalListId = listId;
            final int finalSongId = songId;
            final ApiRequest request = new ApiRequest(this.context, new ResultListener() {
                @Override
                public void success(JsonObject result) {
                    OfflineManager.this.database.execSQL("DELETE FROM offlinefailedlistsong WHERE listid=" + finalListId + " AND songid=" + finalSongId + " AND userid=? AND isactive=" + finalActive, new Object[]{OfflineManager.this.userIdArg()});
                }

                @Override
                public void fail(JsonObject error, int responseCode) {
                    if (!OfflineManager.this.hasFailedPlaylistSong(finalListId, finalSongId, finalActive)) {
                        ContentValues c = new ContentValues();
                        c.put("listid", Integer.valueOf(finalListId));
                        c.put("songid", Integer.valueOf(finalSongId));
                        c.put("isactive", Integer.valueOf(finalActive));
                        c.put("userid", OfflineManager.this.userIdArg());
                        OfflineManager.this.database.insert("offlinefailedlistsong", null, c);
                    }
                }
            });
            JsonArray ids = new JsonArray();
            ids.add(String.valueOf(songId));
            JsonObject body = RequestBodies.songUniqueIdsRequest(ids, active, 2, String.valueOf(listId));
            request.setShowDialog(false);
            request.request(body, ApiEndpoints.offlineSongsDownloadUpdate);
        }
    }

    /**
     * True when this user has a row for the song; query errors are printed and reported as false.
     */
    public boolean hasSong(int songId) {
        boolean has = false;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinesong WHERE songid=" + songId + " AND userid=?", new String[]{userIdArg()});
            if (c.moveToFirst()) {
                has = true;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * True when this user has the album stored; used by saveAlbum as its duplicate check, and
     * false on any error.
     */
    public boolean hasAlbum(int albumId) {
        boolean has = false;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinealbum WHERE albumid=" + albumId + " AND userid=?", new String[]{userIdArg()});
            if (c.moveToFirst()) {
                has = true;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * True when the song is linked to any of this user's albums, whichever album it is.
     */
    public boolean hasAlbumSong(int songId) {
        boolean has = false;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinealbumsong WHERE songid=" + songId + " AND userid=?", new String[]{userIdArg()});
            if (c.moveToFirst()) {
                has = true;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Playlist counterpart of hasAlbumSong: true when any of the user's playlists links this song.
     */
    public boolean hasSongInPlaylists(int songId) {
        boolean has = false;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinelistsong WHERE songid=" + songId + " AND userid=?", new String[]{userIdArg()});
            if (c.moveToFirst()) {
                has = true;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Duplicate check used by savePlaylistSong; list, song and user must all match.
     */
    public boolean hasSongInPlaylist(int listId, int songId) {
        boolean has = false;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinelistsong WHERE listid=" + listId + " AND songid=" + songId + " AND userid=?", new String[]{userIdArg()});
            if (c.moveToFirst()) {
                has = true;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * True when this user has the playlist stored; savePlaylist's duplicate check, false on any
     * error.
     */
    public boolean hasPlaylist(int listId) {
        boolean has = false;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinelist WHERE listid=" + listId + " AND userid=?", new String[]{userIdArg()});
            if (c.moveToFirst()) {
                has = true;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Duplicate check used by saveAlbumSong; album, song and user must all match.
     */
    public boolean hasAlbumSongEntry(int albumId, int songId) {
        boolean has = false;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinealbumsong WHERE albumid=" + albumId + " AND songid=" + songId + " AND userid=?", new String[]{userIdArg()});
            if (c.moveToFirst()) {
                has = true;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Returns the list id of each failed playlist-song row with this flag, newest first by row
     * key; a playlist appears once for each of its failed songs, so ids can repeat.
     */
    public List<Integer> getFailedPlaylistSongListIds(int active) {
        List<Integer> ids = new ArrayList<>();
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinefailedlistsong WHERE userid=? AND isactive=" + active + " ORDER BY offlinelistsongid DESC ", new String[]{userIdArg()});
            while (c.moveToNext()) {
                ids.add(Integer.valueOf(c.getInt(c.getColumnIndex("listid"))));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Matches song, user and flag; removal and sync failure paths consult it before inserting a
     * failed row.
     */
    public final boolean hasFailedSong(int songId, int active) {
        boolean has = false;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinefailedsong WHERE songid=" + songId + " AND userid=? AND isactive=" + active, new String[]{userIdArg()});
            if (c.moveToFirst()) {
                has = true;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Same check for albums, used before recording a failed album removal or replay.
     */
    public boolean hasFailedAlbum(int albumId, int active) {
        boolean has = false;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinefailedalbum WHERE albumid=" + albumId + " AND userid=? AND isactive=" + active, new String[]{userIdArg()});
            if (c.moveToFirst()) {
                has = true;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Needs album id, song id and flag to match; only syncAlbumSong consults it.
     */
    public boolean hasFailedAlbumSong(int albumId, int songId, int active) {
        boolean has = false;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinefailedalbumsong WHERE albumid=" + albumId + " AND songid=" + songId + " AND userid=? AND isactive=" + active, new String[]{userIdArg()});
            if (c.moveToFirst()) {
                has = true;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Guard for failed playlist rows, keyed by list id, user and flag.
     */
    public boolean hasFailedPlaylist(int listId, int active) {
        boolean has = false;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinefailedlist WHERE listid=" + listId + " AND userid=? AND isactive=" + active, new String[]{userIdArg()});
            if (c.moveToFirst()) {
                has = true;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Guard for failed playlist-song rows, keyed by list id, song id, user and flag.
     */
    public boolean hasFailedPlaylistSong(int listId, int songId, int active) {
        boolean has = false;
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinefailedlistsong WHERE listid=" + listId + " AND songid=" + songId + " AND userid=? AND isactive=" + active, new String[]{userIdArg()});
            if (c.moveToFirst()) {
                has = true;
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Loads one page of the user's offline songs: ids come from getSongIds in insertion order, are
     * turned into strings and are resolved by the song database with the flag true. An empty page
     * passes an empty id array.
     */
    public List<Song> getOfflineSongs(int limit, int offset) {
        List<Integer> ids = getSongIds(limit, offset);
        String[] songIds = new String[ids.size()];
        Integer[] array = ids.toArray(new Integer[ids.size()]);
        for (int i = 0; i < array.length; i++) {
            songIds[i] = String.valueOf(array[i]);
        }
        return this.songLoader.getSongsByIds(songIds, true);
    }

    /**
     * Album songs, each id once because of the GROUP BY in getAlbumSongIds, resolved with the flag
     * false.
     */
    public List<Song> getAlbumSongs(int albumId) {
        List<Integer> ids = getAlbumSongIds(albumId);
        String[] albumSongIds = new String[ids.size()];
        Integer[] array = ids.toArray(new Integer[ids.size()]);
        for (int i = 0; i < array.length; i++) {
            albumSongIds[i] = String.valueOf(array[i]);
        }
        return this.songLoader.getSongsByIds(albumSongIds, false);
    }

    /**
     * Playlist songs in stored order, duplicates included, resolved with the flag false.
     */
    public List<Song> getPlaylistSongs(int listId) {
        List<Integer> ids = getPlaylistSongIds(listId);
        String[] playlistSongIds = new String[ids.size()];
        Integer[] array = ids.toArray(new Integer[ids.size()]);
        for (int i = 0; i < array.length; i++) {
            playlistSongIds[i] = String.valueOf(array[i]);
        }
        return this.songLoader.getSongsByIds(playlistSongIds, false);
    }

    /**
     * Song ids with failed changes of the given flag, newest first; 1 lists failed adds and 0
     * failed removals, matching what the save and delete paths record.
     */
    public List<Integer> getFailedSongIds(int active) {
        List<Integer> ids = new ArrayList<>();
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinefailedsong WHERE userid=? AND isactive=" + active + " ORDER BY offlinesongid DESC ", new String[]{userIdArg()});
            while (c.moveToNext()) {
                ids.add(Integer.valueOf(c.getInt(c.getColumnIndex("songid"))));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Album ids with failed changes of this flag, newest first, for the caller to pass to
     * syncAlbum.
     */
    public List<Integer> getFailedAlbumIds(int active) {
        List<Integer> ids = new ArrayList<>();
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinefailedalbum WHERE userid=? AND isactive=" + active + " ORDER BY offlinealbumid DESC ", new String[]{userIdArg()});
            while (c.moveToNext()) {
                ids.add(Integer.valueOf(c.getInt(c.getColumnIndex("albumid"))));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Song ids of the failed links for one album and flag, in table order.
     */
    public List<Integer> getFailedAlbumSongIds(int albumId, int active) {
        List<Integer> ids = new ArrayList<>();
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinefailedalbumsong WHERE albumid=" + albumId + " AND userid=? AND isactive=" + active, new String[]{userIdArg()});
            while (c.moveToNext()) {
                ids.add(Integer.valueOf(c.getInt(c.getColumnIndex("songid"))));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Album id of each failed album-song row with this flag, newest first; an album appears once
     * for each failed song.
     */
    public List<Integer> getFailedAlbumSongAlbumIds(int active) {
        List<Integer> ids = new ArrayList<>();
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinefailedalbumsong WHERE userid=? AND isactive=" + active + " ORDER BY offlinealbumsongid DESC ", new String[]{userIdArg()});
            while (c.moveToNext()) {
                ids.add(Integer.valueOf(c.getInt(c.getColumnIndex("albumid"))));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Playlist ids with failed changes of this flag, newest first.
     */
    public List<Integer> getFailedPlaylistIds(int active) {
        List<Integer> ids = new ArrayList<>();
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinefailedlist WHERE userid=? AND isactive=" + active + " ORDER BY offlinelistid DESC ", new String[]{userIdArg()});
            while (c.moveToNext()) {
                ids.add(Integer.valueOf(c.getInt(c.getColumnIndex("listid"))));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Song ids of the failed links for one playlist and flag, in table order.
     */
    public List<Integer> getFailedPlaylistSongIds(int listId, int active) {
        List<Integer> ids = new ArrayList<>();
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinefailedlistsong WHERE listid=" + listId + " AND userid=? AND isactive=" + active, new String[]{userIdArg()});
            while (c.moveToNext()) {
                ids.add(Integer.valueOf(c.getInt(c.getColumnIndex("songid"))));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Returns every stored album for this user, newest first, decoded from its JSON column.
     */
    public List<Album> getAlbums() {
        List<Album> items = new ArrayList<>();
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinealbum WHERE userid=? ORDER BY offlinealbumid DESC ", new String[]{userIdArg()});
            while (c.moveToNext()) {
                items.add(this.gson.fromJson(c.getString(c.getColumnIndex("album")), Album.class));
            }
            c.close();
        } catch (SQLiteException e) {
            // Drops anything decoded before the failure so the second read does not duplicate it.
            items.clear();
            Cursor c = this.database.rawQuery("SELECT * FROM offlinealbum ORDER BY offlinealbumid DESC ", null);
            while (c.moveToNext()) {
                items.add(this.gson.fromJson(c.getString(c.getColumnIndex("album")), Album.class));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Returns every stored playlist for this user, newest first, decoded from JSON.
     */
    public List<PlayList> getPlaylists() {
        List<PlayList> items = new ArrayList<>();
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinelist WHERE userid=? ORDER BY offlinelistid DESC ", new String[]{userIdArg()});
            while (c.moveToNext()) {
                items.add(this.gson.fromJson(c.getString(c.getColumnIndex("list")), PlayList.class));
            }
            c.close();
        } catch (SQLiteException e) {
            items.clear();
            Cursor c = this.database.rawQuery("SELECT * FROM offlinelist ORDER BY offlinelistid DESC ", null);
            while (c.moveToNext()) {
                items.add(this.gson.fromJson(c.getString(c.getColumnIndex("list")), PlayList.class));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Returns one page of the user's offline song ids in insertion order. SQLite treats a negative
     * LIMIT as no limit, so onUpgrade's call with -1 and 0 fetches every id; limit 20 with offset
     * 40 returns the 41st to 60th songs.
     */
    public List<Integer> getSongIds(int limit, int offset) {
        List<Integer> ids = new ArrayList<>();
        try {
            Cursor c = this.database.rawQuery("SELECT * FROM offlinesong WHERE userid=? ORDER BY offlinesongid ASC  LIMIT " + limit + " OFFSET " + offset, new String[]{userIdArg()});
            while (c.moveToNext()) {
                ids.add(Integer.valueOf(c.getInt(c.getColumnIndex("songid"))));
            }
            c.close();
        } catch (SQLiteException e) {
            ids.clear();
            Cursor c = this.database.rawQuery("SELECT * FROM offlinesong ORDER BY offlinesongid ASC  LIMIT " + limit + " OFFSET " + offset, null);
            while (c.moveToNext()) {
                ids.add(Integer.valueOf(c.getInt(c.getColumnIndex("songid"))));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    public List<Integer> getAlbumSongIds(int albumId) {
        List<Integer> ids = new ArrayList<>();
        try {
            // GROUP BY songid folds repeated links into one, so each song id is returned once.
            Cursor c = this.database.rawQuery("SELECT * FROM offlinealbumsong WHERE albumid=" + albumId + " AND userid=? GROUP BY songid", new String[]{userIdArg()});
            while (c.moveToNext()) {
                ids.add(Integer.valueOf(c.getInt(c.getColumnIndex("songid"))));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    public List<Integer> getPlaylistSongIds(int listId) {
        List<Integer> ids = new ArrayList<>();
        try {
            // No grouping here, so a song linked twice to one playlist is returned twice.
            Cursor c = this.database.rawQuery("SELECT * FROM offlinelistsong WHERE listid=" + listId + " AND userid=?", new String[]{userIdArg()});
            while (c.moveToNext()) {
                ids.add(Integer.valueOf(c.getInt(c.getColumnIndex("songid"))));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Owns the schema of the offline database; the file name and version below decide whether
     * onCreate or onUpgrade runs when the manager opens it.
     */
    public class OfflineDbHelper extends SQLiteOpenHelper {
        public OfflineDbHelper(Context context) {
            // Version 9; raising it runs onUpgrade on databases that already exist.
            super(context, "offlinettmusic.db", (SQLiteDatabase.CursorFactory) null, 9);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE offlinesong ( offlinesongid INTEGER PRIMARY KEY AUTOINCREMENT, songid INTEGER, userid TEXT )");
            db.execSQL("CREATE TABLE offlinelist ( offlinelistid INTEGER PRIMARY KEY AUTOINCREMENT, listid INTEGER, list TEXT, userid TEXT )");
            db.execSQL("CREATE TABLE offlinelistsong ( offlinelistsongid INTEGER PRIMARY KEY AUTOINCREMENT, listid INTEGER, songid INTEGER, userid TEXT )");
            db.execSQL("CREATE TABLE offlinealbum ( offlinealbumid INTEGER PRIMARY KEY AUTOINCREMENT, albumid INTEGER, album TEXT, userid TEXT )");
            db.execSQL("CREATE TABLE offlinealbumsong ( offlinealbumsongid INTEGER PRIMARY KEY AUTOINCREMENT, albumid INTEGER, songid INTEGER, userid TEXT )");
            db.execSQL("CREATE TABLE offlinefailedsong ( offlinesongid INTEGER PRIMARY KEY AUTOINCREMENT, songid INTEGER, isactive INTEGER, userid TEXT )");
            db.execSQL("CREATE TABLE offlinefailedlist ( offlinelistid INTEGER PRIMARY KEY AUTOINCREMENT, listid INTEGER, isactive INTEGER, userid TEXT )");
            db.execSQL("CREATE TABLE offlinefailedlistsong ( offlinelistsongid INTEGER PRIMARY KEY AUTOINCREMENT, listid INTEGER, songid INTEGER, isactive INTEGER, userid TEXT )");
            db.execSQL("CREATE TABLE offlinefailedalbum ( offlinealbumid INTEGER PRIMARY KEY AUTOINCREMENT, albumid INTEGER, isactive INTEGER, userid TEXT )");
            db.execSQL("CREATE TABLE offlinefailedalbumsong ( offlinealbumsongid INTEGER PRIMARY KEY AUTOINCREMENT, albumid INTEGER, songid INTEGER, isactive INTEGER, userid TEXT )");
            db.execSQL("CREATE TABLE offline_banner_list ( id INTEGER,content_id INTEGER,image TEXT,description TEXT,title TEXT,info TEXT,content_type INTEGER,is_favorite BOOLEAN,created_date TEXT ) ");
            db.execSQL("CREATE TABLE other_album_name(other_id INTEGER,other_album_id_gson TEXT) ");
            db.execSQL("CREATE TABLE professional_list_name(professonal_list_id INTEGER,professional_content TEXT)");
            db.execSQL("CREATE TABLE banner_playlist_name(banner_playlist_id INTEGER,banner_playlisy_id_content TEXT)");
            db.execSQL("CREATE TABLE banner_performer_name(banner_performer_id INTEGER,banner_performer_id_content TEXT)");
            db.execSQL("CREATE TABLE banner_news_name(banner_news_id INTEGER,banner_news_id_content TEXT)");
            db.execSQL("CREATE TABLE banner_video_name(banner_video_id INTEGER,banner_video_id_content TEXT)");
            db.execSQL("CREATE TABLE banner_album_name ( banner_album_id INTEGER,banner_album_id_content TEXT ) ");
            db.execSQL("CREATE TABLE offline_banner_list_2 ( id INTEGER,banner_content TEXT) ");
            db.execSQL("CREATE TABLE performer_all_songs_name ( performer_all_songs_id INTEGER,performer_all_songs_content TEXT) ");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Before version 3 the offline tables are rebuilt and the saved content is added again.
            if (oldVersion < 3) {
                // This runs inside the constructor's getWritableDatabase call, before songLoader
                // and database are set there, so both are assigned here for the helper methods
                // below.
                OfflineManager.this.songLoader = OfflineSongDatabase.getInstance(OfflineManager.this.context);
                OfflineManager.this.database = db;
                // Everything saved is read out before the tables are dropped; -1 removes the page
                // limit.
                List<Integer> ids = OfflineManager.this.getSongIds(-1, 0);
                List<Album> albums = OfflineManager.this.getAlbums();
                List<PlayList> playlists = OfflineManager.this.getPlaylists();
                // Only the library and failed tables are dropped; the cache tables keep their
                // rows.
                db.execSQL("DROP TABLE IF EXISTS offlinesong");
                db.execSQL("DROP TABLE IF EXISTS offlinelist");
                db.execSQL("DROP TABLE IF EXISTS offlinelistsong");
                db.execSQL("DROP TABLE IF EXISTS offlinealbum");
                db.execSQL("DROP TABLE IF EXISTS offlinealbumsong");
                db.execSQL("DROP TABLE IF EXISTS offlinefailedsong");
                db.execSQL("DROP TABLE IF EXISTS offlinefailedlist");
                db.execSQL("DROP TABLE IF EXISTS offlinefailedlistsong");
                db.execSQL("DROP TABLE IF EXISTS offlinefailedalbum");
                db.execSQL("DROP TABLE IF EXISTS offlinefailedalbumsong");
                // Recreates the tables with the current layout, including the userid columns.
                onCreate(db);
                OfflineManager.this.fixAnonymousUserIds();
                OfflineManager.this.currentUserId();
                // Re-saving with addRequest 0 sends the add again for each song, album and
                // playlist when a session key exists, while album and playlist songs are saved
                // with sync false and send nothing.
                OfflineManager.this.prepareSongs(ids);
                OfflineManager.this.prepareAlbumList(albums);
                OfflineManager.this.preparePlaylistList(playlists);
            }
            // Runs on every upgrade and makes sure each cache table exists; IF NOT EXISTS leaves
            // tables that are already there, with their rows, untouched.
            db.execSQL("CREATE TABLE IF NOT EXISTS  offline_banner_list ( id INTEGER,content_id INTEGER,image TEXT,description TEXT,title TEXT,info TEXT,content_type INTEGER,is_favorite BOOLEAN,created_date TEXT ) ");
            db.execSQL("CREATE TABLE IF NOT EXISTS other_album_name(other_id INTEGER,other_album_id_gson TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS banner_playlist_name(banner_playlist_id INTEGER,banner_playlisy_id_content TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS banner_performer_name(banner_performer_id INTEGER,banner_performer_id_content TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS banner_news_name(banner_news_id INTEGER,banner_news_id_content TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS banner_video_name(banner_video_id INTEGER,banner_video_id_content TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS banner_album_name ( banner_album_id INTEGER,banner_album_id_content TEXT ) ");
            db.execSQL("CREATE TABLE IF NOT EXISTS  offline_banner_list_2 ( id INTEGER,banner_content TEXT) ");
            db.execSQL("CREATE TABLE IF NOT EXISTS  performer_all_songs_name ( performer_all_songs_id INTEGER,performer_all_songs_content TEXT) ");
        }
    }

    // If a table holds rows saved without a user, its rows are given the logged-in user's id.
    public void fixAnonymousUserIds() {
        try {
            // Only a logged-in user can take over anonymous rows; with no login nothing changes.
            if (!currentUserId().equalsIgnoreCase("'-'")) {
                // Only these five library tables are scanned; the offlinefailed tables keep the
                // userid they were written with.
                Cursor cursor = this.database.rawQuery("SELECT userid FROM offlinesong", null);
                if (cursor.moveToFirst()) {
                    do {
                        // The first row found with userid - runs an UPDATE that moves every such
                        // row to the current user, so later matches in the same scan change
                        // nothing further.
                        if (cursor.getString(cursor.getColumnIndex("userid")).equalsIgnoreCase("-")) {
                            this.database.execSQL("UPDATE offlinesong SET userid=? WHERE userid=?", new Object[]{userIdArg(), "-"});
                        }
                    } while (cursor.moveToNext());
                }
                Cursor cursor2 = this.database.rawQuery("SELECT userid FROM offlinelist", null);
                if (cursor2.moveToFirst()) {
                    do {
                        if (cursor2.getString(cursor2.getColumnIndex("userid")).equalsIgnoreCase("-")) {
                            this.database.execSQL("UPDATE offlinelist SET userid=? WHERE userid=?", new Object[]{userIdArg(), "-"});
                        }
                    } while (cursor2.moveToNext());
                }
                Cursor cursor3 = this.database.rawQuery("SELECT userid FROM offlinelistsong", null);
                if (cursor3.moveToFirst()) {
                    do {
                        if (cursor3.getString(cursor3.getColumnIndex("userid")).equalsIgnoreCase("-")) {
                            this.database.execSQL("UPDATE offlinelistsong SET userid=? WHERE userid=?", new Object[]{userIdArg(), "-"});
                        }
                    } while (cursor3.moveToNext());
                }
                Cursor cursor4 = this.database.rawQuery("SELECT userid FROM offlinealbum", null);
                if (cursor4.moveToFirst()) {
                    do {
                        if (cursor4.getString(cursor4.getColumnIndex("userid")).equalsIgnoreCase("-")) {
                            this.database.execSQL("UPDATE offlinealbum SET userid=? WHERE userid=?", new Object[]{userIdArg(), "-"});
                        }
                    } while (cursor4.moveToNext());
                }
                Cursor cursor5 = this.database.rawQuery("SELECT userid FROM offlinealbumsong", null);
                if (cursor5.moveToFirst()) {
                    do {
                        if (cursor5.getString(cursor5.getColumnIndex("userid")).equalsIgnoreCase("-")) {
                            this.database.execSQL("UPDATE offlinealbumsong SET userid=? WHERE userid=?", new Object[]{userIdArg(), "-"});
                        }
                    } while (cursor5.moveToNext());
                }
                cursor5.close();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-adds each song id with addRequest 0, so each one is also sent to the server when a
     * session key exists; ids already stored for this user are skipped by saveSong.
     */
    public final void prepareSongs(List<Integer> list) {
        for (Integer id : list) {
            saveSong(String.valueOf(id), 0);
            new StringBuilder().append(id.toString()).append(" prepareSongs ");
        }
    }

    /**
     * Re-adds each album and then its songs. saveAlbumSong gets sync false, so the album request,
     * which already lists every song id, is the only one sent. Album and song ids must parse as
     * integers.
     */
    public final void prepareAlbumList(List<Album> albumList) {
        for (Album album : albumList) {
            saveAlbum(album, 0);
            new StringBuilder().append(album.getId()).append(" prepareAlbumList ");
            for (Song song : album.getSongList()) {
                new StringBuilder().append(album.getId()).append(" prepareAlbumSongList ").append(song.getId());
                saveAlbumSong(Integer.parseInt(album.getId()), Integer.parseInt(song.getId()), 0, false);
            }
        }
    }

    /**
     * Re-adds each playlist and then its songs the same way as prepareAlbumList: one
     * playlist-level request when logged in, none per song, and ids parsed as integers.
     */
    public final void preparePlaylistList(List<PlayList> list) {
        for (PlayList playList : list) {
            savePlaylist(playList, 0);
            new StringBuilder().append(playList.getId()).append(" preparePlaylists ");
            for (Song song : playList.getSongList()) {
                savePlaylistSong(Integer.parseInt(playList.getId()), Integer.parseInt(song.getId()), 0, false);
                new StringBuilder().append(playList.getId()).append(" preparePlaylistSongList ").append(song.getId());
            }
        }
    }
}
