/*
 * Takes the download address from the downloadUrl JSON key and stores it in downloadURL.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

public class Download {

    String downloadURL;
    /**
     * Never read from JSON; it stays 0 until setStatusCode is called.
     */
    int statusCode;

    public Download(JsonObject jSon){
        if(jSon.has("downloadUrl")&&!jSon.get("downloadUrl").isJsonNull()){
            this.setDownloadURL(jSon.get("downloadUrl").getAsString());
        }
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
