/*
 * Builds one Line per element of a JSON array, keeping the array's order.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of a song's synced lyrics, in order.
 */
public class LineList {

    private final List<Line> line = new ArrayList<>();

    public LineList(JsonArray lines) {
        for (int i = 0; i < lines.size(); i++) {
            // An element that is not a JSON object makes getAsJsonObject throw.
            line.add(new Line(lines.get(i).getAsJsonObject()));
        }
    }

    public List<Line> getLine() {
        return line;
    }
}
