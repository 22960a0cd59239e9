/*
 * Plays one mono VR video, whose URL comes from the intent extra "vrurl", in a MyVrVieoView with a
 * seek bar and a status line. onCreate wires the views, registers the activity with the view and
 * then calls loadVideo. After that, VrEventListener callbacks keep the seek bar maximum, the
 * progress and the status text in step, and a tap on the video toggles play and pause. The paused
 * flag is shared by togglePlayPause, the lifecycle methods and the status text. Position, duration
 * and the paused flag are carried across recreation through the saved instance state.
 */
package com.melveren.muzik.videos;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.databinding2.BooleanFlags;
import app.vr.VideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.melveren.muzik.R;

public class SimpleVrVideoActivity extends Activity
{
    public static final String TAG;
    /**
     * Key that loadVideo reads the video URL from; the static block sets it to "vrurl".
     */
    public static String URL_EXTRA_KEY;
    public boolean paused;
    public SeekBar seekBar;
    public TextView statusText;
    /**
     * Set to 0 on construction and in onCreate, to 1 by onLoadSuccess and to 2 by onLoadError.
     */
    public int state;
    public MyVrVieoView videoView;
    
    static {
        TAG = "SimpleVrVideoActivity";
        SimpleVrVideoActivity.URL_EXTRA_KEY = "vrurl";
    }
    
    public SimpleVrVideoActivity() {
        this.state = 0;
        this.paused = false;
    }
    
    /**
     * These static helpers let the inner listener classes reach the activity's fields and methods.
     */
    public static void refreshStatus(final SimpleVrVideoActivity activity) {
        activity.updateStatusText();
    }
    
    public static String getTag() {
        return TAG;
    }
    
    public static int setState(final SimpleVrVideoActivity activity, final int state) {
        activity.state = state;
        return state;
    }
    
    public static SeekBar getSeekBar(final SimpleVrVideoActivity activity) {
        return activity.seekBar;
    }
    
    public static void togglePlayPauseFromListener(final SimpleVrVideoActivity activity) {
        activity.togglePlayPause();
    }
    
    public final void loadVideo() {
        // The launching intent must carry extras. If the URL key is absent, replace stays null and
        // is parsed as such.
        final String string = this.getIntent().getExtras().getString(SimpleVrVideoActivity.URL_EXTRA_KEY);
        String replace = string;
        if (!BooleanFlags.trueFlag) {
            replace = string;
            if (string != null) {
                replace = string;
                if (string.contains("http://")) {
                    replace = string.replace("http://", "https://");
                }
            }
        }
        final VrVideoView.Options options = new VrVideoView.Options();
        options.inputType = VrVideoView.Options.TYPE_MONO;
        try {
            this.videoView.setKeepScreenOn(true);
            // This goes through the MyVrVieoView override, which passes any mode other than 1 on
            // to the widget.
            this.videoView.setDisplayMode(2);
            this.videoView.loadVideo(Uri.parse(replace), options);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public final void togglePlayPause() {
        if (this.paused) {
            this.videoView.playVideo();
        }
        else {
            this.videoView.pauseVideo();
        }
        // Flipping the flag after the call keeps it describing the new playback state that
        // updateStatusText reports.
        this.paused ^= true;
        this.updateStatusText();
    }
    
    /**
     * The position is shown with two decimals and the duration as a raw float. For example, 12340
     * ms of 60000 ms while paused gives "Paused: 12.34 / 60.0 seconds.".
     */
    public final void updateStatusText() {
        String state;
        if (this.paused) {
            state = "Paused: ";
        }
        else {
            state = "Playing: ";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(state);
        sb.append(String.format("%.2f", this.videoView.getCurrentPosition() / 1000.0f));
        sb.append(" / ");
        sb.append(this.videoView.getDuration() / 1000.0f);
        sb.append(" seconds.");
        this.statusText.setText(sb.toString());
    }
    
    @Override
    public void onBackPressed() {
        this.finish();
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.vr_video);
        (this.seekBar = (SeekBar)this.findViewById(R.id.seek_bar)).setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)new SeekBarListener());
        this.statusText = (TextView)this.findViewById(R.id.status_text);
        this.videoView = (MyVrVieoView)this.findViewById(R.id.video_view);
        this.videoView.setInfoButtonEnabled(false);
        this.videoView.setEventListener((VideoEventListener)new VrEventListener());
        // This must come before any mode-1 request, since the view finishes the activity through
        // this reference.
        this.videoView.setSimpleVrVideoActivity(this);
        this.state = 0;
        this.loadVideo();
    }
    
    @Override
    public void onDestroy() {
        // Releases the VR view before the activity is torn down.
        this.videoView.shutdown();
        super.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        this.videoView.pauseRendering();
        // Marking the video as paused means the next toggle calls playVideo. onResume resumes
        // rendering but leaves this flag set.
        this.paused = true;
    }
    
    @Override
    public void onRestoreInstanceState(final Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Reads the keys written by onSaveInstanceState. The long values are cast to int because
        // the seek bar works in milliseconds as ints.
        final long long1 = bundle.getLong("progressTime");
        this.videoView.seekTo(long1);
        this.seekBar.setMax((int)bundle.getLong("videoDuration"));
        this.seekBar.setProgress((int)long1);
        // Assigns paused from the bundle, and calls pauseVideo only when that value is true.
        if (this.paused = bundle.getBoolean("isPaused")) {
            this.videoView.pauseVideo();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        this.videoView.resumeRendering();
        this.updateStatusText();
    }
    
    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        bundle.putLong("progressTime", this.videoView.getCurrentPosition());
        bundle.putLong("videoDuration", this.videoView.getDuration());
        bundle.putBoolean("isPaused", this.paused);
        super.onSaveInstanceState(bundle);
    }
    
    public class SeekBarListener implements SeekBar.OnSeekBarChangeListener
    {
        /**
         * Only user drags seek. The setProgress calls from onNewFrame report fromUser as false, so
         * they do not cause a seek back into the video.
         */
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            if (fromUser) {
                SimpleVrVideoActivity.this.videoView.seekTo(progress);
                refreshStatus(SimpleVrVideoActivity.this);
            }
        }
        
        public void onStartTrackingTouch(final SeekBar seekBar) {
        }
        
        public void onStopTrackingTouch(final SeekBar seekBar) {
        }
    }
    
    public class VrEventListener extends VideoEventListener
    {
        @Override
        public void onClick() {
            togglePlayPauseFromListener(SimpleVrVideoActivity.this);
        }
        
        @Override
        public void onDisplayModeChanged(final int mode) {
            // Mode 1 closes the activity here as well as in MyVrVieoView.setDisplayMode.
            if (mode == 1) {
                SimpleVrVideoActivity.this.finish();
            }
        }
        
        @Override
        public void onLoadError(final String errorMessage) {
            setState(SimpleVrVideoActivity.this, 2);
            Toast.makeText(SimpleVrVideoActivity.this, "Error loading video: " + errorMessage, Toast.LENGTH_LONG).show();
            getTag();
        }
        
        @Override
        public void onLoadSuccess() {
            getTag();
            final StringBuilder sb = new StringBuilder();
            sb.append("Sucessfully loaded video ");
            sb.append(SimpleVrVideoActivity.this.videoView.getDuration());
            setState(SimpleVrVideoActivity.this, 1);
            // Setting the maximum to the duration in milliseconds makes seek bar progress and
            // seekTo use the same unit.
            getSeekBar(SimpleVrVideoActivity.this).setMax((int)SimpleVrVideoActivity.this.videoView.getDuration());
            refreshStatus(SimpleVrVideoActivity.this);
        }
        
        @Override
        public void onCompletion() {
            // When the video ends it rewinds to the start; the paused flag is left as it is.
            SimpleVrVideoActivity.this.videoView.seekTo(0L);
        }
        
        @Override
        public void onNewFrame() {
            // Runs on every frame, so the status text and the seek bar follow the playback
            // position.
            refreshStatus(SimpleVrVideoActivity.this);
            getSeekBar(SimpleVrVideoActivity.this).setProgress((int)SimpleVrVideoActivity.this.videoView.getCurrentPosition());
        }
    }
}
