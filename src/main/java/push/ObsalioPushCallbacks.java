/*
 * Registers handlers for push receive, open, dismiss, button click, carousel selection and
 * registration events, and every one of them has an empty body, so each event is accepted while
 * the context, bundle, push object and registration strings go unused.
 */
package push;

import android.content.Context;
import android.os.Bundle;

import com.obsalio.ObsalioCarouselObject;
import com.obsalio.ObsalioPushObject;
import com.obsalio.callbacks.NMPushActionCallbacks;

public class ObsalioPushCallbacks implements NMPushActionCallbacks {

    @Override
    public void onPushReceive(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {

    }

    @Override
    public void onPushOpen(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {

    }

    @Override
    public void onPushDismiss(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {

    }

    @Override
    public void onPushButtonClicked(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {

    }

    @Override
    public void onCarouselObjectSelected(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject, int i, ObsalioCarouselObject obsalioCarouselObject) {

    }

    @Override
    public void onPushRegister(Context context, String s, String s1) {

    }
}
