/*
 * Checks how the app starts: the defaults of a new database and store, the retention events
 * derived from the install date, the upgrade of a version 7 database together with its old shared
 * preferences, and that AppStorage writes reach the key_value table and read back. Every test
 * works on the application Robolectric creates, through the DataStore and AppStorage singletons.
 */
package com.selvator.contractioncounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.data.DataStore;
import app.model.Contraction;
import app.util.AppStorage;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void newDatabaseStartsWithDefaults() {
        SQLiteDatabase db = DataStore.Companion.getInstance().getWritableDatabase();
        // A new database opens at schema version 8, the store holds its defaults, and the settings
        // flag is kept in the preference store as the string "false".
        assertEquals(8, db.getVersion());
        AppStorage storage = AppStorage.companion.getInstance();
        assertFalse(storage.isSettingsConfigured());
        assertTrue(storage.isNotificationEnabled());
        assertEquals(0, storage.getCurrentContractionsSessionId());
        assertNull(storage.getLastRateAppDialogDate());
        assertEquals("false", DataStore.Companion.getInstance().getPreferenceStore().get("settingsConfigured").getValue());
        assertTrue(Ui.texts(Ui.launch()).startsWith("Contraction Counter | Contractions | History"));
    }

    @Test
    public void retentionEventsFollowTheDaysSinceInstall() {
        // Backdates the first install by ten days; after launch the day 1 and day 7 retention
        // events are marked sent, but not the day 14 one.
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .firstInstallTime = new LocalDate().minusDays(10).toDate().getTime();
        Ui.launch();
        AppStorage storage = AppStorage.companion.getInstance();
        assertTrue(storage.isRetentionEventSent(1) && storage.isRetentionEventSent(7));
        assertFalse(storage.isRetentionEventSent(14));
    }

    @Test
    public void version7DatabaseIsUpgraded() {
        // Builds a version 7 file by hand: the open store is closed and its file deleted first,
        // then an old contraction table with one row in session 3 is written and the version is
        // set to 7.
        DataStore.Companion.getInstance().close();
        app.deleteDatabase("contractions.db");
        SQLiteDatabase old = app.openOrCreateDatabase("contractions.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE contraction (id INTEGER PRIMARY KEY, from_date TEXT, to_date TEXT, session_id INTEGER)");
        old.execSQL("INSERT INTO contraction VALUES (7, '2024-03-01T10:00:00.000', '2024-03-01T10:01:00.000', 3)");
        old.setVersion(7);
        old.close();
        // Old values sit in the storage shared preferences; commit writes them synchronously, so
        // the following onCreate sees them.
        app.getSharedPreferences("storage", 0).edit()
                .putString("lastRateAppDialogDate", "2024-02-28")
                .putBoolean("isUserRatedApp", true)
                .putInt("rateAppDialogShownTimes", 2)
                .putInt("currentContractionsSessionId", 3)
                .commit();

        // Running onCreate again opens and upgrades the database and moves the preference values
        // into AppStorage.
        app.onCreate();

        AppStorage storage = AppStorage.companion.getInstance();
        assertTrue(storage.isUserRatedApp());
        // Settings count as configured after the upgrade even though no such preference was
        // written, and the shared preferences are left empty.
        assertTrue(storage.isSettingsConfigured());
        assertEquals(2, storage.getRateAppDialogShownTimes());
        assertEquals(3, storage.getCurrentContractionsSessionId());
        assertEquals(new LocalDate(2024, 2, 28), storage.getLastRateAppDialogDate());
        assertTrue(app.getSharedPreferences("storage", 0).getAll().isEmpty());
        List<Contraction> rows = DataStore.Companion.getInstance().getContractionRepository().getSessionContractions(3, null);
        assertEquals(1, rows.size());
        // The old row keeps its session and its end time through the upgrade.
        assertEquals(new LocalDateTime(2024, 3, 1, 10, 1), rows.get(0).getEnd());
        assertTrue(Ui.texts(Ui.launch()).startsWith("Contraction Counter"));
    }

    @Test
    public void storageWritesThroughAndReadsBack() {
        AppStorage storage = AppStorage.companion.getInstance();
        storage.setCurrentContractionsSessionId(5);
        storage.setSettingsConfigured(true);
        storage.setNotificationEnabled(false);
        storage.setLastRateAppDialogDate(new LocalDate(2025, 1, 2));
        storage.setRetentionEventSent(7, true);

        // A second store obtained through getOrCreate must see every value just set, and later a
        // cleared date as null.
        AppStorage reread = AppStorage.companion.getOrCreate();
        assertEquals(5, reread.getCurrentContractionsSessionId());
        assertTrue(reread.isSettingsConfigured());
        assertFalse(reread.isNotificationEnabled());
        assertEquals(new LocalDate(2025, 1, 2), reread.getLastRateAppDialogDate());
        assertTrue(reread.isRetentionEventSent(7));
        assertFalse(reread.isRetentionEventSent(14));
        storage.setLastRateAppDialogDate(null);
        assertNull(AppStorage.companion.getOrCreate().getLastRateAppDialogDate());
        // Exactly one key_value row holds settingsConfigured, though the default was written
        // before this write, so setting a key replaces its row instead of adding one.
        Cursor rows = DataStore.Companion.getInstance().getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM key_value WHERE `key` = 'settingsConfigured'", null);
        rows.moveToFirst();
        assertEquals(1, rows.getInt(0));
        rows.close();
    }
}
