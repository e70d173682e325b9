// Stand-in for Firebase Crashlytics: keeps the log lines and exceptions in memory while collection is on.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private final List<String> logLines = new ArrayList<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();
    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        // Needs no setup here, unlike Firebase, where getInstance throws if no default FirebaseApp
        // exists.
        return instance;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void log(String message) {
        if (collectionEnabled) logLines.add(message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (collectionEnabled) recordedExceptions.add(throwable);
    }
}
