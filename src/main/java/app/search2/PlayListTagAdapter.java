/*
 * Shows a list of PlayListTag items in a RecyclerView, each with a name, an image loaded through
 * Glide, and active or passive styling. Selection state lives on the tag objects themselves, in
 * their active flag and parent id, and the adapter changes them in place. When built with active
 * set to true, a tap on a row flips its tag through toggleTag. Turning a tag on first clears every
 * tag with the same parent id, then the listener is told and the whole list is redrawn. The
 * five-argument constructor stamps all tags with one parent id, so they form a single group.
 */
package app.search2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.PlayListTag;

import java.util.List;

import app.listener.SearchListener;

public class PlayListTagAdapter extends RecyclerView.Adapter<PlayListTagAdapter.TagViewHolder> {

    public List<PlayListTag> tags;
    public Context context;
    public String parentId;
    /**
     * Read only when a view holder is created, so changing it later affects only holders created
     * afterwards.
     */
    public Boolean active;
    /**
     * toggleTag calls this without a null check, so toggleTag needs a listener set; the
     * two-argument constructor leaves it null and also disables clicks.
     */
    public SearchListener listener;


    /**
     * Leaves parentId null and does not touch the parent ids already on the tags.
     */
    public PlayListTagAdapter(Context context, List<PlayListTag> tags) {

        this.tags = tags;
        active = false;
        this.context = context;
        listener = null;
     }

    public PlayListTagAdapter(Context context, List<PlayListTag> tags, Boolean active, String parendID, SearchListener listener) {

        this.tags = tags;
        this.active = active;
        this.context = context;
        this.parentId = parendID;
        this.listener = listener;
        // Runs after the fields are set and changes the caller's tag objects directly, since the
        // list is stored, not copied.
        applyParentId(parentId);
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.according_to_muud_tag_item, parent, false);
        return new TagViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder tagViewHolder, int i) {
        tagViewHolder.nameView.setText(tags.get(i).getName());

        Glide.with(context).load(tags.get(i).getImage()).into(tagViewHolder.icon);


        // Only the background color and the indicator visibility show selection, and both branches
        // set them so a recycled row never keeps the old state.
        if(tags.get(i).getActive()){
            tagViewHolder.card.setBackgroundColor(context.getResources().getColor(R.color.according_to_muud_tag_active));
            tagViewHolder.selectedIndicator.setVisibility(View.VISIBLE);
        }else{
            tagViewHolder.card.setBackgroundColor(context.getResources().getColor(R.color.according_to_muud_tag_passive));
            tagViewHolder.selectedIndicator.setVisibility(View.GONE);
        }


    }


    /**
     * Overwrites the parent id of every tag in the list, even with null.
     */
    public final void applyParentId( String parentId ){
        for (int i = 0; i < tags.size(); i++){
            tags.get(i).setParentid(parentId);
        }
    }

    /**
     * Example: tags A, B and C share parent "p" and B is active; tapping A passes true, clears A,
     * B and C, then sets A, leaving only A active. Passing false changes only the tag at position.
     */
    public void toggleTag(Boolean status, int position){


        // activating a tag deactivates every other tag with the same parent
        if(status) {
            String groupId = tags.get(position).getParentid();

            for(int i = 0; i < tags.size(); i++){
                // Calling equals needs every tag's parent id to be non-null when a tag is switched
                // on.
                if(tags.get(i).getParentid().equals(groupId)){
                    tags.get(i).setActive(false);
                }
            }
        }

        // Set after the group is cleared, so the chosen tag ends with status even though the loop
        // also cleared it.
        tags.get(position).setActive(status);
        listener.onTagChanged(tags.get(position));
        // A full refresh because turning one tag on can change several rows.
        notifyDataSetChanged();
    }


    public class TagViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public ImageView icon;
        public TextView nameView;
        public View selectedIndicator;


        public TagViewHolder(@NonNull View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.cvTagItem);
            icon = itemView.findViewById(R.id.imgTagIcon);
            nameView = itemView.findViewById(R.id.txtTagName);
            selectedIndicator = itemView.findViewById(R.id.imgAccordingtoMuudSelectedItem);

            if(active) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read at tap time, so it follows the row even after items
                        // move.
                        Boolean isActiveBefore = tags.get(getAbsoluteAdapterPosition()).getActive();
                        isActiveBefore = !isActiveBefore;
                        toggleTag(isActiveBefore, getAbsoluteAdapterPosition());
                    }
                });
            }

        }
    }

}
