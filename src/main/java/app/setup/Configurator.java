/*
 * A single method receives everything the setup needs; priority is passed as a String, not a
 * number.
 */
package app.setup;

import android.content.Context;

import app.tracking.SdkTracker;

/**
 * Called to configure a component with a context, a priority and the tracker it reports to.
 */
public interface Configurator {
    void configure(Context context, String priority, SdkTracker sdkTracker);
}
