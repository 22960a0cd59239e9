/*
 * Lists video search results as rows showing the song name, performer name and album image.
 * Tapping a row records it in the search history, sends a local search broadcast and asks the
 * navigation host to show a VideoPlayerFragment built from the song's details. The song list is
 * null until one is supplied, and `getItemCount` reports 0 in that case.
 */
package app.search2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.clips.player.VideoPlayerFragment;
import app.search3.SearchHistoryDb;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Song;

import java.util.List;

public class SongResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Song> songs;
    public Context context;
    public ListenerFragment.Host navigationListener;
    public String query;

    /**
     * Leaves `songs` null until `setSongs` is called.
     */
    public SongResultAdapter(Context context, ListenerFragment.Host navigationListener){
        this.context = context;
        this.navigationListener = navigationListener;
    }

    public SongResultAdapter(Context context, List<Song> songs, ListenerFragment.Host navigationListener) {
        this.songs = songs;
        this.context = context;
        this.navigationListener = navigationListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.search_video_result_sub_list_item, parent, false);
        return new SongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders always come from `onCreateViewHolder` as `SongViewHolder`, so the cast holds.
        SongViewHolder viewHolder = (SongViewHolder) holder;
        viewHolder.songNameView.setText(songs.get(position).getName());
        viewHolder.performerNameView.setText(songs.get(position).getPerformer().getName());
        // The album's large image path feeds the row image, and the player fragment later receives
        // the same path.
        Glide.with(context)
                .load(songs.get(position).getAlbum().getImage().getPathLarge())
                .into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return songs == null ? 0 : songs.size();
    }

    public void setQuery(String query){
        this.query = query;
    }

    /**
     * A null list is ignored and the previous list stays shown. A non-null list is kept as given,
     * not copied.
     */
    public void setSongs(List<Song> songs) {
        if (songs == null) {
            return;
        }
        this.songs = songs;
        notifyDataSetChanged();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {

        public TextView songNameView;
        public TextView performerNameView;
        public ImageView imageView;

        public SongViewHolder(@NonNull View itemView) {
            super(itemView);
            songNameView = itemView.findViewById(R.id.txtSearchVideoResultSubListItemSongName);
            performerNameView = itemView.findViewById(R.id.txtSearchVideoResultSubListItemPerformerName);
            imageView = itemView.findViewById(R.id.imgSearchVideoResultSubListItemImage);

            // The listener is set once per holder and reads the row's current adapter position at
            // tap time. Recycled holders therefore act on the song now shown, not on the one first
            // bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row has been removed or its layout is pending, so
                    // there is no song to act on.
                    if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The history entry gets the song name, the album's maxi image, a "Video • "
                    // label with the performer name, the fixed type 6, the song id, an empty
                    // string and the streamable-video flag. The cast requires `context` to be a
                    // BaseActivity.
                    SearchHistoryDb.getInstance((BaseActivity) context).addKeyword(
                            getAdapter()
                                    .songs.get(getAbsoluteAdapterPosition())
                                    .getName(),
                            getAdapter()
                                    .songs.get(getAbsoluteAdapterPosition())
                                    .getAlbum().getImage().getPathMaxi(),
                            "Video • " + getAdapter()
                                    .songs.get(getAbsoluteAdapterPosition())
                                    .getPerformer().getName(),
                            6,
                            getAdapter().songs.get(getAbsoluteAdapterPosition()).getId(),
                            "",
                            getAdapter().songs.get(getAbsoluteAdapterPosition()).isStreamableVideoVR()
                    );

                    // Sent after the history write, so receivers of this action can read the new
                    // entry.
                    LocalBroadcastManager.getInstance((BaseActivity) context)
                            .sendBroadcast(new Intent("com.melveren.muzik.search"));

                    // The song is read again from the current list, so the fragment receives the
                    // same item the history entry recorded.
                    Song song = getAdapter().songs.get(getAbsoluteAdapterPosition());
                    Bundle bundle = new Bundle();
                    bundle.putString("CLIP_NAME", song.getName());
                    bundle.putString("PERFORMER_NAME", song.getPerformer().getName());
                    bundle.putString("PERFORMER_ID", song.getPerformer().getId());
                    bundle.putString("SONG_ID", song.getId());
                    bundle.putBoolean("IS_STREAMABLE_VIDEO", song.isStreamableVideoVR());
                    bundle.putString("CLIP_PHOTO_URI", song.getAlbum().getImage().getPathLarge());

                    Fragment fragment = new VideoPlayerFragment();
                    fragment.setArguments(bundle);
                    // Navigation is left to the host, which receives the fragment with its
                    // arguments already set.
                    navigationListener.showFragment(fragment);
                }
            });
        }

        /**
         * Gives the holder the enclosing adapter, so each tap reads the adapter's current `songs`
         * field rather than a captured list.
         */
        final SongResultAdapter getAdapter(){
            return SongResultAdapter.this;
        }
    }
}
