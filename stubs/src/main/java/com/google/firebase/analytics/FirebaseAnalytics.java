// Stands in for Firebase Analytics: one instance for the app; it records and logs each event.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<String> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        String event = name + " " + params;
        loggedEvents.add(event);
        Log.i("FirebaseAnalytics", "logEvent " + event);
    }

    /**
     * Not part of Firebase Analytics; lets a caller read the recorded events.
     */
    public List<String> getLoggedEvents() {
        return loggedEvents;
    }
}
