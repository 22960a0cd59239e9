/*
 * Provides an on-screen control bar for a VideoView with play/pause, rewind and fast-forward, a
 * seek bar with elapsed and total time, and share and VR buttons. setAnchorView inflates the
 * layout and binds the buttons, and setMediaPlayer supplies the player. show then adds this view
 * to the bottom of the anchor and queues messages on ControllerHandler. Those messages refresh
 * progress about once a second while playing and hide the controller after the timeout; touches,
 * keys and clicks call show again to restart that timeout. The seek bar uses a 0 to 1000 scale
 * mapped to and from the player's millisecond positions.
 */
package app.video;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.melveren.muzik.R;
import com.melveren.muzik.models.Video;
import com.melveren.muzik.videos.SimpleVrVideoActivity;
import com.melveren.muzik.videos.VideoPlayerActivity;

import app.share.ShareHelper;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

public class VideoControllerView extends FrameLayout {
    /**
     * Milliseconds the controller stays visible after the last interaction.
     */
    private static final int sDefaultTimeout = 3000;
    /**
     * Message codes handled by ControllerHandler: FADE_OUT hides the controller and SHOW_PROGRESS
     * refreshes the time display.
     */
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;

    public VideoView videoView;

    public ImageButton nextButton;
    public ImageButton prevButton;
    public ImageButton ffwdButton;
    public ImageButton rewButton;
    public ImageButton playPauseButton;
    public ImageButton shareButton;
    public ImageButton vrButton;
    public SeekBar seekBar;
    public TextView durationText;
    public TextView currentTimeText;
    /**
     * True while this view is added to anchorView. show sets it after adding and hideController
     * clears it.
     */
    public boolean showing;
    /**
     * True while the user drags the seek bar; updateProgress returns early then and the progress
     * loop is not rescheduled.
     */
    public boolean dragging;
    /**
     * Whether the rewind and fast-forward buttons are shown when the layout is not compact.
     */
    public boolean showSeekButtons;

    // There are two scenarios that can trigger the seekbar listener to trigger:
    //
    // The first is the user using the touchpad to adjust the posititon of the
    // seekbar's thumb. In this case onStartTrackingTouch is called followed by
    // a number of onProgressChanged notifications, concluded by onStopTrackingTouch.
    // We're setting the field "dragging" to true for the duration of the dragging
    // session to avoid jumps in the position in case of ongoing playback.
    //
    // The second scenario involves the user operating the scroll ball, in this
    // case there WON'T BE onStartTrackingTouch/onStopTrackingTouch notifications,
    // we will simply apply the updated position without suspending regular updates.
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // 3600000 ms is one hour, which keeps the bar from fading while the finger is down;
            // onStopTrackingTouch restores the normal timeout.
            show(3600000);

            dragging = true;

            // Drop pending progress messages so the progress is not
            // updated while the user adjusts the seekbar.
            handler.removeMessages(SHOW_PROGRESS);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (videoView == null || !fromUser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.

                return;
            }

            long duration = videoView.getDuration();
            // Maps the 0 to 1000 scale onto the duration, so progress 250 of a 200000 ms video
            // seeks to 50000 ms. The long arithmetic keeps duration times progress from
            // overflowing int.
            long newposition = (duration * progress) / 1000L;
            videoView.seekTo((int) newposition);
            if(currentTimeText != null)
                currentTimeText.setText(formatTime((int) newposition));
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            dragging = false;

            updateProgress();

            updatePlayPauseIcon();

            show(sDefaultTimeout);

            // Restarts the progress loop whose pending message onStartTrackingTouch removed.
            handler.sendEmptyMessage(SHOW_PROGRESS);
        }
    };

    public ViewGroup anchorView;
    public View controllerView;
    public StringBuilder formatBuilder;
    public Formatter formatter;
    public Handler handler = new ControllerHandler(this);
    /**
     * compact and trackButtonsHidden are read only by bindButtons, to decide which buttons it
     * hides.
     */
    public boolean compact;
    public boolean trackButtonsHidden;
    public OnClickListener nextClickListener;
    public OnClickListener prevClickListener;
    public Context context;

    public String shareUrl;
    public Video video;
    public boolean vrAvailable;

    /**
     * Turns the seek buttons on and keeps the link used for sharing, the video whose VR stream the
     * VR button opens, and whether that button is shown.
     */
    public VideoControllerView(Context context, String shareUrl, Video video, boolean vrAvailable) {
        this(context, true);
        this.shareUrl = shareUrl;
        this.video = video;
        this.vrAvailable = vrAvailable;
    }

    public VideoControllerView(Context context, boolean useFastForward) {
        super(context);
        this.context = context;
        showSeekButtons = useFastForward;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (controllerView != null) {
            bindButtons(controllerView);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch keeps the controller up for the default timeout and is consumed, so it does
        // not reach views underneath.
        show(sDefaultTimeout);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Without a player every key is consumed and nothing happens.
        if (videoView == null) {
            return true;
        }

        int keyCode = event.getKeyCode();
        // True only for the first down event of a press, so a held key or its key-up does not
        // toggle playback again.
        final boolean uniqueDown = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                togglePlayPause();
                show(sDefaultTimeout);
                if (playPauseButton != null) {
                    playPauseButton.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            // Play and pause keys act only when the player is in the opposite state, and are
            // consumed either way.
            if (uniqueDown && !videoView.isPlaying()) {
                videoView.start();
                updatePlayPauseIcon();
                show(sDefaultTimeout);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && videoView.isPlaying()) {
                videoView.pause();
                updatePlayPauseIcon();
                show(sDefaultTimeout);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            // Volume keys go to the default handling without showing the controller.
            return super.dispatchKeyEvent(event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            if (uniqueDown) {
                // Back and menu only hide the controller and are consumed here rather than passed
                // to super.dispatchKeyEvent.
                hideController();
            }
            return true;
        }

        // Any other key shows the controller and then gets normal dispatch.
        show(sDefaultTimeout);
        return super.dispatchKeyEvent(event);
    }

    public OnClickListener pauseClickListener = new OnClickListener() {
        public void onClick(View v) {
            togglePlayPause();
            show(sDefaultTimeout);
        }
    };

    public OnClickListener shareClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            ShareHelper.shareVideo(context, shareUrl);
        }
    };

    public OnClickListener vrClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the VR player with the video's VR stream URL and finishes the current screen.
            // The context must be a VideoPlayerActivity for this cast to succeed.
            Intent vrVideoIntent = new Intent(context, SimpleVrVideoActivity.class);
            vrVideoIntent.putExtra(SimpleVrVideoActivity.URL_EXTRA_KEY, video.getStreamUrlVR());
            context.startActivity(vrVideoIntent);
            ((VideoPlayerActivity)context).finish();
        }
    };

    /**
     * Only disables buttons the player cannot support. setEnabled calls this after enabling, so
     * those limits still apply.
     */
    public final void updateButtonStates() {
        if (videoView == null) {
            return;
        }

        try {
            if (playPauseButton != null && !videoView.canPause())
                playPauseButton.setEnabled(false);

            if (rewButton != null && !videoView.canSeekBackward())
                rewButton.setEnabled(false);

            if (ffwdButton != null && !videoView.canSeekForward())
                ffwdButton.setEnabled(false);
        } catch (IncompatibleClassChangeError ex) {
            // Players without these capability checks leave the buttons as they are
        }
    }

    public final void togglePlayPause() {
        if (videoView == null) {
            return;
        }

        if (videoView.isPlaying()) {

            videoView.pause();
        }
        else {
            videoView.start();
        }
        updatePlayPauseIcon();
    }

    /**
     * Detaches the controller and stops the progress loop. A removeView failure is ignored and
     * showing is still cleared, so the next show adds the view again.
     */
    public void hideController() {
        if (anchorView == null) {
            return;
        }
        try {
            anchorView.removeView(this);
            handler.removeMessages(SHOW_PROGRESS);
        } catch (IllegalArgumentException ex) {
        }
        showing = false;
    }

    /**
     * Static with a weak reference, so delayed messages in the queue do not keep the controller
     * alive. Messages are dropped once the view is gone or has no player.
     */
    public static class ControllerHandler extends Handler {

        public final WeakReference<VideoControllerView> viewRef;

        public ControllerHandler(VideoControllerView view) {
            super();
            viewRef = new WeakReference<>(view);
        }

        @Override public void handleMessage(Message msg) {
            VideoControllerView view = viewRef.get();
            if (view == null || view.videoView == null) {
                return;
            }

            int pos;
            switch (msg.what) {
                case FADE_OUT:
                    view.hideController();
                    break;
                case SHOW_PROGRESS:
                    pos = view.updateProgress();
                    if (!view.dragging && view.showing && view.videoView.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        // Rescheduled only while visible, playing and not dragging; otherwise the
                        // loop stops until show or onStopTrackingTouch sends a new message. The
                        // delay aligns refreshes to whole seconds: at 12345 ms the next one comes
                        // after 1000 - 345 = 655 ms.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    }

    /**
     * Needs the formatter that bindButtons creates. For example, 3725000 ms is 3725 s, giving
     * 1:02:05, while 65000 ms gives 01:05.
     */
    public final String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The formatter writes into formatBuilder, so it is emptied first; otherwise each result
        // would hold all earlier ones.
        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Returns the current position in milliseconds, or 0 when there is no player or the user is
     * dragging.
     */
    public final int updateProgress() {
        if (videoView == null || dragging) {
            return 0;
        }

        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
            int percent = videoView.getBufferPercentage();
            // The buffer percentage of 0 to 100 is scaled by 10 to the same 0 to 1000 range.
            seekBar.setSecondaryProgress(percent * 10);
        }

        if (durationText != null)
            durationText.setText(formatTime(duration));
        if(currentTimeText != null)
            currentTimeText.setText(formatTime(position));

        return position;
    }


    public OnClickListener rewindClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (videoView == null)
                return;

            int pos = videoView.getCurrentPosition();
            pos -= 5000; // milliseconds
            // Seeks 5 seconds back and redraws the progress at once instead of waiting for the
            // next refresh.
            videoView.seekTo(pos);
            updateProgress();

            show(sDefaultTimeout);
        }
    };

    public OnClickListener forwardClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (videoView == null)
                return;

            int pos = videoView.getCurrentPosition();
            // Jumps 15 seconds ahead, three times the rewind step.
            pos += 15000; // milliseconds
            videoView.seekTo(pos);
            updateProgress();
            show(sDefaultTimeout);
        }
    };

    /**
     * Looks up each control in root, wires its listener and sets its visibility. It also creates
     * the formatter that formatTime needs, so it must run before any time is displayed.
     */
    public final void bindButtons(View root) {
        playPauseButton = root.findViewById(R.id.pause);
        if (playPauseButton != null) {
            playPauseButton.requestFocus();
            playPauseButton.setOnClickListener(pauseClickListener);
        }

        shareButton = root.findViewById(R.id.ibtn_share_video);
        if (shareButton != null) {
            shareButton.requestFocus();
            shareButton.setOnClickListener(shareClickListener);
        }

        vrButton = root.findViewById(R.id.ibtn_vr_video);
        if (vrButton != null) {
            vrButton.requestFocus();
            vrButton.setOnClickListener(vrClickListener);
        }

        // The VR button shows only when a VR stream was reported available.
        if (vrAvailable)
            vrButton.setVisibility(VISIBLE);
        else
            vrButton.setVisibility(GONE);

        ffwdButton = root.findViewById(R.id.ffwd);
        if (ffwdButton != null) {
            ffwdButton.setOnClickListener(forwardClickListener);
            // In the compact layout the seek buttons keep the visibility their layout gives them.
            if (!compact) {
                ffwdButton.setVisibility(showSeekButtons ? VISIBLE : GONE);
            }
        }

        rewButton = root.findViewById(R.id.rew);
        if (rewButton != null) {
            rewButton.setOnClickListener(rewindClickListener);
            if (!compact)
                rewButton.setVisibility(showSeekButtons ? VISIBLE : GONE);
        }

        // By default these are hidden.
        nextButton = root.findViewById(R.id.next);
        if (nextButton != null && !compact && !trackButtonsHidden)
            nextButton.setVisibility(GONE);

        prevButton = root.findViewById(R.id.prev);
        if (prevButton != null && !compact && !trackButtonsHidden)
            prevButton.setVisibility(GONE);

        seekBar = root.findViewById(R.id.mediacontroller_progress);
        if (seekBar != null) {
            if (seekBar instanceof SeekBar) {
                seekBar.setOnSeekBarChangeListener(seekBarListener);
            }
            // 1000 steps, the scale that updateProgress and onProgressChanged convert to and from.
            seekBar.setMax(1000);
        }

        durationText = root.findViewById(R.id.time);
        currentTimeText = root.findViewById(R.id.time_current);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        // Called last so next and previous are already looked up when their listeners are
        // attached.
        bindNavListeners();
    }

    public final void bindNavListeners() {
        // Next and previous stay disabled until a click listener is assigned for them.
        if (nextButton != null) {
            nextButton.setOnClickListener(nextClickListener);
            nextButton.setEnabled(nextClickListener != null);
        }

        if (prevButton != null) {
            prevButton.setOnClickListener(prevClickListener);
            prevButton.setEnabled(prevClickListener != null);
        }
    }

    public View createControllerView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; setAnchorView supplies the layout params when adding it.
        controllerView = inflater.inflate(R.layout.media_controller, null);

        bindButtons(controllerView);

        return controllerView;
    }

    public void setAnchorView(ViewGroup view) {
        anchorView = view;

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Earlier content is removed so repeated calls do not stack several controller layouts.
        removeAllViews();
        View v = createControllerView();
        addView(v, frameParams);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (playPauseButton != null) {
            playPauseButton.setEnabled(enabled);
        }
        if (ffwdButton != null) {
            ffwdButton.setEnabled(enabled);
        }
        if (rewButton != null) {
            rewButton.setEnabled(enabled);
        }
        if (nextButton != null) {
            nextButton.setEnabled(enabled && nextClickListener != null);
        }
        if (prevButton != null) {
            prevButton.setEnabled(enabled && prevClickListener != null);
        }
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }

        // Runs after enabling so buttons the player cannot support are disabled again.
        updateButtonStates();

        super.setEnabled(enabled);
    }

    public void setMediaPlayer(VideoView player) {
        videoView = player;
        updatePlayPauseIcon();
    }

    public void showDefault() {
        show(sDefaultTimeout);
    }

    public void show(int timeout) {
        // The showing flag keeps the view from being added to the anchor twice. Without an anchor,
        // only the icon and the queued messages are updated.
        if (!showing && anchorView != null) {
            updateProgress();

            if (playPauseButton != null)
                playPauseButton.requestFocus();

            updateButtonStates();

            FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            // Full width at the bottom of the anchor, as tall as its content.
            anchorView.addView(this, tlp);
            showing = true;
        }
        updatePlayPauseIcon();
        // Sent on every call, so it starts the progress loop or refreshes it at once.
        handler.sendEmptyMessage(SHOW_PROGRESS);

        Message msg = handler.obtainMessage(FADE_OUT);
        // A timeout of 0 adds no fade-out and leaves any one already queued in place. Any other
        // value pushes the fade-out back to timeout ms from now.
        if (timeout != 0) {
            handler.removeMessages(FADE_OUT);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    public void updatePlayPauseIcon() {
        // Does nothing until the layout is bound and a player is set.
        if (controllerView == null || playPauseButton == null || videoView == null) {
            return;
        }

        if (videoView.isPlaying())
            playPauseButton.setImageResource(R.drawable.ic_media_pause);
        else
            playPauseButton.setImageResource(R.drawable.ic_media_play);
    }
}
