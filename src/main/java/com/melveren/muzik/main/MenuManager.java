/*
 * Fetches a menu from a SOAP web service and keeps the parsed result in one process-wide instance.
 * The first getInstance call builds the manager, and the constructor immediately starts an
 * asynchronous request with no progress dialog. On success, menuListener wraps the response in a
 * Menu, stores it, and sends a local broadcast. The fail callback does nothing, so menu keeps its
 * previous value, which is null if no request has succeeded.
 */
package com.melveren.muzik.main;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melveren.muzik.models.Menu;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import org.ksoap2.serialization.SoapObject;

public class MenuManager {
	public Context context;
	public Menu menu;
	public static MenuManager menuManager;

	/**
	 * The Context from the first call is the one kept for every later request and broadcast; the
	 * argument is ignored on later calls.
	 */
	public static MenuManager getInstance(Context c) {
		if (menuManager == null) {
			menuManager = new MenuManager(c);
		}
		return menuManager;
	}

	public Menu getMenu() {
		return menu;
	}

	public void setMenu(Menu menu) {
		this.menu = menu;
	}

	public MenuManager(Context context) {
		this.context = context;
		init();
	}

	/**
	 * The request runs asynchronously, so getMenu returns null until success has run.
	 */
	public void init() {
		SoapRequestAsync async = new SoapRequestAsync(context, menuListener);
		SoapObject request = Soap.getDynamicMenu();

		async.showDialog(false);
		async.execute(request);
	}

	public SoapResponseListener menuListener = new SoapResponseListener() {

		@Override
		public void success(SoapObject object) {

			Menu menu = new Menu(object);
			setMenu(menu);
			// setMenu runs before the broadcast, so receivers of "com.melveren.music.login" can read
			// the new menu through getMenu.
			LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.music.login"));
		}

		@Override
		public void fail(SoapObject object, int error) {

		}
	};

}
