/*
 * Shows payment options in a RecyclerView, one row per string in offerTypes. onCreateViewHolder
 * inflates view_offerlist_item, and the holder keeps its icon and label views. onBindViewHolder
 * maps each known type string to an icon and a label, and reports a tapped row's type string
 * through the OfferSelectListener given at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;

import java.util.ArrayList;

public class OfferTypeAdapter extends RecyclerView.Adapter<OfferTypeAdapter.OfferViewHolder> {

    public Context context;
    public ArrayList<String> offerTypes;

    public OfferSelectListener listener;

    public OfferTypeAdapter(Context context, ArrayList<String> offerTypes, OfferSelectListener l) {
        this.offerTypes = offerTypes;
        this.context = context;
        this.listener = l;
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {

        // Only "CREDIT_CARD" and "MOBILE_SUBS" are matched. Any other string sets neither view, so
        // a recycled holder keeps whatever icon and label it last showed.
        if (offerTypes.get(position).equals("CREDIT_CARD")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.vector_use_credit_card_icon));
            holder.label.setText(context.getResources().getString(R.string.credit_card_payment_string));
        } else if (offerTypes.get(position).equals("MOBILE_SUBS")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.vector_use_mobile_pay_icon));
            holder.label.setText(context.getResources().getString(R.string.mobile_payment_string));
        }

        // A new click listener is set on every bind, so a recycled row reports the type at the
        // position it is bound to now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw type string goes to the listener, not the shown label, so callers
                // compare against the same constants used above.
                listener.onOfferSelected(offerTypes.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return offerTypes.size();
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_offerlist_item, parent, false);
        return new OfferViewHolder(view);
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public OfferViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.imgOfferItem);
            label = (TextView) itemView.findViewById(R.id.txtOfferItem);
        }
    }

    /**
     * Callback passed to the constructor. It receives the chosen type string.
     */
    public interface OfferSelectListener {
        void onOfferSelected(String type);
    }

}
