package com.melveren.sdk.android.models;

import java.util.ArrayList;

/**
 * How a server page is shown: margin, border, flags ("Y"/"N"), open and close effects and the
 * parameters to send to the page.
 */
public class Template {

	public int margin;
	public int border;
	public int autoClose;
	public String scale;
	public String transparent;
	public String scroll;
	public String block;
	public String effectOpen;
	public int effectOpenDur;
	public String effectClose;
	public int effectCloseDur;
	public ArrayList<TemplateDetail> templateDetail;

	public int getMargin() {
		return margin;
	}

	public int getBorder() {
		return border;
	}

	public int getAutoClose() {
		return autoClose;
	}

	public String getScale() {
		return scale;
	}

	public String getTransparent() {
		return transparent;
	}

	public String getScroll() {
		return scroll;
	}

	public String getBlock() {
		return block;
	}

	public String getEffectOpen() {
		return effectOpen;
	}

	public int getEffectOpenDur() {
		return effectOpenDur;
	}

	public String getEffectClose() {
		return effectClose;
	}

	public int getEffectCloseDur() {
		return effectCloseDur;
	}

	public ArrayList<TemplateDetail> getTemplateDetail() {
		return templateDetail;
	}
}
