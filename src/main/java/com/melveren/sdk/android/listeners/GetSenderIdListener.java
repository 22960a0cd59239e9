/*
 * Callback receiving a token string on success, or a bare error signal.
 */
package com.melveren.sdk.android.listeners;

public interface GetSenderIdListener{
	void onSuccess(String token);
	void onError();
}
