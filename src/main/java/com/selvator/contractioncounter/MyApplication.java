/*
 * Sets up process-wide services when the application starts. onCreate runs AppSetup, then creates
 * and opens the DataStore and makes sure the AppStorage instance exists, and only then initializes
 * the AnalyticsTracker with the application context. onTerminate closes the same DataStore that
 * initDatabase stored.
 */
package com.selvator.contractioncounter;

import android.content.Context;

import ha.AppSetup;

import app.data.DataStore;

import e4.BaseApplication;

import app.util.AppStorage;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class MyApplication extends BaseApplication {
    /**
     * Set only by initDatabase; onTerminate reads it and throws if it was never assigned.
     */
    private DataStore database;

    private final void initDatabase() {
        DataStore.Companion companion = DataStore.Companion;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        DataStore dataStore = companion.create(applicationContext);
        this.database = dataStore;
        // If create returned null, an uninitialized-property exception is thrown, so open is never
        // reached with null.
        if (dataStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("database");
            dataStore = null;
        }
        dataStore.open();
        // Runs after the store is opened, so AppStorage is set up once the store is open.
        AppStorage.companion.getOrCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppSetup.configure(getApplicationContext());
        initDatabase();
        AnalyticsTracker.Companion companion = AnalyticsTracker.Companion;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        companion.initialize(applicationContext);
    }

    @Override
    public void onTerminate() {
        DataStore dataStore = this.database;
        if (dataStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("database");
            dataStore = null;
        }
        dataStore.close();
        super.onTerminate();
    }
}
