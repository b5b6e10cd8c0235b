package app.database

import app.coroutine.TransactionApi
import app.transaction.withWriteConnection

/**
 * Writes [user] as its User row (insert or replace, in a write transaction that joins the
 * caller's) and returns it.
 */
suspend fun saveUser(user: User, database: AppDatabase, transactionApi: TransactionApi): User {
    withWriteConnection(transactionApi) {
        database.userDao().upsertUser(
            user.id,
            user.userName,
            user.isLoggedIn,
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
