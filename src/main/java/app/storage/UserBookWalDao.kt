/*
 * Runs fixed SQL against the UserBook, UserBookWAL, BookmarksWAL and DownloadableFile tables
 * through the driver inherited from BaseDao. Each suspend write executes one statement, awaits it,
 * then passes the same integer identifier to notifyQueries along with the name of the one table it
 * changed. Each read executes nothing at once. It returns a TableQuery holding its SQL, the tables
 * it depends on, a parameter binder and a mapper from cursor to row type, and it runs only when
 * the caller executes or observes it. In every mapper, !! throws NullPointerException if a
 * selected column is NULL.
 */
package app.storage

import app.database.BookmarkWal
import app.database.DownloadableFile
import app.database.UserBook
import app.database.UserBookWAL
import app.data.query.BaseDao
import app.database.Database
import app.cash.sqldelight.Query

/**
 * Database goes to BaseDao, which supplies the driver, notifyQueries and createArguments used
 * below.
 */
class UserBookWalDao(database: Database) : BaseDao(database) {
    /**
     * Because this is INSERT OR REPLACE, a row that conflicts on a unique or primary key is
     * replaced with the new isFinished rather than making the insert fail.
     */
    suspend fun upsertWal(userId: String, sku: String, isFinished: Boolean) {
        driver.execute(
            -1_330_701_456,
            "INSERT OR REPLACE INTO UserBookWAL (userId, sku, isFinished) VALUES (?, ?, ?)", 3,
            TwoStringBooleanBinder(userId, sku, isFinished)
        ).await()
        // Tell listeners which tables changed
        notifyQueries(-1_330_701_456) { emit -> emit("UserBookWAL") }
    }

    /**
     * All three flags are written together, so a replaced row takes every flag from this call, not
     * only the ones that changed.
     */
    suspend fun insertUserBook(
        userId: String,
        sku: String,
        wasOpened: Boolean,
        downloadForOffline: Boolean,
        isFinished: Boolean,
    ) {
        driver.execute(
            -1_078_281_592,
            "INSERT OR REPLACE INTO UserBook (userId, sku, wasOpened, downloadForOffline, isFinished) VALUES (?, ?, ?, ?, ?)", 5,
            FlagsBinder2(userId, sku, wasOpened, downloadForOffline, isFinished)
        ).await()
        notifyQueries(-1_078_281_592) { emit -> emit("UserBook") }
    }

    /**
     * Removes a user's UserBookWAL rows whose sku has no Book row for that same user. Rows whose
     * sku is still in Book are kept, and the userId argument appears for both the outer filter and
     * the subquery.
     */
    suspend fun deleteUserBookWal(userId: String) {
        driver.execute(
            -557_431_881,
            "DELETE FROM UserBookWAL\nWHERE userId = ? AND sku NOT IN (SELECT sku FROM Book WHERE userId = ?)", 2,
            StringBinder(userId, 4, userId)
        ).await()
        notifyQueries(-557_431_881) { emit -> emit("UserBookWAL") }
    }

    suspend fun deleteBookmarkWal(bookmarkId: String) {
        driver.execute(
            -1_052_377_393,
            "DELETE FROM BookmarksWAL WHERE bookmarkId = ?", 1,
            { bindString(0, bookmarkId) }
        ).await()
        notifyQueries(-1_052_377_393) { emit -> emit("BookmarksWAL") }
    }

    suspend fun deleteDownloadableFile(id: Long) {
        driver.execute(
            434_792_338,
            "DELETE FROM DownloadableFile WHERE id = ?", 1,
            { bindLong(0, id) }
        ).await()
        notifyQueries(434_792_338) { emit -> emit("DownloadableFile") }
    }

    /**
     * Deletes only the row matching both userId and sku; other skus of the user stay.
     */
    suspend fun deleteUserBookWalEntry(userId: String, sku: String) {
        driver.execute(
            1_543_659_472,
            "DELETE FROM UserBookWAL WHERE userId = ? AND sku = ?", 2,
            StringBinder(userId, 4, sku)
        ).await()
        notifyQueries(1_543_659_472) { emit -> emit("UserBookWAL") }
    }

    /**
     * The SQL text depends on the collection size, so no fixed identifier is passed. The
     * placeholder count from createArguments must equal the ids bound at indexes 0 to size-1; for
     * example, three ids bind indexes 0, 1 and 2.
     */
    fun queryByIds(products: Collection<Long>): Query<DownloadableFile> =
        TableQuery(
            driver, null, arrayOf("DownloadableFile"), "DownloadableFile.sq:findAllByIds",
            "SELECT DownloadableFile.id, DownloadableFile.md5, DownloadableFile.sizeInBytes FROM DownloadableFile WHERE id IN " + createArguments(products.size),
            products.size, { products.forEachIndexed { index, id -> bindLong(index, id) } },
            { cursor -> DownloadableFile(cursor.getLong(0)!!, cursor.getLong(2)!!, cursor.getString(1)!!) }
        )

    /**
     * Gives zero or one UserBook for the user and sku pair; column positions 0 to 4 map to the
     * constructor in SELECT order.
     */
    fun createQuery(
        userId: String,
        sku: String,
    ): Query<UserBook> = TableQuery(
        driver, -1962025081, arrayOf("UserBook"), "UserBook.sq:findByUserIdAndSku",
        "SELECT UserBook.`userId`, UserBook.`sku`, UserBook.`wasOpened`, UserBook.downloadForOffline, UserBook.isFinished FROM UserBook WHERE userId = ? AND sku = ?",
        2, { bindString(0, userId); bindString(1, sku) },
        { cursor -> UserBook(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getBoolean(2)!!, cursor.getBoolean(3)!!, cursor.getBoolean(4)!!) }
    )

    /**
     * If id is the table's integer primary key, passing null lets SQLite assign one, which
     * lastSavedId can then read inside the same transaction.
     */
    suspend fun insert(id: Long?, md5: String, sizeInBytes: Long) {
        driver.execute(
            -534_733_646,
            "INSERT OR REPLACE INTO DownloadableFile (id, md5, sizeInBytes) VALUES (?, ?, ?)", 3,
            KeyNameBinder(id, md5, sizeInBytes)
        ).await()
        notifyQueries(-534_733_646) { emit -> emit("DownloadableFile") }
    }

    /**
     * Records a BookmarksWAL row carrying the given operation string, replacing any row that
     * conflicts on a key; the value of operation is not checked here.
     */
    suspend fun updateNote(
        bookmarkId: String,
        bookProductSku: String,
        userId: String,
        operation: String,
    ) {
        driver.execute(
            1_585_225_561,
            "INSERT OR REPLACE INTO BookmarksWAL (bookmarkId, bookProductSku, userId, operation) VALUES (?, ?, ?, ?)", 4,
            { bindString(0, bookmarkId); bindString(1, bookProductSku); bindString(2, userId); bindString(3, operation) }
        ).await()
        notifyQueries(1_585_225_561) { emit -> emit("BookmarksWAL") }
    }

    /**
     * The constructor receives columns in the order id, sizeInBytes, md5, so indexes 2 and 1 are
     * read in swapped order compared with the SELECT list; queryByIds does the same.
     */
    fun queryById(id: Long): Query<DownloadableFile> = TableQuery(
        driver, -1016301088, arrayOf("DownloadableFile"), "DownloadableFile.sq:findById",
        "SELECT DownloadableFile.id, DownloadableFile.md5, DownloadableFile.sizeInBytes FROM DownloadableFile WHERE id = ?",
        1, { bindLong(0, id) },
        { cursor -> DownloadableFile(cursor.getLong(0)!!, cursor.getLong(2)!!, cursor.getString(1)!!) }
    )

    /** The id SQLite gave the row of the last insert on this connection (the caller's transaction). */
    fun lastSavedId(): Query<Long> = TableQuery(
        driver, null, arrayOf("DownloadableFile"), "DownloadableFile.sq:lastSavedId",
        "SELECT last_insert_rowid()", 0, null,
        { cursor -> cursor.getLong(0)!! }
    )

    /**
     * Yields a single row holding 1 if the user has any WAL row and no row otherwise, so callers
     * test for presence, not the value.
     */
    fun userBookExists(userId: String): Query<Long> = TableQuery(
        driver, -1519563732, arrayOf("UserBookWAL"), "UserBookWAL.sq:existsByUserId",
        "SELECT 1 FROM UserBookWAL\nWHERE userId = ?\nLIMIT 1", 1, { bindString(0, userId) },
        { cursor -> cursor.getLong(0)!! }
    )

    fun allUserBookWals(userId: String): Query<UserBookWAL> = TableQuery(
        driver, 1131809522, arrayOf("UserBookWAL"), "UserBookWAL.sq:findAllByUserId",
        "SELECT UserBookWAL.userId, UserBookWAL.sku, UserBookWAL.isFinished FROM UserBookWAL\nWHERE userId = ?",
        1, { bindString(0, userId) },
        { cursor -> UserBookWAL(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getBoolean(2)!!) }
    )

    /**
     * Spans all users, and DISTINCT collapses a sku kept offline by several users into one entry.
     */
    fun findAllDistinctSkusByDownloadForOfflineIsTrue(): Query<String> = TableQuery(
        driver, null, arrayOf("UserBook"), "UserBook.sq:findAllDistinctSkusByDownloadForOfflineIsTrue",
        "SELECT DISTINCT sku FROM UserBook WHERE downloadForOffline = 1", 0, null,
        { cursor -> cursor.getString(0)!! }
    )

    /**
     * Presence check like userBookExists, keyed by book sku and user.
     */
    fun getBookCheck(bookProductSku: String, userId: String): Query<Long> = TableQuery(
        driver, 1125382923, arrayOf("BookmarksWAL"), "BookmarksWAL.sq:existsByBookProductIdAndUserId",
        "SELECT 1 FROM BookmarksWAL\nWHERE bookProductSku = ? AND userId = ?\nLIMIT 1",
        2, { bindString(0, bookProductSku); bindString(1, userId) },
        { cursor -> cursor.getLong(0)!! }
    )

    fun getUserBookCheck(userId: String): Query<Long> = TableQuery(
        driver, -1030111019, arrayOf("BookmarksWAL"), "BookmarksWAL.sq:existsByUserId",
        "SELECT 1 FROM BookmarksWAL\nWHERE userId = ?\nLIMIT 1", 1, { bindString(0, userId) },
        { cursor -> cursor.getLong(0)!! }
    )

    /**
     * There is no LIMIT here, so one row comes back for each WAL entry with this bookmarkId.
     */
    fun getBookmarkCheck(bookmarkId: String): Query<Long> = TableQuery(
        driver, -756552704, arrayOf("BookmarksWAL"), "BookmarksWAL.sq:existsByBookmarkId",
        "SELECT 1 FROM BookmarksWAL\nWHERE bookmarkId = ?", 1, { bindString(0, bookmarkId) },
        { cursor -> cursor.getLong(0)!! }
    )

    /**
     * Returns every pending BookmarksWAL row for the pair, with columns mapped in SELECT order.
     */
    fun getAll(bookProductSku: String, userId: String): Query<BookmarkWal> = TableQuery(
        driver, 141737375, arrayOf("BookmarksWAL"), "BookmarksWAL.sq:findAllByBookProductIdAndUserId",
        "SELECT BookmarksWAL.bookmarkId, BookmarksWAL.bookProductSku, BookmarksWAL.userId, BookmarksWAL.operation FROM BookmarksWAL\nWHERE bookProductSku = ? AND userId = ?",
        2, { bindString(0, bookProductSku); bindString(1, userId) },
        { cursor -> BookmarkWal(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2)!!, cursor.getString(3)!!) }
    )

    /**
     * COUNT always yields exactly one row, which is 0 when the user has no offline books.
     */
    fun countDownloadForOfflineByUserId(userId: String): Query<Long> = TableQuery(
        driver, 1206836131, arrayOf("UserBook"), "UserBook.sq:countDownloadForOfflineByUserId",
        "SELECT COUNT(*) FROM UserBook WHERE downloadForOffline = 1 AND userId = ?", 1, { bindString(0, userId) },
        { cursor -> cursor.getLong(0)!! }
    )

    /**
     * EXISTS yields exactly one row of 0 or 1, read as a Boolean, and it checks the sku across all
     * users.
     */
    fun findDownloadForOfflineBySku(sku: String): Query<Boolean> = TableQuery(
        driver, -1523985536, arrayOf("UserBook"), "UserBook.sq:findDownloadForOfflineBySku",
        "SELECT EXISTS(SELECT 1 FROM UserBook WHERE downloadForOffline = 1 AND sku = ?)", 1, { bindString(0, sku) },
        { cursor -> cursor.getBoolean(0)!! }
    )
}
