package com.melveren.sdk.android.models;

/**
 * Answer of the version check and heartbeat: whether there is something new ("Y"), what kind of
 * page it is ("advertise", "new_version"), where to load it and how to show it.
 */
public class CheckVersionResponse {

	public String isNew;
	public String pageType;
	public Template template;
	public String protocol;
	public String pageUrl;
	public long advertiseId;

	public String getIsNew() {
		return isNew;
	}

	public String getPageType() {
		return pageType;
	}

	public Template getTemplate() {
		return template;
	}

	public String getProtocol() {
		return protocol;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public long getAdvertiseId() {
		return advertiseId;
	}
}
