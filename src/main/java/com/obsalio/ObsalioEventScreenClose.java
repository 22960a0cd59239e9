/*
 * Records that a screen was closed: the page and previous page ids, their view lists, time spent,
 * inputs and an exit flag, written by Gson under short keys. The fields are set once in the
 * constructor, and eventCode returns this class's fixed code string.
 */
package com.obsalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class ObsalioEventScreenClose extends ObsalioEvent {
    private static final String EVENT_CODE = "n:scc";

    /**
     * The keys "ee" to "eh" are the same ones ObsalioEventScreenOpen uses for the matching fields.
     */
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

    @SerializedName("el")
    @Expose
    private final Double timeInPage;

    /**
     * The key "ea" holds inputs here, while ObsalioEventUIAction uses the same key for its item
     * id.
     */
    @SerializedName("ea")
    @Expose
    private final String inputs;

    @SerializedName("fg")
    @Expose
    private final Boolean exitFlag;

    public ObsalioEventScreenClose(String pageId, String prevPageId, List<String> viewList, List<String> prevViewList,
                                   Double timeInPage, String inputs, Boolean exitFlag) {
        this.pageId = pageId;
        this.prevPageId = prevPageId;
        this.viewList = viewList;
        this.prevViewList = prevViewList;
        this.timeInPage = timeInPage;
        this.inputs = inputs;
        this.exitFlag = exitFlag;
    }

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }
}
