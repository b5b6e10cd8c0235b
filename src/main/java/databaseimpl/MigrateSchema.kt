package databaseimpl

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.SqlDriver

/**
 * Migrates a database of the merged schema from [fromVersion] (at least the last legacy version,
 * 6) to [toVersion]. The callbacks run right after the version they name, between the steps, as
 * the legacy migrations do (app/data/db/PlayDurationSplitter.kt).
 */
class MigrateSchema(
    private val fromVersion: Long,
    private val toVersion: Long,
    private val driver: SqlDriver,
    private val callbacks: Array<out AfterVersion>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        var position = fromVersion
        callbacks
            .filter { it.afterVersion in fromVersion until toVersion }
            .sortedBy { it.afterVersion }
            .forEach { callback ->
                steps(position, callback.afterVersion + 1)
                callback.block(driver)
                position = callback.afterVersion + 1
            }
        if (position < toVersion) {
            steps(position, toVersion)
        }
    }

    /** Runs every step N with start <= N < end. */
    private suspend fun steps(start: Long, end: Long) {
        // Both legacy schemas end with the same Book, Track and Bookmark columns. This step moves
        // them to the current shape (tracks and bookmarks keyed by book sku and track system name,
        // track files in DownloadableFile) and adds the tables the legacy schemas lack.
        if (start <= 6 && end > 6) {
            for (table in listOf("Book", "Track", "Bookmark")) {
                exec("ALTER TABLE `$table` RENAME TO `${table}_Legacy`")
            }
            // The renamed tables keep their index names until they are dropped.
            for (index in listOf("book_id_user_id_index", "book_title", "book_id_track_name")) {
                exec("DROP INDEX IF EXISTS $index")
            }
            for (table in CreateSchema.CURRENT_TABLES) {
                exec(table)
            }
            exec("INSERT INTO DownloadableFile (id, md5, sizeInBytes) SELECT rowid, md5, size FROM Track_Legacy")
            exec(
                "INSERT OR IGNORE INTO Track (bookProductSku, systemName, userFacingName, playTime, license, sortOrderAsc, downloadableFileId, lastTimeSynced) " +
                    "SELECT Book_Legacy.sku, t.name, t.label, t.runtime, t.license, t.sortOrder, t.rowid, NULL FROM Track_Legacy t JOIN Book_Legacy ON Book_Legacy.id = t.bookId",
            )
            exec(
                "INSERT INTO Bookmark (id, trackBookProductSku, trackSystemName, userId, positionFromStart, createdAt, note) " +
                    "SELECT CAST(b.id AS TEXT), Book_Legacy.sku, b.trackName, Book_Legacy.userId, b.position, b.date, b.note FROM Bookmark_Legacy b JOIN Book_Legacy ON Book_Legacy.id = b.bookId",
            )
            exec(
                "INSERT INTO Book (id, sku, bookId, title, subtitle, runtime, webUrl, imageUrl, series, numberInSeries, provider, author, narrator, description, category, hasDrm, purchaseDate, sampleUrl, releaseDate, resumeTrackSystemName, resumeTrackPosition, totalDurationToTrackPosition, resumeDate, abridgement, imprint, userId, resumeEbookPosition, ebookProgress, isEbook) " +
                    "SELECT id, sku, bookId, title, subtitle, runtime, webUrl, imageUrl, series, numberInSeries, provider, author, narrator, description, category, hasDrm, purchaseDate, sampleUrl, releaseDate, " +
                    "(SELECT name FROM Track_Legacy WHERE Track_Legacy.id = Book_Legacy.resumeTrackId), resumeTrackPos, totalDurationToTrackPos, resumeDate, abridgement, imprint, userId, resumeEbookPos, ebookProgress, isEbook FROM Book_Legacy",
            )
            exec("INSERT INTO UserBook (userId, sku, isFinished) SELECT userId, sku, isFinished FROM Book_Legacy")
            for (table in listOf("Bookmark_Legacy", "Track_Legacy", "Book_Legacy")) {
                exec("DROP TABLE $table")
            }
            for (index in CreateSchema.CURRENT_INDEXES.filter { " ON Book" in it }) {
                exec(index)
            }
        }
    }

    private suspend fun exec(sql: String) {
        driver.execute(null, sql, 0).await()
    }
}
