/*
 * Extends LinearLayoutManager so that a RecyclerView whose measure spec is not EXACTLY on both
 * axes sizes itself to its content. onMeasure measures children one at a time through
 * measureChild. measureChild takes each view from the Recycler, measures it with padding, margins
 * and decoration insets, writes its outer size into the shared childSize buffer, and recycles the
 * view. onMeasure sums these sizes along the scroll axis and takes the cross-axis size from the
 * first item. It stops once a bounded spec is filled.
 */
package session;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import androidx.core.view.ViewCompat;

public class AutoMeasureLayoutManager extends LinearLayoutManager {
    /**
     * Width and height of the most recently measured child. When an item is not measured, its slot
     * keeps the previous value, and that value is counted again for the item.
     */
    public final int[] childSize = new int[2];
    /**
     * Scroll-axis size assumed for items before any child has been measured; fillChildSize seeds
     * it into childSize.
     */
    public int defaultChildSize = 100;
    /**
     * When true, onMeasure skips view measurement and counts every item as childSize.
     */
    public boolean skipChildMeasure;
    public final Rect decorInsets = new Rect();
    public static Field insetsDirtyField;
    public static boolean reflectionAllowed = true;
    public int overScrollMode = 0;
    public final RecyclerView recyclerView = null;

    public AutoMeasureLayoutManager(Context context) {
        super(context);
    }

    // Sets the private mInsetsDirty flag via reflection; disabled after the first failure.
    public static void markInsetsDirty(RecyclerView.LayoutParams lp) {
        if (!reflectionAllowed) {
            return;
        }
        try {
            // The field is looked up once and then reused for every later call.
            if (insetsDirtyField == null) {
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(lp, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            disableInsetsReflection();
        }
    }

    /**
     * Seeds childSize only while both entries are zero, which happens on first use or after
     * setOrientation resets it. In vertical mode, a width of 1080 gives {1080, 100}; horizontal
     * mode mirrors this.
     */
    public final void fillChildSize(int widthSpec, int heightSpec, boolean vertical) {
        if (childSize[0] == 0 && childSize[1] == 0) {
            if (vertical) {
                childSize[0] = widthSpec;
                childSize[1] = defaultChildSize;
                return;
            }
            childSize[0] = defaultChildSize;
            childSize[1] = heightSpec;
        }
    }

    public final void onMissingItem(int itemIndex) {
    }

    public static int makeUnspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * The sizes passed here act as parent sizes for getChildMeasureSpec. The unspecified spec is 0
     * along the scroll axis, and canScroll is true on that axis, so a WRAP_CONTENT child gets an
     * UNSPECIFIED spec there. On IndexOutOfBoundsException, outSize is left untouched.
     */
    public final void measureChild(RecyclerView.Recycler recycler, int itemIndex, int widthSpec, int heightSpec, int[] outSize) {
        View child;
        try {
            child = recycler.getViewForPosition(itemIndex);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        int hMargin = lp.leftMargin + lp.rightMargin;
        int vMargin = lp.topMargin + lp.bottomMargin;
        // Marking the insets dirty makes calculateItemDecorationsForChild recompute this child's
        // decoration offsets instead of reusing cached ones.
        markInsetsDirty(lp);
        calculateItemDecorationsForChild(child, decorInsets);
        int hDecoration = getLeftDecorationWidth(child) + getRightDecorationWidth(child);
        int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);
        child.measure(RecyclerView.LayoutManager.getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecoration, lp.width, canScrollHorizontally()), RecyclerView.LayoutManager.getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecoration, lp.height, canScrollVertically()));
        // The decorated size already includes the decoration insets, so only the margins are
        // added. For example, a 200px view with 8px of decoration and margins of 4+4 stores 216.
        outSize[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        outSize[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;
        // Flagged dirty again so that the next real layout pass recalculates insets for the view's
        // actual position.
        markInsetsDirty(lp);
        recycler.recycleView(child);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int size;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // Mode 0 is MeasureSpec.UNSPECIFIED and 1073741824 is MeasureSpec.EXACTLY. Any mode other
        // than UNSPECIFIED bounds the axis.
        boolean measureHorizontallyLimit = widthMode != 0;
        boolean measureVerticallyLimit = heightMode != 0;
        boolean horizontalFullyMatch = widthMode == 1073741824;
        boolean verticalFullyMatch = heightMode == 1073741824;
        int unspecifiedSpec = makeUnspecifiedSpec();
        if (horizontalFullyMatch && verticalFullyMatch) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        boolean vertical = getOrientation() == 1;
        fillChildSize(widthSize, heightSize, vertical);
        recycler.clear();
        // Positions at or beyond the state's count are not fetched from the recycler. For them,
        // onMissingItem is called and the previous childSize is counted.
        int stateItemCount = state.getItemCount();
        int adapterItemCount = getItemCount();
        int width = 0;
        int height = 0;
        // Example: vertical, AT_MOST 500 tall, each item 120. The running heights are 120, 240,
        // 360, 480, 600, the loop breaks at the fifth item, and 600 plus padding is clamped to 500
        // below.
        for (int i = 0; i < adapterItemCount; i++) {
            if (vertical) {
                if (!skipChildMeasure) {
                    if (i < stateItemCount) {
                        measureChild(recycler, i, widthSize, unspecifiedSpec, childSize);
                    } else {
                        onMissingItem(i);
                    }
                }
                height += childSize[1];
                if (i == 0) {
                    width = childSize[0];
                }
                if (measureVerticallyLimit && height >= heightSize) {
                    break;
                }
            } else {
                if (!skipChildMeasure) {
                    if (i < stateItemCount) {
                        measureChild(recycler, i, unspecifiedSpec, heightSize, childSize);
                    } else {
                        onMissingItem(i);
                    }
                }
                width += childSize[0];
                if (i == 0) {
                    height = childSize[1];
                }
                if (measureHorizontallyLimit && width >= widthSize) {
                    break;
                }
            }
        }
        // An exact axis takes the spec size. Otherwise the size is content plus padding, capped at
        // the spec size when the axis is bounded.
        int measuredWidth = horizontalFullyMatch ? widthSize : width + getPaddingLeft() + getPaddingRight();
        if (measureHorizontallyLimit) {
            measuredWidth = Math.min(measuredWidth, widthSize);
        }
        int measuredHeight = verticalFullyMatch ? heightSize : height + getPaddingTop() + getPaddingBottom();
        if (measureVerticallyLimit) {
            measuredHeight = Math.min(measuredHeight, heightSize);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null && this.overScrollMode == 1) {
            RecyclerView recyclerView2 = recyclerView;
            // Mode 2 is OVER_SCROLL_NEVER, used when content along the scroll axis is unbounded or
            // smaller than the available size. Mode 0 is OVER_SCROLL_ALWAYS, used when the content
            // fills it.
            if ((vertical && (!measureVerticallyLimit || measuredHeight < heightSize)) || (!vertical && (!measureHorizontallyLimit || measuredWidth < widthSize))) {
                size = 2;
            } else {
                size = 0;
            }
            ViewCompat.setOverScrollMode(recyclerView2, size);
        }
    }

    /**
     * The flag is static, so this disables the reflection for every instance.
     */
    public static void disableInsetsReflection() {
        reflectionAllowed = false;
    }

    @Override
    public void setOrientation(int orientation) {
        // LinearLayoutManager's constructor calls setOrientation before this class's field
        // initializers run, while childSize is still null. On a real orientation change, zeroing
        // the buffer makes fillChildSize reseed it for the new axis.
        if (childSize != null && getOrientation() != orientation) {
            childSize[0] = 0;
            childSize[1] = 0;
        }
        super.setOrientation(orientation);
    }
}
