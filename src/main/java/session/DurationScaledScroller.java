/*
 * Scroller whose startScroll forwards the requested duration multiplied by scrollFactor, keeping
 * the given interpolator.
 */
package session;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Stock {@link Scroller} that has had the scroll duration scaled.
 */
public class DurationScaledScroller extends Scroller {

    public double scrollFactor = 1d;

    public DurationScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to int; for example, 250 ms at a factor of 1.5 becomes 375.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }

}
