// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics, not served): records what it is given, sends nothing.
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final List<String> messages = new CopyOnWriteArrayList<>();
    public String userId;

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    /**
     * Only kept in messages; nothing goes out with a crash report.
     */
    public void log(String message) { messages.add(message); }

    public void setUserId(String id) { userId = id; }
}
