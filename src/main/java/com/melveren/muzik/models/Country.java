/*
 * Country entry holding a name and a dial code, filled by Gson from JSON and passed between
 * screens as a Parcelable.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A country of the dial-code list, read by Gson from the country_codes file.
 */
public class Country implements Parcelable {

    private String name;
    /**
     * The JSON key is dial_code, while name is read under its field name.
     */
    @SerializedName("dial_code")
    private String dialCode;

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    /**
     * Reads in the order writeToParcel writes, name then dial code; changing one order without the
     * other swaps the two values.
     */
    public Country(Parcel in) {
        name = in.readString();
        dialCode = in.readString();
    }

    /**
     * Carries the chosen country back from the country list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(dialCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
