package libraryactions

import app.analytics.sync.LoadDataContinuation
import app.analytics.sync.Middleware
import app.database.AppDatabase
import app.http.ApiClient
import app.library.LibraryLoader
import app.state2.AppState
import library.updateUserBooks
import libraryselection.MarkAllCleared
import libraryselection.selectedSkus
import org.koin.core.Koin
import products.ProductSource

/**
 * Marks the user's books [bookIds] (skus; left empty, the library's selected books) not started:
 * neither opened nor finished. The selection is then closed and the library reloaded from the
 * database with its current filters (the selection bar's Mark as Not Started).
 */
class MarkBooksNotStarted : Middleware {
    var bookIds: HashSet<String> = HashSet()

    override suspend fun run(
        getState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation,
        productSource: ProductSource,
        database: AppDatabase,
        api: ApiClient,
        koin: Koin,
    ): Any? {
        val state = getState(null) ?: throw IllegalStateException("The store has no state yet.")
        val userId = state.userState.currentUser?.userId
            ?: throw IllegalStateException("No signed-in user to mark books for.")
        val skus = bookIds.ifEmpty { selectedSkus(state.userLibrary) }
        if (updateUserBooks(koin, userId, skus) { it.copy(wasOpened = false, isFinished = false) }) {
            dispatch(MarkAllCleared)
            dispatch(LibraryLoader(state.userLibrary.lastFilterConfig))
        }
        return Unit
    }
}
