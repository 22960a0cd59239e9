package com.melveren.sdk.android.models;

import java.util.ArrayList;

/**
 * Body of the login result call: the device and the user the login page returned.
 */
public class LoginResultRequest {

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
	public ArrayList<String> alreadyInstalledList;
	public String username;
	public String name;
	public String surname;
	public long uniqueId;
	public int userType;
	public String adslNo;
	public String adslUser;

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

	public void setAlreadyInstalledList(ArrayList<String> alreadyInstalledList) {
		this.alreadyInstalledList = alreadyInstalledList;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public void setUniqueId(long uniqueId) {
		this.uniqueId = uniqueId;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setAdslNo(String adslNo) {
		this.adslNo = adslNo;
	}

	public void setAdslUser(String adslUser) {
		this.adslUser = adslUser;
	}
}
