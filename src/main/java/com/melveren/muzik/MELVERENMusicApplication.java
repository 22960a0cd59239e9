package com.melveren.muzik;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * Starts Fresco for the drawee views of the layouts, and keeps the activity in front for code that
 * has no context of its own (the session-logout dialog).
 */
public class MELVERENMusicApplication extends Application {

	public static Activity currentActivityContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// Java memory and no native code: the pipeline then needs none of Fresco's native libraries.
		ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
				.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
				.experiment().setNativeCodeDisabled(true)
				.build();
		Fresco.initialize(this, config, null, false);
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
			@Override public void onActivityStarted(Activity activity) {}
			@Override public void onActivityResumed(Activity activity) { currentActivityContext = activity; }
			@Override public void onActivityPaused(Activity activity) {}
			@Override public void onActivityStopped(Activity activity) {}
			@Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
			@Override public void onActivityDestroyed(Activity activity) {
				if (currentActivityContext == activity) currentActivityContext = null;
			}
		});
	}
}
