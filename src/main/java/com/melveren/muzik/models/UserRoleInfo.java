/*
 * Holds five permission flags parsed from a role JsonObject. The constructor sets each flag only
 * when its key is present and not JSON null, and the rest stay false.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

public class UserRoleInfo {

    /**
     * Private flags that change only through the constructor or setters; each starts as false.
     */
    private boolean canComment;
    private boolean canDownload;
    private boolean canOfflineDownload;
    private boolean canStream;
    private boolean canVote;

    /**
     * A missing key and an explicit false both yield false, so callers cannot tell which the
     * server sent. getAsBoolean on a JSON string uses Boolean.parseBoolean, so "TRUE" counts as
     * true while "1" counts as false.
     */
    public UserRoleInfo(JsonObject userRoleInfo) {

        if (userRoleInfo.has("canStream") && !userRoleInfo.get("canStream").isJsonNull()) {
            setCanStream(userRoleInfo.get("canStream").getAsBoolean());
        }
        if (userRoleInfo.has("canDownload") && !userRoleInfo.get("canDownload").isJsonNull()) {
            setCanDownload(userRoleInfo.get("canDownload").getAsBoolean());
        }
        if (userRoleInfo.has("canComment") && !userRoleInfo.get("canComment").isJsonNull()) {
            setCanComment(userRoleInfo.get("canComment").getAsBoolean());
        }
        if (userRoleInfo.has("canVote") && !userRoleInfo.get("canVote").isJsonNull()) {
            setCanVote(userRoleInfo.get("canVote").getAsBoolean());
        }
        if (userRoleInfo.has("canOfflineDownload") && !userRoleInfo.get("canOfflineDownload").isJsonNull()) {
            setCanOfflineDownload(userRoleInfo.get("canOfflineDownload").getAsBoolean());
        }

    }

    public boolean isCanComment() {
        return canComment;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public boolean isCanOfflineDownload() {
        return canOfflineDownload;
    }

    /**
     * True only when the role JSON held canStream as true or setCanStream(true) was called
     * afterwards.
     */
    public boolean isCanStream() {
        return canStream;
    }

    public boolean isCanVote() {
        return canVote;
    }

    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setCanOfflineDownload(boolean canOfflineDownload) {
        this.canOfflineDownload = canOfflineDownload;
    }

    public void setCanStream(boolean canStream) {
        this.canStream = canStream;
    }

    public void setCanVote(boolean canVote) {
        this.canVote = canVote;
    }
}
