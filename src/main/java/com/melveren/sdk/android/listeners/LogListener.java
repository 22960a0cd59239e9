/*
 * Single callback signalling that a log was sent; it carries no data.
 */
package com.melveren.sdk.android.listeners;

public interface LogListener{

	void onLogSent();

}
