package app.storage

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.exec.SqlDriver
import app.database.DbHandleHolder
import mappers.CursorMapper
import time.Timestamp

class UserDataDao(
    driver: SqlDriver,
    val scope: DbHandleHolder,
) : SuspendingTransacterImpl(driver) {

    /**
     * SQLite's OR REPLACE deletes any row that conflicts on a key or unique column before
     * inserting, so repeated calls for the same key leave one row.
     */
    suspend fun upsertRateApp(
        id: Long?,
        dialogShownAt: Timestamp,
        doNotShowAgain: Boolean,
        userId: String,
    ) {
        // Binder indices are zero-based and must follow the column order in the statement; the
        // identifier must match the one passed to notifyQueries.
        driver.execute(
            sql = "INSERT OR REPLACE INTO RateApp (id, dialogShowedAt, doNotShowAgain, userId) VALUES (?, ?, ?, ?)",
            identifier = 1845093411,
            parameters = 4,
            binders = {
                bindLong(0, id)
                bindString(1, scope.handle.encode(dialogShownAt) as String)
                bindBoolean(2, doNotShowAgain)
                bindString(3, userId)
            },
        ).await()
        // Observers of RateApp are notified only after await returns, so a re-query sees the
        // written row.
        notifyQueries(1845093411) { emit ->
            emit("RateApp")
        }
    }

    fun observeUserBook(userId: String, bookId: String): Query<*> = LibraryQuery(
        this,
        userId,
        bookId,
        CursorMapper(RowFactory(4), 7, this),
    )

    suspend fun upsertBookReview(
        userId: String,
        bookId: String,
        nickname: String,
        createdAt: Timestamp,
        title: String?,
        detail: String,
        overall: Double,
        narration: Double,
        story: Double,
    ) {
        // A null title binds SQL NULL; a second review that conflicts on a key replaces the first
        // rather than adding a row.
        driver.execute(
            sql = "INSERT OR REPLACE INTO UserBookReview (userId, bookId, userNickname, createdAt, title, detail, overall, narration, story) VALUES (?,?,?,?,?,?,?,?,?)",
            identifier = -177443776,
            parameters = 9,
            binders = {
                bindString(0, userId)
                bindString(1, bookId)
                bindString(2, nickname)
                bindString(3, scope.handle.encode(createdAt) as String)
                bindString(4, title)
                bindString(5, detail)
                bindDouble(6, overall)
                bindDouble(7, narration)
                bindDouble(8, story)
            },
        ).await()
        notifyQueries(-177443776) { emit ->
            emit("UserBookReview")
        }
    }

    /**
     * Plain INSERT with no conflict clause: calling twice with the same values stores two rows.
     */
    suspend fun insertMessageEvent(
        messageName: String,
        count: Long,
        userId: String,
        eventDate: Double,
    ) {
        driver.execute(
            sql = "INSERT INTO MessageEvent(messageName, count, userId, eventDate) VALUES(?,?,?,?)",
            identifier = 670807875,
            parameters = 4,
            binders = {
                bindString(0, messageName)
                bindLong(1, count)
                bindString(2, userId)
                bindDouble(3, eventDate)
            },
        ).await()
        notifyQueries(670807875) { emit ->
            emit("MessageEvent")
        }
    }

    /**
     * Moves every event owned by oldUserId to newUserId; when no row matches, nothing changes but
     * MessageEvent observers are still notified.
     */
    suspend fun reassignMessageEvents(newUserId: String, oldUserId: String) {
        driver.execute(
            sql = "UPDATE MessageEvent SET userId = ? WHERE userId = ?",
            identifier = -1741801044,
            parameters = 2,
            binders = {
                bindString(0, newUserId)
                bindString(1, oldUserId)
            },
        ).await()
        notifyQueries(-1741801044) { emit ->
            emit("MessageEvent")
        }
    }

    /**
     * A token with no matching row deletes nothing and raises no error; observers are notified
     * either way.
     */
    suspend fun deletePendingOrder(purchaseToken: String) {
        driver.execute(
            sql = "DELETE FROM PendingOrder WHERE purchaseToken = ?",
            identifier = -649764263,
            parameters = 1,
            binders = { bindString(0, purchaseToken) },
        ).await()
        notifyQueries(-649764263) { emit ->
            emit("PendingOrder")
        }
    }

    /**
     * Same reassignment as for message events, applied to PendingOrder rows.
     */
    suspend fun reassignPendingOrders(newUserId: String, oldUserId: String) {
        driver.execute(
            sql = "UPDATE PendingOrder SET userId = ? WHERE userId = ?",
            identifier = 2030271220,
            parameters = 2,
            binders = {
                bindString(0, newUserId)
                bindString(1, oldUserId)
            },
        ).await()
        notifyQueries(2030271220) { emit ->
            emit("PendingOrder")
        }
    }
}
