/*
 * Data holder that pairs a BaseMenuFragment menu constant with a title and a drawable icon;
 * dynamic entries also carry a MenuInfo that supplies an icon URI.
 */
package com.melveren.muzik.menu;

import com.melveren.muzik.models.MenuInfo;

public class MenuItem {

    public int menu;
    public String title;
    public int iconRes;
    public MenuInfo menuInfo;

    public MenuItem(int menu, String title, int iconRes) {
        this.menu = menu;
        this.title = title;
        this.iconRes = iconRes;
    }

    public void setMenuInfo(MenuInfo menuInfo) {
        this.menuInfo = menuInfo;
    }
}
