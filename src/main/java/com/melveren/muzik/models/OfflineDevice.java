/*
 * Device record parsed from a JSON object, with an id and a description that stay null when
 * missing.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

/**
 * A device on which the user keeps songs offline.
 */
public class OfflineDevice {

    private String deviceId;
    private String description;

    /**
     * Each key is read only when present and not JSON null.
     */
    public OfflineDevice(JsonObject json) {
        if (json.has("deviceId") && !json.get("deviceId").isJsonNull())
            deviceId = json.get("deviceId").getAsString();
        if (json.has("description") && !json.get("description").isJsonNull())
            description = json.get("description").getAsString();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDescription() {
        return description;
    }
}
