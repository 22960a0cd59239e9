/*
 * Gives each group row a horizontal list of its tags. A new PlayListTagAdapter is built on every
 * bind with the group's id and the shared listener, so tag taps from all groups reach one
 * SearchListener.
 */
package app.search2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.models.PlayListTagGroup;

import java.util.List;

import app.listener.SearchListener;

/**
 * The mood sheet: one row per tag group, with the group's tags side by side. Within a group at
 * most one tag is active.
 */
public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.GroupViewHolder> {
    public Context context;
    public List<PlayListTagGroup> groups;
    public SearchListener listener;

    /**
     * The groups list is kept by reference, and the listener is handed to every row's tag adapter.
     */
    public TagListAdapter(Context context, List<PlayListTagGroup> groups, SearchListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null groups list shows as empty.
        return groups == null ? 0 : groups.size();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.according_to_muud_tag_group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        PlayListTagGroup group = groups.get(position);
        holder.nameView.setText(group.getName());
        // The layout manager and the inner adapter are replaced on every bind. A recycled row
        // therefore never keeps the previous group's tags, but the inner list is rebuilt each
        // time.
        holder.tagList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.tagList.setAdapter(new PlayListTagAdapter(context, group.getPlayListTagList(), true, group.getId(), listener));
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public RecyclerView tagList;

        public GroupViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtAccordingToMuudTagGroupName);
            tagList = itemView.findViewById(R.id.rvAccordingToMuudTagGroup);
        }
    }
}
