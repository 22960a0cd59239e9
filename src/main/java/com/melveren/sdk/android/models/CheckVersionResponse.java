package com.melveren.sdk.android.models;

/**
 * Answer of the SDK's version check and heartbeat (HeartbeatListener.onNewContentReceived).
 */
public class CheckVersionResponse {
}
