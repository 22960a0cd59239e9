/*
 * Lyric line read from a JSON object; each of text, intro and outro stays null when its key is
 * missing or JSON null.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

/**
 * One line of synced lyrics: its text and the times it starts (intro) and ends (outro), as text.
 */
public class Line {

    private String text;
    private String intro;
    private String outro;

    public Line(JsonObject json) {
        if (json.has("text") && !json.get("text").isJsonNull())
            text = json.get("text").getAsString();
        if (json.has("intro") && !json.get("intro").isJsonNull())
            intro = json.get("intro").getAsString();
        if (json.has("outro") && !json.get("outro").isJsonNull())
            outro = json.get("outro").getAsString();
    }

    public String getText() {
        return text;
    }

    public String getIntro() {
        return intro;
    }

    public String getOutro() {
        return outro;
    }
}
