/*
 * Shows similar performers, each with a name and image, and opens the tapped performer. Online,
 * PerformerInfo loads the performer by id. Offline, PerformerActivity opens directly with the copy
 * stored by OfflineManager, or a toast appears when no copy is stored.
 */
package app.list;

import app.util.DeviceUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.PerformerInfo;
import com.melveren.muzik.songs.PerformerActivity;

import java.util.List;

import app.base.BaseActivity;
import offline.OfflineManager;

public class SimilarPerformerAdapter extends RecyclerView.Adapter<SimilarPerformerAdapter.SimilarPerformerViewHolder> {
    public List<Performer> performers;
    /**
     * Activity used for Glide loads, starting screens and showing toasts.
     */
    public BaseActivity context;

    public SimilarPerformerAdapter(BaseActivity context, List<Performer> performers){
        this.context = context;
        this.performers = performers;
    }

    @NonNull
    @Override
    public SimilarPerformerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context1 = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context1);
        View itemView = inflater.inflate(R.layout.rv_similar_performer_item,parent,false);
        return new SimilarPerformerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SimilarPerformerViewHolder holder, int position) {
        Performer performer = performers.get(position);

        holder.titleView.setText(performer.getName());
        // Loads the maxi image when there is one. Otherwise it clears any pending Glide load and
        // the drawable, so a recycled row does not keep the previous performer's picture.
        if(performer.getImage() !=null && performer.getImage().getPathMaxi() != null){
            Glide.with(context)
                    .load(Uri.parse(performer.getImage().getPathMaxi()))
                    .centerCrop()
                    .into(holder.imageView);
        } else {
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        // The listener is replaced on every bind and captures this row's performer, so a click
        // always matches the item currently bound.
        holder.rootView.setOnClickListener(view -> onPerformerClick(performer, view));
    }

    @Override
    public int getItemCount() {
        // performers must not be null.
        return performers.size();
    }

    private void onPerformerClick(Performer performer, View view){
        if (DeviceUtils.isNetworkAvailable(context)) {
            // The online path passes the performer's getRecomId value along with the id.
            PerformerInfo.getPerformerInfo(context, performer.getId(),null, performer.getRecomId());
        }
        else{
            // Offline path: the stored performer goes into the performer extra, together with its
            // id.
            if (OfflineManager.getInstance(context).getBannerPerformer(performer.getId()) != null){
                Intent intent = new Intent(context, PerformerActivity.class);
                intent.putExtra("performer", OfflineManager.getInstance(context).getBannerPerformer(performer.getId()));
                intent.putExtra("performerID", performer.getId());
                context.startActivity(intent);
            }
            else {
                // With no stored copy, the toast tells the user the action needs a connection.
                warnIfOffline(true);
            }
        }
    }

    public class SimilarPerformerViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView titleView;
        public SimpleDraweeView imageView;

        public SimilarPerformerViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_similar_performer_title);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.iv_similar_performer);
        }
    }

    /**
     * Returns false when a network connection exists. Otherwise it returns true and, when
     * showToast is set, shows a short toast centered on screen.
     */
    public final boolean warnIfOffline(boolean showToast) {
        if (DeviceUtils.isNetworkAvailable(context)) return false;
        if (showToast) {
            Toast toast = Toast.makeText(context, "Bu işlemi internet bağlantısı olmadan gerçekleştiremezsin.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return true;
    }
}
