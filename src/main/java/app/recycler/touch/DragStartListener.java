/*
 * Receives the view holder whose drag should begin.
 */
package app.recycler.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface DragStartListener
{
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
