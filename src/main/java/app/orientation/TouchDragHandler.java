/*
 * Turns touches on a view into drag deltas passed to DragCallback.drag, horizontal only unless
 * verticalScroll is set, and turns flings into a per-frame series of further drag calls. onTouch
 * records the down and last points, and feeds the GestureDetector only when enabled and
 * gestureEnabled are both set. The inner FlingGestureListener reads and resets those same points
 * and flags. A release close to the down point counts as a tap and calls onLoadStarted on the
 * callback's PageLoadListener.
 */
package app.orientation;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * Dispatches touch events to a {@link DragCallback}.
 * 
 */
public class TouchDragHandler implements View.OnTouchListener {
  public final DragCallback callback;
  public PointF lastPoint = new PointF();
  public PointF downPoint = new PointF();
  public final float touchSlop;
  public boolean dragging;
  /** Enables dragging and flings. */
  public boolean enabled = true;
  /** Vertical scroll and flings are disabled by default. */
  public boolean verticalScroll = false;
  /** Gesture detection is disabled by default. */
  public boolean gestureEnabled = false;
  public final GestureDetector gestureDetector;

  public TouchDragHandler(Context context, View targetView, DragCallback callback) {
    gestureDetector = new GestureDetector(context, new FlingGestureListener(context, targetView));
    this.callback = callback;
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setGestureEnabled(boolean gestureEnabled) {
    this.gestureEnabled = gestureEnabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setVerticalScroll(boolean verticalScroll) {
    this.verticalScroll = verticalScroll;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (enabled && gestureEnabled) {
      gestureDetector.onTouchEvent(event);
    }

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downPoint.set(event.getX(), event.getY());
        lastPoint.set(event.getX(), event.getY());
        // Asks the parent not to intercept, so later move events reach this listener until it
        // hands them back.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        dragging = false;
        return true;
      case MotionEvent.ACTION_MOVE:
        if (!enabled) {
          v.getParent().requestDisallowInterceptTouchEvent(false);
          return false;
        }

        // Example with touchSlop 8 and a down at (100,100): a move to (104,112) has dy 12 > 8 and
        // no drag yet, so the parent gets the gesture back and drag is not called.
        if (!dragging && Math.abs(event.getY() - downPoint.y) > touchSlop && !verticalScroll) {
          v.getParent().requestDisallowInterceptTouchEvent(false);
          return false;
        }

        if (!dragging && Math.abs(event.getX() - downPoint.x) > touchSlop) {
          dragging = true;
        }

        // Deltas are measured from the previous event, not the down point. drag is called on every
        // move that reaches here, even before dragging is set.
        callback.drag(event.getX() - lastPoint.x, verticalScroll ? event.getY() - lastPoint.y : 0);
        lastPoint.set(event.getX(), event.getY());
        return true;
      case MotionEvent.ACTION_UP:
        // && binds tighter than ||, so a disabled handler treats every release as a tap. Otherwise
        // both offsets must stay under touchSlop; for example, a down at (100,100) and an up at
        // (103,105) with slop 8 counts as a tap.
        if (!enabled || Math.abs(event.getX() - downPoint.x) < touchSlop
            && Math.abs(event.getY() - downPoint.y) < touchSlop) {
          callback.getLoadListener().onLoadStarted();
        }
        v.getParent().requestDisallowInterceptTouchEvent(false);
        return true;
    }
    
    return false;
  }
  
  /** Turns flings into animated drags. */
  public class FlingGestureListener implements GestureDetector.OnGestureListener {
    public final Context context;
    public final View view;
    public final OverScroller scroller;

    public FlingGestureListener(Context context, View view) {
      this.context = context;
      this.view = view;
      this.scroller = new OverScroller(context);
      scroller.setFriction(0.1F);
    }
    
    public final void fling(int velocityX, int velocityY) {
      view.getParent().requestDisallowInterceptTouchEvent(false);
      // Ignore flings slower than the system minimum.
      int minFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
      // Example: velocities 300 and 400 give a speed of 500, which must reach the scaled minimum.
      if (Math.hypot(velocityX, velocityY) < minFling) return;
      scroller.forceFinished(true);
      final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      // The fling starts at lastPoint with bounds of 100 screen widths each way. Vertical speed
      // and bounds stay zero unless verticalScroll is set.
      scroller.fling(
          Math.round(lastPoint.x),
          Math.round(lastPoint.y),
          Math.round(velocityX),
          verticalScroll ? Math.round(velocityY) : 0,
          -100 * metrics.widthPixels,
          100 * metrics.widthPixels,
          verticalScroll ? -100 * metrics.heightPixels : 0,
          verticalScroll ? 100 * metrics.heightPixels : 0,
          0,
          0);
      final PointF point = new PointF(lastPoint.x, lastPoint.y);
      view.postOnAnimation(
          new Runnable() {
            @Override
            public void run() {
              // Each frame passes the change since the previous frame to drag and reposts itself
              // until the scroller finishes, which onDown forces on a new touch.
              if (!scroller.isFinished()) {
                scroller.computeScrollOffset();
                callback.drag(
                    scroller.getCurrX() - point.x,
                    verticalScroll ? scroller.getCurrY() - point.y : 0);
                point.set(scroller.getCurrX(), scroller.getCurrY());
                // x is capped at the screen width, so a later fling starts no further right than
                // that.
                lastPoint.set(Math.min(scroller.getCurrX(), metrics.widthPixels), scroller.getCurrY());
                view.postOnAnimation(this);
              }
            }
          });
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {}

    @Override
    public boolean onScroll(MotionEvent e, MotionEvent e2, float distanceX, float distanceY) {
      // Drag will be implemented in onTouch directly.
      return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {}

    @Override
    public boolean onFling(
        MotionEvent eventDown, MotionEvent eventUp, float velocityX, float velocityY) {
      // Both points are reset from the fling's own events, so the animation starts where the
      // finger lifted.
      downPoint.set(eventDown.getX(), eventDown.getY());
      lastPoint.set(eventUp.getX(), eventUp.getY());
      fling(Math.round(velocityX), Math.round(velocityY));
      return true;
    }
    
    @Override
    public boolean onDown(MotionEvent e) {
      // Stop fling on tap down.
      scroller.forceFinished(true);
      return false;
    }
  }

  public interface DragCallback {
    void drag(float dx, float dy);
    PageLoadListener getLoadListener();
  }
}
