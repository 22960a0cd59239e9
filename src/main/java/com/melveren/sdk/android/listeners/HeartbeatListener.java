/*
 * Heartbeat callbacks: before and after hooks, new content as a CheckVersionResponse, or an error
 * message.
 */
package com.melveren.sdk.android.listeners;

import com.melveren.sdk.android.models.CheckVersionResponse;

public interface HeartbeatListener{

	void beforeHeartbeat();

	void onNewContentReceived(CheckVersionResponse response);
	
	void onHeartbeatError(String errorMessage);

	void afterHeartbeat();
}
