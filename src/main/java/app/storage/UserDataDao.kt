/*
 * Stores per-user app data in four tables: RateApp, UserBookReview, MessageEvent and PendingOrder.
 * Access goes through suspending writes and Query builders. Each write runs one statement on the
 * driver and awaits it. Only then does it notify the queries on the single table it touched, so
 * observers re-read after the change is in place. Every time value, whether Timestamp, Instant or
 * DateTime, goes to and from a string through scope.handle, and the encode results are cast to
 * String. The two reassign methods move one user id's MessageEvent or PendingOrder rows to another
 * id.
 */
package app.storage

import app.database.MessageEvent
import app.database.RateApp
import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.exec.SqlDriver
import app.database.DbHandleHolder
import app.database.PendingOrder
import app.database.UserBookReview
import time.Timestamp

/**
 * scope supplies the handle for every time conversion in this class. As a JvmField it is exposed
 * to Java as a plain field with no getter.
 */
class UserDataDao(
    driver: SqlDriver,
    @JvmField val scope: DbHandleHolder,
) : SuspendingTransacterImpl(driver) {

    suspend fun upsertRateApp(
        id: Long?,
        dialogShownAt: Timestamp,
        doNotShowAgain: Boolean,
        userId: String,
    ) {
        // id may be null and is then bound as NULL. dialogShownAt goes into the dialogShowedAt
        // column. With OR REPLACE, a row that clashes on a unique key is replaced rather than
        // causing an error.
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
        // Notifies only RateApp queries, such as those built by findRateAppByUserId.
        notifyQueries(1845093411) { emit ->
            emit("RateApp")
        }
    }

    /**
     * Reads one user's review of one book. title is the only column the mapper accepts as NULL; a
     * NULL in any other column makes its !! throw. The three ratings are read back as doubles.
     */
    fun observeUserBook(userId: String, bookId: String): Query<UserBookReview> = TableQuery(
        driver, -1475751314, arrayOf("UserBookReview"), "UserBookReview.sq:findById",
        "SELECT UserBookReview.userId, UserBookReview.bookId, UserBookReview.userNickname, UserBookReview.createdAt, UserBookReview.title, UserBookReview.detail, UserBookReview.overall, UserBookReview.narration, UserBookReview.story FROM UserBookReview WHERE userId = ? AND bookId = ?",
        2, { bindString(0, userId); bindString(1, bookId) },
        { cursor -> UserBookReview(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2)!!, scope.handle.decode(cursor.getString(3)!!) as kotlinx.datetime.Instant, cursor.getString(4), cursor.getString(5)!!, cursor.getDouble(6)!!, cursor.getDouble(7)!!, cursor.getDouble(8)!!) },
    )

    /** The pending orders of one user; purchaseTime goes through this instance's (PendingOrder) adapter. */
    fun pendingOrders(userId: String): Query<PendingOrder> = TableQuery(
        driver, -1066756201, arrayOf("PendingOrder"), "PendingOrder.sq:selectAll",
        "SELECT PendingOrder.`id`, PendingOrder.`userId`, PendingOrder.`bookSku`, PendingOrder.`orderId`, PendingOrder.`bookTitle`, PendingOrder.`price`, PendingOrder.`purchaseToken`, PendingOrder.`purchaseTime`, PendingOrder.`iapSku` FROM PendingOrder WHERE userId = ?",
        1, { bindString(0, userId) },
        { cursor -> PendingOrder(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2)!!, cursor.getString(3)!!, cursor.getString(4)!!, cursor.getString(5)!!, cursor.getString(6)!!, cursor.getString(7)?.let { scope.handle.decode(it) as com.soywiz.klock.DateTime }, cursor.getString(8)!!) },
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
        // OR REPLACE: a row that clashes on a unique key is replaced, so its nickname, text and
        // ratings are overwritten instead of the insert failing.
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
        // Only UserBookReview queries are notified, which includes observeUserBook.
        notifyQueries(-177443776) { emit ->
            emit("UserBookReview")
        }
    }

    suspend fun insertMessageEvent(
        messageName: String,
        count: Long,
        userId: String,
        eventDate: Double,
    ) {
        // This is a plain INSERT, so a constraint clash makes execute fail; await then throws and
        // the notification below is skipped. eventDate is stored as a double, the same type
        // selectMessageEvents reads back.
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
     * Arguments are bound new first, then old, to match SET userId = ? WHERE userId = ?. For
     * example, reassignMessageEvents("u2", "u1") moves every u1 row to u2, while swapping the
     * arguments moves them the other way.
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
        // Listeners are notified even when no row matched and nothing changed.
        notifyQueries(-1741801044) { emit ->
            emit("MessageEvent")
        }
    }

    /** Records one Play purchase waiting to be redeemed; purchaseTime goes through this instance's (PendingOrder) adapter. */
    suspend fun insertPendingOrder(
        userId: String,
        bookSku: String,
        orderId: String,
        bookTitle: String,
        price: String,
        purchaseToken: String,
        purchaseTime: com.soywiz.klock.DateTime?,
        iapSku: String,
    ) {
        // A plain INSERT, unlike the upserts in this class. A null purchaseTime is stored as NULL
        // without calling scope.handle, and pendingOrders and pendingOrder read it back as null.
        driver.execute(
            sql = "INSERT INTO PendingOrder(userId, bookSku, orderId, bookTitle, price, purchaseToken, purchaseTime, iapSku) VALUES (?,?,?,?,?,?,?,?)",
            identifier = -1370285118,
            parameters = 8,
            binders = {
                bindString(0, userId)
                bindString(1, bookSku)
                bindString(2, orderId)
                bindString(3, bookTitle)
                bindString(4, price)
                bindString(5, purchaseToken)
                bindString(6, purchaseTime?.let { scope.handle.encode(it) as String })
                bindString(7, iapSku)
            },
        ).await()
        notifyQueries(-1370285118) { emit ->
            emit("PendingOrder")
        }
    }

    suspend fun deletePendingOrder(purchaseToken: String) {
        // Removes every row with this purchaseToken; if there is none, nothing is removed and the
        // notification still fires.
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

    suspend fun reassignPendingOrders(newUserId: String, oldUserId: String) {
        // Same argument order as reassignMessageEvents: the new id is bound first, the old id
        // second.
        driver.execute(
            sql = "UPDATE PendingOrder SET userId = ? WHERE userId = ?",
            identifier = 2030271220,
            parameters = 2,
            binders = {
                bindString(0, newUserId)
                bindString(1, oldUserId)
            },
        ).await()
        // Only PendingOrder queries are notified; MessageEvent observers depend on
        // reassignMessageEvents sending its own notification.
        notifyQueries(2030271220) { emit ->
            emit("PendingOrder")
        }
    }

    /** The RateApp row of one user; dialogShowedAt goes through this instance's (RateApp) adapter. */
    fun findRateAppByUserId(userId: String): Query<RateApp> = TableQuery(
        driver, 170981116, arrayOf("RateApp"), "RateApp.sq:findByUserId",
        "SELECT `RateApp`.`id`, `RateApp`.`dialogShowedAt`, `RateApp`.`doNotShowAgain`, `RateApp`.`userId` FROM RateApp WHERE userId = ?",
        1, { bindString(0, userId) },
        { cursor -> RateApp(cursor.getLong(0)!!, scope.handle.decode(cursor.getString(1)!!) as kotlinx.datetime.Instant, cursor.getBoolean(2)!!, cursor.getString(3)!!) },
    )

    /** The MessageEvent rows of one message and user (eventDate is stored as the double insertMessageEvent binds). */
    fun selectMessageEvents(messageName: String, userId: String): Query<MessageEvent> = TableQuery(
        driver, 948578694, arrayOf("MessageEvent"), "MessageEvent.sq:select",
        "SELECT MessageEvent.`id`, MessageEvent.`messageName`, MessageEvent.`count`, MessageEvent.`userId`, MessageEvent.`eventDate` FROM MessageEvent WHERE messageName = ? AND userId = ?",
        2, { bindString(0, messageName); bindString(1, userId) },
        { cursor -> MessageEvent(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!, cursor.getString(3)!!, cursor.getDouble(4)!!) },
    )

    /** The pending order with one store order id; purchaseTime goes through this instance's (PendingOrder) adapter. */
    fun pendingOrder(orderId: String): Query<PendingOrder> = TableQuery(
        driver, -220327510, arrayOf("PendingOrder"), "PendingOrder.sq:select",
        "SELECT PendingOrder.`id`, PendingOrder.`userId`, PendingOrder.`bookSku`, PendingOrder.`orderId`, PendingOrder.`bookTitle`, PendingOrder.`price`, PendingOrder.`purchaseToken`, PendingOrder.`purchaseTime`, PendingOrder.`iapSku` FROM PendingOrder WHERE orderId = ?",
        1, { bindString(0, orderId) },
        { cursor -> PendingOrder(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2)!!, cursor.getString(3)!!, cursor.getString(4)!!, cursor.getString(5)!!, cursor.getString(6)!!, cursor.getString(7)?.let { scope.handle.decode(it) as com.soywiz.klock.DateTime }, cursor.getString(8)!!) },
    )
}
