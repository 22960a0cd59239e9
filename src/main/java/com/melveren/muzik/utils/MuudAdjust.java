/*
 * Sends tracking events to the Adjust SDK, with one shortcut per fixed event token and event() for
 * any other token.
 */
package com.melveren.muzik.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

//adjust event tracking
public class MuudAdjust {
    public static final String LOGIN = "upacsr";
    public static final String NEW_USER = "8s4afl";
    public static final String PREMIUM_USER = "atf217";

    public static void loginEvent() {
        event(LOGIN);
    }

    public static void newUserEvent() {
        event(NEW_USER);
    }

    public static void premiumUserEvent() {
        event(PREMIUM_USER);
    }


    /**
     * A new AdjustEvent is built for every call; adjustTracker is the token that names the event.
     */
    public static void event(String adjustTracker) {
        AdjustEvent adjustEvent = new AdjustEvent(adjustTracker);
        Adjust.trackEvent(adjustEvent);
    }
}
