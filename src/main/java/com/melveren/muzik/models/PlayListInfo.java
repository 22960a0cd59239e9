/*
 * Fetches a playlist from the PLAYLIST_INFO endpoint and opens it in SongListActivity, and wraps
 * the "playlist" object of a response as a PlayList. Each of the three static methods builds a
 * ResultListener and sends one ApiRequest. On success the listener parses the JSON, chooses which
 * intent extras to attach and starts the activity; on failure it hands the error JSON and HTTP
 * status to ErrorMessageHelper. The two getPlaylistInfo variants also drop empty results from the
 * search history and store the playlist through OfflineManager before navigating, while the title
 * variant does neither.
 */
package com.melveren.muzik.models;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melveren.muzik.songs.SongListActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.search3.SearchHistoryDb;

import offline.OfflineManager;

import analytics.EventTracker;

public class PlayListInfo
{
    /**
     * Null when the response had no "playlist" key or its value was JSON null.
     */
    private PlayList playList;
    /**
     * Stays 0 unless setStatusCode is called; the JSON constructor does not read it.
     */
    private int statusCode;


    public PlayListInfo(JsonObject jsonObject)
    {
        if (jsonObject.has("playlist") && !jsonObject.get("playlist").isJsonNull())
            setPlaylist(jsonObject.getAsJsonObject("playlist"));
    }

    /**
     * Looks a playlist up by userPlayListId and opens the first match. The response is read
     * through PlayListsList as a "playlists" array, not a single "playlist" object.
     * isFromUserPlayLists picks the extras: true attaches the playlist under userPlaylistKey with
     * content_type 1, and false attaches it under playlistKey with content_type 2 and also logs
     * the analytics event.
     */
    public static void getPlaylistForPlaylistTitle(final BaseActivity baseActivity, String userPlayListId, final boolean isFromUserPlayLists)
    {
        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject jsonObject)
            {
                PlayListsList playlists = new PlayListsList(jsonObject);


                // A null or empty array is skipped silently, with no error shown.
                if (playlists.getPlayListsList() != null && playlists.getPlayListsList().size() > 0)
                {
                    PlayList playList = playlists.getPlayListsList().get(0);


                    // For a user playlist whose song list is null or empty, control falls into the
                    // else branch, where the !isFromUserPlayLists test fails, so nothing opens.
                    if (isFromUserPlayLists && playList.getSongList() != null && playList.getSongList().size() > 0)
                    {
                        Intent intent = new Intent(baseActivity, SongListActivity.class);
                        intent.putExtra(SongListActivity.userPlaylistKey, playList);
                        intent.putExtra("content_type", 1);
                        baseActivity.startActivity(intent);
                    }
                    else
                    {
                        if (!isFromUserPlayLists && playList != null)
                        {
                            // An empty public playlist is not opened and is not logged.
                            if (playList.getSongList().size() == 0)
                            {
                                return;
                            }

                            Intent intent = new Intent(baseActivity, SongListActivity.class);
                            intent.putExtra(SongListActivity.playlistKey, playList);
                            intent.putExtra("content_type", 2);
                            baseActivity.startActivity(intent);
                            // Logs the playlist name under the "Listeler" category; the
                            // user-playlist branch above logs nothing.
                            EventTracker.track(baseActivity, "Listeler", "Detay t\u0131kland\u0131", playList.getName());
                        }
                    }
                }
            }

            @Override
            public void fail(JsonObject jsonObject, int httpStatusCode)
            {
                ErrorMessageHelper.showError(baseActivity, jsonObject, httpStatusCode);
            }
        };

        // The request is sent only while a Login instance exists; otherwise the call returns with
        // no request, no callback and no error message.
        Login login = Login.getInstance();

        if (login != null)
            new ApiRequest(baseActivity, resultListener).request(RequestBodies.playlistIdRequest(userPlayListId), ApiEndpoints.PLAYLIST_INFO);
    }

    /**
     * Fetches one playlist by id, stores it through OfflineManager's banner playlist methods and
     * opens it as a public playlist (playlistKey, content_type 2). Unlike
     * getPlaylistForPlaylistTitle, it makes no Login check before sending.
     */
    public static void getPlaylistInfo(final BaseActivity baseActivity, final String playListId)
    {
        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject jsonObject)
            {

                PlayListInfo playListInfo = new PlayListInfo(jsonObject);
                PlayList playList = playListInfo.getPlaylist();

                // Returns before the OfflineManager and navigation steps and shows no error, so
                // the user sees nothing open; the search history entry is removed under item type
                // 4.
                if (playList == null || playList.getSongList().size() == 0)
                {
                    // missing or empty playlist: drop it from the search history
                    SearchHistoryDb.getInstance(baseActivity).deleteByItem(playListId, 4);
                    return;
                }

                // Updates when a banner playlist with this id is already stored and saves
                // otherwise, so an existing entry is refreshed instead of being saved a second
                // time.
                if (OfflineManager.getInstance(baseActivity).getBannerPlaylist(playListId) != null)
                {
                    OfflineManager.getInstance(baseActivity).updateBannerPlaylist(playList);
                }
                    else
                    OfflineManager.getInstance(baseActivity).saveBannerPlaylist(playList);

                Intent intent = new Intent(baseActivity, SongListActivity.class);
                intent.putExtra(SongListActivity.playlistKey, playList);
                intent.putExtra("content_type", 2);
                baseActivity.startActivity(intent);
                EventTracker.track(baseActivity, "Listeler", "Detay t\u0131kland\u0131", playList.getName());
            }

            @Override
            public void fail(JsonObject jsonObject, int httpStatusCode)
            {
                ErrorMessageHelper.showError(baseActivity, jsonObject, httpStatusCode);
            }
        };

        new ApiRequest(baseActivity, resultListener).request(RequestBodies.playlistRequest(playListId), ApiEndpoints.PLAYLIST_INFO);
    }

    /**
     * Uses the same fetch, emptiness check and OfflineManager storage as getPlaylistInfo, but
     * opens the playlist as a user playlist: userPlaylistKey, content_type 1, image_type 8 and
     * IS_FROM_USER_PLAY_LIST set to true.
     */
    public static void getPlaylistInfoForList(final BaseActivity baseActivity, final String playListId)
    {
        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject jsonObject)
            {


                PlayListInfo playListInfo = new PlayListInfo(jsonObject);
                PlayList playList = playListInfo.getPlaylist();

                if (playList == null || playList.getSongList().size() == 0)
                {
                    // missing or empty playlist: drop it from the search history
                    SearchHistoryDb.getInstance(baseActivity).deleteByItem(playListId, 4);
                    return;
                }

                if (OfflineManager.getInstance(baseActivity).getBannerPlaylist(playListId) != null)
                {
                    OfflineManager.getInstance(baseActivity).updateBannerPlaylist(playList);
                }
                else
                    OfflineManager.getInstance(baseActivity).saveBannerPlaylist(playList);

                Intent intent = new Intent(baseActivity, SongListActivity.class);
                intent.putExtra(SongListActivity.userPlaylistKey, playList);
                intent.putExtra("content_type", 1);
                intent.putExtra("image_type", 8);
                intent.putExtra("IS_FROM_USER_PLAY_LIST", true);
                baseActivity.startActivity(intent);
                EventTracker.track(baseActivity, "Listeler", "Detay t\u0131kland\u0131", playList.getName());
            }

            @Override
            public void fail(JsonObject jsonObject, int httpStatusCode)
            {
                ErrorMessageHelper.showError(baseActivity, jsonObject, httpStatusCode);
            }
        };

        new ApiRequest(baseActivity, resultListener).request(RequestBodies.playlistRequest(playListId), ApiEndpoints.PLAYLIST_INFO);
    }



    public PlayList getPlaylist()
    {
        return playList;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    /**
     * Replaces any earlier playlist with a new one parsed from the given object.
     */
    public void setPlaylist(JsonObject jsonObject)
    {
        this.playList = new PlayList(jsonObject);
    }

    /**
     * Integer.parseInt stores 200 for "200" but throws NumberFormatException for null or
     * non-numeric text such as "abc".
     */
    public void setStatusCode(String statusCode)
    {
        this.statusCode = Integer.parseInt(statusCode);
    }
}
