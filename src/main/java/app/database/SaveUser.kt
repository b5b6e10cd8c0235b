package app.database

import app.coroutine.TransactionApi
import app.transaction.withWriteConnection

/**
 * Writes [user] as its User row (insert or replace, in a write transaction that joins the
 * caller's) and returns it.
 */
suspend fun saveUser(user: User, database: AppDatabase, transactionApi: TransactionApi): User {
    withWriteConnection(transactionApi) {
        // One account is logged in at a time (the app reads the logged-in row as one): a row saved while
        // another account is logged in (a library load that outlived a log out) keeps out.
        val isLoggedIn = user.isLoggedIn && database.userDao().observeLoggedInUser().executeAsList().all { it.id == user.id }
        database.userDao().upsertUser(
            user.id,
            user.userName,
            isLoggedIn,
            user.skipAmount,
            user.credits,
            user.playSpeed,
            user.cellDownloadsAllowed,
            user.automaticallyStartDownload,
            user.askToSync,
            user.doubleTapPauseToBookmark,
            user.lockScreenControl,
            user.activeBookId,
            user.lastLibrarySort,
            user.isLibrarySortAsc,
            user.isBookmarkCreatedAtSortAsc,
            user.runtimeFilter,
            user.storageFilter,
            user.progressFilter,
            user.autoCompleteBook,
            user.autoDeleteBook,
        )
    }
    return user
}
