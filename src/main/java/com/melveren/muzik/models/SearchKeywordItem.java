/*
 * Plain holder of one search history row, set once through a constructor and read through getters;
 * nothing changes it after construction.
 */
package com.melveren.muzik.models;

/**
 * A row of the search history: the keyword, and for a picked result its image, type, type id
 * (1 = song), id and, for a song, the song itself.
 */
public class SearchKeywordItem {

    private int keywordId;
    private String keyword;
    private String imagePath;
    private String type;
    /**
     * Per the class note, 1 marks a song; no other value is interpreted here.
     */
    private int typeId;
    private String cuurentItemId;
    /**
     * Set only through the long constructor, and null for keyword-only rows.
     */
    private Song songObject;
    private boolean videoIsStreamable;

    /**
     * A keyword-only row: image path, type and item id stay null, typeId 0, songObject null and
     * videoIsStreamable false.
     */
    public SearchKeywordItem(int keywordId, String keyword) {
        this.keywordId = keywordId;
        this.keyword = keyword;
    }

    /**
     * isVideoStreamable is the stored 1 or 0.
     */
    public SearchKeywordItem(int keywordId, String keyword, String imagePath, String type, int typeId,
                             String currentItemId, Song song, int isVideoStreamable) {
        this(keywordId, keyword);
        this.imagePath = imagePath;
        this.type = type;
        this.typeId = typeId;
        this.cuurentItemId = currentItemId;
        this.songObject = song;
        // Only the value 1 counts as streamable; 0, 2 or -1 all give false.
        this.videoIsStreamable = isVideoStreamable == 1;
    }

    public int getKeywordId() {
        return keywordId;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getCuurentItemId() {
        return cuurentItemId;
    }

    public Song getSongObject() {
        return songObject;
    }

    public boolean isVideoIsStreamable() {
        return videoIsStreamable;
    }
}
