/*
 * Removes books from the logged-in user's library as a middleware step that reads the current app
 * state and dispatches actions through the store. Demo accounts only get an alert. An empty book
 * set is filled from the selected books of the active library section. Without force, only a
 * confirmation prompt is dispatched; with force, the skus go to the API client, and on success the
 * active book is cleared if it was removed, store entries are refreshed, local rows are deleted
 * and the library filters are reapplied.
 */
package billing

import app.analytics.sync.LoadDataContinuation
import app.analytics.sync.Middleware
import app.audiobook.BookDao
import app.billing.refreshBooks
import app.library.UpdateLibraryFilters
import app.library.state.FilterEvent
import app.book.BookProductId
import app.billing.BookStoreRepository
import app.database.AppDatabase
import app.errors.defaultErrorHandler
import app.functional.BinaryFunction
import app.http.ApiClient
import app.state2.AppState
import app.state2.GeneralAlert
import app.state2.PromptLibraryDelete
import org.koin.core.Koin
import outcome.Failure
import outcome.Success
import products.ProductSource

data class RemoveFromLibrary(
    private var books :HashSet<out app.audiobook.BookInfo2>,
    private val force :Boolean
):Middleware
{
    override suspend fun run(
        state :suspend (Any?) -> AppState?,
        store :LoadDataContinuation,
        productSource :ProductSource,
        db :AppDatabase,
        client :ApiClient,
        scope :Koin
    )
    {
        val current = state(null) as AppState
        val user = checkNotNull(current.userState.currentUser) { "There must be a valid logged in user" }
        if (user.isDemoAccount) {
            val message = GeneralAlert(
                "Alert",
                "You cannot remove title from the demo account")
            store(SideEffect(message))
            return
        }
        // An empty set means the current selection is used. For example, in the EBOOKS section
        // with two selected ebooks, books becomes those two; entries that are not BookDao are
        // dropped by filterIsInstance.
        if (books.isEmpty()) {
            books = HashSet(
                when (current.userLibrary.activeSection) {
                    FilterEvent.ALL -> current.userLibrary.allUserBooks.filterIsInstance<BookDao>().filter { it.isSelected }
                    FilterEvent.AUDIOBOOKS -> current.userLibrary.audioBooks.filterIsInstance<BookDao>().filter { it.isSelected }
                    FilterEvent.EBOOKS -> current.userLibrary.ebooks.filterIsInstance<BookDao>().filter { it.isSelected }
                }
            )
        }
        if (force) {
            // always delete book immediately
            val ids = books.mapTo(ArrayList<String>()) { it.sku }
            when (val result = client.addToLibrary(ids)) {
                is Success -> {
                    val userId = user.userId
                    val deletedSet = ids.toHashSet()
                    // The playing book is matched by sku, and ids holds only non-null skus, so a
                    // null active product never matches and the active book is kept.
                    if (deletedSet.contains(current.activeBooks.playingBook.book?.activeProduct?.sku))
                        db.userDao().setActiveBook(activeBookId = null, id = userId)
                    val bookStoreRepository :BookStoreRepository = scope.get()
                    // reload the store entries of the removed books
                    bookStoreRepository.refreshBooks(
                        current.userLibrary.allUserBooks.filterIsInstance<BookDao>().filter {
                            // Only books still present in the state snapshot and among the removed
                            // skus are refreshed.
                            it.activeProduct.sku in deletedSet
                        }.map {
                            BookProductId(it.activeProduct.sku)
                        }
                    )
                    db.bookDao().deleteBooks(skus = ids, userId = userId)
                    store(UpdateLibraryFilters(current.userLibrary.lastFilterConfig))
                }
                is Failure -> {
                    // On failure nothing local is changed; the error is only mapped to an alert
                    // side effect.
                    store(SideEffect(defaultErrorHandler(result.error)))
                }
            }
        } else {
            // request confirmation from user
            store(SideEffect(PromptLibraryDelete(books)))
        }
    }
}

/** The "Return" action (remove books from the user's library): RemoveFromLibrary(books, force). */
typealias RemoveFromLibrary2 = RemoveFromLibrary
