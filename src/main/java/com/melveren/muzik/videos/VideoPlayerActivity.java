/*
 * Plays one streamed Video, passed in the "video" parcelable extra, in a VideoPlayerView. Title
 * and performer texts come first from intent extras and are replaced once a song lookup succeeds.
 * onCreate reads the extras, wires the views, sends the song request and calls startPlayback.
 * startPlayback picks a stream URL by connection type and attaches the prepared and error
 * listeners. onVideoPrepared builds the VideoControllerView and starts the VideoViewTracker
 * counter, which onDestroy stops. errorCount builds up across retries for the whole life of the
 * activity, and savedPosition carries the playback position from onPause to onResume.
 */
package com.melveren.muzik.videos;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.DialogHelper;
import app.databinding2.BooleanFlags;
import app.util.DeviceUtils;
import app.video.VideoControllerView;
import app.video.VideoViewTracker;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.SongInfo;
import com.melveren.muzik.models.Video;

public class VideoPlayerActivity extends AppCompatActivity
{
    public ImageView backButton;
    /**
     * Counts every error report since creation; nothing here resets it, so later errors count
     * toward the same limit of 20.
     */
    public int errorCount;
    /**
     * Stays null until the first onVideoPrepared, and each prepare replaces it with a new
     * controller.
     */
    public VideoControllerView mediaController;
    public ProgressBar loadingBar;
    /**
     * The position in milliseconds, taken in onPause and sought back to in onResume; it is 0
     * before the first pause.
     */
    public int savedPosition;
    public String songId;
    public SongInfo songInfo;
    public String streamUrl;
    public String videoName;
    public String performerName;
    public TextView videoNameView;
    public TextView performerNameView;
    public boolean vrVideo;
    public Video video;
    public VideoPlayerView videoView;
    
    public VideoPlayerActivity() {
        this.errorCount = 0;
    }
    
    /**
     * These static accessors let the anonymous ResultListener in loadSongInfo reach the activity's
     * fields.
     */
    public static SongInfo getSongInfo(final VideoPlayerActivity activity) {
        return activity.songInfo;
    }
    
    public static SongInfo setSongInfo(final VideoPlayerActivity activity, final SongInfo songInfo) {
        activity.songInfo = songInfo;
        return songInfo;
    }
    
    public static TextView getVideoNameView(final VideoPlayerActivity activity) {
        return activity.videoNameView;
    }
    
    public static TextView getPerformerNameView(final VideoPlayerActivity activity) {
        return activity.performerNameView;
    }
    
    /**
     * Requests song data for songId from the songs endpoint. A failure is ignored, which leaves
     * the texts taken from the intent. On success the SongInfo is stored and the texts are
     * replaced.
     */
    public final void loadSongInfo() {
        final ResultListener resultListener = new ResultListener() {
            public void fail(final JsonObject jsonObject, final int error) {
            }
            
            public void success(final JsonObject jsonObject) {
                VideoPlayerActivity.setSongInfo(VideoPlayerActivity.this, new SongInfo(jsonObject));
                // The texts change only when the response yields a song.
                if (VideoPlayerActivity.getSongInfo(VideoPlayerActivity.this) != null && VideoPlayerActivity.getSongInfo(VideoPlayerActivity.this).getSong() != null) {
                    VideoPlayerActivity.getVideoNameView(VideoPlayerActivity.this).setText(VideoPlayerActivity.getSongInfo(VideoPlayerActivity.this).getSong().getName());
                    VideoPlayerActivity.getPerformerNameView(VideoPlayerActivity.this).setText(VideoPlayerActivity.getSongInfo(VideoPlayerActivity.this).getSong().getPerformer().getName());
                }
            }
        };
        new ApiRequest(this, resultListener).request(RequestBodies.songRefRequest(this.songId), ApiEndpoints.songs);
    }
    
    private void onBackClicked(final View view) {
        this.finish();
    }
    
    /**
     * Errors 1 to 19 silently restart playback. On the 20th, the loading bar hides and a dialog
     * appears only for MEDIA_ERROR_UNKNOWN or MEDIA_ERROR_UNSUPPORTED. Returning true
     * marks the error as handled, so VideoView shows no dialog of its own.
     */
    private boolean onVideoError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        // Retry playback up to 20 times before giving up
        if (++this.errorCount < 20) {
            this.startPlayback();
            return true;
        }
        this.loadingBar.setVisibility(View.GONE);
        // Any other error code on the 20th report hides the loading bar but leaves the activity
        // open with no dialog.
        if (what != MediaPlayer.MEDIA_ERROR_UNSUPPORTED) {
            if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                this.showErrorDialog();
            }
        }
        else {
            this.showErrorDialog();
        }
        return true;
    }
    
    private boolean onVideoTouch(final View view, final MotionEvent motionEvent) {
        // The controller stays null until the first prepare, and false lets the view keep
        // handling the event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && this.mediaController != null) {
            this.mediaController.showDefault();
        }
        return false;
    }
    
    /**
     * Runs on every successful prepare, including after retries. Each run creates a controller
     * bound to the view, anchors it to the player container and calls startCounter again with the
     * song id and the video token.
     */
    private void onVideoPrepared(final MediaPlayer mediaPlayer) {
        this.loadingBar.setVisibility(View.GONE);
        (this.mediaController = new VideoControllerView(this, this.songId, this.video, this.vrVideo)).setMediaPlayer(this.videoView);
        this.mediaController.setAnchorView((ViewGroup)this.findViewById(R.id.videoPlayerWithAdPlayback));
        VideoViewTracker.getInstance(this).startCounter(this, this.songId, this.video.getToken(), this.videoView);
    }
    
    public final void setupTouchListener() {
        this.videoView.setOnTouchListener((view, motionEvent) -> this.onVideoTouch(view, motionEvent));
    }
    
    public void showErrorDialog() {
        // The handler is bound to the main looper, so the message that finishes the activity is
        // handled on the UI thread.
        DialogHelper.showDialogWithHandler(this, this.getString(R.string.video_not_played_msg), false, this.getString(R.string.ok), new Handler(Looper.getMainLooper()) {
            public void handleMessage(final Message message) {
                VideoPlayerActivity.this.finish();
            }
        }, Boolean.TRUE, null);
    }
    
    /**
     * A mobile connection selects getStreamUrlLow and any other connection selects
     * getStreamUrlHigh.
     */
    public void startPlayback() {
        if (DeviceUtils.isMobileConnected(this)) {
            this.streamUrl = this.video.getStreamUrlLow();
        }
        else {
            this.streamUrl = this.video.getStreamUrlHigh();
        }
        if (!BooleanFlags.trueFlag) {
            final String streamUrl = this.streamUrl;
            if (streamUrl != null && streamUrl.contains("http://")) {
                this.streamUrl = this.streamUrl.replace("http://", "https://");
            }
        }
        try {
            this.videoView.setVideoURI(Uri.parse(this.streamUrl));
        }
        catch (Exception ex) {}
        this.videoView.requestFocus();
        // The listeners are attached again on every call, including each retry from onVideoError.
        this.videoView.setOnPreparedListener(mediaPlayer -> this.onVideoPrepared(mediaPlayer));
        this.videoView.setOnErrorListener((mediaPlayer, what, extra) -> this.onVideoError(mediaPlayer, what, extra));
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_video_player);
        this.videoView = (VideoPlayerView)this.findViewById(R.id.videoPlayerView);
        this.loadingBar = (ProgressBar)this.findViewById(R.id.pb_loading);
        this.video = (Video)this.getIntent().getParcelableExtra("video");
        // startPlayback overwrites this in the same onCreate, so it holds the low-stream URL only
        // until then.
        this.streamUrl = this.video.getStreamUrlLow();
        this.songId = this.getIntent().getStringExtra("songid");
        this.videoName = this.getIntent().getStringExtra("videoName");
        this.performerName = this.getIntent().getStringExtra("performerName");
        // Defaults to false when the extra is missing. The value is only passed on to the
        // controller.
        this.vrVideo = this.getIntent().getBooleanExtra("vrvideo", false);
        // The listener is installed before any controller exists; onVideoTouch checks for null to
        // cover that.
        this.setupTouchListener();
        this.videoNameView = (TextView)this.findViewById(R.id.txt_video_name);
        this.performerNameView = (TextView)this.findViewById(R.id.txt_performer_name);
        (this.backButton = (ImageView)this.findViewById(R.id.iv_toolbar_back)).setOnClickListener(view -> this.onBackClicked(view));
        // The intent texts are shown until loadSongInfo's response, if any, replaces them.
        this.videoNameView.setText(this.videoName);
        this.performerNameView.setText(this.performerName);
        // The song request and playback start together; playback does not wait for the song info.
        this.loadSongInfo();
        this.startPlayback();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the counter that onVideoPrepared started.
        VideoViewTracker.getInstance(this).stopCounter();
    }
    
    @Override
    public void onPause() {
        // The position is saved before super.onPause so that it is read while the view still holds
        // it.
        this.savedPosition = this.videoView.getCurrentPosition();
        super.onPause();
    }
    
    @Override
    public void onResume() {
        // Seeks back to the position stored by onPause.
        this.videoView.seekTo(this.savedPosition);
        super.onResume();
    }
}
