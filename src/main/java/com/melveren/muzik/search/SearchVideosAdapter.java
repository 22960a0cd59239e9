/*
 * Binds video search results, held as Song objects, to rows showing the title, album name and
 * thumbnail; tapping a row starts streaming that video. The thumbnail path comes from
 * SongListAdapter.getSongImagePath, so these rows use the same image rule as song lists.
 */
package com.melveren.muzik.search;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.Video;
import com.melveren.muzik.songs.SongListAdapter;

import java.util.List;

public class SearchVideosAdapter extends RecyclerView.Adapter<SearchVideosAdapter.ViewHolder>{


    public BaseActivity activity;
    public List<Song> videos;

    public SearchVideosAdapter(BaseActivity activity, List<Song> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Song song = videos.get(position);

        holder.titleText.setText(song.getName());
        // The second line, bound to the performer text view, shows the album's name.
        holder.artistText.setText(song.getAlbum().getName());

        holder.thumbnail.setImageURI(Uri.parse(SongListAdapter.getSongImagePath(song)));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the activity, the song id and the VR flag to Video.streamVideo, using the
                // song captured when this row was bound.
                Video.streamVideo(activity, song.getId(), song.isStreamableVideoVR());
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row XML's layout params apply.
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_search_video_category_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);




        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView titleText;
        public TextView artistText;
        public SimpleDraweeView thumbnail;



        /**
         * Looks up the three child views once per holder, and every bind reuses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleText = (TextView) itemView.findViewById(R.id.tv_song_name);
            artistText = (TextView) itemView.findViewById(R.id.tv_performer_name);
            thumbnail = (SimpleDraweeView) itemView.findViewById(R.id.iv_song);


        }
    }
}
