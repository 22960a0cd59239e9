/*
 * Configurator implementation whose configure method ignores its context, priority and tracker and
 * does nothing.
 */
package app.callback;

import android.content.Context;

import app.setup.Configurator;
import app.tracking.SdkTracker;

public class ConfigureCallback implements Configurator {

    @Override
    public void configure(Context context, String priority, SdkTracker sdkTracker) {
    }

}
