/*
 * Requests album details from the API, turns the response into an Album, then either opens the
 * album's song list screen or fills the player queue. getAlbumInfo is the main path.
 * getAlbumInfoBySongId first resolves a song to its album id and then calls it.
 * getAlbumInfoForSearchSongItem sends the same album request quietly and only sets the queue.
 * Results arrive through ResultListener callbacks, so each action happens once the response comes
 * back, not when the method returns.
 */
package com.melveren.muzik.models;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.melveren.muzik.songs.SongListActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.analytics.ObsalioEventManager;
import app.base.BaseActivity;
import app.player.PlayerManager;
import app.search3.SearchHistoryDb;
import offline.OfflineManager;
import offline.OfflineStatusManager;
import tracking.Analytics;

import java.util.ArrayList;
import java.util.List;

public class AlbumInfo {
    private Album album;
    private int statusCode;

    /**
     * album stays null when the response has no albumInfo key or its value is null; callers check
     * for that.
     */
    public AlbumInfo(JsonObject albumInfoObject) {
        if(albumInfoObject.has("albumInfo") && !albumInfoObject.get("albumInfo").isJsonNull()){
            this.setAlbum(albumInfoObject.get("albumInfo").getAsJsonObject());
        }
    }

    public static void getAlbumInfo(final BaseActivity baseActivity, String albumId, String searchKeyword, String recomId) {
        // A null or empty id sends no request and does nothing.
        if (albumId != null && !"".equals(albumId)) {
            ResultListener resultListener = new ResultListener() {
                @Override
                public void success(JsonObject jsonObject) {
                    AlbumInfo albumInfo = new AlbumInfo(jsonObject);
                    Album album = albumInfo.getAlbum();
                    List<Song> songList = new ArrayList<>();

                    // A non-null recomId from the caller replaces the one from the response; a
                    // null one keeps the server's value.
                    if (recomId != null && album != null) {
                        album.setRecomId(recomId);
                    }

                    // An album that is missing, has no songs or lacks a performer id is not shown,
                    // and its entry is removed from search history instead. For example, a
                    // response whose songs array is empty takes this branch.
                    if (album == null || album.getSongList().size() == 0 || album.getPerformer() == null || album.getPerformer().getId() == null) {
                        //arama geçmişinden sil
                        SearchHistoryDb.getInstance(baseActivity).deleteByItem(albumId, 2);
                    } else {
                        // The offline store gets the fresh album either way: an update if it
                        // already holds this id, otherwise a save.
                        if (OfflineManager.getInstance(baseActivity).getBannerAlbum(album.getId()) != null) {
                            OfflineManager.getInstance(baseActivity).updateBannerAlbum(album);
                        } else {
                            OfflineManager.getInstance(baseActivity).saveBannerAlbum(album);
                        }
                        openAlbumList(baseActivity, album, searchKeyword, recomId);
                    }
                }

                @Override
                public void fail(JsonObject jsonObject, int statusCode) {
                    ErrorMessageHelper.showError(baseActivity, jsonObject, statusCode);
                }
            };
            ApiRequest albumRequest = new ApiRequest(baseActivity, resultListener);
            albumRequest.request(RequestBodies.albumRequest(albumId), ApiEndpoints.albumDetail);
        }
    }
    public static void getAlbumInfoBySongId (final BaseActivity baseActivity, String songId) {
        // When showOfflineModeMessage returns true, no request is made.
        if (OfflineStatusManager.showOfflineModeMessage(baseActivity)) {
            return;
        }
        ResultListener resultListener = new ResultListener() {
            @Override
            public void fail(JsonObject jsonObject, int statusCode) {
                ErrorMessageHelper.showError(baseActivity, jsonObject, statusCode);
            }

            @Override
            public void success(JsonObject jsonObject) {
                SongInfo songInfo = new SongInfo(jsonObject);
                Song song = songInfo.getSong();
                if (song != null) {
                    // Chains into the album request with the song's album id and no keyword or
                    // recomId. A response with no song does nothing.
                    AlbumInfo.getAlbumInfo(baseActivity, song.getAlbum().getId(), null, null);
                }
            }
        };
        ApiRequest songRequest = new ApiRequest(baseActivity, resultListener);
        songRequest.request(RequestBodies.songRefRequest(songId), ApiEndpoints.songs);
    }

    public static void getAlbumInfoForSearchSongItem(final BaseActivity baseActivity, final String songId, final String playListId,final String listName) {
        // Failures are dropped without any message here.
        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject jsonObject) {
                AlbumInfo albumInfo = new AlbumInfo(jsonObject);
                Album album = albumInfo.getAlbum();
                if (album != null && album.getSongList().size() != 0) {
                    List<Song>songList = album.getSongList();
                    List<Song>newSongList = new ArrayList<Song>();

                    for (int i = 0; i < songList.size(); i++) {
                        Album otherAlbum;
                        //Album nesnesinin boş gelmesine karşın önlem.
                        if (songList.get(i).getAlbum() != null && songList.get(i).getAlbum().getSongList() != null) {
                            otherAlbum = songList.get(i).getAlbum();
                            // Each queued song's album gets a fresh empty song list, so no queued
                            // song carries a list of other songs.
                            otherAlbum.setSongList(new ArrayList<>());
                            songList.get(i).setAlbum(otherAlbum);
                            newSongList.add(songList.get(i));
                        }
                    }

                    PlayerManager.getInstance(baseActivity).setQueueOnly(newSongList, playListId, listName);
                }
            }
            @Override
            public void fail(JsonObject jsonObject, int statusCode) {}
        };
        ApiRequest albumRequest = new ApiRequest(baseActivity, resultListener);
        // No progress dialog is shown, and the request can't be cancelled by the user.
        albumRequest.setShowDialog(false); //diyalog kapalıdır.
        albumRequest.setCancelable(false);
        // The album request is built from the songId argument.
        albumRequest.request(RequestBodies.albumRequest(songId), ApiEndpoints.albumDetail);
    }

    private static void openAlbumList(BaseActivity baseActivity, Album album, String searchKeyword, String selectedRecomId) {
        Intent intent = new Intent(baseActivity, SongListActivity.class);
        // The Album parcel leaves out songs, so the song list travels as its own extra. The cast
        // needs an ArrayList, which Album's JSON parsing produces.
        intent.putExtra(SongListActivity.albumKey, album);
        intent.putParcelableArrayListExtra(SongListActivity.songListKey, (ArrayList<? extends Parcelable>) album.getSongList());
        intent.putExtra("content_type", 3);
        baseActivity.startActivity(intent);

        // Analytics run after the screen is started. Performer name and id come from the album's
        // performer, which getAlbumInfo has checked to be non-null before calling this.
        Bundle bundle = new Bundle();
        bundle.putString("AlbumAdi", album.getName());
        bundle.putString("AlbumId", album.getId());
        bundle.putString("SanatciAdi", album.getPerformer().getName());
        Analytics.tracker.logEvent(baseActivity,"Album_Detay",bundle);
        ObsalioEventManager.sendAlbumClickEvent(searchKeyword, album.getId(), album.getPerformer().getId(), selectedRecomId);
    }

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(JsonObject albumObject) {
        album = new Album(albumObject);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        // Throws NumberFormatException for text that isn't an int, such as "abc".
        this.statusCode = Integer.parseInt(statusCode);
    }
}
