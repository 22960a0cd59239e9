/*
 * Shows radio stations as tappable tiles; a tap fetches that station's songs, queues them in the
 * player and opens them in a song list. Binding sets each tile's title, background color and
 * image, and stores the image URL in the holder. A tap copies the tile's name and URL into
 * currentName and currentImageUrl, then playRadio sends the request. Its success callback reads
 * those two fields to build the Album that SongListActivity shows. Bind also writes the fields, so
 * the tap must set them just before the request, as the click listener does.
 */
package app.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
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
import app.player.PlayerManager;

import java.util.ArrayList;
import java.util.List;

public class RadioListAdapter extends RecyclerView.Adapter<RadioListAdapter.RadioViewHolder> {

    public List<RadioItem> radioItems;

    public BaseActivity activity;
    /**
     * Shared by binding, tapping and the request callback; the callback reads the value present
     * when the response arrives, not when the request was sent.
     */
    public String currentImageUrl;
    public String currentName;

    public RadioListAdapter(BaseActivity activity, List<RadioItem> radioItems) {
        this.radioItems = radioItems;
        this.activity = activity;
    }

    @Override
    public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_performer_radio_item, parent, false);
        return new RadioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RadioViewHolder holder, int position) {
        holder.title.setText(radioItems.get(position).getName());
        holder.background.setBackgroundColor(radioItems.get(position).getColor());
        // Image host is rewritten to the internal server address
        String url = radioItems.get(position).getImageWeb().replace("https://www.music-service.example", "http://10.115.11.71");
        holder.image.setImageURI(Uri.parse(url));
        // Every bind overwrites these, so after scrolling they hold the last bound row rather than
        // a tapped one.
        currentName = radioItems.get(position).getName();
        currentImageUrl = url;
        holder.imageUrl = url;
    }

    @Override
    public int getItemCount() {
        return radioItems.size();
    }

    public class RadioViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView title;
        public AppCompatImageView background;
        public String imageUrl;

        public RadioViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageViewPerformerRadio);
            title = itemView.findViewById(R.id.radioTitle);
            background = itemView.findViewById(R.id.imageViewPerformerRadioBackground);

            itemView.setOnClickListener(v -> {
                // the list it opens takes the tapped radio's name and image, not the last bound row's
                currentName = title.getText().toString();
                currentImageUrl = imageUrl;
                // The adapter position is read at tap time, so a row that has moved since binding
                // still plays its own station.
                playRadio(radioItems.get(getAbsoluteAdapterPosition()).getId(),  radioItems.get(getAbsoluteAdapterPosition()).getType(), itemView.getContext());
            });
        }

    }

    /**
     * Builds the handler for one radio response. It ignores failures; on success it turns the
     * response into a PlayList and passes its songs to both the player queue and SongListActivity.
     */
    public final ResultListener createRadioCallback(Context context) {
        return new ResultListener() {
            @Override
            public void fail(JsonObject tag, int job) {

            }

            @Override
            public void success(JsonObject tag) {
                PlayList playList = new PlayList(tag);
                List<Song> songs = playList.getSongList();
                Album album = new Album();
                album.setSongList(songs);

                Image image = new Image();
                image.setPathLarge(currentImageUrl);
                album.setImage(image);
                album.setName(currentName);

                // Each song is flagged as a radio song while it is gathered into the list handed
                // to the player.
                List<Song> combineList = new ArrayList();
                for(Song song: album.getSongList()){
                    song.setRadioSong(true);
                    combineList.add(song);
                }

                PlayerManager.getInstance(activity);
                Intent intent = new Intent(activity, SongListActivity.class);
                Album copySongList = new Album();
                copySongList.setSongList(songs);
                for(Song song: copySongList.getSongList()){
                    intent.putExtra(SongListActivity.albumKey, album);
                }
                // The flagged songs are queued in the player before the list screen opens.
                PlayerManager.getInstance(activity).setQueueOnly(combineList, "0", "Çalma Listesi");
                // The cast requires getSongList to return an ArrayList; any other List type throws
                // ClassCastException here.
                intent.putParcelableArrayListExtra(SongListActivity.songListKey, (ArrayList<? extends Parcelable>) songs);
                intent.putExtra("content_type", 8);
                context.startActivity(intent);
            }
        };
    }

    /**
     * Each call sends its own request with a fresh callback, and the same context later starts the
     * song list.
     */
    public final void playRadio(int id, int type, Context context) {
        JsonObject obj = RequestBodies.radioRequest(100, 0, id, type);
        ApiRequest apiRequest = new ApiRequest(context, createRadioCallback(context));
        apiRequest.request(obj, ApiEndpoints.radioItems);
    }
}
