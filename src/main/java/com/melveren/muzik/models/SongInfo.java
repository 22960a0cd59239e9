/*
 * Wraps a server response that carries one song under songExternalResponse, and provides a helper
 * that fetches a song by id and starts playing it. getSongInfo sends the request and builds a
 * SongInfo from the success response. If the same song id is already playing, it stops there;
 * otherwise it sets the playlist name from the album and plays the song. Failures go to
 * ErrorMessageHelper.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.player.PlayerManager;

@SuppressWarnings("unused")
public class SongInfo {

    private Song song;
    /**
     * Stays 0 unless setStatusCode is called; the constructor never sets it.
     */
    private int statusCode;

    /**
     * song stays null when the key is missing or JSON null, so callers must check getSong before
     * using it.
     */
    public SongInfo(JsonObject songsJson) {

        if (songsJson.has("songExternalResponse")) {
            if (!songsJson.get("songExternalResponse").isJsonNull()) {
                setSong(songsJson.get("songExternalResponse").getAsJsonObject());
            }
        }
    }

    public Song getSong() {
        return song;
    }

    public void setSong(JsonObject song) {
        this.song = new Song(song);
    }

    public int getStatusCode() {
        return statusCode;
    }

    @SuppressWarnings("SameParameterValue")
    public void setStatusCode(String statusCode) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text.
        this.statusCode = Integer.parseInt(statusCode);
    }

    public static void getSongInfo(final BaseActivity baseActivity, String songId) {
        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject response) {
                SongInfo songInfo = new SongInfo(response);
                PlayerManager playerManager = PlayerManager.getInstance(baseActivity);
                // Ids are compared because the Song just built from JSON is a new object even when
                // it is the track already playing.
                if (playerManager.isPlaying() && playerManager.currentSong != null
                        && playerManager.currentSong.getId() != null
                        && songInfo.getSong() != null && songInfo.getSong().getId() != null
                        && playerManager.currentSong.getId().equals(songInfo.getSong().getId())) {
                    // this song is already playing
                    return;
                }
                // The playlist name is changed only when the album has a non-null name; otherwise
                // the previous name stays.
                if (songInfo.getSong() != null && songInfo.getSong().getAlbum() != null && songInfo.getSong().getAlbum().getName() != null) {
                    playerManager.setPlaylistName(songInfo.getSong().getAlbum().getName());
                }
                if (songInfo.getSong() != null) {
                    playerManager.playSong(songInfo.getSong(), "0", "");
                }
            }

            @Override
            public void fail(JsonObject response, int statusCode) {
                ErrorMessageHelper.showError(baseActivity, response, statusCode);
            }
        };
        // The listener above receives the result of this request.
        new ApiRequest(baseActivity, resultListener).request(RequestBodies.songRefRequest(songId), ApiEndpoints.songs);
    }
}
