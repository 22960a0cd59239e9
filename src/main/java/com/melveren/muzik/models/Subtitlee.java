/*
 * Wraps the timed lyric lines of a subtitle, parsed from its "lineList" array into a LineList.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class Subtitlee  {
	
	private LineList lineList;

	
	public Subtitlee(JsonObject json) {
		super();
		
		if (json.has("lineList")) {
			if (!json.get("lineList").isJsonNull()) {
				this.setLineList(json.get("lineList").getAsJsonArray());
	        }
		}
	}
	
	/**
	 * Leaves lineList null, so getLineList() returns null until setLineList is called.
	 */
	public Subtitlee() {
        super();
    }

	
	public LineList getLineList() {
		return lineList;
	}

	public void setLineList(JsonArray lineList) {
		this.lineList = new LineList(lineList);
	}

	@Override
	public String toString() {
		return "ClassPojo [lineList = " + lineList + "]";
	}
}
