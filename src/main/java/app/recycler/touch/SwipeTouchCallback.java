/*
 * Drives RecyclerView drag and swipe gestures through ItemTouchHelper and forwards their results
 * to an ItemTouchListener. A move between two holders of the same view type becomes onItemMove,
 * and a finished swipe becomes onItemDismiss. Holders that implement DraggableViewHolder are told
 * when they are picked up and when they are released. On release the item's alpha is reset and the
 * adapter is told to rebind everything. Long-press dragging is off, so a drag has to be started by
 * calling startDrag on the helper.
 */
package app.recycler.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import threading.BackgroundExecutor;

public class SwipeTouchCallback extends ItemTouchHelper.Callback
{
    public final ItemTouchListener listener;

    public SwipeTouchCallback(ItemTouchListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void clearView(final RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        super.clearView(recyclerView, viewHolder);

        // Restores full opacity, undoing the fade applied in onChildDraw during a swipe.
        viewHolder.itemView.setAlpha(1.0f);

        if (viewHolder instanceof DraggableViewHolder) {
            ((DraggableViewHolder) viewHolder).onItemClear();
        }

        // The full adapter refresh is handed to BackgroundExecutor instead of being run inline.
        BackgroundExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        final int dragFlags;

        // Grids allow dragging in all four directions; linear lists allow only up and down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }

        // The second argument is the set of swipe directions, passed here as 0.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled()
    {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled()
    {
        return true;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                            float dY, int actionState, boolean isCurrentlyActive)
    {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade the item out as it is swiped away
            float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            // For an item 400 px wide swiped 100 px, alpha is 1 - 100/400 = 0.75; a swipe of the
            // full width reaches 0.
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target)
    {
        // Items of different view types cannot trade places, so this drag target is rejected.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // The listener's boolean result is ignored, and the move is always reported as accepted.
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
    {
        // Only the start of a drag or swipe selects the holder; the idle state passed on release
        // is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof DraggableViewHolder) {
                ((DraggableViewHolder) viewHolder).onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
    {
        // The holder's adapter position at the end of the swipe is passed to the listener as the
        // dismissed position.
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
