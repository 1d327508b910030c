/*
 * Maps Contraction objects to rows of the contraction table. Reads go through query and read,
 * which parse ISO text back to LocalDateTime and turn an empty to_date into a null end. save does
 * the reverse, so an open contraction is stored as ''. Session-level reads use raw SQL grouped by
 * session_id. The database belongs to DataStore and is never closed here; only cursors are closed,
 * by use.
 */
package app.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.model.Contraction
import org.joda.time.Duration
import org.joda.time.LocalDateTime

/** The contraction table: from_date and to_date as ISO text, to_date empty while running. */
class ContractionRepository(private val db: SQLiteDatabase) {

    /** The session's contractions, newest first. */
    fun getSessionContractions(sessionId: Int, limit: String? = null): List<Contraction> =
        query("session_id = ?", arrayOf(sessionId.toString()), "id DESC", limit)

    /**
     * Without an orderBy the newest id comes first, so a limit of 1 gives the single latest row.
     */
    fun getRecent(limit: Int, orderBy: String? = null): List<Contraction> =
        query(null, null, orderBy ?: "id DESC", limit.toString())

    fun getLastSessionId(): Int? =
        db.rawQuery("SELECT MAX(session_id) FROM contraction", null).use {
            // MAX over an empty table still yields one row holding NULL, so null here means no
            // session has been stored yet.
            if (it.moveToFirst() && !it.isNull(0)) it.getInt(0) else null
        }

    /** Contractions of every session, oldest first. */
    fun getContractions(): List<Contraction> = query(null, null, "id", null)

    fun getAll(): List<Contraction> = getContractions()

    /** The newest sessions whose contractions have all ended, each with its length from first start to last end. */
    fun getEndedSessions(limit: String): List<Pair<Int, Duration>> =
        db.rawQuery(
            "SELECT session_id, MIN(from_date), MAX(to_date) FROM contraction GROUP BY session_id " +
                "HAVING SUM(to_date = '') = 0 ORDER BY session_id DESC LIMIT ?", arrayOf(limit)
        ).use {
            // SUM(to_date = '') counts the open rows of a session, so HAVING keeps only sessions
            // with none open. MIN and MAX compare text, which follows time order for the
            // fixed-width ISO form save writes. A session first started at 10:00 and last ended at
            // 10:45 gives a 45-minute Duration.
            val list = ArrayList<Pair<Int, Duration>>()
            while (it.moveToNext()) {
                // Both ends are placed in the device's default time zone before the Duration is
                // measured.
                list.add(it.getInt(0) to Duration(LocalDateTime.parse(it.getString(1)).toDateTime(), LocalDateTime.parse(it.getString(2)).toDateTime()))
            }
            list
        }

    /** Inserts a new contraction or updates the stored one; returns it with its id. */
    fun save(contraction: Contraction): Contraction {
        val values = ContentValues().apply {
            put("from_date", contraction.start.toString())
            put("to_date", contraction.end?.toString() ?: "")
            put("session_id", contraction.sessionId)
        }
        val id = contraction.id
        // A known id means an update. When no row matches, update writes nothing and reports no
        // error, and the same object is returned unchanged.
        if (id != null) {
            db.update("contraction", values, "id = ?", arrayOf(id.toString()))
            return contraction
        }
        // insertOrThrow throws on failure instead of returning -1. The returned row id becomes the
        // copy's id.
        return contraction.copy(id = db.insertOrThrow("contraction", null, values).toInt())
    }

    /**
     * Always inserts, even for a saved contraction, because the id is cleared first; the result is
     * a second row with a new id.
     */
    fun add(contraction: Contraction): Contraction = save(contraction.copy(id = null))

    fun deleteSession(sessionId: Int) {
        db.delete("contraction", "session_id = ?", arrayOf(sessionId.toString()))
    }

    fun clear() {
        // With AUTOINCREMENT, ids keep rising after this, so new rows never reuse old ids.
        db.delete("contraction", null, null)
    }

    private fun query(where: String?, args: Array<String>?, orderBy: String, limit: String?): List<Contraction> =
        db.query("contraction", null, where, args, null, null, orderBy, limit).use { read(it) }

    /**
     * Every row needs all four columns; getColumnIndexOrThrow throws if one is missing from the
     * cursor.
     */
    private fun read(cursor: Cursor): List<Contraction> {
        val list = ArrayList<Contraction>()
        while (cursor.moveToNext()) {
            val end = cursor.getString(cursor.getColumnIndexOrThrow("to_date"))
            list.add(Contraction(
                LocalDateTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("from_date"))),
                if (end.isEmpty()) null else LocalDateTime.parse(end),
                cursor.getInt(cursor.getColumnIndexOrThrow("session_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("id"))))
        }
        return list
    }
}
