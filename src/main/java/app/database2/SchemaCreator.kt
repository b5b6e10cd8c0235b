/*
 * Creates the initial schema: seven tables, most of them linked by foreign keys to User or Book,
 * then four indexes. Each statement is handed to e_2.c0 with the database and awaited before the
 * next one starts, so the indexes are built only after their tables exist, which CREATE INDEX
 * requires. Run it only against a database that lacks these tables, because CREATE TABLE without
 * IF NOT EXISTS fails when the table is already there.
 */
package app.database2

import com.bumptech.glide.e_2
import app.track.Database

class SchemaCreator(private val database: Database) {
    /**
     * Each SQL comment inside these strings ends at the newline that follows it, so every line
     * keeps its trailing \n. Dropping one would turn the rest of that statement into comment text.
     */
    suspend operator fun invoke() {


        // User is keyed by a TEXT id that the caller supplies, and userName_unique_index keeps
        // userName unique. Flags are INTEGER 0/1 because SQLite has no boolean type. userName,
        // lockScreenControl, lastLibrarySort, progressFilter and storageFilter have no default, so
        // every insert must give them.
        e_2.c0(database, null, "CREATE TABLE `User`(\n" +
                " `id` TEXT PRIMARY KEY,\n" +
                " `userName` TEXT NOT NULL,\n" +
                " `isLoggedIn` INTEGER DEFAULT 0 NOT NULL,\n" +
                " `skipAmount` INTEGER NOT NULL DEFAULT 30000, -- run data migration to update these to actual time values I don't want it tied to my view\n" +
                " `credits` INTEGER DEFAULT 0 NOT NULL,\n" +
                " `playSpeed` REAL NOT NULL DEFAULT 1.0, -- update this to be a float somehow.\n" +
                " `cellDownloadsAllowed` INTEGER DEFAULT 0 NOT NULL,\n" +
                " `askToSync` INTEGER DEFAULT 1 NOT NULL,\n" +
                " `doubleTapPauseToBookmark` INTEGER DEFAULT 1 NOT NULL,\n" +
                " `lockScreenControl` INTEGER NOT NULL,\n" +
                " `activeBookId` INTEGER DEFAULT NULL,\n" +
                " `lastLibrarySort` INTEGER NOT NULL,\n" +
                " `isLibrarySortAsc` INTEGER DEFAULT 1 NOT NULL,\n" +
                " `isBookmarkCreatedAtSortAsc` INTEGER DEFAULT 1 NOT NULL,\n" +
                " `runtimeFilter` TEXT,\n" +
                " `progressFilter` INTEGER NOT NULL,\n" +
                " `storageFilter` INTEGER NOT NULL,\n" +
                " `autoCompleteBook` INTEGER DEFAULT 0 NOT NULL,\n" +
                " `autoDeleteBook` INTEGER DEFAULT 0 NOT NULL,\n" +
                " `automaticallyStartDownload` INTEGER DEFAULT 1 NOT NULL\n" +
                " )").await()

        // Book gets an AUTOINCREMENT integer id, which Track and Bookmark store in their INTEGER
        // bookId. The TEXT userId points at User.id, and ON DELETE CASCADE removes a user's books
        // while SQLite foreign key enforcement is on. With book_id_user_id_index, a given sku
        // appears at most once per user.
        e_2.c0(database, null, "CREATE TABLE Book (\n" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "`sku` TEXT NOT NULL,\n" +
                "`bookId` TEXT NOT NULL,\n" +
                "`title` TEXT NOT NULL,\n" +
                "`subtitle` TEXT DEFAULT \"\" NOT NULL,\n" +
                "`runtime` INTEGER DEFAULT 0 NOT NULL,\n" +
                "`webUrl` TEXT DEFAULT NULL,\n" +
                "`imageUrl` TEXT NOT NULL,\n" +
                "`series` TEXT DEFAULT \"\" NOT NULL,\n" +
                "`numberInSeries` INTEGER DEFAULT NULL,\n" +
                "`provider` TEXT DEFAULT \"\" NOT NULL,\n" +
                "`author` TEXT NOT NULL,\n" +
                "`narrator` TEXT DEFAULT \"\" NOT NULL,\n" +
                "`description` TEXT DEFAULT \"\" NOT NULL,\n" +
                "`category` TEXT DEFAULT \"\" NOT NULL,\n" +
                "`hasDrm` INTEGER NOT NULL,\n" +
                "`isFinished` INTEGER DEFAULT 0 NOT NULL,\n" +
                "`purchaseDate` TEXT NOT NULL,\n" +
                "`sampleUrl` TEXT DEFAULT NULL,\n" +
                "`releaseDate` TEXT,\n" +
                "-- these are for the player\n" +

                "`resumeTrackId` TEXT, -- nullable\n" +
                "`resumeTrackPos` INTEGER DEFAULT 0 NOT NULL,\n" +
                "`totalDurationToTrackPos` INTEGER DEFAULT 0 NOT NULL,\n" +
                "`resumeDate` TEXT DEFAULT NULL,\n" +
                "`abridgement` TEXT DEFAULT \"\" NOT NULL,\n" +
                "`imprint` TEXT DEFAULT \"\" NOT NULL,\n" +
                "`downloadState` INTEGER DEFAULT 0 NOT NULL, -- default this value and this should be attaced to an ENUM\n" +
                "`downloadProgress` INTEGER DEFAULT 0 NOT NULL,\n" +
                "`userId` TEXT NOT NULL,\n" +
                "`resumeEbookPos` TEXT DEFAULT NULL,\n" +
                "`ebookProgress` REAL DEFAULT 0.0 NOT NULL,\n" +
                "`isEbook` INTEGER NOT NULL,\n" +
                " FOREIGN KEY(`userId`) REFERENCES User(`id`) -- delete all user books when we delete the user.\n" +
                " ON UPDATE NO ACTION\n" +
                " ON DELETE CASCADE\n" +
                ")").await()

        // Track rows cascade away with their Book, and book_id_track_name keeps each name unique
        // within one book, so inserting the same track name twice for a book fails.
        e_2.c0(database, null, "CREATE TABLE `Track`(\n" +
                " `id` TEXT PRIMARY KEY,\n" +
                " `name` TEXT NOT NULL,\n" +
                " `md5` TEXT NOT NULL,\n" +
                " `label` TEXT NOT NULL,\n" +
                " `sortOrder` INTEGER NOT NULL,\n" +
                " `runtime` INTEGER NOT NULL,\n" +
                " `size` INTEGER NOT NULL,\n" +
                " `license` TEXT,\n" +
                " `isDownloaded` INTEGER DEFAULT 0 NOT NULL,\n" +
                " `bookId` INTEGER NOT NULL,\n" +
                " FOREIGN KEY(`bookId`) REFERENCES `Book`(`id`)\n" +
                " ON UPDATE NO ACTION\n" +
                " ON DELETE CASCADE\n" +
                " )").await()

        // PlayDurationEvent has no foreign keys, and its bookId is TEXT rather than the INTEGER
        // Book.id, so these rows are not tied to Book or User rows and stay when those are
        // deleted.
        e_2.c0(database, null, "CREATE TABLE PlayDurationEvent (\n" +
                "    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    `duration` INTEGER NOT NULL,\n" +
                "    `bookId` TEXT NOT NULL,\n" +
                "    `bookSku` TEXT NOT NULL,\n" +
                "    `appPlatform` TEXT NOT NULL,\n" +
                "    `appVersion` TEXT NOT NULL,\n" +
                "    `createdAt` TEXT NOT NULL,\n" +
                "    `error` TEXT DEFAULT NULL,\n" +
                "    `expiration` TEXT DEFAULT NULL\n" +
                ")").await()

        // MessageEvent references User with no ON DELETE action, so while enforcement is on, a
        // user cannot be deleted until that user's MessageEvent rows are removed.
        e_2.c0(database, null, "CREATE TABLE MessageEvent (\n" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "`messageName` TEXT NOT NULL,\n" +
                "`count` INTEGER DEFAULT 0 NOT NULL,\n" +
                "`userId` TEXT NOT NULL,\n" +
                "`eventDate` TEXT NOT NULL,\n" +
                " FOREIGN KEY(`userId`) REFERENCES User(`id`)\n" +
                ")").await()

        // Bookmarks cascade with their Book only. The split of NO ACTION across a line break is
        // just whitespace to SQLite.
        e_2.c0(database, null, "CREATE TABLE `Bookmark`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                " `trackId` TEXT NOT NULL,\n" +
                " `position` INTEGER NOT NULL,\n" +
                " `trackName` TEXT NOT NULL,\n" +
                " `date` TEXT NOT NULL,\n" +
                " `note` TEXT DEFAULT \"\" NOT NULL,\n" +
                " `bookId` INTEGER NOT NULL,\n" +
                " FOREIGN KEY(`bookId`)\n" +
                " REFERENCES `Book`(`id`) -- it's intentinal that we are not setting the track as a forign key\n" +
                "                         -- this makes it so we can flush the tracklist without loosing refrence to our bookmarks.\n" +
                " ON UPDATE NO\n" +
                " ACTION ON DELETE CASCADE)").await()

        // PendingOrder, like MessageEvent, references User without a cascade, so its rows must
        // also be cleared before their user is deleted.
        e_2.c0(database, null, "CREATE TABLE  PendingOrder(\n" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "`userId` TEXT NOT NULL,\n" +
                "`bookSku` TEXT NOT NULL,\n" +
                "`orderId` TEXT NOT NULL,\n" +
                "`bookTitle` TEXT NOT NULL,\n" +
                "`price` TEXT NOT NULL,\n" +
                "`purchaseToken` TEXT NOT NULL,\n" +
                "`purchaseTime` TEXT,\n" +
                "`iapSku` TEXT NOT NULL,\n" +
                " FOREIGN KEY(`userId`) REFERENCES User(`id`)\n" +
                ")").await()

        // An insert or update that repeats an existing userName fails.
        e_2.c0(database, null, "CREATE UNIQUE INDEX userName_unique_index ON User (userName)").await()

        e_2.c0(database, null, "CREATE UNIQUE INDEX book_id_user_id_index ON Book (sku,userId)").await()

        // Not unique. SQLite can use it for lookups that filter or sort on title, or on title then
        // author and so on from the left, but not on author alone.
        e_2.c0(database, null, "CREATE INDEX book_title ON Book(title, author, runtime, purchaseDate)").await()

        e_2.c0(database, null, "CREATE UNIQUE INDEX book_id_track_name ON Track (bookId, name)").await()

    }


}
