/*
 * Records that a screen was opened, with the page and previous page ids and their view lists,
 * written by Gson under the same short keys as the screen-close event. The fields are set once in
 * the constructor, and eventCode returns a fixed code string.
 */
package com.obsalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class ObsalioEventScreenOpen extends ObsalioEvent {
    private static final String EVENT_CODE = "n:sco";

    @SerializedName("ee")
    @Expose
    private final String pageId;

    @SerializedName("ef")
    @Expose
    private final String prevPageId;

    @SerializedName("eg")
    @Expose
    private final List<String> viewList;

    @SerializedName("eh")
    @Expose
    private final List<String> prevViewList;

    public ObsalioEventScreenOpen(String pageId, String prevPageId, List<String> viewList, List<String> prevViewList) {
        this.pageId = pageId;
        this.prevPageId = prevPageId;
        this.viewList = viewList;
        this.prevViewList = prevViewList;
    }

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }
}
