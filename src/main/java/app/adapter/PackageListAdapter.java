/*
 * Renders offer packages in a RecyclerView in one of two modes fixed at construction: a summary
 * card with name, price text and tagline, or a detail card with sales channel, expiry date and
 * total credit. The detailed flag decides both which layout onCreateViewHolder inflates and which
 * views PackageViewHolder looks up, so onBindViewHolder touches only that mode's views.
 * OfferHelper supplies the package type, background image, sales channel and credit figure. Taps
 * go to OfferPackageListener with the package and a flag saying whether the detail mode produced
 * the click.
 */
package app.adapter;

import app.base.BaseActivity;
import app.util.DeviceUtils;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.models.OfferPackageInfo;

import premium.listener.OfferPackageListener;
import offer.OfferHelper;
import offer.PackageType;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class PackageListAdapter extends RecyclerView.Adapter <PackageListAdapter.PackageViewHolder>{

    public List<OfferPackageInfo> packages;
    public OfferPackageListener callback;
    public BaseActivity activity;
    public OfferHelper packageHelper;
    /**
     * Read both at holder creation and at bind. Holders built for one mode leave the other mode's
     * view fields null, so binding must use the same mode the holder was built with.
     */
    public boolean detailed;

    public PackageListAdapter(BaseActivity activity, List<OfferPackageInfo> packages, OfferPackageListener l, boolean detailed) {
        this.activity = activity;
        this.callback = l;
        this.packages = packages;
        this.detailed = detailed;
        // One helper per adapter, built from the activity and reused for every bind.
        this.packageHelper = new OfferHelper(activity);
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (detailed) {
            return new PackageListAdapter.PackageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.premium_general_package_detail_item, parent, false));
        } else {
            return new PackageListAdapter.PackageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.premium_general_package_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        // Worked out once per bind. Both branches use it to pick the background image.
        PackageType pType = packageHelper.getPackageType(packages.get(position));

        Typeface semiBold = DeviceUtils.getPoppinsSemiBold(activity);
        Typeface medium = DeviceUtils.getPoppinsMedium(activity);
        Typeface light = DeviceUtils.getPoppinsLight(activity);
        if (detailed) {
            holder.packageTitle.setTypeface(medium);
            holder.packageTitle.setText(packages.get(position).getName());

            holder.totalCreditTitle.setTypeface(semiBold);
            holder.expireDateTitle.setTypeface(semiBold);
            holder.salesChannelTitle.setTypeface(semiBold);

            holder.moreButtonText.setTypeface(semiBold);

            holder.salesChannel.setTypeface(light);
            holder.totalCredit.setTypeface(light);
            holder.expireDate.setTypeface(light);

            holder.backgroundImage.setImageDrawable(packageHelper.getBackgroundImage(pType, false));

            // Day.month.four-digit-year pattern. No Locale or TimeZone is passed, so the device
            // defaults apply.
            DateFormat dateformat = new SimpleDateFormat("dd.MM.yyyy");
            String saleSource = packages.get(position).getSaleSource();
            long expireDate;

            // E-PIN sales, whether the plain "EPIN" source or one of the listed month variants,
            // take their date from getEpinPackageEndDate. Every other source, including unknown
            // ones, uses getExpireDate. saleSource must not be null, because a switch on a String
            // throws NullPointerException for null.
            switch (saleSource) {
                case "EPIN_3_MONTHS":
                case "EPIN_6_MONTHS":
                case "EPIN_9_MONTHS":
                case "EPIN_12_MONTHS":
                case "EPIN_24_MONTHS":
                case "EPIN":
                    expireDate = packages.get(position).getEpinPackageEndDate();
                    break;
                default:
                    expireDate = packages.get(position).getExpireDate();
                    break;
            }

            // The long is taken as epoch milliseconds. Timestamp is a java.util.Date subclass, so
            // DateFormat can format it directly.
            holder.expireDate.setText(dateformat.format(new Timestamp(expireDate)));

            holder.salesChannel.setText(packageHelper.getSalesChannel(packages.get(position)));

            // The credit value is turned into plain decimal text with no formatting.
            holder.totalCredit.setText(String.valueOf(packageHelper.getTotalCredit(packages.get(position))));

            // Detail cards report clicks with the detail flag true. The summary branch below
            // reports false.
            holder.itemView.setOnClickListener(view -> onDetailsClick(position, view));

        } else {
            holder.packageTitle.setTypeface(medium);
            holder.moreButtonText.setTypeface(semiBold);

            holder.packageTitle.setText(packages.get(position).getName());

            // The price is passed as a format argument and fills the placeholder in the string
            // resource.
            holder.packageDescription.setText(
                    activity.getResources().getString(
                            R.string.premium_personel_package_description,
                            packages.get(position).getPrice()));

            holder.packageTagline.setText(packages.get(position).getDescription());

            holder.backgroundImage.setImageDrawable(packageHelper.getBackgroundImage(pType, false));
            holder.itemView.setOnClickListener(view -> onSelectClick(position, view));
        }
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    /**
     * An inner class rather than a static one, because it reads the adapter's detailed flag to
     * choose which views to look up.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {
        public TextView moreButtonText;
        public TextView packageTitle;
        public ImageView backgroundImage;
        public LinearLayout moreButton;

        public TextView packageDescription;
        public TextView packageTagline;

        public TextView salesChannelTitle;
        public TextView expireDateTitle;
        public TextView totalCreditTitle;

        public TextView salesChannel;
        public TextView expireDate;
        public TextView totalCredit;

        public PackageViewHolder(View itemView) {
            super(itemView);
            moreButtonText = (TextView) itemView.findViewById(R.id.txtMoreButtonText);
            packageTitle = (TextView) itemView.findViewById(R.id.txt_package_title);
            backgroundImage = (ImageView) itemView.findViewById(R.id.img_premium_backgorund_image);
            moreButton = (LinearLayout) itemView.findViewById(R.id.lyt_premium_more_button);

            if (detailed) {
                salesChannelTitle = (TextView) itemView.findViewById(R.id.txtSalesChanelTitle);
                expireDateTitle = (TextView) itemView.findViewById(R.id.txtExpireDateTitle);
                totalCreditTitle = (TextView) itemView.findViewById(R.id.txtTotalCreditTitle);

                salesChannel = (TextView) itemView.findViewById(R.id.txtSalesChanel);
                expireDate = (TextView) itemView.findViewById(R.id.txtExpireDate);
                totalCredit = (TextView) itemView.findViewById(R.id.txtTotalCredit);
            } else {
                packageDescription = (TextView) itemView.findViewById(R.id.txt_package_description);
                packageTagline = (TextView) itemView.findViewById(R.id.txt_package_tagline);
            }


        }
    }

    /**
     * Both click handlers ignore the clicked view and forward the package at the bound position.
     * The boolean tells the listener which card mode was tapped.
     */
    private void onSelectClick(int position, View v) {
        callback.onPackageClick(packages.get(position), false);
    }

    private void onDetailsClick(int position, View v) {
        callback.onPackageClick(packages.get(position), true);
    }
}
