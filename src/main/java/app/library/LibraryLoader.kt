/*
 * Middleware that, once a user is signed in, dispatches a library listing built from the local
 * database. It saves the current library filters onto the stored user when they differ. Unless the
 * library is already refreshed and this is not a user refresh, it then syncs local book rows
 * against the server list and dispatches a fresh listing. fetchLibrary builds each listing: a
 * filtered, sorted query, row mapping, entitlement filtering inside a read connection, then a
 * split into audiobooks and ebooks. Transaction, queue and event-bus services all come from the
 * DependencyContainer.
 */
package app.library

import app.http.ApiClient
import app.audiobook.AudioBook as Audiobook
import app.audiobook.Ebook
import app.coroutine.TransactionApi
import app.transaction.withWriteConnection as executeOn
import app.transaction.withReadConnection as queryOn
import app.database.AppDatabase
import di.DependencyContainer
import app.book.DownloadQueue
import download.LibraryRefreshedEvent
import app.errors.ErrorHandling
import app.errors.NotFoundError
import errors.ServerError
import app.booksource.EventBus
import filter.ProgressFilter
import app.configuration.Plan as Flavor
import app.configuration.currentPlan as currentFlavor
import java.util.Locale
import app.mapping.userFromRecord
import app.mapping.toLibraryBook as toLibraryItem
import middleware.Dispatch
import app.analytics.sync.ExtendedMiddleware
import app.database.saveUser
import userstate.CurrentUserState
import result.Failure
import result.Success
import app.state2.AppState
import app.state2.GeneralAlert

class LibraryLoader(val libraryFilters: LibraryFilters) : ExtendedMiddleware {

    override suspend fun process(
        getState: GetAppState,
        dispatch: Dispatch,
        store: AppDatabase,
        api: ApiClient,
        loaders: Map<*, *>,
        container: DependencyContainer,
    ): Any {
        // Starts true and is turned off only when the library is already refreshed and the refresh
        // was not started by the user.
        var fetchRemote = true
        val state = getState(null)!! as AppState
        // With no current user nothing is dispatched or synced, and the later non-null user
        // accesses rely on this return.
        if (state.userState.currentUser == null) return Unit

        if (!libraryFilters.isUserRefresh && state.userLibrary.isRefreshed) {
            fetchRemote = false
        }

        // Shows local data first. forceRefresh is the inverse of fetchRemote, so it is true only
        // when no server sync follows.
        dispatch(fetchLibrary(store, state, forceRefresh = !fetchRemote, container))

        // Persist the current filters on the user when they differ from the stored ones.
        state.userState.currentUser?.let { user ->
            val needsPersist = libraryFilters.isAsc != user.isLibrarySortAsc ||
                    libraryFilters.librarySort != user.defaultLibrarySort ||
                    libraryFilters.storageFilter != user.defaultStorageFilter ||
                    libraryFilters.runtimeFilter != user.defaultRuntimeFilter ||
                    libraryFilters.progressFilter != user.defaultProgressFilter

            if (needsPersist) {
                // Only the five filter fields come from libraryFilters; every other argument is a
                // fixed value.
                val updatedUser = CurrentUserState.copy(user, null, 0, null, 0f, false, false, false, false, null, false, false, false,
                    libraryFilters.isAsc,
                    libraryFilters.librarySort,
                    libraryFilters.runtimeFilter,
                    libraryFilters.storageFilter,
                    libraryFilters.progressFilter, 0, 0, 6356991
                )
                saveUser(
                    userFromRecord(updatedUser),
                    store,
                    container.get<TransactionApi>(TransactionApi::class, null, null) as TransactionApi
                )
            }
        }

        // When the remote fetch is skipped, the listing dispatched above is the final result.
        if (!fetchRemote) return Unit

        val userId = state.userState.currentUser.userId
        // SKUs already stored for this user form the baseline for the diff against the server
        // list.
        val existingSkus = store.books().observeBooksByUser(userId).executeAsList().map { it as String }.toSet()

        // Sync the local library with the one on the server.
        val libraryError = when (val response = api.getLibraryBooks()) {
            is Success -> {
                val books = response.value
                val bookMap = books.associateBy { it.sku }
                val skusOnServer = books.map { it.sku }

                // With server SKUs {A,B,C} and local {B,D}, added is {A,C} and dropped is {D}; B
                // stays as it is, so existing rows are never updated here.
                val added = skusOnServer.subtract(existingSkus)
                val droppedSkus = existingSkus.subtract(books.map { it.sku }.toSet())

                // Inserts and deletes share one write-connection block. An added SKU missing from
                // bookMap is skipped.
                executeOn(container.get<TransactionApi>(TransactionApi::class, null, null) as TransactionApi) {
                    added.forEach { sku ->
                        bookMap[sku]?.let { bookResponse ->
                            store.books().insertForUser(userId, bookResponse)
                        }
                    }

                    droppedSkus.forEach { sku ->
                        store.books().deleteForUser(userId, sku)
                    }
                }
                null
            }
            is Failure -> {
                val error = response.error
                // Not-found and server errors get a fixed alert asking the user to pull to
                // refresh; any other error goes to the default handler.
                val alert = if (error is NotFoundError || error is ServerError) {
                    GeneralAlert(
                        "Error",
                        "Something went wrong while trying to fetch user library, try pull to refresh to update the library."
                    )
                } else {
                    ErrorHandling.defaultErrorHandler(error)
                }
                ShowLibraryError(alert)
            }
        }

        // A successful sync yields null, so nothing extra is dispatched. After a failure the code
        // still reloads from the database below.
        if (libraryError != null) {
            dispatch(libraryError)
        }

        // Reloads after the sync with forceRefresh true. The refresh event is posted before the
        // result is dispatched.
        val result = fetchLibrary(store, state, forceRefresh = true, container)
        val eventBus = container.get<EventBus>(EventBus::class, null, null) as EventBus
        eventBus.postEvent(LibraryRefreshedEvent())
        dispatch(result)

        // The trailing LibraryEvent is dispatched only for one configured plan.
        if (currentFlavor() != Flavor.Downpour) return Unit
        dispatch(LibraryEvent(5))

        return Unit
    }

    /**
     * Reads the current user non-null, so callers must ensure a user is signed in.
     */
    suspend fun fetchLibrary(
        store: AppDatabase,
        state: AppState,
        forceRefresh: Boolean,
        container: DependencyContainer,
    ): UserBooksResult {
        val downloadQueue = container.get<DownloadQueue>(DownloadQueue::class, null, null) as DownloadQueue
        val transactionApi = container.get<TransactionApi>(TransactionApi::class, null, null) as TransactionApi

        val filters    = libraryFilters
        val sortAsc    = filters.isAsc
        val sort       = filters.librarySort
        val searchTerm = filters.searchValue
        val runtime    = filters.runtimeFilter
        val progress   = filters.progressFilter

        // Both branches are identical apart from the last flag, which passes the sort direction.
        val savedBooksQuery = if (sortAsc) {
            val bookDao = store.books()
            val user = state.userState.currentUser!!
            // The search term is wrapped in % for a substring LIKE match. A missing active book
            // becomes -1L. The sort name is lowercased with Locale.ROOT, so the result does not
            // depend on the device locale.
            bookDao.fetchAllWithFilters(
                user.userId,
                filters.seriesFilter,
                progress == ProgressFilter.NOT_STARTED,
                runtime?.minPlayTime,
                runtime?.maxPlayTime,
                searchTerm?.let { "%$it%" },
                user.activeBookId ?: -1L,
                sort.name.lowercase(Locale.ROOT),
                true,
            )
        } else {
            val bookDao = store.books()
            val user = state.userState.currentUser!!
            bookDao.fetchAllWithFilters(
                user.userId,
                filters.seriesFilter,
                progress == ProgressFilter.NOT_STARTED,
                runtime?.minPlayTime,
                runtime?.maxPlayTime,
                searchTerm?.let { "%$it%" },
                user.activeBookId ?: -1L,
                sort.name.lowercase(Locale.ROOT),
                false,
            )
        }

        // A row is marked active only when its id equals the user's active book id.
        val libraryItems = savedBooksQuery.executeAsList().map { row ->
            val currentUser = state.userState.currentUser
            row.toLibraryItem(currentUser != null && row.id == currentUser.activeBookId)
        }

        val storage = filters.storageFilter
        val user = state.userState.currentUser
        // The query handles only the NOT_STARTED progress case. Storage filtering and the
        // remaining progress handling happen here, inside a read connection.
        val filteredItems = queryOn(transactionApi) {
            EntitlementFilter(libraryItems, user, downloadQueue, storage, progress).filterItems()
        }

        val bookDao = store.books()
        // The unfiltered list of all the user's books, returned alongside the filtered lists.
        val userBooks = bookDao.getAllBooksByUserId(state.userState.currentUser.userId)
            .executeAsList()
            .map { row ->
                val currentUser = state.userState.currentUser
                row.toLibraryItem(currentUser != null && row.id == currentUser.activeBookId)
            }

        // Items whose active product is neither an audiobook nor an ebook appear in neither
        // filtered list.
        return UserBooksResult(
            ArrayList(filteredItems.filter { it.activeProduct is Audiobook }),
            ArrayList(filteredItems.filter { it.activeProduct is Ebook }),
            ArrayList(userBooks),
            libraryFilters,
            forceRefresh
        )
    }
}
