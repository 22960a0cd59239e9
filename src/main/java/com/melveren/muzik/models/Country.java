package com.melveren.muzik.models;

import com.google.gson.annotations.SerializedName;

/**
 * A country of the dial-code list, read by Gson from the country_codes file.
 */
public class Country {

    private String name;
    @SerializedName("dial_code")
    private String dialCode;

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }
}
