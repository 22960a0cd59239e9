/*
 * Shows installed share targets as rows with a label and an icon, and shares to the one tapped.
 * Labels and icons come from ShareDialogHelper by package name. A tap passes the row's ResolveInfo
 * to ShareDialogHelper.shareToTarget, then turns off clicks on that row and refreshes the list.
 */
package app.share;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.ShareAppIconBinding;

public class ShareAppAdapter extends RecyclerView.Adapter<ShareAppAdapter.ShareAppViewHolder> {

    public Context context;
    public List<ResolveInfo> apps;

    public ShareAppAdapter(Context context, List<ResolveInfo> apps) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public ShareAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShareAppIconBinding binding = ShareAppIconBinding.inflate(LayoutInflater.from(context),parent,false);
        ShareAppViewHolder holder = new ShareAppViewHolder(binding);

        return holder;
    }

    /**
     * After sharing, the tapped row's clicks are turned off: on Android 12 (S) and later through
     * setAllowClickWhenDisabled(false), and earlier through setClickable(false).
     * notifyDataSetChanged then rebinds every row.
     */
    private void handleAppClick(ResolveInfo resolveInfo, ShareAppViewHolder holder,View v) {
        ShareDialogHelper.getInstance(context).shareToTarget(context, resolveInfo);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            holder.itemView.setAllowClickWhenDisabled(false);

        } else {

            holder.itemView.setClickable(false);
        }


        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(final ShareAppViewHolder holder, final int position) {

        // Any failure while binding, such as missing activity info, leaves the row without its
        // label, icon or click handler.
        try {
            final ResolveInfo resolveInfo = apps.get(position);

            holder.label.setText(ShareDialogHelper.getInstance(context).getAppLabel(resolveInfo.activityInfo.packageName));
            holder.icon.setImageDrawable(ShareDialogHelper.getInstance(context).getAppIcon(resolveInfo.activityInfo.packageName));

            // The click handler captures this position's ResolveInfo and holder.
            holder.itemView.setOnClickListener((v) -> {
                handleAppClick(resolveInfo, holder,v);
            });
        }catch (Exception ex){

        }

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class ShareAppViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public ImageView icon;
        /**
         * Holds the binding root, the same view passed to the superclass constructor.
         */
        public View itemView;

        public ShareAppViewHolder(ShareAppIconBinding binding) {
            super(binding.getRoot());

            itemView=binding.getRoot();
            label=binding.label;
            icon=binding.icon;
        }
    }
}
