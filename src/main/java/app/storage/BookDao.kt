package app.storage

import app.database.BookAdapter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.exec.SqlDriver
import app.playback2.PlayTime
import time.Date2

/**
 * Every write here awaits the driver and then notifies with its statement's identifier, so
 * observed book queries refresh after the row changes.
 */
class BookDao(
    driver: SqlDriver,
    @JvmField val database: BookAdapter,
) : TransacterImpl(driver) {

    fun observeBooksByUser(
        userId: String,
    ) = BookUserQueries(driver, userId, { cursor: SqlCursor -> cursor.getString(0)!! }, 0)

    suspend fun insertBook(
        id: Long?,
        sku: String,
        bookId: String,
        title: String,
        subtitle: String?,
        runtime: PlayTime,
        webUrl: String,
        imageUrl: String,
        series: String?,
        numberInSeries: Int?,
        provider: String?,
        author: String,
        narrator: String,
        description: String,
        category: String?,
        hasDrm: Boolean,
        purchaseDate: Double,
        sampleUrl: String?,
        releaseDate: Date2,
        resumeTrackSystemName: String?,
        isEbook: Boolean,
        resumeEbookPosition: String?,
        ebookProgress: Float,
        resumeTrackPosition: PlayTime,
        resumeDate: Date2,
        abridgement: String?,
        imprint: String?,
        userId: String,
    ) {
        // Twenty-eight columns and 28 placeholders, bound in list order.
        // totalDurationToTrackPosition is not listed, so when a conflicting row is replaced that
        // column takes its default rather than keeping the old value.
        driver.execute(
            -87567518,
            "INSERT OR REPLACE INTO Book (id, sku, bookId, title, subtitle, runtime, webUrl, imageUrl, series, numberInSeries, provider, author, narrator, description, category, hasDrm, purchaseDate,  sampleUrl,  releaseDate,  resumeTrackSystemName, isEbook, resumeEbookPosition, ebookProgress, resumeTrackPosition, resumeDate,  abridgement, imprint, userId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            28,
            BookInsertBinder(
                id,
                sku,
                bookId,
                title,
                subtitle,
                this,
                runtime,
                webUrl,
                imageUrl,
                series,
                numberInSeries,
                provider,
                author,
                narrator,
                description,
                category,
                hasDrm,
                purchaseDate,
                sampleUrl,
                releaseDate,
                resumeTrackSystemName,
                isEbook,
                resumeEbookPosition,
                ebookProgress,
                resumeTrackPosition,
                resumeDate,
                abridgement,
                imprint,
                userId
            )
        ).await()
        notifyQueries(-87567518) { emit -> emit("Book") }
    }

    suspend fun moveBooksToUser(
        userId: String,
        userId_: String,
    ) {
        // userId is the new owner and userId_ is the current one. For example, ("b", "a") moves
        // every book of "a" to "b".
        driver.execute(-896565672, "UPDATE Book SET userId = ? WHERE userId = ?", 2, { bindString(0, userId); bindString(1, userId_) })
            .await()
        notifyQueries(-896565672) { emit -> emit("Book") }
    }

    suspend fun updateTrackPosition(
        resumeTrackSystemName: String,
        resumeTrackPosition: PlayTime,
        resumeDate: Date2,
        totalDurationToTrackPosition: PlayTime,
        id: Long,
    ) {
        // Shares its binder with updateResumePosition. Here the fourth column is
        // totalDurationToTrackPosition, and resumeEbookPosition is left as stored.
        driver.execute(
            -1311639253,
            "UPDATE Book SET resumeTrackSystemName = ?, resumeTrackPosition = ?, resumeDate = ?, totalDurationToTrackPosition = ? WHERE id = ?",
            5,
            PurchaseStatementBinder(
                resumeTrackSystemName,
                this,
                resumeTrackPosition,
                resumeDate,
                totalDurationToTrackPosition,
                id,
                1
            )
        ).await()
        notifyQueries(-1311639253) { emit -> emit("Book") }
    }

    suspend fun updateResumePosition(
        resumeTrackSystemName: String,
        resumeTrackPosition: PlayTime,
        resumeDate: Date2,
        resumeEbookPosition: String,
        id: Long,
    ) {
        // Here the fourth column is resumeEbookPosition, and totalDurationToTrackPosition is left
        // as stored.
        driver.execute(
            -2027835671,
            "UPDATE Book SET resumeTrackSystemName = ?, resumeTrackPosition = ?, resumeDate = ?, resumeEbookPosition = ? WHERE id = ?",
            5,
            PurchaseStatementBinder(
                resumeTrackSystemName,
                this,
                resumeTrackPosition,
                resumeDate,
                resumeEbookPosition,
                id,
                0
            )
        ).await()
        notifyQueries(-2027835671) { emit -> emit("Book") }
    }

    suspend fun deleteBooks(
        skus: Collection<String>,
        userId: String,
    ) {
        // One placeholder per sku in the IN clause
        val sql = "DELETE FROM Book WHERE sku IN " + createArguments(skus.size) + " AND userId = ?"
        // The SQL text changes with the number of skus, so no fixed identifier is passed to
        // execute. Three skus give three IN placeholders plus one for userId, so 4 parameters in
        // all.
        driver.execute(null, sql, skus.size + 1, { skus.forEachIndexed { index, sku -> bindString(index, sku) }; bindString(skus.size, userId) }).await()
        // The notify identifier is fixed even though execute got none, so observers still refresh
        // after a delete.
        notifyQueries(-1315947924) { emit -> emit("Book") }
    }

    suspend fun updateBookMetadata(
        runtime: PlayTime,
        author: String,
        series: String?,
        hasDrm: Boolean,
        releaseDate: Date2,
        imageUrl: String,
        userId: String,
        sku: String
    ) {
        // Rows are matched on userId and sku, not id, so every row with that pair is updated.
        // Title, resume fields and the other columns keep their values.
        driver.execute(
            1751104411,
            "UPDATE Book SET runtime = ?, author = ?, series = ?, hasDrm = ?, releaseDate = ?, imageUrl = ? WHERE userId = ? AND sku = ?",
            8,
            BookUpdateBinder(
                this,
                runtime,
                author,
                series,
                hasDrm,
                releaseDate,
                imageUrl,
                userId,
                sku
            )
        ).await()
        notifyQueries(1751104411) { emit -> emit("Book") }
    }
}
