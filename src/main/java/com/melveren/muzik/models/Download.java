package com.melveren.muzik.models;

import com.google.gson.j_2;

public class Download {

    String downloadURL;
    int statusCode;

    /**
     * The key read is "downloadUrl". statusCode is never set here and stays 0 until setStatusCode
     * is called.
     */
    public Download(j_2 jSon){
        if(jSon.t("downloadUrl")&&!jSon.q("downloadUrl").j()){
            this.setDownloadURL(jSon.q("downloadUrl").h());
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
