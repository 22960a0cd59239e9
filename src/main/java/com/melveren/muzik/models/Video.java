/*
 * Holds the stream URLs and token of one video and starts its playback. streamVideo sends a song
 * request to the videosStream endpoint for a logged-in user. On success it stops audio playback,
 * builds a Video from the response, stores it with OfflineManager as a banner video, and opens
 * either the VR activity or the regular video player. The class is Parcelable so the player
 * activity receives the whole object as an intent extra.
 */
package com.melveren.muzik.models;

import app.util.EventStubs;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.melveren.muzik.videos.SimpleVrVideoActivity;
import com.melveren.muzik.videos.VideoPlayerActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.base.BaseActivity;

import app.search3.SearchHistoryDb;

import offline.OfflineManager;

import app.player.PlayerManager;

public class Video implements Parcelable {

    private String streamUrlHigh;
    private String streamUrlLow;
    private String streamUrlVR;
    private String token;

    /**
     * Keys that are missing or null leave their field null, which streamVideo uses to choose the
     * player.
     */
    public Video(JsonObject jsonObject) {

        if (jsonObject.has("streamUrlLow") && !jsonObject.get("streamUrlLow").isJsonNull()) {
            setStreamUrlLow(jsonObject.get("streamUrlLow").getAsString());
        }
        if (jsonObject.has("streamUrlHigh") && !jsonObject.get("streamUrlHigh").isJsonNull()) {
            setStreamUrlHigh(jsonObject.get("streamUrlHigh").getAsString());
        }
        if (jsonObject.has("streamUrlVR") && !jsonObject.get("streamUrlVR").isJsonNull()) {
            setStreamUrlVR(jsonObject.get("streamUrlVR").getAsString());
        }
        if (jsonObject.has("token") && !jsonObject.get("token").isJsonNull()) {
            setToken(jsonObject.get("token").getAsString());
        }
    }

    /**
     * isStreamableVideVr is only passed to VideoPlayerActivity as the "vrvideo" extra; it plays no
     * part in choosing between the two activities.
     */
    public static void streamVideo(final BaseActivity baseActivity, final String songId, final boolean isStreamableVideVr) {

        ResultListener resultListener = new ResultListener() {

            @Override
            public void success(JsonObject jsonObject) {
                PlayerManager.getInstance(baseActivity).stopPlayback();

                Video video = new Video(jsonObject);

                // Chooses between update and save by whether getBannerVideo finds an entry for
                // songId.
                if (OfflineManager.getInstance(baseActivity).getBannerVideo(songId) != null) {
                    OfflineManager.getInstance(baseActivity).updateBannerVideo(video);
                } else {
                    OfflineManager.getInstance(baseActivity).saveBannerVideo(video);
                }

                // Only a VR stream is available
                if (TextUtils.isEmpty(video.getStreamUrlHigh()) &&
                        TextUtils.isEmpty(video.getStreamUrlLow())) {
                    // TextUtils.isEmpty treats null and "" alike, so a response with neither a
                    // high nor a low URL lands here; the VR URL passed on may itself be null.
                    Intent intent = new Intent(baseActivity, SimpleVrVideoActivity.class);
                    intent.putExtra(SimpleVrVideoActivity.URL_EXTRA_KEY, video.getStreamUrlVR());
                    baseActivity.startActivity(intent);
                } else {
                    // The regular player opens whenever a high or a low URL is present, even if a
                    // VR URL also exists.
                    Intent intent = new Intent(baseActivity, VideoPlayerActivity.class);
                    intent.putExtra("video", video);
                    intent.putExtra("songid", songId);
                    intent.putExtra("vrvideo", isStreamableVideVr);
                    baseActivity.startActivity(intent);
                }
            }

            @Override
            public void fail(JsonObject jsonObject, int resultCode) {
                // On failure, removes songId from search history with the type value 6 as passed,
                // and no player opens.
                SearchHistoryDb.getInstance(baseActivity).deleteByItem(songId, 6);
            }
        };


        // If the user is not logged in or Login has no instance, no request is sent and only an
        // event is logged; the listener is never called.
        if (Login.isLogin()) {
            if (Login.getInstance() != null) {
                ApiRequest apiRequest = new ApiRequest(baseActivity, resultListener);
                JsonObject jsonObject = RequestBodies.songRequest(songId);
                apiRequest.request(jsonObject, ApiEndpoints.videosStream);
            } else {
                EventStubs.logEvent("Login Instance Null!");
            }
        } else {
            EventStubs.logEvent("User must be logged in!");
        }


    }

    public String getStreamUrlHigh() {
        return streamUrlHigh;
    }

    public String getStreamUrlLow() {
        return streamUrlLow;
    }

    public String getStreamUrlVR() {
        return streamUrlVR;
    }

    public String getToken() {
        return token;
    }

    public void setStreamUrlHigh(String streamUrlHigh) {
        this.streamUrlHigh = streamUrlHigh;
    }

    public void setStreamUrlLow(String streamUrlLow) {
        this.streamUrlLow = streamUrlLow;
    }

    public void setStreamUrlVR(String streamUrlVR) {
        this.streamUrlVR = streamUrlVR;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (low, high, VR, token) must match the reads in the Parcel constructor,
        // or values land in the wrong fields.
        dest.writeString(streamUrlLow);
        dest.writeString(streamUrlHigh);
        dest.writeString(streamUrlVR);
        dest.writeString(token);
    }

    /**
     * Required by Parcelable; recreates Video objects from parcels through the Parcel constructor.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes, and null strings come back as null.
     */
    public Video(Parcel parcel) {
        this.streamUrlLow = parcel.readString();
        this.streamUrlHigh = parcel.readString();
        this.streamUrlVR = parcel.readString();
        this.token = parcel.readString();
    }
}
