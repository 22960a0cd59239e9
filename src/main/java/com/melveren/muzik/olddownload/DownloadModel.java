/*
 * Plain holder for one downloaddb row filled by DataHelper, which never sets downloadLife.
 */
package com.melveren.muzik.olddownload;

public class DownloadModel {

    public int downloadId;
    public String performerName;
    public String songId;
    public String songName;
    public int songResult;
    public int songStatus;

    public int downloadLife;

}
