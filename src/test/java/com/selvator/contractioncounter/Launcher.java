package com.selvator.contractioncounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.DataStore;
import app.util.AppStorage;

/**
 * The README's start command: boots the app in Robolectric and prints what it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        System.out.println("started " + app.getClass().getName() + " with database version "
                + DataStore.Companion.getInstance().getReadableDatabase().getVersion());
        System.out.println("settings configured: " + AppStorage.companion.getInstance().isSettingsConfigured());
    }
}
