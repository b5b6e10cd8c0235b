/*
 * Builds and upgrades the app's SQL schema one version step at a time. SchemaMigration holds the
 * version it starts from and the version it moves to. migrate runs each guarded step whose number
 * falls in that range, in ascending order, and sends every SQL statement through the private exec
 * extension to the shared database. Step 1 creates all the tables and indexes. Steps 2 and 3 add
 * columns to User and Book, so they rely on step 1 having run in this or an earlier migration.
 */
package app.database2

import app.database.Database

/**
 * The pair fromVersion and toVersion decides which steps run. The database is used only by exec.
 */
class SchemaMigration(
    private val fromVersion: Long,
    private val toVersion: Long,
    private val database: Database
) {
    /**
     * Statements run in the order written: User is created before Book, and Book before Track and
     * Bookmark, matching their foreign keys. Tables exist before the later ALTER statements touch
     * them. If a statement throws, migrate ends there, and the statements after it in this call
     * are not run.
     */
    suspend fun migrate() {

        // A step N runs when fromVersion <= N and toVersion > N. For example, migrating from 0 to
        // 2 runs only this step, because 2 > 2 fails at the next check. Migrating from 1 to 4 runs
        // all three steps, and 3 to 3 runs none. The unique indexes created here allow one User
        // row per userName, one Book row per sku and userId pair, and one Track row per bookId and
        // name.
        if (fromVersion <= 1 && toVersion > 1) {
            """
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
             `autoDeleteBook` INTEGER DEFAULT 0 NOT NULL
             )
            """.trimIndent().exec()
            "CREATE UNIQUE INDEX userName_unique_index ON User (userName)".exec()
            """
            CREATE TABLE Book (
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
             FOREIGN KEY(`userId`) REFERENCES User(`id`) -- delete all user books when we delete the user.
             ON UPDATE NO ACTION
             ON DELETE CASCADE
            )
        """.trimIndent().exec()
            "CREATE UNIQUE INDEX book_id_user_id_index ON Book (sku,userId)".exec()
            "CREATE INDEX book_title ON Book(title, author, runtime, purchaseDate)".exec()

            """
        CREATE TABLE `Track`(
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
        )
        """.replaceIndent().exec()

            "CREATE UNIQUE INDEX book_id_track_name ON Track (bookId, name)".exec()
            """
            CREATE TABLE PlayDurationEvent (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT,
            `duration` INTEGER NOT NULL,
            `bookId` TEXT NOT NULL,
            `bookSku` TEXT NOT NULL,
            `appPlatform` TEXT NOT NULL,
            `appVersion` TEXT NOT NULL,
            `createdAt` TEXT NOT NULL,
            `error` TEXT DEFAULT NULL,
            `expiration` TEXT DEFAULT NULL
            )
        """.trimIndent().exec()
            """
            CREATE TABLE MessageEvent (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT,
            `messageName` TEXT NOT NULL,
            `count` INTEGER DEFAULT 0 NOT NULL,
            `userId` TEXT NOT NULL,
            `eventDate` TEXT NOT NULL,
             FOREIGN KEY(`userId`) REFERENCES User(`id`)
            )
        """.trimIndent().exec()
            """
            CREATE TABLE `Bookmark`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,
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
             ACTION ON DELETE CASCADE)
            """.trimIndent().exec()

            """
        CREATE TABLE  PendingOrder(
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
        )
    """.trimIndent().exec()
        }
        // SQLite only adds a NOT NULL column when it has a non-null default, so every existing
        // User row gets automaticallyStartDownload set to 1. This step only works if User already
        // exists from step 1.
        if (fromVersion <= 2 && toVersion > 2) {
            // add auto download to db
            "ALTER TABLE User ADD COLUMN `automaticallyStartDownload` INTEGER DEFAULT 1 NOT NULL".exec()
        }

        // Existing Book rows take the column defaults: resumeEbookPos is null, ebookProgress is
        // 0.0 and isEbook is 0. New inserts that omit these columns get the same values.
        if (fromVersion <= 3 && toVersion > 3) {
            // add ebook progress to db
            "ALTER TABLE Book ADD COLUMN `resumeEbookPos` TEXT DEFAULT NULL".exec()
            "ALTER TABLE Book ADD COLUMN `ebookProgress` REAL DEFAULT 0.0 NOT NULL".exec()
            "ALTER TABLE Book ADD COLUMN `isEbook` INTEGER DEFAULT 0 NOT NULL".exec()
        }
    }

    /**
     * Runs the receiver string as one SQL statement on the database and suspends until its result
     * is awaited. Each call therefore finishes before migrate moves to the next statement, which
     * keeps the creation order that the foreign keys and ALTER steps rely on.
     */
    private suspend fun String.exec() {
        database.execute(null, this, 0).await()
    }
}
