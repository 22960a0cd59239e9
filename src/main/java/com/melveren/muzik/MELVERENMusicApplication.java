package com.melveren.muzik;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * Application subclass. It starts Fresco for the layouts' drawee views, and keeps the activity in
 * front, which the session-logout dialog reads.
 */
public class MELVERENMusicApplication extends Application {

	public static Context currentActivityContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// Java memory and no native code: the pipeline then needs none of Fresco's native libraries.
		Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
				.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
				.experiment().setNativeCodeDisabled(true)
				.build(), null, false);
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override public void onActivityCreated(Activity activity, Bundle state) { }
			@Override public void onActivityStarted(Activity activity) { }
			@Override public void onActivityResumed(Activity activity) { currentActivityContext = activity; }
			@Override public void onActivityPaused(Activity activity) { }
			@Override public void onActivityStopped(Activity activity) { }
			@Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
			@Override public void onActivityDestroyed(Activity activity) {
				if (currentActivityContext == activity) currentActivityContext = null;
			}
		});
	}
}
