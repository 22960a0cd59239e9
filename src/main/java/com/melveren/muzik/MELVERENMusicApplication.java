package com.melveren.muzik;

import android.app.Application;

/**
 * Application subclass whose onCreate adds nothing beyond the framework's default startup.
 */
public class MELVERENMusicApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
