/*
 * Reserves fixed-size gaps between items of a LinearLayoutManager list without drawing anything,
 * using a pixel size read from a dimension resource. Each item except adapter position 0 (unless
 * drawFirst) gets the gap on its leading edge. With drawLast, the final item also gets it on its
 * trailing edge.
 */
package session;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SizedDividerDecoration extends RecyclerView.ItemDecoration {

    public final int dividerSize;

    public int orientation = -1;

    public boolean drawFirst = false;
    public boolean drawLast = false;

    public SizedDividerDecoration(Context context, int dividerSizeId) {
        // getDimensionPixelSize converts the dimension to whole pixels.
        this.dividerSize = context.getResources().getDimensionPixelSize(dividerSizeId);
    }

    public SizedDividerDecoration(Context context, int dividerSizeId, boolean drawFirst, boolean drawLast) {
        this(context, dividerSizeId);
        this.drawFirst = drawFirst;
        this.drawLast = drawLast;
    }

    public final int resolveOrientation(RecyclerView parent) {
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

        // A zero size skips all work, including the orientation check.
        if (dividerSize == 0) {
            return;
        }

        // Orientation is resolved before the position check, so a non-linear layout manager throws
        // even for unbound views.
        if (orientation == -1) {
            resolveOrientation(parent);
        }

        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || (position == 0 && !drawFirst)) {
            return;
        }

        // Example: size 8, vertical, 5 items, drawFirst false, drawLast true. Item 0 gets nothing,
        // items 1 to 3 get top 8, and item 4 gets top 8 and bottom 8.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = dividerSize;
            if (drawLast && position == state.getItemCount() - 1) {
                outRect.bottom = outRect.top;
            }
        } else {
            outRect.left = dividerSize;
            if (drawLast && position == state.getItemCount() - 1) {
                outRect.right = outRect.left;
            }
        }

    }
}
