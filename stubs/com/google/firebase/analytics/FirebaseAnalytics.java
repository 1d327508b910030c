package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Analytics: records what it is given and sends nothing. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private Context application;
    public final List<String> events = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();
    /**
     * Starts false, so events are dropped until collection is enabled; Firebase collects by
     * default unless the manifest disables it.
     */
    public boolean collectionEnabled;
    public int resets;

    /** One instance for each application. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new FirebaseAnalytics();
            instance.application = context.getApplicationContext();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void resetAnalyticsData() {
        resets++;
    }

    public void logEvent(String name, Bundle bundle) {
        if (collectionEnabled) {
            events.add(name);
            params.add(bundle);
        }
    }
}
