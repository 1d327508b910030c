/*
 * Performs a one-time schema and data migration on an open SQLite database. migrate first rebuilds
 * the contraction table, then moves settings from the "storage" shared preferences into a new
 * key_value table and clears the preferences. No transaction is opened here, so the statements run
 * one by one under whatever transaction state the caller provides. The singleton keeps no mutable
 * state, and the Joda date formatter it holds is immutable.
 */
package app.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import app.util.DateFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseMigration {
    public static final DatabaseMigration INSTANCE = new DatabaseMigration();

    public static final int DATABASE_VERSION = 8;

    private static final String PREFS_NAME = "storage";

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_LAST_RATE_DIALOG_DATE = "lastRateAppDialogDate";
    private static final String KEY_IS_USER_RATED_APP = "isUserRatedApp";
    private static final String KEY_SETTINGS_CONFIGURED = "settingsConfigured";
    private static final String KEY_RATE_DIALOG_SHOWN_TIMES = "rateAppDialogShownTimes";

    private static final String KEY_CONTRACTIONS_SESSION_ID = "currentContractionsSessionId";

    private static final String KEY_TERMS_ACCEPTED_VERSION = "termsAcceptedVersion";
    private static final String KEY_TARGETED_ADS_ACCEPTED = "targetedAdsAccepted";

    private static final String KEY_ANALYTICS_ACCEPTED = "analyticsAccepted";

    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd");

    private DatabaseMigration() {
    }

    public final void migrate(Context context, SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(db, "db");
        // The contraction table must exist. If the rename fails, execSQL throws SQLException and
        // the preference step never runs.
        migrateContractionTable(db);
        migrateSharedPreferences(db, context);
    }

    // Rebuilds the contraction table by copying its rows through a temporary table.
    private void migrateContractionTable(SQLiteDatabase db) {
        // Renaming first frees the name contraction for the new table, while the old rows stay
        // readable as contraction_old.
        db.execSQL("ALTER TABLE contraction RENAME TO contraction_old;");

        db.execSQL("                CREATE TABLE IF NOT EXISTS contraction\n" +
                "                (\n                " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                " +
                "from_date TEXT NOT NULL,\n                " +
                "to_date TEXT NOT NULL,\n                " +
                "session_id INTEGER NOT NULL\n                )");

        // id is left out of the copy, so AUTOINCREMENT gives each copied row a fresh id; only the
        // three named columns carry over.
        db.execSQL("                INSERT INTO contraction (from_date, to_date, session_id)\n" +
                "                SELECT from_date, to_date, session_id\n" +
                "                FROM contraction_old;");

        // The old table is dropped only after the copy has run, so the rows already live in the
        // new table.
        db.execSQL("DROP TABLE contraction_old;");
    }

    // Moves the values kept in shared preferences into the key_value table and clears the preferences.
    private void migrateSharedPreferences(SQLiteDatabase db, Context context) {
        // key is backtick-quoted because KEY is an SQL keyword. tool is never set by these inserts
        // and stays null, while value is NOT NULL, so every value passed below must be non-null.
        db.execSQL("CREATE TABLE IF NOT EXISTS key_value (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, tool VARCHAR(50), `key` VARCHAR(50) NOT NULL, value VARCHAR(50) NOT NULL )");
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        String userId = prefs.getString(KEY_USER_ID, null);
        // userId and the rate dialog date are copied only when present. Every other key below is
        // always written, with a default when the preference is missing; for example, an absent
        // rateAppDialogShownTimes becomes the text 0.
        if (userId != null) {
            insertKeyValue(db, KEY_USER_ID, userId);
        }
        LocalDate lastRateDate = readLegacyDate(prefs, KEY_LAST_RATE_DIALOG_DATE);
        if (lastRateDate != null) {
            insertKeyValue(db, KEY_LAST_RATE_DIALOG_DATE, formatDate(lastRateDate));
        }

        insertKeyValue(db, KEY_IS_USER_RATED_APP, booleanToString(prefs.getBoolean(KEY_IS_USER_RATED_APP, false)));
        insertKeyValue(db, KEY_RATE_DIALOG_SHOWN_TIMES, intToString(prefs.getInt(KEY_RATE_DIALOG_SHOWN_TIMES, 0)));

        insertKeyValue(db, KEY_CONTRACTIONS_SESSION_ID, intToString(prefs.getInt(KEY_CONTRACTIONS_SESSION_ID, 0)));

        insertKeyValue(db, KEY_TERMS_ACCEPTED_VERSION, intToString(prefs.getInt(KEY_TERMS_ACCEPTED_VERSION, 0)));

        // Both consent keys are written as false whatever the preferences hold, and
        // settingsConfigured is written as true.
        insertKeyValue(db, KEY_TARGETED_ADS_ACCEPTED, booleanToString(false));

        insertKeyValue(db, KEY_ANALYTICS_ACCEPTED, booleanToString(false));
        insertKeyValue(db, KEY_SETTINGS_CONFIGURED, booleanToString(true));

        // Clearing comes last, after every value is copied. apply writes asynchronously, so the
        // cleared state may reach disk after migrate returns.
        android.content.SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            android.content.SharedPreferences.Editor clearedEditor = editor.clear();

            if (clearedEditor != null) {
                clearedEditor.apply();
            }
        }
    }

    private void insertKeyValue(SQLiteDatabase db, String key, String value) {
        // Values are bound as parameters, so text containing quotes is stored as given.
        db.execSQL("INSERT INTO key_value (`key`, value) VALUES (?, ?)", new String[]{key, value});
    }

    private String booleanToString(boolean value) {
        return String.valueOf(value);
    }

    private String intToString(int value) {
        return String.valueOf(value);
    }

    /**
     * Returns null for a missing key or for any parse exception, so an unreadable date leaves that
     * key out of key_value instead of failing the migration.
     */
    private LocalDate readLegacyDate(SharedPreferences prefs, String key) {
        try {
            String value = prefs.getString(key, null);
            if (value != null) {
                return DateFormatter.INSTANCE.parse(value);
            }
        } catch (Exception ignored) {
            // a stored date that cannot be read is skipped
        }
        return null;
    }

    /**
     * Always produces a four-digit year, two-digit month and two-digit day joined by hyphens,
     * whatever format DateFormatter accepted when reading.
     */
    private String formatDate(LocalDate date) {
        String formatted = DATE_FORMATTER.print(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "print(...)");
        return formatted;
    }
}
