/*
 * Draws a drawable divider between items of a RecyclerView laid out by a LinearLayoutManager.
 * getItemOffsets reserves a gap, sized by the drawable's intrinsic height or width, before each
 * item. It skips adapter position 0 unless drawFirst is set, and with drawLast it also reserves a
 * gap after the last item. onDrawOver then paints the drawable into those gaps, over the items.
 * Both paths share the orientation that resolveOrientation caches once.
 */
package session;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    /**
     * -1 means not yet resolved. Once resolved, the field holds HORIZONTAL (0) or VERTICAL (1) and
     * is never re-read, so later orientation changes on the layout manager are not picked up.
     */
    public int orientation = -1;

    public boolean drawFirst = false;
    public boolean drawLast = false;

    public DrawableDividerDecoration(Context context, int dividerId) {
        this.divider = ContextCompat.getDrawable(context, dividerId);
    }

    public DrawableDividerDecoration(Context context, int dividerId, boolean drawFirst, boolean drawLast) {
        this(context, dividerId);
        this.drawFirst = drawFirst;
        this.drawLast = drawLast;
    }

    public final int resolveOrientation(RecyclerView parent) {
        // Any other layout manager throws IllegalStateException at the first offset or draw pass.
        if (orientation == -1) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager)parent.getLayoutManager()).getOrientation();
            } else {
                throw new IllegalStateException(
                        "DividerItemDecoration can only be used with a LinearLayoutManager.");
            }
        }
        return orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position get no offset, and this check runs before orientation
        // is resolved.
        if (position == RecyclerView.NO_POSITION || (position == 0 && !drawFirst)) {
            return;
        }

        if (orientation == -1) {
            resolveOrientation(parent);
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the leading edge is reserved, so the gap between two items belongs to the lower
            // one. The final item gets a trailing gap of the same size.
            outRect.top = divider.getIntrinsicHeight();
            if (drawLast && position == state.getItemCount() - 1) {
                outRect.bottom = outRect.top;
            }
        } else {
            outRect.left = divider.getIntrinsicWidth();
            if (drawLast && position == state.getItemCount() - 1) {
                outRect.right = outRect.left;
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }

        // Resolving here as well covers a draw pass that comes before any offsets were requested.
        int orientation = this.orientation == -1 ? resolveOrientation(parent) : this.orientation;

        // Initialization needed to avoid compiler error
        int left = 0, right = 0, top = 0, bottom = 0, size;
        int orientation2 = orientation;
        int childCount = parent.getChildCount();

        // Vertical dividers span the parent's width inside its padding, so only top and bottom
        // change per child. Horizontal mode swaps the axes.
        if (orientation2 == LinearLayoutManager.VERTICAL) {
            size = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else { //horizontal
            size = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        // Indices count attached child views, not adapter positions.
        int start = drawFirst ? 0 : 1;
        for (int i = start; i < childCount; i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation2 == LinearLayoutManager.VERTICAL) {
                // The divider sits just above the child's top margin, in the reserved gap. For
                // example, a child top of 100, a topMargin of 4 and a divider height of 2 give
                // bounds 94..96.
                top = child.getTop() - params.topMargin - size;
                bottom = top + size;
            } else { //horizontal
                left = child.getLeft() - params.leftMargin - size;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        if (drawLast && childCount > 0) {
            View child = parent.getChildAt(childCount - 1);
            int itemPosition = parent.getChildAdapterPosition(child);
            // The trailing divider is drawn only when the last attached child is the adapter's
            // final item.
            if (itemPosition == state.getItemCount() - 1) {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (orientation2 == LinearLayoutManager.VERTICAL) {
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + size;
                } else { //horizontal
                    left = child.getRight() + params.rightMargin;
                    right = left + size;
                }
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
