package com.melveren.sdk.android.models;

import java.util.List;

/**
 * Body of the event log call (also stored offline as JSON until sent); isOnline is false for a stored event.
 */
public class EventLogRequest {

	public String appKey;
	public String version;
	public String brand;
	public String model;
	public String os;
	public String deviceId;
	public String devicePushId;
	public String latitude;
	public String longitude;
	public String connectionType;
	public String operatorType;
	public String sdkVersion;
	public int deviceWidthPx;
	public int deviceHeightPx;
	public String sessionKey;
	public String eventName;
	public List<EventLogDetail> eventDetailList;
	public boolean isOnline;

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDevicePushId(String devicePushId) {
		this.devicePushId = devicePushId;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}

	public void setOperatorType(String operatorType) {
		this.operatorType = operatorType;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void setDeviceWidthPx(int deviceWidthPx) {
		this.deviceWidthPx = deviceWidthPx;
	}

	public void setDeviceHeightPx(int deviceHeightPx) {
		this.deviceHeightPx = deviceHeightPx;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setEventDetailList(List<EventLogDetail> eventDetailList) {
		this.eventDetailList = eventDetailList;
	}

	public void setIsOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}
}
