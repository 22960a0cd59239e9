package com.melveren.sdk.android.library;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Entry point of the SDK: holds its configuration, the presenters it shows and the key of this
 * session (one per process).
 */
public class MELVERENSdk {

	private static final MELVERENSdkConfiguration configuration = new MELVERENSdkConfiguration();
	private static final List<Presenter> presenterList = new ArrayList<Presenter>();
	private static final String sessionKey = UUID.randomUUID().toString();

	public static MELVERENSdkConfiguration getConfiguration() {
		return configuration;
	}

	public static List<Presenter> getPresenterList() {
		return presenterList;
	}

	public static String getSessionKey() {
		return sessionKey;
	}
}
