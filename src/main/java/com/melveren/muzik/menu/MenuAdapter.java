/*
 * Feeds a list of MenuItem entries to a list view, building one row per position. Rows for
 * DYNAMIC_MENU items load their icon from the URI in the item's MenuInfo; every other row uses a
 * drawable resource id. A row is marked selected when its menu value equals the static
 * BaseMenuFragment.SELECTED_MENU.
 */
package com.melveren.muzik.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;

import java.util.List;

public class MenuAdapter extends BaseAdapter {

    public List<MenuItem> menuItemList;
    public BaseActivity baseActivity;

    public MenuAdapter(List<MenuItem> menuItemList, BaseActivity baseActivity) {
        this.menuItemList = menuItemList;
        this.baseActivity = baseActivity;
    }

    @Override
    public int getCount() {
        return menuItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MenuItem menuItem = menuItemList.get(position);
        // convertView is ignored, so each call inflates a new row.
        View rootView;
        ImageView menuItemImgView;

        // These items need menuInfo set through setMenuInfo. Because all dynamic items share the
        // value 17, setting SELECTED_MENU to 17 highlights every one of them.
        if(menuItem.menu == BaseMenuFragment.DYNAMIC_MENU) {
            rootView = LayoutInflater.from(baseActivity).inflate(R.layout.menu_item_more, null);
            SimpleDraweeView iconImgView = rootView.findViewById(R.id.iv_menu_item);
            iconImgView.setImageURI(menuItem.menuInfo.getIcon());
        } else {
            rootView = LayoutInflater.from(baseActivity).inflate(R.layout.menu_item, null);
            menuItemImgView = (ImageView) rootView.findViewById(R.id.iv_menu_item);
            menuItemImgView.setImageResource(menuItem.iconRes);
        }

        LinearLayout menuItemLayout = (LinearLayout) rootView.findViewById(R.id.layout_menu_item);
        TextView menuTextView = (TextView)rootView.findViewById(R.id.tv_menu_item);
        menuTextView.setText(menuItem.title);

        // The static value is read at bind time, so a change to SELECTED_MENU appears only when
        // rows are rebuilt, for example after notifyDataSetChanged.
        if(menuItem.menu == BaseMenuFragment.SELECTED_MENU) {
            menuItemLayout.setSelected(true);
        } else {
            menuItemLayout.setSelected(false);
        }

        return rootView;
    }
}
