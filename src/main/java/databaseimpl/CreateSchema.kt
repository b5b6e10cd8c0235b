package databaseimpl

import app.cash.sqldelight.db.SqlDriver
import app.database.SqlDriverFactory

/**
 * Creates the current schema on a fresh database: every table and column that the queries in
 * app/storage read or write (the Book, Track and Bookmark columns of the current shape, and the
 * UserBook, UserBookWAL, BookmarksWAL, DownloadableFile, RateApp and UserBookReview tables), with
 * the indexes of the earlier schemas. The DDL below is what the legacy schema does not hold.
 */
class CreateSchema(private val driver: SqlDriver) : suspend () -> Unit {
    override suspend fun invoke() {
        // One source for each table's DDL: the last legacy schema (User, Book, Track, Bookmark,
        // PlayDurationEvent, MessageEvent, PendingOrder), then the step that brings it to the
        // current shape and adds the tables below.
        app.database2.SchemaCreator(driver)()
        MigrateSchema(SqlDriverFactory.SHORT_DELAY, SqlDriverFactory.LONG_DELAY, driver, emptyArray())()
    }

    companion object {

        /** Book rows of the current shape: the resume columns are named by track system name and position. */
        const val BOOK = """
            CREATE TABLE Book (
             `id` INTEGER PRIMARY KEY AUTOINCREMENT,
             `sku` TEXT NOT NULL,
             `bookId` TEXT NOT NULL,
             `title` TEXT NOT NULL,
             `subtitle` TEXT,
             `runtime` INTEGER DEFAULT 0 NOT NULL,
             `webUrl` TEXT,
             `imageUrl` TEXT NOT NULL,
             `series` TEXT,
             `numberInSeries` INTEGER,
             `provider` TEXT,
             `author` TEXT NOT NULL,
             `narrator` TEXT DEFAULT "" NOT NULL,
             `description` TEXT DEFAULT "" NOT NULL,
             `category` TEXT,
             `hasDrm` INTEGER NOT NULL,
             `purchaseDate` REAL NOT NULL,
             `sampleUrl` TEXT,
             `releaseDate` TEXT,
             `resumeTrackSystemName` TEXT,
             `resumeTrackPosition` INTEGER DEFAULT 0 NOT NULL,
             `totalDurationToTrackPosition` INTEGER DEFAULT 0 NOT NULL,
             `resumeDate` TEXT,
             `abridgement` TEXT,
             `imprint` TEXT,
             `userId` TEXT NOT NULL,
             `resumeEbookPosition` TEXT,
             `ebookProgress` REAL DEFAULT 0.0 NOT NULL,
             `isEbook` INTEGER DEFAULT 0 NOT NULL,
             FOREIGN KEY(`userId`) REFERENCES User(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
            )"""

        /** A track is keyed by its book's sku and its system name; its file is a DownloadableFile row. */
        const val TRACK = """
            CREATE TABLE `Track`(
             `bookProductSku` TEXT NOT NULL,
             `systemName` TEXT NOT NULL,
             `userFacingName` TEXT NOT NULL,
             `playTime` INTEGER NOT NULL,
             `license` TEXT,
             `sortOrderAsc` INTEGER NOT NULL,
             `downloadableFileId` INTEGER NOT NULL,
             `lastTimeSynced` TEXT,
             PRIMARY KEY(`bookProductSku`, `systemName`)
            )"""

        const val BOOKMARK = """
            CREATE TABLE `Bookmark`(
             `id` TEXT NOT NULL PRIMARY KEY,
             `trackBookProductSku` TEXT NOT NULL,
             `trackSystemName` TEXT NOT NULL,
             `userId` TEXT NOT NULL,
             `positionFromStart` INTEGER NOT NULL,
             `createdAt` TEXT NOT NULL,
             `note` TEXT
            )"""

        /** Bookmark changes not yet sent to the server. */
        const val BOOKMARKS_WAL = """
            CREATE TABLE `BookmarksWAL`(
             `bookmarkId` TEXT NOT NULL PRIMARY KEY,
             `bookProductSku` TEXT NOT NULL,
             `userId` TEXT NOT NULL,
             `operation` TEXT NOT NULL
            )"""

        const val DOWNLOADABLE_FILE = """
            CREATE TABLE `DownloadableFile`(
             `id` INTEGER NOT NULL PRIMARY KEY,
             `md5` TEXT NOT NULL,
             `sizeInBytes` INTEGER NOT NULL
            )"""

        const val USER_BOOK = """
            CREATE TABLE `UserBook`(
             `userId` TEXT NOT NULL,
             `sku` TEXT NOT NULL,
             `wasOpened` INTEGER DEFAULT 0 NOT NULL,
             `downloadForOffline` INTEGER DEFAULT 0 NOT NULL,
             `isFinished` INTEGER DEFAULT 0 NOT NULL,
             PRIMARY KEY(`userId`, `sku`)
            )"""

        /** Finished flags not yet sent to the server. */
        const val USER_BOOK_WAL = """
            CREATE TABLE `UserBookWAL`(
             `userId` TEXT NOT NULL,
             `sku` TEXT NOT NULL,
             `isFinished` INTEGER NOT NULL,
             PRIMARY KEY(`userId`, `sku`)
            )"""

        const val USER_BOOK_REVIEW = """
            CREATE TABLE `UserBookReview`(
             `userId` TEXT NOT NULL,
             `bookId` TEXT NOT NULL,
             `userNickname` TEXT NOT NULL,
             `createdAt` TEXT NOT NULL,
             `title` TEXT,
             `detail` TEXT NOT NULL,
             `overall` REAL NOT NULL,
             `narration` REAL NOT NULL,
             `story` REAL NOT NULL,
             PRIMARY KEY(`userId`, `bookId`)
            )"""

        const val RATE_APP = """
            CREATE TABLE `RateApp`(
             `id` INTEGER PRIMARY KEY AUTOINCREMENT,
             `dialogShowedAt` TEXT NOT NULL,
             `doNotShowAgain` INTEGER DEFAULT 0 NOT NULL,
             `userId` TEXT NOT NULL
            )"""

        /** The tables of the current shape that the legacy schema lacks or has in another shape. */
        val CURRENT_TABLES = listOf(
            BOOK, TRACK, BOOKMARK, BOOKMARKS_WAL, DOWNLOADABLE_FILE, USER_BOOK, USER_BOOK_WAL,
            USER_BOOK_REVIEW, RATE_APP,
        )

        val CURRENT_INDEXES = listOf(
            "CREATE UNIQUE INDEX book_id_user_id_index ON Book (sku,userId)",
            "CREATE INDEX book_title ON Book(title, author, runtime, purchaseDate)",
        )
    }
}
