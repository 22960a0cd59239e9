/*
 * A tab fragment that rebuilds its own view when a network-changed local broadcast arrives. The
 * receiver is active only while the fragment is resumed.
 */
package com.melveren.muzik.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.me.MeFragment;

public class ReloadTabMainFragment extends TabMainFragment {

	public BroadcastReceiver networkChangedReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			reloadFragment();
		}
	};

	@Override
	public void onPause() {
		super.onPause();

		// This unregisters the receiver that onResume registered, so broadcasts sent while the
		// fragment is paused are missed and cause no reload.
		LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(networkChangedReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();

		LocalBroadcastManager.getInstance(baseActivity).registerReceiver(networkChangedReceiver, new IntentFilter("com.muud.muzik.network.changed"));
	}

	public void openMeFragment() {
		MeFragment fragment = new MeFragment();
		fragmentNavigation.pushFragment(fragment);
	}

	/**
	 * Detaching and then attaching in one transaction tears down and recreates the fragment's view
	 * while the fragment stays in the manager.
	 */
	public void reloadFragment() {
		baseActivity.getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
	}
}
