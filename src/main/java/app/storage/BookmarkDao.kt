package app.storage

import app.cash.sqldelight.SuspendingTransacterImpl
import app.exec.SqlDriver
import app.database.BookmarkAdapter
import time.Timestamp

class BookmarkDao(
    driver: SqlDriver,
    val logger: BookmarkAdapter,
) : SuspendingTransacterImpl(driver) {

    /**
     * trackBookId is stored in trackBookProductSku and userPlayerProgressMills in
     * positionFromStart, so binder order must track that column list, not the parameter names.
     */
    suspend fun upsertBookmark(
        id: String,
        trackBookId: String,
        trackSystemName: String,
        userId: String,
        userPlayerProgressMills: Long,
        createdAt: Timestamp,
        note: String?,
    ) {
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
        notifyQueries(-356540310) { emit ->
            emit("Bookmark")
        }
    }

    /**
     * Deleting a missing id changes nothing, yet Bookmark observers are still notified.
     */
    suspend fun deleteBookmark(id: String) {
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
}
