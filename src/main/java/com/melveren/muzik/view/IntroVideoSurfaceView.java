/*
 * Plays a looping video from a raw resource on its own surface. The constructor creates a player
 * and registers the view for surface callbacks; surfaceCreated loads and prepares the video only
 * when the surface is not flagged destroyed, then attaches the display and starts.
 * surfaceDestroyed pauses the video and sets the flag, detaching from the window releases the
 * player, and reattaching builds a fresh one and clears the flag.
 */
package com.melveren.muzik.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.melveren.muzik.R;

import java.io.IOException;

public class IntroVideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public MediaPlayer mediaPlayer;
    // for handling the destroyed case for video in background
    public boolean destroyed = false;
    public IntroVideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMediaPlayer();
    }
    public final void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        getHolder().addCallback(this);
    }
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // After surfaceDestroyed the player keeps its prepared source, so a recreated surface only
        // gets the display back and resumes.
        if(!destroyed) {
            AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.tt_video);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        /* For fixing the screen size */
        ViewGroup.LayoutParams videoViewLayoutParams = getLayoutParams();
        // Pins the layout size to the current pixel size so later layout passes keep it.
        videoViewLayoutParams.width = getWidth();
        videoViewLayoutParams.height = getHeight();
        setLayoutParams(videoViewLayoutParams);
        mediaPlayer.setDisplay(getHolder());
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        // A player released on detach is recreated here and the flag is cleared, so the next
        // surfaceCreated loads the video again.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            destroyed = false;
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer != null) {
            // Nulling the field after release lets onAttachedToWindow tell that a new player is
            // needed.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // when the surface is destroyed pause the video
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        mediaPlayer.pause();
        destroyed = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

}
