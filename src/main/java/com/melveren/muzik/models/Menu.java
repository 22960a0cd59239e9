package com.melveren.muzik.models;

import node.PropertyNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu built from a PropertyNode. When "menuInfoList" is missing, the list stays empty.
 */
public class Menu {

    private List<MenuInfo> menuInfoList = new ArrayList<>();

    public Menu(PropertyNode menu) {
        if (menu.hasProperty("menuInfoList"))
            setMenuInfoList((PropertyNode) menu.getProperty("menuInfoList"));
    }

    /**
     * Appends to the existing list. Each child must be a PropertyNode, or the cast throws.
     */
    private void setMenuInfoList(PropertyNode menuInfoList) {
        for (int i = 0; i < menuInfoList.getPropertyCount(); i++) {
            this.menuInfoList.add(new MenuInfo((PropertyNode) menuInfoList.getProperty(i)));
        }
    }

    public List<MenuInfo> getMenuInfoList() {
        return menuInfoList;
    }
}
