/*
 * Both methods take no arguments, so the row itself decides how each state looks.
 */
package app.recycler.touch;

/**
 * A list row that shows when it is picked up for a drag or swipe and when it is let go.
 */
public interface DraggableViewHolder {
    void onItemSelected();

    void onItemClear();
}
