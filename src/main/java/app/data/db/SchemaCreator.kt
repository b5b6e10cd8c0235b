/*
 * Builds the schema for a new database by running seven CREATE TABLE statements and then four
 * CREATE INDEX statements, one at a time, each awaited before the next starts. Tables named in a
 * foreign key are created before the tables that reference them, and every index comes after its
 * table, since CREATE INDEX fails on a table that does not exist yet. User sits at the root: books
 * belong to a user, and tracks and bookmarks belong to a book.
 */
package app.data.db

import app.data.core.Database

/**
 * Has no state beyond the database handle, and create() must run only once per database because
 * every statement is a plain CREATE without IF NOT EXISTS.
 */
class SchemaCreator(private val database: Database) {
    /**
     * Suspends at each await(), so a failing statement stops the sequence and leaves the tables
     * created before it in place.
     */
    suspend fun create() {
        //language=roomsql
        val userTable = """
            CREATE TABLE `User`(
             `id` TEXT PRIMARY KEY,
             `userName` TEXT NOT NULL,
             `isLoggedIn` INTEGER DEFAULT 0 NOT NULL,
             `skipAmount` INTEGER NOT NULL DEFAULT 30000, -- run data migration to update these to actual time values I don't want it tied to my view
             `credits` INTEGER DEFAULT 0 NOT NULL,
             `playSpeed` REAL NOT NULL DEFAULT 1.0, -- update this to be a float somehow.
             `cellDownloadsAllowed` INTEGER DEFAULT 0 NOT NULL,
             `askToSync` INTEGER DEFAULT 1 NOT NULL,
             `doubleTapPauseToBookmark` INTEGER DEFAULT 1 NOT NULL,
             `lockScreenControl` INTEGER NOT NULL,
             `activeBookId` INTEGER DEFAULT NULL,
             `lastLibrarySort` INTEGER NOT NULL,
             `isLibrarySortAsc` INTEGER DEFAULT 1 NOT NULL,
             `isBookmarkCreatedAtSortAsc` INTEGER DEFAULT 1 NOT NULL,
             `runtimeFilter` TEXT,
             `progressFilter` INTEGER NOT NULL,
             `storageFilter` INTEGER NOT NULL,
             `autoCompleteBook` INTEGER DEFAULT 0 NOT NULL,
             `autoDeleteBook` INTEGER DEFAULT 0 NOT NULL,
             `automaticallyStartDownload` INTEGER DEFAULT 1 NOT NULL
             )
             """.trimIndent()

        //language=roomsql
        val bookTable = """CREATE TABLE Book (
`id` INTEGER PRIMARY KEY AUTOINCREMENT,
`sku` TEXT NOT NULL,
`bookId` TEXT NOT NULL,
`title` TEXT NOT NULL,
`subtitle` TEXT DEFAULT "" NOT NULL,
`runtime` INTEGER DEFAULT 0 NOT NULL,
`webUrl` TEXT DEFAULT NULL,
`imageUrl` TEXT NOT NULL,
`series` TEXT DEFAULT "" NOT NULL,
`numberInSeries` INTEGER DEFAULT NULL,
`provider` TEXT DEFAULT "" NOT NULL,
`author` TEXT NOT NULL,
`narrator` TEXT DEFAULT "" NOT NULL,
`description` TEXT DEFAULT "" NOT NULL,
`category` TEXT DEFAULT "" NOT NULL,
`hasDrm` INTEGER NOT NULL,
`isFinished` INTEGER DEFAULT 0 NOT NULL,
`purchaseDate` TEXT NOT NULL,
`sampleUrl` TEXT DEFAULT NULL,
`releaseDate` TEXT,
-- these are for the player
`resumeTrackId` TEXT, -- nullable
`resumeTrackPos` INTEGER DEFAULT 0 NOT NULL,
`totalDurationToTrackPos` INTEGER DEFAULT 0 NOT NULL,
`resumeDate` TEXT DEFAULT NULL,
`abridgement` TEXT DEFAULT "" NOT NULL,
`imprint` TEXT DEFAULT "" NOT NULL,
`downloadState` INTEGER DEFAULT 0 NOT NULL, -- default this value and this should be attaced to an ENUM
`downloadProgress` INTEGER DEFAULT 0 NOT NULL,
`userId` TEXT NOT NULL,
`resumeEbookPos` TEXT DEFAULT NULL,
`ebookProgress` REAL DEFAULT 0.0 NOT NULL,
`isEbook` INTEGER NOT NULL,
 FOREIGN KEY(`userId`) REFERENCES User(`id`) -- delete all user books when we delete the user.
 ON UPDATE NO ACTION
 ON DELETE CASCADE
)""".trimMargin()

        // language=roomsql
        val trackTable = """CREATE TABLE `Track`(
 `id` TEXT PRIMARY KEY,
 `name` TEXT NOT NULL,
 `md5` TEXT NOT NULL,
 `label` TEXT NOT NULL,
 `sortOrder` INTEGER NOT NULL,
 `runtime` INTEGER NOT NULL,
 `size` INTEGER NOT NULL,
 `license` TEXT,
 `isDownloaded` INTEGER DEFAULT 0 NOT NULL,
 `bookId` INTEGER NOT NULL,
 FOREIGN KEY(`bookId`) REFERENCES `Book`(`id`)
 ON UPDATE NO ACTION
 ON DELETE CASCADE
 )""".trimIndent()

        //language=roomsql
        val playDurationEventTable = """CREATE TABLE PlayDurationEvent (
    `id` INTEGER PRIMARY KEY AUTOINCREMENT,
    `duration` INTEGER NOT NULL,
    `bookId` TEXT NOT NULL,
    `bookSku` TEXT NOT NULL,
    `appPlatform` TEXT NOT NULL,
    `appVersion` TEXT NOT NULL,
    `createdAt` TEXT NOT NULL,
    `error` TEXT DEFAULT NULL,
    `expiration` TEXT DEFAULT NULL
)""".trimIndent()
        //language=roomsql
        val messageEventTable = """CREATE TABLE MessageEvent (
`id` INTEGER PRIMARY KEY AUTOINCREMENT,
`messageName` TEXT NOT NULL,
`count` INTEGER DEFAULT 0 NOT NULL,
`userId` TEXT NOT NULL,
`eventDate` TEXT NOT NULL,
 FOREIGN KEY(`userId`) REFERENCES User(`id`)
)""".trimIndent()
        //language=roomsql
        val bookmarkTable = """CREATE TABLE `Bookmark`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,
 `trackId` TEXT NOT NULL,
 `position` INTEGER NOT NULL,
 `trackName` TEXT NOT NULL,
 `date` TEXT NOT NULL,
 `note` TEXT DEFAULT "" NOT NULL,
 `bookId` INTEGER NOT NULL,
 FOREIGN KEY(`bookId`)
 REFERENCES `Book`(`id`) -- it's intentinal that we are not setting the track as a forign key
                         -- this makes it so we can flush the tracklist without loosing refrence to our bookmarks.
 ON UPDATE NO
 ACTION ON DELETE CASCADE)""".trimIndent()

        //language=roomsql
        val pendingOrderTable = """CREATE TABLE  PendingOrder(
`id` INTEGER PRIMARY KEY AUTOINCREMENT,
`userId` TEXT NOT NULL,
`bookSku` TEXT NOT NULL,
`orderId` TEXT NOT NULL,
`bookTitle` TEXT NOT NULL,
`price` TEXT NOT NULL,
`purchaseToken` TEXT NOT NULL,
`purchaseTime` TEXT,
`iapSku` TEXT NOT NULL,
 FOREIGN KEY(`userId`) REFERENCES User(`id`)
)""".trimIndent()
        // User has a TEXT primary key, which Book, MessageEvent and PendingOrder refer to through
        // their userId columns.
        database.execute(null, userTable, 0).await()
        // Book rows use ON DELETE CASCADE on userId, so when SQLite enforces foreign keys,
        // deleting a user deletes that user's books. That in turn cascades to their tracks and
        // bookmarks.
        database.execute(null, bookTable, 0).await()
        // Track.bookId holds the integer autoincrement id of Book, not Book's text bookId column.
        database.execute(null, trackTable, 0).await()
        // PlayDurationEvent has no foreign key, so its rows remain after the book or user they
        // describe is deleted.
        database.execute(null, playDurationEventTable, 0).await()
        // MessageEvent and PendingOrder reference User with no ON DELETE clause, so under
        // enforcement SQLite's default NO ACTION rejects deleting a user who still has such rows.
        database.execute(null, messageEventTable, 0).await()
        // Bookmark cascades from Book only, so deleting a book removes its bookmarks, while
        // replacing tracks leaves them in place.
        database.execute(null, bookmarkTable, 0).await()
        database.execute(null, pendingOrderTable, 0).await()
        // A second User row with an existing userName fails with a constraint error.
        database.execute(null, "CREATE UNIQUE INDEX userName_unique_index ON User (userName)", 0).await()
        // Makes sku unique per user, so one user holds a given sku once while two users may each
        // hold it.
        database.execute(null, "CREATE UNIQUE INDEX book_id_user_id_index ON Book (sku,userId)", 0).await()
        // A composite index helps lookups that filter or sort on title, alone or followed by
        // author, runtime and purchaseDate in that order.
        database.execute(null, "CREATE INDEX book_title ON Book(title, author, runtime, purchaseDate)", 0).await()
        // Track names must be unique within one book, though the same name may appear in different
        // books.
        database.execute(
            null,
            "CREATE UNIQUE INDEX book_id_track_name ON Track (bookId, name)",
            0,
        ).await()
    }
}
