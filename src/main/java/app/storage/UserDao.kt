/*
 * Reads and writes the User table, which holds each account's id, login flag, playback and
 * download settings, active book, and library sort and filter choices. Each write runs one
 * statement, awaits it, then calls notifyQueries with the "User" key that observeLoggedInUser is
 * built on, so its listeners hear of each change. The current user is decided by the isLoggedIn
 * flag: observeLoggedInUser selects rows with the flag set, and logoutUser clears it.
 */
package app.storage

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.exec.SqlDriver
import app.database.User
import app.database.UserAdapter
import filter.LibrarySort
import filter.ProgressFilter
import filter.RuntimeFilter
import filter.StorageFilter
import app.settings.LockScreenControl

/**
 * database carries the User column adapters. The dao passes itself to the mappers and binders
 * below.
 */
class UserDao(driver: SqlDriver, @JvmField val database: UserAdapter) : TransacterImpl(driver) {
    /*
    Query
     */

    /*
    Observe User Query
     */
    fun observeUser(
        id: String,
    ) = UserQuery(driver, id, BookRowMapper(SettingsFactory(1), this, 1), 0)

    fun findUserByUserName(
        userName: String,
    ) = UserQuery(driver, userName, BookRowMapper(SettingsFactory(2), this, 0), 1)

    /**
     * Yields every row with isLoggedIn = 1. After logoutUser none match, and if several rows had
     * the flag set, all are returned. The column order here differs from the INSERT in upsertUser:
     * automaticallyStartDownload is last here and eighth there.
     */
    fun observeLoggedInUser(
    ): Query<User> = Query(
        identifier = 456858342,
        queryKeys = arrayOf("User"),
        driver = driver,
        fileName = "User.sq",
        label = "getLoggedInUser",
        query = "SELECT `User`.`id`, `User`.`userName`, `User`.`isLoggedIn`, `User`.`skipAmount`, `User`.`credits`, `User`.`playSpeed`, `User`.`cellDownloadsAllowed`, `User`.`askToSync`, `User`.`doubleTapPauseToBookmark`, `User`.`lockScreenControl`, `User`.`activeBookId`, `User`.`lastLibrarySort`, `User`.`isLibrarySortAsc`, `User`.`isBookmarkCreatedAtSortAsc`, `User`.`runtimeFilter`, `User`.`progressFilter`, `User`.`storageFilter`, `User`.`autoCompleteBook`, `User`.`autoDeleteBook`, `User`.`automaticallyStartDownload` FROM User WHERE isLoggedIn = 1",
        mapper = BookRowMapper(SettingsFactory(0), this, 2)
    )

    /*
    Statements
     */
    suspend fun upsertUser(
        id: String,
        userName: String?,
        isLoggedIn: Boolean,
        skipAmount: Long,
        credits: Int,
        playSpeed: Float,
        cellDownloadsAllowed: Boolean,
        automaticallyStartDownload: Boolean,
        askToSync: Boolean,
        doubleTapPauseToBookmark: Boolean,
        lockScreenControl: LockScreenControl,
        activeBookId: Long?,
        lastLibrarySort: LibrarySort?,
        isLibrarySortAsc: Boolean,
        isBookmarkCreatedAtSortAsc: Boolean,
        runtimeFilter: RuntimeFilter?,
        storageFilter: StorageFilter?,
        progressFilter: ProgressFilter?,
        autoCompleteBook: Boolean,
        autoDeleteBook: Boolean,
    ) {
        // INSERT OR REPLACE stores a whole row and deletes any row that clashes on a unique key.
        // The values reach the binder in INSERT column order, with the dao placed after
        // skipAmount.
        driver.execute(
            -1251690693,
            "INSERT OR REPLACE INTO User (id, userName, isLoggedIn, skipAmount, credits, playSpeed, cellDownloadsAllowed, automaticallyStartDownload, askToSync, doubleTapPauseToBookmark, lockScreenControl, activeBookId, lastLibrarySort, isLibrarySortAsc, isBookmarkCreatedAtSortAsc,runtimeFilter, storageFilter, progressFilter, autoCompleteBook, autoDeleteBook) VALUES (?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            20,
            SettingsStatementBinder(
                id,
                userName,
                isLoggedIn,
                skipAmount,
                this,
                credits,
                playSpeed,
                cellDownloadsAllowed,
                automaticallyStartDownload,
                askToSync,
                doubleTapPauseToBookmark,
                lockScreenControl,
                activeBookId,
                lastLibrarySort,
                isLibrarySortAsc,
                isBookmarkCreatedAtSortAsc,
                runtimeFilter,
                storageFilter,
                progressFilter,
                autoCompleteBook,
                autoDeleteBook
            )
        ).await()
        notifyQueries(-1251690693) { emit -> emit("User") }
    }

    suspend fun logoutUser() {
        // Clears the flag on every logged-in row; no parameters are bound.
        driver.execute(-2055136297, "UPDATE User SET isLoggedIn = 0 WHERE isLoggedIn = 1", 0).await()
        notifyQueries(-2055136297) { emit -> emit("User") }
    }

    suspend fun setActiveBook(
        activeBookId: Long?,
        id: String,
    ) {
        driver.execute(
            -1409391942,
            "UPDATE User SET activeBookId = ? WHERE id = ?",
            2,
            {
                // A null activeBookId binds NULL and clears the user's active book.
                bindLong(0, activeBookId)
                bindString(1, id)
            }
        ).await()
        notifyQueries(-1409391942) { emit -> emit("User") }
    }

    /**
     * Updates one user's playback and behaviour settings. Login state, credits, active book and
     * the library sort and filters stay as stored.
     */
    suspend fun updateUserSettings(
        skipAmount: Long,
        playSpeed: Float,
        cellDownloadsAllowed: Boolean,
        askToSync: Boolean,
        doubleTapPauseToBookmark: Boolean,
        lockScreenControl: LockScreenControl,
        autoCompleteBook: Boolean,
        autoDeleteBook: Boolean,
        isBookmarkCreatedAtSortAsc: Boolean,
        automaticallyStartDownload: Boolean,
        id: String,
    ) {
        // Eleven placeholders: the ten settings in SET order, then the user id.
        driver.execute(
            2004570583,
            "UPDATE User SET skipAmount = ?, playSpeed = ?, cellDownloadsAllowed = ?, askToSync = ?,  doubleTapPauseToBookmark = ?, lockScreenControl = ?, autoCompleteBook = ?, autoDeleteBook = ?, isBookmarkCreatedAtSortAsc = ?, automaticallyStartDownload = ? WHERE id = ?",
            11,
            UserSettingsBinder(
                skipAmount,
                this,
                playSpeed,
                cellDownloadsAllowed,
                askToSync,
                doubleTapPauseToBookmark,
                lockScreenControl,
                autoCompleteBook,
                autoDeleteBook,
                isBookmarkCreatedAtSortAsc,
                automaticallyStartDownload,
                id
            )
        ).await()
        notifyQueries(2004570583) { emit -> emit("User") }
    }

    suspend fun updateUserFlags(
        cellDownloadsAllowed: Boolean,
        isBookmarkCreatedAtSortAsc: Boolean,
        autoDeleteBook: Boolean,
        automaticallyStartDownload: Boolean,
        id: String,
    ) {
        // FlagsBinder receives id first although its placeholder is the last, index 4, so the
        // binder must bind it after the four flags.
        driver.execute(
            -1910985856,
            "UPDATE User SET cellDownloadsAllowed = ?, isBookmarkCreatedAtSortAsc = ?, autoDeleteBook = ?, automaticallyStartDownload = ? WHERE id = ?",
            5,
            FlagsBinder(
                id,
                cellDownloadsAllowed,
                isBookmarkCreatedAtSortAsc,
                autoDeleteBook,
                automaticallyStartDownload
            )
        ).await()
        notifyQueries(-1910985856) { emit -> emit("User") }
    }

    /**
     * New id first, old id second: updateUserId("b", "a") renames user a to b. Book rows keep
     * their userId; BookDao.moveBooksToUser moves them with the same new-then-old order.
     */
    suspend fun updateUserId(
        id: String,
        id_: String,
    ) {
        driver.execute(308405105, "UPDATE User SET id = ? WHERE id = ?", 2, { bindString(0, id); bindString(1, id_) }).await()
        notifyQueries(308405105) { emit -> emit("User") }
    }
}
