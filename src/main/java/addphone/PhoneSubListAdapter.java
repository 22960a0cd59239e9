/*
 * Shows the member phone numbers of the account as rows that reuse the administrator row layout,
 * each titled as a member and showing its number in display format. The list is the one the caller
 * passes in, held by reference, so the row count follows that list. Tapping a row's check or
 * delete icon reports the row position and the normalized number through ItemClickListener,
 * leaving the caller to remove the number and refresh.
 */
package addphone;

import app.util.DeviceUtils;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;

import app.base.BaseActivity;
import phone.PhoneNumberFormatter;

import java.util.ArrayList;

public class PhoneSubListAdapter extends RecyclerView.Adapter<PhoneSubListAdapter.PhoneViewHolder> {

    public BaseActivity context;
    /**
     * The caller's list itself; getItemCount and onBindViewHolder read it directly.
     */
    public ArrayList<String> phones;
    public ItemClickListener listener;
    public PhoneNumberFormatter formatter;

    /**
     * Receives the tapped row's position and its number in normalized form, not the display form
     * shown on screen.
     */
    public interface ItemClickListener {
        void onItemClick(int position, String phoneNumber);
    }

    public PhoneSubListAdapter(BaseActivity context, ArrayList<String> phones, ItemClickListener listener) {
        this.context = context;
        this.phones = phones;
        this.listener = listener;

        formatter = new PhoneNumberFormatter();
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneViewHolder holder, int position) {

        Typeface medium = DeviceUtils.getPoppinsMedium(context);
        Typeface semiBold = DeviceUtils.getPoppinsSemiBold(context);

        holder.titleView.setTypeface(medium);
        holder.titleView.setText(context.getResources().getString(R.string.members));

        holder.numberView.setTypeface(semiBold);
        holder.numberView.setText(formatter.formatForDisplay(phones.get(position)));

        // Members have no avatar in this adapter, so every row loads the placeholder image.
        Glide.with(context).load(context.getResources().getDrawable(R.drawable.no_image)).into(holder.itemImage);

        // position is captured at bind time, so the callback reports the index the row had when it
        // was last bound.
        holder.checkOrDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, formatter.normalize(phones.get(position)));
            }
        });

    }

    @Override
    public int getItemCount() {
        return phones.size();
    }

    @Override
    public PhoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Uses the same layout as the administrator row, so the holder finds the same view ids.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.addphone_list_item, parent, false);

        return new PhoneViewHolder(v);
    }

    public class PhoneViewHolder extends RecyclerView.ViewHolder {

        public ImageView itemImage;
        public ImageView checkOrDeleteImage;
        public TextView titleView;
        public TextView numberView;

        public PhoneViewHolder(@NonNull View itemView) {
            super(itemView);

            checkOrDeleteImage = itemView.findViewById(R.id.imgAddPhoneCheckOrDelete);
            titleView = itemView.findViewById(R.id.tvPhoneTitle);
            numberView = itemView.findViewById(R.id.tvPhoneNumber);
            itemImage = itemView.findViewById(R.id.imgAddPhoneItem);
        }
    }
}
