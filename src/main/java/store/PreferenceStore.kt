/*
 * Reads and writes key_value rows through raw SQL. Lookups scan the whole table in id order, and
 * writes replace all rows of a key.
 */
package store

import android.database.sqlite.SQLiteDatabase
import entity.StoredValue

/** The key_value table; the key column is not unique, so the first row of a key is the one read. */
class PreferenceStore(private val db: SQLiteDatabase) {

    fun getAll(): List<StoredValue> =
        db.rawQuery("SELECT `key`, value FROM key_value ORDER BY id", null).use {
            val list = ArrayList<StoredValue>()
            while (it.moveToNext()) list.add(StoredValue(it.getString(0), it.getString(1)))
            list
        }

    fun get(key: String): StoredValue? = getAll().firstOrNull { it.key == key }

    /** Replaces every row of the key; a null value removes the key. */
    fun put(key: String, value: String?) {
        db.delete("key_value", "`key` = ?", arrayOf(key))
        if (value != null) db.execSQL("INSERT INTO key_value (`key`, value) VALUES (?, ?)", arrayOf(key, value))
    }
}
