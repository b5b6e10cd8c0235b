/*
 * Reads and writes Bookmark rows through the driver. The two suspending writes each run one SQL
 * statement and wait for it. They then notify the queries that watch the Bookmark table. The query
 * builders return Query objects that list that same table. Their rows are mapped either by
 * bookmarkRow or by reading the single id column. createdAt is stored as a string through the
 * adapter held in logger.
 */
package app.storage

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.SuspendingTransacterImpl
import app.exec.SqlDriver
import app.database.Bookmark
import app.database.BookmarkAdapter
import time.Timestamp

/**
 * logger is a BookmarkAdapter. Only its createdAtAdapter is used: it encodes createdAt on write
 * and decodes it in bookmarkRow.
 */
class BookmarkDao(
    driver: SqlDriver,
    val logger: BookmarkAdapter,
) : SuspendingTransacterImpl(driver) {

    suspend fun upsertBookmark(
        id: String,
        trackBookId: String,
        trackSystemName: String,
        userId: String,
        userPlayerProgressMills: Long,
        createdAt: Timestamp,
        note: String?,
    ) {
        // INSERT OR REPLACE makes this an upsert: a row that clashes on a unique key is replaced
        // instead of failing. trackBookId goes into trackBookProductSku and
        // userPlayerProgressMills into positionFromStart; a null note is stored as NULL.
        driver.execute(
            sql = "INSERT OR REPLACE INTO Bookmark (id, trackBookProductSku, trackSystemName, userId, positionFromStart, createdAt, note) VALUES (?, ?, ?, ?, ?, ?, ?)",
            identifier = -356540310,
            parameters = 7,
            binders = {
                bindString(0, id)
                bindString(1, trackBookId)
                bindString(2, trackSystemName)
                bindString(3, userId)
                bindLong(4, userPlayerProgressMills)
                bindString(5, logger.createdAtAdapter.encode(createdAt) as String)
                bindString(6, note)
            },
        ).await()
        // Notification comes only after await returns, so a failed statement throws before any
        // listener is told that the table changed.
        notifyQueries(-356540310) { emit ->
            emit("Bookmark")
        }
    }

    suspend fun deleteBookmark(id: String) {
        // Deleting an id that has no row is not an error, and the notification below still fires.
        driver.execute(
            sql = "DELETE FROM Bookmark WHERE id = ?",
            identifier = 695583050,
            parameters = 1,
            binders = { bindString(0, id) },
        ).await()
        notifyQueries(695583050) { emit ->
            emit("Bookmark")
        }
    }

    /** One Bookmark row in the select order of the Bookmark queries. */
    private fun bookmarkRow(cursor: SqlCursor): Bookmark = Bookmark(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getLong(4)!!,
        logger.createdAtAdapter.decode(cursor.getString(5)!!) as Timestamp,
        cursor.getString(6),
    )

    /** The bookmarks of one book and user, by creation time: ascending when [ascending] is 1, descending when 0. */
    fun findAllByBookProductIdAndUserIdSorted(bookProductSku: String, userId: String, ascending: Long): Query<Bookmark> = TableQuery(
        driver, 1252060747, arrayOf("Bookmark"), "Bookmark.sq:findAllByBookProductIdAndUserIdSorted",
        "SELECT bookmark.id, bookmark.trackBookProductSku, bookmark.trackSystemName, bookmark.userId, bookmark.positionFromStart, bookmark.createdAt, bookmark.note FROM Bookmark bookmark\nWHERE bookmark.trackBookProductSku = ? AND bookmark.userId = ?\nORDER BY\nCASE WHEN ? = 1 THEN createdAt END ASC,\nCASE WHEN ? = 0 THEN createdAt END DESC",
        4, { bindString(0, bookProductSku); bindString(1, userId); bindLong(2, ascending); bindLong(3, ascending) }, ::bookmarkRow,
    )

    /**
     * Only the id column is mapped; a NULL id would make the mapper's !! throw.
     */
    fun findAllIdsByBookProductIdAndUserId(bookProductSku: String, userId: String): Query<String> = TableQuery(
        driver, 1316483696, arrayOf("Bookmark"), "Bookmark.sq:findAllIdsByBookProductIdAndUserId",
        "SELECT id FROM Bookmark bookmark\nWHERE bookmark.trackBookProductSku = ? AND bookmark.userId = ?",
        2, { bindString(0, bookProductSku); bindString(1, userId) }, { cursor -> cursor.getString(0)!! },
    )

    /**
     * Returns every bookmark id of one user, across all books.
     */
    fun findAllIdsByUserId(userId: String): Query<String> = TableQuery(
        driver, 1071325754, arrayOf("Bookmark"), "Bookmark.sq:findAllIdsByUserId",
        "SELECT id FROM Bookmark bookmark\nWHERE bookmark.userId = ?",
        1, { bindString(0, userId) }, { cursor -> cursor.getString(0)!! },
    )

    /**
     * Selects the same seven columns in the order bookmarkRow reads them, so a change to either
     * must be matched in the other.
     */
    fun findById(id: String): Query<Bookmark> = TableQuery(
        driver, -1695358568, arrayOf("Bookmark"), "Bookmark.sq:findById",
        "SELECT Bookmark.id, Bookmark.trackBookProductSku, Bookmark.trackSystemName, Bookmark.userId, Bookmark.positionFromStart, Bookmark.createdAt, Bookmark.note FROM Bookmark WHERE id = ?",
        1, { bindString(0, id) }, ::bookmarkRow,
    )
}
