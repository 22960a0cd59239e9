/*
 * Shows each playlist group as a picture and a name. A tap builds a PlayListGroupFragment carrying
 * the group's id, playlist count and name, and hands it to the hosting activity to display. The
 * list is kept by reference and not copied, and the adapter has no update method, so after the
 * caller changes the list it must notify the adapter itself.
 */
package app.home2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.PlayListGroup;

import java.util.List;

import app.base.BaseActivity;
import app.browse.PlayListGroupFragment;

/**
 * The playlist groups row of the home tab; a group opens its playlists.
 */
public class BestPerformerAdapter extends RecyclerView.Adapter<BestPerformerAdapter.GroupViewHolder> {
    public BaseActivity context;
    public List<PlayListGroup> groups;

    public BestPerformerAdapter(BaseActivity context, List<PlayListGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any groups arrive.
        return groups == null ? 0 : groups.size();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_home_playlist_group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        PlayListGroup group = groups.get(position);
        holder.nameView.setText(group.getName());
        if (group.getImage() != null) {
            Glide.with(context).load(group.getImage().getPathLarge()).into(holder.imageView);
        }
        // The lambda captures this row's group, so it is replaced each time the holder is rebound
        // to another position.
        holder.itemView.setOnClickListener(view -> openGroup(group));
    }

    // the same arguments as the category grid of the search tab
    public final void openGroup(PlayListGroup group) {
        Bundle bundle = new Bundle();
        // The id arrives as a string and must hold digits only. For example, "12" gives 12, while
        // anything non-numeric makes Integer.parseInt throw NumberFormatException.
        bundle.putInt("playlistGroupId", Integer.parseInt(group.getId()));
        bundle.putInt("playlistcounttag", group.getPlayListCount());
        bundle.putString("categorytitle", group.getName());
        PlayListGroupFragment fragment = new PlayListGroupFragment();
        // The activity given to the constructor must also implement ListenerFragment.Host, or the
        // cast on the next line throws ClassCastException.
        fragment.setArguments(bundle);
        ((ListenerFragment.Host) context).showFragment(fragment);
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivHomePlaylistGroup);
            nameView = itemView.findViewById(R.id.tvHomePlaylistGroup);
        }
    }
}
