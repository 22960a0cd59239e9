/*
 * Turns lifecycle start and stop calls into foreground and background notices on the listener
 * taken from NMSDKModule when the observer is built. Every start calls somethingStarted, but
 * onForeground fires only on the first start after a stop. Every stop calls somethingStopped and
 * onBackground and clears the flag, so the next start reports foreground again.
 */
package com.obsalio;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class ObsalioLifeCycleObserver implements DefaultLifecycleObserver {
    ObsalioCallbacks listener = NMSDKModule.getObsalioCallbacks();
    /**
     * Prevents a second onForeground when onStart runs twice with no stop in between.
     */
    boolean foregrounded = false;

    public ObsalioLifeCycleObserver() {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        listener.somethingStarted();

        if (!foregrounded) {
            listener.onForeground();
            foregrounded = true;
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {
        listener.somethingStopped();
        // Clearing the flag here lets the next onStart report foreground again.
        foregrounded = false;
        listener.onBackground();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }
}
