/*
 * Redirect target parsed from JSON and passed as a Parcelable: a numeric target type with an id, a
 * title and a URL, any of which may be missing.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

/**
 * Where a news item leads: a content type and id for ContentRouter, or a URL (type 8).
 */
public class RedirectInfo implements Parcelable {

    /**
     * 0 when the JSON gives no targetType.
     */
    private int targetType;
    private String targetId;
    private String title;
    private String url;

    /**
     * Each key is read only when present and not JSON null.
     */
    public RedirectInfo(JsonObject json) {
        // targetType is read as an int and the rest as text; a non-numeric targetType throws
        // NumberFormatException.
        if (json.has("targetType") && !json.get("targetType").isJsonNull())
            targetType = json.get("targetType").getAsInt();
        if (json.has("targetId") && !json.get("targetId").isJsonNull())
            targetId = json.get("targetId").getAsString();
        if (json.has("title") && !json.get("title").isJsonNull())
            title = json.get("title").getAsString();
        if (json.has("url") && !json.get("url").isJsonNull())
            url = json.get("url").getAsString();
    }

    /**
     * Reads int, string, string, string, the order writeToParcel writes them; both sides must
     * change together.
     */
    protected RedirectInfo(Parcel in) {
        targetType = in.readInt();
        targetId = in.readString();
        title = in.readString();
        url = in.readString();
    }

    /**
     * Used by the system to rebuild the target, for example when it is passed to another screen in
     * an Intent.
     */
    public static final Creator<RedirectInfo> CREATOR = new Creator<RedirectInfo>() {
        @Override
        public RedirectInfo createFromParcel(Parcel in) {
            return new RedirectInfo(in);
        }

        @Override
        public RedirectInfo[] newArray(int size) {
            return new RedirectInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(targetType);
        dest.writeString(targetId);
        dest.writeString(title);
        dest.writeString(url);
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
