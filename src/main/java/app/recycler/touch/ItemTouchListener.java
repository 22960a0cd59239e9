/*
 * Receives item moves by adapter position, and single-position dismissals.
 */
package app.recycler.touch;

public interface ItemTouchListener
{
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
