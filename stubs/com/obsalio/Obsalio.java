// Stand-in for the push and CRM SDK's entry point (com.obsalio.Obsalio, not served): records what it is given, sends nothing.
package com.obsalio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Obsalio {
    public static final List<ObsalioEvent> sentEvents = new CopyOnWriteArrayList<>();
    public static final List<ObsalioUser> updatedUsers = new CopyOnWriteArrayList<>();
    public static final List<Object> pushMessages = new CopyOnWriteArrayList<>();
    public static final List<String> tokens = new CopyOnWriteArrayList<>();
    public static boolean popupPresentationEnabled;

    private Obsalio() {}

    public static void sendEvent(ObsalioEvent event) { sentEvents.add(event); }

    public static void updateUser(ObsalioUser user) { updatedUsers.add(user); }

    /** No message comes from the SDK's own push server here. */
    public static boolean isObsalioRemoteMessage(Object remoteMessage) { return false; }

    public static void onObsalioPushMessageReceived(Object remoteMessage) { pushMessages.add(remoteMessage); }

    public static void onObsalioNewToken(String token) { tokens.add(token); }

    public static void enablePopupPresentation() { popupPresentationEnabled = true; }
}
