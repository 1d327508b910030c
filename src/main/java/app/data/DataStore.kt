/*
 * Opens contractions.db through SQLiteOpenHelper and hands out a ContractionRepository and a
 * PreferenceStore that share its writable database. create stores the new helper in the companion.
 * open must run before either repository is read, since both are lateinit until then. A new
 * database gets both tables plus default settings; an older version is handed to
 * DatabaseMigration.
 */
package app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.dao.ContractionRepository
import store.PreferenceStore
import app.migration.DatabaseMigration
import app.migration.SettingsDefaults

/** The app's SQLite database: contractions and the key_value preferences. */
class DataStore private constructor(private val context: Context) :
    SQLiteOpenHelper(context, "contractions.db", null, DatabaseMigration.DATABASE_VERSION) {

    lateinit var contractionRepository: ContractionRepository
        private set
    lateinit var preferenceStore: PreferenceStore
        private set

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE contraction (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, from_date TEXT NOT NULL, to_date TEXT NOT NULL, session_id INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE key_value (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, tool VARCHAR(50), `key` VARCHAR(50) NOT NULL, value VARCHAR(50) NOT NULL )")
        SettingsDefaults.INSTANCE.insertSettingsConfigured(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        DatabaseMigration.INSTANCE.migrate(context, db)
    }

    fun open() {
        // The first access opens the file and runs onCreate or onUpgrade as needed.
        val db = writableDatabase
        contractionRepository = ContractionRepository(db)
        preferenceStore = PreferenceStore(db)
    }

    companion object {
        /**
         * Reading this before create has run throws UninitializedPropertyAccessException. Each
         * create call replaces it.
         */
        lateinit var instance: DataStore

        fun create(context: Context): DataStore = DataStore(context).also { instance = it }
    }
}
