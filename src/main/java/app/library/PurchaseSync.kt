/*
 * Removes a set of selected books from the user's library state and store. On the first call with
 * an empty `purchaseIds`, it fills the set from the selected books of the active library section
 * and emits `SyncStatus`. If the active book is in the set, it clears the active book in the
 * database and emits `EmptyState`. Each matching book then gets its resume position zeroed and
 * saved, and is removed from `BookStoreRepository`. Last, it emits `BooksSuccess` with the zeroed
 * copies and the ids. `purchaseIds` must be assigned before `process` runs.
 */
package app.library

import app.book.BookProductId
import app.playback2.PlayTime
import app.billing.BookStoreRepository
import app.functional.BinaryFunction
import app.state2.AppState
import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import hr.ServiceLocator
import mb.SyncStatus
import app.audiobook.BookDao
import app.library.state.LibrarySection
import app.database.AppDatabase
import app.http.ApiClient
import app.storage.UserDao

class PurchaseSync : ExtendedMiddleware {

    /**
     * Local ids of the books this sync acts on, read by every later step of `process`.
     */
    lateinit var purchaseIds: HashSet<Long>

    override suspend fun process(
        getState: GetAppState,
        next: LoadDataContinuation2,
        database: AppDatabase,
        remoteDataSource: ApiClient,
        dataSource: Map<*,*>,
        serviceLocator: ServiceLocator
    ) {
        val appState = getState.invoke(null) as AppState

        if (purchaseIds.isEmpty()) {

            val userLibrary = appState.userLibrary
            // The three audio sections all draw from `audioBooks`, and only `AllEbooksSection`
            // uses `ebooks`.
            var list : Iterable<BookDao> = when (userLibrary.activeSection) {
                LibrarySection.LocalSection -> userLibrary.audioBooks
                LibrarySection.AllAudioSection -> userLibrary.audioBooks
                LibrarySection.AudioWatchList -> userLibrary.audioBooks
                LibrarySection.AllEbooksSection -> userLibrary.ebooks
            }

            // Only selected books count; for example, selected books with ids 3 and 7 give the set
            // {3, 7}.
            purchaseIds = list.filter { it.isSelected }.map { it.localId }.toHashSet()
            next.invoke(SyncStatus)
        }

        // Check active book
        var active = appState.activeBooks.current
        // With no active book, -1 is used, so the check below fails unless -1 is in the set.
        var activeLocalId: Long = active.book?.localId ?: -1L

        val wasActive: Boolean = purchaseIds.contains(activeLocalId)
        if ( wasActive ) {
            val userDao: UserDao = database.userDao()

            // Reset active book
            userDao.setActiveBook (
                null,
                appState.userState.account!!.userId
            )

            next.invoke(EmptyState)
        }

        val userBooks : List<BookDao> = appState.userLibrary.allUserBooks
            .filter {  purchaseIds.contains(it.localId) }

        // Reset the playback position of each removed book and store it
        val cleanBooks = userBooks.map {
            // `copy` leaves the book in state untouched; `apply` saves the zeroed progress while
            // still returning the copy.
            it.copy(resumeTrackPos = PlayTime(0L))
                .apply {
                    database.progressDao().saveProgress(
                        this.resumeTrackId,
                        this.resumeTrackPos,
                        this.resumeDate,
                        this.resumeEbookPos,
                        this.localId
                    )
                }
        }

        val bookStore :BookStoreRepository =
            serviceLocator.get<BookStoreRepository>(BookStoreRepository::class, null, null) as BookStoreRepository

        userBooks
            .forEach {
                // Each book is removed by the sku of its active product.
                bookStore.removeBook(BookProductId(it.activeProduct.sku))
            }

        next.invoke(BooksSuccess(cleanBooks, purchaseIds))
    }
}
