/*
 * Lists the newest songs with name, performer and cover. Tapping a row hands the whole list to the
 * shared Player, starting at that row, and the row matching the Player's playing song is drawn in
 * the medium typeface. As a ListAdapter it exposes refresh, which, like notifyDataChanged, rebinds
 * every row. songs is a public field with no setter here, and a null list counts as empty.
 */
package com.melveren.muzik.homepage;

import android.graphics.Typeface;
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
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.ListAdapter;
import com.melveren.muzik.songs.SongListAdapter;
import app.util.DeviceUtils;

import java.util.List;

public class HomeNewestSongAdapter extends RecyclerView.Adapter<HomeNewestSongAdapter.ViewHolder> implements ListAdapter {
    public BaseActivity activity;

    public List<Song> songs;

    public HomeNewestSongAdapter(BaseActivity activity, HomeFragment homeFragment) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if (songs == null) return 0;
        return songs.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_rv_newest_song_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Song song = songs.get(position);
        holder.songNameView.setText(song.getName());
        holder.performerNameView.setText(song.getPerformer().getName());
        // The image path comes from SongListAdapter.getSongImagePath, not straight from the song.
        holder.songImage.setImageURI(Uri.parse(SongListAdapter.getSongImagePath(song)));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = activity.getString(R.string.home_newest);
                // Passes the full list and the tapped index with the newest-songs title; the full
                // rebind that follows runs the highlight check again on every row.
                Player.getPlayer(v.getContext()).setPlayList(songs, position, "0", title);
                notifyDataSetChanged();
            }
        });
        // Both branches set a typeface because holders are recycled; without the else branch, a
        // reused row would keep the medium face from the song that was playing before.
        Song playingSong = Player.getPlayer(activity).playingSong;
        // Songs are matched by id through equals, so a different Song object with the same id
        // still counts as playing.
        if (playingSong != null && playingSong.getId().equals(song.getId())) {
            Typeface robotoMedium = DeviceUtils.getRobotoMedium(activity);
            holder.songNameView.setTypeface(robotoMedium);
            holder.performerNameView.setTypeface(robotoMedium);
        } else {
            Typeface robotoRegular = DeviceUtils.getRobotoRegular(activity);
            holder.songNameView.setTypeface(robotoRegular);
            holder.performerNameView.setTypeface(robotoRegular);
        }

    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView songNameView;
        public TextView performerNameView;
        public SimpleDraweeView songImage;
        public View rootView;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            songNameView = (TextView) rootView.findViewById(R.id.tv_song_name);
            performerNameView = (TextView) rootView.findViewById(R.id.tv_performer_name);
            songImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_song);
        }
    }
}
