/*
 * Holds a period as a number and a unit text, read from optional "value" and "unit" keys.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class Period implements Serializable {
    /**
     * Stays null when "unit" is absent, and value stays 0 when "value" is absent.
     */
    String unit;
    int value;

    public Period(JsonObject period) {
        if (period.has("value") && !period.get("value").isJsonNull()) {
           setValue(period.get("value").getAsInt());
        }

        if (period.has("unit") && !period.get("unit").isJsonNull()) {
            setUnit(period.get("unit").getAsString());
        }
    }

    public String getUnit() {
        return unit;
    }

    public int getValue() {
        return value;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
