/*
 * Wraps the offlineDevices array of a JSON object as a list of OfflineDevice objects, one built
 * per element.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class OfflineDeviceList {
    /**
     * Has no initializer, so getOfflineDevices returns null, not an empty list, when the key is
     * missing or null.
     */
    List<OfflineDevice> offlineDevices;
    public OfflineDeviceList(JsonObject offlineDeviceListJson) {
        if (offlineDeviceListJson.has("offlineDevices")) {
            if (!offlineDeviceListJson.get("offlineDevices").isJsonNull()) {
                setOfflineDevices(offlineDeviceListJson.get("offlineDevices").getAsJsonArray());
            }
        }
    }

    public List<OfflineDevice> getOfflineDevices() {
        return offlineDevices;
    }

    /**
     * Builds a new list and replaces the field, so a later call discards the earlier entries.
     */
    public void setOfflineDevices(JsonArray offline_devices) {
        List<OfflineDevice> offlineDevices = new ArrayList<OfflineDevice>();;
        for (int i = 0; i < offline_devices.size(); i++) {
            OfflineDevice offlineDevice = new OfflineDevice(offline_devices.get(i).getAsJsonObject());
            offlineDevices.add(offlineDevice);
        }
        this.offlineDevices = offlineDevices;
    }
}
