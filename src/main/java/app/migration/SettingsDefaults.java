/*
 * Inserts one settingsConfigured row holding 'false' into key_value, which must already exist.
 * That table's definition puts no uniqueness constraint on key, so each call adds another row.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDefaults {
    public static final SettingsDefaults INSTANCE = new SettingsDefaults();

    private SettingsDefaults() {
    }

    public final void insertSettingsConfigured(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("INSERT INTO key_value (`key`, value) VALUES('settingsConfigured', 'false') ");
    }
}
