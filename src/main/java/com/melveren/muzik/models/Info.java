/*
 * Quick-access tile parsed from a JSON object; it is not Parcelable, so it is only ever built from
 * JSON.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

/**
 * A tile of the quick-access area (search and home): its title, image and the section index it opens.
 */
public class Info {

    private String id;
    private String title;
    private String image;
    /**
     * Stays 0 when the JSON has no type, so a missing type looks the same as section index 0.
     */
    private int type;

    /**
     * Each key is read only when present and not JSON null.
     */
    public Info(JsonObject json) {
        if (json.has("id") && !json.get("id").isJsonNull())
            id = json.get("id").getAsString();
        if (json.has("title") && !json.get("title").isJsonNull())
            title = json.get("title").getAsString();
        if (json.has("image") && !json.get("image").isJsonNull())
            image = json.get("image").getAsString();
        if (json.has("type") && !json.get("type").isJsonNull())
            type = json.get("type").getAsInt();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }
}
