/*
 * Feeds a ListView with one row per UserPackageInfo, showing its name and sale channel. Rows
 * cannot be selected, because isEnabled returns false for every position. Each getView call
 * inflates a fresh row rather than reusing convertView.
 */
package com.melveren.muzik.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.UserPackageInfo;

import java.util.List;

public class UserPackagesAdapter extends BaseAdapter
{
    public BaseActivity baseActivity;

    public List<UserPackageInfo> userPackageInfoList;

    public UserPackagesAdapter(BaseActivity baseActivity, List<UserPackageInfo> userPackageInfoList) {

        this.baseActivity = baseActivity;
        this.userPackageInfoList = userPackageInfoList;
    }

    @Override
    public int getCount() {
        // The list must be non-null; ProfileFragment only creates this adapter with a non-empty
        // list.
        return userPackageInfoList.size();
    }

    @Override
    public boolean isEnabled(int position) { return false; }

    @Override
    public Object getItem(int position) {
        return userPackageInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable across different lists.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated for every call with no parent, so convertView is ignored and the
        // layout's own root parameters decide its size.
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.user_packages_item, null);
        TextView userPackageNameText = (TextView) view.findViewById(R.id.tv_user_package_name);
        TextView userPackageSaleChannelText = (TextView) view.findViewById(R.id.tv_user_package_sale_chanel);

        UserPackageInfo userPackageInfo = userPackageInfoList.get(position);

        userPackageNameText.setText(userPackageInfo.getName());
        userPackageSaleChannelText.setText(userPackageInfo.getSaleChannel());

        return view;
    }
}
