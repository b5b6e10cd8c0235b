package app.storage

import app.common.TableProviderLambda
import app.data.query.BaseDao
import app.database.Database
import java.util.ArrayList

class UserBookWalDao(database: Database) : BaseDao(database) {
    /**
     * With INSERT OR REPLACE, a row that clashes on a unique key is removed and rewritten, so
     * repeating a call overwrites isFinished instead of failing.
     */
    suspend fun insertUserBookWal(userId: String, sku: String, isFinished: Boolean) {
        // The await makes the write finish before notifyQueries runs, so listeners that re-query
        // see the new row. The same integer id goes to execute and notifyQueries; keep the two
        // equal when editing a statement.
        driver.execute(
            -1_330_701_456,
            "INSERT OR REPLACE INTO UserBookWAL (userId, sku, isFinished) VALUES (?, ?, ?)",
            TwoStringBooleanBinder(userId, sku, isFinished)
        ).await()
        // Tell listeners which tables changed
        notifyQueries(QueryTableLambda(27), -1_330_701_456)
    }

    suspend fun insertUserBook(
        userId: String,
        sku: String,
        wasOpened: Boolean,
        downloadForOffline: Boolean,
        isFinished: Boolean,
    ) {
        driver.execute(
            -1_078_281_592,
            "INSERT OR REPLACE INTO UserBook (userId, sku, wasOpened, downloadForOffline, isFinished) VALUES (?, ?, ?, ?, ?)",
            FlagsBinder2(userId, sku, wasOpened, downloadForOffline, isFinished)
        ).await()
        notifyQueries(QueryTableLambda(21), -1_078_281_592)
    }

    suspend fun deleteUserBookWal(userId: String) {
        // Only WAL rows whose sku is no longer in Book for this user are removed. If that subquery
        // returns a NULL sku, NOT IN matches nothing and no row is deleted.
        driver.execute(
            -557_431_881,
            "DELETE FROM UserBookWAL\nWHERE userId = ? AND sku NOT IN (SELECT sku FROM Book WHERE userId = ?)",
            StringBinder(userId, 4)
        ).await()
        notifyQueries(QueryTableLambda(25), -557_431_881)
    }

    suspend fun deleteBookmarkWal(bookmarkId: String) {
        driver.execute(
            -1_052_377_393,
            "DELETE FROM BookmarksWAL WHERE bookmarkId = ?",
            StringBinder(bookmarkId, 1)
        ).await()
        notifyQueries(TableProviderLambda(26), -1_052_377_393)
    }

    suspend fun deleteDownloadableFile(id: Long) {
        // Deleting an id that is not present changes nothing, but listeners are still notified.
        driver.execute(
            434_792_338,
            "DELETE FROM DownloadableFile WHERE id = ?",
            LongIdBinder(id)
        ).await()
        notifyQueries(QueryTableLambda(2), 434_792_338)
    }

    suspend fun deleteUserBookWalEntry(userId: String, sku: String) {
        // Removes one entry; both userId and sku must match.
        driver.execute(
            1_543_659_472,
            "DELETE FROM UserBookWAL WHERE userId = ? AND sku = ?",
            StringPairBinder(userId, 4, sku)
        ).await()
        notifyQueries(QueryTableLambda(26), 1_543_659_472)
    }

    fun createRetry(products: ArrayList<*>): GuardContinuation =
        GuardContinuation(
            this,
            products,
            CursorMapper(EntityFactory(1), 0)
        )

    fun createQuery(
        userId: String,
        sku: String,
    ): LibraryQuery = LibraryQuery(
        this,
        userId,
        sku,
        LambdaDispatch(2, RecordFactory(1))
    )

    suspend fun insertDownloadableFile(id: Long?, md5: String, sizeInBytes: Long) {
        driver.execute(
            -534_733_646,
            "INSERT OR REPLACE INTO DownloadableFile (id, md5, sizeInBytes) VALUES (?, ?, ?)",
            KeyNameBinder(id, md5, sizeInBytes)
        ).await()
        notifyQueries(QueryTableLambda(1), -534_733_646)
    }

    suspend fun insertBookmarkWal(
        bookmarkId: String,
        bookProductSku: String,
        userId: String,
        operation: String,
    ) {
        driver.execute(
            1_585_225_561,
            "INSERT OR REPLACE INTO BookmarksWAL (bookmarkId, bookProductSku, userId, operation) VALUES (?, ?, ?, ?)",
            ActionLambda(bookmarkId, bookProductSku, userId, operation, 0)
        ).await()
        notifyQueries(TableProviderLambda(29), 1_585_225_561)
    }
}
