package com.melveren.sdk.android.models;

/**
 * One key and value of an event.
 */
public class EventLogDetail {

	public String eventKey;
	public String eventValue;

	public void setEventKey(String eventKey) {
		this.eventKey = eventKey;
	}

	public void setEventValue(String eventValue) {
		this.eventValue = eventValue;
	}
}
