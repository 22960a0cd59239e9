/*
 * Shows at most ten radio stations with name, image and background colour, and opens a song list
 * when one is tapped. A tap sends a radio request for that station and stores the station's name
 * and image in adapter fields. On success the callback from createCallback wraps the returned
 * songs in an Album carrying that stored name and image, marks them as radio songs and starts
 * SongListActivity. The name and image are read from the fields when the callback runs, not
 * captured per request.
 */
package app.home2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Image;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.RadioItem;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.SongListActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RadioListAdapter extends RecyclerView.Adapter<RadioListAdapter.RadioViewHolder> {

    public List<RadioItem> radioItems;
    public BaseActivity context;
    /**
     * Written on every tap and read only inside the success callback.
     */
    public String albumImage;
    public String albumName;

    public RadioListAdapter(BaseActivity context, List<RadioItem> radioItems) {
        this.context = context;
        this.radioItems = radioItems;
    }

    public static class RadioViewHolder extends RecyclerView.ViewHolder{
        public AppCompatTextView name;
        public SimpleDraweeView image;
        public AppCompatImageView background;

        public RadioViewHolder(@NonNull View itemView) {
            super(itemView);

            name = (AppCompatTextView) itemView.findViewById(R.id.textViewPerformerName);
            image = (SimpleDraweeView) itemView.findViewById(R.id.imageViewPerformer);
            background = (AppCompatImageView) itemView.findViewById(R.id.imageViewPerformerBackground);
        }
    }

    @NonNull
    @Override
    public RadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_radio_list_item, parent, false);
        return new RadioViewHolder(view);
    }

    private void onItemClick(RadioItem radioItem, RadioViewHolder holder, View view){
        // The item view's context is passed on, so the request and the activity start use that
        // context rather than the adapter's field.
        loadRadioSongs(radioItem.getId(), radioItem.getType(), holder.itemView.getContext());
        albumName = radioItem.getName();
        // Gets the same host rewrite used when binding, so the song list header shows the same
        // image as the tile.
        albumImage = radioItem.getImageMobileMax().replace("https://www.media-host.example", "https://203.0.113.71");
    }

    @Override
    public void onBindViewHolder(@NonNull RadioViewHolder holder, int position) {

        RadioItem radioItem = radioItems.get(position);

        holder.name.setText(radioItem.getName());

        // Swaps a fixed host prefix for another before loading; URLs without that prefix pass
        // through unchanged.
        String image = radioItem.getImageMobileMax().replace("https://www.media-host.example", "https://203.0.113.71");
        holder.image.setImageURI(Uri.parse(image));

        // getColor() supplies the colour value directly to setBackgroundColor.
        holder.background.setBackgroundColor(radioItem.getColor());

        holder.itemView.setOnClickListener(view -> {
            onItemClick(radioItem, holder, view);
        });

    }

    @Override
    public int getItemCount() {
        // Caps the rows at ten: 25 stations show 10, 4 stations show 4.
        return radioItems.size() < 10 ? radioItems.size() : 10;
    }

    /**
     * The context parameter shadows the activity field, so the activity is started from whatever
     * context the caller passes. On failure nothing is shown and no activity starts.
     */
    public final ResultListener createCallback(Context context){
        return new ResultListener() {
            @Override
            public void fail(JsonObject errorObj, int responseCode) {

            }

            @Override
            public void success(JsonObject obj) {
                // Builds the playlist from the raw response and takes its songs as the album's
                // contents.
                PlayList playList = new PlayList(obj);
                List<Song> songList = playList.getSongList();

                Album album = new Album();
                album.setSongList(songList);
                Image image = new Image();
                image.setPathLarge(albumImage);
                album.setImage(image);
                album.setName(albumName);

                // Sets the radio flag on every song in the album before the activity is started.
                List<Song> list = new ArrayList<>();
                for(Song sng : album.getSongList()){
                    sng.setRadioSong(true);
                    list.add(sng);
                }

                Album mAlbum = new Album();

                mAlbum.setSongList(songList);

                // The album goes under albumKey, the songs as a parcelable list under songListKey,
                // and content_type 8. The cast needs songList to be an ArrayList whose songs are
                // Parcelable.
                Intent i = new Intent(context, SongListActivity.class);
                for (int a = 0; a < mAlbum.getSongList().size(); a++){
                    i.putExtra(SongListActivity.albumKey, album);
                }
                i.putParcelableArrayListExtra(SongListActivity.songListKey, (ArrayList<? extends Parcelable>) songList);
                i.putExtra("content_type", 8);
                context.startActivity(i);
            }
        };
    }

    /**
     * Builds the body from the fixed values 100 and 0 plus the station's id and type, then posts
     * it to the radio items endpoint with a callback bound to the given context.
     */
    public final void loadRadioSongs(int id, int type, Context context){
        JsonObject object = RequestBodies.radioRequest(100, 0, id, type);
        ApiRequest apiRequest = new ApiRequest(context, createCallback(context));
        apiRequest.request(object, ApiEndpoints.radioItems);
    }
}
