/*
 * Binds download-history songs to rows, reusing SongListAdapter's static helpers for the row
 * number, image path and playing-song highlight. Tapping a row gives the player the whole list
 * with the tapped position. The download button passes that row's song to DownloadSongExecutor.
 * setSongList and refresh both redraw every row.
 */
package com.melveren.muzik.download;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.ListAdapter;
import com.melveren.muzik.songs.SongListAdapter;

import java.util.List;

public class HistoricalSongListAdapter extends RecyclerView.Adapter<HistoricalSongListAdapter.ViewHolder> implements ListAdapter {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    public List<Song> songList;
    public BaseActivity baseActivity;

    public HistoricalSongListAdapter(BaseActivity baseActivity, List<Song> songList) {
        this.baseActivity = baseActivity;
        this.songList = songList;
    }

    @Override
    public int getItemCount() {
        if (songList == null)
            return 0;
        return songList.size();
    }

    /**
     * Butonlara tıklandıkları zaman gerçekleşen events
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Song historical = songList.get(position);
        holder.songNameView.setText(historical.getName());
        holder.performerNameView.setText(historical.getPerformer().getName());
        // The displayed number is derived from the adapter position.
        SongListAdapter.setSongCount(holder.songCountView, position);

        final String imagePath = SongListAdapter.getSongImagePath(historical);

        holder.songImageView.setImageURI(Uri.parse(imagePath));

        holder.downloadTimeView.setText(historical.getDownloadTime());
        SongListAdapter.setPlayingSong(baseActivity, historical, holder.rootView);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String playListName = baseActivity.getString(R.string.historical);
                // Passes the full current list and the tapped index, so playback continues through
                // the following history entries.
                Player.getPlayer(view.getContext()).setPlayList(songList, position, "0", playListName);
            }
        });

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads the song bound to this row, captured when the row was bound.
                DownloadSongExecutor.getExecutor(baseActivity).downloadSong(baseActivity,
                        historical);
            }
        });
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setSongList(List<Song> songList) {
        // Stores the given reference, not a copy, so later appends by the fragment show up after
        // the next notify.
        this.songList = songList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Not attached to the parent here; RecyclerView attaches the row itself.
        View listItem = inflater.inflate(R.layout.rv_historical_song_item, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(listItem);

        return viewHolder;
    }

    /**
     * Kullanıcının indirme geçmişindeki şarkıları gösteren ViewHolderi set eden sınıf
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  {

        public View rootView;
        public TextView songNameView;
        public TextView performerNameView;
        public TextView songCountView;
        public TextView downloadTimeView;
        public SimpleDraweeView songImageView;
        public ImageButton downloadButton;


        /**
         * Looks up each child view once per holder, so binding does not search the layout again.
         */
        public ViewHolder(View itemView) {

            super(itemView);
            this.rootView = itemView;
            this.songNameView = itemView.findViewById(R.id.tv_song_name);
            this.performerNameView = itemView.findViewById(R.id.tv_performer_name);
            this.songCountView = itemView.findViewById(R.id.tv_song_count);
            this.songImageView = itemView.findViewById(R.id.iv_song);
            this.downloadButton = itemView.findViewById(R.id.ibtn_download);
            this.downloadTimeView = itemView.findViewById(R.id.tv_download_time);
        }
    }
}
