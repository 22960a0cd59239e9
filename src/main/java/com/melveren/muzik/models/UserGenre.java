/*
 * Reads all genre groups and the ids the user picked from a JSON response, and matches them to
 * give the user's groups. getUserGenreList needs both "genreGroups" and "genreGroupIds" to have
 * been read. A null json leaves both lists null.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class UserGenre {

    /**
     * Public and null until filled from "genreGroupIds".
     */
    public List<String> userGenreGroupIds;
    private List<GenreGroup> genreGroupList;
    private List<GenreGroup> userGenreList;

    public UserGenre(JsonObject json) {
        super();
        if (json != null) {
            if (json.has("genreGroupIds")) {
                if (!json.get("genreGroupIds").isJsonNull()) {
                    this.setuserGenreGroupIds(json.get("genreGroupIds").getAsJsonArray());
                }
            }
        }
        if (json != null) {
            if (json.has("genreGroups")) {
                if (!json.get("genreGroups").isJsonNull()) {
                    this.setGenreGroupList(json.get("genreGroups").getAsJsonArray());
                }
            }
        }
    }

    public List<GenreGroup> getGenreGroupList() {
        return genreGroupList;
    }

    /**
     * Rebuilds the result on every call by comparing each group's id with each picked id. The
     * output therefore follows genreGroupList order, and a repeated id adds the same group again.
     * For example, groups A, B, C with ids ["C", "A"] give A then C.
     */
    public List<GenreGroup> getUserGenreList() {
        userGenreList = new ArrayList<GenreGroup>();
        GenreGroup genreGroup;
        getuserGenreGroupIds();
        for (int j = 0; j < genreGroupList.size(); j++) {

            genreGroup = new GenreGroup();
            for (int i = 0; i < userGenreGroupIds.size(); i++) {
                if (genreGroupList.get(j).getId().equals(userGenreGroupIds.get(i))) {
                    genreGroup = genreGroupList.get(j);
                    userGenreList.add(genreGroup);
                }
            }

        }

        return userGenreList;
    }

    public List<String> getuserGenreGroupIds() {
        return userGenreGroupIds;
    }

    public void setGenreGroupList(JsonArray genreGroupList) {
        this.genreGroupList = new ArrayList<GenreGroup>();
        for (int i = 0; i < genreGroupList.size(); i++) {
            GenreGroup objGenreGroupList = new GenreGroup(genreGroupList.get(i).getAsJsonObject());
            this.genreGroupList.add(objGenreGroupList);
        }

    }

    /**
     * Each element is read as a string, and a new list replaces any earlier ids.
     */
    public void setuserGenreGroupIds(JsonArray userGenreGroupIds) {
        this.userGenreGroupIds = new ArrayList<String>();
        for (int i = 0; i < userGenreGroupIds.size(); i++) {
            this.userGenreGroupIds.add(userGenreGroupIds.get(i).getAsString());
        }
    }

}
