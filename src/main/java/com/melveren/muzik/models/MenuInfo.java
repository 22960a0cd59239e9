/*
 * Menu entry read from a SOAP response object and passed between components as a Parcelable, with
 * title, url and icon all kept as text.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.ksoap2.serialization.SoapObject;

/**
 * One entry of the dynamic menu: its title, the page it opens and its icon. Absent keys stay null.
 */
public class MenuInfo implements Parcelable {
    /**
     * Package-private, so classes in this package can set these directly.
     */
    String title;
    String url;
    String icon;

    public MenuInfo(SoapObject menuInfo) {
        if (menuInfo.hasProperty("title")) {
            title = menuInfo.getPropertyAsString("title");
        }

        if (menuInfo.hasProperty("url")) {
            url = menuInfo.getPropertyAsString("url");
        }

        if (menuInfo.hasProperty("icon")) {
            icon = menuInfo.getPropertyAsString("icon");
        }
    }

    /**
     * Reads title, url, icon, the exact order writeToParcel writes them; the two methods must
     * change together.
     */
    public MenuInfo(Parcel in) {
        title = in.readString();
        url = in.readString();
        icon = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(icon);
    }

    /**
     * Used by the system to rebuild entries from a Parcel, for example when a list of them travels
     * in an Intent.
     */
    public static final Parcelable.Creator<MenuInfo> CREATOR = new Parcelable.Creator<MenuInfo>() {
        public MenuInfo createFromParcel(Parcel in) {
            return new MenuInfo(in);
        }

        public MenuInfo[] newArray(int size) {
            return new MenuInfo[size];
        }
    };
}
