/*
 * Shows a horizontal row of event cards, each bound from a News item with title, date and image,
 * that open the item's full content through News.getActualContent when tapped. Each card's size is
 * fixed once per holder from the screen width, and ExploreAdapter sizes the events row to the same
 * height.
 */
package com.melveren.muzik.explore.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.databinding.RvExploreActualEventsItemBinding;
import app.base.BaseActivity;
import com.melveren.muzik.models.News;
import app.util.DeviceUtils;

import java.util.List;

public class ExploreEventsAdapter extends RecyclerView.Adapter<ExploreEventsAdapter.ViewHolder> {
    public BaseActivity activity;
    public List<News> events;

    public ExploreEventsAdapter(BaseActivity activity, List<News> events) {
        this.activity = activity;
        this.events = events;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent, so the root gets no layout params from a container; sizing is
        // applied to the inner event layout in the holder.
        RvExploreActualEventsItemBinding binding = RvExploreActualEventsItemBinding.inflate(inflater);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final News event = events.get(i);
        holder.titleView.setText(event.getHeader());
        holder.dateView.setText(event.getNewsDate());
        // The image is loaded from the URI of the item's getPathMaxi path through the
        // SimpleDraweeView.
        holder.imageView.setImageURI(Uri.parse(event.getImage().getPathMaxi()));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the item captured for this position, so a recycled holder's new listener
                // opens the item it now shows.
                News.getActualContent(activity, event.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, dateView;
        public SimpleDraweeView imageView;
        public View rootView;
        public FrameLayout eventLayout;

        public ViewHolder(RvExploreActualEventsItemBinding binding) {
            super(binding.getRoot());

            rootView = binding.getRoot();
            titleView = binding.tvEventTitle;
            dateView = binding.tvEventDate;
            imageView = binding.ivEvent;
            eventLayout = binding.layoutEvent;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            float scale = activity.getResources().getDisplayMetrics().density;
            // A 20 dp right margin spaces the cards along the horizontal row, e.g. 60 px at
            // density 3.
            params.setMargins(0, 0, (int) (20 * scale), 0);

            float height = DeviceUtils.getScreenWidth(activity) / 2.0F;
            // Keeps a 300:180 width-to-height ratio, e.g. a 1080 px screen gives height 540 and
            // width 900 px.
            float width = (300 * height) / 180;
            params.height = (int) height;
            params.width = (int) width;

            eventLayout.setLayoutParams(params);
        }
    }
}
