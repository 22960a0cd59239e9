/*
 * Backs an AdapterView with one text row per string in the features array, inflating
 * item_package_features_list_item only when no recycled row is offered. Each row uses the medium
 * typeface, and every "%s" in its text is replaced by percentValue, so one set of template strings
 * can show a single percentage.
 */
package app.adapter;

import app.base.BaseActivity;
import app.util.DeviceUtils;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melveren.muzik.R;

public class FeaturesAdapter extends BaseAdapter {

    public BaseActivity activity;
    public String[] features;
    /**
     * Stays 0 when the two-argument constructor is used, so any "%s" in a feature then renders as
     * "0".
     */
    public int percentValue;

    public FeaturesAdapter(BaseActivity activity, String[] features) {
        this.activity = activity;
        this.features = features;
    }

    public FeaturesAdapter(BaseActivity activity, String[] features, int percentValue) {
        this.activity = activity;
        this.features = features;
        this.percentValue = percentValue;
    }

    @Override
    public int getCount() {
        return features.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Typeface semiBold = DeviceUtils.getPoppinsMedium(activity);

        // A recycled row already has this layout, so it only needs its text and typeface set again
        // below.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater
                    .from(parent.getContext());
            convertView = inflater.inflate(
                    R.layout.item_package_features_list_item, parent, false);
        }

        TextView txtItemText = (TextView) convertView.findViewById(R.id.txtPackageFeatureItemText);
        txtItemText.setTypeface(semiBold);
        // String.replace swaps every literal "%s": with percentValue 20, "Up to %s off" becomes
        // "Up to 20 off". Features without "%s" are shown unchanged.
        txtItemText.setText(features[position].replace("%s", String.valueOf(percentValue)));

        return convertView;
    }
}
