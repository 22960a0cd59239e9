/*
 * A fragment base class that listens for the "com.melveren.music.login" local broadcast for as
 * long as the fragment exists. MenuManager sends that broadcast after it stores a new menu, and
 * the receiver then calls Login.isLogin.
 */
package com.melveren.muzik.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.models.Login;

public class SessionControlFragment extends BaseFragment {

	public BroadcastReceiver loginBroacastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			Login.isLogin();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The receiver is registered in onCreate and unregistered in onDestroy, so it also
		// receives broadcasts while the fragment is paused or its view is gone.
		LocalBroadcastManager.getInstance(baseActivity).registerReceiver(loginBroacastReceiver, new IntentFilter("com.melveren.music.login"));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(loginBroacastReceiver);
	}
}
