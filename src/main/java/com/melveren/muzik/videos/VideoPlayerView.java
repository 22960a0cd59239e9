/*
 * A VideoView that, on completion, resets its MediaPlayer, reattaches the view's surface holder
 * and then calls onReset on each registered CompletionListener in list order. The constructor
 * installs this handler through super. The public setOnCompletionListener override throws, so
 * callers cannot replace it and must add to listeners instead.
 */
package com.melveren.muzik.videos;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerView extends VideoView
{
    /**
     * Callers register directly in this list. It starts with room for one entry, and an empty list
     * means completion only resets the player.
     */
    public final List<CompletionListener> listeners;
    
    public VideoPlayerView(final Context context, final AttributeSet set) {
        super(context, set);
        this.listeners = new ArrayList<CompletionListener>(1);
        this.setupCompletionListener();
    }
    
    private void onCompletion(final MediaPlayer mediaPlayer) {
        // Resetting returns the player to its idle state, so setDisplay hands it the view's
        // surface holder again before the listeners run.
        mediaPlayer.reset();
        mediaPlayer.setDisplay(this.getHolder());
        for (final CompletionListener listener : this.listeners) {
            listener.onReset();
        }
    }
    
    public final void setupCompletionListener() {
        // Calls super explicitly because this class's own override throws.
        super.setOnCompletionListener(mediaPlayer -> this.onCompletion(mediaPlayer));
    }
    
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
    
    // Completion is handled internally; outside listeners are not supported
    @Override
    public void setOnCompletionListener(final MediaPlayer.OnCompletionListener onCompletionListener) {
        throw new UnsupportedOperationException();
    }
    
    public interface CompletionListener
    {
        void onReset();
    }
}
