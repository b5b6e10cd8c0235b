/*
 * Builds and migrates the app's SQLite schema through a SqlDriver, one numbered version step at a
 * time. A RangeUpdater is given a half-open range of versions, and update() runs, in ascending
 * order, every step block whose number n satisfies startVersion <= n < endVersion. Each block
 * sends raw SQL through the private execSql helper. Step 1 creates the base tables, and steps 2 to
 * 4 each add a User column. Step 5 rebuilds User, Book, Track and Bookmark by copying into
 * temporary tables, dropping, recreating and copying back, then adds PendingOrder. Later blocks
 * read columns that earlier blocks created, so the blocks must keep this order.
 */
package app.data.db

import app.cash.sqldelight.db.SqlDriver

/**
 * Creates or migrates the database schema for every version step between
 * [startVersion] (inclusive) and [endVersion] (exclusive).
 */
class RangeUpdater(
    private val startVersion: Long,
    private val endVersion : Long,
    private val database: SqlDriver
) {

    /**
     * Each block has its own range check, so the steps that run are exactly the version numbers
     * inside the range. For example, startVersion 3 and endVersion 6 runs steps 3, 4 and 5 and
     * skips the table creation of step 1, while startVersion 1 and endVersion 6 runs all five. If
     * endVersion <= startVersion, no block runs and nothing is executed.
     */
    suspend fun update() {
        // here we create our db for a fresh install
        if (startVersion <= 1 && endVersion > 1) {
            // User starts with lastSort and isAsc, which step 5 copies into lastLibrarySort and
            // isLibrarySortAsc. Its id is text, while Book and Track use autoincrement integer
            // ids.
            val createUserTable = """
                CREATE TABLE `User`(
                 `id` TEXT PRIMARY KEY,
                 `userName` TEXT NOT NULL,
                 `isLoggedIn` INTEGER DEFAULT 0 NOT NULL,
                 `skipAmount` INTEGER NOT NULL DEFAULT 30000, -- run data migration to update these to actual time values I don't want it tied to my view
                 `playSpeed` REAL NOT NULL DEFAULT 1.0, -- update this to be a float somehow.
                 `cellDownloadsAllowed` INTEGER DEFAULT 0 NOT NULL,
                 `askToSync` INTEGER DEFAULT 1 NOT NULL,
                 `doubleTapPauseToBookmark` INTEGER DEFAULT 1 NOT NULL,
                 `lockScreenControl` INTEGER NOT NULL ,
                 `activeBookId` INTEGER DEFAULT NULL,
                 `lastSort` INTEGER NOT NULL,
                 `isAsc` INTEGER DEFAULT 1 NOT NULL,
                 `runtimeFilter` TEXT,
                 `progressFilter` INTEGER NOT NULL
                 )""".trimIndent()
            execSql(database, createUserTable)

            // Book rows are keyed by an autoincrement integer id, and each row also carries its
            // owner's userId as text, matching the type of User.id.
            val createBookTable = """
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
                `author` TEXT NOT NULL,
                `narrator` TEXT DEFAULT "" NOT NULL,
                `description` TEXT DEFAULT "" NOT NULL,
                `category` TEXT DEFAULT "" NOT NULL,
                `isFinished` INTEGER DEFAULT 0 NOT NULL,
                `purchaseDate` TEXT NOT NULL,
                `sampleUrl` TEXT DEFAULT NULL,
                `releaseDate` TEXT NOT NULL,
                -- these are for the player
                `resumeTrackId` INTEGER, -- nullable
                `resumeTrackPos` INTEGER DEFAULT 0 NOT NULL,
                `totalDurationToTrackPos` INTEGER DEFAULT 0 NOT NULL,
                `resumeDate` TEXT DEFAULT NULL,
                `abridgement` TEXT DEFAULT "" NOT NULL,
                `downloadState` INTEGER DEFAULT 0 NOT NULL, -- default this value and this should be attaced to an ENUM
                `downloadProgress` INTEGER DEFAULT 0 NOT NULL,
                `userId` TEXT NOT NULL
                )""".trimIndent()
            execSql(database, createBookTable)
            // The unique index allows one row per (sku, userId) pair, so inserting the same sku
            // twice for one user fails, while two different users may each hold it.
            execSql(database, "CREATE UNIQUE INDEX book_id_user_id_index ON Book (sku,userId)")
            // Not unique, so duplicate titles are allowed; it serves lookups that lead with title,
            // the first indexed column.
            execSql(database, "CREATE INDEX book_title ON Book(title, author, runtime, purchaseDate)")

            // In this first form Track.id is an integer. The cascade on Book(id) removes a book's
            // tracks when the book is deleted, provided SQLite foreign key enforcement is on.
            val createTrackTable = """
                CREATE TABLE `Track`(
                 `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                 `name` TEXT NOT NULL,
                 `md5` TEXT NOT NULL,
                 `label` TEXT NOT NULL,
                 `sortOrder` INTEGER NOT NULL,
                 `runtime` INTEGER NOT NULL,
                 `size` INTEGER NOT NULL,
                 `isDownloaded` INTEGER DEFAULT 0 NOT NULL,
                 `bookId` INTEGER NOT NULL,
                 FOREIGN KEY(`bookId`) REFERENCES `Book`(`id`)
                 ON UPDATE NO ACTION
                 ON DELETE CASCADE
                 )""".trimIndent()
            execSql(database, createTrackTable)
            // Track names only have to be unique within one book; two books may each have a track
            // with the same name.
            execSql(database, "CREATE UNIQUE INDEX book_id_track_name ON Track (bookId, name)")
            // Usernames must be unique across all User rows. Step 5 recreates this index after it
            // rebuilds User.
            execSql(database, "CREATE UNIQUE INDEX userName_unique_index ON User (userName)")

            // PlayDurationEvent stores bookId as text and declares no foreign key, so its rows are
            // not tied to any Book row and stay when a book is deleted.
            val createDurationEventTable = """ 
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
            """.trimIndent()
            execSql(database, createDurationEventTable)

            // MessageEvent references User(id) but declares no ON DELETE action, so SQLite's
            // default behaviour applies when a user row is removed.
            val createMessageTable = """
                CREATE TABLE MessageEvent (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                `messageName` TEXT NOT NULL,
                `count` INTEGER DEFAULT 0 NOT NULL,
                `userId` TEXT NOT NULL,
                `eventDate` TEXT NOT NULL,
                 FOREIGN KEY(`userId`) REFERENCES User(`id`)
                )
            """.trimIndent()
            execSql(database, createMessageTable)

            // Bookmark starts with an integer trackId and ON DELETE NO ACTION on bookId. Step 5
            // changes both.
            val createBookmarkTable = """
                CREATE TABLE `Bookmark`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,
                 `trackId` INTEGER NOT NULL,
                 `position` INTEGER NOT NULL,
                 `trackName` TEXT NOT NULL,
                 `date` TEXT NOT NULL,
                 `note` TEXT DEFAULT "" NOT NULL,
                 `bookId` INTEGER NOT NULL,
                 FOREIGN KEY(`bookId`)
                 REFERENCES `Book`(`id`)
                 ON UPDATE NO
                 ACTION ON DELETE
                 NO ACTION)""".trimIndent()
            execSql(database, createBookmarkTable)

        }

        // Steps 2, 3 and 4 each add one User column that is NOT NULL with a default. SQLite only
        // accepts ADD COLUMN ... NOT NULL when a non-null default is given, and existing rows take
        // that default.
        if (startVersion <= 2 && endVersion > 2) {
            val autocompleteField = "ALTER TABLE User ADD COLUMN autoCompleteBook INTEGER DEFAULT 0 NOT NULL"
            execSql(database, autocompleteField)
        }

        // Runs only when 3 lies in the range, so a database already at version 4 or higher skips
        // it.
        if (startVersion <= 3 && endVersion > 3) {
            val autoDelete = "ALTER TABLE User ADD COLUMN autoDeleteBook INTEGER DEFAULT 0 NOT NULL"
            execSql(database, autoDelete)
        }

        if (startVersion <= 4 && endVersion > 4) {
            // The local shares the name autoDelete with step 3, but this statement adds the
            // bookmark sort flag, which defaults to 1.
            val autoDelete = "ALTER TABLE User ADD COLUMN isBookmarkCreatedAtSortAsc INTEGER DEFAULT 1 NOT NULL"
            execSql(database, autoDelete)
        }

        // ok here we want to migrate trackId from INTEGER to TEXT
        if (startVersion <= 5 && endVersion > 5) {

            // user
            val createBackup = """
                CREATE TEMPORARY TABLE `User_Backup`(
                 `id` TEXT PRIMARY KEY,
                 `userName` TEXT NOT NULL,
                 `isLoggedIn` INTEGER DEFAULT 0 NOT NULL,
                 `skipAmount` INTEGER NOT NULL DEFAULT 30000,
                 `credits` INTEGER DEFAULT 0 NOT NULL,
                 `playSpeed` REAL NOT NULL DEFAULT 1.0,
                 `cellDownloadsAllowed` INTEGER DEFAULT 0 NOT NULL,
                 `askToSync` INTEGER DEFAULT 1 NOT NULL,
                 `doubleTapPauseToBookmark` INTEGER DEFAULT 1 NOT NULL,
                 `lockScreenControl` INTEGER NOT NULL,
                 `activeBookId` INTEGER DEFAULT NULL,
                 `lastLibrarySort` INTEGER NOT NULL,
                 `isLibrarySortAsc` INTEGER DEFAULT 1 NOT NULL,
                 `isBookmarkCreatedAtSortAsc` INTEGER  DEFAULT 1 NOT NULL,
                 `runtimeFilter` TEXT,
                 `progressFilter` INTEGER NOT NULL,
                 `storageFilter` INTEGER NOT NULL,
                 `autoCompleteBook` INTEGER  DEFAULT 0 NOT NULL,
                 `autoDeleteBook` INTEGER  DEFAULT 0 NOT NULL,
                 `automaticallyStartDownload` INTEGER DEFAULT 1 NOT NULL
                 )""".trimIndent()
            // Every table in this step is rebuilt the same way: copy its rows into a TEMPORARY
            // table with the new layout, drop the original, create it anew, copy back, then drop
            // the copy. The backup already has the final User layout, so renames and new columns
            // are settled during the first copy.
            execSql(database, createBackup)

            val insertBackup = """
                INSERT INTO `User_Backup` (id, userName, isLoggedIn, skipAmount, credits, playSpeed, cellDownloadsAllowed, askToSync, doubleTapPauseToBookmark, lockScreenControl, activeBookId, lastLibrarySort, isLibrarySortAsc, isBookmarkCreatedAtSortAsc, runtimeFilter, progressFilter, storageFilter, autoCompleteBook, autoDeleteBook)
                SELECT id, userName, isLoggedIn, skipAmount, 0, playSpeed, cellDownloadsAllowed, askToSync, doubleTapPauseToBookmark, lockScreenControl, activeBookId, lastSort, isAsc, isBookmarkCreatedAtSortAsc, runtimeFilter, progressFilter, 0, autoCompleteBook, autoDeleteBook FROM User
            """.trimIndent()
            // The column lists line up old names with new ones by position. lastSort goes to
            // lastLibrarySort and isAsc goes to isLibrarySortAsc, while credits and storageFilter
            // receive 0. automaticallyStartDownload is left out of the list, so every copied row
            // takes its default of 1.
            execSql(database, insertBackup)

            val dropUser = "DROP TABLE `User`"
            // The backup must be filled before this line, or the user rows would be lost. Dropping
            // User also drops userName_unique_index, so the index is recreated below.
            execSql(database, dropUser)

            val recreateUser = """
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
                 `lockScreenControl` INTEGER NOT NULL ,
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
                 )""".trimIndent()
            // This layout matches User_Backup column for column, so the copy back can use INSERT
            // without a column list and rely on the shared column order.
            execSql(database, recreateUser)

            val addIndexToRestoredUser = "CREATE UNIQUE INDEX IF NOT EXISTS userName_unique_index ON User (userName)"
            // The index is created before the rows come back, so a duplicate userName in the
            // backup makes the insert fail instead of being stored.
            execSql(database,  addIndexToRestoredUser)

            val insertOldDataToUser = """
                INSERT INTO `User` SELECT id, userName, isLoggedIn, skipAmount, credits, playSpeed, cellDownloadsAllowed, askToSync, doubleTapPauseToBookmark, lockScreenControl, activeBookId, lastLibrarySort, isLibrarySortAsc, isBookmarkCreatedAtSortAsc, runtimeFilter, progressFilter, storageFilter, autoCompleteBook, autoDeleteBook, automaticallyStartDownload FROM `User_Backup`
            """.trimIndent()
            // This is a positional INSERT, so the SELECT list must stay in the recreated table's
            // exact column order. Adding a column to one side only shifts values into the wrong
            // columns or fails on the column count.
            execSql(database, insertOldDataToUser)

            val dropUserTempBackup = "DROP TABLE `User_Backup`"
            execSql(database, dropUserTempBackup)

            // book
            val createBookBackup = """
                CREATE TEMPORARY TABLE `Book_Backup`(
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
                 `resumeTrackId` TEXT,
                 `resumeTrackPos` INTEGER DEFAULT 0 NOT NULL,
                 `totalDurationToTrackPos` INTEGER DEFAULT 0 NOT NULL,
                 `resumeDate` TEXT DEFAULT NULL,
                 `abridgement` TEXT DEFAULT "" NOT NULL,
                 `imprint` TEXT DEFAULT "" NOT NULL,
                 `downloadState` INTEGER DEFAULT 0 NOT NULL,
                 `downloadProgress` INTEGER DEFAULT 0 NOT NULL,
                 `userId` TEXT NOT NULL,
                 `resumeEbookPos` TEXT DEFAULT NULL,
                 `ebookProgress` REAL DEFAULT 0.0 NOT NULL,
                 `isEbook` INTEGER DEFAULT 0 NOT NULL
                )""".trimIndent()
            // Book gains provider, hasDrm, imprint and the three ebook columns, resumeTrackId
            // changes from INTEGER to TEXT, and releaseDate loses its NOT NULL.
            execSql(database, createBookBackup)

            val insertBackupBook = """
                INSERT INTO `Book_Backup` (id, sku, bookId, title, subtitle, runtime, webUrl, imageUrl, series, numberInSeries, provider, author, narrator, description, category, hasDrm, isFinished, purchaseDate, sampleUrl, releaseDate, resumeTrackId, resumeTrackPos, totalDurationToTrackPos, resumeDate, abridgement, imprint, downloadState, downloadProgress, userId, resumeEbookPos, ebookProgress, isEbook)
                SELECT id, sku, bookId, title, subtitle, runtime, webUrl, imageUrl, series, numberInSeries, "", author, narrator, description, category, 0, isFinished, purchaseDate, sampleUrl, releaseDate, CAST(resumeTrackId AS TEXT), resumeTrackPos, totalDurationToTrackPos, resumeDate, abridgement, "", downloadState, downloadProgress, userId, NULL, 0.0, 0 FROM Book
            """.trimIndent()
            // The new columns are filled with constants in the SELECT: hasDrm 0, resumeEbookPos
            // NULL, ebookProgress 0.0 and isEbook 0, with provider and imprint filled from
            // literals. CAST turns a stored resume track id of 7 into the text '7', which matches
            // the text Track ids made below, and NULL stays NULL. Book ids are copied unchanged,
            // so Track and Bookmark bookId values still point at the same books.
            execSql(database, insertBackupBook)

            val dropBook = "DROP TABLE `Book`"
            // Dropping Book also drops both of its indexes, so both are recreated below.
            execSql(database, dropBook)

            val recreateBook = """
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
                `resumeEbookPos` TEXT DEFAULT NULL,
                `ebookProgress` REAL DEFAULT 0.0 NOT NULL,
                `isEbook` INTEGER NOT NULL,
                 FOREIGN KEY(`userId`) REFERENCES User(`id`) -- delete all user books when we delete the user.
                 ON UPDATE NO ACTION
                 ON DELETE CASCADE
                )""".trimIndent()
            // Unlike the step 1 form, Book now references User(id) with ON DELETE CASCADE. isEbook
            // is NOT NULL with no default, so every insert must supply it, as the copy back does.
            execSql(database, recreateBook)

            val addIndexToRestoredBook = "CREATE UNIQUE INDEX IF NOT EXISTS book_id_user_id_index ON Book (sku,userId)"
            // Both indexes are rebuilt before the copy back, so a duplicate (sku, userId) pair in
            // the backup makes the insert fail.
            execSql(database, addIndexToRestoredBook)
            val addOtherIndexToRestoredBook = "CREATE INDEX IF NOT EXISTS book_title ON Book(title, author, runtime, purchaseDate)"
            execSql(database, addOtherIndexToRestoredBook)

            val insertOldDataToBook = """
                INSERT INTO `Book` SELECT `Book_Backup`.`id`, `Book_Backup`.`sku`, `Book_Backup`.`bookId`, `Book_Backup`.`title`, `Book_Backup`.`subtitle`, `Book_Backup`.`runtime`, `Book_Backup`.`webUrl`, `Book_Backup`.`imageUrl`, `Book_Backup`.`series`, `Book_Backup`.`numberInSeries`, `Book_Backup`.`provider`, `Book_Backup`.`author`, `Book_Backup`.`narrator`, `Book_Backup`.`description`, `Book_Backup`.`category`, `Book_Backup`.`hasDrm`, `Book_Backup`.`isFinished`, `Book_Backup`.`purchaseDate`, `Book_Backup`.`sampleUrl`, `Book_Backup`.`releaseDate`, `Book_Backup`.`resumeTrackId`, `Book_Backup`.`resumeTrackPos`, `Book_Backup`.`totalDurationToTrackPos`, `Book_Backup`.`resumeDate`, `Book_Backup`.`abridgement`, `Book_Backup`.`imprint`, `Book_Backup`.`downloadState`, `Book_Backup`.`downloadProgress`, `Book_Backup`.`userId`, `Book_Backup`.`resumeEbookPos`, `Book_Backup`.`ebookProgress`, `Book_Backup`.`isEbook` FROM `Book_Backup`
            """.trimIndent()
            // Also positional: it selects every Book_Backup column in table order, so both CREATE
            // statements must change together.
            execSql(database, insertOldDataToBook)

            val dropBookTempBackup = "DROP TABLE `Book_Backup`"
            execSql(database, dropBookTempBackup)

            // track
            val createTrackBackup = """
                CREATE TEMPORARY TABLE `Track_Backup`(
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
            // Track.id changes from an autoincrement integer to a TEXT primary key, and a license
            // column is added.
            execSql(database, createTrackBackup)

            val insertOldDataToTrackBackup = """
                INSERT INTO `Track_Backup` (id, name, md5, label, sortOrder, runtime, size, isDownloaded, bookId)
                SELECT CAST(id AS TEXT), name, md5, label, sortOrder, runtime, size, isDownloaded, bookId FROM Track
            """.trimIndent()
            // license is not in the column list, so every migrated track gets a NULL license.
            // CAST(id AS TEXT) turns id 42 into '42', the same conversion this step applies to
            // Bookmark.trackId and Book.resumeTrackId.
            execSql(database, insertOldDataToTrackBackup)

            val dropTrack = "DROP TABLE `Track`"
            execSql(database, dropTrack)

            val recreateTrack = """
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
                 )""".trimIndent()
            execSql(database, recreateTrack)

            val addIndexToRestoredTrack = "CREATE UNIQUE INDEX IF NOT EXISTS book_id_track_name ON Track (bookId, name)"
            // book_id_track_name was dropped together with Track, so it is recreated before the
            // rows return.
            execSql(database, addIndexToRestoredTrack)

            val insertTrackBackup = """
                INSERT INTO `Track` SELECT `Track_Backup`.`id`, `Track_Backup`.`name`, `Track_Backup`.`md5`, `Track_Backup`.`label`, `Track_Backup`.`sortOrder`, `Track_Backup`.`runtime`, `Track_Backup`.`size`, `Track_Backup`.`license`, `Track_Backup`.`isDownloaded`, `Track_Backup`.`bookId` FROM `Track_Backup`
            """.trimIndent()
            // Positional like the other copy-backs, so this column list must follow the Track
            // column order exactly.
            execSql(database, insertTrackBackup)

            val dropTrackTempBackup = "DROP TABLE `Track_Backup`"
            execSql(database, dropTrackTempBackup)

            // Bookmark
            val createBookmarkBackup = """
                CREATE TEMPORARY TABLE `Bookmark_Backup`(
                 `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                 `trackId` TEXT NOT NULL,
                 `position` INTEGER NOT NULL,
                 `trackName` TEXT NOT NULL,
                 `date` TEXT NOT NULL,
                 `note` TEXT DEFAULT "" NOT NULL,
                 `bookId` INTEGER NOT NULL,
                 FOREIGN KEY(`bookId`) REFERENCES `Book`(`id`)
                 ON UPDATE NO ACTION
                 ON DELETE CASCADE
                )""".trimIndent()
            // Bookmark.trackId becomes TEXT, and the bookId foreign key changes from NO ACTION to
            // ON DELETE CASCADE.
            execSql(database, createBookmarkBackup)

            val insertOldDataToBookmarkBackup = """
                INSERT INTO `Bookmark_Backup` (id, trackId, position, trackName, date, note, bookId)
                SELECT id, CAST(trackId AS TEXT), position, trackName, date, note, bookId FROM Bookmark
            """.trimIndent()
            // Bookmark ids are copied unchanged. Only trackId is converted, so a trackId of 42
            // becomes '42' and still matches the converted Track id.
            execSql(database, insertOldDataToBookmarkBackup)

            val dropBookmark = "DROP TABLE `Bookmark`"
            execSql(database, dropBookmark)

            val recreateBookmark = """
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
            """.trimIndent()

            // With ON DELETE CASCADE on bookId, deleting a book now also removes its bookmarks
            // when foreign keys are enforced; the step 1 table used NO ACTION.
            execSql(database, recreateBookmark)

            val insertBookmarkBackup = """
                INSERT INTO `Bookmark` SELECT `Bookmark_Backup`.`id`, `Bookmark_Backup`.`trackId`, `Bookmark_Backup`.`position`, `Bookmark_Backup`.`trackName`, `Bookmark_Backup`.`date`, `Bookmark_Backup`.`note`, `Bookmark_Backup`.`bookId` FROM `Bookmark_Backup`
            """.trimIndent()
            // Columns are taken by position from Bookmark_Backup, whose order matches the
            // recreated table.
            execSql(database, insertBookmarkBackup)

            val dropBookmarkTempBackup = "DROP TABLE `Bookmark_Backup`"
            execSql(database, dropBookmarkTempBackup)

            val createPendingOrder = """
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
            """.trimIndent()

            // PendingOrder belongs to step 5 rather than a step of its own. It is created without
            // IF NOT EXISTS, so this statement fails if the table already exists.
            execSql(database, createPendingOrder)
        }
    }

    // Executes a single statement without an identifier and reads its result value.
    private fun execSql(database: SqlDriver, sql: String) {
        // The value is read and then discarded, because execSql returns Unit. If this call throws,
        // the exception leaves update() and no later statement runs.
        com.bumptech.glide.e_2.c0(database, null, sql).value
    }

}
