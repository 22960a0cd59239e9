/*
 * Shows picked items as removable entries. Each item is a TripleString whose name is the identity
 * key, whose type holds an image URI and whose extra is the visible title. addItem skips an item
 * whose name is already present. A remove tap tells the listener the name, drops the row and then
 * reports the new size. getSelectedItems returns the live list, so changes made through it skip
 * the redraw calls.
 */
package app.home2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import de.hdodenhof.circleimageview.CircleImageView;

import app.model.TripleString;

import java.util.ArrayList;

public class SelectedItemsAdapter extends RecyclerView.Adapter<SelectedItemsAdapter.SelectedViewHolder>{

    public Context context;
    public ArrayList<TripleString> selectedItems = new ArrayList<>();
    /**
     * Must be set before any remove tap, which calls it without a null check.
     */
    public SelectedItemListener listener;

    public SelectedItemsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SelectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seleced_list_item, parent, false);

        return new SelectedViewHolder(view);
    }

    /**
     * onItemRemoved sees the list with the item still present; onSizeChanged gets the size after
     * removal, e.g. 3 items become 2.
     */
    private void onRemoveClick(int position, View view){

        listener.onItemRemoved(selectedItems.get(position).getName());

        // removeItemAt follows with a full redraw, which rebinds every row and so refreshes the
        // positions captured in the click lambdas.
        SelectedItemsAdapter.this.notifyItemRemoved(position);
        removeItemAt(position);
        listener.onSizeChanged(selectedItems.size());

    }

    @Override
    public void onBindViewHolder(@NonNull SelectedViewHolder holder, int position) {
        // The type field is parsed as the image URI and the extra field becomes the title.
        Glide.with(context)
                .load(Uri.parse(selectedItems.get(position).getType()))
                .into(holder.image);

        holder.title.setText(selectedItems.get(position).getExtra());

        holder.removeButton.setOnClickListener(view -> {
            // position is the one captured at bind time, not read at click time.
            onRemoveClick(position, view);
        });
    }

    @Override
    public int getItemCount() {
        return selectedItems.size();
    }

    public void setListener(SelectedItemListener listener) {
        this.listener = listener;
    }

    /**
     * Scans the whole list for the same name; on a match nothing is added and no redraw happens.
     */
    public void addItem(TripleString selectedItem){

        boolean update = true;

        for (int i = 0; i < selectedItems.size(); i++){
            if (selectedItems.get(i).getName().equals(selectedItem.getName())){
                update = false;
            }
        }
        if (update){
            selectedItems.add(selectedItem);
            notifyDataSetChanged();
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public void removeItemAt(int position){
        selectedItems.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Compares the given id with each item's name; id must not be null, since equals is called on
     * it.
     */
    public void removeItemById(String id){
        for (int i = 0; i < selectedItems.size(); i++){
            if (id.equals(selectedItems.get(i).getName())){
                selectedItems.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Hands out the backing list itself, not a copy.
     */
    public ArrayList<TripleString> getSelectedItems() {
        return selectedItems;
    }

    public interface SelectedItemListener{
        void onItemRemoved(String name);
        void onSizeChanged(int size);
    }

    public class SelectedViewHolder extends RecyclerView.ViewHolder{
        public CircleImageView image;
        public LinearLayout removeButton;
        public TextView title;

        public SelectedViewHolder(@NonNull View itemView) {
            super(itemView);

            image = (CircleImageView) itemView.findViewById(R.id.img_selected);
            removeButton = (LinearLayout) itemView.findViewById(R.id.remove_selected_item);
            title = (TextView) itemView.findViewById(R.id.txtItemTitle);
        }
    }
}
