// Stands in for Firebase Crashlytics: one instance for the app; it records and logs the user id and
// each recorded exception.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;
    private final List<Throwable> recordedExceptions = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String id) {
        userId = id;
        Log.i("FirebaseCrashlytics", "setUserId " + id);
    }

    public void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
        Log.i("FirebaseCrashlytics", "recordException " + throwable);
    }

    public String getUserId() {
        return userId;
    }

    public List<Throwable> getRecordedExceptions() {
        return recordedExceptions;
    }
}
