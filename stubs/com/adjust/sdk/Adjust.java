// Stand-in for the Adjust SDK (com.adjust.sdk.Adjust, not served): records the events, sends nothing.
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {
    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();

    private Adjust() {}

    /**
     * Only adds the event to trackedEvents; nothing reaches Adjust's servers.
     */
    public static void trackEvent(AdjustEvent event) { trackedEvents.add(event); }
}
