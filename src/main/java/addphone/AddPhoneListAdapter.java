/*
 * Shows the phone numbers linked to an account as a two-row list: a type 0 row for the logged-in
 * administrator, with avatar and number, and a type 1 row that hosts a nested list of member
 * numbers. addPhone and removePhone read the member numbers from the type 1 item, change the list
 * and write it back through setSubListData. None of these methods notifies the adapter, so the
 * caller must refresh the view afterwards. The click listener given to the constructor is passed
 * to every nested PhoneSubListAdapter, so taps on member rows reach the caller directly.
 */
package addphone;

import app.util.DeviceUtils;

import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.AddPhoneItemModel;
import com.melveren.muzik.models.Login;

import app.base.BaseActivity;
import phone.PhoneNumberFormatter;

import java.util.ArrayList;

public class AddPhoneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows are rendered by view type; setItems replaces this list wholesale.
     */
    public ArrayList<AddPhoneItemModel> items = new ArrayList<>();
    public BaseActivity context;

    public PhoneSubListAdapter.ItemClickListener itemListener;
    public int selectedPosition;
    public PhoneSubListAdapter subListAdapter;

    /**
     * Holds the most recently created type 1 holder; each onCreateViewHolder call for type 1
     * overwrites it.
     */
    public SubListViewHolder subListViewHolder;

    public PhoneNumberFormatter formatter;

    public AddPhoneListAdapter(BaseActivity context, PhoneSubListAdapter.ItemClickListener itemListener) {

        this.context = context;
        this.itemListener = itemListener;

        formatter = new PhoneNumberFormatter();
    }

    /**
     * Converts the number to international form, appends it to the member list and stores the list
     * back on the type 1 item.
     */
    public void addPhone(String phoneNumber) {

        PhoneNumberFormatter formatter = new PhoneNumberFormatter();

        ArrayList<String> newData = getSubListData();

        newData.add(formatter.toInternational(phoneNumber));

        setSubListData(newData);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int textModels) {
        return items.get(textModels).getViewType();
    }

    // View type 1 is the row that holds the list of member numbers.
    public ArrayList<String> getSubListData() {

        // Stays empty and is returned as is when no item has view type 1.
        ArrayList<String> data = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {

            if (items.get(i).getViewType() == 1) {
                // No break here, so if several items have type 1, the last one's data wins;
                // setSubListData writes to the first.
                data = items.get(i).getData();
            }
        }

        return data;

    }

    public int getSubListCount() {

        return getSubListData().size();
    }

    /**
     * position indexes the member list, not the adapter rows; an index outside that list makes
     * ArrayList.remove throw IndexOutOfBoundsException.
     */
    public void removePhone(int position) {

        ArrayList<String> newData = getSubListData();

        newData.remove(position);

        setSubListData(newData);

    }

    public void setItems(ArrayList<AddPhoneItemModel> items) {
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSubListData(ArrayList<String> subListData) {

        // With no type 1 item the index stays 0, so the data lands on the first row; an empty
        // items list throws IndexOutOfBoundsException at the get below.
        int index = 0;

        for (int i = 0; i < items.size(); i++) {

            if (items.get(i).getViewType() == 1) {
                index = i;

                break;
            }
        }

        items.get(index).setData(subListData);
    }

    // View type 0 is the administrator row, view type 1 the member sub list.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {

            ((AdminViewHolder) holder).bind(items.get(position).getData().get(0));

        } else if (getItemViewType(position) == 1) {

            ((SubListViewHolder) holder).bind(items.get(position).getData());

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.addphone_list_item, parent, false);

            return new AdminViewHolder(v);


        } else if (viewType == 1) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.addphone_sub_list, parent, false);

            // Kept in a field so outside code can reach the nested list's holder.
            subListViewHolder = new SubListViewHolder(v);

            return subListViewHolder;
        }

        // Any view type other than 0 or 1 gets no holder.
        return null;
    }

    public class AdminViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemImage;
        public ImageView checkOrDeleteImage;
        public TextView titleView;
        public TextView numberView;

        public AdminViewHolder(@NonNull View itemView) {
            super(itemView);

            itemImage = itemView.findViewById(R.id.imgAddPhoneItem);
            checkOrDeleteImage = itemView.findViewById(R.id.imgAddPhoneCheckOrDelete);
            titleView = itemView.findViewById(R.id.tvPhoneTitle);
            numberView = itemView.findViewById(R.id.tvPhoneNumber);

        }


        /**
         * phoneNumber is the first entry of the administrator item's data, shown in display
         * format.
         */
        public void bind(String phoneNumber) {

            Typeface medium = DeviceUtils.getPoppinsMedium(context);
            Typeface semiBold = DeviceUtils.getPoppinsSemiBold(context);

            numberView.setTypeface(semiBold);

            numberView.setText(formatter.formatForDisplay(phoneNumber));

            titleView.setTypeface(medium);
            titleView.setText(context.getResources().getString(R.string.administor));

            // The administrator row gets no check or delete icon, so it cannot be removed from
            // this list.
            checkOrDeleteImage.setVisibility(View.GONE);

            Login.UserInfo user = Login.getInstance().getUserInfo();

            // A null or empty avatar falls back to the placeholder drawable; otherwise the avatar
            // string is parsed as a URI and loaded by Glide.
            if (user.getAvatar() == null || user.getAvatar().isEmpty()) {

                Glide.with(context).load(context.getResources().getDrawable(R.drawable.no_image)).into(itemImage);
            } else {
                Uri uri = Uri.parse(user.getAvatar());

                Glide.with(context).load(uri).into(itemImage);

            }

        }

    }

    public class SubListViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        public SubListViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.rvAddPhoneSubList);



        }

        /**
         * Builds a fresh nested adapter on every bind and stores it in the outer field, which
         * therefore always points at the adapter bound most recently.
         */
        public void bind(ArrayList<String> phoneNumbers) {

            subListAdapter = new PhoneSubListAdapter(context, phoneNumbers, itemListener);

            recyclerView.setAdapter(subListAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }

    }

}
