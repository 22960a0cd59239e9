/*
 * Holds the operation URL from a mobile payment JSON reply. The URL stays null when the key is
 * missing or JSON null.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

public class MobilePayment {

    private String operationURL;

    public MobilePayment(JsonObject json) {
        if (json.has("operationURL") && !json.get("operationURL").isJsonNull())
            setOperationURL(json.get("operationURL").getAsString());
    }

    public String getOperationURL() {
        return operationURL;
    }

    public void setOperationURL(String operationURL) {
        this.operationURL = operationURL;
    }
}
