// Stand-in for the Google VR SDK 360° video widget (com.google.vr:sdk-videowidget, not served): plays the video flat in a VideoView, with the widget's calls.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.io.IOException;

public class VrVideoView extends FrameLayout {
    private final VideoView videoView;
    private VrVideoEventListener listener = new VrVideoEventListener();

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(player -> listener.onLoadSuccess());
        videoView.setOnCompletionListener(player -> listener.onCompletion());
        videoView.setOnErrorListener((player, what, extra) -> {
            listener.onLoadError("error " + what);
            return true;
        });
        videoView.setOnClickListener(view -> listener.onClick());
    }

    /**
     * options is ignored, so the video plays flat whatever its input format or type.
     */
    public void loadVideo(Uri uri, Options options) throws IOException {
        videoView.setVideoURI(uri);
        videoView.start();
    }

    public void playVideo() {
        videoView.start();
    }

    public void pauseVideo() {
        videoView.pause();
    }

    public void seekTo(long positionMs) {
        videoView.seekTo((int) positionMs);
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public void setEventListener(VrVideoEventListener listener) {
        this.listener = listener;
    }

    public void setInfoButtonEnabled(boolean enabled) {}

    public void setDisplayMode(int mode) {
        // Only tells the listener; what the view shows stays the same.
        listener.onDisplayModeChanged(mode);
    }

    public void pauseRendering() {
        videoView.pause();
    }

    /**
     * Does nothing; playback resumes only through playVideo.
     */
    public void resumeRendering() {}

    public void shutdown() {
        videoView.stopPlayback();
    }

    public static class Options {
        public static final int FORMAT_DEFAULT = 1;
        public static final int TYPE_MONO = 1;
        public int inputFormat = FORMAT_DEFAULT;
        public int inputType = TYPE_MONO;
    }
}
