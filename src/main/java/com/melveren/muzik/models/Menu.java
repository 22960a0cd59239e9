package com.melveren.muzik.models;

import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu built from the dynamic menu answer. When "menuInfoList" is missing, the list stays empty.
 */
public class Menu {

    private List<MenuInfo> menuInfoList = new ArrayList<>();

    public Menu(SoapObject menu) {
        if (menu.hasProperty("menuInfoList"))
            setMenuInfoList((SoapObject) menu.getProperty("menuInfoList"));
    }

    /**
     * Appends to the existing list. Each child must be a SoapObject, or the cast throws.
     */
    private void setMenuInfoList(SoapObject menuInfoList) {
        for (int i = 0; i < menuInfoList.getPropertyCount(); i++) {
            this.menuInfoList.add(new MenuInfo((SoapObject) menuInfoList.getProperty(i)));
        }
    }

    public List<MenuInfo> getMenuInfoList() {
        return menuInfoList;
    }
}
