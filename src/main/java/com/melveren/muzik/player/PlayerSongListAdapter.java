/*
 * Binds a list of songs to rv_song_item rows, each showing name, performer, index, artwork, HD and
 * playing state. Tapping a row plays that song through the shared Player, and the more button
 * opens a SongPopupMenu for it. Each row is also handed to OfflineController by song id. Replacing
 * the list with setSongList redraws nothing, so it has to be followed by refresh().
 */
package com.melveren.muzik.player;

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
import com.melveren.muzik.offline.OfflineController;
import com.melveren.muzik.songs.ListAdapter;
import com.melveren.muzik.songs.SongListAdapter;
import com.melveren.muzik.songs.SongPopupMenu;

import java.util.List;

public class PlayerSongListAdapter extends RecyclerView.Adapter<PlayerSongListAdapter.ViewHolder> implements ListAdapter {

    /**
     * Supplies the context for the popup menu and for the playing, HD and offline helpers used
     * during binding.
     */
    public BaseActivity baseActivity;
    /**
     * May be null, in which case the list shows zero rows.
     */
    public List<Song> songList;

    public PlayerSongListAdapter(BaseActivity baseActivity, List<Song> songList) {
        this.baseActivity = baseActivity;
        this.songList = songList;
    }

    @Override
    public int getItemCount() {
        if (songList == null) {
            return 0;
        }
        return songList.size();
    }

    @Override
    public void refresh() {
        // Rebinds every visible row. This is the only way a list swapped in by setSongList reaches
        // the screen.
        notifyDataSetChanged();
    }

    public void setSongList(List<Song> songList) {
        // Only swaps the reference; refresh() must follow for the rows to change.
        this.songList = songList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each bind creates new listeners that capture this position's song, so a recycled row
        // never acts on the song it showed before.
        final Song song = songList.get(position);
        holder.songNameView.setText(song.getName());
        holder.performerNameView.setText(song.getPerformer().getName());

        // The index label is derived from the adapter position, so it follows list order rather
        // than any value stored on the song.
        SongListAdapter.setSongCount(holder.songCountView, position);

        holder.songImageView.setImageURI(Uri.parse(SongListAdapter.getSongImagePath(song)));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Player player = Player.getPlayer(view.getContext());
                player.play(song);
            }
        });

        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SongPopupMenu menu = new SongPopupMenu(baseActivity, holder.moreButton, song);
                menu.show();
            }
        });

        // Runs on every bind, because a recycled row may still carry the playing or HD styling
        // from the song it showed before.
        SongListAdapter.setPlayingSong(baseActivity, song, holder.rootView);
        SongListAdapter.setHD(baseActivity, song, holder.hdView);

        // Lets the offline controller adjust the row according to the song's id.
        OfflineController.getInstance(baseActivity).control(song.getId(), holder.rootView);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_song_item, viewGroup, false);

        return new ViewHolder(view);
    }


    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public SimpleDraweeView songImageView;
        public TextView songNameView;
        public TextView performerNameView;
        public TextView songCountView;
        public TextView hdView;
        public ImageButton moreButton;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.songNameView = (TextView) view.findViewById(R.id.tv_song_name);
            this.performerNameView = (TextView) view.findViewById(R.id.tv_performer_name);
            this.songCountView = (TextView) view.findViewById(R.id.tv_song_count);
            this.hdView = (TextView) view.findViewById(R.id.tv_hd);
            this.songImageView = (SimpleDraweeView) view.findViewById(R.id.iv_song);
            this.moreButton = (ImageButton) view.findViewById(R.id.ibtn_song_list_more);
        }
    }
}
