package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Crashlytics, a crash-report service that can't be had here (the real
 * library sends its reports to Google's servers, and would try to reach them at start). It keeps
 * the log lines and non-fatal reports of this run in memory while collection is enabled.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Throwable> reports = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        if (collectionEnabled) {
            logs.add(message);
        }
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) {
            reports.add(throwable);
        }
    }
}
