/*
 * ViewPager that posts scrollOnce on a main-thread handler; each run moves one page and posts
 * itself again while autoScroll is true. startAutoScroll and stopAutoScroll switch that loop on
 * and off. Touches pause it and resume it on release, and detaching from the window drops the
 * pending run.
 */
package com.melveren.muzik.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns its pages by itself every interval ms, to the right (direction 1) or to
 * the left (0), wrapping around when cycle is set.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollOnce = this::scrollOnce;
    private long interval = 1500;
    private int direction = RIGHT;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private double autoScrollDurationFactor = 1.0;
    private boolean autoScroll;
    private boolean stoppedByTouch;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Dropping any pending run first keeps repeated starts from stacking several loops.
        handler.removeCallbacks(scrollOnce);
        // The first wait is interval; later waits are scaled by autoScrollDurationFactor.
        handler.postDelayed(scrollOnce, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollOnce);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter or only one page nothing moves, but the loop keeps rescheduling.
        if (count > 1) {
            int next = direction == LEFT ? getCurrentItem() - 1 : getCurrentItem() + 1;
            if (next < 0 || next >= count) {
                if (cycle) {
                    // Past an end with cycle set, it jumps without animation: with 5 pages going
                    // right from page 4, next is 5, so it goes to page 0, and going left from 0 it
                    // goes to 4. Without cycle it stays where it is.
                    setCurrentItem(next < 0 ? count - 1 : 0, false);
                }
            } else {
                setCurrentItem(next, true);
            }
        }
        if (autoScroll) {
            handler.postDelayed(scrollOnce, (long) (interval * autoScrollDurationFactor));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            // Only a touch that actually paused scrolling sets stoppedByTouch, so lifting a finger
            // never starts scrolling that was off.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the posted run so it does not fire on a detached view; autoScroll keeps its
        // value.
        handler.removeCallbacks(scrollOnce);
        super.onDetachedFromWindow();
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /**
     * Stretches the wait after each automatic turn by this factor.
     */
    public void setAutoScrollDurationFactor(double autoScrollDurationFactor) {
        this.autoScrollDurationFactor = autoScrollDurationFactor;
    }
}
