/*
 * Records a single UI action: the page, item id, value and action type, written by Gson under
 * short keys. Unlike the two screen events, it has no @Expose marks and is filled through setters
 * after the empty constructor. Fields that are never set stay null.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;

class ObsalioEventUIAction extends ObsalioEvent {
    private static final String EVENT_CODE = "n:ua";

    @SerializedName("ee")
    private String page;

    @SerializedName("ea")
    private String itemId;

    @SerializedName("eb")
    private String value;

    /**
     * Boxed so the type stays null until setActionType is called.
     */
    @SerializedName("ed")
    private Integer actionType;

    public ObsalioEventUIAction() {
    }

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public String getItemId() {
        return itemId;
    }

    public String getValue() {
        return value;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
