/*
 * Shows songs in a RecyclerView and lets the user filter them, play one, or open a per-song menu.
 * The adapter keeps the full list plus a filtered view that starts as the same list. filter and
 * setSongList replace that view, and binding, counts, row taps and menus all read it. Each bind
 * fills name, performer, position number and album image, marks the row if it is the player's
 * current song, then lets OfflineController adjust the row.
 */
package com.melveren.muzik.songs;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.offline.OfflineController;
import com.melveren.muzik.player.Player;
import app.util.DeviceUtils;
import com.melveren.muzik.utils.SearchUtils;
import com.melveren.muzik.view.EqualizerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListAdapter {

    public String playListId = "0";
    /**
     * Default display name, replaced by the constructor's argument unless that is empty or equals
     * "aa".
     */
    public String playListName = "Çalma Listesi";

    public BaseActivity baseActivity;

    public List<Song> songList;

    public List<Song> filteredSongList;

    public SongListAdapter(BaseActivity activity, List<Song> list, String playListId, String playListName) {
        baseActivity = activity;
        songList = list;
        // Both fields start as the same list object, so until filter runs they are one list.
        filteredSongList = list;
        this.playListId = playListId;

        if (!playListName.isEmpty() && !playListName.equals("aa")) {
            this.playListName = playListName;
        }
    }

    public void filter(String query) {
        // With no songs the call returns early and leaves the filtered view unchanged.
        if (songList == null || songList.size() == 0) return;

        filteredSongList = new ArrayList<>();
        for (Song c : songList) {
            String charSequence = SearchUtils.removeAccents(c.getName())
                    .toUpperCase(new Locale("tr", "TR"));
            String userName = SearchUtils.removeAccents(c.getPerformer().getName())
                    .toUpperCase(new Locale("tr", "TR"));
            // Query, song name and performer name are stripped of accents and upper-cased with
            // Turkish rules, so case and accent differences do not matter. A song matches if its
            // name or performer name contains the query. The query is normalized again on every
            // loop pass.
            String upperQuery = SearchUtils.removeAccents(query).toUpperCase(new Locale("tr", "TR"));
            if (charSequence.contains(upperQuery) || userName.contains(upperQuery)) {
                filteredSongList.add(c);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the album's large image path, or an empty string when the path is null or any part
     * of the chain throws, so binding always gets a parseable value.
     */
    public static String getSongImagePath(Song song) {
        try {
            if (song.getAlbum().getImage().getPathMaxi() != null) {
                return song.getAlbum().getImage().getPathMaxi();
            }
        } catch (Exception ignore) {
        }
        return "";
    }

    public static boolean isSongImageExist(Song song) {
        try {
            if (song.getAlbum().getImage().getPathMaxi() != null) {
                return true;
            }
        } catch (Exception ignore) {
            return false;
        }
        return false;
    }

    public static void setHD(BaseActivity baseActivity, Song song, TextView hdTextView) {
        // Hides the HD label on every bind, whatever the song.
        hdTextView.setVisibility(View.GONE);
    }

    public static void setPlayingSong(BaseActivity baseActivity, Song song, View rootView) {
        Song playingSong = Player.getPlayer(baseActivity).playingSong;

        TextView songCount = rootView.findViewById(R.id.tv_song_count);
        EqualizerView equalizerView = rootView.findViewById(R.id.equalizer_view);

        // Songs are compared by id, so a different Song object for the same track still counts as
        // current. While it plays, the row number is swapped for an animated equalizer; when
        // paused, the number returns and any running animation stops. The current song gets the
        // highlight background either way.
        if (playingSong != null && playingSong.getId().equals(song.getId())) {
            if (Player.getPlayer(baseActivity).isPlaying()) {
                DeviceUtils.hideKeyboard(baseActivity);
                songCount.setVisibility(View.GONE);
                equalizerView.setVisibility(View.VISIBLE);
                equalizerView.animateBars();
            } else {
                songCount.setVisibility(View.VISIBLE);
                equalizerView.setVisibility(View.GONE);
                if (equalizerView.isAnimating()) {
                    equalizerView.stopBars();
                }
            }

            rootView.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.playing_song_bg));
        } else {
            // Rows are recycled, so this branch must reset the visibility, animation and
            // background that an earlier bind may have set.
            songCount.setVisibility(View.VISIBLE);
            equalizerView.setVisibility(View.GONE);
            if (equalizerView.isAnimating()) {
                equalizerView.stopBars();
            }
            rootView.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.black));
        }
    }

    public static void setSongCount(TextView songCount, int position) {
        // Shown numbers are one-based, and the text shrinks with digit count: position 98 shows 99
        // at size 18, position 99 shows 100 at 15, and position 999 shows 1000 at 12.
        position = position + 1;
        songCount.setText(String.valueOf(position));
        if (position < 100) {
            songCount.setTextSize(18);
        } else if (position < 1000) {
            songCount.setTextSize(15);
        } else {
            songCount.setTextSize(12);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows.
        return filteredSongList == null ? 0 : filteredSongList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Song song = filteredSongList.get(position);
        ((ViewHolder) holder).songName.setText(song.getName());

        ((ViewHolder) holder).performerName.setText(song.getPerformer().getName());

        setSongCount(((ViewHolder) holder).songCount, position);

        ((ViewHolder) holder).songImage.setImageURI(Uri.parse(getSongImagePath(song)));


        setPlayingSong(baseActivity, song, ((ViewHolder) holder).rootView);

        setHD(baseActivity, song, ((ViewHolder) holder).hdText);

        OfflineController.getInstance(baseActivity).control(song.getId(), ((ViewHolder) holder).rootView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(baseActivity).inflate(R.layout.rv_song_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    public void setSongList(List<Song> songList) {
        this.songList = songList;
        // Clears any filter, because both fields become the new list.
        filteredSongList = songList;
        this.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        this.notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public TextView songName;

        public TextView performerName;

        public TextView songCount;

        public TextView hdText;

        public SimpleDraweeView songImage;

        public ImageButton moreButton;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            songName = rootView.findViewById(R.id.tv_song_name);
            performerName = rootView.findViewById(R.id.tv_performer_name);
            songCount = rootView.findViewById(R.id.tv_song_count);
            hdText = rootView.findViewById(R.id.tv_hd);
            songImage = rootView.findViewById(R.id.iv_song);
            moreButton = rootView.findViewById(R.id.ibtn_song_list_more);
            final EqualizerView equalizerView = rootView.findViewById(R.id.equalizer_view);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on rows not laid out or being removed are ignored.
                    if (getLayoutPosition() == RecyclerView.NO_POSITION) return;

                    // The player receives the filtered list and the position within it, along with
                    // this list's id and name, so playback order follows what the user sees after
                    // filtering.
                    Player.getPlayer(v.getContext()).setPlayList(filteredSongList, getLayoutPosition(), playListId, playListName);
                }
            });

            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 equals RecyclerView.NO_POSITION, so taps on rows being removed or not yet
                    // placed are ignored.
                    if (getAdapterPosition() == -1) return;
                    SongPopupMenu spm = new SongPopupMenu(baseActivity, moreButton, filteredSongList.get(getLayoutPosition()));
                    spm.show();
                }
            });

        }
    }
}
