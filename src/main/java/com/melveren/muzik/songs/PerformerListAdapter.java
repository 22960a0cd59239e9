/*
 * Shows performers in a RecyclerView, one rv_performer_item row each, with name and image.
 * onCreateViewHolder inflates a row, and its ViewHolder caches the two views. onBindViewHolder
 * fills them from the list entry at that position and makes a tap load that performer's details
 * through PerformerInfo, using the held activity.
 */
package com.melveren.muzik.songs;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.PerformerInfo;

import java.util.List;

public class PerformerListAdapter extends RecyclerView.Adapter<PerformerListAdapter.ViewHolder> {

    public BaseActivity activity;

    /**
     * Held by reference. getItemCount reads its size on every call, so changes to the list show
     * only after the adapter is notified.
     */
    public List<Performer> performers;

    public PerformerListAdapter(BaseActivity baseActivity, List<Performer> performers) {
        activity = baseActivity;
        this.performers = performers;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public TextView performerName;

        public SimpleDraweeView performerImage;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            performerName = rootView.findViewById(R.id.tv_performer_name);
            performerImage = rootView.findViewById(R.id.iv_performer);
        }
    }

    @Override
    public int getItemCount() {
        return performers.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Performer performer = performers.get(position);

        holder.performerName.setText(performer.getName());
        // Expects every performer to carry an image, because its large path is read without a
        // check.
        holder.performerImage.setImageURI(Uri.parse(performer.getImage().getPathMaxi()));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The performer is captured per binding, so a recycled row always opens the
                // performer it was last bound to.
                PerformerInfo.getPerformerInfo(activity, performer.getId(), null, null);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_performer_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }
}
