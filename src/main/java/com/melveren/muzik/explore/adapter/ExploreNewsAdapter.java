/*
 * Shows a horizontal row of news cards, each bound from a News item with a title, its HTML text
 * rendered as styled text and an image, that open the full item through News.getActualContent when
 * tapped. The holder sizes only the image, from the screen width, and ExploreAdapter adds 93 dp
 * for the text when sizing the row.
 */
package com.melveren.muzik.explore.adapter;

import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.databinding.RvExploreActualNewsItemBinding;
import app.base.BaseActivity;
import com.melveren.muzik.models.News;
import app.util.DeviceUtils;

import java.util.List;

public class ExploreNewsAdapter extends RecyclerView.Adapter<ExploreNewsAdapter.ViewHolder> {
    public BaseActivity activity;
    public List<News> news;

    public ExploreNewsAdapter(BaseActivity activity, List<News> news) {
        this.activity = activity;
        this.news = news;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent; only the image view gets explicit layout params below.
        RvExploreActualNewsItemBinding binding = RvExploreActualNewsItemBinding.inflate(inflater);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final News item = news.get(i);
        holder.titleView.setText(item.getHeader());
        // Html.fromHtml turns the HTML markup in the news text into styled text instead of showing
        // raw tags.
        holder.contentView.setText(Html.fromHtml(item.getNewsText()));
        holder.imageView.setImageURI(Uri.parse(item.getImage().getPathMaxi()));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click opens the item bound at this position, as captured in the final local.
                News.getActualContent(activity, item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, contentView;
        public SimpleDraweeView imageView;
        public View rootView;

        public ViewHolder(RvExploreActualNewsItemBinding binding) {
            super(binding.getRoot());

            rootView = binding.getRoot();
            titleView = binding.tvNewsTitle;
            contentView = binding.tvNewsContent;
            imageView = binding.ivNews;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Image height is half the screen width and width keeps a 230:180 ratio, e.g. a 1080
            // px screen gives 540 by 690 px.
            float height = DeviceUtils.getScreenWidth(activity) / 2.0F;
            float width = (230 * height) / 180;
            params.height = (int) height;
            params.width = (int) width;
            imageView.setLayoutParams(params);
        }
    }
}
